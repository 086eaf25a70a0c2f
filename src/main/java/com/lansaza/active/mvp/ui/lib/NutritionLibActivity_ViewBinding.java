/*
 * Fills NutritionLibActivity's toolbar views, tab strip, pager and search text, and routes taps on
 * the search container to onViewClicked. The search container is not a field of the activity, so
 * this class keeps it in order for unbind to remove the listener.
 */
package com.lansaza.active.mvp.ui.lib;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.Toolbar;
import androidx.viewpager.widget.ViewPager;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.google.android.material.tabs.TabLayout;
import com.lansaza.active.R;

public class NutritionLibActivity_ViewBinding implements Unbinder {
  private NutritionLibActivity target;

  private View viewContainerSearchLayout;

  @UiThread
  public NutritionLibActivity_ViewBinding(NutritionLibActivity target) {
    // With no root given, every lookup below runs against the window's decor view, which needs the
    // content view to be in place first.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public NutritionLibActivity_ViewBinding(final NutritionLibActivity target, View source) {
    this.target = target;

    View view;
    target.back = Utils.findRequiredViewAsType(source, R.id.back, "field 'back'", ImageView.class);
    target.toolbarTitle = Utils.findRequiredViewAsType(source, R.id.toolbar_title, "field 'toolbarTitle'", TextView.class);
    target.toolRightTv = Utils.findRequiredViewAsType(source, R.id.tool_right_tv, "field 'toolRightTv'", TextView.class);
    target.toolBarImg = Utils.findRequiredViewAsType(source, R.id.tool_bar_img, "field 'toolBarImg'", ImageView.class);
    target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
    // The tab strip and the pager are only bound here; linking them is left to the activity.
    target.lbTab = Utils.findRequiredViewAsType(source, R.id.lb_tab, "field 'lbTab'", TabLayout.class);
    target.viewPager = Utils.findRequiredViewAsType(source, R.id.viewPager, "field 'viewPager'", ViewPager.class);
    target.libSearchBar = Utils.findRequiredViewAsType(source, R.id.lib_searchBar, "field 'libSearchBar'", AppCompatTextView.class);
    // Only a listener is wanted here, so the view is found but never cast or stored on the
    // activity.
    view = Utils.findRequiredView(source, R.id.container_search_layout, "method 'onViewClicked'");
    viewContainerSearchLayout = view;
    // Debouncing drops a tap that comes too soon after the last one, so a quick double tap does
    // not run onViewClicked twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    NutritionLibActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.back = null;
    target.toolbarTitle = null;
    target.toolRightTv = null;
    target.toolBarImg = null;
    target.toolbar = null;
    target.lbTab = null;
    target.viewPager = null;
    target.libSearchBar = null;

    // Runs after the fields are nulled; detaching the listener drops its reference to the
    // activity.
    viewContainerSearchLayout.setOnClickListener(null);
    viewContainerSearchLayout = null;
  }
}
