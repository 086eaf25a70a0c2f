/*
 * Binds the about screen's eight views to fields of AboutUsActivity and clears them again. The
 * constructor looks up each ID under a root view and stores it, typed, in the activity; unbind
 * nulls the same fields. No click handlers are attached here, so unbind has only fields to clear.
 */
package com.lansaza.active.mvp.ui.activity;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.Toolbar;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.lansaza.active.R;

public class AboutUsActivity_ViewBinding implements Unbinder {
  /**
   * Non-null from construction until unbind; a null value marks the binding as already released.
   */
  private AboutUsActivity target;

  @UiThread
  public AboutUsActivity_ViewBinding(AboutUsActivity target) {
    // Uses the window's decor view as the search root, so the activity's layout must already be
    // set or the lookups below fail.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public AboutUsActivity_ViewBinding(AboutUsActivity target, View source) {
    this.target = target;

    // A missing ID, or a view of the wrong class, makes this throw, with the quoted field text in
    // the message.
    target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
    target.toolbarTitle = Utils.findRequiredViewAsType(source, R.id.toolbar_title, "field 'toolbarTitle'", TextView.class);
    target.logo = Utils.findRequiredViewAsType(source, R.id.logo_about, "field 'logo'", AppCompatImageView.class);
    target.version = Utils.findRequiredViewAsType(source, R.id.version, "field 'version'", AppCompatTextView.class);
    target.companyName = Utils.findRequiredViewAsType(source, R.id.company, "field 'companyName'", AppCompatTextView.class);
    target.version_tips = Utils.findRequiredViewAsType(source, R.id.version_tips, "field 'version_tips'", AppCompatTextView.class);
    target.company_tips = Utils.findRequiredViewAsType(source, R.id.company_tips, "field 'company_tips'", AppCompatTextView.class);
    target.ivAboutPic = Utils.findRequiredViewAsType(source, R.id.iv_about_pic, "field 'ivAboutPic'", AppCompatImageView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    AboutUsActivity target = this.target;
    // Unbinding twice throws. target is cleared first so that a second call hits this check.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.toolbar = null;
    target.toolbarTitle = null;
    target.logo = null;
    target.version = null;
    target.companyName = null;
    target.version_tips = null;
    target.company_tips = null;
    target.ivAboutPic = null;
  }
}
