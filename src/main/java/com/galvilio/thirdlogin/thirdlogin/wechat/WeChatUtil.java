/*
 * Drives WeChat OAuth login and mini-program launches through the WeChat open SDK.
 * getInstance(context, listener) builds a new instance, registers the app and makes a fresh state
 * string; the no-arg getInstance returns that instance and destroy clears it. login and
 * bindSkipDevice set flags that setHandlerIntent reads when the response intent arrives. isLogin
 * chooses between starting a WeChatTask with the code and token or reporting plain completion, and
 * a false isHandleIntent makes later intents ignored.
 */
package com.galvilio.thirdlogin.thirdlogin.wechat;

import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;
import android.util.Log;

import com.galvilio.thirdlogin.thirdlogin.ThirdKey;
import com.galvilio.thirdlogin.thirdlogin.ThirdLoginListener;
import com.tencent.mm.opensdk.modelbiz.WXLaunchMiniProgram;
import com.tencent.mm.opensdk.modelmsg.SendAuth;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.IWXAPIEventHandler;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;

import java.security.SecureRandom;

public class WeChatUtil {
    private final String TAG = "WeChatUtil";
    private static WeChatUtil INSTANCE;

    private final String SCOPE = "snsapi_userinfo";
    private String strState;// 用于保持请求和回调的状态，授权请求后原样带回给第三方。该参数可用于防止 csrf 攻击（跨站请求伪造攻击），建议第三方带上该参数，可设置为简单的随机数加 session 进行校验
    /**
     * bindSkipDevice sets this false and nothing here sets it back, so only a new instance accepts
     * intents again.
     */
    private boolean isHandleIntent = true;

    /**
     * Becomes true only after an auth request is actually sent; it marks a success response as a
     * login result.
     */
    private boolean isLogin = false;
    private int nWXSportProgramType = 0;

    private IWXAPI api;
    private ThirdLoginListener thirdLoginListener;
    private Context context;

    private WeChatUtil(Context _context,ThirdLoginListener _thirdLoginListener){
        this.thirdLoginListener = _thirdLoginListener;
        this.context = _context;
        // Package name followed by a random long in hex, e.g. package "a.b" and 255 give "a.bff";
        // getCode matches against this exact value.
        strState = _context.getPackageName() + Long.toHexString(new SecureRandom().nextLong());
        api = WXAPIFactory.createWXAPI(_context,ThirdKey.WX_APP_ID,false);
        api.registerApp(ThirdKey.WX_APP_ID);
    }

    public static WeChatUtil getInstance(){
        return INSTANCE;
    }

    public static WeChatUtil getInstance(Context _context,ThirdLoginListener _thirdLoginListener){
        INSTANCE = new WeChatUtil( _context,_thirdLoginListener);
        return INSTANCE;
    }


    public WeChatUtil setnWXSportProgramType(int nWXSportProgramType) {
        INSTANCE.nWXSportProgramType = nWXSportProgramType;
        return INSTANCE;
    }

    /**
     * Without WeChat installed it reports onNoExitApp and leaves isLogin unchanged.
     */
    public void login(){
        if(!api.isWXAppInstalled()){
            if(thirdLoginListener != null){
                thirdLoginListener.onNoExitApp(234);
            }
            return;
        }
        final SendAuth.Req req = new SendAuth.Req();
        req.scope = SCOPE;
        req.state = strState;
        api.sendReq(req);
        isLogin = true;
    }

    public void bindSkipDevice(String ticket) {
        if(!api.isWXAppInstalled()){
            if(thirdLoginListener != null){
                thirdLoginListener.onNoExitApp(234);
            }
            return;
        }
        WXLaunchMiniProgram.Req req = new WXLaunchMiniProgram.Req();
        req.userName = "YOUR_MINI_PROGRAM_ID";  // 拉起的小程序的 ID
        // The ticket is appended as given, e.g. "t1" gives a path ending "ticket=t1".
        req.path = "/pages/discover-new/discover-new?from=wxsport&&ticket=" + ticket;
        req.miniprogramType = nWXSportProgramType;// 拉起小程序的环境 - RELEASE 正式版 / TEST 测试版 / PREVIEW 体验版
        api.sendReq(req);
        isHandleIntent = false;
    }

    public void unbindSkipDevice(String sdkId) {
        if(!api.isWXAppInstalled()){
            if(thirdLoginListener != null){
                thirdLoginListener.onNoExitApp(234);
            }
            return;
        }

        WXLaunchMiniProgram.Req req = new WXLaunchMiniProgram.Req();
        req.userName = "YOUR_MINI_PROGRAM_ID";  // 拉起的小程序的 ID
        // e.g. sdkId "abc" gives sdkIdList=["abc"]; unlike bind, this leaves isHandleIntent
        // unchanged.
        req.path = "pages/delete-devices/delete-devices?sdkIdList=[\"" + sdkId + "\"]";
        req.miniprogramType = nWXSportProgramType;// 拉起小程序的环境 - RELEASE 正式版 / TEST 测试版 / PREVIEW 体验版
        api.sendReq(req);
    }

     /**
      * The caller's handler sees the intent first; this method then reads the result code from the
      * same intent itself.
      */
     public void setHandlerIntent(Intent _intent, IWXAPIEventHandler _iwxapiEventHandler) {//留给外部调用
         if(_intent == null || !isHandleIntent){
             return;
         }
         api.handleIntent(_intent, _iwxapiEventHandler);
         // 0: ok, -2: user cancel, -1/-3/-4/-5/-6: errors
         int nCode = getWeChatRespCode(_intent);
         // This switch only acts on success; the one below reports failures. Codes outside the
         // listed values trigger no callback.
         switch (nCode) {
             case -6:
             case -5:
             case -4:
             case -3:
             case -1:
             case -2:
                 break;
             case 0:

                 if (isLogin) {
                     WeChatTask weChatTask = new WeChatTask(context,getCode(_intent),getToken(_intent),thirdLoginListener);
                     weChatTask.getWeChatInfo();
                     Log.v(TAG,"auth response received");
                 }else{
                     if(thirdLoginListener != null){
                         // Success while isLogin is false reports completion with empty strings.
                         thirdLoginListener.onComplete(234,"","","");
                     }
                 }
                 break;
         }

         if(nCode != 0){
             switch (nCode) {
                 case -6:
                 case -5:
                 case -4:
                 case -3:
                 case -1:
                     if(thirdLoginListener != null){
                         // The message is the numeric code as text, e.g. -4 gives "-4".
                         thirdLoginListener.onError(234,String.valueOf(nCode));
                     }
                     break;
                 case -2:
                     if(thirdLoginListener != null){
                         thirdLoginListener.onUserCancel(234);
                     }
                     break;
             }
         }
    }

    public String getStrState() {
        return strState;
    }

    protected String getCode(Intent data){
        String strCode = null;
        String strUrl = data.getStringExtra("_wxapi_sendauth_resp_url");
        if(TextUtils.isEmpty(strUrl)){
            return strCode;
        }

        String strStart = ThirdKey.WX_APP_ID + "://oauth?code=";
        String strEnd = ("&state=" + getStrState());

        if(strUrl.contains(strStart) && strUrl.contains(strEnd)){
            strCode =  strUrl.substring(strUrl.indexOf(strStart) + strStart.length(),strUrl.indexOf(strEnd));
        }
        return strCode;
    }

    private String getToken(Intent data){
        return data.getStringExtra("_wxapi_sendauth_resp_token");
    }

    private int getWeChatRespCode(Intent data){
        return data.getIntExtra("_wxapi_baseresp_errcode", -1);
    }

    /**
     * Clears only the static reference; the no-arg getInstance returns null afterwards.
     */
    public static void destroy(){
        INSTANCE = null;
    }
}
