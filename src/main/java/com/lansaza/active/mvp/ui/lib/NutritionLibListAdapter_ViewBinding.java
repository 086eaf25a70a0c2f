/*
 * Finds the required logo image view in the given view and assigns it to the adapter's
 * ivLibFoodLogo field; unbind clears that field again.
 */
package com.lansaza.active.mvp.ui.lib;

import android.view.View;

import androidx.appcompat.widget.AppCompatImageView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.lansaza.active.R;

public class NutritionLibListAdapter_ViewBinding implements Unbinder {
  private NutritionLibListAdapter target;

  public NutritionLibListAdapter_ViewBinding(NutritionLibListAdapter target, View source) {
    this.target = target;

    target.ivLibFoodLogo = Utils.findRequiredViewAsType(source, R.id.iv_lib_food_logo, "field 'ivLibFoodLogo'", AppCompatImageView.class);
  }

  @Override
  public void unbind() {
    NutritionLibListAdapter target = this.target;
    // A second unbind throws, because the first call has already nulled the target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ivLibFoodLogo = null;
  }
}
