/*
 * A form screen that creates, edits or deletes a user's custom food. initData reads the food, the
 * edit mode and the caller flag from the intent, fills the basic fields, and builds one
 * CustomFoodItemView per optional nutrient in ll_select_info_layout. Saving validates name,
 * quantity and calories, collects every field into a parameter map and sends it through the
 * presenter; deleting asks for confirmation first. onReportOperatingResponseSuccess then updates
 * the local database, posts a bus event for the library, and closes the detail and search screens
 * as each outcome requires.
 */
package com.lansaza.active.mvp.ui.lib.detail;

import android.os.Bundle;
import android.text.InputFilter;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatEditText;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.Toolbar;

import butterknife.BindView;

import com.afollestad.materialdialogs.GravityEnum;
import com.afollestad.materialdialogs.MaterialDialog;
import com.lansaza.active.R;
import com.lansaza.active.app.base.MessageEvent;
import com.lansaza.active.app.base.SuperActivity;
import com.lansaza.active.app.utils.AccountHelper;
import com.lansaza.active.app.utils.DecimalUtil;
import com.lansaza.active.app.utils.ViewUtil;
import com.lansaza.active.bj.util.ActivityUtils;
import com.lansaza.active.bj.util.SPUtils;
import com.lansaza.active.bj.util.StringUtils;
import com.lansaza.active.calc.CashierInputFilter;
import com.lansaza.active.greendao.GreenDaoManager;
import com.lansaza.active.mvp.contract.NutritionContract;
import com.lansaza.active.mvp.di.component.DaggerNutritionComponent;
import com.lansaza.active.mvp.di.module.NutritionModule;
import com.lansaza.active.mvp.model.entity.AccountInfo;
import com.lansaza.active.mvp.model.entity.Food;
import com.lansaza.active.mvp.model.entity.IngredientInfo;
import com.lansaza.active.mvp.model.entity.Nutrient;
import com.lansaza.active.mvp.model.response.NutritionFoodsResponse;
import com.lansaza.active.mvp.model.response.ReportOperatingResponse;
import com.lansaza.active.mvp.model.response.UserOperatingResponse;
import com.lansaza.active.mvp.presenter.NutritionPresenter;
import com.lansaza.active.mvp.ui.lib.search.FoodSearchActivity;
import com.lansaza.active.mvp.ui.lib.util.FoodUitls;
import com.lansaza.active.util.ToastUtils;
import com.jess.arms.di.component.AppComponent;

import java.util.HashMap;
import java.util.List;

import org.greenrobot.eventbus.EventBus;

public class FoodCustomActivity extends SuperActivity<NutritionPresenter> implements NutritionContract.View {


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

    @BindView(R.id.tv_custom_food_detail_head)
    AppCompatTextView tvCustomFoodDetailHead;

    @BindView(R.id.tv_custom_food_detail_name)
    AppCompatTextView tvCustomFoodDetailName;

    @BindView(R.id.et_custom_food_name_count)
    AppCompatEditText etCustomFoodNameCount;

    @BindView(R.id.tv_custom_food_quantity_name)
    AppCompatTextView tvCustomFoodQuantityName;

    @BindView(R.id.et_custom_food_quantity_count)
    AppCompatEditText etCustomFoodQuantityCount;

    @BindView(R.id.tv_custom_food_kcal_name)
    AppCompatTextView tvCustomFoodKcalName;

    @BindView(R.id.et_custom_food_kcal_count)
    AppCompatEditText etCustomFoodKcalCount;

    /**
     * Not bound by annotation: findViewById assigns it near the end of initData, before initRcy
     * fills it.
     */
    LinearLayout llSelectInfoLayout;

    @BindView(R.id.tv_optional_information)
    AppCompatTextView tvOptionalInformation;

    @BindView(R.id.btn_food_detail_save)
    AppCompatButton etCustomFoodSave;


    /**
     * The food from the intent. initRcy replaces a null one with an empty Food, and an edit
     * response replaces it with the server's copy.
     */
    private Food food;
    /**
     * Decides only the toolbar title: the edit text when true, the add text otherwise.
     */
    private boolean isCustom;
    /**
     * The delete confirmation dialog, built on the first tap of the delete icon and shown again on
     * later taps.
     */
    private MaterialDialog mDialog;

    /**
     * name, quantity and kcal hold the trimmed text of the three basic fields; checkParms
     * refreshes them before each save request.
     */
    private String name;

    private String quantity;

    private String kcal;

    /**
     * Loaded in initData; its unit is sent with every save.
     */
    private AccountInfo accountInfo;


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
        return R.layout.act_food_custom;
    }

    /**
     * Read from the "addcustomfoodflag" extra with a default of 0. A value of 1 sends a save
     * response down the creation branch, and any other value down the edit branch.
     */
    private int flag;//列表页面是保存成功  还是食物详情页面是保存编辑

    @Override
    public void initData(@Nullable Bundle savedInstanceState) {
        food = (Food) getIntent().getParcelableExtra("food");
        isCustom = getIntent().getBooleanExtra("isCustom", false);
        flag = getIntent().getIntExtra("addcustomfoodflag", 0);
        toolbar.setBackgroundColor(themeColor);
        if (isCustom) {
            toolbarTitle.setText(ViewUtil.getTransText("key_edit_food", this, R.string.key_edit_food));
        } else {
            toolbarTitle.setText(ViewUtil.getTransText("key_add_food", this, R.string.key_add_food));
        }
        etCustomFoodSave.setText(ViewUtil.getTransText("save", this, R.string.save));
        tvCustomFoodDetailHead.setText(ViewUtil.getTransText("key_essential_information", this, R.string.key_essential_information));
        tvCustomFoodDetailName.setText(ViewUtil.getTransText("key_food_name", this, R.string.key_food_name));
        tvCustomFoodQuantityName.setText(ViewUtil.getTransText("key_quantity", this, R.string.key_quantity));
        tvCustomFoodKcalName.setText(ViewUtil.getTransText("key_calories", this, R.string.key_calories));
        tvOptionalInformation.setText(ViewUtil.getTransText("key_optional_information", this, R.string.key_optional_information));

        // Only a passed-in food prefills the fields and shows the delete icon, so a new food
        // offers no delete action.
        if (food != null) {
            etCustomFoodNameCount.setText(food.getName());
            etCustomFoodQuantityCount.setText(DecimalUtil.formatDoubleSting(food.getQuantity()));
            etCustomFoodKcalCount.setText(DecimalUtil.formatDoubleSting(food.getKcal()));
            toolBarImg.setVisibility(View.VISIBLE);
            toolBarImg.setImageResource(R.drawable.icon_del);
        }
        // Both numeric fields get the same 99999 cap, through separate filter instances bound to
        // their own fields.
        InputFilter[] inputFilter = {new CashierInputFilter(99999, etCustomFoodQuantityCount)};
        etCustomFoodQuantityCount.setFilters(inputFilter);
        InputFilter[] inputFilter1 = {new CashierInputFilter(99999, etCustomFoodKcalCount)};
        etCustomFoodKcalCount.setFilters(inputFilter1);
        accountInfo = AccountHelper.loadAccount();
        etCustomFoodSave.setOnClickListener(v -> {
            // A failed check has already shown a toast, and nothing is sent.
            if (checkParms()) {
                HashMap<String, Object> requestParams = new HashMap<>(16);
                // initRcy has already replaced a null food with an empty Food, so this id check is
                // what tells an edit (id sent) apart from a creation (no id).
                if (food != null && !StringUtils.isEmpty(food.getFood_id())) {
                    requestParams.put("food_id", food.getFood_id());
                }
                requestParams.put("name", name);
                requestParams.put("quantity", quantity);
                requestParams.put("kcal", kcal);
                requestParams.put("language", SPUtils.getInstance().getString("language"));
                requestParams.put("unit", accountInfo.getUnit());
                // Each child is cast from its tag, which works because initRcy tags every row with
                // itself; each row adds its key with its value, and an empty field adds "0".
                int count = llSelectInfoLayout.getChildCount();
                if (count != 0) {
                    for (int i = 0; i < count; i++) {
                        CustomFoodItemView temp = (CustomFoodItemView) llSelectInfoLayout.getChildAt(i).getTag();
                        requestParams.put(temp.getKey(), temp.getEditValue());
                    }
                }
                mPresenter.addFoodCustomer(requestParams);

            }
        });
        toolBarImg.setOnClickListener(v -> {
            // The dialog is built once and reused, so its title and button texts are fixed at the
            // first tap.
            if (mDialog == null) {
                mDialog = new MaterialDialog.Builder(FoodCustomActivity.this)
                        .title(ViewUtil.getTransText("warn_del_customize_food", this, R.string.warn_del_customize_food))
                        .titleGravity(GravityEnum.CENTER)
                        .negativeText(ViewUtil.getTransText("cancel", this, R.string.cancel))
                        .positiveText(ViewUtil.getTransText("confirm", this, R.string.confirm))
                        .onNegative((dialog, which) -> mDialog.dismiss())
                        .onPositive((dialog, which) -> {
                            if (null != mPresenter) {
                                // Uses the id of the food passed in, the only case in which the
                                // delete icon is visible.
                                mPresenter.delFoodCustomer(food.getFood_id());
                            }


                        }).show();
            } else {
                mDialog.show();
            }
        });
        // Must be assigned before initRcy, which adds rows to it; the save handler above reads it
        // only on a later tap.
        llSelectInfoLayout = findViewById(R.id.ll_select_info_layout);
        initRcy();
    }

    private boolean checkParms() {
        // The fields are copied into the member strings first, so the values sent are exactly the
        // ones checked.
        name = etCustomFoodNameCount.getEditableText().toString().trim();
        quantity = etCustomFoodQuantityCount.getEditableText().toString().trim();
        kcal = etCustomFoodKcalCount.getEditableText().toString().trim();
        // The checks run in order (name, quantity, positive quantity, calories) and stop at the
        // first failure with the same tip. For example, quantity "0" passes the empty check but
        // fails the positive check.
        if (StringUtils.isTrimEmpty(name)) {
            ToastUtils.showShort(ViewUtil.getTransText("tips_food_by_basic_information", this, R.string.tips_food_by_basic_information));
            return false;
        }
        if (StringUtils.isTrimEmpty(quantity)) {
            ToastUtils.showShort(ViewUtil.getTransText("tips_food_by_basic_information", this, R.string.tips_food_by_basic_information));
            return false;
        }
        // Quantity is parsed as a decimal number, so it must be above zero.
        if (Double.valueOf(quantity) <= 0) {
            ToastUtils.showShort(ViewUtil.getTransText("tips_food_by_basic_information", this, R.string.tips_food_by_basic_information));
            return false;
        }
        if (StringUtils.isTrimEmpty(kcal)) {
            ToastUtils.showShort(ViewUtil.getTransText("tips_food_by_basic_information", this, R.string.tips_food_by_basic_information));
            return false;
        }
        return true;
    }


    /**
     * Adds one row for each entry from FoodUitls.getFoodFileList, prefilled with that entry's
     * name, count and key; a new food is first replaced by an empty Food, so its rows show that
     * food's counts.
     */
    private void initRcy() {
        // 定义数据源
        if (food == null) {
            food = new Food();
        }
        List<IngredientInfo> temp = FoodUitls.getFoodFileList(food);
        for (IngredientInfo tt : temp) {
            // Calories have their own field above, so that entry gets no row and the "kcal" key is
            // not filled from two places.
            if ("kcal".equals(tt.getNameKey())){
                continue;
            }
            CustomFoodItemView cc = new CustomFoodItemView(getBaseContext());
            cc.setData(tt.getName(), tt.getCount(), tt.getNameKey());
            // Each row is its own tag, so the save handler can recover it with getTag.
            cc.setTag(cc);
            llSelectInfoLayout.addView(cc);
        }
    }

    /**
     * Forwards the presenter's loading state to the base activity's loading display.
     */
    @Override
    public void showLoading() {
        setLoading();
    }

    @Override
    public void hideLoading() {
        setLoadingComplete();

    }

    @Override
    public void showMessage(@NonNull String message) {
        ToastUtils.showShort(message);
    }

    @Override
    public void onCommonResp(UserOperatingResponse userOperatingResponse, int type_RSP) {

    }

    @Override
    public void onFoodDetail(Food food, int type_RSP) {

    }

    @Override
    public void onNutritionFoodsResponseSuccess(NutritionFoodsResponse nutritionFoodsResponse, int type_RSP) {

    }

    @Override
    public void onReportOperatingResponseSuccess(ReportOperatingResponse reportOperatingResponse, int type_RSP) {
        // Type 2 is the delete response, and any other type is handled as a save. On delete, the
        // local row is removed, a 109 event carrying the deleted food is posted, and both the
        // detail screen and this one close.
        if (type_RSP == 2) {
            //2 删除成功
            GreenDaoManager.delFood(food);
            ToastUtils.showShort(ViewUtil.getTransText("delete_succeseful", getBaseContext(), R.string.delete_succeseful));
            EventBus.getDefault().post(new MessageEvent(109, food));
            ActivityUtils.finishActivity(FoodDetailActivity.class);
            finish();
        } else {
            //1 创建或修改成功
            ToastUtils.showShort(ViewUtil.getTransText("save_success", getBaseContext(), R.string.save_success));
            ActivityUtils.finishActivity(FoodDetailActivity.class);
            // On creation, the food from the response is stored locally and a 113 event is posted,
            // which makes the library clear its search bar and switch to the customized tab; then
            // the search screen and this one close.
            if (flag == 1) {   //创建食物成功
                GreenDaoManager.saveOrUpdateFoodInfo(reportOperatingResponse.getFood());//保存新建图标选中
                EventBus.getDefault().post(new MessageEvent(113, null));//食物库收藏
                ActivityUtils.finishActivity(FoodSearchActivity.class);
                finish();
            } else {
                //编辑食物
                // The server's copy carries the edited values; it keeps the local row's key.
                Food edited = reportOperatingResponse.getFood();
                edited.setKeyId(food.getKeyId());
                food = edited;
                GreenDaoManager.updateFoodInfo(food);
                // The 107 event carries the updated food; the library screen reacts by clearing
                // its search bar.
                EventBus.getDefault().post(new MessageEvent(107, food));
                ActivityUtils.finishActivity(FoodDetailActivity.class);

            }
        }
    }

    @Override
    public void onNutirent(Nutrient nutrient, int type_RSP) {

    }


}
