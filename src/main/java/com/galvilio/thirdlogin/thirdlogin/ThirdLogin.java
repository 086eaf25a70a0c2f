/*
 * Entry point that reads platform keys from the app's manifest meta-data into the static ThirdKey
 * fields and then routes a login request to the matching platform helper. The constructor loads
 * the keys and logs the signing hash. login() either calls WeChatUtil directly or creates a fresh
 * helper singleton carrying the listener, then starts that platform's response activity. Results
 * reach the caller through the ThirdLoginListener passed in here. The value set with
 * setnWXSportProgramType is read only by the two WeChat sport methods, which forward it to
 * WeChatUtil.
 */
package com.galvilio.thirdlogin.thirdlogin;

import android.app.Activity;
import android.content.Intent;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageManager;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;

import com.galvilio.thirdlogin.thirdlogin.facebook.FacebookRespActivity;
import com.galvilio.thirdlogin.thirdlogin.facebook.FacebookSignUnit;
import com.galvilio.thirdlogin.thirdlogin.facebook.FacebookUnit;
import com.galvilio.thirdlogin.thirdlogin.qq.QQRespActivity;
import com.galvilio.thirdlogin.thirdlogin.qq.QQUtil;
import com.galvilio.thirdlogin.thirdlogin.wechat.WeChatUtil;
import com.galvilio.thirdlogin.thirdlogin.weibo.WeiBoUtil;
import com.galvilio.thirdlogin.thirdlogin.weibo.WeiboRespActivity;

public class ThirdLogin {
    private Activity activity;
    private ThirdLoginListener thirdLoginListener;

    public static final int MINIPTOGRAM_TYPE_RELEASE = 0;   // 正式版
    public static final int MINIPROGRAM_TYPE_TEST = 1;  // 开发版
    public static final int MINIPROGRAM_TYPE_PREVIEW = 2;   // 体验版
    // 微信小程序/公众号 的类型 0：正式版  1:开发版   2:体验版
    private int nWXSportProgramType = ThirdLogin.MINIPTOGRAM_TYPE_RELEASE;

    public ThirdLogin(Activity activity, ThirdLoginListener thirdLoginListener){
        this.activity = activity;
        this.thirdLoginListener = thirdLoginListener;
        // ThirdKey fields are static, so each new ThirdLogin overwrites the keys stored by earlier
        // instances.
        initThirdKeys();
        // Only logs the signing hash; the returned string is not kept.
        FacebookSignUnit.facebookSign(activity);
    }
    /**
     * Returns this so it can be chained before sysWeChatSport or unbindWeChatSport, the only
     * methods that read the value.
     */
    public ThirdLogin setnWXSportProgramType(int programType){
        nWXSportProgramType = programType;
        return this;
    }
    private void initThirdKeys() {
        if (activity == null) {
            return;
        }
        ApplicationInfo appInfo = null;
        try {
            appInfo = this.activity.getPackageManager().getApplicationInfo(this.activity.getPackageName(),
                    PackageManager.GET_META_DATA);

        } catch (PackageManager.NameNotFoundException e) {
            e.printStackTrace();
        }

        // If the package lookup failed, the ThirdKey fields keep whatever values they held before,
        // which may be null.
        if (appInfo == null) {
            return;
        }


        ThirdKey.WX_APP_ID = getMetaDataValue(appInfo.metaData, "weixin_app_key");
        ThirdKey.WX_APP_SECRET = getMetaDataValue(appInfo.metaData, "weixin_app_secret");
        ThirdKey.QQ_APP_ID = getMetaDataValue(appInfo.metaData, "qq_app_key");
        ThirdKey.WB_APP_KEY = getMetaDataValue(appInfo.metaData, "weibo_app_key");
        ThirdKey.WB_REDIRECT_URL = getMetaDataValue(appInfo.metaData, "weibo_redirect_url");

        ThirdKey.FB_APP_ID= getMetaDataValue(appInfo.metaData, "facebook_app_key");
        ThirdKey.FB_APP_SECRET = getMetaDataValue(appInfo.metaData, "facebook_app_secret");
        ThirdKey.FB_APP_CLIENT_TOKEN = getMetaDataValue(appInfo.metaData, "facebook_app_client_token");

        // Each platform is checked only for the keys it needs. A missing key is logged, never
        // thrown, so login can still be attempted. The Facebook client token is not checked.
        if (TextUtils.isEmpty(ThirdKey.WX_APP_ID) || TextUtils.isEmpty(ThirdKey.WX_APP_SECRET)){
            logKeyError(ThirdKey.PLATFORM_WECHAT);
        }

        if (TextUtils.isEmpty(ThirdKey.QQ_APP_ID)){
            logKeyError(ThirdKey.PLATFORM_QQ);
        }

        if (TextUtils.isEmpty(ThirdKey.WB_APP_KEY) || TextUtils.isEmpty(ThirdKey.WB_REDIRECT_URL)){
            logKeyError(ThirdKey.PLATFORM_SINA);
        }

        if (TextUtils.isEmpty(ThirdKey.FB_APP_ID) || TextUtils.isEmpty(ThirdKey.FB_APP_SECRET)){
            logKeyError(ThirdKey.PLATFORM_FACEBOOK);
        }


    }

    private void logKeyError(int nPlatform){
        String LOG_TAG = "ThirdLogin";
        Log.e(LOG_TAG,"-----------------------------------ThirdLogin ERROR---------------------------------------");
        Log.e(LOG_TAG,"---------------------------------- nPlatform  " + nPlatform  + "+---------------------------------------");
        Log.e(LOG_TAG,"-----------------------------------ThirdLogin KEY IS EMPTY---------------------------------------");
    }

    /**
     * Returns "" for a null bundle, an empty key or an absent key. Non-string values are turned
     * into text, so an integer entry 12345 yields "12345". Every "str" substring is removed, so
     * "str12345" also yields "12345".
     */
    private String getMetaDataValue(Bundle metaData, String key) {
        if (metaData == null || TextUtils.isEmpty(key) || !metaData.containsKey(key)) {
            return "";
        }
        String newValue = String.valueOf(metaData.get(key));
        if (!TextUtils.isEmpty(newValue) && newValue.contains("str")) {
            newValue = newValue.replace("str", "");
        }
        return newValue;
    }

    public void sysWeChatSport(String csrfToken){
        WeChatUtil.getInstance(activity, thirdLoginListener).setnWXSportProgramType(nWXSportProgramType).bindSkipDevice(csrfToken);
    }

    public void unbindWeChatSport(String csrfToken){
        WeChatUtil.getInstance(activity, thirdLoginListener).setnWXSportProgramType(nWXSportProgramType).unbindSkipDevice(csrfToken);
    }

    /**
     * A null activity or an unknown platform code does nothing, and no listener method is called.
     */
    public void login(int nPlatform) {
        if (this.activity == null){
            return;
        }
        switch (nPlatform) {
            case ThirdKey.PLATFORM_WECHAT:  // 微信
                WeChatUtil.getInstance(activity, thirdLoginListener).login();
                break;
            case ThirdKey.PLATFORM_SINA:
                WeiBoUtil.getInstance(thirdLoginListener);
                Intent intent1 = new Intent(this.activity, WeiboRespActivity.class);
                this.activity.startActivity(intent1);
                break;

            case ThirdKey.PLATFORM_QQ:
                QQUtil.getInstance(thirdLoginListener);
                Intent intent2 = new Intent(this.activity, QQRespActivity.class);
                this.activity.startActivity(intent2);
                break;
            case ThirdKey.PLATFORM_FACEBOOK:

                // The singleton must be created with the listener before startActivity, because
                // FacebookRespActivity reads the existing instance rather than receiving the
                // listener itself.
                FacebookUnit.getInstance(thirdLoginListener);
                Intent intent3 = new Intent(this.activity, FacebookRespActivity.class);
                this.activity.startActivity(intent3);
                break;
        }
    }
}
