/*
 * Shows one food's ingredient breakdown and lets the user pick it or, for user-defined foods, open
 * it for editing. initData reads the Food and a custom flag from the intent, resolves the category
 * from the cid and styles the toolbar. It then calls initRcy, which fills the shared list through
 * FoodUitls and adds a header built by getHeaderView. Picking posts event 105 with the food and
 * closes the search and library screens, while an incoming event 107 swaps in a changed food and
 * refreshes the header name and the list.
 */
package com.lansaza.active.mvp.ui.lib.detail;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.Html;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.Toolbar;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.afollestad.materialdialogs.MaterialDialog;
import com.lansaza.active.R;
import com.lansaza.active.app.base.MessageEvent;
import com.lansaza.active.app.base.SuperActivity;
import com.lansaza.active.app.utils.ImageLoaderUtil;
import com.lansaza.active.app.utils.ViewUtil;
import com.lansaza.active.bj.util.ActivityUtils;
import com.lansaza.active.bj.util.SizeUtils;
import com.lansaza.active.bj.util.StringUtils;
import com.lansaza.active.calc.LogMsg;
import com.lansaza.active.greendao.GreenDaoManager;
import com.lansaza.active.mvp.contract.NutritionContract;
import com.lansaza.active.mvp.di.component.DaggerNutritionComponent;
import com.lansaza.active.mvp.di.module.NutritionModule;
import com.lansaza.active.mvp.model.entity.Category;
import com.lansaza.active.mvp.model.entity.Food;
import com.lansaza.active.mvp.model.entity.IngredientInfo;
import com.lansaza.active.mvp.model.entity.Nutrient;
import com.lansaza.active.mvp.model.response.NutritionFoodsResponse;
import com.lansaza.active.mvp.model.response.ReportOperatingResponse;
import com.lansaza.active.mvp.model.response.UserOperatingResponse;
import com.lansaza.active.mvp.presenter.NutritionPresenter;
import com.lansaza.active.mvp.ui.lib.NutritionLibActivity;
import com.lansaza.active.mvp.ui.lib.search.FoodSearchActivity;
import com.lansaza.active.mvp.ui.lib.search.FoodSearchByCategoryActivity;
import com.lansaza.active.mvp.ui.lib.util.FoodUitls;
import com.lansaza.active.util.ICFoodManger;
import com.lansaza.active.util.ToastUtils;
import com.jess.arms.di.component.AppComponent;
import com.yanyusong.y_divideritemdecoration.Y_Divider;
import com.yanyusong.y_divideritemdecoration.Y_DividerBuilder;
import com.yanyusong.y_divideritemdecoration.Y_DividerItemDecoration;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import timber.log.Timber;

public class FoodDetailActivity extends SuperActivity<NutritionPresenter> implements NutritionContract.View {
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
    @BindView(R.id.rcy_food_nutrition_detail)
    RecyclerView rcyFoodNutritionDetail;
    @BindView(R.id.btn_food_detail_select)
    AppCompatButton btnFoodDetailSelect;

    /**
     * Set from the intent in initData and replaced by event 107; the select and edit click
     * handlers read this field when clicked, so they always use the current food.
     */
    private Food food;
    /**
     * Resolved only for non-custom foods whose cid is non-empty and not "0"; it stays null
     * otherwise, and getHeaderView then falls back to the customize title.
     */
    private Category category;
    /**
     * The header's name view is assigned in getHeaderView, and event 107 writes to it, so the
     * header must exist before such an event arrives.
     */
    private AppCompatTextView name;
    /**
     * True when the intent says so or when the food's cid is "0"; it decides whether the edit icon
     * appears and which header icon is shown.
     */
    private boolean isCustom;
    private MaterialDialog mDialog;
    /**
     * Backing data for mAdapter; it is filled and cleared in place so the adapter sees changes
     * after notifyDataSetChanged.
     */
    ArrayList<IngredientInfo> list = new ArrayList<IngredientInfo>();

    private FoodDetailAdapter mAdapter;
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
        return R.layout.act_food_detail;
    }

    @Override
    public void initData(Bundle savedInstanceState) {
        // The intent extras are read under the keys "fooddetail" and "isCustom".
        food = getIntent().getParcelableExtra("fooddetail");
        isCustom = getIntent().getBooleanExtra("isCustom", false);

        Timber.e(TAG, food.toString());
        // The category lookup is skipped when the caller already marked the food as custom or when
        // the food has no cid.
        if (food != null && !isCustom && !StringUtils.isEmpty(food.getCid())) {
            LogMsg.log("接收", food.toString());
            // cid "0" marks a user-defined food
            if("0".equals(food.getCid())){
                isCustom= true;
            }else {
                category = ICFoodManger.getCategoryByCidLanguageList(food.getCid());
                if (category != null) {
                    Timber.e(TAG,category.toString());
                }
            }
        }
        toolbar.setBackgroundColor(themeColor);
        btnFoodDetailSelect.setBackgroundDrawable(ViewUtil.getShape(ViewUtil.getThemeColor(), SizeUtils.dp2px(25)));
        // The title starts as the customize text, and getHeaderView may later replace it with the
        // category name.
        toolbarTitle.setText(ViewUtil.getTransText("key_customize",this,R.string.key_customize));
        btnFoodDetailSelect.setText(ViewUtil.getTransText("common_select",this,R.string.common_select));
        // On select, event 105 is posted with the current food. FoodSearchActivity,
        // NutritionLibActivity and FoodSearchByCategoryActivity are then closed along with this
        // activity, so the user returns past the whole selection flow.
        btnFoodDetailSelect.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                //添加
                EventBus.getDefault().post(new MessageEvent(105, food));
                ActivityUtils.finishActivity(FoodSearchActivity.class);
                ActivityUtils.finishActivity(NutritionLibActivity.class);
                ActivityUtils.finishActivity(FoodSearchByCategoryActivity.class);
                FoodDetailActivity.this.finish();
            }
        });
        // Only custom foods get the edit icon, which opens FoodCustomActivity with the food and
        // the flag.
        if (isCustom){
            toolBarImg.setVisibility(View.VISIBLE);
            toolBarImg.setImageResource(R.drawable.icon_edit_white);
            toolBarImg.setOnClickListener((v) -> {
                ActivityUtils.startActivity(new Intent(FoodDetailActivity.this, FoodCustomActivity.class).putExtra("food", food).putExtra("isCustom", isCustom));
            });
        }

        // initRcy must run after food, isCustom and category are settled, because the header reads
        // all three.
        initRcy();

    }

    private void initRcy() {
        // Ingredient rows come from FoodUitls for the current food and are appended to list, which
        // the adapter shows below the header.
        List<IngredientInfo> ingredientInfos = FoodUitls.getFoodFileByFoodList(food);
        list.addAll(ingredientInfos);
        mAdapter = new FoodDetailAdapter(list);
        rcyFoodNutritionDetail.setAdapter(mAdapter);
        // Each ingredient row gets the thin gray top line drawn by FoodDetailDecoration.
        rcyFoodNutritionDetail.addItemDecoration(new FoodDetailDecoration(this));
        mAdapter.addHeaderView(getHeaderView());
    }

    @Override
    public void onCommonResp(UserOperatingResponse errorResponse, int erroType) {

    }

    @Override
    public void onNutirent(Nutrient nutrient, int type) {

    }

    @Override
    public void onNutritionFoodsResponseSuccess(NutritionFoodsResponse nutritionFoodsResponse, int type) {

    }

    @Override
    public void onFoodDetail(Food foodresp, int type) {
    }

    @Override
    public void onReportOperatingResponseSuccess(ReportOperatingResponse data, int delete) {
        // Deletion is recorded by setting is_deleted to 1 and saving the food through
        // GreenDaoManager instead of removing it; the activity then closes.
        food.setIs_deleted(1);
        GreenDaoManager.updateFoodInfo(food);
        finish();
    }

    private View getHeaderView() {
        // The header is inflated with the RecyclerView as parent but not attached, so its layout
        // params match the list, and the adapter adds it as a header.
        View headView = LayoutInflater.from(this).inflate(R.layout.food_detail_header, rcyFoodNutritionDetail, false);
        name = headView.findViewById(R.id.tv_food_detail_head_name);
        AppCompatImageView icon = headView.findViewById(R.id.iv_food_detail_head_belong);
        if (food != null) {
            // For a food named "Rice" with quantity 100, the header reads "Rice ( 100g)", and
            // Html.fromHtml renders the bracketed part in gray.
            String nameString = food.getName() + "<font color='#aeaeae'>" + " ( " + food.getQuantity() + "g)" + "</font>";
            name.setText(Html.fromHtml(nameString));
            if (isCustom){
                toolbarTitle.setText(ViewUtil.getTransText("key_customize",this,R.string.key_customize));
                icon.setImageResource(R.drawable.icon_customize);
            }else {
                // The toolbar shows the category name, or the customize text when no category was
                // found.
                toolbarTitle.setText(category == null ? ViewUtil.getTransText("key_customize",this,R.string.key_customize): category.getName());
                // The meat icon is the default and stays unless the category icon or a cid-mapped
                // icon is loaded over it.
                icon.setImageResource(R.drawable.icon_food_meat);
                if(category != null){
                    // Loads the category's icon and shows its bundled resource if loading fails.
                    ImageLoaderUtil.loadImageWithError(getApplicationContext(), category.getIcon(), icon, category.getIconResource());
                }else {
                    int iconresource = ICFoodManger.getMapFoodCategoryPicResourceByCid(food.getCid());
                    // A result of 0 means no icon is mapped to this cid, so the default icon
                    // stays.
                    if (iconresource != 0) {
                        ImageLoaderUtil.loadImageWithError(getApplicationContext(), iconresource, icon, iconresource);
                    }
                }
            }
        }
        return headView;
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
        ToastUtils.showShort(message);
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMessageEvent(MessageEvent event) {

        switch (event.getEventCode()) {
            case 107:
                // Event 107 replaces the shown food with the one carried by the event.
                food = (Food) event.getObject();
                if (food != null) {
                    // Unlike the header text built in getHeaderView, this is plain text with no
                    // gray markup, for example "Rice 100g".
                    name.setText(food.getName() + " " + food.getQuantity() + "g");
                    List<IngredientInfo> ingredientInfos = FoodUitls.getFoodFileByFoodList(food);
                    // The same list object is cleared and refilled instead of being replaced,
                    // because mAdapter was built on it.
                    list.clear();
                    list.addAll(ingredientInfos);
                    mAdapter.notifyDataSetChanged();
                }
                break;
        }
    }


    /**
     * Every row gets the same thin gray top line and no other sides, because getDivider ignores
     * itemPosition.
     */
    class FoodDetailDecoration extends Y_DividerItemDecoration {
        private Context c;


        public FoodDetailDecoration(Context context) {
            super(context);
            this.c = context;
        }

        @Override
        public Y_Divider getDivider(int itemPosition) {
            return new Y_DividerBuilder()
                    .setTopSideLine(true, ContextCompat.getColor(c, R.color.gray_bcbcbc), 0.5f, 0, 0)
                    .create();
        }
    }

}
