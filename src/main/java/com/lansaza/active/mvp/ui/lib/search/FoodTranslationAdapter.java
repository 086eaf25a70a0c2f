/*
 * Binds FoodTranslation rows into the same item_content layout as FoodSideSearchAdapter. The
 * category screen uses it for languages that need translated names.
 */
package com.lansaza.active.mvp.ui.lib.search;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.lansaza.active.R;
import com.lansaza.active.mvp.model.entity.FoodTranslation;

import java.util.List;

/**
 * 显示食物翻译名称的列表适配器
 */
public class FoodTranslationAdapter extends BaseQuickAdapter<FoodTranslation, BaseViewHolder> {

    public FoodTranslationAdapter(List<FoodTranslation> foodDetailList) {
        super(R.layout.item_content, foodDetailList);
    }

    @Override
    protected void convert(BaseViewHolder helper, FoodTranslation item) {
        // The translated name fills tv_name, while the food_id stays unused until a row is
        // clicked.
        helper.setText(R.id.tv_name, item.getName());
    }
}
