/*
 * Shows a personal-information screen whose only setup is a translated toolbar title. Its avatar,
 * gender, birthday, height, target-weight and next views are bound to one click handler, which
 * runs a repeat-click check and does nothing further.
 */
package com.lansaza.active.mvp.ui.activity;

import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.google.android.material.textfield.TextInputEditText;
import com.lansaza.active.R;
import com.lansaza.active.app.base.SuperActivity;
import com.lansaza.active.app.utils.ViewUtil;
import com.jess.arms.di.component.AppComponent;
import com.tencent.mars.xlog.Log;

public class UserInfoActivity extends SuperActivity {

    @BindView(R.id.toolbar_title)
    TextView toolbarTitle;
    @BindView(R.id.iv_user_avatar)
    AppCompatImageView iv_user_avatar;
    @BindView(R.id.iv_male)
    AppCompatTextView iv_male;
    @BindView(R.id.iv_female)
    AppCompatTextView iv_female;
    @BindView(R.id.edt_nick_name)
    TextInputEditText edt_nick_name;
    @BindView(R.id.edt_data_birthday)
    AppCompatTextView edt_data_birthday;
    @BindView(R.id.edt_data_height)
    AppCompatTextView edt_data_height;
    @BindView(R.id.edt_target_weight)
    AppCompatTextView edt_target_weight;


    @Override
    public int initView(Bundle savedInstanceState) {
        return R.layout.act_userinfo;
    }

    @Override
    public void setupActivityComponent(AppComponent appComponent) {
    }

    @Override
    public void initData(Bundle savedInstanceState) {
        Log.i(TAG, "initData");
        toolbarTitle.setText(ViewUtil.getTransText(
                "personal_information",
                UserInfoActivity.this,
                R.string.personal_information));
    }

    /**
     * Every id listed must exist in act_userinfo, including btn_privacy_agreement_next, which has
     * no field. The handler returns early when ViewUtil.isNotFastDoubleClick reports true.
     * Otherwise it also ends, because no view id is inspected.
     */
    @OnClick({R.id.iv_user_avatar, R.id.iv_male, R.id.iv_female, R.id.edt_data_birthday, R.id.edt_data_height, R.id.edt_target_weight, R.id.btn_privacy_agreement_next})
    public void onViewClicked(View view) {
        if (ViewUtil.isNotFastDoubleClick()) {
            return;
        }
    }

}
