/*
 * Multi-type RecyclerView adapter over IngredientInfo rows. The constructor maps each of four
 * view-type ids to a layout, and convert switches on the holder's view type to bind that row. The
 * two header types only fill translated label strings. Bar rows show the amount, a percentage of
 * the recommended value and a progress bar. Ingredient rows show "amount/recommended" and a low,
 * standard or high status icon.
 */
package com.lansaza.active.mvp.ui.report;

import android.content.res.ColorStateList;
import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.core.content.ContextCompat;

import com.chad.library.adapter.base.BaseMultiItemQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.lansaza.active.R;
import com.lansaza.active.app.utils.DecimalUtil;
import com.lansaza.active.app.utils.ViewUtil;
import com.lansaza.active.mvp.model.entity.IngredientInfo;

import java.util.List;

public class NutritionReportAdapter extends BaseMultiItemQuickAdapter<IngredientInfo, BaseViewHolder> {

    /**
     * These ids must match the view types that the activity and FoodUitls set on each
     * IngredientInfo, and each one needs a matching addItemType call in the constructor.
     */
    public static final int TYPE_FOOD_REPORT_BAR = 36;
    public static final int TYPE_FOOD_REPORT_HEADER = 35;
    public static final int TYPE_FOOD_REPORT_SECOND_HEADER = 37;
    public static final int TYPE_FOOD_REPORT_HEADER_ITEM = 34;


    public NutritionReportAdapter(List<IngredientInfo> data) {
        super(data);
        addItemType(TYPE_FOOD_REPORT_HEADER, R.layout.item_food_report_head);
        addItemType(TYPE_FOOD_REPORT_BAR, R.layout.item_food_report_bar);
        addItemType(TYPE_FOOD_REPORT_SECOND_HEADER, R.layout.item_food_report_second_header);
        addItemType(TYPE_FOOD_REPORT_HEADER_ITEM, R.layout.item_food_report_ingredient);
    }

    @Override
    protected void convert(BaseViewHolder helper, IngredientInfo item) {
        switch (helper.getItemViewType()) {
            case TYPE_FOOD_REPORT_HEADER:
                helper.setText(R.id.tv_nutrition_report_time, item.getTime());
                TextView title_nutrition_current = helper.getView(R.id.title_nutrition_current);
                ViewUtil.setDrawableColor(title_nutrition_current, 0);
                helper.setText(R.id.title_nutrition_contain, ViewUtil.getTransText("key_nutrient_content", helper.itemView.getContext(), R.string.key_nutrient_content));
                helper.setText(R.id.title_nutrition_current, ViewUtil.getTransText("key_same_day", helper.itemView.getContext(), R.string.key_same_day));
                helper.setText(R.id.title_nutrition_recommend, ViewUtil.getTransText("key_recommend", helper.itemView.getContext(), R.string.key_recommend));
                break;
            case TYPE_FOOD_REPORT_BAR:
                ProgressBar progressBar;
                // The percentage is taken as count divided by recommended times 100. For example,
                // a count of 50 against a recommended 200 gives 25.
                helper.setText(R.id.food_detail_bar_name, item.getName());
                helper.setText(R.id.food_detail_bar_count, DecimalUtil.formatDouble1Sting(item.getCount()));
                // For the text, count and recommended are each rounded to one decimal before
                // dividing, while the colour check rounds the final ratio instead, so the two can
                // differ slightly near a boundary.
                helper.setText(R.id.food_detail_bar_progress, DecimalUtil.formatDouble1Sting(DecimalUtil.formatDouble1(item.getCount()) / DecimalUtil.formatDouble1(item.getRecommended()) * 100) + "%");
                // Above 100 percent shows red, exactly 100.0 after rounding shows the theme
                // colour, and anything lower shows black. For example, 110 against 100 gives
                // 110.0, which is red.
                if (DecimalUtil.formatDouble1(item.getCount() / item.getRecommended() * 100) > 100.0) {
                    helper.setTextColor(R.id.food_detail_bar_progress, Color.RED);
                } else if (DecimalUtil.formatDouble1(item.getCount() / item.getRecommended() * 100) == 100.0){
                    helper.setTextColor(R.id.food_detail_bar_progress, ViewUtil.getThemeColor());
                } else {
                    helper.setTextColor(R.id.food_detail_bar_progress, mContext.getResources().getColor(R.color.black));
                }
                progressBar = helper.getView(R.id.home_progressbar);
                progressBar.setProgressTintList(ColorStateList.valueOf(ViewUtil.getThemeColor()));
                progressBar.setSecondaryProgressTintList(ColorStateList.valueOf(ViewUtil.getAThemeColor()));
                // The cast truncates the value, so 66.7 percent becomes a progress of 66.
                progressBar.setProgress((int) (item.getCount() / item.getRecommended() * 100));
                // Only the row at layout position 5 gets the rounded bottom background, and every
                // other bar row is set to white. Because this index is fixed, changing the number
                // or order of rows in front of the bars moves the rounded corner to a different
                // row.
                if (helper.getLayoutPosition() == 5) {
                    helper.setBackgroundRes(R.id.root_food_detail_bar, R.drawable.shape_mine_half_bt_corner_bg);
                } else {
                    helper.setBackgroundColor(R.id.root_food_detail_bar, ContextCompat.getColor(helper.itemView.getContext(), R.color.white));
                }
                break;
            case TYPE_FOOD_REPORT_SECOND_HEADER:
                helper.setText(R.id.nutrition_report_ingredient, ViewUtil.getTransText("key_nutrient_elements", helper.itemView.getContext(), R.string.key_nutrient_elements));
                helper.setText(R.id.nutrition_report_ingredient_only, ViewUtil.getTransText("key_reference_only", helper.itemView.getContext(), R.string.key_reference_only));
                helper.setText(R.id.nutrition_report_ingredient_low, ViewUtil.getTransText("key_insufficient", helper.itemView.getContext(), R.string.key_insufficient));
                helper.setText(R.id.nutrition_report_ingredient_mid, ViewUtil.getTransText("key_standard", helper.itemView.getContext(), R.string.key_standard));
                helper.setText(R.id.nutrition_report_ingredient_high, ViewUtil.getTransText("key_exceeding_standard", helper.itemView.getContext(), R.string.key_exceeding_standard));
                helper.setText(R.id.header_food_report_item_name, ViewUtil.getTransText("key_component", helper.itemView.getContext(), R.string.key_component));
                helper.setText(R.id.header_food_report_item_status, ViewUtil.getTransText("key_state", helper.itemView.getContext(), R.string.key_state));
                helper.setText(R.id.header_food_report_item_contain, ViewUtil.getTransText("key_current_max", helper.itemView.getContext(), R.string.key_current_max));
                break;
            case TYPE_FOOD_REPORT_HEADER_ITEM:
                helper.setText(R.id.food_report_item_name, item.getName());
                // Both values use the same one-decimal formatting as the bar rows, joined by a
                // slash.
                helper.setText(R.id.food_report_item_contain, DecimalUtil.formatDouble1Sting(item.getCount()) + "/" + DecimalUtil.formatDouble1Sting(item.getRecommended()));
                AppCompatImageView imageView = helper.itemView.findViewById(R.id.food_report_item_status);
                // The status uses a tolerance of 10 percent around the recommended amount. With a
                // recommended 100, a count of 90 is low, 95 and 110 are standard, and 111 is high.
                if (item.getCount() <= item.getRecommended() * 0.9) {
                    imageView.setImageResource(R.drawable.bar_status_low);
                } else if (item.getCount() > item.getRecommended() * 1.1) {
                    imageView.setImageResource(R.drawable.bar_status_high);
                } else {
                    // The standard icon is tinted with the theme colour each time the row is
                    // bound, whereas the low and high icons are used as they are.
                    Drawable drawable = helper.itemView.getContext().getResources().getDrawable(R.drawable.bar_status_standard);
                    drawable.setTint(ViewUtil.getThemeColor());
                    imageView.setImageDrawable(drawable);
                }
                break;
            default:
                break;
        }
    }
}
