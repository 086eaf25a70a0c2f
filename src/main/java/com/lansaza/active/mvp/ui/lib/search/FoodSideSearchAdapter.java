/*
 * Binds ICLocalFood rows into the item_content layout, showing one name per row. The category
 * screen uses it when the language is en, zh_hans or zh_hant.
 */
package com.lansaza.active.mvp.ui.lib.search;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.lansaza.active.R;
import com.lansaza.active.mvp.model.entity.ICLocalFood;

import java.util.List;

/**
 * 侧滑搜索的食物列表适配器
 */
public class FoodSideSearchAdapter extends BaseQuickAdapter<ICLocalFood, BaseViewHolder> {

    public FoodSideSearchAdapter(List<ICLocalFood> foodDetailList) {
        super(R.layout.item_content, foodDetailList);
    }

    @Override
    protected void convert(BaseViewHolder helper, ICLocalFood item) {
        // Only the name is shown, and it goes into tv_name of the row layout.
        helper.setText(R.id.tv_name, item.getName());
    }
}
