/*
 * Reads the email, password, confirmation and privacy checkbox and checks them locally in a fixed
 * order. A failed check shows one toast and stops there. When every check passes, the email and a
 * twice-hashed password go to LoginPresenter.register. The presenter answers through
 * onDataSuccess, which reacts only to the register tag.
 */
package com.lansaza.active.mvp.ui.activity;

import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import com.lansaza.active.R;
import com.lansaza.active.app.base.SuperActivity;
import com.lansaza.active.app.utils.MD5Util;
import com.lansaza.active.app.utils.ViewUtil;
import com.lansaza.active.bj.util.ActivityUtils;
import com.lansaza.active.bj.util.RegexUtils;
import com.lansaza.active.bj.util.SizeUtils;
import com.lansaza.active.bj.util.StringUtils;
import com.lansaza.active.mvp.contract.LoginContract;
import com.lansaza.active.mvp.di.component.DaggerLoginComponent;
import com.lansaza.active.mvp.di.module.LoginModule;
import com.lansaza.active.mvp.model.response.RegisterOrLoginResponse;
import com.lansaza.active.mvp.model.response.VerifyCodeResponse;
import com.lansaza.active.mvp.presenter.LoginPresenter;
import com.lansaza.active.util.ToastUtils;
import com.jess.arms.di.component.AppComponent;

/**
 * Email registration: email, password twice and the privacy checkbox. A successful register
 * (tag -1) leads to the first profile, as after a login without users.
 */
public class RegisterStepOneActivity extends SuperActivity<LoginPresenter> implements LoginContract.View {

    private EditText edtEmail;
    private EditText edtPsw;
    private EditText edtPswConfirm;
    private CheckBox ckbPrivacy;
    /**
     * Filled by checkParams and read by the register click listener; they hold whatever the last
     * check read, even after a failed check.
     */
    private String email;
    private String psw;

    @Override
    public void setupActivityComponent(AppComponent appComponent) {
        DaggerLoginComponent
                .builder()
                .appComponent(appComponent)
                .loginModule(new LoginModule(this))
                .build()
                .inject(this);
    }

    @Override
    public int initView(Bundle savedInstanceState) {
        return R.layout.act_register_step_one;
    }

    @Override
    public void initData(Bundle savedInstanceState) {
        edtEmail = findViewById(R.id.edt_register_email);
        edtPsw = findViewById(R.id.edt_register_psw);
        edtPswConfirm = findViewById(R.id.edt_register_psw_confirm);
        ckbPrivacy = findViewById(R.id.ckb_register_privacy);
        TextView tvPrivacy = findViewById(R.id.tv_register_privacy);
        TextView toolbarTitle = findViewById(R.id.toolbar_title);
        ImageView back = findViewById(R.id.back);
        Button btnRegister = findViewById(R.id.btn_register);

        findViewById(R.id.toolbar).setBackgroundColor(themeColor);
        back.setColorFilter(Color.WHITE);
        back.setOnClickListener(v -> finish());
        toolbarTitle.setText(ViewUtil.getTransText("register", this, R.string.register));
        edtEmail.setHint(ViewUtil.getTransText("email", this, R.string.email));
        edtPsw.setHint(ViewUtil.getTransText("psw_setting", this, R.string.psw_setting));
        edtPswConfirm.setHint(ViewUtil.getTransText("psw_confirm", this, R.string.psw_confirm));
        ckbPrivacy.setText(ViewUtil.getTransText("tips_privacy_agreement", this, R.string.tips_privacy_agreement));
        tvPrivacy.setText(ViewUtil.getTransText("privacy_agreement", this, R.string.privacy_agreement));
        tvPrivacy.setTextColor(themeColor);
        btnRegister.setText(ViewUtil.getTransText("register", this, R.string.register));
        btnRegister.setBackground(ViewUtil.getShape(themeColor, SizeUtils.dp2px(25)));

        // The agreement screen leads back here through its own "next", so this one closes.
        tvPrivacy.setOnClickListener(v -> {
            ActivityUtils.startActivity(this, PrivacyAgreementActivity.class);
            finish();
        });
        btnRegister.setOnClickListener(v -> {
            // The presenter is checked for null because the request is sent through it.
            if (checkParams() && mPresenter != null) {
                // Appends "hx" to the trimmed password and hashes it with MD5, then hashes that
                // result again. Only this value and the email leave the screen.
                mPresenter.register(email, MD5Util.getMD5String(MD5Util.getMD5String(psw + "hx")));
            }
        });
    }

    private boolean checkParams() {
        // Trimming happens before every check, so "  abc123  " counts as "abc123", length 6, and
        // passes the length check.
        email = edtEmail.getEditableText().toString().trim();
        psw = edtPsw.getEditableText().toString().trim();
        String pswConfirm = edtPswConfirm.getEditableText().toString().trim();

        if (StringUtils.isTrimEmpty(email)) {
            ToastUtils.showShort(ViewUtil.getTransText("warn_email_input", this, R.string.warn_email_input));
            return false;
        } else if (!RegexUtils.isEmail(email)) {
            ToastUtils.showShort(ViewUtil.getTransText("warn_email_format", this, R.string.warn_email_format));
            return false;
        } else if (StringUtils.isTrimEmpty(psw)) {
            ToastUtils.showShort(ViewUtil.getTransText("warn_psw_input", this, R.string.warn_psw_input));
            return false;
        } else if (psw.length() < 6 || psw.length() > 16) {
            ToastUtils.showShort(ViewUtil.getTransText("pwd_format_error", this, R.string.pwd_format_error) + "(" +
                    ViewUtil.getTransText("tips_psw_setting", this, R.string.tips_psw_setting) + ")");
            return false;
        } else if (StringUtils.isTrimEmpty(pswConfirm)) {
            ToastUtils.showShort(ViewUtil.getTransText("warn_psw_input_again", this, R.string.warn_psw_input_again));
            return false;
        } else if (!psw.equals(pswConfirm)) {
            ToastUtils.showShort(ViewUtil.getTransText("warn_twice_psw_not_match", this, R.string.warn_twice_psw_not_match));
            return false;
        } else if (!ckbPrivacy.isChecked()) {
            ToastUtils.showShort(ViewUtil.getTransText("tips_privacy_agreement2", this, R.string.tips_privacy_agreement2));
            return false;
        }
        return true;
    }

    @Override
    public void onDataSuccess(RegisterOrLoginResponse response, int type) {
        // Any other tag from the presenter is ignored here.
        if (type != -1) {
            return;
        }
        ToastUtils.showShort(ViewUtil.getTransText("register_success", this, R.string.register_success));
        // A new account has no users yet, so the first profile is filled in next.
        Intent intent = new Intent(this, FillUserInfoActivity.class);
        intent.putExtra("type", 6);
        ActivityUtils.startActivity(intent);
        // Finishing removes the registration form, so going back from the profile screen does not
        // return to it.
        finish();
    }

    /**
     * Contract callback that this screen has no use for.
     */
    @Override
    public void onResetPswSuccess(VerifyCodeResponse response, int type) {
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

    @Override
    public void launchActivity(Intent intent) {
        // Starts through ActivityUtils, as the other navigation on this screen does.
        ActivityUtils.startActivity(intent);
    }

    @Override
    public void killMyself() {
        finish();
    }
}
