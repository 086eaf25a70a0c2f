/*
 * Shows a paged list of foods for one category, identified by the "cid" intent extra, and opens a
 * food's details when an item is tapped. initData reads the extras, applies the theme color,
 * builds the list with an endless-scroll listener and requests page 0. Each time the listener
 * reports the end of the list, currentPage is bumped and loadData asks the presenter for that
 * page, unless totalCount shows there are no more. Results arrive in
 * onReportOperatingResponseSuccess and are appended to foodSearchResultList, the list the adapter
 * was built with. A tap looks the food up in the local database first and falls back to a network
 * request whose answer arrives in onFoodDetail.
 */
package com.lansaza.active.mvp.ui.lib.search;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatEditText;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.github.promeg.pinyinhelper.Pinyin;
import com.lansaza.active.greendao.GreenDaoManager;
import com.lansaza.active.R;
import com.lansaza.active.app.base.MessageEvent;
import com.lansaza.active.app.base.SuperActivity;
import com.lansaza.active.app.utils.SpHelper;
import com.lansaza.active.app.utils.StatuBarUtil;
import com.lansaza.active.app.utils.ViewUtil;
import com.lansaza.active.bj.util.ActivityUtils;
import com.lansaza.active.bj.util.NetworkUtils;
import com.lansaza.active.bj.util.SPUtils;
import com.lansaza.active.bj.util.StringUtils;
import com.lansaza.active.mvp.contract.NutritionContract;
import com.lansaza.active.mvp.di.component.DaggerNutritionComponent;
import com.lansaza.active.mvp.di.module.NutritionModule;
import com.lansaza.active.mvp.model.entity.Food;
import com.lansaza.active.mvp.model.entity.FoodInfo;
import com.lansaza.active.mvp.model.entity.Nutrient;
import com.lansaza.active.mvp.model.response.NutritionFoodsResponse;
import com.lansaza.active.mvp.model.response.ReportOperatingResponse;
import com.lansaza.active.mvp.model.response.UserOperatingResponse;
import com.lansaza.active.mvp.presenter.NutritionPresenter;
import com.lansaza.active.mvp.ui.lib.detail.FoodCustomActivity;
import com.lansaza.active.mvp.ui.lib.detail.FoodDetailActivity;
import com.jess.arms.di.component.AppComponent;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import timber.log.Timber;

/*
 * Nutrient Internal Look Up Page
 */
public class NutritionSearchActivity extends SuperActivity<NutritionPresenter> implements NutritionContract.View {

    @BindView(R.id.back)
    ImageView back;
    @BindView(R.id.toolbar_title)
    TextView toolbarTitle;
    @BindView(R.id.tool_right_tv)
    TextView toolRightTv;
    @BindView(R.id.tool_bar_img)
    ImageView toolBarImg;
    @BindView(R.id.toolbar)
    Toolbar toolbar;
    @BindView(R.id.lib_searchBar)
    AppCompatEditText libSearchBar;
    @BindView(R.id.iv_search_bar_search)
    AppCompatImageView ivSearchBarSearch;
    @BindView(R.id.iv_search_bar_clear)
    AppCompatImageView ivSearchBarClear;
    @BindView(R.id.rcy_food_side_search)
    RecyclerView rcyFoodSideSearch;

    @BindView(R.id.tv_toast)
    AppCompatTextView tvToast;
    @BindView(R.id.rcy_food_top_search)
    RecyclerView rcyFoodTopSearch;
    @BindView(R.id.rcy_search_empty_view)
    View rcySearchEmptyView;
    @BindView(R.id.tv_not_find_food)
    AppCompatTextView tvNotFindFood;
    @BindView(R.id.tv_go_to_custom_food)
    AppCompatTextView tvGoToCustomFood;

    private FoodInfoAdapter searchAdapter;
    /**
     * Filled only by addHeader, which appends each header directly before its item; searchKeyList
     * below receives the same pairs.
     */
    private ArrayList<FoodInfo> searchList = new ArrayList<>();
    private ArrayList<FoodInfo> searchKeyList = new ArrayList<>();
    private LinearLayoutManager layoutManager;
    private EndLessOnScrollListener scrollListener;
    /**
     * Zero-based page index of the last page requested; onLoadMore increments it before each
     * request.
     */
    private int currentPage = 0;
    /**
     * Backing list handed to the adapter in initRcy, so appending here and notifying the adapter
     * is how new pages appear.
     */
    private ArrayList<FoodInfo> foodSearchResultList = new ArrayList<>();
    private String cid;
    private String name;
    /**
     * Upper bound that loadData compares page indexes against; it starts from the value cached for
     * cid and is replaced by each handled network response, and 0 means no limit is applied.
     */
    private int totalCount;
    private ArrayList<String> searchKey = new ArrayList<>();

    @Override
    public void setupActivityComponent(AppComponent appComponent) {
        DaggerNutritionComponent
                .builder()
                .appComponent(appComponent)
                .nutritionModule(new NutritionModule(this))
                .build()
                .inject(this);
    }

    @Override
    public int initView(Bundle savedInstanceState) {
        // The saved theme color falls back to R.color.colorPrimary and drives both the status bar
        // color and the theme chosen before the layout id is returned.
        int defaultColor = SPUtils.getInstance().getInt("Theme", R.color.colorPrimary);
        StatuBarUtil.setStatuBarColor(this, defaultColor);
        setTheme(ViewUtil.getInputStyle(defaultColor));
        return R.layout.act_food_search;

    }

    @Override
    public void initData(Bundle savedInstanceState) {

        // Both extras come from the caller's intent; a missing extra leaves the field null, and
        // cid is also the key for the cached total and the argument of every page request.
        cid = getIntent().getStringExtra("cid");
        name = getIntent().getStringExtra("cid_name");
        toolbarTitle.setText(name);
        tvNotFindFood.setText(ViewUtil.getTransText("key_tips_not_find_food", this, R.string.key_tips_not_find_food));
        tvGoToCustomFood.setText(ViewUtil.getTransText("key_tips_go_to_custom_food", this, R.string.key_tips_go_to_custom_food));

        int themeColor = ViewUtil.getThemeColor();
        tvToast.setBackgroundColor(themeColor);
        toolbar.setBackgroundColor(themeColor);
        tvGoToCustomFood.setTextColor(themeColor);
        ViewUtil.setRcyShadowColor(rcyFoodSideSearch, themeColor);

        // initRcy must run before loadData, because loadData may call
        // scrollListener.setSlidingUpward and the listener is only created in initRcy.
        totalCount = SpHelper.getInt(cid);
        initRcy();
        loadData(currentPage);

        initFlowIndex();
    }

    private void loadData(int pageindex) {
        // The bound check only applies once totalCount is positive; with totalCount 3, pages 0, 1
        // and 2 are requested and a request for page 3 instead stops upward sliding and returns.
        if (totalCount > 0) {
            if (pageindex >= totalCount) {
                scrollListener.setSlidingUpward(false);
                return;
            }
        }

        // With no connection nothing is requested and nothing is shown; currentPage is stepped back
        // so the same page is requested again on the next load.
        if (NetworkUtils.isConnected()) {
            mPresenter.getNutritionListFromNet(cid, pageindex);
        } else {
            currentPage = pageindex - 1;
        }

    }

    /**
     * Add Data
     *
     * @param foodsResult
     */
    private void setAdapterData(List<Food> foodsResult) {
        // Each food is stored as a FoodInfo holding its trimmed name and id, appended after
        // earlier pages, and the adapter is then notified of the whole data set.
        for (Food foods : foodsResult) {
            foodSearchResultList.add(new FoodInfo(foods.getName().trim(), foods.getFood_id()));
        }

        searchAdapter.notifyDataSetChanged();

    }

    /*
     * Network Data Response
     */
    @Override
    public void onNutritionFoodsResponseSuccess(NutritionFoodsResponse response, int requestType) {

    }

    @Override
    public void onReportOperatingResponseSuccess(ReportOperatingResponse response, int requestType) {
        // Only responses with request type 18 are handled here; totalCount is updated even when
        // the response carries no items.
        if (requestType == 18) {
            totalCount = response.getTotalCount();
            Timber.e("totalCount:" + totalCount);
            // Items are appended only when the list is non-null and non-empty, so an empty page
            // changes nothing on screen.
            if (response.getItems() != null && !response.getItems().isEmpty()
                    && response.getItems().size() != 0) {

                setAdapterData(response.getItems());
            }
        }
    }

    @Override
    public void onCommonResp(UserOperatingResponse resp, int requestType) {

    }

    @Override
    public void onNutirent(Nutrient nutrient, int requestType) {

    }

    @Override
    public void onFoodDetail(Food food, int requestType) {
        if (food != null) {
            Intent intent = new Intent(this, FoodDetailActivity.class);
            intent.putExtra("fooddetail", food);
            ActivityUtils.startActivity(intent);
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


    /**
     * Multiple language and mixed Japanese sorting
     *
     * @param one
     * @param last
     * @return
     */
    public int sortByAllString(String one, String last) {
        // Compares two strings by the first letter of each character in turn, Chinese characters
        // mapped to their pinyin initial; for example "苹果" against "Apple" compares "P" with "A"
        // and returns 15.
        char[] array1 = one.toCharArray();
        char[] array2 = last.toCharArray();
        String result1;
        String result2;
        int Length;
        int result = 0;
        //Take the smallest length, prevent array out of bounds
        if ((array1.length > array2.length)) {
            Length = array2.length;
        } else {
            Length = array1.length;
        }
        // Only the shorter length is scanned, so when one string is a prefix of the other, or
        // either is empty, the loop finds no difference and 0 is returned.
        for (int i = 0; i < Length; i++) {

            //Get the initial name of the nth bit
            result1 = getFistLetter(array1, i);
            result2 = getFistLetter(array2, i);

            //If the initial letter is not equal, return the result and end the loop
            if (!result1.equals(result2)) {
                result = result1.compareTo(result2);
                break;
            }
        }
        return result;
    }

    /**
     * Get the initial word of the n-th bit, if the array is empty, use '#' instead.
     */
    public String getFistLetter(char[] array, int Position) {
        String result;

        if (array.length > 0) {
            // A Chinese character becomes the uppercased first letter of its pinyin, while any
            // other character is kept as it is, so "a" and "A" compare as different.
            if (Pinyin.isChinese(array[Position])) {
                result = Pinyin.toPinyin(array[Position]).toUpperCase().substring(0, 1);
            } else {
                result = String.valueOf(array[Position]);
            }
        } else {
            result = "#";
        }
        return result;
    }

    /**
     * Add Header Item
     *
     * @param foodInfo
     */
    private void addHeader(FoodInfo foodInfo) {
        // The header item gets view type 33 and the item's first letter as its name, and is added
        // to both lists directly before the item.
        FoodInfo foodInfoHeader = new FoodInfo();
        foodInfoHeader.setViewType(33);
        foodInfoHeader.setName(foodInfo.getFistLetter());
        searchList.add(foodInfoHeader);
        searchList.add(foodInfo);

        searchKeyList.add(foodInfoHeader);
        searchKeyList.add(foodInfo);
    }

    private void initRcy() {
        layoutManager = new LinearLayoutManager(this);
        searchAdapter = new FoodInfoAdapter(foodSearchResultList);
        rcyFoodSideSearch.setLayoutManager(layoutManager);
        rcyFoodSideSearch.setAdapter(searchAdapter);

        // onLoadMore advances currentPage before loading, which is why loadData steps currentPage
        // back when it cannot reach the network.
        scrollListener = new EndLessOnScrollListener(layoutManager) {
            @Override
            public void onLoadMore() {
                currentPage++;
                loadData(currentPage);
            }
        };

        searchAdapter.setOnItemClickListener((adapter, view, position) -> {
            FoodInfo foodInfo = searchAdapter.getItem(position);
            // Items without a food id cannot be looked up, so a tap on them is ignored.
            if (StringUtils.isEmpty(foodInfo.getFood_id())) {
                return;
            }
            // The local database is queried by id and the current language; if the result carries
            // a blank food id, the presenter fetches the detail from the network and onFoodDetail
            // opens the detail screen, otherwise the local record is opened directly.
            Food food = GreenDaoManager.getFoodListByFoodId(foodInfo.getFood_id(),
                    SpHelper.getLanguage());
            if (StringUtils.isTrimEmpty(food.getFood_id())) {
                mPresenter.getFoodDetailFromNet(foodInfo.getFood_id());
            } else {
                Intent intent = new Intent(this, FoodDetailActivity.class);
                intent.putExtra("fooddetail", food);
                ActivityUtils.startActivity(intent);
            }
        });

        rcyFoodSideSearch.addOnScrollListener(scrollListener);
    }

    private void initFlowIndex() {

    }

    @OnClick(R.id.tv_go_to_custom_food)
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.tv_go_to_custom_food:
                Intent intent = new Intent(this, FoodCustomActivity.class);
                intent.putExtra("addcustomfoodflag", 1);
                ActivityUtils.startActivity(intent);
                break;
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMessageEvent(MessageEvent messageEvent) {
        switch (messageEvent.getEventCode()) {
            // Event code 113 closes this screen; every other event code is ignored.
            case 113:
                finish();
                break;
        }
    }

    @Override
    public void onBackPressedSupport() {
        finish();
    }

    @Override
    protected void onDestroy() {
        // The scroll listener is dropped after the base class has finished its own teardown.
        super.onDestroy();
        scrollListener = null;
    }
}
