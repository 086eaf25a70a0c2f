/*
 * Renders each ingredient as an item_food_detail_list row showing its name and its count formatted
 * through DecimalUtil; FoodDetailActivity adds a header view above these rows.
 */
package com.lansaza.active.mvp.ui.lib.detail;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.lansaza.active.R;
import com.lansaza.active.app.utils.DecimalUtil;
import com.lansaza.active.mvp.model.entity.IngredientInfo;

import java.util.List;

public class FoodDetailAdapter extends BaseQuickAdapter<IngredientInfo, BaseViewHolder> {
    public FoodDetailAdapter(List<IngredientInfo> data) {
        super(R.layout.item_food_detail_list,data);
    }

    @Override
    protected void convert(BaseViewHolder helper, IngredientInfo item) {
        helper.setText(R.id.tv_food_ingredient_name,item.getName());
        // The count passes through DecimalUtil here, while NutritionCustomAdapter prints its count
        // as a raw string.
        helper.setText(R.id.tv_food_ingredient_content, DecimalUtil.formatDouble1Sting(item.getCount()));
    }
}
