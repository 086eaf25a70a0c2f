/*
 * Binds the permission page's seven view fields by id and clears them again on unbind. The
 * one-argument constructor uses the window's decor view as the lookup root, so it must run after
 * the activity's content view has been set. Each lookup throws if its view is missing or has
 * another type, and the message names the field.
 */
package com.lansaza.active.mvp.ui.activity.permission;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.UiThread;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.appcompat.widget.Toolbar;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.lansaza.active.R;

public class ICAPermissionControlActivity_ViewBinding implements Unbinder {
  private ICAPermissionControlActivity target;

  @UiThread
  public ICAPermissionControlActivity_ViewBinding(ICAPermissionControlActivity target) {
    // Delegates to the two-argument constructor, with the decor view as the source that holds the
    // whole window's view tree.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ICAPermissionControlActivity_ViewBinding(ICAPermissionControlActivity target,
      View source) {
    this.target = target;

    target.ll_permission_description = Utils.findRequiredViewAsType(source, R.id.ll_permission_description, "field 'll_permission_description'", LinearLayoutCompat.class);
    target.toolbarTitle = Utils.findRequiredViewAsType(source, R.id.toolbar_title, "field 'toolbarTitle'", TextView.class);
    target.tv_permission_title = Utils.findRequiredViewAsType(source, R.id.tv_permission_title, "field 'tv_permission_title'", TextView.class);
    target.tv_permission_description_title = Utils.findRequiredViewAsType(source, R.id.tv_permission_description_title, "field 'tv_permission_description_title'", TextView.class);
    target.iv_permission_icon = Utils.findRequiredViewAsType(source, R.id.iv_permission_icon, "field 'iv_permission_icon'", ImageView.class);
    target.bt_open = Utils.findRequiredViewAsType(source, R.id.bt_open, "field 'bt_open'", TextView.class);
    target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
  }

  @Override
  public void unbind() {
    ICAPermissionControlActivity target = this.target;
    // A second unbind throws, because the first call set target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Setting the fields to null drops the activity's references to its views once they are
    // unbound.
    target.ll_permission_description = null;
    target.toolbarTitle = null;
    target.tv_permission_title = null;
    target.tv_permission_description_title = null;
    target.iv_permission_icon = null;
    target.bt_open = null;
    target.toolbar = null;
  }
}
