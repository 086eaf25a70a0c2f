/*
 * Shows whether the stored account has Fitbit linked and offers one button that either links or
 * unlinks it. The link flag lives in the account record loaded by uid through GreenDaoManager, and
 * the token data lives in SpHelper preferences. Linking opens the AppAuth authorization-code
 * sign-in page, then onActivityResult exchanges the code for tokens, saves them and asks the
 * presenter to bind. The presenter's results arrive in onUserOperatingResponseSuccess, which
 * updates the flag and preferences before refreshState redraws the label and button. One
 * AuthorizationService serves both the request and the exchange and is disposed in onDestroy.
 */
package com.lansaza.active.mvp.ui.activity;

import android.app.Activity;
import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.graphics.Color;
import android.net.Uri;
import android.os.Bundle;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import com.google.gson.JsonObject;
import com.lansaza.active.R;
import com.lansaza.active.app.base.SuperActivity;
import com.lansaza.active.app.utils.GsonUtil;
import com.lansaza.active.app.utils.SpHelper;
import com.lansaza.active.app.utils.ViewUtil;
import com.lansaza.active.bj.util.SPUtils;
import com.lansaza.active.bj.util.SizeUtils;
import com.lansaza.active.greendao.GreenDaoManager;
import com.lansaza.active.mvp.contract.UserContract;
import com.lansaza.active.mvp.di.component.DaggerUserComponent;
import com.lansaza.active.mvp.di.module.UserModule;
import com.lansaza.active.mvp.model.api.Api;
import com.lansaza.active.mvp.model.entity.AccountInfo;
import com.lansaza.active.mvp.model.entity.UserAccess;
import com.lansaza.active.mvp.model.response.RegisterOrLoginResponse;
import com.lansaza.active.mvp.model.response.UserOperatingResponse;
import com.lansaza.active.mvp.presenter.UserPresenter;
import com.lansaza.active.util.ToastUtils;
import com.jess.arms.di.component.AppComponent;

import me.jessyan.retrofiturlmanager.RetrofitUrlManager;

import net.openid.appauth.AuthorizationException;
import net.openid.appauth.AuthorizationRequest;
import net.openid.appauth.AuthorizationResponse;
import net.openid.appauth.AuthorizationService;
import net.openid.appauth.AuthorizationServiceConfiguration;
import net.openid.appauth.ClientSecretBasic;
import net.openid.appauth.ResponseTypeValues;

/**
 * Links or unlinks the account's Fitbit. Linking runs the Fitbit OAuth code flow (AppAuth), stores
 * the tokens like a login does, then registers them with api/fitbit/bind. Unlinking calls
 * api/fitbit/unbind, revokes the token and clears the stored Fitbit state.
 */
public class FitBitActivity extends SuperActivity<UserPresenter> implements UserContract.View {

    /**
     * Request code for the sign-in page; onActivityResult ignores results that carry any other
     * code.
     */
    private static final int REQUEST_AUTH = 1;
    // Placeholders, as in HomeFragment's token refresh. The redirect URI (it needs a scheme) must
    // be the one registered at Fitbit; its scheme is the one AppAuth's redirect receiver takes in
    // the manifest.
    private static final String CLIENT_ID = "YOUR_FITBIT_CLIENT_ID";
    private static final String CLIENT_SECRET = "YOUR_FITBIT_CLIENT_SECRET";
    private static final String REDIRECT_URI = "com.lansaza.active:/fitbit";

    private TextView tvState;
    private Button btnBind;
    /**
     * Created lazily through authService(), and disposed and set back to null in onDestroy, so it
     * may be null after the screen is rebuilt.
     */
    private AuthorizationService authService;

    @Override
    public void setupActivityComponent(AppComponent appComponent) {
        // Injection supplies mPresenter, which the bind, unbind and revoke calls and the result
        // callbacks below depend on.
        DaggerUserComponent
                .builder()
                .appComponent(appComponent)
                .userModule(new UserModule(this))
                .build()
                .inject(this);
    }

    @Override
    public int initView(Bundle savedInstanceState) {
        return R.layout.act_fitbit;
    }

    @Override
    public void initData(Bundle savedInstanceState) {
        tvState = findViewById(R.id.tv_fitbit_state);
        btnBind = findViewById(R.id.btn_fitbit_bind);
        ImageView back = findViewById(R.id.back);
        // themeColor comes from SuperActivity and tints both the toolbar and the button shape
        // below.
        findViewById(R.id.toolbar).setBackgroundColor(themeColor);
        ((TextView) findViewById(R.id.toolbar_title)).setText(ViewUtil.getTransText("fit_bit", this, R.string.fit_bit));
        back.setColorFilter(Color.WHITE);
        back.setOnClickListener(v -> finish());
        btnBind.setBackground(ViewUtil.getShape(themeColor, SizeUtils.dp2px(25)));
        btnBind.setOnClickListener(v -> {
            // Taps that ViewUtil.isNotFastDoubleClick rejects do nothing, so a quick second tap
            // cannot start a second sign-in or unbind call.
            if (!ViewUtil.isNotFastDoubleClick()) {
                return;
            }
            // The stored flag picks the action; unbinding sends the app login token that SPUtils
            // keeps under "token".
            if (isBound()) {
                mPresenter.unbindFit(SPUtils.getInstance().getString("token"));
            } else {
                startAuthorization();
            }
        });
        // Draws the initial label from the stored flag before any tap.
        refreshState();
    }

    private AccountInfo loadAccount() {
        // Returns null when no account is stored for the current uid.
        return GreenDaoManager.loadAccountInfo(SpHelper.getUid());
    }

    private boolean isBound() {
        AccountInfo accountInfo = loadAccount();
        // A missing account counts as unbound, so the button then offers linking.
        return accountInfo != null && accountInfo.isFitbitBound();
    }

    /**
     * Runs at start and after every presenter result, so the texts always follow the stored flag
     * rather than the last action taken.
     */
    private void refreshState() {
        if (isBound()) {
            tvState.setText(ViewUtil.getTransText("fitbit_state_bound", this, R.string.fitbit_state_bound));
            btnBind.setText(ViewUtil.getTransText("fitbit_unbind", this, R.string.fitbit_unbind));
        } else {
            tvState.setText(ViewUtil.getTransText("fitbit_state_unbound", this, R.string.fitbit_state_unbound));
            btnBind.setText(ViewUtil.getTransText("fitbit_bind", this, R.string.fitbit_bind));
        }
    }

    /** Created on first use, also when the screen was rebuilt while the sign-in page was open. */
    private AuthorizationService authService() {
        if (authService == null) {
            authService = new AuthorizationService(this, Api.authConfig());
        }
        return authService;
    }

    private void startAuthorization() {
        // The authorization page comes from Api.RefreshtokenauthURL and the token exchange goes to
        // Api.RefreshtokenURL. The scopes requested are nutrition and weight.
        AuthorizationServiceConfiguration configuration =
                new AuthorizationServiceConfiguration(Api.RefreshtokenauthURL, Api.RefreshtokenURL);
        AuthorizationRequest request = new AuthorizationRequest.Builder(configuration, CLIENT_ID,
                ResponseTypeValues.CODE, Uri.parse(REDIRECT_URI))
                .setScopes("nutrition", "weight")
                .build();
        try {
            // The result of the sign-in page comes back to onActivityResult under REQUEST_AUTH.
            startActivityForResult(authService().getAuthorizationRequestIntent(request), REQUEST_AUTH);
        } catch (ActivityNotFoundException e) {
            // AppAuth needs a browser for the sign-in page.
            verifyFailed();
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // A null Intent carries neither a response nor an error, so there is nothing to read.
        if (requestCode != REQUEST_AUTH || data == null) {
            return;
        }
        AuthorizationResponse response = AuthorizationResponse.fromIntent(data);
        // Without a response the error decides the outcome. A user cancel is silent, while any
        // other error, or no readable error at all, shows the failure toast.
        if (response == null) {
            AuthorizationException ex = AuthorizationException.fromIntent(data);
            if (ex == null || ex.code != AuthorizationException.GeneralErrors.USER_CANCELED_AUTH_FLOW.code) {
                verifyFailed();
            }
            return;
        }
        // Loading stays visible during the token exchange and is hidden first thing in the
        // callback, whatever the outcome.
        showLoading();
        // The code is exchanged with the client secret sent as HTTP Basic credentials. The
        // callback receives either a token response or an exception.
        authService().performTokenRequest(response.createTokenExchangeRequest(), new ClientSecretBasic(CLIENT_SECRET),
                (tokenResponse, ex) -> {
                    hideLoading();
                    if (tokenResponse == null) {
                        verifyFailed();
                        return;
                    }
                    // Same JSON shape as the "FitbitSetting" content the server returns at login.
                    JsonObject json = new JsonObject();
                    json.addProperty("accessToken", tokenResponse.accessToken);
                    json.addProperty("refreshToken", tokenResponse.refreshToken);
                    // Map.get yields null when the token response has no user_id, and Gson then
                    // stores JSON null for that key.
                    json.addProperty("userId", tokenResponse.additionalParameters.get("user_id"));
                    // AppAuth gives an absolute expiry time in milliseconds; a missing value is
                    // stored as 0.
                    json.addProperty("expirationDate", tokenResponse.accessTokenExpirationTime == null
                            ? 0L : tokenResponse.accessTokenExpirationTime);
                    // Going through JSON lets the same parser used for login data build the
                    // UserAccess; a null result is treated as a failed link.
                    UserAccess userAccess = GsonUtil.jsonToFitBean(json.toString());
                    if (userAccess == null) {
                        verifyFailed();
                        return;
                    }
                    // Tokens are saved before the server confirms the bind. A bind failure (code
                    // 5) clears them again through clearFitbitState.
                    SpHelper.putFitbitToken(userAccess.getAccessToken());
                    SpHelper.putFitbitReFreshToken(userAccess.getRefreshToken());
                    SpHelper.putFitbitExpTime(userAccess.getExpirationDate());
                    SpHelper.putFitInfo(userAccess.toJson());
                    SpHelper.putFitbitUid(userAccess.getUserId());
                    mPresenter.bindFitbit(userAccess);
                });
    }

    /**
     * Single failure toast, used for a missing browser, authorization errors, a failed exchange
     * and unparseable tokens.
     */
    private void verifyFailed() {
        ToastUtils.showShort(ViewUtil.getTransText("key_fitbit_verify_failed", this, R.string.key_fitbit_verify_failed));
    }

    /**
     * Resets every Fitbit preference written after a successful exchange to an empty string or 0.
     */
    private void clearFitbitState() {
        SpHelper.putFitbitToken("");
        SpHelper.putFitbitReFreshToken("");
        SpHelper.putFitbitExpTime(0L);
        SpHelper.putFitInfo("");
        SpHelper.putFitbitUid("");
    }

    private void setBound(boolean bound) {
        AccountInfo accountInfo = loadAccount();
        // With no account stored for the uid nothing is saved, and isBound keeps reporting
        // unbound.
        if (accountInfo != null) {
            accountInfo.setFitbitBound(bound);
            GreenDaoManager.saveOrUpdateAccount(accountInfo);
        }
    }

    /**
     * Codes from UserPresenter: 2 bound, 5 bind failed, 3 unbound, 4 unbind failed.
     */
    @Override
    public void onUserOperatingResponseSuccess(UserOperatingResponse response, int type) {
        // Every branch, including unknown codes, ends in refreshState below.
        switch (type) {
            case 2:
                setBound(true);
                ToastUtils.showShort(ViewUtil.getTransText("fit_bit_bind_success", this, R.string.fit_bit_bind_success));
                break;
            case 5:
                clearFitbitState();
                ToastUtils.showShort(ViewUtil.getTransText("bind_failed", this, R.string.bind_failed));
                break;
            case 3:
                // The revoke request reads the token now, so the local state can be cleared
                // straight after.
                RetrofitUrlManager.getInstance().putDomain("fitTokenRevoke", SpHelper.getFitbitHost());
                mPresenter.fitBitTokenRevoke();
                clearFitbitState();
                setBound(false);
                break;
            // A failed unbind leaves the tokens and the flag untouched, so the button still offers
            // unlinking.
            case 4:
                ToastUtils.showShort(ViewUtil.getTransText("remove_failed", this, R.string.remove_failed));
                break;
            default:
                break;
        }
        refreshState();
    }

    @Override
    public Activity getActivity() {
        return this;
    }

    /**
     * Callbacks of the shared user view contract that this screen has no use for.
     */
    @Override
    public void getUnknowDataList(RegisterOrLoginResponse response) {
    }

    @Override
    public void uploadPhotoFailure() {
    }

    /**
     * Maps the contract's loading calls onto SuperActivity's loading indicator.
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
    public void showMessage(String message) {
        ToastUtils.showShort(message);
    }

    @Override
    public void launchActivity(Intent intent) {
        startActivity(intent);
    }

    @Override
    public void killMyself() {
        finish();
    }

    @Override
    protected void onDestroy() {
        if (authService != null) {
            // Releases the AppAuth service. Clearing the field lets authService() build a fresh
            // one if it is needed again.
            authService.dispose();
            authService = null;
        }
        super.onDestroy();
    }
}
