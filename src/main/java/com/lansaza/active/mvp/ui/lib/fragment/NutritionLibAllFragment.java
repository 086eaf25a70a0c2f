/*
 * Shows the full list of food categories in a three-column, vertically scrolling staggered grid,
 * and opens a category search screen when a category is tapped. The categories are read from
 * ICFoodManger.getCategoryList once, during initData. initRcy must run first because it creates
 * the list and adapter that initCategoryData fills. The list is handed to NutritionLibListAdapter
 * by reference, so new rows appear by appending to it and calling notifyDataSetChanged. Dagger
 * injects a NutritionPresenter in setupFragmentComponent, but every NutritionContract.View
 * callback here is empty, so no presenter result changes the screen.
 */
package com.lansaza.active.mvp.ui.lib.fragment;

import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.StaggeredGridLayoutManager;

import butterknife.BindView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.lansaza.active.R;
import com.lansaza.active.app.base.SurperFragment;
import com.lansaza.active.bj.util.ActivityUtils;
import com.lansaza.active.bj.util.LogUtils;
import com.lansaza.active.mvp.contract.NutritionContract;
import com.lansaza.active.mvp.di.component.DaggerNutritionComponent;
import com.lansaza.active.mvp.di.module.NutritionModule;
import com.lansaza.active.mvp.model.entity.Category;
import com.lansaza.active.mvp.model.entity.Food;
import com.lansaza.active.mvp.model.entity.Nutrient;
import com.lansaza.active.mvp.model.response.NutritionFoodsResponse;
import com.lansaza.active.mvp.model.response.ReportOperatingResponse;
import com.lansaza.active.mvp.model.response.UserOperatingResponse;
import com.lansaza.active.mvp.presenter.NutritionPresenter;
import com.lansaza.active.mvp.ui.lib.NutritionLibListAdapter;
import com.lansaza.active.mvp.ui.lib.search.FoodSearchByCategoryActivity;
import com.lansaza.active.mvp.ui.report.NutritionAnalysisReportActivity;
import com.lansaza.active.util.ICFoodManger;
import com.jess.arms.di.component.AppComponent;
import com.tencent.mars.xlog.Log;

import java.util.ArrayList;
import java.util.List;

import timber.log.Timber;

/**
 * ================================================
 * 营养素材库
 * ================================================
 */
public class NutritionLibAllFragment extends SurperFragment<NutritionPresenter> implements NutritionContract.View, BaseQuickAdapter.OnItemChildClickListener {

    /**
     * ButterKnife fills this from R.id.rcy_nutrition_lib_all_list, so initRcy can only use it
     * after the view has been bound.
     */
    @BindView(R.id.rcy_nutrition_lib_all_list)
    RecyclerView rcyNutritionLibAllList;
    /**
     * The adapter is given this list by reference. It is created in initRcy, so it is null until
     * initData has run.
     */
    private List<Category> mList;
    private NutritionLibListAdapter mAdapter;

    @Override
    public void setupFragmentComponent(@NonNull AppComponent appComponent) {
        // Passes this fragment to NutritionModule as the View and injects the presenter; injection
        // has to happen before anything uses mPresenter.
        DaggerNutritionComponent
                .builder()
                .appComponent(appComponent)
                .nutritionModule(new NutritionModule(this))
                .build()
                .inject(this);
    }

    /**
     * Attaches an empty Bundle so the fragment has an arguments Bundle, though nothing here reads
     * from it.
     */
    public static NutritionLibAllFragment newInstance() {
        NutritionLibAllFragment fragment = new NutritionLibAllFragment();
        Bundle bundle = new Bundle();
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    public View initView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return inflater.inflate(R.layout.fragment_nutritionlib_all, container, false);
    }


    @Override
    public void onSupportVisible() {
        super.onSupportVisible();
        Timber.e("onSupportVisible");

    }

    @Override
    public void initData(Bundle savedInstanceState) {
        Log.i(TAG, "initData");
        initRcy();

        initCategoryData();
    }

    /**
     * Adds categories only when the source list is non-empty; with zero categories the grid stays
     * empty and no notify is sent. It appends without clearing, so if it ran twice every category
     * would appear twice. It runs from initData and not on visibility, so later changes to the
     * category source only appear when initData runs again.
     */
    private void initCategoryData() {
        List<Category> categoryList = ICFoodManger.getCategoryList();
        if (categoryList.size() > 0) {
            mList.addAll(categoryList);
            mAdapter.notifyDataSetChanged();
        }
    }

    @Override
    public void setData(Object data) {

    }

    private void initRcy() {

        mList = new ArrayList<>();
        mAdapter = new NutritionLibListAdapter(mList);
        // Three columns that scroll vertically; because the grid is staggered, cells in a row may
        // have different heights.
        StaggeredGridLayoutManager mStaggeredGridLayoutManager = new StaggeredGridLayoutManager(3, StaggeredGridLayoutManager.VERTICAL);
        rcyNutritionLibAllList.setLayoutManager(mStaggeredGridLayoutManager);
        rcyNutritionLibAllList.setAdapter(mAdapter);

        // Looks up the tapped Category by its position, and a null item ends the handler without
        // navigating. Otherwise the category's cid and name go to FoodSearchByCategoryActivity
        // under the keys "cid" and "cid_name", which must match the keys that activity reads.
        mAdapter.setOnItemClickListener((adapter, view, position) -> {
            Category category = mAdapter.getItem(position);
            if (category == null) {
                return;
            }
            Intent intent = new Intent(getContext(), FoodSearchByCategoryActivity.class);
            intent.putExtra("cid",category.getCid());
            intent.putExtra("cid_name",category.getName());

            ActivityUtils.startActivity(intent);
        });
    }

    @Override
    public void killMyself() {

    }

    @Override
    public void onNutritionFoodsResponseSuccess(NutritionFoodsResponse bodyEntity, int requestType) {

    }

    @Override
    public void onReportOperatingResponseSuccess(ReportOperatingResponse bodyEntity, int requestType) {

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


    /**
     * Only a tap on the view with id tv_recording_analysis_report does anything, opening
     * NutritionAnalysisReportActivity. Every child tap is logged first with its position and view
     * type.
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
    public void showLoading() {

    }

    @Override
    public void hideLoading() {

    }

    @Override
    public void showMessage(@NonNull String message) {

    }

    @Override
    public void launchActivity(@NonNull Intent intent) {

    }

}
