/*
 * Connects ForgetPswActivity's fields and click handling to its layout. The constructor finds each
 * required view by id under the source view, casts it to the field's type and assigns it to the
 * activity. It also gives the three clickable views debouncing listeners that forward to
 * onViewClicked. unbind undoes all of this once: it clears every field and listener, and a second
 * call throws.
 */
package com.lansaza.active.mvp.ui.activity;

import android.view.View;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.Toolbar;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.google.android.material.textfield.TextInputEditText;
import com.lansaza.active.R;

public class ForgetPswActivity_ViewBinding implements Unbinder {
  private ForgetPswActivity target;

  /**
   * The three clickable views are also kept here so unbind can detach their listeners after the
   * activity's fields are cleared.
   */
  private View tvGetVerificationCodeView;

  private View modifyPswSubmitView;

  private View tvForgetPwdCannotView;

  public ForgetPswActivity_ViewBinding(ForgetPswActivity target) {
    // Uses the window's decor view as root, so any view in the activity's window can be found.
    this(target, target.getWindow().getDecorView());
  }

  public ForgetPswActivity_ViewBinding(final ForgetPswActivity target, View source) {
    this.target = target;

    View view;
    target.mToolbarTitle = Utils.findRequiredViewAsType(source, R.id.toolbar_title, "field 'mToolbarTitle'", TextView.class);
    target.mEdtForgetPswEmail = Utils.findRequiredViewAsType(source, R.id.edt_forget_psw_email, "field 'mEdtForgetPswEmail'", TextInputEditText.class);
    target.mEdtVerificationCode = Utils.findRequiredViewAsType(source, R.id.edt_verification_code, "field 'mEdtVerificationCode'", TextInputEditText.class);
    // findRequiredView throws if the id is absent. The description string names the field and
    // method for that error message.
    view = Utils.findRequiredView(source, R.id.tv_get_verification_code, "field 'mTvGetVerificationCode' and method 'onViewClicked'");
    target.mTvGetVerificationCode = Utils.castView(view, R.id.tv_get_verification_code, "field 'mTvGetVerificationCode'", AppCompatButton.class);
    tvGetVerificationCodeView = view;
    // DebouncingOnClickListener swallows rapid repeated clicks, so one tap does not send duplicate
    // requests through onViewClicked.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.mEdtPsw = Utils.findRequiredViewAsType(source, R.id.edt_psw, "field 'mEdtPsw'", TextInputEditText.class);
    target.mEdtPswConfirm = Utils.findRequiredViewAsType(source, R.id.edt_psw_confirm, "field 'mEdtPswConfirm'", TextInputEditText.class);
    view = Utils.findRequiredView(source, R.id.modify_psw_submit, "field 'mModifyPswSubmit' and method 'onViewClicked'");
    target.mModifyPswSubmit = Utils.castView(view, R.id.modify_psw_submit, "field 'mModifyPswSubmit'", AppCompatButton.class);
    modifyPswSubmitView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
    view = Utils.findRequiredView(source, R.id.tv_forget_pwd_cannot, "field 'tvForgetPwdCannot' and method 'onViewClicked'");
    target.tvForgetPwdCannot = Utils.castView(view, R.id.tv_forget_pwd_cannot, "field 'tvForgetPwdCannot'", TextView.class);
    tvForgetPwdCannotView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.enterCodeFiftyMin = Utils.findRequiredViewAsType(source, R.id.enter_code_fifty_min, "field 'enterCodeFiftyMin'", AppCompatTextView.class);
  }

  @Override
  public void unbind() {
    ForgetPswActivity target = this.target;
    // target is cleared before the fields, which is what makes a second unbind call hit this
    // exception.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mToolbarTitle = null;
    target.mEdtForgetPswEmail = null;
    target.mEdtVerificationCode = null;
    target.mTvGetVerificationCode = null;
    target.mEdtPsw = null;
    target.mEdtPswConfirm = null;
    target.mModifyPswSubmit = null;
    target.toolbar = null;
    target.tvForgetPwdCannot = null;
    target.enterCodeFiftyMin = null;

    // Listeners are removed so the detached views no longer reference the activity through the
    // anonymous listeners.
    tvGetVerificationCodeView.setOnClickListener(null);
    tvGetVerificationCodeView = null;
    modifyPswSubmitView.setOnClickListener(null);
    modifyPswSubmitView = null;
    tvForgetPwdCannotView.setOnClickListener(null);
    tvForgetPwdCannotView = null;
  }
}
