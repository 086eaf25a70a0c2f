/*
 * Binds Category items into item_lib_list rows, showing each name and an icon that is either
 * loaded from the item's icon string or taken from its local drawable resource.
 */
package com.lansaza.active.mvp.ui.lib;

import androidx.appcompat.widget.AppCompatImageView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.lansaza.active.R;
import com.lansaza.active.app.utils.ImageLoaderUtil;
import com.lansaza.active.bj.util.StringUtils;
import com.lansaza.active.mvp.model.entity.Category;

import java.util.List;

public class NutritionLibListAdapter extends BaseQuickAdapter<Category, BaseViewHolder> {


    /**
     * Rebound to the current row's image view on every convert call, so it refers to the right row
     * only during that call.
     */
    @BindView(R.id.iv_lib_food_logo)
    AppCompatImageView ivLibFoodLogo;

    public NutritionLibListAdapter(List<Category> data) {
        super(R.layout.item_lib_list, data);
    }


    @Override
    protected void convert(BaseViewHolder helper, Category item) {
        ButterKnife.bind(this, helper.itemView);
        helper.setText(R.id.tv_lib_food_name, item.getName());
        // A non-empty icon string is loaded with the local resource as the error image; an empty
        // one uses the resource directly.
        if (!StringUtils.isEmpty(item.getIcon())) {
            ImageLoaderUtil.loadImageWithError(helper.itemView.getContext(), item.getIcon(), ivLibFoodLogo, item.getIconResource());
        } else {
            helper.setImageResource(R.id.iv_lib_food_logo, item.getIconResource());
        }
    }
}
