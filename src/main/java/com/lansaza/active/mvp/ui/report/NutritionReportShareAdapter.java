/*
 * Adapter that turns IngredientInfo rows into the share report's five row kinds, choosing a layout
 * by view type and filling it in convert. Header rows show the date, the current user's name and
 * avatar, and titles colored with the theme color. Bar rows show intake as a percentage of the
 * recommended amount. Record rows show count over recommended with a low, standard or high icon.
 * The second header and the footer set labels fetched through ViewUtil.getTransText.
 */
package com.lansaza.active.mvp.ui.report;

import android.content.res.ColorStateList;
import android.graphics.Color;
import android.graphics.PorterDuff;
import android.graphics.PorterDuffColorFilter;
import android.graphics.drawable.Drawable;
import android.widget.ProgressBar;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.core.content.ContextCompat;

import com.chad.library.adapter.base.BaseMultiItemQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.lansaza.active.R;
import com.lansaza.active.app.utils.AccountHelper;
import com.lansaza.active.app.utils.DecimalUtil;
import com.lansaza.active.app.utils.ImageLoaderUtil;
import com.lansaza.active.app.utils.ViewUtil;
import com.lansaza.active.greendao.GreenDaoManager;
import com.lansaza.active.mvp.model.entity.AccountInfo;
import com.lansaza.active.mvp.model.entity.IngredientInfo;
import com.lansaza.active.mvp.model.entity.User;

import java.util.List;

public class NutritionReportShareAdapter extends BaseMultiItemQuickAdapter<IngredientInfo, BaseViewHolder> {


    public NutritionReportShareAdapter(List<IngredientInfo> data) {
        super(data);
        // Type numbers must match the setViewType values used when the list is built: 35, 37 and
        // 39 are set by the activity, and any other row needs type 36 or 34 to get a layout.
        addItemType(35, R.layout.item_food_report_share_head);
        addItemType(36, R.layout.item_food_report_share_bar);
        addItemType(37, R.layout.item_food_report_second_header);
        addItemType(34, R.layout.item_food_report_ingredient);
        addItemType(39, R.layout.item_food_report_bottom);
    }


    @Override
    protected void convert(BaseViewHolder helper, IngredientInfo item) {
        switch (helper.getItemViewType()) {
            case 35://header
                helper.setText(R.id.civ_share_report_time, item.getTime());
                helper.setBackgroundColor(R.id.root_report_share_head, ViewUtil.getThemeColor());
                AccountInfo accountInfo = AccountHelper.loadAccount();
                // Looks up the active user from the saved account's uid and active suid; the
                // header's name and avatar come from this record.
                User user = GreenDaoManager.loadUser(accountInfo.getUid(), accountInfo.getActive_suid());
                helper.setText(R.id.civ_share_nick, user.getNickname());
                ImageLoaderUtil.loadUserAvatar(helper.itemView.getContext(), user.getPhoto(), (AppCompatImageView) helper.getView(R.id.civ_share_avatar), user.getSex());
                AppCompatTextView textView = ((AppCompatTextView) helper.getView(R.id.title_nutrition_current));

                // SRC_IN keeps each compound drawable's shape but replaces its color with the
                // theme color; empty sides return null and are skipped.
                for (Drawable drawable : textView.getCompoundDrawables()) {
                    if (drawable != null)
                        drawable.setColorFilter(new PorterDuffColorFilter(ViewUtil.getThemeColor(), PorterDuff.Mode.SRC_IN));
                }
                helper.setText(R.id.title_nutrition_contain, ViewUtil.getTransText("key_nutrient_content", helper.itemView.getContext(), R.string.key_nutrient_content));
                helper.setText(R.id.title_nutrition_current, ViewUtil.getTransText("key_same_day", helper.itemView.getContext(), R.string.key_same_day));
                helper.setText(R.id.title_nutrition_recommend, ViewUtil.getTransText("key_recommend", helper.itemView.getContext(), R.string.key_recommend));
                break;
            case 36://bar
                helper.setText(R.id.food_detail_bar_name, item.getName());
                // The count is shown as text; the percentage below divides the formatDouble1
                // values of count and recommended and multiplies by 100, so 45 of 60 shows as 75%.
                helper.setText(R.id.food_detail_bar_count, DecimalUtil.formatDouble1Sting(item.getCount()));
                helper.setText(R.id.food_detail_bar_progress, DecimalUtil.formatDouble1Sting(DecimalUtil.formatDouble1(item.getCount()) /
                        DecimalUtil.formatDouble1(item.getRecommended()) * 100) + "%");

                // Color choice: above 100 percent is red, exactly 100 takes the theme color, and
                // anything lower is black; 66 of 60 gives 110 and shows red.
                if (DecimalUtil.formatDouble1(item.getCount() / item.getRecommended() * 100) > 100) {
                    helper.setTextColor(R.id.food_detail_bar_progress, Color.RED);
                } else if (DecimalUtil.formatDouble1(item.getCount() / item.getRecommended() * 100) == 100) {
                    helper.setTextColor(R.id.food_detail_bar_progress, ViewUtil.getThemeColor());
                } else {
                    helper.setTextColor(R.id.food_detail_bar_progress, mContext.getResources().getColor(R.color.black));
                }

                ProgressBar progressBar = helper.getView(R.id.home_progressbar);
                progressBar.setProgressTintList(ColorStateList.valueOf(ViewUtil.getThemeColor()));
                progressBar.setSecondaryProgressTintList(ColorStateList.valueOf(ViewUtil.getAThemeColor()));
                // The int cast truncates toward zero, so 59.9 of 60 sets a progress of 99.
                progressBar.setProgress((int) (item.getCount() / item.getRecommended() * 100));

                // Only the row at adapter layout position 5 gets the shape_mine_half_bt_corner_bg
                // background; every other bar row gets plain white.
                if (helper.getLayoutPosition() == 5) {
                    helper.setBackgroundRes(R.id.root_food_detail_bar, R.drawable.shape_mine_half_bt_corner_bg);
                } else {
                    helper.setBackgroundColor(R.id.root_food_detail_bar, ContextCompat.getColor(helper.itemView.getContext(), R.color.white));
                }
                break;
            case 39://bottom
                // Footer: the app name is tinted with the theme color, and a tip label is added.
                helper.setTextColor(R.id.tv_share_app_name, ViewUtil.getThemeColor());
                helper.setText(R.id.tv_share_app_tip, ViewUtil.getTransText("key_tips", helper.itemView.getContext(), R.string.key_tips));
                break;
            case 37://营养成分
                // The second header only sets labels from getTransText: the section title, the
                // legend entries and the column titles; the item's own fields are not read.
                helper.setText(R.id.nutrition_report_ingredient, ViewUtil.getTransText("key_nutrient_elements", helper.itemView.getContext(), R.string.key_nutrient_elements));
                helper.setText(R.id.nutrition_report_ingredient_only, ViewUtil.getTransText("key_reference_only", helper.itemView.getContext(), R.string.key_reference_only));
                helper.setText(R.id.nutrition_report_ingredient_low, ViewUtil.getTransText("key_insufficient", helper.itemView.getContext(), R.string.key_insufficient));
                helper.setText(R.id.nutrition_report_ingredient_mid, ViewUtil.getTransText("key_standard", helper.itemView.getContext(), R.string.key_standard));
                helper.setText(R.id.nutrition_report_ingredient_high, ViewUtil.getTransText("key_exceeding_standard", helper.itemView.getContext(), R.string.key_exceeding_standard));

                helper.setText(R.id.header_food_report_item_name, ViewUtil.getTransText("key_component", helper.itemView.getContext(), R.string.key_component));
                helper.setText(R.id.header_food_report_item_status, ViewUtil.getTransText("key_state", helper.itemView.getContext(), R.string.key_state));
                helper.setText(R.id.header_food_report_item_contain, ViewUtil.getTransText("key_current_max", helper.itemView.getContext(), R.string.key_current_max));
                break;
            case 34://record
                helper.setText(R.id.food_report_item_name, item.getName());
                helper.setText(R.id.food_report_item_contain, DecimalUtil.formatDouble1Sting(item.getCount()) + "/" + DecimalUtil.formatDouble1Sting(item.getRecommended()));
                AppCompatImageView imageView = helper.itemView.findViewById(R.id.food_report_item_status);
                // Thresholds are relative to the recommended amount: with 100 recommended, 90 or
                // less is low, above 110 is high, and anything in between is standard.
                if (item.getCount() <= item.getRecommended() * 0.9) {
                    imageView.setImageResource(R.drawable.bar_status_low);
                } else if (item.getCount() > item.getRecommended() * 1.1) {
                    imageView.setImageResource(R.drawable.bar_status_high);
                } else {
                    // The standard icon is tinted with the theme color before it is set; the low
                    // and high icons keep their resource colors.
                    Drawable drawable = helper.itemView.getContext().getResources().getDrawable(R.drawable.bar_status_standard);
                    drawable.setTint(ViewUtil.getThemeColor());
                    imageView.setImageDrawable(drawable);
                }
                break;
        }
    }

}
