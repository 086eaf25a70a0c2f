/*
 * First step of changing the account email, in which the current password is checked.
 * onViewClicked validates and hashes the password, keeps the hash in md5Psw, and calls modifyemail
 * with an empty email and false. When onDataSuccess arrives, the hash is sent to
 * AccountModifyEmailStep2Activity in the "password" extra and this screen finishes. The second
 * step reuses that hash for the actual change, so both steps must agree on the extra key and the
 * hashing.
 */
package com.lansaza.active.mvp.ui.activity;

import android.content.Intent;
import android.os.Bundle;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.Toolbar;

import butterknife.BindView;
import butterknife.OnClick;

import com.lansaza.active.R;
import com.lansaza.active.app.base.SuperActivity;
import com.lansaza.active.app.utils.MD5Util;
import com.lansaza.active.app.utils.SpHelper;
import com.lansaza.active.app.utils.StatuBarUtil;
import com.lansaza.active.app.utils.ViewUtil;
import com.lansaza.active.bj.util.SizeUtils;
import com.lansaza.active.bj.util.StringUtils;
import com.lansaza.active.mvp.contract.LoginContract;
import com.lansaza.active.mvp.di.component.DaggerLoginComponent;
import com.lansaza.active.mvp.di.module.LoginModule;
import com.lansaza.active.mvp.model.response.RegisterOrLoginResponse;
import com.lansaza.active.mvp.model.response.VerifyCodeResponse;
import com.lansaza.active.mvp.presenter.LoginPresenter;
import com.lansaza.active.util.ToastUtils;
import com.lansaza.active.widget.ClearEdittext;
import com.jess.arms.di.component.AppComponent;
import com.jess.arms.utils.ArmsUtils;
import com.tencent.mars.xlog.Log;

/**
 * <p>描述：修改邮箱第一步，密码验证</p>
 */
public class AccountModifyEmailStep1Activity extends SuperActivity<LoginPresenter> implements LoginContract.View {
    @BindView(R.id.back)
    ImageView back;
    @BindView(R.id.toolbar)
    Toolbar toolbar;
    @BindView(R.id.toolbar_title)
    TextView toolbarTitle;
    @BindView(R.id.tool_right_tv)
    TextView toolRightTv;
    @BindView(R.id.tool_bar_img)
    ImageView toolBarImg;
    @BindView(R.id.et_account_modify_email_psw)
    ClearEdittext etAccountModifyEmailPsw;
    @BindView(R.id.modify_psw_submit)
    AppCompatButton modifyPswSubmit;
    /**
     * Written by onViewClicked before the request is sent and forwarded by onDataSuccess; until a
     * click happens it is null.
     */
    private String md5Psw;

    @Override
    public void setupActivityComponent(@NonNull AppComponent appComponent) {
        // Passes this activity as the view to LoginModule; injection fills mPresenter for
        // onViewClicked.
        DaggerLoginComponent
                .builder()
                .appComponent(appComponent)
                .loginModule(new LoginModule(this))
                .build()
                .inject(this);
    }

    @Override
    public int initView(@Nullable Bundle savedInstanceState) {
        return R.layout.activity_acc_modify_email_step1;
    }

    @Override
    public void initData(@Nullable Bundle savedInstanceState) {
        Log.i(TAG, "initData");
        StatuBarUtil.setStatuBarColor(this, SpHelper.getThemeRezColor());
        toolbar.setBackgroundColor(ViewUtil.getThemeColor());
        etAccountModifyEmailPsw.setHint(ViewUtil.getTransText("login_psw", this,
                R.string.login_psw));
        // The button reads as "next" because a successful check moves on to the second step.
        String next = ViewUtil.getTransText("next", this,
                R.string.next);
        String modify_email_key = ViewUtil.getTransText("modify_email_key", this, R.string.modify_email_key);
        toolbarTitle.setText(modify_email_key);
        modifyPswSubmit.setText(next);
        modifyPswSubmit.setBackground(ViewUtil.getShape(ViewUtil.getThemeColor(), SizeUtils.dp2px(25)));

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
    public void showMessage(@NonNull String message) {
        ToastUtils.showShort(message);
    }

    @Override
    public void launchActivity(@NonNull Intent intent) {
        ArmsUtils.startActivity(intent);
    }

    @Override
    public void killMyself() {
        finish();
    }

    @Override
    public void onDataSuccess(RegisterOrLoginResponse response, int requestTag) {
        Intent intent = new Intent(this, AccountModifyEmailStep2Activity.class);
        // The key "password" must match what AccountModifyEmailStep2Activity reads with
        // getStringExtra.
        intent.putExtra("password", md5Psw);
        startActivity(intent);
        // Finishing here means back from the second step skips this screen.
        finish();
    }

    @OnClick({R.id.modify_psw_submit})
    public void onViewClicked() {
        //下一步
        String psw = etAccountModifyEmailPsw.getEditableText().toString().trim();

        if (StringUtils.isTrimEmpty(psw)) {
            ToastUtils.showShort(ViewUtil.getTransText("warn_psw_input", this, R.string.warn_psw_input));
            return;
        }

        // Same inclusive 6 to 16 bound as the bind screen, after trim: "12345" is rejected and
        // "123456" passes.
        if (psw.length() < 6 || psw.length() > 16) {
            ToastUtils.showShort(ViewUtil.getTransText("pwd_format_error", this, R.string.pwd_format_error) + "("
                    + ViewUtil.getTransText("tips_psw_setting", this, R.string.tips_psw_setting) + ")");
            return;
        }
        // Same double hash with the "hx" suffix as the bind screen, so the second step sends a
        // value in the form the presenter already got.
        md5Psw = MD5Util.getMD5String(MD5Util.getMD5String(psw + "hx"));
        // An empty email with false sends only the password to the presenter.
        mPresenter.modifyemail("", md5Psw, false);
    }

    /**
     * 成功修改密码回调
     */
    @Override
    public void onResetPswSuccess(VerifyCodeResponse response, int requestTag) {

    }
}
