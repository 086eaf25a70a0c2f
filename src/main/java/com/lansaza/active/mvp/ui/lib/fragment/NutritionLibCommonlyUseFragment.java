/*
 * Lists the user's commonly used foods from the local GreenDao store in a three-column grid and
 * opens FoodDetailActivity for a tapped food. The list is reloaded from
 * GreenDaoManager.loadCommonlyUsed in initData and again each time the fragment becomes visible,
 * so changes made on other screens show up when the user returns. A tap resolves the food in up to
 * three steps: the main food table, then the local food database, and finally a network request
 * whose reply arrives later in onFoodDetail. The last tapped item is kept in a field so that the
 * later reply can still be given that item's display name.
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

import com.lansaza.active.R;
import com.lansaza.active.app.base.SurperFragment;
import com.lansaza.active.bj.util.ActivityUtils;
import com.lansaza.active.bj.util.StringUtils;
import com.lansaza.active.greendao.GreenDaoFoodManager;
import com.lansaza.active.greendao.GreenDaoManager;
import com.lansaza.active.mvp.contract.NutritionContract;
import com.lansaza.active.mvp.di.component.DaggerNutritionComponent;
import com.lansaza.active.mvp.di.module.NutritionModule;
import com.lansaza.active.mvp.model.entity.CommonlyUsed;
import com.lansaza.active.mvp.model.entity.Food;
import com.lansaza.active.mvp.model.entity.ICLocalFood;
import com.lansaza.active.mvp.model.entity.Nutrient;
import com.lansaza.active.mvp.model.response.NutritionFoodsResponse;
import com.lansaza.active.mvp.model.response.ReportOperatingResponse;
import com.lansaza.active.mvp.model.response.UserOperatingResponse;
import com.lansaza.active.mvp.presenter.NutritionPresenter;
import com.lansaza.active.mvp.ui.lib.detail.FoodDetailActivity;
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
public class NutritionLibCommonlyUseFragment extends SurperFragment<NutritionPresenter> implements NutritionContract.View {

    @BindView(R.id.rcy_nutrition_lib_all_list)
    RecyclerView rcyNutritionLibAllList;
    /**
     * The adapter holds this same list. getData refills it in place rather than replacing it,
     * which keeps the adapter pointing at the right list.
     */
    private List<CommonlyUsed> mCommonlyUsed;
    private NutritionLibCommUseListAdapter mAdapter;
    /**
     * The last tapped item, set by the click handler and read by onFoodDetail to name the food
     * returned from the network. A later tap overwrites it, so a reply that arrives after a second
     * tap takes the newer item's name.
     */
    private CommonlyUsed commonlyUsed;

    @Override
    public void setupFragmentComponent(@NonNull AppComponent appComponent) {
        DaggerNutritionComponent
                .builder()
                .appComponent(appComponent)
                .nutritionModule(new NutritionModule(this))
                .build()
                .inject(this);
    }

    public static NutritionLibCommonlyUseFragment newInstance() {
        NutritionLibCommonlyUseFragment fragment = new NutritionLibCommonlyUseFragment();
        Bundle bundle = new Bundle();
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    public View initView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return inflater.inflate(R.layout.fragment_nutritionlib_commonly_use, container, false);
    }


    /**
     * Reloads each time the fragment becomes visible, which relies on initData having already
     * created mCommonlyUsed and mAdapter.
     */
    @Override
    public void onSupportVisible() {
        super.onSupportVisible();
        Timber.e("onSupportVisible");
        getData();
    }

    @Override
    public void initData(Bundle savedInstanceState) {
        Log.i(TAG, "initData");
        initRcy();
        getData();
    }

    /**
     * Clearing first means repeated calls replace the rows instead of duplicating them. The notify
     * runs even when the store returns nothing, which empties the grid.
     */
    private void getData() {
        mCommonlyUsed.clear();
        mCommonlyUsed.addAll(GreenDaoManager.loadCommonlyUsed());
        mAdapter.notifyDataSetChanged();
    }

    @Override
    public void setData(Object data) {

    }

    private void initRcy() {

        mCommonlyUsed = new ArrayList<>();
        mAdapter = new NutritionLibCommUseListAdapter(mCommonlyUsed);
        StaggeredGridLayoutManager mStaggeredGridLayoutManager = new StaggeredGridLayoutManager(3, StaggeredGridLayoutManager.VERTICAL);
        rcyNutritionLibAllList.setLayoutManager(mStaggeredGridLayoutManager);
        rcyNutritionLibAllList.setAdapter(mAdapter);

        mAdapter.setOnItemClickListener((adapter, view, position) -> {
            commonlyUsed = mAdapter.getItem(position);
            if (commonlyUsed == null) {
                return;
            }
            // Looks up the food by its id and the item's language. An empty or whitespace-only
            // food_id on the result is taken to mean the food is not in this table.
            Food fooddetail = GreenDaoManager.getFoodListByFoodId(commonlyUsed.getFood_id(), commonlyUsed.getLanguage());
            //如果没有就 从本地拿
          if (StringUtils.isTrimEmpty(fooddetail.getFood_id())){
              ICLocalFood localFood = GreenDaoFoodManager.getInstance().getFoodListByFoodId(commonlyUsed.getFood_id(), commonlyUsed.getLanguage());
              // When the local database has no entry either, the presenter requests the details by
              // food id and this handler stops; navigation then happens in onFoodDetail.
              if (localFood == null){
                  mPresenter.getFoodDetailFromNet(commonlyUsed.getFood_id());
                  return;
              }
              // Wraps the local record in a Food and replaces its name with the commonly used
              // entry's name, so the detail screen shows the same name as the grid cell.
              Food food = new Food(localFood);
              food.setName(commonlyUsed.getName());
              Intent intent = new Intent(getContext(), FoodDetailActivity.class);
              intent.putExtra("fooddetail", food);
              ActivityUtils.startActivity(intent);
          }else {
              // Applies the same name override as the local path before passing the stored Food
              // under the "fooddetail" extra.
              fooddetail.setName(commonlyUsed.getName());
              Intent intent = new Intent(getContext(), FoodDetailActivity.class);
              intent.putExtra("fooddetail", fooddetail);
              ActivityUtils.startActivity(intent);

          }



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
        // A null reply does nothing. If no item has been tapped yet, the returned food keeps its
        // own name.
        if (bodyEntity != null) {
            if (commonlyUsed != null) {
                bodyEntity.setName(commonlyUsed.getName());
            }
            Intent intent = new Intent(getContext(), FoodDetailActivity.class);
            intent.putExtra("fooddetail", bodyEntity);
            ActivityUtils.startActivity(intent);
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
