/*
 * Shows a nutrient report as a RecyclerView list with four kinds of row, each kind mapped to its
 * own layout. convert reads the row's view type and fills that layout from one IngredientInfo:
 * localized titles and a time for the header, a two-layer progress bar for each main nutrient, and
 * a name and amount for each further nutrient. The bar rows add the current food value to today's
 * intake and compare the sum with the recommended amount. Colors come from ViewUtil's theme
 * colors, so the bars follow the chosen theme.
 */
package com.lansaza.active.mvp.ui.fragment.home;

import android.content.res.ColorStateList;
import android.graphics.Color;
import android.widget.ProgressBar;

import androidx.core.content.ContextCompat;

import com.chad.library.adapter.base.BaseMultiItemQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.lansaza.active.R;
import com.lansaza.active.app.utils.DecimalUtil;
import com.lansaza.active.app.utils.ViewUtil;
import com.lansaza.active.mvp.model.entity.IngredientInfo;

import java.util.List;

/**
 * Home nutrient list as built by HomeFragment.getData: header (35), the five main nutrients (36),
 * a divider (42), then one row per further nutrient (34).
 */
public class HomeAdapter extends BaseMultiItemQuickAdapter<IngredientInfo, BaseViewHolder> {

    public HomeAdapter(List<IngredientInfo> data) {
        super(data);
        // Each item's own type picks one of these layouts, so these numbers must match the types
        // the data carries.
        addItemType(35, R.layout.item_food_report_head);
        addItemType(36, R.layout.item_food_report_bar);
        addItemType(42, R.layout.item_home_divider);
        addItemType(34, R.layout.item_food_detail_list);
    }

    /**
     * The list is rebuilt in the same order on every reading, so the position is a stable id.
     */
    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    protected void convert(BaseViewHolder helper, IngredientInfo item) {
        switch (helper.getItemViewType()) {
            case 35:
                // The current-day title gets a themed drawable and the recommended title a grey
                // one; labels come from getTransText, given both a key and a string resource.
                ViewUtil.setDrawableColor(helper.getView(R.id.title_nutrition_current), 0);
                ViewUtil.setDrawableGreyColor(helper.getView(R.id.title_nutrition_recommend), 0);
                helper.setText(R.id.tv_nutrition_report_time, item.getTime());
                helper.setText(R.id.title_nutrition_contain, ViewUtil.getTransText("key_nutrient_content", helper.itemView.getContext(), R.string.key_nutrient_content));
                helper.setText(R.id.title_nutrition_current, ViewUtil.getTransText("key_same_day", helper.itemView.getContext(), R.string.key_same_day));
                helper.setText(R.id.title_nutrition_recommend, ViewUtil.getTransText("key_recommend", helper.itemView.getContext(), R.string.key_recommend));
                break;
            case 36:
                // Today's intake is the main bar; the weighed food is added on top as the
                // secondary bar, and the text shows the total it would reach.
                double today = item.getCurrentDayValue();
                double total = today + item.getCurrentValue();
                double recommended = item.getRecommended();
                // Example: today 40, current 20 and recommended 80 give a total of 60 and a
                // percent of 75; a recommended value of 0 or less gives 0 instead of dividing by
                // it.
                double percent = recommended > 0 ? total / recommended * 100 : 0;
                helper.setText(R.id.food_detail_bar_name, item.getName());
                helper.setText(R.id.food_detail_bar_count, DecimalUtil.formatDouble1Sting(total));
                helper.setText(R.id.food_detail_bar_progress, DecimalUtil.formatDouble1Sting(percent) + "%");
                // The color test uses the value from formatDouble1, not the raw percent: above 100
                // is red, exactly 100 is the theme color, and anything else is black.
                if (DecimalUtil.formatDouble1(percent) > 100) {
                    helper.setTextColor(R.id.food_detail_bar_progress, Color.RED);
                } else if (DecimalUtil.formatDouble1(percent) == 100) {
                    helper.setTextColor(R.id.food_detail_bar_progress, ViewUtil.getThemeColor());
                } else {
                    helper.setTextColor(R.id.food_detail_bar_progress, ContextCompat.getColor(helper.itemView.getContext(), R.color.black));
                }
                ProgressBar progressBar = helper.getView(R.id.home_progressbar);
                progressBar.setProgressTintList(ColorStateList.valueOf(ViewUtil.getThemeColor()));
                progressBar.setSecondaryProgressTintList(ColorStateList.valueOf(ViewUtil.getAThemeColor()));
                // The main layer is today's share alone, truncated to int; with the numbers above
                // it is 50, while the secondary layer is 75.
                progressBar.setProgress(recommended > 0 ? (int) (today / recommended * 100) : 0);
                // ProgressBar clamps a percent above its maximum, while the text still shows the
                // full value.
                progressBar.setSecondaryProgress((int) percent);
                // The last of the five bars (position 5) closes the card with rounded corners.
                if (helper.getLayoutPosition() == 5) {
                    helper.setBackgroundRes(R.id.root_food_detail_bar, R.drawable.shape_mine_half_bt_corner_bg);
                } else {
                    helper.setBackgroundColor(R.id.root_food_detail_bar, ContextCompat.getColor(helper.itemView.getContext(), R.color.white));
                }
                break;
            case 34:
                helper.setText(R.id.tv_food_ingredient_name, item.getName());
                // Plain rows show only the item's count, with no percent and no bar.
                helper.setText(R.id.tv_food_ingredient_content, DecimalUtil.formatDouble1Sting(item.getCount()));
                break;
            default:
                break;
        }
    }
}
