/*
 * Lists ingredients with name and amount, where the amount text comes from
 * DecimalUtil.formatDouble1Sting. The whole row root is registered as a child-click target, so the
 * hosting screen handles taps through the adapter's item-child click listener.
 */
package com.lansaza.active.mvp.ui.adapter;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.lansaza.active.R;
import com.lansaza.active.app.utils.DecimalUtil;
import com.lansaza.active.mvp.model.entity.IngredientInfo;

import java.util.List;

public class FoodRniCustomAdapter extends BaseQuickAdapter<IngredientInfo, BaseViewHolder> {
    public FoodRniCustomAdapter(List<IngredientInfo> data) {
        super(R.layout.item_food_rni_custom_list, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, IngredientInfo item) {
        // Registering the root id lets the host's child-click listener receive taps anywhere on
        // the row.
        helper.addOnClickListener(R.id.root_rni_custom);
        helper.setText(R.id.tv_food_ingredient_name, item.getName());
        helper.setText(R.id.tv_food_ingredient_content, DecimalUtil.formatDouble1Sting(item.getCount()));
    }
}
