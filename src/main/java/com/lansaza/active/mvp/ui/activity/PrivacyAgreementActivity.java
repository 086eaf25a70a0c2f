/*
 * Shows a privacy-agreement web page and lets the user go on to registration only after ticking a
 * check box. initData sets the translated texts and starts with the box and the next button
 * unselected, with the button unclickable. It then builds a URL from the stored language, country
 * and device model and loads it through AgentWeb into a layout container. Tapping the box toggles
 * its selected state and mirrors that state onto the button. Tapping the button while it is
 * selected opens RegisterStepOneActivity and closes this screen. The UserContract.View callbacks
 * are empty, except that loading is shown and hidden through the base class.
 */
package com.lansaza.active.mvp.ui.activity;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.net.http.SslError;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.SslErrorHandler;
import android.webkit.WebView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatCheckBox;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.appcompat.widget.Toolbar;

import butterknife.BindView;
import butterknife.OnClick;

import com.afollestad.materialdialogs.MaterialDialog;
import com.lansaza.active.R;
import com.lansaza.active.app.base.SuperActivity;
import com.lansaza.active.app.utils.SpHelper;
import com.lansaza.active.app.utils.ViewUtil;
import com.lansaza.active.bj.util.ActivityUtils;
import com.lansaza.active.bj.util.DeviceUtils;
import com.lansaza.active.bj.util.SPUtils;
import com.lansaza.active.mvp.contract.UserContract;
import com.lansaza.active.mvp.model.response.RegisterOrLoginResponse;
import com.lansaza.active.mvp.model.response.UserOperatingResponse;
import com.lansaza.active.mvp.presenter.UserPresenter;
import com.lansaza.active.util.ToastUtils;
import com.jess.arms.di.component.AppComponent;
import com.just.agentweb.AgentWeb;
import com.just.agentweb.WebChromeClient;
import com.just.agentweb.WebViewClient;
import com.tencent.mars.xlog.Log;

import timber.log.Timber;

public class PrivacyAgreementActivity extends SuperActivity<UserPresenter> implements UserContract.View {

    /**
     * Built in initData and passed to AgentWeb's go as the page to load.
     */
    private String applyUrl;
    private MaterialDialog materialDialog;
    private WebChromeClient mWebChromeClient = new WebChromeClient() {
        @Override
        public void onProgressChanged(WebView view, int newProgress) {
            super.onProgressChanged(view, newProgress);
            // Progress is only logged; the visible progress bar comes from AgentWeb's default
            // indicator.
            Timber.e("onProgressChanged " + newProgress);
        }

        @Override
        public void onReceivedTitle(WebView view, String title) {
            super.onReceivedTitle(view, title);
        }
    };
    private WebViewClient mWebViewClient = new WebViewClient() {
        @Override
        public void onPageStarted(WebView view, String url, Bitmap favicon) {
            Timber.e("onPageStarted  " + url);
        }

        @Override
        public void onPageFinished(WebView view, String url) {
            super.onPageFinished(view, url);
            Timber.e("onPageFinished  " + url);
        }

        @Override
        public boolean shouldOverrideUrlLoading(WebView view, String url) {
            // Every link is loaded in this same WebView, and returning true marks it as handled,
            // so navigation stays inside the page area.
            Timber.e("shouldOverrideUrlLoading  " + url);
            view.loadUrl(url);
            return true;
        }

        @Override
        public void onLoadResource(WebView view, String url) {
            super.onLoadResource(view, url);
        }

        @Override
        public void onReceivedSslError(WebView view, SslErrorHandler handler, SslError error) {
            // The dialog offers only a cancel button, and pressing it calls handler.cancel() for
            // this error.
            super.onReceivedSslError(view, handler, error);
            new MaterialDialog.Builder(PrivacyAgreementActivity.this)
                    .content(ViewUtil.getTransText("warn_web_ssl_fail", PrivacyAgreementActivity.this, R.string.warn_web_ssl_fail))
                    .negativeText(ViewUtil.getTransText("cancel", PrivacyAgreementActivity.this, R.string.cancel))
                    .onNegative((dialog, which) -> handler.cancel())
                    .show();
        }
    };
    @BindView(R.id.toolbar_title)
    TextView toolbarTitle;
    @BindView(R.id.toolbar)
    Toolbar mToolbar;
    @BindView(R.id.web_privacy_agreement)
    LinearLayoutCompat mWebPrivacyAgreement;
    @BindView(R.id.ckb_privacy_agreement)
    AppCompatCheckBox mCkbPrivacyAgreement;
    @BindView(R.id.btn_privacy_agreement_next)
    AppCompatButton mBtnPrivacyAgreementNext;

    @Override
    public int initView(Bundle savedInstanceState) {
        return R.layout.act_privacy_agreement;
    }

    @Override
    public void initData(Bundle savedInstanceState) {
        Log.i(TAG, "initData");

        // themeColor is supplied by SuperActivity.
        mToolbar.setBackgroundColor(themeColor);

        toolbarTitle.setText(ViewUtil.getTransText("privacy_agreement", this, R.string.privacy_agreement));
        mCkbPrivacyAgreement.setText(ViewUtil.getTransText("tips_privacy_agreement", this, R.string.tips_privacy_agreement));
        mBtnPrivacyAgreementNext.setText(ViewUtil.getTransText("next", this, R.string.next));

        // Both controls start unselected and the button starts unclickable. onViewClicked later
        // tests the button's selected flag, not its clickable flag.
        mCkbPrivacyAgreement.setSelected(false);
        mBtnPrivacyAgreementNext.setSelected(false);
        mBtnPrivacyAgreementNext.setClickable(false);

        String country = SPUtils.getInstance().getString("country");
        String deviceType = DeviceUtils.getModel();
        // The language, the country stored under "country" and the device model are appended as
        // query values between fixed parameters.
        applyUrl = "https://privacy-host.example/app/privacy?language=" + SpHelper.getLanguage() + "&app_ver=1.0.0&os_type=0&country=" + country + "&source=4&device_model=" + deviceType;
        // AgentWeb creates the WebView inside mWebPrivacyAgreement, filling it, and attaches the
        // default progress indicator and the two clients above.
        AgentWeb.with(this)
                .setAgentWebParent(mWebPrivacyAgreement, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT))
                .useDefaultIndicator()
                .setWebViewClient(mWebViewClient)
                .setWebChromeClient(mWebChromeClient)
                .createAgentWeb()
                .ready()
                .go(applyUrl);
    }

    @OnClick({R.id.ckb_privacy_agreement, R.id.btn_privacy_agreement_next})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.ckb_privacy_agreement:
                // The selected flag is toggled by hand and is the state that matters. For example,
                // the first tap sets it to true and makes the button selected and clickable; a
                // second tap reverses both.
                mCkbPrivacyAgreement.setSelected(!mCkbPrivacyAgreement.isSelected());
                if (mCkbPrivacyAgreement.isSelected()) {
                    mBtnPrivacyAgreementNext.setSelected(true);
                    mBtnPrivacyAgreementNext.setClickable(true);
                } else {
                    mBtnPrivacyAgreementNext.setClickable(false);
                    mBtnPrivacyAgreementNext.setSelected(false);
                }
                break;
            case R.id.btn_privacy_agreement_next:
                // finish() removes this screen, so going back from registration does not return
                // here.
                if (mBtnPrivacyAgreementNext.isSelected()) {
                    //注册流程
                    ActivityUtils.startActivity(this, RegisterStepOneActivity.class);
                    finish();

                } else {
                    // The toast reuses the check box's own prompt text to tell the user to agree
                    // first.
                    ToastUtils.showShort(ViewUtil.getTransText("tips_privacy_agreement", this, R.string.tips_privacy_agreement));
                }
                break;
            default:
                break;
        }
    }

    @Override
    public void showLoading() {
        // Delegates to the loading helpers provided by SuperActivity.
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

    @Override
    public void getUnknowDataList(RegisterOrLoginResponse history) {

    }

    @Override
    public void onUserOperatingResponseSuccess(UserOperatingResponse response, int type) {

    }

    @Override
    public void uploadPhotoFailure() {

    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        materialDialog = null;
    }

    @Override
    public Activity getActivity() {
        // Returns this activity to callers of the contract's getActivity.
        return this;
    }

    @Override
    public void setupActivityComponent(AppComponent appComponent) {
    }
}
