package com.lansaza.active.wxapi;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;

import com.galvilio.thirdlogin.thirdlogin.wechat.WeChatUtil;
import com.tencent.mm.opensdk.modelbase.BaseReq;
import com.tencent.mm.opensdk.modelbase.BaseResp;
import com.tencent.mm.opensdk.openapi.IWXAPIEventHandler;

/**
 * The entry WeChat starts with its response (the SDK's <package>.wxapi.WXEntryActivity). It hands
 * the intent to WeChatUtil, which reads the result from it, and closes.
 */
public class WXEntryActivity extends Activity implements IWXAPIEventHandler {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        handle(getIntent());
    }

    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        // An existing instance can be handed a new response, which must be passed on and closed as
        // well.
        handle(intent);
    }

    private void handle(Intent intent) {
        WeChatUtil weChatUtil = WeChatUtil.getInstance();
        // With no WeChatUtil instance the intent is dropped, but the activity still closes.
        if (weChatUtil != null) {
            weChatUtil.setHandlerIntent(intent, this);
        }
        finish();
    }

    /**
     * Left empty: the result is read from the intent by WeChatUtil, not through these callbacks.
     */
    @Override
    public void onReq(BaseReq req) {
    }

    @Override
    public void onResp(BaseResp resp) {
    }
}
