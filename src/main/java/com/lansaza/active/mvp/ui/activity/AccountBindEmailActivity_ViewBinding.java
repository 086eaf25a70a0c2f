/*
 * Connects AccountBindEmailActivity's toolbar views, two ClearEdittext inputs and submit button to
 * activity fields, and routes submit-button clicks to the activity's onViewClicked(). The
 * constructor finds and assigns each view. It keeps the submit button in a separate field, so
 * unbind can still remove the button's listener after the activity fields have been nulled.
 */
package com.lansaza.active.mvp.ui.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.Toolbar;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.lansaza.active.R;
import com.lansaza.active.widget.ClearEdittext;

public class AccountBindEmailActivity_ViewBinding implements Unbinder {
  private AccountBindEmailActivity target;

  /**
   * Kept apart from target.modifyPswSubmit because unbind nulls the target fields before it
   * detaches the listener.
   */
  private View viewModifyPswSubmit;

  @UiThread
  public AccountBindEmailActivity_ViewBinding(AccountBindEmailActivity target) {
    // The decor view is the lookup root, so this works only after the activity's content view is
    // in place.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public AccountBindEmailActivity_ViewBinding(final AccountBindEmailActivity target, View source) {
    this.target = target;

    View view;
    target.back = Utils.findRequiredViewAsType(source, R.id.back, "field 'back'", ImageView.class);
    target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
    target.toolbarTitle = Utils.findRequiredViewAsType(source, R.id.toolbar_title, "field 'toolbarTitle'", TextView.class);
    target.toolRightTv = Utils.findRequiredViewAsType(source, R.id.tool_right_tv, "field 'toolRightTv'", TextView.class);
    target.toolBarImg = Utils.findRequiredViewAsType(source, R.id.tool_bar_img, "field 'toolBarImg'", ImageView.class);
    target.etAccountModifyEmail = Utils.findRequiredViewAsType(source, R.id.et_account_modify_email, "field 'etAccountModifyEmail'", ClearEdittext.class);
    target.etAccountModifyEmailPsw = Utils.findRequiredViewAsType(source, R.id.et_account_modify_email_psw, "field 'etAccountModifyEmailPsw'", ClearEdittext.class);
    // Found untyped first so the same view can be cast into the field and also receive the click
    // listener.
    view = Utils.findRequiredView(source, R.id.modify_psw_submit, "field 'modifyPswSubmit' and method 'onViewClicked'");
    target.modifyPswSubmit = Utils.castView(view, R.id.modify_psw_submit, "field 'modifyPswSubmit'", AppCompatButton.class);
    viewModifyPswSubmit = view;
    // The debouncing listener ignores clicks that arrive before its posted re-enable step has run.
    // The anonymous class holds the activity through target.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    AccountBindEmailActivity target = this.target;
    // A second unbind throws here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.back = null;
    target.toolbar = null;
    target.toolbarTitle = null;
    target.toolRightTv = null;
    target.toolBarImg = null;
    target.etAccountModifyEmail = null;
    target.etAccountModifyEmailPsw = null;
    target.modifyPswSubmit = null;

    // Removing the listener drops the anonymous class, and with it the reference it holds to the
    // activity.
    viewModifyPswSubmit.setOnClickListener(null);
    viewModifyPswSubmit = null;
  }
}
