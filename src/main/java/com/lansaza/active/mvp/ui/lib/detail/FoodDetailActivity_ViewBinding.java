/*
 * Looks up seven views of FoodDetailActivity by id, stores them in its fields, and clears those
 * fields again in unbind. Each binding object serves one activity instance, and unbind may run
 * only once for it.
 */
package com.lansaza.active.mvp.ui.lib.detail;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.lansaza.active.R;

public class FoodDetailActivity_ViewBinding implements Unbinder {
  private FoodDetailActivity target;

  @UiThread
  public FoodDetailActivity_ViewBinding(FoodDetailActivity target) {
    // Searches the window's decor view, which holds the layout only after setContentView; a lookup
    // run earlier fails.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public FoodDetailActivity_ViewBinding(FoodDetailActivity target, View source) {
    this.target = target;

    // Each lookup throws, naming the field, if source lacks the id or the view found is not of the
    // requested class.
    target.back = Utils.findRequiredViewAsType(source, R.id.back, "field 'back'", ImageView.class);
    target.toolbarTitle = Utils.findRequiredViewAsType(source, R.id.toolbar_title, "field 'toolbarTitle'", TextView.class);
    target.toolRightTv = Utils.findRequiredViewAsType(source, R.id.tool_right_tv, "field 'toolRightTv'", TextView.class);
    target.toolBarImg = Utils.findRequiredViewAsType(source, R.id.tool_bar_img, "field 'toolBarImg'", ImageView.class);
    target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
    target.rcyFoodNutritionDetail = Utils.findRequiredViewAsType(source, R.id.rcy_food_nutrition_detail, "field 'rcyFoodNutritionDetail'", RecyclerView.class);
    target.btnFoodDetailSelect = Utils.findRequiredViewAsType(source, R.id.btn_food_detail_select, "field 'btnFoodDetailSelect'", AppCompatButton.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    FoodDetailActivity target = this.target;
    // A second unbind throws here instead of passing silently.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Target is dropped first, so any later unbind call reaches the check above.
    this.target = null;

    // Nulling the fields stops the activity from holding its views after unbinding; code that
    // touches them afterwards must handle null.
    target.back = null;
    target.toolbarTitle = null;
    target.toolRightTv = null;
    target.toolBarImg = null;
    target.toolbar = null;
    target.rcyFoodNutritionDetail = null;
    target.btnFoodDetailSelect = null;
  }
}
