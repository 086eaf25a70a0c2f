/*
 * Binds each CommonlyUsed food to an item_lib_list cell, showing its name and a logo chosen from
 * its category id (cid). The logo is picked in a fixed order. First comes the Category found by
 * cid, using its icon URL with the category's resource as the error image, or that resource alone.
 * If no Category is found, a picture table keyed by cid is used. Last, a fixed icon is applied
 * when cid is "0".
 */
package com.lansaza.active.mvp.ui.lib.fragment;

import android.widget.ImageView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.lansaza.active.R;
import com.lansaza.active.app.utils.ImageLoaderUtil;
import com.lansaza.active.bj.util.StringUtils;
import com.lansaza.active.mvp.model.entity.Category;
import com.lansaza.active.mvp.model.entity.CommonlyUsed;
import com.lansaza.active.util.ICFoodManger;

import java.util.List;

/**
 * ================================================
 * 常用食物列表adapter
 * ================================================
 */
public class NutritionLibCommUseListAdapter extends BaseQuickAdapter<CommonlyUsed, BaseViewHolder> {

    public NutritionLibCommUseListAdapter(List<CommonlyUsed> data) {
        super(R.layout.item_lib_list, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, CommonlyUsed item) {
        helper.setText(R.id.tv_lib_food_name, item.getName());
        // When cid is empty, no image call is made, so the logo view keeps whatever it showed
        // before.
        if (!StringUtils.isEmpty(item.getCid())){
            Category category = ICFoodManger.getCategoryByCidList(item.getCid());
            if (category != null) {
                if (!StringUtils.isEmpty(category.getIcon())) {
                    ImageLoaderUtil.loadImageWithError(helper.itemView.getContext(), category.getIcon(),
                            (ImageView) helper.getView(R.id.iv_lib_food_logo), category.getIconResource());
                } else {
                    helper.setImageResource(R.id.iv_lib_food_logo, category.getIconResource());
                }
            } else {
                //读取分类失败 按 cid 查表取图
                int pic = ICFoodManger.getMapFoodCategoryPicResourceByCid(item.getCid());
                // A result of 0 means the table has no picture for this cid, and the image is left
                // unset.
                if (pic != 0) {
                    ImageLoaderUtil.loadImageWithError(helper.itemView.getContext(),pic,
                            (ImageView) helper.getView(R.id.iv_lib_food_logo), pic);
                }
            }
            // Checked after the lookups, so a cid of "0" always ends with icon_customize,
            // replacing any image set above.
            if ("0".equals(item.getCid())) {
                helper.setImageResource(R.id.iv_lib_food_logo, R.drawable.icon_customize);
            }
        }

    }
}
