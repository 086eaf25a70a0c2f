/*
 * Connects the user-agreement screen's views to UserAgreementActivity: a toolbar, a title, a
 * privacy checkbox, a next button and a layout for the agreement. Taps on the checkbox and on the
 * button both go to the single onViewClicked method, which must tell them apart by the view it
 * receives. The two tapped views are also held here, so unbind can remove their listeners after
 * nulling the activity's fields.
 */
package com.lansaza.active.mvp.ui.activity;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatCheckBox;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.appcompat.widget.Toolbar;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.lansaza.active.R;

public class UserAgreementActivity_ViewBinding implements Unbinder {
  private UserAgreementActivity target;

  /**
   * Kept only so unbind can detach the listener after the activity's own field has been nulled.
   */
  private View viewCkbPrivacyAgreement;

  private View viewBtnPrivacyAgreementNext;

  @UiThread
  public UserAgreementActivity_ViewBinding(UserAgreementActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public UserAgreementActivity_ViewBinding(final UserAgreementActivity target, View source) {
    this.target = target;

    View view;
    target.mToolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'mToolbar'", Toolbar.class);
    target.toolbarTitle = Utils.findRequiredViewAsType(source, R.id.toolbar_title, "field 'toolbarTitle'", TextView.class);
    // Fetched as a plain View first so that the same reference can be cast into the field, saved
    // here and given a click listener.
    view = Utils.findRequiredView(source, R.id.ckb_privacy_agreement, "field 'mCkbPrivacyAgreement' and method 'onViewClicked'");
    target.mCkbPrivacyAgreement = Utils.castView(view, R.id.ckb_privacy_agreement, "field 'mCkbPrivacyAgreement'", AppCompatCheckBox.class);
    viewCkbPrivacyAgreement = view;
    // DebouncingOnClickListener drops a tap that follows another too closely, so a quick double
    // tap reaches onViewClicked once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_privacy_agreement_next, "field 'mBtnPrivacyAgreementNext' and method 'onViewClicked'");
    target.mBtnPrivacyAgreementNext = Utils.castView(view, R.id.btn_privacy_agreement_next, "field 'mBtnPrivacyAgreementNext'", AppCompatButton.class);
    viewBtnPrivacyAgreementNext = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.mWebPrivacyAgreement = Utils.findRequiredViewAsType(source, R.id.web_privacy_agreement, "field 'mWebPrivacyAgreement'", LinearLayoutCompat.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    UserAgreementActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mToolbar = null;
    target.toolbarTitle = null;
    target.mCkbPrivacyAgreement = null;
    target.mBtnPrivacyAgreementNext = null;
    target.mWebPrivacyAgreement = null;

    // Removing the listener drops the anonymous class's reference to the activity, which would
    // otherwise stay reachable through the view.
    viewCkbPrivacyAgreement.setOnClickListener(null);
    viewCkbPrivacyAgreement = null;
    viewBtnPrivacyAgreementNext.setOnClickListener(null);
    viewBtnPrivacyAgreementNext = null;
  }
}
