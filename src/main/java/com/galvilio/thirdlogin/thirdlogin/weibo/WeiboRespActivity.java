package com.galvilio.thirdlogin.thirdlogin.weibo;

import android.app.Activity;
import android.os.Bundle;

/**
 * Transparent host for the Weibo login flow, started by ThirdLogin after
 * WeiBoUtil.getInstance(listener).
 */
public class WeiboRespActivity extends Activity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        WeiBoUtil weiBoUtil = WeiBoUtil.getInstance();
        if (weiBoUtil == null) {
            finish();
            return;
        }
        weiBoUtil.setActivity(this);
        weiBoUtil.login();
    }
}
