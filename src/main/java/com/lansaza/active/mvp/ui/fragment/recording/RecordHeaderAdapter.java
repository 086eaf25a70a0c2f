/*
 * Binds a nutrition report list of IngredientInfo rows, each drawn with one of four layouts picked
 * by its item type. The constructor maps types 35, 36, 37 and 34 to the head, bar, second-header
 * and ingredient layouts. convert then fills the views of types 36, 34 and 35 from each row's
 * name, count, recommended amount and status. Type 37 has no case, so its layout keeps whatever
 * its XML defines.
 */
package com.lansaza.active.mvp.ui.fragment.recording;

import android.content.res.ColorStateList;
import android.widget.ProgressBar;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.core.content.ContextCompat;

import com.chad.library.adapter.base.BaseMultiItemQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.lansaza.active.R;
import com.lansaza.active.app.utils.DecimalUtil;
import com.lansaza.active.app.utils.ViewUtil;
import com.lansaza.active.mvp.model.entity.IngredientInfo;

import java.util.List;

public class RecordHeaderAdapter extends BaseMultiItemQuickAdapter<IngredientInfo, BaseViewHolder> {

    public RecordHeaderAdapter(List<IngredientInfo> data) {
        super(data);
        addItemType(35, R.layout.item_food_report_head);
        addItemType(36, R.layout.item_food_report_bar);
        addItemType(37, R.layout.item_food_report_second_header);
        addItemType(34, R.layout.item_food_report_ingredient);
    }

    @Override
    protected void convert(BaseViewHolder helper, IngredientInfo item) {
        switch (helper.getItemViewType()) {
            case 36:
                helper.setText(R.id.food_detail_bar_name, item.getName());
                helper.setText(R.id.food_detail_bar_count, DecimalUtil.formatDouble1Sting(item.getCount()));
                // The percentage divides the count by the recommended amount, both passed through
                // formatDouble1 first, and scales by 100, so count 50 against 200 gives 25 before
                // formatting and the "%" suffix.
                helper.setText(R.id.food_detail_bar_progress, DecimalUtil.formatDouble1Sting(100 * (DecimalUtil.formatDouble1(item.getCount()) / DecimalUtil.formatDouble1(item.getRecommended()))) + "%");
                ProgressBar progressBar = helper.getView(R.id.home_progressbar);
                progressBar.setProgressTintList(ColorStateList.valueOf(ViewUtil.getThemeColor()));
                progressBar.setSecondaryProgressTintList(ColorStateList.valueOf(ViewUtil.getAThemeColor()));
                // The bar takes the unrounded ratio, truncated to an int, so count 75 against 200
                // gives 37.5 and a progress of 37.
                progressBar.setProgress((int) (item.getCount() / item.getRecommended() * 100));
                // Above 100 percent the text turns red; the next check compares the formatted text
                // with "100", so it matches only when the formatter yields exactly that string.
                if (DecimalUtil.formatDouble1((item.getCount() / item.getRecommended()) * 100) > 100) {
                    helper.setTextColor(R.id.food_detail_bar_progress, 0xFFFF0000);
                } else if (DecimalUtil.formatDouble1Sting(100 * (DecimalUtil.formatDouble1(item.getCount()) / DecimalUtil.formatDouble1(item.getRecommended()))).equals("100")) {
                    helper.setTextColor(R.id.food_detail_bar_progress, ViewUtil.getThemeColor());
                } else {
                    helper.setTextColor(R.id.food_detail_bar_progress, mContext.getResources().getColor(R.color.black));
                }
                // getLayoutPosition counts every row, headers included, so only the row at adapter
                // position 5 gets the drawable background and every other bar row gets plain
                // white.
                if (helper.getLayoutPosition() == 5) {
                    helper.setBackgroundRes(R.id.root_food_detail_bar, R.drawable.shape_mine_half_bt_corner_bg);
                } else {
                    helper.setBackgroundColor(R.id.root_food_detail_bar, ContextCompat.getColor(helper.itemView.getContext(), R.color.white));
                }
                break;
            case 34:
                helper.setText(R.id.food_report_item_name, item.getName());
                helper.setText(R.id.food_report_item_contain, item.getCount() + "");
                AppCompatImageView aciv = helper.itemView.findViewById(R.id.food_report_item_status);
                // Status 1 shows the low icon and 2 the high icon; any other value, 0 included,
                // falls back to the standard icon.
                if (item.getStatus() == 1) {
                    aciv.setImageResource(R.drawable.bar_status_low);
                } else if (item.getStatus() == 2) {
                    aciv.setImageResource(R.drawable.bar_status_high);
                } else {
                    aciv.setImageResource(R.drawable.bar_status_standard);
                }
                break;
            case 35:

                AppCompatTextView titleContain = helper.itemView.findViewById(R.id.title_nutrition_current);
                AppCompatTextView titleRecommend = helper.getView(R.id.title_nutrition_recommend);

                ViewUtil.setDrawableColor(titleContain, 0);
                ViewUtil.setDrawableGreyColor(titleRecommend, 0);

                helper.setText(R.id.title_nutrition_current, ViewUtil.getTransText("key_same_day", helper.itemView.getContext(), R.string.key_same_day));
                helper.setText(R.id.title_nutrition_recommend, ViewUtil.getTransText("key_recommend", helper.itemView.getContext(), R.string.key_recommend));
                helper.setText(R.id.title_nutrition_contain, ViewUtil.getTransText("key_nutrient_content", helper.itemView.getContext(), R.string.key_nutrient_content));
                break;
        }
    }
}
