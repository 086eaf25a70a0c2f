/*
 * Lets the user set a personal recommended intake value with a ruler, edit custom values for
 * single nutrients in a list, and reset everything to defaults. While the ruler scrolls only the
 * displayed number changes; when it stops, the value is kept in RNI, and the confirm button sends
 * it with modifyRni. Tapping a list row opens a dialog whose value is sent as a one-entry JSON
 * object keyed by the nutrient's key, and the toolbar icon asks for confirmation and then calls
 * reSetRni. Server results come back through onUserOperatingResponseSuccess under types 112, 110
 * and 111, which update the locally stored User, the list, the ruler and the result text.
 * mCurrentPosition and mCurrentValue carry the edited row from the dialog to that response.
 */
package com.lansaza.active.mvp.ui.activity;

import android.app.Activity;
import android.os.Bundle;
import android.text.InputFilter;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatEditText;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.afollestad.materialdialogs.GravityEnum;
import com.afollestad.materialdialogs.MaterialDialog;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.google.gson.JsonObject;
import com.lansaza.active.R;
import com.lansaza.active.app.base.SuperActivity;
import com.lansaza.active.app.utils.AccountHelper;
import com.lansaza.active.app.utils.DecimalUtil;
import com.lansaza.active.app.utils.ViewUtil;
import com.lansaza.active.bj.util.SizeUtils;
import com.lansaza.active.bj.util.StringUtils;
import com.lansaza.active.calc.CashierInputFilter;
import com.lansaza.active.calc.NutridayUtils;
import com.lansaza.active.greendao.GreenDaoManager;
import com.lansaza.active.mvp.contract.UserContract;
import com.lansaza.active.mvp.di.component.DaggerUserComponent;
import com.lansaza.active.mvp.di.module.UserModule;
import com.lansaza.active.mvp.model.entity.AccountInfo;
import com.lansaza.active.mvp.model.entity.IngredientInfo;
import com.lansaza.active.mvp.model.entity.User;
import com.lansaza.active.mvp.model.response.RegisterOrLoginResponse;
import com.lansaza.active.mvp.model.response.UserOperatingResponse;
import com.lansaza.active.mvp.presenter.UserPresenter;
import com.lansaza.active.mvp.ui.adapter.FoodRniCustomAdapter;
import com.lansaza.active.mvp.ui.lib.util.FoodUitls;
import com.lansaza.active.util.ToastUtils;
import com.lansaza.active.widget.MyRulerView;
import com.jess.arms.di.component.AppComponent;
import com.lsp.RulerView;
import com.tencent.mars.xlog.Log;

import java.util.ArrayList;
import java.util.List;

import timber.log.Timber;

/**
 * description：营养摄入
 */
public class PersonalRNIActivity extends SuperActivity<UserPresenter> implements UserContract.View {

    @BindView(R.id.tool_bar_img)
    ImageView toolBarImg;
    @BindView(R.id.rulerView)
    MyRulerView rulerView;
    @BindView(R.id.rcy_rni_food_nutrition_custom)
    RecyclerView rcyRniFoodNutritionCustom;
    @BindView(R.id.tv_unit_rni)
    AppCompatTextView tvUnit;
    @BindView(R.id.tv_food_ingredient_name)
    AppCompatTextView tvFoodIngredientName;
    @BindView(R.id.tv_food_ingredient_content)
    AppCompatTextView tvFoodIngredientContent;
    @BindView(R.id.toolbar)
    Toolbar toolbar;
    @BindView(R.id.toolbar_title)
    TextView toolbarTitle;
    @BindView(R.id.tv_rni_result)
    AppCompatTextView tvRniResult;
    @BindView(R.id.tv_tips_rni)
    AppCompatTextView tvTipsRni;
    @BindView(R.id.tv_rni_confirm)
    AppCompatTextView tvRniConfirm;
    /**
     * Last value at which the ruler stopped, kept as a string; it stays null until the ruler has
     * stopped once, and is parsed only after the server accepts it.
     */
    private String RNI;
    /**
     * Backing list of the nutrient adapter; row 0 also follows the ruler value, as type 112 and
     * the row-0 case of type 110 show.
     */
    private ArrayList<IngredientInfo> list = new ArrayList<>();
    /**
     * Reset confirmation dialog, built on the first icon tap and shown again on later taps.
     */
    private MaterialDialog mDialog;
    private FoodRniCustomAdapter mAdapter;
    /**
     * Row opened in the custom-value dialog; read again when the type 110 response arrives.
     */
    private int mCurrentPosition;
    /**
     * Parsed value sent for that row, applied to it only after the server accepts it.
     */
    private double mCurrentValue;

    @Override
    public void setupActivityComponent(AppComponent appComponent) {
        // Builds the Dagger component with a UserModule bound to this activity, so the injected
        // presenter reports back here.
        DaggerUserComponent
                .builder()
                .appComponent(appComponent)
                .userModule(new UserModule(this))
                .build()
                .inject(this);

    }

    @Override
    public int initView(Bundle savedInstanceState) {
        return R.layout.act_personal_rui;
    }

    @Override
    public void initData(Bundle savedInstanceState) {
        Log.i(TAG, "initData");
        // Toolbar, result text and unit take the theme color; the confirm button gets a shape in
        // the theme color.
        toolbar.setBackgroundColor(themeColor);
        tvRniResult.setTextColor(themeColor);
        tvUnit.setTextColor(themeColor);
        tvRniConfirm.setBackgroundDrawable(ViewUtil.getShape(ViewUtil.getThemeColor(), SizeUtils.dp2px(25)));
        toolbarTitle.setText(ViewUtil.getTransText("key_person_rni", this, R.string.key_person_rni));
        tvFoodIngredientName.setText(ViewUtil.getTransText("key_nutrient_elements", this, R.string.key_nutrient_elements));
        tvFoodIngredientContent.setText(ViewUtil.getTransText("key_recommended_intake", this, R.string.key_recommended_intake));
        tvRniConfirm.setText(ViewUtil.getTransText("confirm", this, R.string.confirm));
        toolBarImg.setVisibility(View.VISIBLE);
        toolBarImg.setImageResource(R.drawable.icon_rni_clear);
        // The toolbar icon is turned into a reset button; confirming calls reSetRni, whose result
        // is handled as type 111.
        toolBarImg.setOnClickListener(view -> {
            if (mDialog == null) {
                mDialog = new MaterialDialog.Builder(PersonalRNIActivity.this)
                        .title(ViewUtil.getTransText("key_reset_rni", PersonalRNIActivity.this, R.string.key_reset_rni))
                        .titleGravity(GravityEnum.CENTER)
                        .content(ViewUtil.getTransText("key_reset_rni_content", PersonalRNIActivity.this, R.string.key_reset_rni_content))
                        .contentGravity(GravityEnum.CENTER)
                        .onNegative((dialog, which) -> mDialog.dismiss())
                        .negativeText(ViewUtil.getTransText("cancel", PersonalRNIActivity.this, R.string.cancel))
                        .positiveText(ViewUtil.getTransText("confirm", PersonalRNIActivity.this, R.string.confirm))
                        .onPositive((dialog, which) -> {
                            if (mPresenter != null) {
                                mPresenter.reSetRni();
                            }
                        })
                        .show();
            } else {
                mDialog.show();
            }
        });
        // The ruler works in hundredths of the displayed value: a recommended value of 2000 puts
        // the ruler at 20.0, and the same division is used when row 0 is edited and after a reset.
        double bmrRDA = NutridayUtils.getBmrRecommendedValue() / 100;
        rulerView.setMaxScale(10000);
        rulerView.setFirstScale((float) bmrRDA);
        rulerView.setOnChooseResulterListener(new RulerView.OnChooseResulterListener() {
            @Override
            public void onEndResult(String scale) {
                Timber.e("onEndResult" + scale);
                RNI = scale;

            }

            @Override
            public void onScrollResult(String scale) {
                Timber.e("onScrollResult" + scale);
                tvRniResult.setText(scale);
            }
        });
        double bmrRecommendedValue = NutridayUtils.getBmrRecommendedValue();
        // The displayed number starts at the full recommended value with one decimal, not the
        // divided ruler scale.
        tvRniResult.setText("" + DecimalUtil.formatDouble1(bmrRecommendedValue));
        // Hint built from the translated prefix, the BMR value with one decimal and a "kcal"
        // suffix.
        tvTipsRni.setText(ViewUtil.getTransText("userInfo_tip_according", this, R.string.userInfo_tip_according) + DecimalUtil.formatDouble1Sting(NutridayUtils.getBmrValue()) + "kcal");
        initRcy();
    }

    @Override
    public Activity getActivity() {
        return null;
    }

    private void initRcy() {
        // Rows are loaded from FoodUitls.getRNIFileList() and appended to the existing list.
        List<IngredientInfo> rniFileList = FoodUitls.getRNIFileList();
        list.addAll(rniFileList);
        mAdapter = new FoodRniCustomAdapter(list);
        rcyRniFoodNutritionCustom.setAdapter(mAdapter);
        mAdapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                mCurrentPosition = position;
                IngredientInfo ingredientInfo = list.get(position);
                // Each name must have the form Name(unit): "Protein(g)" splits into "Protein" and
                // "g)", and dropping the last character leaves the unit "g".
                String[] split = ingredientInfo.getName().split("\\(");
                View dialogView = LayoutInflater.from(PersonalRNIActivity.this).inflate(R.layout.dialog_rni_coustom, null);
                AppCompatTextView tvCustomRniName = (AppCompatTextView) dialogView.findViewById(R.id.tv_custom_rni_name);
                AppCompatEditText editCustomRniValue = (AppCompatEditText) dialogView.findViewById(R.id.edit_custom_rni_value);
                AppCompatTextView tvCustomRniUnit = (AppCompatTextView) dialogView.findViewById(R.id.tv_custom_rni_unit);
                // The input is prefilled with the row's current amount to one decimal, and that
                // same string counts as unchanged on confirm.
                editCustomRniValue.setText(DecimalUtil.formatDouble1Sting(ingredientInfo.getCount()));
                tvCustomRniName.setText(split[0]);
                String s = split[1];
                tvCustomRniUnit.setText(s.substring(0, s.length() - 1));
                // Typing is limited by CashierInputFilter, created with a bound of 99999 and the
                // edit field.
                editCustomRniValue.setFilters(new InputFilter[]{new CashierInputFilter(99999, editCustomRniValue)});
                new MaterialDialog.Builder(PersonalRNIActivity.this)
                        .title(ViewUtil.getTransText("key_define_rni", PersonalRNIActivity.this, R.string.key_define_rni))
                        .titleGravity(GravityEnum.CENTER)
                        .customView(dialogView, false)
                        .onNegative((dialog, which) -> PersonalRNIActivity.this.dismiss())
                        .negativeText(ViewUtil.getTransText("cancel", PersonalRNIActivity.this, R.string.cancel))
                        .positiveText(ViewUtil.getTransText("confirm", PersonalRNIActivity.this, R.string.confirm))
                        .onPositive(((dialog, which) -> {
                            String valueName = editCustomRniValue.getText().toString().trim();
                            // Nothing is sent for empty input, an unchanged value or "0"/"0.0";
                            // for a row holding 12.0, confirming "12.0" just returns.
                            if (StringUtils.isTrimEmpty(valueName)
                                    || valueName.equals(DecimalUtil.formatDouble1Sting(ingredientInfo.getCount()))
                                    || "0".equals(valueName)|| "0.0".equals(valueName)) {
                                return;
                            }
                            if (mPresenter != null) {
                                Log.i(TAG, "logout");
                                String nameKey = ingredientInfo.getNameKey();
                                // The value goes to the server as a string under the nutrient's
                                // key, while its parsed double is kept for the row update in type
                                // 110.
                                JsonObject jsonObject = new JsonObject();
                                jsonObject.addProperty(nameKey, valueName);
                                mCurrentValue = Double.parseDouble(valueName);
                                mPresenter.modifyCustomRni(jsonObject);
                            }

                        }))
                        .show();
            }
        });
    }

    @Override
    public void getUnknowDataList(RegisterOrLoginResponse registerOrLoginResponse) {

    }

    @Override
    public void onUserOperatingResponseSuccess(UserOperatingResponse response, int operatingType) {
        // The current account's local User is loaded first for every type; it may be null, and
        // each case checks that before changing it.
        AccountInfo loadAccount = AccountHelper.loadAccount();
        User user = GreenDaoManager.loadUser(loadAccount.getUid(), loadAccount.getActive_suid());
        switch (operatingType) {
            case 112:
                // Type 112 applies the confirmed ruler value to the user and to row 0, and only
                // when both a local user and a stored value exist.
                if (user != null&&!StringUtils.isEmpty(RNI)) {
                    user.setRNI(Float.parseFloat(RNI));
                    list.get(0).setCount(Double.parseDouble(RNI));
                    mAdapter.notifyItemChanged(0);
                    GreenDaoManager.saveOrUpdateUser(user);
                }
                break;
            case 110:
                // Type 110 saves the returned user under the local record's id so it overwrites
                // that record; the row is updated with the sent value even when no local user was
                // found.
                User users = response.getUsers();
                if (users != null && user != null) {
                    // The returned user is saved only when a local user was loaded.
                    users.setId(user.getId());
                    GreenDaoManager.saveOrUpdateUser(users);
                }
                list.get(mCurrentPosition).setCount(mCurrentValue);
                mAdapter.notifyItemChanged(mCurrentPosition);
                // Editing row 0 also moves the ruler, using the same hundredths scale: 1800
                // becomes 18.0.
                if (mCurrentPosition == 0) {
                    rulerView.setFirstScale((float) mCurrentValue / 100);
                }
                break;
            case 111:
                if (user != null) {
                    // Type 111 resets the local user, reloads the list from the RNI file, and puts
                    // the ruler and the result text back to the recommended value.
                    user.reSet();
                }
                GreenDaoManager.saveOrUpdateUser(user);
                List<IngredientInfo> rniFileList = FoodUitls.getRNIFileList();
                list.clear();
                list.addAll(rniFileList);
                mAdapter.notifyDataSetChanged();
                double bmrRDA = NutridayUtils.getBmrRecommendedValue() /100;
                rulerView.setFirstScale((float) bmrRDA);
                tvRniResult.setText(DecimalUtil.formatDouble1Sting(NutridayUtils.getBmrRecommendedValue()));
                break;
            default:
        }
        // The success toast is shown for every operating type, including ones not handled above.
        ToastUtils.showShort(ViewUtil.getTransText("modify_success", this, R.string.modify_success));
    }

    @Override
    public void uploadPhotoFailure() {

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


    @OnClick(R.id.tv_rni_confirm)
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.tv_rni_confirm:
                // Sends RNI; nothing is sent until the ruler has stopped once.
                if (!StringUtils.isEmpty(RNI)) {
                    mPresenter.modifyRni((RNI));
                }
                break;
            default:
        }
    }
}
