/*
 * Binds seven views of NutritionAnalysisReportActivity, among them the report list and the time
 * label, to its fields by id, and releases them in unbind. Construction must happen after the
 * layout is set, and unbind is allowed once.
 */
package com.lansaza.active.mvp.ui.report;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.lansaza.active.R;

public class NutritionAnalysisReportActivity_ViewBinding implements Unbinder {
  private NutritionAnalysisReportActivity target;

  @UiThread
  public NutritionAnalysisReportActivity_ViewBinding(NutritionAnalysisReportActivity target) {
    // Uses the whole window as the search root, so the ids may sit anywhere in the activity's view
    // tree.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public NutritionAnalysisReportActivity_ViewBinding(NutritionAnalysisReportActivity target, View source) {
    this.target = target;

    target.back = Utils.findRequiredViewAsType(source, R.id.back, "field 'back'", ImageView.class);
    target.toolbarTitle = Utils.findRequiredViewAsType(source, R.id.toolbar_title, "field 'toolbarTitle'", TextView.class);
    target.toolBarImg = Utils.findRequiredViewAsType(source, R.id.tool_bar_img, "field 'toolBarImg'", ImageView.class);
    // The class is the AppCompat Toolbar, so the layout must use that widget and not the framework
    // Toolbar, or the type check fails.
    target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", androidx.appcompat.widget.Toolbar.class);
    target.rcyNutritionReport = Utils.findRequiredViewAsType(source, R.id.rcy_nutrition_report, "field 'rcyNutritionReport'", RecyclerView.class);
    // The time label is checked as AppCompatTextView. A plain TextView in the layout would fail
    // this type check, unless AppCompat replaced it while inflating.
    target.tvNutritionReportTime = Utils.findRequiredViewAsType(source, R.id.tv_nutrition_report_time, "field 'tvNutritionReportTime'", AppCompatTextView.class);
    target.toolRightTv = Utils.findRequiredViewAsType(source, R.id.tool_right_tv, "field 'toolRightTv'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    NutritionAnalysisReportActivity target = this.target;
    // Throws when unbind has already run for this binding.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Dropping the activity reference here lets the activity be collected even if this binding
    // object is kept.
    this.target = null;

    target.back = null;
    target.toolbarTitle = null;
    target.toolBarImg = null;
    target.toolbar = null;
    target.rcyNutritionReport = null;
    target.tvNutritionReportTime = null;
    target.toolRightTv = null;
  }
}
