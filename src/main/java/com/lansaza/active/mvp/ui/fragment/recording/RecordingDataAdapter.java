/*
 * Binds a food-record list with a header row (type 39) and food rows (type 40), and runs an edit
 * mode that switches the list between swipe-to-delete and multi-select. Food rows show the name,
 * time, a weight in the record's unit, calories and a category icon. The header's edit, cancel and
 * select-all listeners change the isEdit and checked flags on the header item and on every record
 * with a non-empty report id, then call notifyDataSetChanged, so each later convert pass draws the
 * new state from those flags. The delete, report and row-edit taps are sent to the adapter's
 * child-click listener.
 */
package com.lansaza.active.mvp.ui.fragment.recording;

import android.graphics.PorterDuff;
import android.graphics.PorterDuffColorFilter;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.GradientDrawable;
import android.text.TextUtils;
import android.view.View;
import android.widget.CompoundButton;
import android.widget.ImageView;

import androidx.appcompat.widget.AppCompatCheckBox;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.core.widget.CompoundButtonCompat;

import com.chad.library.adapter.base.BaseMultiItemQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.lansaza.active.R;
import com.lansaza.active.app.utils.DecimalUtil;
import com.lansaza.active.app.utils.ImageLoaderUtil;
import com.lansaza.active.app.utils.ViewUtil;
import com.lansaza.active.bj.util.SizeUtils;
import com.lansaza.active.bj.util.StringUtils;
import com.lansaza.active.calc.CalcUtil;
import com.lansaza.active.calc.LogMsg;
import com.lansaza.active.mvp.model.entity.Category;
import com.lansaza.active.mvp.model.entity.RecordInfo;
import com.lansaza.active.util.ICFoodManger;
import com.lansaza.active.widget.swipe.SwipeMenuLayout;

import java.util.List;

import timber.log.Timber;

public class RecordingDataAdapter extends BaseMultiItemQuickAdapter<RecordInfo, BaseViewHolder> {

    /**
     * Holds the select-all checkbox of the header most recently bound, so the select-all listener
     * can read the state it has just been toggled to.
     */
    private AppCompatCheckBox ll_ckb_select_all;
    /**
     * Indexed by the unit switch in convert, not by the unit code itself: code 2 uses index 4,
     * code 5 index 2, code 6 index 5 and code 7 index 6.
     */
    private String[] unitsStr = {"g", "ml", "ml(milk)", "oz", "lb:oz", "fl'oz","fl'oz(milk)"};
    public RecordingDataAdapter(List<RecordInfo> data) {
        super(data);
        addItemType(39, R.layout.item_food_report_head_edit);
        addItemType(40, R.layout.item_food_report_food);
    }

    /**
     * RecordingFragment turns stable ids on; rows need distinct ids or a changed row clashes with
     * another one.
     */
    @Override
    public long getItemId(int position) {
        // The position works as the id, so ids stay distinct among the rows shown; an id belongs
        // to a slot rather than a record, so rows below a removed one take new ids.
        return position;
    }

    @Override
    protected void convert(BaseViewHolder helper, RecordInfo item) {
        switch (helper.getItemViewType()) {
            case 40:
                LogMsg.log("RecordingDataAdapter",item.toString());
                SwipeMenuLayout smlContent = helper.getView(R.id.root_dev_item);
                // A recycled row may have been left swiped open by the record it showed before, so
                // the menu is closed on every bind.
                smlContent.smoothClose();

                // In edit mode swipe is turned off so the selection checkbox is the only way to
                // act on the row.
                if (item.getIsEdit()){
                    smlContent.setSwipeEnable(false);
                }else {
                    smlContent.setSwipeEnable(true);
                }
                helper.setText(R.id.food_report_item_name, item.getFood_name());
                helper.setText(R.id.food_report_item_name_time, item.getTime());
                // Each case shows the stored weight string when isTrimEmpty finds it non-empty.
                // Otherwise codes 0, 1, 2 and 6 use the matching stored weight field, and codes 3,
                // 5 and 7 convert the gram weight through CalcUtil and format it with
                // formatDouble2. A unit code with no case here sets no status text.
                switch (item.getUnit()){
                    case 0:
                        if (StringUtils.isTrimEmpty(item.getWeight())){
                            helper.setText(R.id.food_report_item_status,item.getWeight_g()+unitsStr[0]);
                        }else {
                            helper.setText(R.id.food_report_item_status,item.getWeight()+unitsStr[0]);
                        }
                        break;
                    case 1:
                        if (StringUtils.isTrimEmpty(item.getWeight())) {
                            helper.setText(R.id.food_report_item_status, item.getWeight_ml() + unitsStr[1]);
                        }else {
                            helper.setText(R.id.food_report_item_status, item.getWeight() + unitsStr[1]);
                        }
                        break;
                    case 2:
                        if (StringUtils.isTrimEmpty(item.getWeight())) {
                            helper.setText(R.id.food_report_item_status, item.getWeight_lb() + unitsStr[4]);
                        }else {
                            helper.setText(R.id.food_report_item_status, item.getWeight() + unitsStr[4]);
                        }
                        break;
                    case 3:
                        if (StringUtils.isTrimEmpty(item.getWeight())) {
                            helper.setText(R.id.food_report_item_status, DecimalUtil.formatDouble2(CalcUtil.g2oz(item.getWeight_g()))+unitsStr[3]);

                        }else {
                            helper.setText(R.id.food_report_item_status, item.getWeight() + unitsStr[3]);
                        }
                        break;
                    case 5:
                        if (StringUtils.isTrimEmpty(item.getWeight())){
                            helper.setText(R.id.food_report_item_status,DecimalUtil.formatDouble2(CalcUtil.g2Ml_milk(item.getWeight_g()))+unitsStr[2]);

                        }else {
                            helper.setText(R.id.food_report_item_status,item.getWeight()+unitsStr[2]);
                        }
                        break;
                    case 6:
                        if (StringUtils.isTrimEmpty(item.getWeight())){
                            helper.setText(R.id.food_report_item_status,item.getWeight_oz()+unitsStr[5]);
                        }else {
                            helper.setText(R.id.food_report_item_status,item.getWeight()+unitsStr[5]);
                        }
                        break;
                    case 7:
                        if (StringUtils.isTrimEmpty(item.getWeight())){
                            helper.setText(R.id.food_report_item_status,DecimalUtil.formatDouble2(CalcUtil.g2Floz_milk(item.getWeight_g()))+unitsStr[6]);

                        }else {
                            helper.setText(R.id.food_report_item_status,item.getWeight()+unitsStr[6]);
                        }
                        break;
                }


                helper.setText(R.id.btnDelete, ViewUtil.getTransText("delete", helper.itemView.getContext(), R.string.delete));
                // Calories scale the record's kcal by gram weight over quantity: kcal 52, weight_g
                // 150 and quantity 100 give 52 × 150 / 100 = 78, shown as "78kcal" after
                // formatting.
                helper.setText(R.id.food_report_item_contain, DecimalUtil.formatDouble1Sting(item.getKcal() * item.getWeight_g() / item.getQuantity()) + "kcal");

                helper.setChecked(R.id.ckb_select_option, item.isChecked());
                // SRC_ATOP tints the checkbox drawable in the theme colour and keeps its shape;
                // the null check covers a button that has no drawable.
                PorterDuffColorFilter colorFilter = new PorterDuffColorFilter(ViewUtil.getThemeColor(), PorterDuff.Mode.SRC_ATOP);
                Drawable drawableCheck = CompoundButtonCompat.getButtonDrawable((CompoundButton) helper.getView(R.id.ckb_select_option));
                if (drawableCheck != null) drawableCheck.setColorFilter(colorFilter);
                // setGone shows the checkbox only while the record is in edit mode and removes it
                // from layout otherwise.
                helper.setGone(R.id.ckb_select_option, item.getIsEdit());

                // The icon comes from a category that has an icon URL, loaded with the category's
                // resource as the error image. A category without a URL uses that resource
                // directly. With no category, the per-cid resource map is used, skipped when it
                // returns 0. Cid "0" is checked last, so it always ends with the customize icon.
                if (!StringUtils.isEmpty(item.getCid())) {
                    Category category = ICFoodManger.getCategoryByCidList(item.getCid());
                    if (category != null) {
                        if (!TextUtils.isEmpty(category.getIcon())) {
                            ImageLoaderUtil.loadImageWithError(helper.itemView.getContext(), category.getIcon(), (ImageView) helper.getView(R.id.iv_category_icon), category.getIconResource());
                        } else {
                            helper.setImageResource(R.id.iv_category_icon, category.getIconResource());
                        }
                    } else {
                        int iconRes = ICFoodManger.getMapFoodCategoryPicResourceByCid(item.getCid());
                        if (iconRes != 0) {
                            helper.setImageResource(R.id.iv_category_icon, iconRes);
                        }
                    }

                    if ("0".equals(item.getCid())) {
                        helper.setImageResource(R.id.iv_category_icon, R.drawable.icon_customize);
                    }
                }
                ((AppCompatCheckBox) helper.getView(R.id.ckb_select_option)).setFocusable(false);
                ((AppCompatCheckBox) helper.getView(R.id.ckb_select_option)).setClickable(false);
                // These taps reach the adapter's item-child click listener; the checkbox above is
                // neither focusable nor clickable, so it only mirrors item.isChecked and never
                // takes the tap itself.
                helper.addOnClickListener(R.id.btnDelete);
                helper.addOnClickListener(R.id.root_report_edit);


                break;
            // Header row: sets the translated labels, gives the edit, report and cancel buttons a
            // rounded shape in the theme colour, and wires the edit-mode controls.
            case 39:
                AppCompatTextView tv_recording_analysis_report_edit = helper.getView(R.id.tv_recording_analysis_report_edit);
                AppCompatTextView tv_recording_analysis_report = helper.getView(R.id.tv_recording_analysis_report);
                AppCompatTextView tv_recording_analysis_report_cancle = helper.getView(R.id.tv_recording_analysis_report_cancle);
                helper.setText(R.id.ll_ckb_select_all, ViewUtil.getTransText("all_select_key", helper.itemView.getContext(), R.string.all_select_key));
                helper.setText(R.id.tv_recording_analysis_report_edit, ViewUtil.getTransText("key_edit", helper.itemView.getContext(), R.string.key_edit));
                helper.setText(R.id.tv_recording_analysis_report, ViewUtil.getTransText("key_analysis_report", helper.itemView.getContext(), R.string.key_analysis_report));
                helper.setText(R.id.tv_recording_analysis_report_cancle, ViewUtil.getTransText("cancel", helper.itemView.getContext(), R.string.cancel));
                helper.setText(R.id.tv_recording_analysis_report_delete, ViewUtil.getTransText("delete", helper.itemView.getContext(), R.string.delete));
                GradientDrawable shape = ViewUtil.getShape(ViewUtil.getThemeColor(), SizeUtils.dp2px(25));
                tv_recording_analysis_report_edit.setBackgroundDrawable(shape);
                tv_recording_analysis_report.setBackgroundDrawable(shape);
                tv_recording_analysis_report_cancle.setBackgroundDrawable(shape);
                // The field is overwritten on each header bind; the select-all listener below
                // reads it, not the local view.
                ll_ckb_select_all = helper.getView(R.id.ll_ckb_select_all);
                ll_ckb_select_all.setTextColor(ViewUtil.getThemeColor());
                // Starts true and turns false at the first unchecked record with a non-empty
                // report id. Rows without a report id, such as the header, are ignored, so a list
                // with no such records shows select-all as checked.
                boolean isAllCheck = true;
                for (RecordInfo recordInfo1 : getData()) {
                    if (!recordInfo1.isChecked() && !StringUtils.isEmpty(recordInfo1.getReport_id())) {
                        Timber.e("recordInfo1  "+recordInfo1.toString());
                        isAllCheck = false;
                        break;
                    }
                }
                Timber.e("全选状态  "+isAllCheck);
                ll_ckb_select_all.setChecked(isAllCheck);

                PorterDuffColorFilter colorFilter1 = new PorterDuffColorFilter(ViewUtil.getThemeColor(), PorterDuff.Mode.SRC_ATOP);
                Drawable drawableCheck1 = CompoundButtonCompat.getButtonDrawable(ll_ckb_select_all);
                if (drawableCheck1 != null) drawableCheck1.setColorFilter(colorFilter1);

                helper.addOnClickListener(R.id.tv_recording_analysis_report);

                // CompoundButton toggles itself before it calls this listener, so isChecked
                // already holds the new state, which is copied to every record with a report id.
                // The rebind then runs the scan above again.
                helper.getView(R.id.ll_ckb_select_all).setOnClickListener((v)->{
                    for (RecordInfo recordInfo1 : getData()) {
                        if (!StringUtils.isEmpty(recordInfo1.getReport_id())){
                        recordInfo1.setChecked(ll_ckb_select_all.isChecked());
                        }
                    }
                    item.setChecked(true);
                    notifyDataSetChanged();
                });
                helper.addOnClickListener(R.id.tv_recording_analysis_report_delete);

                // Shows cancel, delete and select-all at once on this view, then marks the header
                // and every record with a report id as editing. The rebind hides swipe and shows
                // the checkboxes.
                helper.getView(R.id.tv_recording_analysis_report_edit).setOnClickListener((v) -> {
                    helper.getView(R.id.tv_recording_analysis_report_cancle).setVisibility(View.VISIBLE);
                    helper.getView(R.id.tv_recording_analysis_report_delete).setVisibility(View.VISIBLE);
                    helper.getView(R.id.ll_ckb_select_all).setVisibility(View.VISIBLE);
                    for (RecordInfo recordInfo1 : getData()) {
                        if (!StringUtils.isEmpty(recordInfo1.getReport_id())){

                        recordInfo1.setIsEdit(true);
                        }
                    }
                    item.setIsEdit(true);
                    item.setChecked(true);
                    notifyDataSetChanged();
                });
                // Visibility is driven by the header item's isEdit, so it survives the
                // notifyDataSetChanged rebind that the listeners trigger.
                helper.setGone(R.id.tv_recording_analysis_report_cancle, item.getIsEdit());
                helper.setGone(R.id.tv_recording_analysis_report_delete, item.getIsEdit());
                helper.setGone(R.id.ll_ckb_select_all, item.getIsEdit());
                // Cancel clears both checked and isEdit on the header and on every record with a
                // report id, so edit mode and the selection are dropped together.
                helper.getView(R.id.tv_recording_analysis_report_cancle).setOnClickListener((v)->{
                    item.setChecked(false);
                    item.setIsEdit(false);
                    for (RecordInfo recordInfo1 : getData()) {
                        if (!StringUtils.isEmpty(recordInfo1.getReport_id())){

                        recordInfo1.setChecked(false);
                        recordInfo1.setIsEdit(false);
                        }
                    }
                    notifyDataSetChanged();
                });

                break;
        }
    }
}
