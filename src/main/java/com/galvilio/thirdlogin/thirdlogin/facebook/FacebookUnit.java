/*
 * Runs a Facebook SDK login for the activity that setActivity binds and turns the SDK callback
 * into ThirdLoginListener calls. ThirdLogin creates a fresh instance with the listener.
 * FacebookRespActivity fetches it, binds itself and calls login(), then forwards onActivityResult
 * to handleResultData. That call feeds the CallbackManager, which drives the registered callback.
 * Each outcome notifies the listener and finishes the bound activity.
 */
package com.galvilio.thirdlogin.thirdlogin.facebook;

import android.app.Activity;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.text.TextUtils;

import com.facebook.AccessToken;
import com.facebook.CallbackManager;
import com.facebook.FacebookCallback;
import com.facebook.FacebookException;
import com.facebook.FacebookSdk;
import com.facebook.login.LoginManager;
import com.facebook.login.LoginResult;
import com.galvilio.thirdlogin.thirdlogin.ThirdKey;
import com.galvilio.thirdlogin.thirdlogin.ThirdLoginListener;

import java.util.ArrayList;
import java.util.List;

public class FacebookUnit {
    /**
     * Replaced on every getInstance(listener) call. The no-arg getInstance returns the latest
     * instance, or null before the first call.
     */
    private static FacebookUnit INSTANCE = null;
    private ThirdLoginListener thirdLoginListener;
    /**
     * Created in login() and stays null until login gets past the package check.
     */
    private CallbackManager callbackManager;
    private Activity activity;

    public static FacebookUnit getInstance(ThirdLoginListener thirdLoginListener) {
        INSTANCE = new FacebookUnit(thirdLoginListener);
        return INSTANCE;
    }

    public static FacebookUnit getInstance() {
        return INSTANCE;
    }

    private FacebookUnit(ThirdLoginListener thirdLoginListener){
        this.thirdLoginListener = thirdLoginListener;
    }

    public void setActivity(Activity activity){
        this.activity = activity;
    }

    /**
     * A callback and FacebookRespActivity.onActivityResult both end by finishing. The isFinishing
     * check makes the second attempt a no-op.
     */
    public void finishRespActivity(){
        if (this.activity != null && !this.activity.isFinishing()){
            this.activity.finish();
        }
    }

    public void login(){
        if (activity == null){
            return;
        }

        // Without the package com.facebook.katana, the activity is closed and onNoExitApp is
        // reported instead of logging in.
        if (!checkPackage("com.facebook.katana")) {
            finishRespActivity();
            if (thirdLoginListener != null){
                thirdLoginListener.onNoExitApp(ThirdKey.PLATFORM_FACEBOOK);
            }
            return;
        }

        FacebookSdk.sdkInitialize(activity);
        // A new CallbackManager is made on each login and registered before the login request, so
        // the result sent through handleResultData reaches this callback.
        callbackManager = CallbackManager.Factory.create();
        LoginManager.getInstance().registerCallback(callbackManager, new FacebookCallback<LoginResult>() {
            @Override
            public void onSuccess(LoginResult loginResult) {
                AccessToken accessToken = loginResult != null ? loginResult.getAccessToken() : null;
                if (loginResult != null && accessToken != null && !TextUtils.isEmpty(accessToken.getUserId())) {
                    if (thirdLoginListener != null){
                        // The user id is passed as openId and the expiry as epoch-millisecond
                        // text; a Date 1000 ms after the epoch becomes "1000".
                        thirdLoginListener.onComplete(ThirdKey.PLATFORM_FACEBOOK, accessToken.getUserId(),
                                accessToken.getToken(), String.valueOf(accessToken.getExpires().getTime()));
                    }
                } else {
                    if (thirdLoginListener != null){
                        // A success without a token or a user id is still reported as an error.
                        thirdLoginListener.onError(ThirdKey.PLATFORM_FACEBOOK,"facebook get openid fail");
                    }
                }
                finishRespActivity();
            }

            @Override
            public void onCancel() {
                if (thirdLoginListener != null){
                    thirdLoginListener.onUserCancel(ThirdKey.PLATFORM_FACEBOOK);
                }
                finishRespActivity();
            }

            @Override
            public void onError(FacebookException e) {
                if (thirdLoginListener != null){
                    thirdLoginListener.onError(ThirdKey.PLATFORM_FACEBOOK, e.getMessage());
                }
                finishRespActivity();
            }
        });
        List<String> permissionNeeds = new ArrayList<>();
        permissionNeeds.add("public_profile");
        LoginManager.getInstance().logInWithReadPermissions(activity, permissionNeeds);
    }

    /**
     * Does nothing if login() never created the CallbackManager, for example when the package
     * check failed.
     */
    public void handleResultData(int requestCode, int resultCode, Intent data){
        if (this.callbackManager == null){
            return;
        }
        this.callbackManager.onActivityResult(requestCode, resultCode, data);

    }


    public boolean checkPackage(String uri) {
        if (activity == null || uri == null || "".equals(uri)) {
            return false;
        }
        PackageManager pm = activity.getPackageManager();
        try {
            // Succeeds for any package known to PackageManager. The GET_UNINSTALLED_PACKAGES flag
            // also counts packages that were removed with their data kept.
            pm.getApplicationInfo(uri, PackageManager.GET_UNINSTALLED_PACKAGES);
            return true;
        } catch (PackageManager.NameNotFoundException e) {
        }
        return false;
    }
}
