/*
 * Wires up FillUserInfoActivity's profile form: toolbar and back icon, avatar, two gender choices,
 * birthday, height and target-weight fields, a tip text, a submit button and a nickname input.
 * Seven of these views share one handler, onViewClicked(View), which receives the clicked view and
 * so must tell the views apart itself, for example by ID. Each clickable view is also kept in a
 * private field here, because unbind nulls the activity fields first and then needs these handles
 * to remove the seven listeners. A second unbind throws.
 */
package com.lansaza.active.mvp.ui.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.Toolbar;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.google.android.material.textfield.TextInputEditText;
import com.lansaza.active.R;
import com.lansaza.active.widget.CircleImageView;

public class FillUserInfoActivity_ViewBinding implements Unbinder {
  private FillUserInfoActivity target;

  /**
   * The seven View fields mirror the clickable activity fields; each is set in the constructor and
   * nulled in unbind after its listener is removed.
   */
  private View viewIvUserAvatar;

  private View viewTvMale;

  private View viewTvFemale;

  private View viewEdtDataBirthday;

  private View viewEdtDataHeight;

  private View viewEdtTargetWeight;

  private View viewEditUserBtn;

  @UiThread
  public FillUserInfoActivity_ViewBinding(FillUserInfoActivity target) {
    // Lookups run under the window's decor view, so the layout must be set before this is called.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public FillUserInfoActivity_ViewBinding(final FillUserInfoActivity target, View source) {
    this.target = target;

    // Reused for each clickable view: found untyped, cast into the activity field, stored in this
    // class, then given a listener.
    View view;
    target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
    target.mToolbarTitle = Utils.findRequiredViewAsType(source, R.id.toolbar_title, "field 'mToolbarTitle'", TextView.class);
    // If this lookup or cast fails, binding throws before any later view is bound or given a
    // listener. The fields assigned earlier stay set.
    view = Utils.findRequiredView(source, R.id.iv_user_avatar, "field 'mIvUserAvatar' and method 'onViewClicked'");
    target.mIvUserAvatar = Utils.castView(view, R.id.iv_user_avatar, "field 'mIvUserAvatar'", CircleImageView.class);
    viewIvUserAvatar = view;
    // Clicks that arrive before the listener's posted re-enable step has run are dropped, so a
    // fast repeat tap does not call onViewClicked twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // Male and female share the same handler; the activity learns which one was tapped through p0.
    view = Utils.findRequiredView(source, R.id.tv_male, "field 'mTvMale' and method 'onViewClicked'");
    target.mTvMale = Utils.castView(view, R.id.tv_male, "field 'mTvMale'", AppCompatTextView.class);
    viewTvMale = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_female, "field 'mTvFemale' and method 'onViewClicked'");
    target.mTvFemale = Utils.castView(view, R.id.tv_female, "field 'mTvFemale'", AppCompatTextView.class);
    viewTvFemale = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // Birthday, height and target weight are bound as AppCompatTextView, not editable inputs;
    // tapping them reaches onViewClicked like the other clickable views.
    view = Utils.findRequiredView(source, R.id.edt_data_birthday, "field 'mEdtDataBirthday' and method 'onViewClicked'");
    target.mEdtDataBirthday = Utils.castView(view, R.id.edt_data_birthday, "field 'mEdtDataBirthday'", AppCompatTextView.class);
    viewEdtDataBirthday = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.edt_data_height, "field 'mEdtDataHeight' and method 'onViewClicked'");
    target.mEdtDataHeight = Utils.castView(view, R.id.edt_data_height, "field 'mEdtDataHeight'", AppCompatTextView.class);
    viewEdtDataHeight = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // back is bound as a plain field, with no click listener attached here.
    target.back = Utils.findRequiredViewAsType(source, R.id.back, "field 'back'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.edt_target_weight, "field 'mEdtTargetWeight' and method 'onViewClicked'");
    target.mEdtTargetWeight = Utils.castView(view, R.id.edt_target_weight, "field 'mEdtTargetWeight'", AppCompatTextView.class);
    viewEdtTargetWeight = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.userInfoTips = Utils.findRequiredViewAsType(source, R.id.userInfo_tips, "field 'userInfoTips'", AppCompatTextView.class);
    view = Utils.findRequiredView(source, R.id.edit_user_btn, "field 'editUserBtn' and method 'onViewClicked'");
    target.editUserBtn = Utils.castView(view, R.id.edit_user_btn, "field 'editUserBtn'", AppCompatButton.class);
    viewEditUserBtn = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // The nickname input has no click binding; it is the only editable text input bound in this
    // class.
    target.edt_nick_name = Utils.findRequiredViewAsType(source, R.id.edt_nick_name, "field 'edt_nick_name'", TextInputEditText.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    FillUserInfoActivity target = this.target;
    // Throws on a second unbind, since target was nulled by the first call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.toolbar = null;
    target.mToolbarTitle = null;
    target.mIvUserAvatar = null;
    target.mTvMale = null;
    target.mTvFemale = null;
    target.mEdtDataBirthday = null;
    target.mEdtDataHeight = null;
    target.back = null;
    target.mEdtTargetWeight = null;
    target.userInfoTips = null;
    target.editUserBtn = null;
    target.edt_nick_name = null;

    // Listeners are removed only after all activity fields are nulled, which works because these
    // handles live in this class. Each removal drops the anonymous listener's reference to the
    // activity.
    viewIvUserAvatar.setOnClickListener(null);
    viewIvUserAvatar = null;
    viewTvMale.setOnClickListener(null);
    viewTvMale = null;
    viewTvFemale.setOnClickListener(null);
    viewTvFemale = null;
    viewEdtDataBirthday.setOnClickListener(null);
    viewEdtDataBirthday = null;
    viewEdtDataHeight.setOnClickListener(null);
    viewEdtDataHeight = null;
    viewEdtTargetWeight.setOnClickListener(null);
    viewEdtTargetWeight = null;
    viewEditUserBtn.setOnClickListener(null);
    viewEditUserBtn = null;
  }
}
