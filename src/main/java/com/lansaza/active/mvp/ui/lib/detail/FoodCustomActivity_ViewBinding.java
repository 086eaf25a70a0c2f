/*
 * Binds FoodCustomActivity's view fields to views looked up by resource id, and clears them again
 * on unbind. The constructor fills every field from one source view in a single pass. unbind()
 * nulls the same fields and drops the target, and it may run only once per binding.
 */
package com.lansaza.active.mvp.ui.lib.detail;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatEditText;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.Toolbar;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.lansaza.active.R;

public class FoodCustomActivity_ViewBinding implements Unbinder {
  private FoodCustomActivity target;

  public FoodCustomActivity_ViewBinding(FoodCustomActivity target) {
    // With no explicit root, the window's decor view is searched, so the activity's content view
    // must already be set when this constructor runs.
    this(target, target.getWindow().getDecorView());
  }

  /**
   * findRequiredViewAsType throws if an id is missing from source or its view has another type,
   * and the quoted field name appears in that error message.
   */
  public FoodCustomActivity_ViewBinding(FoodCustomActivity target, View source) {
    this.target = target;

    target.back = Utils.findRequiredViewAsType(source, R.id.back, "field 'back'", ImageView.class);
    target.toolbarTitle = Utils.findRequiredViewAsType(source, R.id.toolbar_title, "field 'toolbarTitle'", TextView.class);
    target.toolRightTv = Utils.findRequiredViewAsType(source, R.id.tool_right_tv, "field 'toolRightTv'", TextView.class);
    target.toolBarImg = Utils.findRequiredViewAsType(source, R.id.tool_bar_img, "field 'toolBarImg'", ImageView.class);
    target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
    target.tvCustomFoodDetailHead = Utils.findRequiredViewAsType(source, R.id.tv_custom_food_detail_head, "field 'tvCustomFoodDetailHead'", AppCompatTextView.class);
    target.tvCustomFoodDetailName = Utils.findRequiredViewAsType(source, R.id.tv_custom_food_detail_name, "field 'tvCustomFoodDetailName'", AppCompatTextView.class);
    target.tvCustomFoodQuantityName = Utils.findRequiredViewAsType(source, R.id.tv_custom_food_quantity_name, "field 'tvCustomFoodQuantityName'", AppCompatTextView.class);
    target.tvCustomFoodKcalName = Utils.findRequiredViewAsType(source, R.id.tv_custom_food_kcal_name, "field 'tvCustomFoodKcalName'", AppCompatTextView.class);
    target.tvOptionalInformation = Utils.findRequiredViewAsType(source, R.id.tv_optional_information, "field 'tvOptionalInformation'", AppCompatTextView.class);
    target.etCustomFoodNameCount = Utils.findRequiredViewAsType(source, R.id.et_custom_food_name_count, "field 'etCustomFoodNameCount'", AppCompatEditText.class);
    target.etCustomFoodQuantityCount = Utils.findRequiredViewAsType(source, R.id.et_custom_food_quantity_count, "field 'etCustomFoodQuantityCount'", AppCompatEditText.class);
    target.etCustomFoodKcalCount = Utils.findRequiredViewAsType(source, R.id.et_custom_food_kcal_count, "field 'etCustomFoodKcalCount'", AppCompatEditText.class);
    // The field named etCustomFoodSave is bound to btn_food_detail_save and typed as
    // AppCompatButton, so the view in the layout must be that type for the cast to pass.
    target.etCustomFoodSave = Utils.findRequiredViewAsType(source, R.id.btn_food_detail_save, "field 'etCustomFoodSave'", AppCompatButton.class);
  }

  @Override
  public void unbind() {
    FoodCustomActivity target = this.target;
    // A second unbind() call fails here because the first one already cleared target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // The target reference is dropped before the fields are cleared, so this binding no longer
    // holds the activity.
    this.target = null;

    // Each field set in the constructor is nulled here as well, so the activity keeps no view
    // references after unbind; a field added above must also be added here.
    target.back = null;
    target.toolbarTitle = null;
    target.toolRightTv = null;
    target.toolBarImg = null;
    target.toolbar = null;
    target.tvCustomFoodDetailHead = null;
    target.tvCustomFoodDetailName = null;
    target.tvCustomFoodQuantityName = null;
    target.tvCustomFoodKcalName = null;
    target.tvOptionalInformation = null;
    target.etCustomFoodNameCount = null;
    target.etCustomFoodQuantityCount = null;
    target.etCustomFoodKcalCount = null;
    target.etCustomFoodSave = null;
  }
}
