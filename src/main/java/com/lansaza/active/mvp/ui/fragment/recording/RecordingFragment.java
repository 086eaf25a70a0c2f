/*
 * Shows one day's nutrient summary and its food records, and lets the user step between days, pick
 * a date, open the analysis report or the calendar, and delete records. The currentDataTime string
 * drives all of it. Each path that changes the date (arrow buttons, picker, event bus, becoming
 * visible) updates it and calls getRecordInfoData. That method finds the day's report id, reads
 * the summary and items from the MainActivity caches or the database, and passes them to setData
 * and setDetailAdapterData. Both adapters are created in initData around list and mRecordInfos,
 * which later refills clear and fill in place before notifying. Deletions go through the
 * presenter, and its success callback reloads the current date.
 */
package com.lansaza.active.mvp.ui.fragment.recording;

import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.bigkoo.pickerview.configure.PickerOptions;
import com.bigkoo.pickerview.listener.OnTimeSelectListener;
import com.bigkoo.pickerview.view.TimePickerView;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.lansaza.active.R;
import com.lansaza.active.app.base.MessageEvent;
import com.lansaza.active.app.base.SurperFragment;
import com.lansaza.active.app.utils.ViewUtil;
import com.lansaza.active.bj.util.ActivityUtils;
import com.lansaza.active.bj.util.LogUtils;
import com.lansaza.active.bj.util.StringUtils;
import com.lansaza.active.bj.util.TimeUtils;
import com.lansaza.active.calc.LogMsg;
import com.lansaza.active.calc.TimeUtil;
import com.lansaza.active.greendao.GreenDaoManager;
import com.lansaza.active.mvp.contract.NutritionContract;
import com.lansaza.active.mvp.di.component.DaggerNutritionComponent;
import com.lansaza.active.mvp.di.module.NutritionModule;
import com.lansaza.active.mvp.model.entity.Food;
import com.lansaza.active.mvp.model.entity.IngredientInfo;
import com.lansaza.active.mvp.model.entity.Nutrient;
import com.lansaza.active.mvp.model.entity.RecordInfo;
import com.lansaza.active.mvp.model.entity.ReportData;
import com.lansaza.active.mvp.model.entity.ReportItem;
import com.lansaza.active.mvp.model.response.NutritionFoodsResponse;
import com.lansaza.active.mvp.model.response.ReportOperatingResponse;
import com.lansaza.active.mvp.model.response.UserOperatingResponse;
import com.lansaza.active.mvp.presenter.NutritionPresenter;
import com.lansaza.active.mvp.ui.activity.MainActivity;
import com.lansaza.active.mvp.ui.activity.MaterialCalendarActivity;
import com.lansaza.active.mvp.ui.lib.util.FoodUitls;
import com.lansaza.active.mvp.ui.report.NutritionAnalysisReportActivity;
import com.lansaza.active.util.ToastUtils;
import com.jess.arms.di.component.AppComponent;
import com.tencent.mars.xlog.Log;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.HashMap;
import java.util.List;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import timber.log.Timber;

/**
 * 营养分析
 */
public class RecordingFragment extends SurperFragment<NutritionPresenter> implements NutritionContract.View, BaseQuickAdapter.OnItemChildClickListener, OnTimeSelectListener {
    /**
     * Backing list of recordingDataAdapter, so click positions from that adapter index straight
     * into it, including the leading row that setDetailAdapterData adds.
     */
    private List<RecordInfo> mRecordInfos;
    private RecordHeaderAdapter mAdapter;
    /**
     * Backing list of mAdapter, refilled in place by setData; assigning a new list here would
     * detach it from the adapter.
     */
    private List<IngredientInfo> list;
    @BindView(R.id.rcy_recording_list)
    RecyclerView rcyRecordingList;
    @BindView(R.id.rcy_recording_data_list)
    RecyclerView rcyRecordingDataList;
    private RecordingDataAdapter recordingDataAdapter;
    /**
     * Shown date, in the same string form that TimeUtil.getCurrentDayYMD returns; comparing
     * against that value decides when the title reads as today and when the forward arrow stops.
     */
    private String currentDataTime = TimeUtil.getCurrentDayYMD();
    @BindView(R.id.ll_title)
    LinearLayoutCompat llTitle;
    @BindView(R.id.toolbar_title)
    AppCompatTextView toolbarTitle;

    /**
     * Report id of the shown date, or null when that date has none; the bulk delete sends it to
     * the presenter.
     */
    private String reportId;

    /**
     * Built by initTimePv; a date chosen in it arrives in onTimeSelect.
     */
    private TimePickerView mPickerView;

    @Override
    public void setupFragmentComponent(AppComponent appComponent) {
        DaggerNutritionComponent
                .builder()
                .appComponent(appComponent)
                .nutritionModule(new NutritionModule(this))
                .build()
                .inject(this);
    }

    /**
     * The arguments bundle stays empty; the fragment takes no parameters.
     */
    public static RecordingFragment newInstance() {
        Bundle bundle = new Bundle();
        RecordingFragment fragment = new RecordingFragment();
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    public View initView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return inflater.inflate(R.layout.fragment_recording, container, false);
    }

    @Override
    public void onSupportVisible() {
        super.onSupportVisible();
        Timber.e("onSupportVisible");
        llTitle.setBackgroundColor(ViewUtil.getThemeColor());
        setData(null);
        getRecordInfoData(currentDataTime);
    }

    @Override
    public void initData(Bundle savedInstanceState) {
        Log.i(TAG, "initData");
        initTimePv();
        list = new ArrayList<>();
        mRecordInfos = new ArrayList<>();
        toolbarTitle.setText(ViewUtil.getTransText("key_today", getContext(), R.string.key_today));
        mAdapter = new RecordHeaderAdapter(list);
        rcyRecordingList.setAdapter(mAdapter);
        recordingDataAdapter = new RecordingDataAdapter(mRecordInfos);
        recordingDataAdapter.setHasStableIds(true);
        rcyRecordingDataList.setAdapter(recordingDataAdapter);
        recordingDataAdapter.setOnItemChildClickListener(this);
        mAdapter.setOnItemChildClickListener(this);

        int color = ViewUtil.getThemeColor();

        ViewUtil.setRcyShadowColor(rcyRecordingList, color);
        ViewUtil.setRcyShadowColor(rcyRecordingDataList, color);
    }

    /**
     * Cached entries in MainActivity's maps, keyed by report id, are used first. When the summary
     * is cached but its items are not, an empty item list is shown. When the date has no report
     * id, neither list is changed. The host activity must be a MainActivity for the cast to
     * succeed.
     */
    public void getRecordInfoData(String date) {

        reportId = GreenDaoManager.loadTodayReportId(date);
        if (reportId != null) {
            MainActivity activity = (MainActivity) getActivity();
            HashMap<String, Nutrient> nutrientMap = activity.getNutrientMap();
            HashMap<String, List<ReportItem>> nutrientDetailMap = activity.getNutrientDetailMap();
            Nutrient nutrient = nutrientMap.get(reportId);
            List<ReportItem> reportDetail = nutrientDetailMap.get(reportId);
            if (nutrient != null) {
                this.setData(nutrient);
                if (reportDetail != null) {
                    setDetailAdapterData(reportDetail);
                } else {
                    setDetailAdapterData(new ArrayList<>());
                }
            } else {
                // Not cached yet: load the report from the database and cache it
                ReportData report = GreenDaoManager.loadReportByReportId(reportId);
                List<ReportItem> reportItems = GreenDaoManager.loadReportItemByReportId(reportId);
                Nutrient rn = new Nutrient();
                // Only a found report is cached, and only a non-empty item list, so a date whose
                // report is missing goes back to the database on every visit. rn is put in the map
                // before FoodUitls.initNutrient fills it, so the cached entry is the same filled
                // object.
                if (report != null) {
                    nutrientMap.put(reportId, rn);
                }
                if (reportItems != null && reportItems.size() > 0) {
                    nutrientDetailMap.put(reportId, reportItems);
                }
                FoodUitls.initNutrient(rn, report, reportItems);
                setData(rn);
                setDetailAdapterData(reportItems);
            }

        }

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
    public void showMessage(String message) {

    }

    @Override
    public void launchActivity(Intent intent) {

    }

    @Override
    public void killMyself() {

    }

    /**
     * Builds a date-only picker: the type array turns on just the year, month and day wheels, the
     * unit labels are blank, and endDate is the moment of creation.
     */
    private void initTimePv() {
        PickerOptions pickerOptions = new PickerOptions(-1);
        pickerOptions.context = getContext();
        pickerOptions.textColorConfirm = getResources().getColor(R.color.colorPrimary);
        pickerOptions.textColorCancel = Color.parseColor("#333333");
        pickerOptions.textContentConfirm = ViewUtil.getTransText("confirm", getContext(), R.string.confirm);
        pickerOptions.textContentCancel = ViewUtil.getTransText("cancel", getContext(), R.string.cancel);
        pickerOptions.textSizeSubmitCancel = 15;
        pickerOptions.lineSpacingMultiplier = 2.5f;
        pickerOptions.textSizeTitle = 15;
        pickerOptions.textSizeContent = 18;

        pickerOptions.timeSelectListener = this;
        pickerOptions.label_year = "";
        pickerOptions.label_month = "";
        pickerOptions.label_day = "";
        pickerOptions.type = new boolean[]{true, true, true, false, false, false};
        pickerOptions.endDate = Calendar.getInstance();
        mPickerView = new TimePickerView(pickerOptions);

    }

    @OnClick({R.id.iv_left_data, R.id.iv_right_data, R.id.toolbar_title})
    public void onViewClicked(View view) {
        // The left and right arrows move one day back or forward, reload, and then title the page
        // with either the localized today text or the formatted date.
        switch (view.getId()) {
            case R.id.iv_left_data:
                currentDataTime = TimeUtil.subDay(currentDataTime);
                getRecordInfoData(currentDataTime);
                if (currentDataTime.equals(TimeUtil.getCurrentDayYMD())) {
                    toolbarTitle.setText(ViewUtil.getTransText("key_today", getContext(), R.string.key_today));
                } else {
                    toolbarTitle.setText(TimeUtil.formatStringData(currentDataTime));
                }
                break;
            case R.id.iv_right_data:
                // Forward stepping stops at today, so this path never moves the shown date past
                // the current day.
                if (currentDataTime.equals(TimeUtil.getCurrentDayYMD())) {
                    return;
                }
                currentDataTime = TimeUtil.addDay(currentDataTime);
                getRecordInfoData(currentDataTime);
                if (currentDataTime.equals(TimeUtil.getCurrentDayYMD())) {
                    toolbarTitle.setText(ViewUtil.getTransText("key_today", getContext(), R.string.key_today));
                } else {
                    toolbarTitle.setText(TimeUtil.formatStringData(currentDataTime));
                }
                break;
            case R.id.toolbar_title:
                // This returns when the check is false, so the calendar opens only when
                // isNotFastDoubleClick reports true.
                if (!ViewUtil.isNotFastDoubleClick()) {
                    return;
                }
                Intent intent = new Intent(getContext(), MaterialCalendarActivity.class);
                // The calendar screen is handed the currently shown date.
                intent.putExtra("currentDataTime", currentDataTime);
                ActivityUtils.startActivity(intent);

                break;
        }
    }

    /**
     * Positions index mRecordInfos directly, which lines up because that list is the adapter's
     * data, leading row included.
     */
    @Override
    public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
        LogUtils.e(TAG,
                "列表点击" + position + "itemViewType:" + adapter.getItemViewType(position) + "mRecordInfos.size=" +
                        mRecordInfos.size());
        switch (view.getId()) {
            case R.id.root_report_edit:
                RecordInfo recordInfo = mRecordInfos.get(position);
                // A row toggles its selection only while in edit mode; row 0, the leading row, is
                // refreshed along with the toggled row.
                if (recordInfo.getIsEdit()) {
                    recordInfo.setChecked(!recordInfo.isChecked());
                    recordingDataAdapter.notifyItemChanged(position);
                    recordingDataAdapter.notifyItemChanged(0);
                }
                break;
            case R.id.btnDelete:
                RecordInfo recordInfo1 = mRecordInfos.get(position);
                MainActivity activity = (MainActivity) getActivity();
                HashMap<String, Nutrient> nutrientMap = activity.getNutrientMap();
                HashMap<String, List<ReportItem>> nutrientDetailMap = activity.getNutrientDetailMap();
                // A single-row delete uses the row's own report id and data id and passes the
                // MainActivity caches to the presenter; the list is refreshed later in
                // onReportOperatingResponseSuccess.
                mPresenter.deleteItemsReports(recordInfo1.getReport_id(), recordInfo1.getDataId(), nutrientMap, nutrientDetailMap);
                break;
            case R.id.tv_recording_analysis_report://营养分析报告
                // The list is empty when the date has no items, because setDetailAdapterData adds
                // the leading row only for a non-empty item list.
                if (mRecordInfos == null || mRecordInfos.size() == 0) {
                    ToastUtils.showShort(ViewUtil.getTransText("record_tip_day", getContext(), R.string.record_tip_day));
                    return;
                }
                Intent nutritionAnalysisReportIntent = new Intent(getContext(), NutritionAnalysisReportActivity
                        .class);
                nutritionAnalysisReportIntent.putExtra("currentDataTime", currentDataTime);
                ActivityUtils.startActivity(nutritionAnalysisReportIntent);
                break;
            case R.id.tv_recording_analysis_report_delete://删除
                List<RecordInfo> data = recordingDataAdapter.getData();
                // This first pass only confirms that at least one selected row has a data id, so
                // the builder below is never empty and the trailing-comma trim always has a comma
                // to remove.
                boolean isCheck = false;
                for (int i = 0; i < data.size(); i++) {
                    RecordInfo recordInfo2 = data.get(i);
                    if (recordInfo2.isChecked() && !StringUtils.isEmpty(recordInfo2.getDataId())) {
                        isCheck = true;
                    }
                }
                if (!isCheck) {
                    ToastUtils.showShort(ViewUtil.getTransText("key_tips_select_del_food", getContext(), R.string.key_tips_select_del_food));
                    return;
                }
                // Joins the selected ids with commas and takes every row out of edit mode. For
                // selected ids a and b the builder holds "a,b," and the substring gives "a,b".
                // Rows are not redrawn here; the reload after the presenter succeeds rebuilds
                // them.
                StringBuilder ids = new StringBuilder();
                for (int i = 0; i < data.size(); i++) {
                    RecordInfo recordInfo2 = data.get(i);
                    if (recordInfo2.isChecked() && !StringUtils.isEmpty(recordInfo2.getDataId())) {
                        ids.append(recordInfo2.getDataId()).append(",");
                    }
                    data.get(i).setIsEdit(false);
                }
                MainActivity activity1 = (MainActivity) getActivity();
                HashMap<String, Nutrient> nutrientMaps = activity1.getNutrientMap();
                HashMap<String, List<ReportItem>> nutrientDetailMaps = activity1.getNutrientDetailMap();
                // Sends the shown date's reportId, not each row's own report id.
                mPresenter.deleteItemsReports(reportId, ids.substring(0, ids.length() - 1), nutrientMaps,
                        nutrientDetailMaps);
                break;
        }

    }

    @Override
    public void setData(Object data) {

    }

    /**
     * The picked date is formatted as yyyy-MM-dd, becomes both the shown date and the title text,
     * and is then reloaded.
     */
    @Override
    public void onTimeSelect(Date date, View v) {

        LogUtils.e(TAG, date);
        String dataString = TimeUtils.date2String(date, new SimpleDateFormat("yyyy-MM-dd"));
        currentDataTime = dataString;
        toolbarTitle.setText(dataString);
        getRecordInfoData(currentDataTime);
    }

    /**
     * Any successful report operation, such as a delete, reloads the shown date from the caches or
     * the database.
     */
    @Override
    public void onReportOperatingResponseSuccess(ReportOperatingResponse response, int type) {
        getRecordInfoData(currentDataTime);
    }

    @Override
    public void onNutritionFoodsResponseSuccess(NutritionFoodsResponse response, int type) {
        LogMsg.log(TAG, "record : onNutritionFoodsResponseSuccess");
        setDetailAdapterData(response.getItems());
    }

    /**
     * Clears mRecordInfos, then, for a non-empty item list, adds one row of view type 39 followed
     * by one row per item in order, with edit and check state reset. Null or empty input leaves
     * the list empty. The list must stay the same object because recordingDataAdapter was built on
     * it.
     */
    private void setDetailAdapterData(List<ReportItem> items) {
        mRecordInfos.clear();
        if (items != null && !items.isEmpty()) {
            RecordInfo recordInfo = new RecordInfo();
            recordInfo.setViewType(39);
            mRecordInfos.add(recordInfo);
            for (ReportItem item : items) {
                LogMsg.log(TAG, "record : " + item.toString());
                LogMsg.log(TAG, "record id--> : " + item.getData_id());
                RecordInfo recordInfo1 = new RecordInfo();
                recordInfo1.setQuantity(item.getQuantity());
                recordInfo1.setDataId(item.getData_id());
                recordInfo1.setFood_name(item.getName());
                recordInfo1.setCid(item.getCid());
                recordInfo1.setWeight_g(item.getWeight_g());
                recordInfo1.setWeight(item.getWeight());
                recordInfo1.setWeight_lb(item.getWeight_lb());
                recordInfo1.setWeight_ml(item.getWeight_ml());
                recordInfo1.setWeight_oz(item.getWeight_fl_oz());
                recordInfo1.setWeight_oz(item.getWeight_fl_oz());
                recordInfo1.setKcal(item.getKcal());
                // The creation time is cut down to hour and minute using TimeUtil.dateFormatHM.
                recordInfo1.setTime(TimeUtil.formatData(TimeUtil.dateFormatHM, item.getCreated_time()));
                recordInfo1.setReport_id(item.getReport_id());
                recordInfo1.setIsEdit(false);
                recordInfo1.setChecked(false);
                recordInfo1.setUnit(item.getUnit());
                mRecordInfos.add(recordInfo1);
            }
        }
        recordingDataAdapter.notifyDataSetChanged();

    }

    @Override
    public void onCommonResp(UserOperatingResponse response, int type) {

    }

    @Override
    public void onFoodDetail(Food food, int type) {
    }

    /**
     * Nutrient results from the presenter replace the summary list.
     */
    @Override
    public void onNutirent(Nutrient nutrient, int size) {

        setData(nutrient);
    }

    /**
     * Rebuilds the summary list in place: first one row of view type 35, then the rows
     * FoodUitls.getReportDataList derives from the nutrient, which may be null.
     */
    public void setData(Nutrient nutrient) {
        list.clear();
        IngredientInfo ingredientInfo1 = new IngredientInfo();
        ingredientInfo1.setViewType(35);
        list.add(ingredientInfo1);

        list.addAll(FoodUitls.getReportDataList(nutrient));

        mAdapter.notifyDataSetChanged();
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMessageEvent(MessageEvent messageEvent) {
        // Events are told apart by their numeric code; codes not listed here are ignored.
        int eventCode = messageEvent.getEventCode();
        switch (eventCode) {
            case 114:
                // Show the records of the date carried by the event
                currentDataTime = messageEvent.getMessage();
                if (currentDataTime.equals(TimeUtil.getCurrentDayYMD())) {
                    toolbarTitle.setText(ViewUtil.getTransText("key_today", getContext(), R.string.key_today));
                } else {
                    toolbarTitle.setText(TimeUtil.formatStringData(currentDataTime));
                }
                getRecordInfoData(currentDataTime);
                break;
            case 106:
                // Theme color changed
                int color = ViewUtil.getThemeColor();

                ViewUtil.setRcyShadowColor(rcyRecordingList, color);
                ViewUtil.setRcyShadowColor(rcyRecordingDataList, color);
                break;
            case 108:
                // Back to today
                currentDataTime = TimeUtil.getCurrentDayYMD();
                // This case changes only the date and the title and starts no reload itself.
                toolbarTitle.setText(ViewUtil.getTransText("key_today", getContext(), R.string.key_today));

                break;
        }
    }
}
