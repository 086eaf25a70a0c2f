/*
 * Looks up ModifyPswActivity's toolbar, title, three password fields, two input layouts and submit
 * button from a root view. It routes submit clicks to onViewClicked. The single-argument
 * constructor uses the window's decor view as root, and a missing or wrongly typed view makes the
 * lookup throw. unbind nulls every bound field and removes the submit listener, and throws if the
 * binding was already cleared.
 */
package com.lansaza.active.mvp.ui.activity;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.Toolbar;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;
import com.lansaza.active.R;

public class ModifyPswActivity_ViewBinding implements Unbinder {
  /**
   * Bound activity; unbind nulls it so a repeat call can be detected.
   */
  private ModifyPswActivity target;

  /**
   * Submit button reference kept only so unbind can remove its listener.
   */
  private View view7f090300;

  @UiThread
  public ModifyPswActivity_ViewBinding(ModifyPswActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ModifyPswActivity_ViewBinding(final ModifyPswActivity target, View source) {
    this.target = target;

    View view;
    target.toolbarTitle = Utils.findRequiredViewAsType(source, R.id.toolbar_title, "field 'toolbarTitle'", TextView.class);
    target.edtPsw = Utils.findRequiredViewAsType(source, R.id.edt_psw, "field 'edtPsw'", TextInputEditText.class);
    target.edtPswConfirm = Utils.findRequiredViewAsType(source, R.id.edt_psw_confirm, "field 'edtPswConfirm'", TextInputEditText.class);
    target.edtOldPsw = Utils.findRequiredViewAsType(source, R.id.edt_old_psw, "field 'edtOldPsw'", TextInputEditText.class);
    target.inputPsw = Utils.findRequiredViewAsType(source, R.id.input_psw, "field 'inputPsw'", TextInputLayout.class);
    target.inputPswConfirm = Utils.findRequiredViewAsType(source, R.id.input_psw_confirm, "field 'inputPswConfirm'", TextInputLayout.class);
    view = Utils.findRequiredView(source, R.id.modify_psw_submit, "field 'modifyPswSubmit' and method 'onViewClicked'");
    target.modifyPswSubmit = Utils.castView(view, R.id.modify_psw_submit, "field 'modifyPswSubmit'", AppCompatButton.class);
    view7f090300 = view;
    // Clicks call the no-argument onViewClicked, and the debouncing listener drops taps that
    // follow in quick succession, so a fast double tap does not submit twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked();
      }
    });
    target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ModifyPswActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.toolbarTitle = null;
    target.edtPsw = null;
    target.edtPswConfirm = null;
    target.edtOldPsw = null;
    target.inputPsw = null;
    target.inputPswConfirm = null;
    target.modifyPswSubmit = null;
    target.toolbar = null;

    // Removing the listener releases the reference the anonymous listener holds to the activity.
    view7f090300.setOnClickListener(null);
    view7f090300 = null;
  }
}
