/*
 * Second step of changing the email. It receives the already hashed password from the first step
 * in the "password" extra and takes the new address from the input field. Both are sent to
 * modifyemail with false. On success it shows a toast, stores the new address under "email" in
 * SPUtils and finishes. Unlike the bind screen, it neither posts an EventBus event nor sets the
 * HideBindEmailDialog flag.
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
import com.lansaza.active.app.utils.SpHelper;
import com.lansaza.active.app.utils.StatuBarUtil;
import com.lansaza.active.app.utils.ViewUtil;
import com.lansaza.active.bj.util.RegexUtils;
import com.lansaza.active.bj.util.SPUtils;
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
 * <p>描述：修改邮箱第二步，输入邮箱</p>
 */
public class AccountModifyEmailStep2Activity extends SuperActivity<LoginPresenter> implements LoginContract.View {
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
    @BindView(R.id.et_account_modify_email)
    ClearEdittext etAccountModifyEmail;
    @BindView(R.id.modify_psw_submit)
    AppCompatButton modifyPswSubmit;
    /**
     * Already hashed by the first step and sent as is, never hashed again here; it is null if the
     * screen is opened without the extra.
     */
    private String psw;
    /**
     * Set on each click and read in onDataSuccess, so the stored address is the one from the last
     * submitted request.
     */
    private String email;

    @Override
    public void setupActivityComponent(@NonNull AppComponent appComponent) {
        DaggerLoginComponent
                .builder()
                .appComponent(appComponent)
                .loginModule(new LoginModule(this))
                .build()
                .inject(this);
    }

    @Override
    public int initView(@Nullable Bundle savedInstanceState) {
        return R.layout.activity_acc_modify_email;
    }

    @Override
    public void initData(@Nullable Bundle savedInstanceState) {
        Log.i(TAG, "initData");
        // Read once on setup; every submit from this screen reuses this same value.
        psw = getIntent().getStringExtra("password");
        StatuBarUtil.setStatuBarColor(this, SpHelper.getThemeRezColor());
        toolbar.setBackgroundColor(ViewUtil.getThemeColor());
        toolbarTitle.setText(ViewUtil.getTransText("modify_email_key", this, R.string.modify_email_key));
        etAccountModifyEmail.setHint(ViewUtil.getTransText("warn_email_input", this,
                R.string.warn_email_input));
        modifyPswSubmit.setBackground(ViewUtil.getShape(ViewUtil.getThemeColor(), SizeUtils.dp2px(25)));
        modifyPswSubmit.setText(ViewUtil.getTransText("confirm", this, R.string.confirm));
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
        ToastUtils.showShort(ViewUtil.getTransText("modify_success", this, R.string.modify_success));
        // Uses the same "email" key that the bind screen writes.
        SPUtils.getInstance().put("email", email);
        finish();
    }

    /**
     * Only the email is checked here, first for emptiness and then for format. The password was
     * checked in the first step, and either failure returns before the presenter is called.
     */
    @OnClick({R.id.modify_psw_submit})
    public void onViewClicked() {
        //修改邮箱
        email = etAccountModifyEmail.getEditableText().toString().trim();
        if (StringUtils.isTrimEmpty(email)) {
            ToastUtils.showShort(ViewUtil.getTransText("warn_email_input", this, R.string.warn_email_input));
            return;
        }
        if (!RegexUtils.isEmail(email)) {
            ToastUtils.showShort(ViewUtil.getTransText("warn_email_format", this, R.string.warn_email_format));
            return;
        }

        // The hash from the first step goes in as the password argument, with false as in that
        // step.
        mPresenter.modifyemail(email, psw, false);
    }

    /**
     * 成功修改密码回调
     */
    @Override
    public void onResetPswSuccess(VerifyCodeResponse response, int requestTag) {

    }
}
