/*
 * Butter Knife binder for FoodSearchActivity. The constructor finds each required view under the
 * root, writes it into the matching activity field, and wires clicks on the custom-food text view
 * to onViewClicked. unbind reverses this: it nulls every bound field, detaches that click
 * listener, and throws if called a second time. A missing view, or one of the wrong type, fails
 * during binding with the quoted field name in the message.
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

public class FoodSearchActivity_ViewBinding implements Unbinder {
  private FoodSearchActivity target;

  /**
   * Kept so that unbind can remove the click listener attached below.
   */
  private View goToCustomFoodView;

  /**
   * For an activity the root is the window's decor view, so the content view must be set before
   * binding.
   */
  public FoodSearchActivity_ViewBinding(FoodSearchActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public FoodSearchActivity_ViewBinding(final FoodSearchActivity target, View source) {
    this.target = target;

    View view;
    target.back = Utils.findRequiredViewAsType(source, R.id.back, "field 'back'", ImageView.class);
    target.toolbarTitle = Utils.findRequiredViewAsType(source, R.id.toolbar_title, "field 'toolbarTitle'", TextView.class);
    target.toolRightTv = Utils.findRequiredViewAsType(source, R.id.tool_right_tv, "field 'toolRightTv'", TextView.class);
    target.toolBarImg = Utils.findRequiredViewAsType(source, R.id.tool_bar_img, "field 'toolBarImg'", ImageView.class);
    target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
    target.libSearchBar = Utils.findRequiredViewAsType(source, R.id.lib_searchBar, "field 'libSearchBar'", AppCompatEditText.class);
    target.ivSearchBarSearch = Utils.findRequiredViewAsType(source, R.id.iv_search_bar_search, "field 'ivSearchBarSearch'", AppCompatImageView.class);
    target.ivSearchBarClear = Utils.findRequiredViewAsType(source, R.id.iv_search_bar_clear, "field 'ivSearchBarClear'", AppCompatImageView.class);
    target.rcySearch = Utils.findRequiredViewAsType(source, R.id.rcy_search, "field 'rcySearch'", RecyclerView.class);
    // Bound as a plain View because no narrower type is needed.
    target.rcySearchEmptyView = Utils.findRequiredView(source, R.id.rcy_search_empty_view, "field 'rcySearchEmptyView'");
    target.tvNotFindFood = Utils.findRequiredViewAsType(source, R.id.tv_not_find_food, "field 'tvNotFindFood'", AppCompatTextView.class);
    // Found once and used for both the field and the click listener, so a failure message names
    // both.
    view = Utils.findRequiredView(source, R.id.tv_go_to_custom_food, "field 'tvGoToCustomFood' and method 'onViewClicked'");
    target.tvGoToCustomFood = Utils.castView(view, R.id.tv_go_to_custom_food, "field 'tvGoToCustomFood'", AppCompatTextView.class);
    goToCustomFoodView = view;
    // The debouncing listener filters rapid repeat taps before they reach onViewClicked.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
  }

  @Override
  public void unbind() {
    FoodSearchActivity target = this.target;
    // Clearing target first makes a second unbind throw instead of nulling the fields twice.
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
    target.rcySearch = null;
    target.rcySearchEmptyView = null;
    target.tvNotFindFood = null;
    target.tvGoToCustomFood = null;

    // Removing the listener drops the view's reference to the activity held by the anonymous
    // listener.
    goToCustomFoodView.setOnClickListener(null);
    goToCustomFoodView = null;
  }
}
