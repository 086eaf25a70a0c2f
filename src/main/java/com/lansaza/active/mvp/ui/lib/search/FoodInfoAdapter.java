/*
 * Fills one item_content row per FoodInfo with that item's name; BaseQuickAdapter owns the list
 * and the view holders.
 */
package com.lansaza.active.mvp.ui.lib.search;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.lansaza.active.R;
import com.lansaza.active.mvp.model.entity.FoodInfo;

import java.util.List;

/**
 * Food names of the server-paged list in NutritionSearchActivity, one row each.
 */
public class FoodInfoAdapter extends BaseQuickAdapter<FoodInfo, BaseViewHolder> {

    public FoodInfoAdapter(List<FoodInfo> data) {
        super(R.layout.item_content, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, FoodInfo item) {
        // Rows are reused, so each bind sets the text again; the name is the only field of the
        // item shown.
        helper.setText(R.id.tv_name, item.getName());
    }
}
