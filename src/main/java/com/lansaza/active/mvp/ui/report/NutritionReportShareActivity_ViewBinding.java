/*
 * ButterKnife binding for the activity: the constructor looks up the RecyclerView by id in the
 * given root, which is the window's decor view by default, and fails if the view is absent or of
 * another type. unbind clears the field and may run only once.
 */
package com.lansaza.active.mvp.ui.report;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.lansaza.active.R;

public class NutritionReportShareActivity_ViewBinding implements Unbinder {
  private NutritionReportShareActivity target;

  @UiThread
  public NutritionReportShareActivity_ViewBinding(NutritionReportShareActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public NutritionReportShareActivity_ViewBinding(NutritionReportShareActivity target, View source) {
    this.target = target;

    target.rcyFoodDetailShare = Utils.findRequiredViewAsType(source, R.id.rcy_food_detail_share, "field 'rcyFoodDetailShare'", RecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    NutritionReportShareActivity target = this.target;
    // A second unbind throws because the first one set target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.rcyFoodDetailShare = null;
  }
}
