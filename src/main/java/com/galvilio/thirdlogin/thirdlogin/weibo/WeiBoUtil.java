package com.galvilio.thirdlogin.thirdlogin.weibo;

import android.app.Activity;

import com.galvilio.thirdlogin.thirdlogin.ThirdKey;
import com.galvilio.thirdlogin.thirdlogin.ThirdLoginListener;

/**
 * Holds the Weibo login session, like QQUtil and FacebookUnit: getInstance(listener) starts a new
 * one and WeiboRespActivity drives it. The Weibo SDK is not part of this build, so login() reports
 * an error to the listener instead of signing in.
 */
public class WeiBoUtil {
    private static WeiBoUtil INSTANCE;

    private final ThirdLoginListener thirdLoginListener;
    private Activity activity;

    private WeiBoUtil(ThirdLoginListener thirdLoginListener) {
        this.thirdLoginListener = thirdLoginListener;
    }

    public static WeiBoUtil getInstance(ThirdLoginListener thirdLoginListener) {
        INSTANCE = new WeiBoUtil(thirdLoginListener);
        return INSTANCE;
    }

    /**
     * Returns null until getInstance(listener) has run once.
     */
    public static WeiBoUtil getInstance() {
        return INSTANCE;
    }

    public void setActivity(Activity activity) {
        this.activity = activity;
    }

    public void finishRespActivity() {
        if (activity != null && !activity.isFinishing()) {
            activity.finish();
        }
    }

    public void login() {
        finishRespActivity();
        if (thirdLoginListener != null) {
            thirdLoginListener.onError(ThirdKey.PLATFORM_SINA, "weibo login not available");
        }
    }
}
