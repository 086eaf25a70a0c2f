/*
 * Connects LauncherScrollActivity's login and register buttons to its fields and sends their
 * clicks to onViewClicked. The constructor finds each view, which is required, casts it, and keeps
 * a reference so unbind can later clear the fields and detach the click listeners.
 */
package com.lansaza.active.mvp.ui.activity;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.appcompat.widget.AppCompatButton;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.lansaza.active.R;

public class LauncherScrollActivity_ViewBinding implements Unbinder {
  private LauncherScrollActivity target;

  private View viewBtnLogin;

  private View viewBtnRegister;

  @UiThread
  public LauncherScrollActivity_ViewBinding(LauncherScrollActivity target) {
    // With no source view given, lookups start from the window's decor view.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public LauncherScrollActivity_ViewBinding(final LauncherScrollActivity target, View source) {
    this.target = target;

    View view;
    // A missing view makes findRequiredView throw, and the message names the field and method that
    // needed it.
    view = Utils.findRequiredView(source, R.id.btn_login, "field 'btn_login' and method 'onViewClicked'");
    target.btn_login = Utils.castView(view, R.id.btn_login, "field 'btn_login'", AppCompatButton.class);
    viewBtnLogin = view;
    // Both buttons route to the same onViewClicked, which tells them apart by view id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_register, "field 'mBtnRegister' and method 'onViewClicked'");
    target.mBtnRegister = Utils.castView(view, R.id.btn_register, "field 'mBtnRegister'", AppCompatButton.class);
    viewBtnRegister = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    LauncherScrollActivity target = this.target;
    // A second unbind throws, because target was cleared by the first.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.btn_login = null;
    target.mBtnRegister = null;

    // Removing the listeners stops the views from holding on to the activity after unbind.
    viewBtnLogin.setOnClickListener(null);
    viewBtnLogin = null;
    viewBtnRegister.setOnClickListener(null);
    viewBtnRegister = null;
  }
}
