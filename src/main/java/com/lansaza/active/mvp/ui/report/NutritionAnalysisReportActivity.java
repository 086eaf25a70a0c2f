/*
 * Shows the nutrition report for the date passed in the launching intent's "currentDataTime"
 * extra. initData styles the toolbar, reads that date and attaches an adapter over the list field,
 * then loads the day's report from the local GreenDao store. Both that local load and the
 * presenter's onNutirent callback go through notifyAdapter, which rebuilds the rows in a fixed
 * order. The share icon opens NutritionReportShareActivity with request code 55, and the image URI
 * it returns is passed on to a system share chooser.
 */
package com.lansaza.active.mvp.ui.report;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.lansaza.active.R;
import com.lansaza.active.app.base.SuperActivity;
import com.lansaza.active.app.utils.ViewUtil;
import com.lansaza.active.calc.TimeUtil;
import com.lansaza.active.greendao.GreenDaoManager;
import com.lansaza.active.mvp.contract.NutritionContract;
import com.lansaza.active.mvp.di.component.DaggerNutritionComponent;
import com.lansaza.active.mvp.di.module.NutritionModule;
import com.lansaza.active.mvp.model.entity.Food;
import com.lansaza.active.mvp.model.entity.IngredientInfo;
import com.lansaza.active.mvp.model.entity.Nutrient;
import com.lansaza.active.mvp.model.entity.ReportData;
import com.lansaza.active.mvp.model.entity.ReportItem;
import com.lansaza.active.mvp.model.response.NutritionFoodsResponse;
import com.lansaza.active.mvp.model.response.ReportOperatingResponse;
import com.lansaza.active.mvp.model.response.UserOperatingResponse;
import com.lansaza.active.mvp.presenter.NutritionPresenter;
import com.lansaza.active.mvp.ui.lib.util.FoodUitls;
import com.jess.arms.di.component.AppComponent;

import java.util.ArrayList;
import java.util.List;

public class NutritionAnalysisReportActivity extends SuperActivity<NutritionPresenter> implements NutritionContract.View {

    @BindView(R.id.back)
    ImageView back;
    @BindView(R.id.toolbar_title)
    TextView toolbarTitle;
    @BindView(R.id.tool_bar_img)
    ImageView toolBarImg;
    @BindView(R.id.toolbar)
    androidx.appcompat.widget.Toolbar toolbar;
    @BindView(R.id.rcy_nutrition_report)
    RecyclerView rcyNutritionReport;
    @BindView(R.id.tv_nutrition_report_time)
    AppCompatTextView tvNutritionReportTime;
    @BindView(R.id.tool_right_tv)
    TextView toolRightTv;
    private List<ReportItem> recordInfos;
    private NutritionReportAdapter mAdapter;
    /**
     * notifyAdapter clears and refills this same instance, the one handed to the adapter in
     * initData, rather than assigning a new list, and then calls notifyDataSetChanged.
     */
    private List<IngredientInfo> list;
    /**
     * Holds the last Nutrient that was displayed and is sent to the share screen; it stays null
     * until a report has loaded, so the share screen then receives a null "Nutrient" extra.
     */
    private Nutrient mNutrient;
    /**
     * Set from the intent in initData; the time label, the header row, the share intent and the
     * database lookup all read it.
     */
    private String currentDataTime;


    @Override
    public void setupActivityComponent(@NonNull AppComponent appComponent) {
        // Builds the Dagger component with a NutritionModule bound to this view and injects this
        // activity's members.
        DaggerNutritionComponent
                .builder()
                .appComponent(appComponent)
                .nutritionModule(new NutritionModule(this))
                .build().inject(this);
    }

    @Override
    public int initView(@Nullable Bundle savedInstanceState) {
        return R.layout.act_nutrition_report;
    }

    @Override
    public void onNutritionFoodsResponseSuccess(NutritionFoodsResponse info, int flag) {

    }

    @Override
    public void onNutirent(Nutrient nutrient, int flag) {
        // Data delivered by the presenter goes through the same list rebuild as the local load;
        // the flag is ignored.
        notifyAdapter(nutrient);
    }

    @Override
    public void onFoodDetail(Food food, int flag) {

    }

    @Override
    public void onCommonResp(UserOperatingResponse info, int flag) {

    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // 55 matches the request code the share icon uses; cancelled or other results are ignored.
        if (resultCode == Activity.RESULT_OK && requestCode == 55) {
            // The share screen returns the image URI under "value", and it is sent as a JPEG
            // EXTRA_STREAM through a chooser titled with the share string.
            Uri uri = data.getParcelableExtra("value");
            Intent shareIntent = new Intent();
            shareIntent.setAction(Intent.ACTION_SEND);
            shareIntent.setType("image/jpeg");
            shareIntent.putExtra(Intent.EXTRA_STREAM, uri);
            startActivity(Intent.createChooser(shareIntent, getString(R.string.share)));
        }
    }

    @Override
    public void onReportOperatingResponseSuccess(ReportOperatingResponse info, int flag) {

    }

    @Override
    public void showLoading() {
        setLoading();
    }

    @Override
    public void hideLoading() {
        setLoadingComplete();
    }

    @Override
    public void showMessage(@NonNull String s) {
    }

    @Override
    public void initData(@Nullable Bundle savedInstanceState) {
        toolbarTitle.setText(ViewUtil.getTransText("key_nutrition_analysis_report", NutritionAnalysisReportActivity.this, R.string.key_nutrition_analysis_report));
        toolBarImg.setVisibility(View.VISIBLE);
        int themeColor = ViewUtil.getThemeColor();
        toolbar.setBackgroundColor(themeColor);
        ViewUtil.setRcyShadowColor(rcyNutritionReport, themeColor);
        toolBarImg.setImageResource(R.drawable.icon_share);
        // The lambda reads currentDataTime and mNutrient when the icon is clicked, not when it is
        // registered, so it always sends the values loaded at that moment.
        toolBarImg.setOnClickListener(view -> {
            Intent intent = new Intent(this, NutritionReportShareActivity.class);
            intent.putExtra("currentDataTime", currentDataTime);
            intent.putExtra("Nutrient", mNutrient);
            startActivityForResult(intent, 55);
        });
        //根据时间加载获取的营养报表
        currentDataTime = getIntent().getStringExtra("currentDataTime");
        tvNutritionReportTime.setText(TimeUtil.formatStringData(currentDataTime));

        // The adapter must exist before getRecordInfoData runs, because notifyAdapter writes into
        // list and notifies mAdapter.
        list = new ArrayList<IngredientInfo>();
        mAdapter = new NutritionReportAdapter(list);
        mAdapter.setHasStableIds(true);
        rcyNutritionReport.setAdapter(mAdapter);
        getRecordInfoData(currentDataTime);
    }

    /**
     * Looks up the report id stored for the given date; if there is none, nothing changes and the
     * list stays empty. Otherwise it loads the report and its items, fills a fresh Nutrient
     * through FoodUitls.initNutrient, and shows it.
     */
    public void getRecordInfoData(String loadTime) {
        String todayReportId = GreenDaoManager.loadTodayReportId(loadTime);
        if (todayReportId != null) {
            ReportData reportData = GreenDaoManager.loadReportByReportId(todayReportId);
            List<ReportItem> reportItems = GreenDaoManager.loadReportItemByReportId(todayReportId);
            Nutrient nutrient = new Nutrient();
            FoodUitls.initNutrient(nutrient, reportData, reportItems);
            notifyAdapter(nutrient);
        }
    }

    private void notifyAdapter(Nutrient nutrient) {
        // A null nutrient is ignored, so the rows and mNutrient already shown stay in place.
        if (nutrient != null) {
            mNutrient = nutrient;
            list.clear();
            // The rows are rebuilt in this order: a header row with the formatted date, the
            // report-data rows, a second header, then the per-food rows. The adapter's check on
            // layout position 5 depends on there being exactly one row before the report-data
            // rows.
            IngredientInfo reportDataInfo = new IngredientInfo();
            reportDataInfo.setViewType(NutritionReportAdapter.TYPE_FOOD_REPORT_HEADER);
            reportDataInfo.setTime(TimeUtil.formatStringData(currentDataTime));
            list.add(reportDataInfo);
            list.addAll(FoodUitls.getReportDataList(nutrient));
            IngredientInfo ingredientInfo = new IngredientInfo();
            ingredientInfo.setViewType(NutritionReportAdapter.TYPE_FOOD_REPORT_SECOND_HEADER);
            list.add(ingredientInfo);
            list.addAll(FoodUitls.getFoodSMap(nutrient));
            mAdapter.notifyDataSetChanged();
        }
    }

}
