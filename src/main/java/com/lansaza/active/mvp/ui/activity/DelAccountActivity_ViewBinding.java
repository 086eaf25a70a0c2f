/*
 * Binds DelAccountActivity's toolbar, two tip texts and delete button, and forwards delete-button
 * clicks to onViewClicked(View) along with the clicked view. unbind clears the five fields, then
 * detaches the listener through a separately kept button reference.
 */
package com.lansaza.active.mvp.ui.activity;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.Toolbar;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.lansaza.active.R;

public class DelAccountActivity_ViewBinding implements Unbinder {
  private DelAccountActivity target;

  /**
   * Second handle on the delete button, still available after unbind has nulled target.btnDelAcc.
   */
  private View viewBtnDelAcc;

  @UiThread
  public DelAccountActivity_ViewBinding(DelAccountActivity target) {
    // The decor view is the lookup root, so bind only after the content view is set.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public DelAccountActivity_ViewBinding(final DelAccountActivity target, View source) {
    this.target = target;

    View view;
    target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
    target.toolbarTitle = Utils.findRequiredViewAsType(source, R.id.toolbar_title, "field 'toolbarTitle'", TextView.class);
    target.delTips1 = Utils.findRequiredViewAsType(source, R.id.del_tips1, "field 'delTips1'", AppCompatTextView.class);
    target.delTips2 = Utils.findRequiredViewAsType(source, R.id.del_tips2, "field 'delTips2'", AppCompatTextView.class);
    view = Utils.findRequiredView(source, R.id.btn_del_acc, "field 'btnDelAcc' and method 'onViewClicked'");
    target.btnDelAcc = Utils.castView(view, R.id.btn_del_acc, "field 'btnDelAcc'", AppCompatButton.class);
    viewBtnDelAcc = view;
    // Repeat clicks before the posted re-enable step are ignored; p0 is the button itself, passed
    // through to onViewClicked.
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
    DelAccountActivity target = this.target;
    // A second unbind throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.toolbar = null;
    target.toolbarTitle = null;
    target.delTips1 = null;
    target.delTips2 = null;
    target.btnDelAcc = null;

    // Dropping the listener releases the activity reference captured by the anonymous class.
    viewBtnDelAcc.setOnClickListener(null);
    viewBtnDelAcc = null;
  }
}
