/*
 * Binds ICAPermissionConnectConditionActivity's annotated fields to views in its layout and
 * releases them again. The constructor looks up each view by id inside a source view, which is the
 * window's decor view by default, checks its type and stores it in the matching field of the
 * activity. unbind clears the target reference and then sets each of those fields back to null. It
 * must run exactly once, after the constructor.
 */
package com.lansaza.active.mvp.ui.activity.permission;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.appcompat.widget.Toolbar;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.lansaza.active.R;

public class ICAPermissionConnectConditionActivity_ViewBinding implements Unbinder {
  /**
   * Holds the activity until unbind; null means the bindings have already been cleared.
   */
  private ICAPermissionConnectConditionActivity target;

  public ICAPermissionConnectConditionActivity_ViewBinding(
      ICAPermissionConnectConditionActivity target) {
    // Uses the window's decor view as the search root, so the activity's content view must already
    // be set or the required lookups fail.
    this(target, target.getWindow().getDecorView());
  }

  /**
   * This constructor does all the work, and any root view holding the activity's layout can be
   * passed as the source.
   */
  public ICAPermissionConnectConditionActivity_ViewBinding(
      ICAPermissionConnectConditionActivity target, View source) {
    this.target = target;

    // findRequiredViewAsType throws if the id is missing under source or the view is not of the
    // given class; the quoted field name is used in that error message.
    target.toolbarTitle = Utils.findRequiredViewAsType(source, R.id.toolbar_title, "field 'toolbarTitle'", TextView.class);
    target.bt_open = Utils.findRequiredViewAsType(source, R.id.bt_open, "field 'bt_open'", TextView.class);
    // These four rows are the ones initViews hides and then shows by version tag, so each id must
    // exist in the layout even on versions where the row stays hidden.
    target.ll_permission_location = Utils.findRequiredViewAsType(source, R.id.ll_permission_location, "field 'll_permission_location'", LinearLayoutCompat.class);
    target.ll_permission_nearby = Utils.findRequiredViewAsType(source, R.id.ll_permission_nearby, "field 'll_permission_nearby'", LinearLayoutCompat.class);
    target.ll_switch_location = Utils.findRequiredViewAsType(source, R.id.ll_switch_location, "field 'll_switch_location'", LinearLayoutCompat.class);
    target.ll_location_explain = Utils.findRequiredViewAsType(source, R.id.ll_location_explain, "field 'll_location_explain'", LinearLayoutCompat.class);
    target.ll_permission_location_description = Utils.findRequiredViewAsType(source, R.id.ll_permission_location_description, "field 'll_permission_location_description'", LinearLayoutCompat.class);
    target.ll_permission_nearby_description = Utils.findRequiredViewAsType(source, R.id.ll_permission_nearby_description, "field 'll_permission_nearby_description'", LinearLayoutCompat.class);
    // The status containers, icons and texts bound here are the three views passed together to
    // setViewsEnable for each condition.
    target.ll_permission_nearby_status = Utils.findRequiredViewAsType(source, R.id.ll_permission_nearby_status, "field 'll_permission_nearby_status'", LinearLayoutCompat.class);
    target.ll_permission_location_status = Utils.findRequiredViewAsType(source, R.id.ll_permission_location_status, "field 'll_permission_location_status'", LinearLayoutCompat.class);
    target.ll_switch_location_status = Utils.findRequiredViewAsType(source, R.id.ll_switch_location_status, "field 'll_switch_location_status'", LinearLayoutCompat.class);
    target.ll_switch_bluetooth_status = Utils.findRequiredViewAsType(source, R.id.ll_switch_bluetooth_status, "field 'll_switch_bluetooth_status'", LinearLayoutCompat.class);
    target.iv_permission_location = Utils.findRequiredViewAsType(source, R.id.iv_permission_location, "field 'iv_permission_location'", ImageView.class);
    target.iv_permission_nearby = Utils.findRequiredViewAsType(source, R.id.iv_permission_nearby, "field 'iv_permission_nearby'", ImageView.class);
    target.iv_switch_location = Utils.findRequiredViewAsType(source, R.id.iv_switch_location, "field 'iv_switch_location'", ImageView.class);
    target.iv_switch_bluetooth = Utils.findRequiredViewAsType(source, R.id.iv_switch_bluetooth, "field 'iv_switch_bluetooth'", ImageView.class);
    target.iv_switch_bluetooth_status = Utils.findRequiredViewAsType(source, R.id.iv_switch_bluetooth_status, "field 'iv_switch_bluetooth_status'", ImageView.class);
    target.iv_permission_location_status = Utils.findRequiredViewAsType(source, R.id.iv_permission_location_status, "field 'iv_permission_location_status'", ImageView.class);
    target.iv_switch_location_status = Utils.findRequiredViewAsType(source, R.id.iv_switch_location_status, "field 'iv_switch_location_status'", ImageView.class);
    target.iv_permission_nearby_status = Utils.findRequiredViewAsType(source, R.id.iv_permission_nearby_status, "field 'iv_permission_nearby_status'", ImageView.class);
    // The title and description text views are filled once in initViews.
    target.tv_permission_location_title = Utils.findRequiredViewAsType(source, R.id.tv_permission_location_title, "field 'tv_permission_location_title'", TextView.class);
    target.tv_permission_nearby_title = Utils.findRequiredViewAsType(source, R.id.tv_permission_nearby_title, "field 'tv_permission_nearby_title'", TextView.class);
    target.tv_switch_location_title = Utils.findRequiredViewAsType(source, R.id.tv_switch_location_title, "field 'tv_switch_location_title'", TextView.class);
    target.tv_switch_bluetooth_title = Utils.findRequiredViewAsType(source, R.id.tv_switch_bluetooth_title, "field 'tv_switch_bluetooth_title'", TextView.class);
    target.tv_permission_location_description_title = Utils.findRequiredViewAsType(source, R.id.tv_permission_location_description_title, "field 'tv_permission_location_description_title'", TextView.class);
    target.tv_permission_nearby_description_title = Utils.findRequiredViewAsType(source, R.id.tv_permission_nearby_description_title, "field 'tv_permission_nearby_description_title'", TextView.class);
    target.tv_location_explain = Utils.findRequiredViewAsType(source, R.id.tv_location_explain, "field 'tv_location_explain'", TextView.class);
    target.tv_location_explain_url = Utils.findRequiredViewAsType(source, R.id.tv_location_explain_url, "field 'tv_location_explain_url'", TextView.class);
    target.tv_switch_bluetooth_status = Utils.findRequiredViewAsType(source, R.id.tv_switch_bluetooth_status, "field 'tv_switch_bluetooth_status'", TextView.class);
    target.tv_permission_nearby_status = Utils.findRequiredViewAsType(source, R.id.tv_permission_nearby_status, "field 'tv_permission_nearby_status'", TextView.class);
    target.tv_permission_location_status = Utils.findRequiredViewAsType(source, R.id.tv_permission_location_status, "field 'tv_permission_location_status'", TextView.class);
    target.tv_switch_location_status = Utils.findRequiredViewAsType(source, R.id.tv_switch_location_status, "field 'tv_switch_location_status'", TextView.class);
    // Uses the untyped lookup because the field is a plain View, so no class check is needed; it
    // still throws if the id is absent.
    target.v_switch_bluetooth_line = Utils.findRequiredView(source, R.id.v_switch_bluetooth_line, "field 'v_switch_bluetooth_line'");
    target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
  }

  @Override
  public void unbind() {
    // Reads the target into a local before clearing the field, so the field nulling below still
    // has the activity to work on.
    ICAPermissionConnectConditionActivity target = this.target;
    // A second call finds target already null and throws, so unbind may be called only once per
    // binding object.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Dropping the reference first marks this binding as cleared even if a later line were to
    // fail.
    this.target = null;

    // Every field assigned in the constructor is set back to null here, so the views can be
    // garbage collected while the activity object may still be reachable; code touching these
    // fields after unbind sees null.
    target.toolbarTitle = null;
    target.bt_open = null;
    target.ll_permission_location = null;
    target.ll_permission_nearby = null;
    target.ll_switch_location = null;
    target.ll_location_explain = null;
    target.ll_permission_location_description = null;
    target.ll_permission_nearby_description = null;
    target.ll_permission_nearby_status = null;
    target.ll_permission_location_status = null;
    target.ll_switch_location_status = null;
    target.ll_switch_bluetooth_status = null;
    target.iv_permission_location = null;
    target.iv_permission_nearby = null;
    target.iv_switch_location = null;
    target.iv_switch_bluetooth = null;
    target.iv_switch_bluetooth_status = null;
    target.iv_permission_location_status = null;
    target.iv_switch_location_status = null;
    target.iv_permission_nearby_status = null;
    target.tv_permission_location_title = null;
    target.tv_permission_nearby_title = null;
    target.tv_switch_location_title = null;
    target.tv_switch_bluetooth_title = null;
    target.tv_permission_location_description_title = null;
    target.tv_permission_nearby_description_title = null;
    target.tv_location_explain = null;
    target.tv_location_explain_url = null;
    target.tv_switch_bluetooth_status = null;
    target.tv_permission_nearby_status = null;
    target.tv_permission_location_status = null;
    target.tv_switch_location_status = null;
    target.v_switch_bluetooth_line = null;
    // The toolbar is the last field released, matching the order of the constructor.
    target.toolbar = null;
  }
}
