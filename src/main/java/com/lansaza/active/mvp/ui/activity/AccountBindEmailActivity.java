/*
 * Binds an email address and password to the account. onViewClicked validates both inputs, hashes
 * the password and hands them to LoginPresenter.modifyemail. The presenter answers through the
 * LoginContract.View callbacks. On success, onDataSuccess stores the email, sets the
 * HideBindEmailDialog flag to true and posts an EventBus event. When the screen is opened with
 * isThirdPartLogin true, the skip button, the back key and a successful bind each open
 * MainActivity before finishing this screen.
 */
package com.lansaza.active.mvp.ui.activity;

import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.Toolbar;

import butterknife.BindView;
import butterknife.OnClick;

import com.lansaza.active.R;
import com.lansaza.active.app.base.MessageEvent;
import com.lansaza.active.app.base.SuperActivity;
import com.lansaza.active.app.utils.MD5Util;
import com.lansaza.active.app.utils.SpHelper;
import com.lansaza.active.app.utils.StatuBarUtil;
import com.lansaza.active.app.utils.ViewUtil;
import com.lansaza.active.bj.util.ActivityUtils;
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

import org.greenrobot.eventbus.EventBus;

/**
 * <p>描述：绑定邮箱</p>
 */
public class AccountBindEmailActivity extends SuperActivity<LoginPresenter> implements LoginContract.View {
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
    @BindView(R.id.et_account_modify_email_psw)
    ClearEdittext etAccountModifyEmailPsw;
    @BindView(R.id.modify_psw_submit)
    AppCompatButton modifyPswSubmit;
    /**
     * Set by onViewClicked and read later by onDataSuccess, so it holds the address from the last
     * submitted request, not whatever is in the field at callback time.
     */
    private String email;
    /**
     * Taken from the isThirdPartLogin extra in initData; it is false when that extra is absent.
     */
    private boolean isThirdLogBind;

    @Override
    public void setupActivityComponent(@NonNull AppComponent appComponent) {
        // Passes this activity as the view to LoginModule; the inject call fills mPresenter, which
        // onViewClicked uses.
        DaggerLoginComponent
                .builder()
                .appComponent(appComponent)
                .loginModule(new LoginModule(this))
                .build()
                .inject(this);
    }

    @Override
    public int initView(@Nullable Bundle savedInstanceState) {
        return R.layout.activity_acc_bind_email;
    }

    @Override
    public void initData(@Nullable Bundle savedInstanceState) {
        Log.i(TAG, "initData");
        StatuBarUtil.setStatuBarColor(this, SpHelper.getThemeRezColor());
        toolbar.setBackgroundColor(ViewUtil.getThemeColor());

        isThirdLogBind = getIntent().getBooleanExtra("isThirdPartLogin", false);
        // The skip button is shown only in the third-party flow; in any other case it keeps its
        // layout visibility.
        if (isThirdLogBind) {
            toolRightTv.setVisibility(View.VISIBLE);
            toolRightTv.setTextColor(Color.WHITE);
            toolRightTv.setText(ViewUtil.getTransText("skip_out", this, R.string.skip_out));
            // Skipping stores the same flag that a successful bind stores, then opens MainActivity
            // and closes this screen.
            toolRightTv.setOnClickListener(v -> {
                //跳过按钮
                SpHelper.putBoolean("HideBindEmailDialog", true);
                ActivityUtils.startActivity(MainActivity.class);
                finish();
            });
        }
        toolbarTitle.setText(ViewUtil.getTransText("bind_email_key", this, R.string.bind_email_key));
        etAccountModifyEmail.setHint(ViewUtil.getTransText("warn_email_input", this,
                R.string.warn_email_input));
        etAccountModifyEmailPsw.setHint(ViewUtil.getTransText("login_psw", this,
                R.string.login_psw));

        modifyPswSubmit.setBackground(ViewUtil.getShape(ViewUtil.getThemeColor(), SizeUtils.dp2px(25)));

    }

    @Override
    public void onBackPressedSupport() {
        // In the third-party flow, back does the same as skip; otherwise the default back handling
        // applies.
        if (isThirdLogBind) {
            SpHelper.putBoolean("HideBindEmailDialog", true);
            ActivityUtils.startActivity(MainActivity.class);
            finish();
        } else {
            super.onBackPressedSupport();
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
        ToastUtils.showShort(ViewUtil.getTransText("fit_bit_bind_success", this, R.string.fit_bit_bind_success));
        // Uses the same "email" key that the modify-email second step writes.
        SPUtils.getInstance().put("email", email);
        SpHelper.putBoolean("HideBindEmailDialog", true);
        //绑定邮箱成功，发送通知
        EventBus.getDefault().post(new MessageEvent(44, -1L));
        if (isThirdLogBind) {
            //第三方登录后的邮箱绑定，进入主界面
            ActivityUtils.startActivity(MainActivity.class);
        }
        // Runs in both flows, so this screen always closes after a successful bind.
        finish();
    }

    /**
     * 成功修改密码回调
     */
    @Override
    public void onResetPswSuccess(VerifyCodeResponse response, int requestTag) {

    }

    /**
     * Checks run in order (email empty, email format, password empty, password length). The first
     * failure shows a toast and returns, so the presenter is called only with valid input.
     */
    @OnClick({R.id.modify_psw_submit})
    public void onViewClicked() {
        //绑定邮箱
        email = etAccountModifyEmail.getEditableText().toString().trim();
        String psw = etAccountModifyEmailPsw.getEditableText().toString().trim();
        if (StringUtils.isTrimEmpty(email)) {
            ToastUtils.showShort(ViewUtil.getTransText("warn_email_input", this, R.string.warn_email_input));
            return;
        }
        if (!RegexUtils.isEmail(email)) {
            ToastUtils.showShort(ViewUtil.getTransText("warn_email_format", this, R.string.warn_email_format));
            return;
        }

        if (StringUtils.isTrimEmpty(psw)) {
            ToastUtils.showShort(ViewUtil.getTransText("warn_psw_input", this, R.string.warn_psw_input));
            return;
        }

        // Bounds are inclusive and measured after trim: a 5-character password is rejected, 6 or
        // 16 characters pass, and 17 is rejected.
        if (psw.length() < 6 || psw.length() > 16) {
            ToastUtils.showShort(ViewUtil.getTransText("pwd_format_error", this, R.string.pwd_format_error) + "("
                    + ViewUtil.getTransText("tips_psw_setting", this, R.string.tips_psw_setting) + ")");
            return;
        }
        // The password plus the fixed suffix "hx" is hashed with MD5, and that result is hashed
        // again. The first modify-email step derives its value the same way.
        String md5String = MD5Util.getMD5String(MD5Util.getMD5String(psw + "hx"));
        // Passes true as the third argument, while both modify-email steps pass false.
        mPresenter.modifyemail(email, md5String, true);
    }
}
