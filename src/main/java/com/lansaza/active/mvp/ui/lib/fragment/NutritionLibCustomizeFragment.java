/*
 * Shows the user's custom foods in a three-column grid. A button opens FoodCustomActivity to add a
 * food, and tapping an item opens FoodDetailActivity marked as editable. The rows come from
 * GreenDaoManager.loadCustomFoodInfo, keeping only entries whose is_deleted is 0.
 * loadCustomFoodInfo rebuilds the list each time the fragment becomes visible, when a MessageEvent
 * with code 109 arrives, and when the presenter reports a successful report operation. showLoading
 * and hideLoading pass straight to the base fragment's loading helpers, and the other View
 * callbacks are empty.
 */
package com.lansaza.active.mvp.ui.lib.fragment;

import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatButton;
import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.StaggeredGridLayoutManager;

import butterknife.BindView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.lansaza.active.R;
import com.lansaza.active.app.base.MessageEvent;
import com.lansaza.active.app.base.SurperFragment;
import com.lansaza.active.app.utils.ViewUtil;
import com.lansaza.active.bj.util.ActivityUtils;
import com.lansaza.active.bj.util.LogUtils;
import com.lansaza.active.bj.util.SizeUtils;
import com.lansaza.active.greendao.GreenDaoManager;
import com.lansaza.active.mvp.contract.NutritionContract;
import com.lansaza.active.mvp.di.component.DaggerNutritionComponent;
import com.lansaza.active.mvp.di.module.NutritionModule;
import com.lansaza.active.mvp.model.entity.Food;
import com.lansaza.active.mvp.model.entity.Nutrient;
import com.lansaza.active.mvp.model.response.NutritionFoodsResponse;
import com.lansaza.active.mvp.model.response.ReportOperatingResponse;
import com.lansaza.active.mvp.model.response.UserOperatingResponse;
import com.lansaza.active.mvp.presenter.NutritionPresenter;
import com.lansaza.active.mvp.ui.lib.detail.FoodCustomActivity;
import com.lansaza.active.mvp.ui.lib.detail.FoodDetailActivity;
import com.lansaza.active.mvp.ui.report.NutritionAnalysisReportActivity;
import com.jess.arms.di.component.AppComponent;
import com.tencent.mars.xlog.Log;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import timber.log.Timber;

/**
 * ================================================
 * 自定义食物
 * ================================================
 */
public class NutritionLibCustomizeFragment extends SurperFragment<NutritionPresenter> implements NutritionContract.View, BaseQuickAdapter.OnItemChildClickListener {

    @BindView(R.id.rcy_nutrition_lib_all_list)
    RecyclerView rcyNutritionLibAllList;
    @BindView(R.id.btn_food_custom_add)
    AppCompatButton btnFoodCustomAdd;
    /**
     * The adapter holds this same list, and loadCustomFoodInfo rebuilds it in place; it is created
     * in initRcy.
     */
    private List<Food> mList;
    private NutritionLibCustomizeListAdapter mAdapter;

    @Override
    public void setupFragmentComponent(@NonNull AppComponent appComponent) {
        DaggerNutritionComponent
                .builder()
                .appComponent(appComponent)
                .nutritionModule(new NutritionModule(this))
                .build()
                .inject(this);
    }

    public static NutritionLibCustomizeFragment newInstance() {
        NutritionLibCustomizeFragment fragment = new NutritionLibCustomizeFragment();
        Bundle bundle = new Bundle();
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    public View initView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return inflater.inflate(R.layout.fragment_nutritionlib_customize, container, false);
    }


    /**
     * Refreshes each time the fragment becomes visible, so foods added or edited on other screens
     * appear on return. It needs initData to have created the list and adapter first.
     */
    @Override
    public void onSupportVisible() {
        super.onSupportVisible();
        Timber.e("onSupportVisible");
        loadCustomFoodInfo();
    }

    /**
     * ThreadMode.MAIN delivers the event on the main thread, so the adapter can be updated here.
     * Only event code 109 triggers a reload and every other code is ignored. Events reach this
     * method only while the object is registered with EventBus.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMessageEvent(MessageEvent messageEvent) {
        int eventCode = messageEvent.getEventCode();
        switch (eventCode) {
            case 109:
                loadCustomFoodInfo();
                break;
        }
    }

    /**
     * Clears first, so each call starts from the store's current contents. A null or empty result
     * leaves the list empty. Otherwise each Food is kept only when getIs_deleted() is 0, so stored
     * foods with is_deleted 0, 1, 0 show as two cells. The notify runs in every case so the grid
     * matches the list.
     */
    private void loadCustomFoodInfo() {
        mList.clear();
        List<Food> customFoodInfo = GreenDaoManager.loadCustomFoodInfo();
        if (customFoodInfo != null && customFoodInfo.size() > 0) {
            for (Food customFoodInfo1 : customFoodInfo) {
                if (customFoodInfo1.getIs_deleted()==0) {
                    mList.add(customFoodInfo1);
                }
            }
        }
        mAdapter.notifyDataSetChanged();
    }

    @Override
    public void initData(Bundle savedInstanceState) {
        Log.i(TAG, "initData");
        initRcy();
        // The button text is looked up by the key "key_add_food" with R.string.key_add_food passed
        // alongside. Its background is a shape built from the theme colour and 25 dp converted to
        // pixels.
        int themeColor = ViewUtil.getThemeColor();
        btnFoodCustomAdd.setText(ViewUtil.getTransText("key_add_food",requireContext(),R.string.key_add_food));
        btnFoodCustomAdd.setBackgroundDrawable(ViewUtil.getShape(themeColor, SizeUtils.dp2px(25)));
        btnFoodCustomAdd.setOnClickListener(view -> {
            Intent intent = new Intent(requireContext(), FoodCustomActivity.class);
            intent.putExtra("addcustomfoodflag", 1);
            ActivityUtils.startActivity(intent);
        });
    }

    @Override
    public void setData(Object data) {

    }

    private void initRcy() {

        mList = new ArrayList<>();
        mAdapter = new NutritionLibCustomizeListAdapter(mList);
        StaggeredGridLayoutManager mStaggeredGridLayoutManager = new StaggeredGridLayoutManager(3, StaggeredGridLayoutManager.VERTICAL);
        rcyNutritionLibAllList.setLayoutManager(mStaggeredGridLayoutManager);
        rcyNutritionLibAllList.setAdapter(mAdapter);

        // Sends the tapped Food under "fooddetail" together with isCustom set to true, the flag
        // the existing comment ties to editing.
        mAdapter.setOnItemClickListener((adapter, view, position) -> {
            Food item = mAdapter.getItem(position);
            Intent intent = new Intent(getContext(), FoodDetailActivity.class);
            intent.putExtra("fooddetail", item);
            // 说明是自定义的 能编辑
            intent.putExtra("isCustom", true);
            ActivityUtils.startActivity(intent);
        });
    }

    /**
     * Forwards to the base fragment's setLoading, and hideLoading likewise calls
     * setLoadingComplete.
     */
    @Override
    public void showLoading() {
        setLoading();
    }

    @Override
    public void hideLoading() {
        setLoadingComplete();

    }


    /**
     * Only a tap on tv_recording_analysis_report does anything, opening
     * NutritionAnalysisReportActivity. The position and view type are logged first.
     */
    @Override
    public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
        LogUtils.e(TAG, "列表点击" + position + "itemViewType:" + adapter.getItemViewType(position));
        switch (view.getId()) {
            case R.id.tv_recording_analysis_report:
                ActivityUtils.startActivity(NutritionAnalysisReportActivity.class);
                break;
        }
    }

    @Override
    public void killMyself() {

    }

    @Override
    public void onNutritionFoodsResponseSuccess(NutritionFoodsResponse bodyEntity, int requestType) {

    }

    /**
     * Any successful report operation reloads the custom foods from the store, whatever the
     * requestType. The response body is not read.
     */
    @Override
    public void onReportOperatingResponseSuccess(ReportOperatingResponse bodyEntity, int requestType) {
        loadCustomFoodInfo();
    }

    @Override
    public void onCommonResp(UserOperatingResponse bodyEntity, int requestType) {

    }

    @Override
    public void onNutirent(Nutrient bodyEntity, int requestType) {

    }

    @Override
    public void onFoodDetail(Food bodyEntity, int requestType) {

    }

    @Override
    public void showMessage(@NonNull String message) {

    }

    @Override
    public void launchActivity(@NonNull Intent intent) {

    }

}
