/*
 * RecyclerView adapter that draws each Food with the item_lib_list layout and shows the food's
 * name.
 */
package com.lansaza.active.mvp.ui.lib.fragment;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.lansaza.active.R;
import com.lansaza.active.mvp.model.entity.Food;

import java.util.List;

public class NutritionLibCustomizeListAdapter extends BaseQuickAdapter<Food, BaseViewHolder> {

  public NutritionLibCustomizeListAdapter(List<Food> data) {
    super(R.layout.item_lib_list, data);
  }

  @Override
  protected void convert(BaseViewHolder baseViewHolder, Food food) {
    baseViewHolder.setText(R.id.tv_lib_food_name, food.getName());
    // Every row gets the same customize icon, whatever the food's own data.
    baseViewHolder.setImageResource(R.id.iv_lib_food_logo, R.drawable.icon_customize);

  }

}
