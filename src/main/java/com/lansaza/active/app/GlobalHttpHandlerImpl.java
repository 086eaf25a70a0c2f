/*
 * Intercepts HTTP traffic of the framework's client. Before a request goes out, it adds an
 * Authorization header or signed public query parameters, depending on the URL. After a response
 * comes back, it looks for a server-sent 302 code and moves later requests to a new domain.
 * onHttpRequestBefore routes by substring match on the full URL, tested in order, so the first
 * matching branch wins. Shared state lives in SPUtils and SpHelper preferences and in the
 * RetrofitUrlManager singleton.
 */
package com.lansaza.active.app;

import android.content.Context;

import androidx.annotation.NonNull;

import com.google.gson.internal.LinkedTreeMap;
import com.lansaza.active.app.base.BaseResponse;
import com.lansaza.active.app.utils.GsonUtil;
import com.lansaza.active.app.utils.MD5Util;
import com.lansaza.active.app.utils.SpHelper;
import com.lansaza.active.bj.util.DeviceUtils;
import com.lansaza.active.bj.util.EncodeUtils;
import com.lansaza.active.bj.util.SPUtils;
import com.lansaza.active.bj.util.StringUtils;
import com.lansaza.active.calc.LogMsg;
import com.jess.arms.http.GlobalHttpHandler;
import com.tencent.mars.xlog.Log;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.UUID;

import me.jessyan.retrofiturlmanager.RetrofitUrlManager;

import okhttp3.Headers;
import okhttp3.HttpUrl;
import okhttp3.Interceptor;
import okhttp3.Request;
import okhttp3.Response;

public class GlobalHttpHandlerImpl implements GlobalHttpHandler {
    private Context context;

    public GlobalHttpHandlerImpl( Context context) {
        this.context = context;
    }
    @Override
    public Response onHttpResultResponse(@NonNull String httpResult, @NonNull Interceptor.Chain chain, @NonNull Response response) {
        Log.i("onHttpResultResponse",httpResult);
        //服务器返回302时切换全局域名
        if (httpResult!=null&&httpResult.contains("302")) {
            BaseResponse<LinkedTreeMap<String,String>> baseResponse =GsonUtil.jsonToUrlChange(httpResult);
            if (baseResponse!=null&&baseResponse.getCode().equals("302")) {
                LinkedTreeMap<String,String> linkedTreeMap = baseResponse.getData();
                if (linkedTreeMap!=null){
                    String domain = linkedTreeMap.get("domain");
                    if (!StringUtils.isTrimEmpty(domain)) {
                        // The domain is saved under "BaseUrl" and set as RetrofitUrlManager's
                        // global domain, so later requests go to it; the current response is
                        // returned unchanged.
                        SpHelper.putString("BaseUrl", domain);
                        RetrofitUrlManager.getInstance().setGlobalDomain(domain);
                        chain.request().newBuilder().build();
                    }
                }

            }
        }
        return response;
    }
    @Override
    public Request onHttpRequestBefore(@NonNull Interceptor.Chain chain, @NonNull Request request) {
        // URLs on the file storage host and the FoodCategory endpoint pass through with nothing
        // added.
        if (request.url().toString().contains("files.storage.example")){
            return request;
        }
        if (request.url().toString().contains("store/FoodCategory")){
            return request;
        }
      String url= request.url().toString();
        if (url.contains("log/weight.json")
                ||url.contains("foods/log.json")
                ||url.contains("body/log/fat.json")
                ||url.contains("oauth2/introspect")
        ){
            String token = SpHelper.getFitbitToken();
            LogMsg.log("onHttpRequestBefore",url);
            Headers.Builder newBuilder = request.headers().newBuilder();
            // These endpoints get a Bearer header carrying the token SpHelper stores; add keeps
            // any Authorization header already present alongside it.
            newBuilder.add("Authorization","Bearer "+token);
            Request.Builder newRequestBuilder;
            newRequestBuilder = request.newBuilder();
            newRequestBuilder.headers(newBuilder.build());
            return newRequestBuilder.build();
        }else   if (url.contains("oauth2/revoke")){
            // The revoke endpoint gets a Basic Authorization header instead of the bearer token.
            Headers.Builder newBuilder = request.headers().newBuilder();
            String authorization;
              authorization =
                    "Basic " + EncodeUtils.urlDecode("YOUR_CLIENT_ID:YOUR_CLIENT_SECRET");
            newBuilder.add("Authorization",
                    authorization);

            Request.Builder newRequestBuilder;
            newRequestBuilder = request.newBuilder();
            newRequestBuilder.headers(newBuilder.build());
            Request newRequest = newRequestBuilder.build();

            Log.i("onHttpRequestBefore",url);
            return newRequest;
        }else if (url.contains("/oauth/access_token")){
            return request;
        } else {
            // Each remaining request gets eleven public parameters in its query string plus a sign
            // computed over them.
            HashMap<String,String> params=new HashMap<>(16);
            //提交的参数放入集合
            params.put("token", SPUtils.getInstance().getString("token"));
            params.put("request_id",MD5Util.getMD5String(UUID.randomUUID().toString()).toLowerCase());
            params.put("client_id", MD5Util.getMD5String(SPUtils.getInstance().getString("app_uuid")));
            params.put("uid",SPUtils.getInstance().getString("uid","0"));

            params.put("app_ver",  "1.2.11");
            params.put("os_type", "0");
            params.put("country",SPUtils.getInstance().getString("country"));
            params.put("language",SPUtils.getInstance().getString("language"));
            params.put("source", "4");
        params.put("device_model", DeviceUtils.getModel());
            params.put("timestamp", String.valueOf(System.currentTimeMillis() / 1000));
            //将map的key放入集合用来排序
            List<String> list = new ArrayList<>(params.keySet());
            HttpUrl.Builder httpUrl = request.url().newBuilder();
            //将key进行排序
            Collections.sort(list);
            StringBuffer strBuffer = new StringBuffer();
            for (int i = 0; i < list.size(); i++) {
                String key = list.get(i);
                String value = params.get(key);
                strBuffer.append(key + "=" + value + "&");
                //在原来url的基础上拼接上先添加的参数
                httpUrl.addQueryParameter(key, value);
            }

            // The joined pairs lose their trailing "&", get the fixed suffix appended, and are
            // then URL-encoded and MD5-hashed to lowercase, e.g. "app_ver=1.2.11&...&uid=0" plus
            // suffix. The map always holds eleven entries, so the trimmed buffer is never empty.
            // The request's own query parameters are not part of the signature.
            String sign = MD5Util.getMD5String(EncodeUtils.urlEncode(strBuffer.substring(0,strBuffer.length()-1) + "hxsign")).toLowerCase();
            //添加签名的参数
            httpUrl.addQueryParameter("sign", sign);

            // capp_ver is added after sign, so it is not covered by it.
            httpUrl.addQueryParameter("capp_ver","1.2.11");
            HttpUrl builder = httpUrl.build();
            Log.i("public params->",url);
            //修改url
       request= chain.request().newBuilder().url(builder).build();
            return request;
        }
    }

}
