/*
 * Wraps QQ login through the Tencent SDK in one process-wide instance, which is replaced each time
 * getInstance(listener) is called. An activity must be set before login, because login, loginOut
 * and finishRespActivity all use it. login lazily creates the shared Tencent client, clears any
 * valid session and starts login with loginListener. Results come back through handleResultData to
 * that same listener, which passes the token fields to the ThirdLoginListener, logs out and
 * finishes the activity.
 */
package com.galvilio.thirdlogin.thirdlogin.qq;

import android.app.Activity;
import android.content.Intent;
import android.os.Build;
import android.util.Log;

import com.galvilio.thirdlogin.thirdlogin.ThirdKey;
import com.galvilio.thirdlogin.thirdlogin.ThirdLoginListener;
import com.tencent.connect.UserInfo;
import com.tencent.tauth.IUiListener;
import com.tencent.tauth.Tencent;
import com.tencent.tauth.UiError;

import org.json.JSONObject;

public class QQUtil {
    private final String TAG = "QQUtil";
    private UserInfo mInfo;

    private static QQUtil INSTANCE;
    private ThirdLoginListener thirdLoginListener;
    /**
     * Static, so it survives replacement of INSTANCE and is created once, with the first activity
     * passed to login.
     */
    public static Tencent mTencent;
    private Activity activity;

    private QQUtil(){}

    private QQUtil(ThirdLoginListener thirdLoginListener){
        this.thirdLoginListener = thirdLoginListener;
    }

    public static QQUtil getInstance(){
        return INSTANCE;
    }

    public static QQUtil getInstance(ThirdLoginListener thirdLoginListener){
        INSTANCE =  new QQUtil(thirdLoginListener);
        Tencent.setIsPermissionGranted(true, Build.MODEL);
        return INSTANCE;
    }

    public  void setActivity(Activity activity){
        this.activity = activity;
    }


    /**
     * Several paths can reach this for the same activity; the isFinishing check turns repeated
     * calls into no-ops.
     */
    public void finishRespActivity(){
        if(activity != null && !activity.isFinishing()){
            activity.finish();
        }
    }

    /**
     * Reads access_token, expires_in and openid as strings; a missing key throws and is reported
     * as a parse failure instead. loginOut runs in both cases, and BaseUiListener.onComplete then
     * finishes the activity.
     */
    IUiListener loginListener = new BaseUiListener(){
        @Override
        protected void doComplete(JSONObject object) {
            try {
                String accessToken = object.getString("access_token");
                String expiresIn = object.getString("expires_in");
                String openId = object.getString("openid");
                if(thirdLoginListener != null){
                    thirdLoginListener.onComplete( 963,openId,accessToken, expiresIn);
                }
            }catch (Exception e){
                if(thirdLoginListener != null){
                    thirdLoginListener.onError(963,"qq login result parse fail");
                }
            }
            loginOut();
        }
    };


    /**
     * Returns silently without an activity. When SSO login is unsupported it finishes the activity
     * and reports onNoExitApp instead. Otherwise a valid session is logged out first, so each
     * login starts from a cleared session.
     */
    public  void login(){
        if(activity == null){
            return;
        }
        if(mTencent==null){
            mTencent =Tencent.createInstance(ThirdKey.QQ_APP_ID, activity);
        }
        if(mTencent.isSupportSSOLogin(activity)){
            if(mTencent.isSessionValid()){
                mTencent.logout(activity);
            }
            mTencent.login(activity, "get_user_info", loginListener);
        }else{
            finishRespActivity();
            if(thirdLoginListener != null){
                thirdLoginListener.onNoExitApp(963);
            }
        }
    }

    /**
     * Does nothing until login has created mTencent; otherwise the SDK parses the result and
     * reports to loginListener.
     */
    public  void handleResultData(int requestCode, int resultCode, Intent data){
        if(mTencent != null){
            Tencent.onActivityResultData(requestCode,resultCode,data, loginListener);
        }
    }

    /**
     * Assumes login has already created mTencent.
     */
    public void loginOut(){
        if(activity == null){
            return;
        }
        if (mTencent.isSessionValid()) {
            mTencent.logout(activity);
        }
    }

    /**
     * Maps SDK callbacks onto ThirdLoginListener. A null result is reported as an error and
     * returns early; any other result finishes the activity, and only JSONObject results reach
     * doComplete.
     */
    private class BaseUiListener implements IUiListener {

        @Override
        public void onComplete(Object o) {

            if (o == null) {
              if(thirdLoginListener != null){
                  thirdLoginListener.onError(963,"qq get openid fail");
              }
                return;
            }
            Log.v(TAG, "onComplete()");
            if(o instanceof JSONObject){
                doComplete((JSONObject)o);
            }

            finishRespActivity();
        }

        /**
         * Empty hook; loginListener overrides it to read the tokens.
         */
        protected void doComplete(JSONObject values) {

        }

        @Override
        public void onError(UiError uiError) {

            if(thirdLoginListener != null){
                // Joins code and message with an underscore, e.g. code 100 and message "fail" give
                // "100_fail".
                thirdLoginListener.onError(963,uiError.errorCode + "_" + uiError.errorMessage);
            }
            finishRespActivity();
        }

        @Override
        public void onCancel() {

            if(thirdLoginListener != null){
                thirdLoginListener.onUserCancel(963);
            }
            finishRespActivity();
        }
        @Override
        public void onWarning(int i) {

        }
    }
}
