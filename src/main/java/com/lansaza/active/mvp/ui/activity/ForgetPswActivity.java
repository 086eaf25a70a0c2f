/*
 * Resets a forgotten password in two steps through the injected LoginPresenter. The code button
 * checks the typed email, locks itself in a 60-second countdown and asks the presenter for a code.
 * The reply arrives in onDataSuccess and stores verify_token. The submit button reads and
 * validates all four fields in checkParams, then sends that token, the typed code as an int and a
 * double MD5 hash of the new password back to the presenter. onResetPswSuccess reports RESULT_OK
 * and closes. verify_token stays null until the code reply arrives, and the countdown subscription
 * lives in mDisposable until onDestroy disposes it.
 */
package com.lansaza.active.mvp.ui.activity;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.Toolbar;

import butterknife.BindView;
import butterknife.OnClick;

import com.google.android.material.textfield.TextInputEditText;
import com.lansaza.active.R;
import com.lansaza.active.app.base.SuperActivity;
import com.lansaza.active.app.utils.MD5Util;
import com.lansaza.active.app.utils.RxUtils;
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
import com.jess.arms.di.component.AppComponent;
import com.tencent.mars.xlog.Log;

import io.reactivex.Flowable;
import io.reactivex.disposables.Disposable;

import java.util.concurrent.TimeUnit;

/**
 * 只能通过邮箱注册
 * 忘记密码页面
 */
public class ForgetPswActivity extends SuperActivity<LoginPresenter> implements LoginContract.View {

    @BindView(R.id.toolbar_title)
    TextView mToolbarTitle;
    @BindView(R.id.edt_forget_psw_email)
    TextInputEditText mEdtForgetPswEmail;
    @BindView(R.id.edt_verification_code)
    TextInputEditText mEdtVerificationCode;
    @BindView(R.id.tv_get_verification_code)
    AppCompatButton mTvGetVerificationCode;
    @BindView(R.id.edt_psw)
    TextInputEditText mEdtPsw;
    @BindView(R.id.edt_psw_confirm)
    TextInputEditText mEdtPswConfirm;
    @BindView(R.id.modify_psw_submit)
    AppCompatButton mModifyPswSubmit;
    @BindView(R.id.toolbar)
    Toolbar toolbar;
    @BindView(R.id.tv_forget_pwd_cannot)
    TextView tvForgetPwdCannot;
    @BindView(R.id.enter_code_fifty_min)
    AppCompatTextView enterCodeFiftyMin;


    /**
     * Read once in initView and reused in initData for the status bar, so both use the same stored
     * theme.
     */
    private int themeColor;


    private String email;       //邮箱
    /**
     * Overwritten by checkParams before submit uses it, because submit only proceeds when
     * checkParams returns true.
     */
    private String verifyCode = "1";
    private String psw;
    private String pswConfirm;
    /**
     * Set only by onDataSuccess for request type 11 and passed unchanged to the reset request.
     */
    private String verify_token;  //获取验证码后返回

    /**
     * Kept so onDestroy can stop the countdown ticks that write into mTvGetVerificationCode.
     */
    private Disposable mDisposable;//请求倒计时

    private void setViewColor() {
        // dp2px turns the 25dp corner radius into pixels for the device density before the rounded
        // theme-colored shape is built.
        mModifyPswSubmit.setBackgroundDrawable(ViewUtil.getShape(ViewUtil.getThemeColor(), SizeUtils.dp2px(25)));
        mTvGetVerificationCode.setBackgroundColor(ViewUtil.getThemeColor());
        toolbar.setBackgroundColor(ViewUtil.getThemeColor());
    }


    @Override
    public void setupActivityComponent(AppComponent appComponent) {
        DaggerLoginComponent.builder()
                .appComponent(appComponent)
                .loginModule(new LoginModule(this))
                .build()
                .inject(this);
    }

    @Override
    public int initView(Bundle savedInstanceState) {
        // Falls back to the colorPrimary resource id when no "Theme" preference is stored; the
        // input style derived from it is applied before the layout id is returned.
        themeColor = SPUtils.getInstance().getInt("Theme", R.color.colorPrimary);
        int themeId = ViewUtil.getInputStyle(themeColor);
        setTheme(themeId);
        return R.layout.act_forget_psw;
    }

    @Override
    public void initData(Bundle savedInstanceState) {
        Log.i(TAG, "initData");
        StatuBarUtil.setStatuBarColor(this, themeColor);
        setViewColor();
        mToolbarTitle.setText(ViewUtil.getTransText("forget_psw", this, R.string.forget_psw));
        mEdtForgetPswEmail.setHint(ViewUtil.getTransText("email", this, R.string.email));
        mEdtVerificationCode.setHint(ViewUtil.getTransText("verification_code", this, R.string.verification_code));
        mEdtPsw.setHint(ViewUtil.getTransText("new_password", this, R.string.new_password));
        mEdtPswConfirm.setHint(ViewUtil.getTransText("psw_confirm", this, R.string.psw_confirm));
        mModifyPswSubmit.setText(ViewUtil.getTransText("confirm", this, R.string.confirm));
        mTvGetVerificationCode.setText(ViewUtil.getTransText("get_verification_code2", this, R.string.get_verification_code2));
        // Removes every backslash from the translated text before it is shown.
        tvForgetPwdCannot.setText(ViewUtil.getTransText("not_receive_code", this, R.string.not_receive_code).replace("\\", ""));
        enterCodeFiftyMin.setText(ViewUtil.getTransText("enter_code_fifty_min", this, R.string.enter_code_fifty_min));
        // Blocks spaces in both password fields, so the values compared in checkParams cannot
        // differ only by typed spaces.
        ViewUtil.setEditTextInhibitInputSpace(mEdtPsw);
        ViewUtil.setEditTextInhibitInputSpace(mEdtPswConfirm);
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

    }

    @Override
    public void launchActivity(Intent intent) {

    }

    @Override
    public void killMyself() {

    }

    /**
     * One handler serves all three clickable views and branches on the clicked view's id.
     */
    @OnClick({R.id.modify_psw_submit, R.id.tv_get_verification_code, R.id.tv_forget_pwd_cannot})
    public void onViewClicked(View view) {
        switch (view.getId()) {

            case R.id.modify_psw_submit:
                if (checkParams()) {
                    if (mPresenter != null) {
                        // The password gets a fixed suffix appended, is MD5-hashed, and that hex
                        // digest is hashed again, so only the double hash leaves the screen.
                        mPresenter.verifycode(verify_token,
                                Integer.parseInt(verifyCode),
                                MD5Util.getMD5String(MD5Util.getMD5String(psw + "hx")));

                    }
                }
                break;
            case R.id.tv_forget_pwd_cannot:
                ActivityUtils.startActivity(QuestionSubmitActivity.class);
                break;
            case R.id.tv_get_verification_code:
                // The address is checked here without trimming, while checkParams trims before its
                // checks.
                String emailAddress = mEdtForgetPswEmail.getEditableText().toString();
                if (StringUtils.isTrimEmpty(emailAddress)) {
                    ToastUtils.showShort(ViewUtil.getTransText("tips_register_by_email", this, R.string.tips_register_by_email));//邮箱注册项目，邮箱不能为空
                    return;
                }
                if (!RegexUtils.isEmail(emailAddress)) {
                    ToastUtils.showShort(ViewUtil.getTransText("warn_email_format", this, R.string.warn_email_format));
                    return;
                }
                //走获取验证码接口
                countDown();
                if (mPresenter != null) {
                    mPresenter.getverifycode(emailAddress);
                }
                break;
        }
    }

    /**
     * 检查固有参数
     */
    private boolean checkParams() {
        //判断邮箱
        email = mEdtForgetPswEmail.getEditableText().toString().trim();
        //获取验证码
        verifyCode = mEdtVerificationCode.getEditableText().toString().trim();
        //新密码
        psw = mEdtPsw.getEditableText().toString().trim();
        //确认密码
        pswConfirm = mEdtPswConfirm.getEditableText().toString().trim();

        // Order of checks: email present, code present, email format, then the password chain.
        // Only the first failure is toasted.
        if (StringUtils.isTrimEmpty(email)) {
            //邮箱不能为空
            ToastUtils.showShort(ViewUtil.getTransText("warn_email_input", this, R.string.warn_email_input));
            return false;
        }
        if (StringUtils.isTrimEmpty(verifyCode)) {
            //验证码不能为空
            ToastUtils.showShort(ViewUtil.getTransText("verification_code_error", this, R.string.verification_code_error));
            return false;
        }
        if (!RegexUtils.isEmail(email)) {
            ToastUtils.showShort(ViewUtil.getTransText("warn_email_format", this, R.string.warn_email_format));
            return false;
        }
        // Example: "abc12" has length 5, so it fails the 6 to 16 length rule, and the toast shows
        // the format error followed by the setting tips in parentheses.
        if (StringUtils.isTrimEmpty(psw)) {
            //密码不能为空
            ToastUtils.showShort(ViewUtil.getTransText("warn_psw_input", this, R.string.warn_psw_input));
            return false;
        } else if (psw.length() < 6 || psw.length() > 16) {
            //密码格式错误6到16位
            ToastUtils.showShort(ViewUtil.getTransText("pwd_format_error", this, R.string.pwd_format_error)
                    + "(" + ViewUtil.getTransText("tips_psw_setting", this, R.string.tips_psw_setting) + ")");
            return false;
        } else if (StringUtils.isTrimEmpty(pswConfirm)) {
            //请再次输入密码
            ToastUtils.showShort(ViewUtil.getTransText("warn_psw_input_again", this, R.string.warn_psw_input_again));
            return false;
        } else if (!psw.equals(pswConfirm)) {
            //两次密码不一致
            ToastUtils.showShort(ViewUtil.getTransText("warn_twice_psw_not_match", this, R.string.warn_twice_psw_not_match));
            return false;
        }
        return true;
    }


    /**
     * 获取验证码,注册时获取验证码接口返回
     */
    @Override
    public void onDataSuccess(RegisterOrLoginResponse response, int requestType) {
        // Only responses tagged 11 are handled; any other request type leaves the token unchanged
        // and shows nothing.
        if (requestType == 11) {
            ToastUtils.showShort(ViewUtil.getTransText("verification_code_sended",
                    this, R.string.verification_code_sended));
            verify_token = response.getVerify_token(); //获取验证码返回
        }
    }


    /**
     * 忘记密码，第二步 重置密码
     */
    @Override
    public void onResetPswSuccess(VerifyCodeResponse response, int requestType) {

        ToastUtils.showShort(ViewUtil.getTransText("modify_success", this, R.string.modify_success));
        // Lets a caller that started this screen for a result know the reset succeeded.
        setResult(RESULT_OK);
        finish();
    }

    /**
     * Disables the code button and dims it to half opacity, shows a seconds countdown, then
     * restores its label, opacity and clickability on the last tick.
     */
    private void countDown() {
        mTvGetVerificationCode.setClickable(false);
        mTvGetVerificationCode.setAlpha(0.5f);
        // interval(0, 1s) emits 0 at once and then one value per second; take(60) ends after
        // values 0 through 59, so the lock lasts about 59 seconds.
        mDisposable = Flowable.interval(0, 1, TimeUnit.SECONDS)
                .take(60)
                .onBackpressureLatest()
                .compose(RxUtils.rxSchedulerHelper())
                .subscribe(aLong -> {
                    // Tick n shows 59 - n, so tick 0 shows "59(s)" and tick 59 briefly shows
                    // "0(s)" before the branch below replaces it.
                    mTvGetVerificationCode.setText(59 - aLong.intValue() + "(s)");
                    if (aLong.intValue() == 59) {
                        mTvGetVerificationCode.setText(ViewUtil.getTransText("verification_code",
                                this, R.string.verification_code));
                        mTvGetVerificationCode.setClickable(true);
                        mTvGetVerificationCode.setAlpha(1);
                    }
                });
    }

    @Override
    protected void onDestroy() {
        // Disposes before teardown so no further tick touches the button after the activity is
        // destroyed.
        if (null != mDisposable) {
            mDisposable.dispose();
        }
        super.onDestroy();
        this.email = null;
        this.verifyCode = null;
        this.psw = null;
        this.pswConfirm = null;
        this.verify_token = null;
    }
}
