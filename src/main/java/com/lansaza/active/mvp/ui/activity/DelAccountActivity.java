/*
 * Confirms account deletion with the user's password and then wipes local session data. The
 * button, guarded against fast double taps, opens a password dialog; a valid entry is hashed and
 * sent with the stored token through UserPresenter. On a success callback logout clears stored
 * login and token fields, deletes local database tables, closes MainActivity and opens
 * LauncherScrollActivity before finishing this screen.
 */
package com.lansaza.active.mvp.ui.activity;

import android.app.Activity;
import android.os.Bundle;
import android.text.InputType;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.Toolbar;

import butterknife.BindView;
import butterknife.OnClick;

import com.afollestad.materialdialogs.MaterialDialog;
import com.lansaza.active.R;
import com.lansaza.active.app.base.SuperActivity;
import com.lansaza.active.app.utils.MD5Util;
import com.lansaza.active.app.utils.SpHelper;
import com.lansaza.active.app.utils.StatuBarUtil;
import com.lansaza.active.app.utils.ViewUtil;
import com.lansaza.active.bj.util.ActivityUtils;
import com.lansaza.active.bj.util.SPUtils;
import com.lansaza.active.bj.util.SizeUtils;
import com.lansaza.active.bj.util.StringUtils;
import com.lansaza.active.greendao.GreenDaoManager;
import com.lansaza.active.mvp.contract.UserContract;
import com.lansaza.active.mvp.di.component.DaggerUserComponent;
import com.lansaza.active.mvp.di.module.UserModule;
import com.lansaza.active.mvp.model.response.RegisterOrLoginResponse;
import com.lansaza.active.mvp.model.response.UserOperatingResponse;
import com.lansaza.active.mvp.presenter.UserPresenter;
import com.lansaza.active.util.ToastUtils;
import com.jess.arms.di.component.AppComponent;
import com.tencent.mars.xlog.Log;

/**
 * 删除账号界面
 */
public class DelAccountActivity extends SuperActivity<UserPresenter> implements UserContract.View {
    @BindView(R.id.toolbar)
    Toolbar toolbar;
    @BindView(R.id.toolbar_title)
    TextView toolbarTitle;
    /**
     * Built on the first button press and reused; its dismiss listener clears the input so a typed
     * password is not shown on the next open.
     */
    private MaterialDialog mDelDialog;

    @BindView(R.id.del_tips1)
    AppCompatTextView delTips1;
    @BindView(R.id.del_tips2)
    AppCompatTextView delTips2;
    @BindView(R.id.btn_del_acc)
    AppCompatButton btnDelAcc;

    @Override
    public void setupActivityComponent(AppComponent appComponent) {
        DaggerUserComponent
                .builder()
                .appComponent(appComponent)
                .userModule(new UserModule(this))
                .build()
                .inject(this);
    }

    @Override
    public int initView(Bundle savedInstanceState) {
        // setTheme only affects views inflated after it, so it runs before the layout id is
        // returned; the stored "Theme" value, defaulting to colorPrimary, is mapped to an input
        // style.
        setTheme(ViewUtil.getInputStyle(SPUtils.getInstance().getInt("Theme", R.color.colorPrimary)));
        return R.layout.activity_account_del;
    }

    @Override
    public void initData(Bundle savedInstanceState) {
        StatuBarUtil.setStatuBarColor(this, SpHelper.getThemeRezColor());
        btnDelAcc.setBackgroundDrawable(ViewUtil.getShape(themeColor, SizeUtils.dp2px(25)));
        toolbar.setBackgroundColor(themeColor);
        Log.i(TAG, "initData");
        this.toolbarTitle.setText(ViewUtil.getTransText("delete_account", this, R.string.delete_account));
        this.delTips1.setText(ViewUtil.getTransText("account_delete_warn", this, R.string.account_delete_warn));
        this.delTips2.setText(ViewUtil.getTransText("account_delete_explain", this, R.string.account_delete_explain));
        this.btnDelAcc.setText(ViewUtil.getTransText("delete_account", this, R.string.delete_account));
    }

    @OnClick(R.id.btn_del_acc)
    public void onViewClicked(View view) {
        // Taps that come too soon after the previous one are ignored, so the dialog is not opened
        // twice.
        if (!ViewUtil.isNotFastDoubleClick()) return;
        if (view.getId() == R.id.btn_del_acc) {
            delAccout();
        }
    }

    /**
     * Returns true when an existing dialog is reshown and false when it is first built; the caller
     * ignores the result.
     */
    private boolean delAccout() {
        if (mDelDialog != null) {
            mDelDialog.show();
            return true;
        } else {
            mDelDialog = new MaterialDialog.Builder(this)
                    .title(ViewUtil.getTransText("delete_account", this, R.string.delete_account))
                    .inputType(InputType.TYPE_CLASS_TEXT)
                    .negativeText(ViewUtil.getTransText("cancel", this, R.string.cancel))
                    .onNegative((dialog, which) -> mDelDialog.dismiss())
                    .positiveText(ViewUtil.getTransText("confirm", this, R.string.confirm))
                    .onPositive((dialog, which) -> {
                        String pwd = mDelDialog.getInputEditText().getText().toString().trim();
                        // The input is trimmed first, so "  a  " becomes "a" with length 1 and is
                        // rejected, as are blank input and anything over 20 characters; the toast
                        // joins the format error with the password hint.
                        if (StringUtils.isTrimEmpty(pwd) || pwd.length() < 2 || pwd.length() > 20) {
                            ToastUtils.showShort(ViewUtil.getTransText("pwd_format_error", this, R.string.pwd_format_error) + ViewUtil.getTransText("tips_psw_setting", this, R.string.tips_psw_setting));
                            return;
                        }
                        // The password with the fixed suffix "hx" appended is hashed, and that
                        // hash string is hashed again before sending; e.g. "abc" is sent as MD5 of
                        // MD5("abchx").
                        String md5str = MD5Util.getMD5String(pwd + "hx");
                        mPresenter.delAccout(SPUtils.getInstance().getString("token"), MD5Util.getMD5String(md5str));
                    })
                    .input(ViewUtil.getTransText("login_psw", this, R.string.login_psw), ViewUtil.getTransText("", this, R.string.title_null), (dialog, input) -> {
                    }).show();
            // Attached after show, on the dialog already built, so every later dismiss empties the
            // field.
            mDelDialog.setOnDismissListener(dialog -> {
                EditText editText = mDelDialog.getInputEditText();
                if (editText != null) {
                    editText.setText("");
                }
            });

        }
        return false;
    }

    @Override
    public void onUserOperatingResponseSuccess(UserOperatingResponse userOperatingResponse, int requestType) {
        // Any success response logs out; requestType is not checked.
        logout();
    }

    @Override
    public void uploadPhotoFailure() {

    }

    /**
     * Clears the stored email, password, third-party tokens and expiry (reset to 0), session
     * tokens, login flag and sorted user map, then deletes bindings, users, reports, report items,
     * commonly used and custom food records. Data is wiped before the launcher screen is started,
     * so it opens in a logged-out state.
     */
    private void logout() {
        Log.i(TAG, "logout success");
        SPUtils.getInstance().put("email", "");
        SPUtils.getInstance().put("pwd", "");
        SPUtils.getInstance().put("FitBitToken", "");
        SPUtils.getInstance().put("FitBitRefreshToken", "");
        SPUtils.getInstance().put("fitbitUid", "");
        SPUtils.getInstance().put("FitBitInfo", "");
        SPUtils.getInstance().put("FitbitExpTime", 0L);
        SPUtils.getInstance().put("token", "");
        SPUtils.getInstance().put("refresh_token", "");
        SPUtils.getInstance().put("isLogin", false);
        SPUtils.getInstance().put("sortUserMap","");
        GreenDaoManager.delBindAll();
        GreenDaoManager.delAllUser();
        GreenDaoManager.delAllReportData();
        GreenDaoManager.delAllReportItem();
        GreenDaoManager.delAllCommonlyUsed();
        GreenDaoManager.delAllCustomFood();
        ActivityUtils.finishActivity(MainActivity.class);
        ActivityUtils.startActivity(LauncherScrollActivity.class);
        finish();
    }

    @Override
    public void getUnknowDataList(RegisterOrLoginResponse loginResponse) {

    }

    @Override
    public void showLoading() {
        // Delegates to the base activity's loading indicator; hideLoading ends it.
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
    public Activity getActivity() {
        return null;
    }
}
