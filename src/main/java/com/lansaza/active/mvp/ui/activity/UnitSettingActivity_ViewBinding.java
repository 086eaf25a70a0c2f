/*
 * Binds UnitSettingActivity's view fields and click handlers for ButterKnife. The one-argument
 * constructor searches the activity's decor view. The two-argument constructor looks up each
 * required view by id and casts it; for the seven unit options it also keeps the view and attaches
 * a DebouncingOnClickListener that forwards to onViewClicked. unbind clears the activity's fields
 * and these listeners, and it works only once, because a second call finds target null and throws
 * IllegalStateException.
 */
package com.lansaza.active.mvp.ui.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.Toolbar;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.lansaza.active.R;

public class UnitSettingActivity_ViewBinding implements Unbinder {
  private UnitSettingActivity target;

  /**
   * Each ClickedView field keeps its option view so unbind can detach the listener from that same
   * view.
   */
  private View unitGClickedView;

  private View unitMlClickedView;

  private View unitLbClickedView;

  private View unitOzClickedView;

  private View unitMlMilkClickedView;

  private View unitOldOzClickedView;

  private View unitFlozMilkClickedView;

  public UnitSettingActivity_ViewBinding(UnitSettingActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public UnitSettingActivity_ViewBinding(final UnitSettingActivity target, View source) {
    this.target = target;

    View view;
    target.back = Utils.findRequiredViewAsType(source, R.id.back, "field 'back'", ImageView.class);
    target.toolBarImg = Utils.findRequiredViewAsType(source, R.id.tool_bar_img, "field 'toolBarImg'", ImageView.class);
    // findRequiredView fails when the id is absent from the layout; the text names the field and
    // method for that error.
    view = Utils.findRequiredView(source, R.id.unit_g, "field 'unitG' and method 'onViewClicked'");
    target.unitG = Utils.castView(view, R.id.unit_g, "field 'unitG'", AppCompatTextView.class);
    unitGClickedView = view;
    // DebouncingOnClickListener drops clicks that follow in quick succession, so rapid taps reach
    // onViewClicked once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.measureUnit = Utils.findRequiredViewAsType(source, R.id.measure_unit, "field 'measureUnit'", AppCompatTextView.class);
    view = Utils.findRequiredView(source, R.id.unit_ml, "field 'unitML' and method 'onViewClicked'");
    target.unitML = Utils.castView(view, R.id.unit_ml, "field 'unitML'", AppCompatTextView.class);
    unitMlClickedView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.unit_lb, "field 'unitLb' and method 'onViewClicked'");
    target.unitLb = Utils.castView(view, R.id.unit_lb, "field 'unitLb'", AppCompatTextView.class);
    unitLbClickedView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.unit_oz, "field 'unitOz' and method 'onViewClicked'");
    target.unitOz = Utils.castView(view, R.id.unit_oz, "field 'unitOz'", AppCompatTextView.class);
    unitOzClickedView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.unit_ml_milk, "field 'unitMlMilk' and method 'onViewClicked'");
    target.unitMlMilk = Utils.castView(view, R.id.unit_ml_milk, "field 'unitMlMilk'", AppCompatTextView.class);
    unitMlMilkClickedView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.unit_old_oz, "field 'unitOldOz' and method 'onViewClicked'");
    target.unitOldOz = Utils.castView(view, R.id.unit_old_oz, "field 'unitOldOz'", AppCompatTextView.class);
    unitOldOzClickedView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.unit_floz_milk, "field 'unitFlozMilk' and method 'onViewClicked'");
    target.unitFlozMilk = Utils.castView(view, R.id.unit_floz_milk, "field 'unitFlozMilk'", AppCompatTextView.class);
    unitFlozMilkClickedView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.toolbarTitle = Utils.findRequiredViewAsType(source, R.id.toolbar_title, "field 'toolbarTitle'", TextView.class);
    target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
  }

  @Override
  public void unbind() {
    // Copying target to a local and nulling the field first is what makes the check a guard
    // against a second unbind.
    UnitSettingActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.back = null;
    target.toolBarImg = null;
    target.unitG = null;
    target.measureUnit = null;
    target.unitML = null;
    target.unitLb = null;
    target.unitOz = null;
    target.unitMlMilk = null;
    target.unitOldOz = null;
    target.unitFlozMilk = null;
    target.toolbarTitle = null;
    target.toolbar = null;
    // Listeners are removed through the stored views because the matching target fields were just
    // set to null.
    unitGClickedView.setOnClickListener(null);
    unitGClickedView = null;
    unitMlClickedView.setOnClickListener(null);
    unitMlClickedView = null;
    unitLbClickedView.setOnClickListener(null);
    unitLbClickedView = null;
    unitOzClickedView.setOnClickListener(null);
    unitOzClickedView = null;
    unitMlMilkClickedView.setOnClickListener(null);
    unitMlMilkClickedView = null;
    unitOldOzClickedView.setOnClickListener(null);
    unitOldOzClickedView = null;
    unitFlozMilkClickedView.setOnClickListener(null);
    unitFlozMilkClickedView = null;
  }
}
