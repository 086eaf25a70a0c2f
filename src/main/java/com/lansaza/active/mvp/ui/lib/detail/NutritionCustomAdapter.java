/*
 * Lists the ingredient entries of a custom food using two layouts chosen by each item's type. Type
 * 33 is a section head that shows a name, and type 34 is a row that shows a name and a count.
 */
package com.lansaza.active.mvp.ui.lib.detail;

import com.chad.library.adapter.base.BaseMultiItemQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.lansaza.active.R;
import com.lansaza.active.mvp.model.entity.IngredientInfo;

import java.util.List;

public class NutritionCustomAdapter extends BaseMultiItemQuickAdapter<IngredientInfo, BaseViewHolder> {
    public NutritionCustomAdapter(List<IngredientInfo> data) {
        super(data);
        addItemType(33, R.layout.item_custom_food_detail_head);
        addItemType(34, R.layout.item_custom_food_detail_common);

    }

    @Override
    protected void convert(BaseViewHolder helper, IngredientInfo item) {
        int itemViewType = helper.getItemViewType();
        switch (itemViewType) {
            case 33:
                helper.setText(R.id.tv_custom_food_detail_head, item.getName());
                break;
            case 34:
                helper.setText(R.id.tv_custom_food_detail_name, item.getName());
                // The count becomes text by string concatenation, so it is shown unformatted.
                helper.setText(R.id.et_custom_food_detail_count, item.getCount()+"");
                int count = getItemCount()-1;
                // Layout position 3 and the last position get the shape_mine_half_bt_corner_bg
                // drawable, and every other row gets white. With 10 positions, rows 3 and 9 get
                // the shape. getItemCount also counts any header or footer.
                if (helper.getLayoutPosition()==3||helper.getLayoutPosition()==count){
                    helper.setBackgroundRes(R.id.clt_food_custom_item,R.drawable.shape_mine_half_bt_corner_bg);
                }else {
                    helper.setBackgroundRes(R.id.clt_food_custom_item,R.color.white);
                }
                break;
        }
    }
}
