/*
 * Links NutritionLibAllFragment's rcyNutritionLibAllList field to its layout view. The constructor
 * finds R.id.rcy_nutrition_lib_all_list in the source view and casts it to RecyclerView. unbind
 * clears both the stored target and that field, and a second unbind throws IllegalStateException
 * because the target is already null.
 */
package com.lansaza.active.mvp.ui.lib.fragment;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.lansaza.active.R;

public class NutritionLibAllFragment_ViewBinding implements Unbinder {
  private NutritionLibAllFragment target;

  @UiThread
  public NutritionLibAllFragment_ViewBinding(NutritionLibAllFragment target, View source) {
    this.target = target;

    target.rcyNutritionLibAllList = Utils.findRequiredViewAsType(source, R.id.rcy_nutrition_lib_all_list, "field 'rcyNutritionLibAllList'", RecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    NutritionLibAllFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.rcyNutritionLibAllList = null;
  }
}
