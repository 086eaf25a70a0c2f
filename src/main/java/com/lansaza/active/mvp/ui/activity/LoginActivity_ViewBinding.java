/*
 * Wires LoginActivity's views into its fields and routes the clicks of eleven views to
 * target.onViewClicked(View), which receives the clicked view. Some views get only a field, two
 * get only a click handler, and the rest get both. Every clicked view is kept in its own field
 * here, so unbind can remove the listeners after the activity's fields are cleared. A missing view
 * or a wrong type makes the constructor throw an exception that names the field or method from the
 * description string.
 */
package com.lansaza.active.mvp.ui.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatCheckBox;
import androidx.appcompat.widget.AppCompatEditText;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.lansaza.active.R;

public class LoginActivity_ViewBinding implements Unbinder {
  private LoginActivity target;

  /**
   * Kept only so that unbind can reach this view again to remove its listener; the same holds for
   * the other view fields below.
   */
  private View viewTvRememberPsw;

  private View viewBtnLoginNext;

  private View viewTvLoginRegister;

  private View viewTvForgetPwd;

  private View viewTvPrivacyAgreement;

  private View viewTvUserAgreement;

  private View viewLoginWechat;

  private View viewLoginQq;

  private View viewLoginWeibo;

  private View viewLoginFb;

  private View viewTvHavaRead;

  @UiThread
  public LoginActivity_ViewBinding(LoginActivity target) {
    // Uses the window's decor view as the root, so every id is searched across the whole activity
    // layout.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public LoginActivity_ViewBinding(final LoginActivity target, View source) {
    this.target = target;

    // Reused for each view that needs a click handler: looked up once, cast into the field, stored
    // for unbind, then given its listener.
    View view;
    target.back = Utils.findRequiredViewAsType(source, R.id.back, "field 'back'", ImageView.class);
    target.ivLoginLogo = Utils.findRequiredViewAsType(source, R.id.iv_login_logo, "field 'ivLoginLogo'", AppCompatImageView.class);
    target.mEdtLoginEmail = Utils.findRequiredViewAsType(source, R.id.edt_login_email, "field 'mEdtLoginEmail'", AppCompatEditText.class);
    target.loginEmailClear = Utils.findRequiredViewAsType(source, R.id.login_email_clear, "field 'loginEmailClear'", AppCompatImageView.class);
    target.mEdtLoginPsw = Utils.findRequiredViewAsType(source, R.id.edt_login_psw, "field 'mEdtLoginPsw'", AppCompatEditText.class);
    target.loginPwdClear = Utils.findRequiredViewAsType(source, R.id.login_pwd_clear, "field 'loginPwdClear'", AppCompatImageView.class);
    target.ckbRememberPsw = Utils.findRequiredViewAsType(source, R.id.ckb_remember_psw, "field 'ckbRememberPsw'", AppCompatCheckBox.class);
    // The description names both the field and the method, so a failed lookup reports which
    // binding needed the view.
    view = Utils.findRequiredView(source, R.id.tv_remember_psw, "field 'tvRememberPsw' and method 'onViewClicked'");
    target.tvRememberPsw = Utils.castView(view, R.id.tv_remember_psw, "field 'tvRememberPsw'", AppCompatTextView.class);
    viewTvRememberPsw = view;
    // Butter Knife's debouncing listener drops further clicks on any debounced view until the main
    // thread has processed the current one.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // Passes the clicked view along, so a single onViewClicked can tell the buttons apart by
        // id.
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_login_next, "field 'btnLoginNext' and method 'onViewClicked'");
    target.btnLoginNext = Utils.castView(view, R.id.btn_login_next, "field 'btnLoginNext'", AppCompatButton.class);
    viewBtnLoginNext = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_login_register, "field 'tvLoginRegister' and method 'onViewClicked'");
    target.tvLoginRegister = Utils.castView(view, R.id.tv_login_register, "field 'tvLoginRegister'", AppCompatTextView.class);
    viewTvLoginRegister = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // The field is named tvForget although the id is tv_forget_pwd; the description string uses
    // the field name.
    view = Utils.findRequiredView(source, R.id.tv_forget_pwd, "field 'tvForget' and method 'onViewClicked'");
    target.tvForget = Utils.castView(view, R.id.tv_forget_pwd, "field 'tvForget'", AppCompatTextView.class);
    viewTvForgetPwd = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_privacy_agreement, "field 'tvPrivacyAgreement' and method 'onViewClicked'");
    target.tvPrivacyAgreement = Utils.castView(view, R.id.tv_privacy_agreement, "field 'tvPrivacyAgreement'", AppCompatTextView.class);
    viewTvPrivacyAgreement = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // tvAnd and ckbPrivacyAgreement get fields only, so taps on them never reach onViewClicked.
    target.tvAnd = Utils.findRequiredViewAsType(source, R.id.tv_and, "field 'tvAnd'", AppCompatTextView.class);
    target.ckbPrivacyAgreement = Utils.findRequiredViewAsType(source, R.id.ckb_privacy_agreement, "field 'ckbPrivacyAgreement'", AppCompatCheckBox.class);
    view = Utils.findRequiredView(source, R.id.tv_user_agreement, "field 'tvUserAgreement' and method 'onViewClicked'");
    target.tvUserAgreement = Utils.castView(view, R.id.tv_user_agreement, "field 'tvUserAgreement'", AppCompatTextView.class);
    viewTvUserAgreement = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.toolbarTitle = Utils.findRequiredViewAsType(source, R.id.toolbar_title, "field 'toolbarTitle'", TextView.class);
    view = Utils.findRequiredView(source, R.id.login_wechat, "field 'wechat' and method 'onViewClicked'");
    target.wechat = Utils.castView(view, R.id.login_wechat, "field 'wechat'", AppCompatImageView.class);
    viewLoginWechat = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.login_qq, "field 'qq' and method 'onViewClicked'");
    target.qq = Utils.castView(view, R.id.login_qq, "field 'qq'", AppCompatImageView.class);
    viewLoginQq = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.login_weibo, "field 'weibo' and method 'onViewClicked'");
    target.weibo = Utils.castView(view, R.id.login_weibo, "field 'weibo'", AppCompatImageView.class);
    viewLoginWeibo = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // The Facebook view gets a click handler only and no field in the activity; tv_hava_read below
    // is bound the same way.
    view = Utils.findRequiredView(source, R.id.login_fb, "method 'onViewClicked'");
    viewLoginFb = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_hava_read, "method 'onViewClicked'");
    viewTvHavaRead = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    LoginActivity target = this.target;
    // Holding target as null after the first unbind makes a second call throw instead of clearing
    // again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.back = null;
    target.ivLoginLogo = null;
    target.mEdtLoginEmail = null;
    target.loginEmailClear = null;
    target.mEdtLoginPsw = null;
    target.loginPwdClear = null;
    target.ckbRememberPsw = null;
    target.tvRememberPsw = null;
    target.btnLoginNext = null;
    target.tvLoginRegister = null;
    target.tvForget = null;
    target.tvPrivacyAgreement = null;
    target.tvAnd = null;
    target.ckbPrivacyAgreement = null;
    target.tvUserAgreement = null;
    target.toolbarTitle = null;
    target.wechat = null;
    target.qq = null;
    target.weibo = null;

    // Listeners are removed through the views kept here, since two of these views have no field in
    // the activity.
    viewTvRememberPsw.setOnClickListener(null);
    viewTvRememberPsw = null;
    viewBtnLoginNext.setOnClickListener(null);
    viewBtnLoginNext = null;
    viewTvLoginRegister.setOnClickListener(null);
    viewTvLoginRegister = null;
    viewTvForgetPwd.setOnClickListener(null);
    viewTvForgetPwd = null;
    viewTvPrivacyAgreement.setOnClickListener(null);
    viewTvPrivacyAgreement = null;
    viewTvUserAgreement.setOnClickListener(null);
    viewTvUserAgreement = null;
    viewLoginWechat.setOnClickListener(null);
    viewLoginWechat = null;
    viewLoginQq.setOnClickListener(null);
    viewLoginQq = null;
    viewLoginWeibo.setOnClickListener(null);
    viewLoginWeibo = null;
    viewLoginFb.setOnClickListener(null);
    viewLoginFb = null;
    viewTvHavaRead.setOnClickListener(null);
    viewTvHavaRead = null;
  }
}
