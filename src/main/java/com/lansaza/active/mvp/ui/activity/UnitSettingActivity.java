/*
 * Settings screen for picking a measuring unit from seven text options; the toolbar confirm icon
 * sends the choice through NutritionPresenter. initData loads the account, highlights the option
 * for the stored unit code and copies that code into currentUnit. Tapping an option only moves the
 * highlight and updates currentUnit. When the presenter reports success through
 * onReportOperatingResponseSuccess, the account's unit is saved locally, each bound device with a
 * MAC gets the new kitchen-scale unit, an EventBus message with code 1010 is posted and the screen
 * closes.
 */
package com.lansaza.active.mvp.ui.activity;

import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.Toolbar;

import butterknife.BindView;
import butterknife.OnClick;

import com.lansaza.active.R;
import com.lansaza.active.app.base.MessageEvent;
import com.lansaza.active.app.base.SuperActivity;
import com.lansaza.active.app.utils.AccountHelper;
import com.lansaza.active.app.utils.ViewUtil;
import com.lansaza.active.bj.util.SPUtils;
import com.lansaza.active.bj.util.StringUtils;
import com.lansaza.active.devicemgr.WLDeviceMgr;
import com.lansaza.active.greendao.GreenDaoManager;
import com.lansaza.active.mvp.contract.NutritionContract;
import com.lansaza.active.mvp.di.component.DaggerNutritionComponent;
import com.lansaza.active.mvp.di.module.NutritionModule;
import com.lansaza.active.mvp.model.entity.AccountInfo;
import com.lansaza.active.mvp.model.entity.BindInfo;
import com.lansaza.active.mvp.model.entity.Food;
import com.lansaza.active.mvp.model.entity.Nutrient;
import com.lansaza.active.mvp.model.entity.User;
import com.lansaza.active.mvp.model.response.NutritionFoodsResponse;
import com.lansaza.active.mvp.model.response.ReportOperatingResponse;
import com.lansaza.active.mvp.model.response.UserOperatingResponse;
import com.lansaza.active.mvp.presenter.NutritionPresenter;
import com.lansaza.active.util.ToastUtils;
import com.jess.arms.di.component.AppComponent;
import com.tencent.mars.xlog.Log;

import java.util.List;

import org.greenrobot.eventbus.EventBus;

/**
 * 设置-单位设置
 */
public class UnitSettingActivity extends SuperActivity<NutritionPresenter> implements NutritionContract.View {

    @BindView(R.id.back) ImageView back;
    @BindView(R.id.tool_bar_img) ImageView toolBarImg;
    @BindView(R.id.unit_g) AppCompatTextView unitG;
    @BindView(R.id.measure_unit) AppCompatTextView measureUnit;
    @BindView(R.id.unit_ml) AppCompatTextView unitML;
    @BindView(R.id.unit_lb) AppCompatTextView unitLb;
    @BindView(R.id.unit_oz) AppCompatTextView unitOz;
    @BindView(R.id.unit_ml_milk) AppCompatTextView unitMlMilk;
    @BindView(R.id.unit_old_oz) AppCompatTextView unitOldOz;
    @BindView(R.id.unit_floz_milk) AppCompatTextView unitFlozMilk;
    @BindView(R.id.toolbar_title) TextView toolbarTitle;
    @BindView(R.id.toolbar) Toolbar toolbar;
    private User mUser;
    /**
     * Unit code chosen on this screen. It becomes the account's unit only in the presenter's
     * success callback.
     */
    private int currentUnit;
    /**
     * Loaded in initData and reused by the success callback and by updateKitchenUnit.
     */
    private AccountInfo account;

    @Override
    public int initView(Bundle savedInstanceState) {
        return R.layout.act_unit_setting;
    }

    @Override
    public void setupActivityComponent(AppComponent appComponent) {
        DaggerNutritionComponent //如找不到该类,请编译一下项目
                .builder()
                .appComponent(appComponent)
                .nutritionModule(new NutritionModule(this))
                .build()
                .inject(this);
    }

    /**
     * The selected option takes the inherited themeColor; unselected ones use a fixed grey.
     */
    private void setSelectColor(AppCompatTextView textView) {
        textView.setTextColor(themeColor);

    }


    private void setUnSelectColor(AppCompatTextView textView) {
        textView.setTextColor(Color.parseColor("#6b6a6a"));
    }

    @Override
    public void initData(Bundle savedInstanceState) {
        Log.i(TAG, "initData");
        toolbar.setBackgroundColor(themeColor);
        toolbarTitle.setText(ViewUtil.getTransText("setting_unit", this, R.string.setting_unit));
        measureUnit.setText(ViewUtil.getTransText("measure_unit", this, R.string.measure_unit));
        toolBarImg.setVisibility(View.VISIBLE);
        toolBarImg.setImageResource(R.drawable.icon_toolbar_confirm);
        // Confirm sends currentUnit to the presenter; local storage changes only in
        // onReportOperatingResponseSuccess.
        toolBarImg.setOnClickListener(view -> mPresenter.editUnit(currentUnit,true));

        account = AccountHelper.loadAccount();
        // With no account, message code 63 is posted and setup stops, so currentUnit stays 0 and
        // no option is highlighted.
        if(account == null){
            EventBus.getDefault().post(new MessageEvent(63,-1L));
            return;
        }
        mUser = GreenDaoManager.loadUser(account.getUid(), account.getActive_suid());
        // A missing user posts the same code 63, but setup continues with the account's unit.
        if(mUser == null){
            EventBus.getDefault().post(new MessageEvent(63,-1L));
        }
        currentUnit = account.getUnit();

        // Maps the stored unit code to its option; for example, 3 highlights unitOldOz and 6
        // highlights unitOz. Codes outside 0–3 and 5–7 leave every option unselected.
        switch (account.getUnit()) {
            case 0:
                unitG.setSelected(true);
                setSelectColor(unitG);
                break;
            case 1:
                unitML.setSelected(true);
                setSelectColor(unitML);
                break;
            case 2:
                unitLb.setSelected(true);
                setSelectColor(unitLb);

                break;
            case 3:
                unitOldOz.setSelected(true);
                setSelectColor(unitOldOz);

                break;

            case 5:
                unitMlMilk.setSelected(true);
                setSelectColor(unitMlMilk);
                break;
            case 6:
                unitOz.setSelected(true);
                setSelectColor(unitOz);
                break;
            case 7:
                unitFlozMilk.setSelected(true);
                setSelectColor(unitFlozMilk);
                break;
        }
    }

    @OnClick({R.id.unit_g, R.id.unit_ml, R.id.unit_lb, R.id.unit_oz, R.id.unit_ml_milk, R.id.unit_old_oz, R.id.unit_floz_milk})
    public void onViewClicked(View view) {
        // Each case ignores a tap on the option already selected. Otherwise it selects that
        // option, clears the other six and stores its code; these codes must match the initData
        // switch.
        switch (view.getId()) {
            case R.id.unit_g:
                if (unitG.isSelected()) {
                    return;
                }
                setSelectView(unitG, unitML, unitMlMilk, unitOldOz, unitLb, unitOz, unitFlozMilk);
                currentUnit = 0;
                break;
            case R.id.unit_ml:
                if (unitML.isSelected()) {
                    return;
                }
                setSelectView(unitML, unitG, unitMlMilk, unitOldOz, unitLb, unitOz, unitFlozMilk);
                currentUnit = 1;
                break;
            case R.id.unit_lb:
                if (unitLb.isSelected()) {
                    return;
                }
                setSelectView(unitLb, unitML, unitMlMilk, unitOldOz, unitG, unitOz, unitFlozMilk);
                currentUnit = 2;
                break;
            case R.id.unit_ml_milk:
                if (unitMlMilk.isSelected()) {
                    return;
                }
                setSelectView(unitMlMilk, unitML, unitG, unitOldOz, unitLb, unitOz, unitFlozMilk);
                currentUnit = 5;
                break;
            case R.id.unit_oz:
                if (unitOz.isSelected()) {
                    return;
                }
                setSelectView(unitOz, unitML, unitMlMilk, unitOldOz, unitLb, unitG, unitFlozMilk);
                currentUnit = 6;
                break;
            case R.id.unit_old_oz:
                if (unitOldOz.isSelected()) {
                    return;
                }
                setSelectView(unitOldOz, unitML, unitMlMilk, unitG, unitLb, unitOz, unitFlozMilk);
                currentUnit = 3;

                break;
            case R.id.unit_floz_milk:
                if (unitFlozMilk.isSelected()) {
                    return;
                }
                setSelectView(unitFlozMilk, unitML, unitMlMilk, unitOldOz, unitLb, unitOz, unitG);
                currentUnit = 7;
                break;
        }
    }

    /**
     * Takes the option to select plus the six others. Every caller passes each of the seven
     * options once, so exactly one ends up selected and coloured.
     */
    private void setSelectView(AppCompatTextView selected, AppCompatTextView unSelected1, AppCompatTextView unSelected2, AppCompatTextView unSelected3, AppCompatTextView unSelected4, AppCompatTextView unSelected5, AppCompatTextView unSelected6) {
        selected.setSelected(true);
        unSelected1.setSelected(false);
        unSelected2.setSelected(false);
        unSelected3.setSelected(false);
        unSelected4.setSelected(false);
        unSelected5.setSelected(false);
        unSelected6.setSelected(false);

        setSelectColor(selected);
        setUnSelectColor(unSelected1);
        setUnSelectColor(unSelected2);
        setUnSelectColor(unSelected3);
        setUnSelectColor(unSelected4);
        setUnSelectColor(unSelected5);
        setUnSelectColor(unSelected6);
    }

    @Override
    public void launchActivity(Intent intent) {

    }

    @Override
    public void killMyself() {

    }

    @Override
    public void onCommonResp(UserOperatingResponse response, int resultCode) {

    }

    @Override
    public void onNutritionFoodsResponseSuccess(NutritionFoodsResponse response, int pageAction) {

    }

    @Override
    public void onReportOperatingResponseSuccess(ReportOperatingResponse response, int pageAction) {
        // currentUnit is applied to the account before saving, so updateKitchenUnit, which reads
        // account.getUnit(), sends the new code.
        account.setUnit(currentUnit);
        GreenDaoManager.saveOrUpdateAccount(account);
        updateKitchenUnit();
        EventBus.getDefault().post(new MessageEvent(1010,"update unit"));
        finish();
    }

    @Override
    public void onFoodDetail(Food food, int resultCode) {

    }

    /**
     * 更改厨房秤单位
     */
    private void updateKitchenUnit() {
        // Bound devices come from the uid stored in SPUtils. A null list sends nothing, and
        // entries with an empty MAC are skipped.
        List<BindInfo> bindDevices = GreenDaoManager.loadAccountBindDevices(SPUtils.getInstance().getString("uid"));
        if(bindDevices != null){
            for(BindInfo bindInfo: bindDevices){
                String mac = bindInfo.getMac();
                if(!StringUtils.isEmpty(mac))
                    WLDeviceMgr.shared().setKitchenScaleUnit(mac, account.getUnit());
            }
        }
    }

    /**
     * 显示加载
     */
    @Override
    public void showLoading() {
        setLoading();
    }

    /**
     * 隐藏加载
     */
    @Override
    public void hideLoading() {
        setLoadingComplete();
    }

    /**
     * 显示消息
     */
    @Override
    public void showMessage(String message) {
        ToastUtils.showShort(message);
    }

    @Override
    public void onNutirent(Nutrient nutrient, int resultCode) {

    }

}
