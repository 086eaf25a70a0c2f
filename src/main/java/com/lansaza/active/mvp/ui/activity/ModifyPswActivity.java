/*
 * Changes the account password: the old password, a new one and its confirmation are typed,
 * checked locally, then sent through the injected LoginPresenter. setupActivityComponent builds
 * the Dagger login component so mPresenter exists. initView sets a theme derived from the stored
 * color before the layout is returned. initData styles the toolbar and button and loads the texts.
 * A submit tap runs checkParams, which also stores the trimmed inputs in fields, and only then
 * calls resetPsw with double-MD5 digests; onResetPswSuccess shows a toast, blanks the stored pwd
 * value and closes.
 */
package com.lansaza.active.mvp.ui.activity;

import android.content.Intent;
import android.os.Bundle;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.Toolbar;

import butterknife.BindView;
import butterknife.OnClick;

import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;
import com.lansaza.active.R;
import com.lansaza.active.app.base.SuperActivity;
import com.lansaza.active.app.utils.MD5Util;
import com.lansaza.active.app.utils.ViewUtil;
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

public class ModifyPswActivity extends SuperActivity<LoginPresenter> implements LoginContract.View {
    @BindView(R.id.toolbar_title)
    TextView toolbarTitle;
    @BindView(R.id.edt_psw)
    TextInputEditText edtPsw;
    @BindView(R.id.edt_psw_confirm)
    TextInputEditText edtPswConfirm;
    @BindView(R.id.edt_old_psw)
    TextInputEditText edtOldPsw;
    @BindView(R.id.input_psw)
    TextInputLayout inputPsw;
    @BindView(R.id.input_psw_confirm)
    TextInputLayout inputPswConfirm;
    @BindView(R.id.modify_psw_submit)
    AppCompatButton modifyPswSubmit;
    @BindView(R.id.toolbar)
    Toolbar toolbar;
    /**
     * Trimmed inputs written by checkParams and read by onViewClicked right after; they keep their
     * previous values until the next check.
     */
    private String oldPsw;
    private String psw;

    @Override
    public void setupActivityComponent(@NonNull AppComponent appComponent) {
        // Injects mPresenter with a LoginPresenter whose LoginModule receives this activity as its
        // view.
        DaggerLoginComponent
                .builder()
                .appComponent(appComponent)
                .loginModule(new LoginModule(this))
                .build()
                .inject(this);
    }

    @Override public int initView(final Bundle savedInstanceState) {
        // Reads the saved Theme color, falling back to colorPrimary, and sets the matching input
        // style before the layout id is returned. The theme must be set before that layout is
        // inflated for it to apply.
        int color = SPUtils.getInstance().getInt("Theme", R.color.colorPrimary);

        setTheme(ViewUtil.getInputStyle(color));
        return R.layout.act_modity_psw;
    }

    @Override public void initData( Bundle savedInstanceState) {
        toolbar.setBackgroundColor(themeColor);
        // The submit background is a ViewUtil shape built from the theme color and 25dp converted
        // to pixels.
        modifyPswSubmit.setBackgroundDrawable(ViewUtil.getShape(themeColor, SizeUtils.dp2px(25.0F)));
        Log.i(TAG,"initData");
        // Each text is fetched through ViewUtil.getTransText using a key plus the matching string
        // resource.
        toolbarTitle.setText(ViewUtil.getTransText("change_password",this,R.string.change_password));
        ViewUtil.setEditTextInhibitInputSpace(edtPsw);
        ViewUtil.setEditTextInhibitInputSpace(edtPswConfirm);
        ViewUtil.setEditTextInhibitInputSpace(edtOldPsw);

        edtOldPsw.setHint(ViewUtil.getTransText("old_password",this,R.string.old_password));
        edtPsw.setHint(ViewUtil.getTransText("new_password",this,R.string.new_password));
        edtPswConfirm.setHint(ViewUtil.getTransText("psw_confirm",this,R.string.psw_confirm));
        modifyPswSubmit.setText(ViewUtil.getTransText("confirm",this,R.string.confirm));

    }

    @Override
    public void onResetPswSuccess(VerifyCodeResponse resp, int request) {
        ToastUtils.showShort(ViewUtil.getTransText("modify_success",this,R.string.modify_success));
        // Overwrites the stored pwd preference with an empty string before closing.
        SPUtils.getInstance().put("pwd","");
        finish();
    }

    @Override
    public void showLoading( ) {

    }

    @Override
    public void hideLoading() {

    }

    @Override
    public void showMessage(String message) {

    }

    @Override
    public void launchActivity(final Intent intent) {
    }

    @Override
    public void killMyself() {

    }


    /**
     * checkParams runs first and fills psw and oldPsw; nothing is sent if any check fails or no
     * presenter was injected.
     */
    @OnClick(R.id.modify_psw_submit)
    public void onViewClicked() {
        if (checkParams() && mPresenter !=null){
            // Each password gets hx appended, is MD5-hashed, and that result is hashed again. The
            // new password's digest goes second and the old one's last, with an empty string and 1
            // as the first and third arguments.
            mPresenter.resetPsw("", MD5Util.getMD5String(MD5Util.getMD5String(psw + "hx")),1,MD5Util.getMD5String(MD5Util.getMD5String(oldPsw + "hx")));
        }
    }

    @Override
    public void onDataSuccess(RegisterOrLoginResponse resp, int request) {

    }

    /**
     * Checks stop at the first failure, show one toast and return false. Inputs are trimmed first,
     * so surrounding spaces neither count toward length nor let a blank field pass.
     */
    private boolean checkParams() {
        psw = edtPsw.getEditableText().toString().trim();
        oldPsw = edtOldPsw.getEditableText().toString().trim();
        String confirmPsw = edtPswConfirm.getEditableText().toString().trim();

        if (StringUtils.isTrimEmpty(oldPsw)){
            ToastUtils.showShort(ViewUtil.getTransText("warn_psw_input",this,R.string.warn_psw_input));
            return false;
        }
        // Length must be 6 to 16 characters inclusive: a 5-character entry is rejected, 6 and 16
        // pass, 17 fails.
        if (oldPsw.length()<6 ||oldPsw.length()>16){
            ToastUtils.showShort(ViewUtil.getTransText("pwd_format_error",this,R.string.pwd_format_error));
            return false;
        }

        if (StringUtils.isTrimEmpty(psw)){
            ToastUtils.showShort(ViewUtil.getTransText("warn_psw_input",this,R.string.warn_psw_input));
            return false;
        }
        if (psw.length()<6 ||psw.length()>16){
            // The new-password length error appends the setting tip in parentheses, unlike the
            // old-password message.
            ToastUtils.showShort(ViewUtil.getTransText("pwd_format_error",this,R.string.pwd_format_error)+"("+ ViewUtil.getTransText("tips_psw_setting",this,R.string.tips_psw_setting) +")");
            return false;
        }
        if (StringUtils.isTrimEmpty(confirmPsw)){
            ToastUtils.showShort(ViewUtil.getTransText("warn_psw_input_again",this,R.string.warn_psw_input_again));
            return false;
        }
        // The comparison is exact and case-sensitive, made on the trimmed values.
        if (!psw.equals(confirmPsw)){
            ToastUtils.showShort(ViewUtil.getTransText("warn_twice_psw_not_match",this,R.string.warn_twice_psw_not_match));
            return false;
        }
        return true;
    }

}
