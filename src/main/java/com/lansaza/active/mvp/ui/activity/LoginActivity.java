/*
 * Drives the email-and-password login screen and the social sign-in buttons, and sends both kinds
 * of login to the injected LoginPresenter. initData restores saved credentials, applies translated
 * texts and the theme colour, wires the clear buttons and text watchers, and creates the
 * ThirdLogin helper. Clicks pass through checkParams, which fills the account and psw fields
 * before the presenter is called. ThirdLoginListener callbacks hide the loading state through a
 * Handler and forward tokens to the presenter. Results come back through the LoginContract.View
 * methods, and onDataSuccess picks the next screen.
 */
package com.lansaza.active.mvp.ui.activity;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.content.pm.Signature;
import android.graphics.ColorFilter;
import android.graphics.Paint;
import android.graphics.PorterDuff;
import android.graphics.PorterDuffColorFilter;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.os.Handler;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.util.Base64;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatCheckBox;
import androidx.appcompat.widget.AppCompatEditText;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.core.widget.CompoundButtonCompat;

import butterknife.BindView;
import butterknife.OnClick;

import com.facebook.CallbackManager;
import com.galvilio.thirdlogin.thirdlogin.ThirdLogin;
import com.galvilio.thirdlogin.thirdlogin.ThirdLoginListener;
import com.lansaza.active.R;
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
import com.jess.arms.di.component.AppComponent;
import com.tencent.mars.xlog.Log;

import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;
import java.util.List;

public class LoginActivity extends SuperActivity<LoginPresenter> implements LoginContract.View {
    @BindView(R.id.back)
    ImageView back;
    @BindView(R.id.iv_login_logo)
    AppCompatImageView ivLoginLogo;
    @BindView(R.id.edt_login_email)
    AppCompatEditText mEdtLoginEmail;
    @BindView(R.id.login_email_clear)
    AppCompatImageView loginEmailClear;
    @BindView(R.id.edt_login_psw)
    AppCompatEditText mEdtLoginPsw;
    @BindView(R.id.login_pwd_clear)
    AppCompatImageView loginPwdClear;
    @BindView(R.id.ckb_remember_psw)
    AppCompatCheckBox ckbRememberPsw;
    @BindView(R.id.tv_remember_psw)
    AppCompatTextView tvRememberPsw;
    @BindView(R.id.btn_login_next)
    AppCompatButton btnLoginNext;
    @BindView(R.id.tv_login_register)
    AppCompatTextView tvLoginRegister;
    @BindView(R.id.tv_forget_pwd)
    AppCompatTextView tvForget;
    @BindView(R.id.tv_privacy_agreement)
    AppCompatTextView tvPrivacyAgreement;
    @BindView(R.id.tv_and)
    AppCompatTextView tvAnd;
    @BindView(R.id.ckb_privacy_agreement)
    AppCompatCheckBox ckbPrivacyAgreement;
    @BindView(R.id.tv_user_agreement)
    AppCompatTextView tvUserAgreement;
    @BindView(R.id.toolbar_title)
    TextView toolbarTitle;
    @BindView(R.id.login_wechat)
    AppCompatImageView wechat;
    @BindView(R.id.login_qq)
    AppCompatImageView qq;
    @BindView(R.id.login_weibo)
    AppCompatImageView weibo;
    private CallbackManager callbackManager;
    /**
     * Holds the type of the last successful login result other than 16; only onDataSuccess writes
     * it.
     */
    private int requestType;
    private ThirdLogin thirdLogin;
    /**
     * account and psw are filled by checkParams and read right after by the login click, so they
     * always hold the values that last passed validation.
     */
    private String account;
    private String psw;

    /**
     * Built with no looper argument, so it posts to the looper of the thread that builds the
     * activity; callbacks use it to run hideLoading there.
     */
    private final Handler handler = new Handler();
    private final ThirdLoginListener thirdLoginListener = new ThirdLoginListener() {
        @Override
        public void onComplete(int type, String openId, String accessToken, String head_url) {

            handler.post(() -> hideLoading());
            switch (type) {
                case 963:
                    mPresenter.thirdLogin(openId, accessToken, 105);
                    break;
                case 134:
                    mPresenter.thirdLogin(openId, accessToken, 106);
                    break;
                case 741:
                    mPresenter.thirdLogin(openId, accessToken, 100);
                    break;
                case 234:
                    mPresenter.thirdLogin(openId, accessToken, 104);
                    break;
            }
        }

        @Override
        public void onNoExitApp(int type) {
            handler.post(() -> {
                        hideLoading();
                switch (type) {
                    case 963:
                        ToastUtils.showShort("QQ没有安装");
                        break;
                    case 134:
                        ToastUtils.showShort("微博没有安装");
                        break;
                    case 741:
                        break;
                    case 234:
                        ToastUtils.showShort("微信没有安装");
                        break;

                }
            });
        }

        @Override
        public void onUserCancel(int type) {
            handler.post(() -> hideLoading());
        }

        @Override
        public void onError(int type, String msg) {
            handler.post(() -> hideLoading());
        }

    };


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
    public int initView(@Nullable Bundle savedInstanceState) {
        // The theme must be set before the returned layout is inflated, or the views would not
        // pick it up; the style comes from the colour saved under "Theme", with colorPrimary as
        // the default.
        setTheme(ViewUtil.getInputStyle(SPUtils.getInstance().getInt("Theme", R.color.colorPrimary)));
        return R.layout.activity_login;
    }


    @Override
    public void initData(@Nullable Bundle savedInstanceState) {
        Log.i(TAG, "initData");
        //沉浸式状态栏
        StatuBarUtil.setStatuBarColor(this, R.color.main_bg);

        mEdtLoginEmail.setHint(ViewUtil.getTransText("email", this, R.string.email));
        mEdtLoginPsw.setHint(ViewUtil.getTransText("psw_setting", this, R.string.psw_setting));

        tvRememberPsw.setText(ViewUtil.getTransText("key_remember_password", this, R.string.key_remember_password));
        btnLoginNext.setText(ViewUtil.getTransText("login", this, R.string.login));
        tvLoginRegister.setText(ViewUtil.getTransText("register", this, R.string.register));
        tvForget.setText(ViewUtil.getTransText("forget_psw", this, R.string.forget_psw));


        tvPrivacyAgreement.setText(ViewUtil.getTransText("privacy_agreement", this, R.string.privacy_agreement));
        // The three social buttons show only when the saved language contains zh_hans or zh_hant;
        // the login_fb button is not touched here.
        if (!SpHelper.getLanguage().contains("zh_hans") &&
                !SpHelper.getLanguage().contains("zh_hant")) {
            weibo.setVisibility(View.GONE);
            qq.setVisibility(View.GONE);
            wechat.setVisibility(View.GONE);
        } else {
            weibo.setVisibility(View.VISIBLE);
            qq.setVisibility(View.VISIBLE);
            wechat.setVisibility(View.VISIBLE);
        }

        if (SpHelper.isChinese()) {
            tvAnd.setVisibility(View.VISIBLE);
            tvUserAgreement.setVisibility(View.VISIBLE);
        }

        setViewColor();
        toolbarTitle.setText(R.string.title_null);
        // The saved email and password are restored before the text watchers below are attached,
        // so this setText does not trigger the email watcher, which would otherwise clear the
        // password and untick remember.
        String email = SPUtils.getInstance().getString("email");
        String pwd = SPUtils.getInstance().getString("pwd");
        if (!StringUtils.isTrimEmpty(email)) {
            mEdtLoginEmail.setText(email);
            loginEmailClear.setVisibility(View.VISIBLE);
        }

        // The password is restored only when an email was also saved. It is read back with
        // decodeString, using the same 64 argument that encryptionString used when the login click
        // stored it.
        if (!StringUtils.isTrimEmpty(pwd) && !StringUtils.isTrimEmpty(email)) {
            ckbRememberPsw.setChecked(true);
            mEdtLoginPsw.setText(MD5Util.decodeString(pwd, 64));
            loginPwdClear.setVisibility(View.VISIBLE);
        }

        tvLoginRegister.getPaint().setFlags(Paint.UNDERLINE_TEXT_FLAG);
        tvLoginRegister.getPaint().setAntiAlias(true);
        tvForget.getPaint().setFlags(Paint.UNDERLINE_TEXT_FLAG);
        tvForget.getPaint().setAntiAlias(true);

        mEdtLoginEmail.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                // Any edit to the email invalidates a remembered password: the password field is
                // emptied and remember is unticked, so a saved password is never sent with a
                // different account.
                String s1 = mEdtLoginEmail.getEditableText().toString().trim();
                loginEmailClear.setVisibility(TextUtils.isEmpty(s1) ? View.GONE : View.VISIBLE);
                ckbRememberPsw.setChecked(false);
                mEdtLoginPsw.setText("");
            }
        });


        // Clearing the email also clears the password and the remember box, the same state the
        // email watcher produces.
        loginEmailClear.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                mEdtLoginEmail.setText("");
                mEdtLoginPsw.setText("");
                ckbRememberPsw.setChecked(false);
            }
        });


        mEdtLoginPsw.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                String s1 = mEdtLoginPsw.getEditableText().toString().trim();
                loginPwdClear.setVisibility(TextUtils.isEmpty(s1) ? View.GONE : View.VISIBLE);
            }
        });


        loginPwdClear.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                mEdtLoginPsw.setText("");
            }
        });

        // Created last and used by the social-login branches of onViewClicked, so those clicks
        // rely on initData having run.
        thirdLogin = new ThirdLogin(this, thirdLoginListener);


    }

    private void setViewColor() {
        // Takes the theme colour once and applies it to icons, texts, checkboxes and the rounded
        // login button.
        int color = ViewUtil.getThemeColor();
        setBackIconColor(back);

        tvRememberPsw.setTextColor(color);
        ivLoginLogo.setColorFilter(color);
        tvLoginRegister.setTextColor(color);

        Drawable[] emailDrawables = mEdtLoginEmail.getCompoundDrawablesRelative();
        Drawable[] pswDrawables = mEdtLoginPsw.getCompoundDrawablesRelative();

        // Index 0 of getCompoundDrawablesRelative is the start drawable. The layout must give both
        // fields one, because a null here would throw. SRC_IN replaces the icon's colour and keeps
        // its shape.
        emailDrawables[0].setColorFilter(new PorterDuffColorFilter(color, PorterDuff.Mode.SRC_IN));
        pswDrawables[0].setColorFilter(new PorterDuffColorFilter(color, PorterDuff.Mode.SRC_IN));

        // SRC_ATOP paints the theme colour over the checkbox drawables; the null checks cover
        // checkboxes without a button drawable.
        ColorFilter colorFilter = new PorterDuffColorFilter(ViewUtil.getThemeColor(), PorterDuff.Mode.SRC_ATOP);
        Drawable drawableLeft = CompoundButtonCompat.getButtonDrawable(ckbRememberPsw);
        if (drawableLeft != null) {
            drawableLeft.setColorFilter(colorFilter);
        }
        // Rebuilds the login button background as a shape in the theme colour with a 25dp corner
        // radius, converted to pixels.
        btnLoginNext.setBackgroundDrawable(ViewUtil.getShape(color, SizeUtils.dp2px(25)));

        Drawable drawableLeft1 = CompoundButtonCompat.getButtonDrawable(ckbPrivacyAgreement);
        if (drawableLeft1 != null) {
            drawableLeft1.setColorFilter(colorFilter);
        }
        tvPrivacyAgreement.setTextColor(color);
    }




    /**
     * Computes a SHA digest of each signing certificate, Base64-encodes it with flag 0 and logs
     * it. The value returned is the hash of the last signature in the array, or null if the
     * package lookup or the digest fails, since every exception is only logged.
     */
    public String printKeyHash(Activity context) {
        PackageInfo packageInfo;
        String key = null;
        try {
            //getting application package name, as defined in manifest
            String packageName = context.getApplicationContext().getPackageName();

            //Retriving package info
            packageInfo = context.getPackageManager().getPackageInfo(packageName,
                    PackageManager.GET_SIGNATURES);
            Log.e("Package Name=", context.getApplicationContext().getPackageName());

            for (Signature signature : packageInfo.signatures) {
                MessageDigest md = MessageDigest.getInstance("SHA");
                md.update(signature.toByteArray());
                key = new String(Base64.encode(md.digest(), 0));

                Log.e("Key Hash=", key);
            }
        } catch (PackageManager.NameNotFoundException e1) {
            Log.e("Name not found", e1.toString());
        } catch (NoSuchAlgorithmException e) {
            Log.e("No such an algorithm", e.toString());
        } catch (Exception e) {
            Log.e("Exception", e.toString());
        }

        return key;
    }


    /**
     * tips 以下是 View 接口的实现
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
    public void launchActivity(@NonNull Intent intent) {

    }

    @Override
    public void killMyself() {
       finish();
    }

    @Override
    public void onResetPswSuccess(VerifyCodeResponse response, int type) {
    }

    /**
     * Scans the full installed-package list for an exact package-name match and returns false if
     * the list is null or has no match.
     */
    public boolean isWeixinAvilible(Context context) {
        final PackageManager packageManager = context.getPackageManager();// 获取packagemanager
        List<PackageInfo> pinfo = packageManager.getInstalledPackages(0);// 获取所有已安装程序的包信息
        if (pinfo != null) {
            for (int i = 0; i < pinfo.size(); i++) {
                String pn = pinfo.get(i).packageName;
                if (pn.equals("com.tencent.mm")) {
                    return true;
                }
            }
        }
        return false;
    }

    /**
     * Works like isWeixinAvilible, but checks a different package name.
     */
    public boolean isQQClientAvailable(Context context) {
        final PackageManager packageManager = context.getPackageManager();
        List<PackageInfo> pinfo = packageManager.getInstalledPackages(0);
        if (pinfo != null) {
            for (int i = 0; i < pinfo.size(); i++) {
                String pn = pinfo.get(i).packageName;
                if (pn.equals("com.tencent.mobileqq")) {
                    return true;
                }
            }
        }
        return false;
    }

    @OnClick({R.id.btn_login_next, R.id.login_fb, R.id.login_wechat, R.id.login_qq, R.id.login_weibo, R.id.tv_forget_pwd, R.id.tv_hava_read,
            R.id.tv_login_register, R.id.tv_user_agreement, R.id.tv_privacy_agreement, R.id.tv_remember_psw})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.btn_login_next:
                // checkParams runs first because it sets account and psw; nothing is stored or
                // sent unless every check passes and the presenter is injected.
                if (checkParams()) {
                    if (mPresenter != null) {
                        // The remember flag decides what is saved under "pwd": the reversibly
                        // encoded password, or an empty string, which makes initData skip
                        // restoring it next time.
                        if (ckbRememberPsw.isChecked()) {
                            SPUtils.getInstance().put("pwd", MD5Util.encryptionString(psw, 64));
                        } else {
                            SPUtils.getInstance().put("pwd", "");
                        }
                        // The flag is set on the presenter before login so that it applies to this
                        // request.
                        mPresenter.isNeed302Login = true;
                        // The server receives the MD5 of the MD5 of the password with the fixed
                        // suffix "hx" appended, never the plain text.
                        mPresenter.login(account, MD5Util.getMD5String(MD5Util.getMD5String(psw + "hx")));
                    }
                }
                break;

            // The login_wechat and login_qq clicks check that the app is installed, then that
            // privacy consent is ticked. The login_weibo and login_fb clicks check only consent.
            case R.id.login_wechat:
                if (!isWeixinAvilible(this)) {
                    ToastUtils.showShort("请先安装手机微信客户端");
                } else if (!ckbPrivacyAgreement.isChecked()) {
                    ToastUtils.showShort(ViewUtil.getTransText("tips_privacy_agreement2", this, R.string.tips_privacy_agreement2));
                } else {
                    thirdLogin.login(234);
                }
                break;
            case R.id.login_qq:
                if (!isQQClientAvailable(this)) {
                    ToastUtils.showShort("请先安装手机QQ客户端");
                } else if (!ckbPrivacyAgreement.isChecked()) {
                    ToastUtils.showShort(ViewUtil.getTransText("tips_privacy_agreement2", this, R.string.tips_privacy_agreement2));
                } else {
                    thirdLogin.login(963);
                }
                break;
            case R.id.login_weibo:
                if (!ckbPrivacyAgreement.isChecked()) {
                    ToastUtils.showShort(ViewUtil.getTransText("tips_privacy_agreement2", this, R.string.tips_privacy_agreement2));
                } else {
                    thirdLogin.login(134);
                }
                break;

            case R.id.login_fb:
                if (!ckbPrivacyAgreement.isChecked()) {
                    ToastUtils.showShort(ViewUtil.getTransText("tips_privacy_agreement2", this, R.string.tips_privacy_agreement2));
                } else {
                    thirdLogin.login(741);
                }
                break;
            case R.id.tv_forget_pwd:
                Intent intent = new Intent(this, ForgetPswActivity.class);
                // Request code 1 matches the check in onActivityResult.
                startActivityForResult(intent, 1);
                break;
            // Tapping the "have read" text toggles the privacy checkbox, just as tv_remember_psw
            // toggles the remember box.
            case R.id.tv_hava_read:
                ckbPrivacyAgreement.setChecked(!ckbPrivacyAgreement.isChecked());
                break;

            case R.id.tv_login_register:
                ActivityUtils.startActivity(this, RegisterStepOneActivity.class);
                break;
            case R.id.tv_privacy_agreement:
                ActivityUtils.startActivity(this, PrivacyAgreementActivity.class);
                break;
            case R.id.tv_remember_psw:
                ckbRememberPsw.setChecked(!ckbRememberPsw.isChecked());
                break;
            case R.id.tv_user_agreement:
                ActivityUtils.startActivity(this, UserAgreementActivity.class);
                break;

            default:
                break;
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // After a successful password reset (request code 1), the old password is cleared and
        // remember is unticked, so an outdated saved password is not reused.
        if (resultCode == RESULT_OK) {
            if (requestCode ==1) {
                mEdtLoginPsw.setText("");
                ckbRememberPsw.setChecked(false);
            }
        }
    }

    private boolean checkParams() {
        // Both values are trimmed, so the length rule applies to the trimmed password.
        account = mEdtLoginEmail.getEditableText().toString().trim();
        psw = mEdtLoginPsw.getEditableText().toString().trim();


        // The checks run in order and only the first failure is toasted. An empty email fails
        // before the format check, and a password is checked for presence before length, so
        // "abc12" (5 characters) fails the 6 to 16 rule.
        if (StringUtils.isTrimEmpty(account)) {
            ToastUtils.showShort(ViewUtil.getTransText("warn_email_input", this, R.string.warn_email_input));
            return false;
        } else if (!RegexUtils.isEmail(account)) {
            ToastUtils.showShort(ViewUtil.getTransText("warn_email_format", this, R.string.warn_email_format));
            return false;
        } else if (StringUtils.isTrimEmpty(psw)) {
            ToastUtils.showShort(ViewUtil.getTransText("warn_psw_input", this, R.string.warn_psw_input));
            return false;
        } else if (psw.length() < 6 || psw.length() > 16) {
            ToastUtils.showShort(ViewUtil.getTransText("pwd_format_error", this, R.string.pwd_format_error) + "(" +
                    ViewUtil.getTransText("tips_psw_setting", this, R.string.tips_psw_setting) + ")");
            return false;

        } else if (!ckbPrivacyAgreement.isChecked()) {
            ToastUtils.showShort(ViewUtil.getTransText("tips_privacy_agreement2", this, R.string.tips_privacy_agreement2));
            return false;
        }
        return true;
    }

    @Override
    public void onDataSuccess(RegisterOrLoginResponse response, int type) {
        // Type 16 opens MainActivity, closes LauncherScrollActivity and this screen. Every other
        // type is treated as a fresh login.
        if (type == 16) {
            //同步逻辑
            ActivityUtils.startActivity(MainActivity.class);
            ActivityUtils.finishActivity(LauncherScrollActivity.class);
            finish();
        } else {
            requestType = type;
            ToastUtils.showShort(ViewUtil.getTransText("login_success", this, R.string.login_success));
            if (response.getUsers() != null && response.getUsers().size() > 0) {
                // The sync window covers 1440 days before now, in seconds: 1440 * 24 * 60 * 60 =
                // 124,416,000 seconds subtracted from the current epoch second.
                long endTime = System.currentTimeMillis() / 1000;
                long startTime = endTime - 1440 * 24 * 60 * 60;
                mPresenter.syncFromServer(startTime, endTime);
            } else {
                //先判断有没有填写过个人信息（有就跳转到首页 没有跳转到去填写页面）
                Intent intent = new Intent(this, FillUserInfoActivity.class);
                intent.putExtra("type", 6);
                if (StringUtils.isTrimEmpty(SpHelper.getEmail())) {

                    intent.putExtra("isThirdPartLogin", true);
                }
                ActivityUtils.startActivity(intent);
                finish();
            }
        }
    }

}
