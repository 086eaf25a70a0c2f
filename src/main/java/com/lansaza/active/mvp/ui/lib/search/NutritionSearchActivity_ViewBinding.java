/*
 * Connects the activity's annotated view fields to views found by id and wires the custom-food
 * link's click to onViewClicked. The constructor looks up every view under a root, by default the
 * window's decor view, and assigns it to the matching field; unbind later clears those fields and
 * the click listener so the activity no longer holds the views.
 */
package com.lansaza.active.mvp.ui.lib.search;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatEditText;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.lansaza.active.R;

public class NutritionSearchActivity_ViewBinding implements Unbinder {
  private NutritionSearchActivity target;

  private View tvGoToCustomFoodView;

  public NutritionSearchActivity_ViewBinding(NutritionSearchActivity target) {
    // Using the decor view as the root means the activity's content must already be set, or the
    // required lookups fail.
    this(target, target.getWindow().getDecorView());
  }

  public NutritionSearchActivity_ViewBinding(final NutritionSearchActivity target, View source) {
    this.target = target;

    View view;
    // Each lookup is required, so a layout missing any of these ids fails here with an exception
    // naming the field, rather than later with a null field.
    target.back = Utils.findRequiredViewAsType(source, R.id.back, "field 'back'", ImageView.class);
    target.toolbarTitle = Utils.findRequiredViewAsType(source, R.id.toolbar_title, "field 'toolbarTitle'", TextView.class);
    target.toolRightTv = Utils.findRequiredViewAsType(source, R.id.tool_right_tv, "field 'toolRightTv'", TextView.class);
    target.toolBarImg = Utils.findRequiredViewAsType(source, R.id.tool_bar_img, "field 'toolBarImg'", ImageView.class);
    target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
    target.libSearchBar = Utils.findRequiredViewAsType(source, R.id.lib_searchBar, "field 'libSearchBar'", AppCompatEditText.class);
    target.ivSearchBarSearch = Utils.findRequiredViewAsType(source, R.id.iv_search_bar_search, "field 'ivSearchBarSearch'", AppCompatImageView.class);
    target.ivSearchBarClear = Utils.findRequiredViewAsType(source, R.id.iv_search_bar_clear, "field 'ivSearchBarClear'", AppCompatImageView.class);
    target.rcyFoodSideSearch = Utils.findRequiredViewAsType(source, R.id.rcy_food_side_search, "field 'rcyFoodSideSearch'", RecyclerView.class);
    target.rcyFoodTopSearch = Utils.findRequiredViewAsType(source, R.id.rcy_food_top_search, "field 'rcyFoodTopSearch'", RecyclerView.class);
    target.tvToast = Utils.findRequiredViewAsType(source, R.id.tv_toast, "field 'tvToast'", AppCompatTextView.class);
    target.rcySearchEmptyView = Utils.findRequiredView(source, R.id.rcy_search_empty_view, "field 'rcySearchEmptyView'");
    target.tvNotFindFood = Utils.findRequiredViewAsType(source, R.id.tv_not_find_food, "field 'tvNotFindFood'", AppCompatTextView.class);
    // The custom-food view is kept in its own field so unbind can remove the click listener that
    // is set on it below.
    view = Utils.findRequiredView(source, R.id.tv_go_to_custom_food, "field 'tvGoToCustomFood' and method 'onViewClicked'");
    target.tvGoToCustomFood = Utils.castView(view, R.id.tv_go_to_custom_food, "field 'tvGoToCustomFood'", AppCompatTextView.class);
    tvGoToCustomFoodView = view;
    // The debouncing listener drops rapid repeat clicks, so several quick taps start the
    // custom-food screen only once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  public void unbind() {
    NutritionSearchActivity target = this.target;
    // Unbinding is allowed only once; a second call finds target already null and throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.back = null;
    target.toolbarTitle = null;
    target.toolRightTv = null;
    target.toolBarImg = null;
    target.toolbar = null;
    target.libSearchBar = null;
    target.ivSearchBarSearch = null;
    target.ivSearchBarClear = null;
    target.rcyFoodSideSearch = null;
    target.rcyFoodTopSearch = null;
    target.tvToast = null;
    target.rcySearchEmptyView = null;
    target.tvNotFindFood = null;
    target.tvGoToCustomFood = null;

    tvGoToCustomFoodView.setOnClickListener(null);
    tvGoToCustomFoodView = null;
  }
}
