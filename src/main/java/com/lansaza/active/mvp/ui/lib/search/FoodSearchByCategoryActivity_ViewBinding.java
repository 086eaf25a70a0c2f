/*
 * Binds the toolbar views and the result list of FoodSearchByCategoryActivity to its fields by id,
 * and releases them in unbind. All six lookups must succeed or construction throws.
 */
package com.lansaza.active.mvp.ui.lib.search;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.lansaza.active.R;

public class FoodSearchByCategoryActivity_ViewBinding implements Unbinder {
  private FoodSearchByCategoryActivity target;

  @UiThread
  public FoodSearchByCategoryActivity_ViewBinding(FoodSearchByCategoryActivity target) {
    // The decor view contains the content view, so this constructor must run after setContentView.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public FoodSearchByCategoryActivity_ViewBinding(FoodSearchByCategoryActivity target, View source) {
    this.target = target;

    // Fails at once with an exception naming the field when the layout has no such id or the
    // view's class does not match.
    target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
    target.back = Utils.findRequiredViewAsType(source, R.id.back, "field 'back'", ImageView.class);
    target.toolbarTitle = Utils.findRequiredViewAsType(source, R.id.toolbar_title, "field 'toolbarTitle'", TextView.class);
    target.toolRightTv = Utils.findRequiredViewAsType(source, R.id.tool_right_tv, "field 'toolRightTv'", TextView.class);
    target.toolBarImg = Utils.findRequiredViewAsType(source, R.id.tool_bar_img, "field 'toolBarImg'", ImageView.class);
    target.rcyFoodSideSearch = Utils.findRequiredViewAsType(source, R.id.rcy_food_side_search, "field 'rcyFoodSideSearch'", RecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    FoodSearchByCategoryActivity target = this.target;
    // Guards against a repeated unbind; only the first call clears anything.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing the back-reference before the fields ensures that a second call throws even though
    // the fields are already null.
    this.target = null;

    target.toolbar = null;
    target.back = null;
    target.toolbarTitle = null;
    target.toolRightTv = null;
    target.toolBarImg = null;
    target.rcyFoodSideSearch = null;
  }
}
