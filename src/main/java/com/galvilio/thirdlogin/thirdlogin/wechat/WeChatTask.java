package com.galvilio.thirdlogin.thirdlogin.wechat;

import android.content.Context;
import android.text.TextUtils;
import android.util.Log;

import com.galvilio.thirdlogin.thirdlogin.ThirdKey;
import com.galvilio.thirdlogin.thirdlogin.ThirdLoginListener;

import org.json.JSONObject;

import java.io.IOException;

import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.HttpUrl;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;
import okhttp3.ResponseBody;

/**
 * Exchanges the WeChat auth code for the user's openid and access token (sns/oauth2/access_token
 * with the app id and secret) and reports them as onComplete(234, openid, token, expires_in).
 * The code comes from the state-checked response URL; the response's token extra is not needed
 * for the exchange. Listener calls arrive on a background thread.
 */
public class WeChatTask {
    private static final String TAG = "WeChatTask";
    private static final String HOST = "https://api.weixin.qq.com";

    private final String host;
    private final String code;
    private final ThirdLoginListener thirdLoginListener;

    public WeChatTask(Context context, String code, String token, ThirdLoginListener thirdLoginListener) {
        this.code = code;
        this.thirdLoginListener = thirdLoginListener;
        // The app's setting "WeChatUrl" (its "spUtils" store) replaces WeChat's host, e.g. with a
        // local stand-in server for runs and tests.
        this.host = context.getSharedPreferences("spUtils", Context.MODE_PRIVATE).getString("WeChatUrl", HOST);
    }

    public void getWeChatInfo() {
        if (TextUtils.isEmpty(code)) {
            // No code: the response URL was missing or its state did not match this request.
            onError("no auth code");
            return;
        }
        HttpUrl url = HttpUrl.get(host + "/sns/oauth2/access_token").newBuilder()
                .addQueryParameter("appid", ThirdKey.WX_APP_ID)
                .addQueryParameter("secret", ThirdKey.WX_APP_SECRET)
                .addQueryParameter("code", code)
                .addQueryParameter("grant_type", "authorization_code")
                .build();
        new OkHttpClient().newCall(new Request.Builder().url(url).build()).enqueue(new Callback() {
            @Override
            public void onFailure(Call call, IOException e) {
                onError(e.toString());
            }

            @Override
            public void onResponse(Call call, Response response) {
                try (ResponseBody body = response.body()) {
                    if (!response.isSuccessful() || body == null) {
                        onError("http " + response.code());
                        return;
                    }
                    JSONObject json = new JSONObject(body.string());
                    // Errors come back as HTTP 200 with errcode/errmsg.
                    if (json.has("errcode") && json.optInt("errcode") != 0) {
                        onError(json.optInt("errcode") + "_" + json.optString("errmsg"));
                        return;
                    }
                    if (thirdLoginListener != null) {
                        thirdLoginListener.onComplete(ThirdKey.PLATFORM_WECHAT, json.optString("openid"),
                                json.optString("access_token"), json.optString("expires_in"));
                    }
                } catch (Exception e) {
                    onError(e.toString());
                }
            }
        });
    }

    private void onError(String msg) {
        Log.e(TAG, "getWeChatInfo failed: " + msg);
        if (thirdLoginListener != null) {
            thirdLoginListener.onError(ThirdKey.PLATFORM_WECHAT, msg);
        }
    }
}
