/*
 * Binds the user list RecyclerView from MineFragment's layout into rcyUserList and clears it again
 * on unbind.
 */
package com.lansaza.active.mvp.ui.fragment;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.lansaza.active.R;

public class MineFragment_ViewBinding implements Unbinder {
  private MineFragment target;

  /**
   * The caller passes the view to search; if rcy_user_list is missing, binding throws at once
   * instead of leaving the field null.
   */
  @UiThread
  public MineFragment_ViewBinding(MineFragment target, View source) {
    this.target = target;

    target.rcyUserList = Utils.findRequiredViewAsType(source, R.id.rcy_user_list, "field 'rcyUserList'", RecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    MineFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.rcyUserList = null;
  }
}
