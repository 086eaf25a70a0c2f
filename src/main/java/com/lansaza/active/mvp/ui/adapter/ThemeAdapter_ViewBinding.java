/*
 * Binds the two views of one theme-list item, its root layout and its image, into ThemeAdapter's
 * fields, and unbind nulls them.
 */
package com.lansaza.active.mvp.ui.adapter;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.lansaza.active.R;

public class ThemeAdapter_ViewBinding implements Unbinder {
  private ThemeAdapter target;

  /**
   * There is no window-based constructor here, so the caller must pass the view to search; a
   * missing id throws with the field's name.
   */
  @UiThread
  public ThemeAdapter_ViewBinding(ThemeAdapter target, View source) {
    this.target = target;

    target.root = Utils.findRequiredViewAsType(source, R.id.root, "field 'root'", ConstraintLayout.class);
    target.iv = Utils.findRequiredViewAsType(source, R.id.iv, "field 'iv'", AppCompatImageView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ThemeAdapter target = this.target;
    // A second call throws here because target was already cleared.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.root = null;
    target.iv = null;
  }
}
