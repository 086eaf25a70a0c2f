/*
 * Butter Knife binder that finds the fragment's food list RecyclerView and add button under the
 * given root view and writes them into the fragment's fields. A missing view, or one of the wrong
 * type, fails here with the quoted field name.
 */
package com.lansaza.active.mvp.ui.lib.fragment;

import android.view.View;

import androidx.appcompat.widget.AppCompatButton;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.lansaza.active.R;

public class NutritionLibCustomizeFragment_ViewBinding implements Unbinder {
  private NutritionLibCustomizeFragment target;

  public NutritionLibCustomizeFragment_ViewBinding(NutritionLibCustomizeFragment target,
      View source) {
    this.target = target;

    target.rcyNutritionLibAllList = Utils.findRequiredViewAsType(source, R.id.rcy_nutrition_lib_all_list, "field 'rcyNutritionLibAllList'", RecyclerView.class);
    target.btnFoodCustomAdd = Utils.findRequiredViewAsType(source, R.id.btn_food_custom_add, "field 'btnFoodCustomAdd'", AppCompatButton.class);
  }

  @Override
  public void unbind() {
    NutritionLibCustomizeFragment target = this.target;
    // Clearing target before nulling the fields makes a second unbind throw, so each binding must
    // be unbound exactly once.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.rcyNutritionLibAllList = null;
    target.btnFoodCustomAdd = null;
  }
}
