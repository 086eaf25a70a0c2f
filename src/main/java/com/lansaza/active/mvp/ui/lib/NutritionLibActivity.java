/*
 * Shows the nutrition library screen: a themed toolbar, a search bar that opens the food search
 * screen, and three tabs over a pager whose pages come from PageAdapter. initData does the setup
 * after initView has chosen the theme and layout, and it keeps the tab strip and the pager in step
 * in both directions. The presenter callbacks of the shared nutrition contract are accepted but do
 * nothing here. The screen instead reacts to bus events: each one clears the search bar, and a
 * created custom food also jumps the pager to the third tab.
 */
package com.lansaza.active.mvp.ui.lib;

import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.Toolbar;
import androidx.core.content.ContextCompat;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;
import butterknife.OnClick;

import com.google.android.material.tabs.TabLayout;
import com.lansaza.active.R;
import com.lansaza.active.app.base.MessageEvent;
import com.lansaza.active.app.base.SuperActivity;
import com.lansaza.active.app.utils.ViewUtil;
import com.lansaza.active.bj.util.ActivityUtils;
import com.lansaza.active.bj.util.SPUtils;
import com.lansaza.active.devicemgr.WLDeviceMgr;
import com.lansaza.active.mvp.contract.NutritionContract;
import com.lansaza.active.mvp.di.component.DaggerNutritionComponent;
import com.lansaza.active.mvp.di.module.NutritionModule;
import com.lansaza.active.mvp.model.entity.Food;
import com.lansaza.active.mvp.model.entity.Nutrient;
import com.lansaza.active.mvp.model.response.NutritionFoodsResponse;
import com.lansaza.active.mvp.model.response.ReportOperatingResponse;
import com.lansaza.active.mvp.model.response.UserOperatingResponse;
import com.lansaza.active.mvp.presenter.NutritionPresenter;
import com.lansaza.active.mvp.ui.lib.fragment.PageAdapter;
import com.lansaza.active.mvp.ui.lib.search.FoodSearchActivity;
import com.jess.arms.di.component.AppComponent;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class NutritionLibActivity extends SuperActivity<NutritionPresenter> implements NutritionContract.View {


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

    @BindView(R.id.lb_tab)
    TabLayout lbTab;
    @BindView(R.id.viewPager)
    ViewPager viewPager;

    @BindView(R.id.lib_searchBar)
    AppCompatTextView libSearchBar;


    /**
     * Builds the nutrition component with this activity as the module's view, then injects the
     * presenter into this instance.
     */
    @Override
    public void setupActivityComponent(@NonNull AppComponent appComponent) {
        DaggerNutritionComponent //如找不到该类,请编译一下项目
                .builder()
                .appComponent(appComponent)
                .nutritionModule(new NutritionModule(this))
                .build()
                .inject(this);
    }


    @Override
    public int initView(@Nullable Bundle savedInstanceState) {
        // The theme is applied here, ahead of inflating the returned layout, because a theme set
        // after inflation does not restyle views that already exist; an unset "Theme" preference
        // falls back to the primary colour resource.
        setTheme(ViewUtil.getInputStyle(SPUtils.getInstance().getInt("Theme", R.color.colorPrimary)));
        return R.layout.act_nutrition_lib;
    }

    @Override
    public void initData(@Nullable Bundle savedInstanceState) {
        // Any running device scan is stopped when this screen opens.
        WLDeviceMgr.shared().stopScan();
        toolbar.setBackgroundColor(themeColor);
        lbTab.setSelectedTabIndicatorColor(themeColor);
        // Unselected tabs use the gray menu colour and the selected tab uses the theme colour.
        int a_gray_28 = ContextCompat.getColor(this, R.color.gray_setting_menu);
        lbTab.setTabTextColors(a_gray_28, themeColor);
        toolbarTitle.setText(ViewUtil.getTransText("key_nutrition_bank", this, R.string.key_nutrition_bank));
        libSearchBar.setText(ViewUtil.getTransText("key_enter_keywords", this, R.string.key_enter_keywords));
        // The order in which tabs are added fixes the page indexes: 0 is the whole list, 1
        // commonly used and 2 customized, and the event handler relies on index 2. Passing true
        // makes the first tab selected at start.
        lbTab.addTab(lbTab.newTab().setText(ViewUtil.getTransText("key_whole", this, R.string.key_whole)), true);
        lbTab.addTab(lbTab.newTab().setText(ViewUtil.getTransText("key_commonly_used", this, R.string.key_commonly_used)));
        lbTab.addTab(lbTab.newTab().setText(ViewUtil.getTransText("key_customize", this, R.string.key_customize)));
        // The adapter is sized from the tab count, so every tab must be added before this line;
        // with three tabs the pager gets three pages.
        PageAdapter pageAdapter = new PageAdapter(getSupportFragmentManager(), lbTab.getTabCount());
        viewPager.setAdapter(pageAdapter);
        // This listener moves the tab indicator when the pager is swiped, and the tab listener
        // below moves the pager when a tab is tapped, so both stay on the same index.
        viewPager.addOnPageChangeListener(new TabLayout.TabLayoutOnPageChangeListener(lbTab));
        lbTab.addOnTabSelectedListener(new TabLayout.OnTabSelectedListener() {
            @Override
            public void onTabSelected(TabLayout.Tab tab) {
                viewPager.setCurrentItem(tab.getPosition());
            }

            @Override
            public void onTabUnselected(TabLayout.Tab tab) {
            }

            @Override
            public void onTabReselected(TabLayout.Tab tab) {
            }
        });
    }


    @Override
    public void showMessage(@NonNull String message) {

    }

    @Override
    public void onCommonResp(UserOperatingResponse response, int type_RSP) {

    }

    @Override
    public void onFoodDetail(Food food, int type_RSP) {

    }

    @Override
    public void onNutritionFoodsResponseSuccess(NutritionFoodsResponse response, int type_RSP) {

    }

    @Override
    public void onReportOperatingResponseSuccess(ReportOperatingResponse reportOperatingResponse, int type_RSP) {

    }

    @Override
    public void onNutirent(Nutrient nutrient, int type_RSP) {

    }

    /**
     * Only the search container is bound, so the switch has one live case, which opens the food
     * search screen.
     */
    @OnClick(R.id.container_search_layout)
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.container_search_layout:
                ActivityUtils.startActivity(FoodSearchActivity.class);
                break;
            default:
                break;
        }
    }

    /**
     * Events are delivered on the main thread, so views can be changed directly. Code 113 moves
     * the pager to index 2, the customized tab, and the page listener then moves the tab indicator
     * to match.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMessageEvent(MessageEvent event) {
        switch (event.getEventCode()) {
            // food updated
            case 107:
                libSearchBar.setText("");
                break;
            // custom food created
            case 113:
                libSearchBar.setText("");
                viewPager.setCurrentItem(2);
                break;
            default:
                break;
        }
    }


}
