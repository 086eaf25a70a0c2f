/*
 * Links NutritionLibCommonlyUseFragment's rcyNutritionLibAllList field to the layout view with id
 * R.id.rcy_nutrition_lib_all_list, cast to RecyclerView, when the binding is constructed. unbind
 * nulls both the stored target and that field, so the first call succeeds and any later call
 * throws IllegalStateException.
 */
package com.lansaza.active.mvp.ui.lib.fragment;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.lansaza.active.R;

public class NutritionLibCommonlyUseFragment_ViewBinding implements Unbinder {
  private NutritionLibCommonlyUseFragment target;

  @UiThread
  public NutritionLibCommonlyUseFragment_ViewBinding(NutritionLibCommonlyUseFragment target,
      View source) {
    this.target = target;

    target.rcyNutritionLibAllList = Utils.findRequiredViewAsType(source, R.id.rcy_nutrition_lib_all_list, "field 'rcyNutritionLibAllList'", RecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    NutritionLibCommonlyUseFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.rcyNutritionLibAllList = null;
  }
}
