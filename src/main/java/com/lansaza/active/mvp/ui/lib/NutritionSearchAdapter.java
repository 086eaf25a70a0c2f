/*
 * Renders each Food as a row of item_lib_search_list, setting only the name text of the food.
 */
package com.lansaza.active.mvp.ui.lib;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.lansaza.active.R;
import com.lansaza.active.mvp.model.entity.Food;

import java.util.List;

public class NutritionSearchAdapter extends BaseQuickAdapter<Food, BaseViewHolder> {
    public NutritionSearchAdapter(List<Food> data) {
        super(R.layout.item_lib_search_list, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, Food item) {

        helper.setText(R.id.tv_search_food_name, item.getName());

    }
}
