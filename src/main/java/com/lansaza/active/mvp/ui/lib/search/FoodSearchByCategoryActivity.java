/*
 * Shows the foods of one category in a single list. The category id and title come from the intent
 * extras "cid" and "cid_name". For the saved languages en, zh_hans and zh_hant it reads
 * ICLocalFood rows for that category. For any other language it reads FoodTranslation rows
 * instead. loadData must run before refreshAdapter, because the adapter is built from whichever
 * list loadData just filled. Tapping a row turns it into a Food and opens the detail screen, while
 * every presenter callback is left empty.
 */
package com.lansaza.active.mvp.ui.lib.search;

import android.content.Intent;
import android.os.Bundle;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.lansaza.active.R;
import com.lansaza.active.app.base.SuperActivity;
import com.lansaza.active.app.utils.SpHelper;
import com.lansaza.active.app.utils.StatuBarUtil;
import com.lansaza.active.app.utils.ViewUtil;
import com.lansaza.active.bj.util.ActivityUtils;
import com.lansaza.active.bj.util.SPUtils;
import com.lansaza.active.greendao.GreenDaoFoodManager;
import com.lansaza.active.mvp.contract.NutritionContract;
import com.lansaza.active.mvp.di.component.DaggerNutritionComponent;
import com.lansaza.active.mvp.di.module.NutritionModule;
import com.lansaza.active.mvp.model.entity.Food;
import com.lansaza.active.mvp.model.entity.FoodTranslation;
import com.lansaza.active.mvp.model.entity.ICLocalFood;
import com.lansaza.active.mvp.model.entity.Nutrient;
import com.lansaza.active.mvp.model.response.NutritionFoodsResponse;
import com.lansaza.active.mvp.model.response.ReportOperatingResponse;
import com.lansaza.active.mvp.model.response.UserOperatingResponse;
import com.lansaza.active.mvp.presenter.NutritionPresenter;
import com.lansaza.active.mvp.ui.lib.detail.FoodDetailActivity;
import com.jess.arms.di.component.AppComponent;

import java.util.ArrayList;
import java.util.List;

public class FoodSearchByCategoryActivity extends SuperActivity<NutritionPresenter> implements NutritionContract.View {

    @BindView(R.id.toolbar)
    Toolbar toolbar;
    @BindView(R.id.back)
    ImageView back;
    @BindView(R.id.toolbar_title)
    TextView toolbarTitle;
    @BindView(R.id.tool_right_tv)
    TextView toolRightTv;
    @BindView(R.id.tool_bar_img)
    ImageView toolBarImg;
    @BindView(R.id.rcy_food_side_search)
    RecyclerView rcyFoodSideSearch;
    private FoodSideSearchAdapter searchAdapter;
    private FoodTranslationAdapter translationAdapter;
    private String cid;
    private String name;
    private String language;
    /**
     * Both lists start empty, so the branch that is not loaded still holds a non-null list.
     */
    private List<ICLocalFood> enFoodList = new ArrayList<>();
    private List<FoodTranslation> translationList = new ArrayList<>();

    @Override
    public void setupActivityComponent(AppComponent appComponent) {
        DaggerNutritionComponent //如找不到该类,请编译一下项目
                .builder()
                .appComponent(appComponent)
                .nutritionModule(new NutritionModule(this))
                .build()
                .inject(this);
    }

    @Override
    public int initView(Bundle savedInstanceState) {
        // The colour saved under "Theme" falls back to R.color.colorPrimary. It tints the status
        // bar and selects the matching input style through setTheme.
        int themeColor = SPUtils.getInstance().getInt("Theme", R.color.colorPrimary);
        StatuBarUtil.setStatuBarColor(this, themeColor);
        setTheme(ViewUtil.getInputStyle(themeColor));
        return R.layout.act_food_search_by_category;
    }

    @Override
    public void initData(Bundle savedInstanceState) {
        // The language is cached here for the database queries, but needQueryFoodTranslation reads
        // the saved setting again on each call.
        language = SpHelper.getLanguage();
        cid = getIntent().getStringExtra("cid");
        name = getIntent().getStringExtra("cid_name");
        toolbarTitle.setText(name);
        // The toolbar and the list shadow use ViewUtil.getThemeColor rather than the value read in
        // initView.
        int themeColor = ViewUtil.getThemeColor();
        toolbar.setBackgroundColor(themeColor);
        ViewUtil.setRcyShadowColor(rcyFoodSideSearch, themeColor);
        loadData();
        refreshAdapter();
    }

    private void loadData() {
        // Only one of the two lists is filled per visit. For "de" the translation list is loaded,
        // and for "zh_hant" the ICLocalFood list is loaded.
        if (needQueryFoodTranslation()) {
            translationList = GreenDaoFoodManager.getInstance().getTranslationListByCid(cid, language);
        } else {
            enFoodList = GreenDaoFoodManager.getInstance().getFoodListByCid(cid, language);
        }
    }

    private void refreshEnFoodAdapter() {
        // The adapter and its click listener are created only once. Later calls just pass the
        // current list through setNewData.
        if (searchAdapter == null) {
            searchAdapter = new FoodSideSearchAdapter(enFoodList);
            rcyFoodSideSearch.setAdapter(searchAdapter);
            searchAdapter.setOnItemClickListener((adapter, view, position) -> {
                // getItem(position) reads from the adapter's own data, so a click always resolves
                // against the list last set.
                gotoFoodDetail(searchAdapter.getItem(position));
            });
        } else {
            searchAdapter.setNewData(enFoodList);
        }
    }

    private void refreshAdapter() {
        if (needQueryFoodTranslation()) {
            refreshFoodTranslationAdapter();
        } else {
            refreshEnFoodAdapter();
        }
    }

    private void refreshFoodTranslationAdapter() {
        // The translation adapter follows the same rule: it is built once and refreshed with
        // setNewData afterwards.
        if (translationAdapter == null) {
            translationAdapter = new FoodTranslationAdapter(translationList);
            translationAdapter.setOnItemClickListener((adapter, view, position) -> {
                FoodTranslation item = translationAdapter.getItem(position);
                if (item != null) {
                    // A translated row carries only food_id and a name. The full record is read
                    // with the "en" language, and its name is then replaced by the translated one,
                    // so the detail screen shows the user's language.
                    ICLocalFood foodDetail = GreenDaoFoodManager.getInstance().getFoodDetail(item.getFood_id(), "en");
                    foodDetail.setName(item.getName());
                    gotoFoodDetail(foodDetail);
                }
            });
            rcyFoodSideSearch.setAdapter(translationAdapter);

        } else {
            translationAdapter.setNewData(translationList);
        }

    }

    /**
     * The ICLocalFood is wrapped in a Food, put under the "fooddetail" extra and started through
     * ActivityUtils.
     */
    private void gotoFoodDetail(ICLocalFood food) {
        Intent intent = new Intent(this, FoodDetailActivity.class);
        Food detail = new Food(food);
        intent.putExtra("fooddetail", detail);
        ActivityUtils.startActivity(intent);
    }

    /**
     * The method returns true for every language other than the three listed, and for null as
     * well, because the checks call equals on the literals.
     */
    private boolean needQueryFoodTranslation() {
        String language = SpHelper.getLanguage();
        return !("en".equals(language) || "zh_hans".equals(language) || "zh_hant".equals(language));
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // The view and both adapters are cleared after the base teardown, so no field keeps them
        // once the screen is gone.
        this.rcyFoodSideSearch = null;
        this.searchAdapter = null;
        this.translationAdapter = null;
    }

    /**
     * The list comes straight from the local database, so none of the presenter callbacks below
     * act on their responses.
     */
    @Override
    public void onCommonResp(UserOperatingResponse response, int reqCode) {

    }

    @Override
    public void showMessage(String message) {

    }

    @Override
    public void onFoodDetail(Food food, int reqCode) {

    }

    @Override
    public void onNutirent(Nutrient nutrient, int reqCode) {

    }

    @Override
    public void onReportOperatingResponseSuccess(ReportOperatingResponse response, int reqCode) {

    }

    @Override
    public void onNutritionFoodsResponseSuccess(NutritionFoodsResponse response, int reqCode) {

    }

}
