/*
 * Turns errors from network calls into a short toast and, in some cases, an EventBus message.
 * handleResponseError stores the context in app_context, then picks a message by exception type.
 * ApiException codes go through convertStatusCode and then getMsgByCode, both of which read
 * app_context, so they work only after handleResponseError has set it. A throwable that matches no
 * branch keeps the default unable-to-connect text. The toast appears only when the final message
 * is non-empty.
 */
package com.lansaza.active.app;

import android.content.Context;
import android.net.ParseException;

import com.google.gson.JsonIOException;
import com.google.gson.JsonParseException;
import com.lansaza.active.R;
import com.lansaza.active.app.base.ApiException;
import com.lansaza.active.app.base.MessageEvent;
import com.lansaza.active.app.utils.ViewUtil;
import com.lansaza.active.bj.util.SPUtils;
import com.lansaza.active.bj.util.StringUtils;
import com.lansaza.active.calc.LogMsg;
import com.lansaza.active.util.ToastUtils;
import com.tencent.mars.xlog.Log;

import java.net.SocketTimeoutException;
import java.net.UnknownHostException;

import javax.net.ssl.SSLHandshakeException;

import me.jessyan.rxerrorhandler.handler.listener.ResponseErrorListener;

import org.greenrobot.eventbus.EventBus;
import org.json.JSONException;

import retrofit2.HttpException;

import timber.log.Timber;

public class ResponseErrorListenerImpl implements ResponseErrorListener {
    /**
     * Replaced on each call to handleResponseError; the helper methods read it instead of taking a
     * context parameter.
     */
    Context app_context;
    @Override
    public void handleResponseError(Context context, Throwable t) {
        app_context=context;
        Timber.tag("Catch-Error").w(  t.getMessage());
        // Default message, kept for the HTTP, timeout, unknown-host, SSL and unmatched cases.
        String msg = ViewUtil.getTransText("key_unable_connect_server",app_context,R.string.key_unable_connect_server);
        boolean e = t instanceof ApiException;
        // An ApiException with code 302 returns before any toast; GlobalHttpHandlerImpl handles
        // 302 bodies by switching the domain.
        if (e && ((ApiException) t).code ==302 ) {
            return ;
        }else if (e) {
            msg =  convertStatusCode((ApiException) t);
        } else if (t instanceof HttpException) {

            Log.v("handleResponseError","HttpException");
            msg =ViewUtil.getTransText("key_unable_connect_server",app_context,R.string.key_unable_connect_server);
        } else if (t instanceof SocketTimeoutException ||t instanceof SocketTimeoutException) {
            msg = ViewUtil.getTransText("key_unable_connect_server",app_context,R.string.key_unable_connect_server);
            Log.v("handleResponseError","SocketTimeoutException");
        } else if (t instanceof UnknownHostException) {
            msg = ViewUtil.getTransText("key_unable_connect_server",app_context,R.string.key_unable_connect_server);
            Log.v("handleResponseError","UnknownHostException");
        }else if (t instanceof JsonParseException || t instanceof ParseException
                || t instanceof com.google.gson.JsonParseException
                || t instanceof JSONException
                || t instanceof JsonIOException) {
            // Parsing failures show this fixed text instead of a resource string.
            msg ="JsonParseException!!" ;
        }  else if (t instanceof SSLHandshakeException){
            Timber.e("SSLHandshakeException");
            // An SSL handshake failure sets the "SSLError" preference and posts event 74; msg
            // keeps the default text, so a toast still shows.
            SPUtils.getInstance().put("SSLError",true);
            EventBus.getDefault().post(new MessageEvent(74,-1L));
        }
        // An empty msg means no toast; for example, codes 10000 and 10001 come back from
        // getMsgByCode as "" and only post their events.
        if (!StringUtils.isEmpty(msg)) ToastUtils.showShort(msg);
    }
    /**
     * 将状态码转换成String信息
     */
    private String getMsgByCode(int code) {
        // Maps an API error code to a localized message; when xResId is set, it is resolved after
        // the switch and overrides msg.
        String msg ="";
        int xResId =0;
        switch (code) {
            case 10000:
                // Codes 10000 and 10001 only post events 61 and 63 and leave msg empty, so no
                // toast follows.
                EventBus.getDefault().post(new MessageEvent(61, -1L));
                break;
            case 10001:
                EventBus.getDefault().post(new MessageEvent(63, -1L));
                break;
            case 11000:
                xResId=R.string.acount_error;
                msg = app_context.getApplicationContext().getString(R.string.acount_error);
                break;
            case 10002: // 验证码错误
                // 10002 sets msg directly and leaves xResId at 0, so the lookup after the switch
                // does not change it.
                msg =app_context.getApplicationContext().getString(R.string.verification_code_error);
                break;
            case 11010://账号不存在
                // Only the resource id is set here; the lookup after the switch turns it into the
                // message.
                xResId= R.string.account_not_exist;
                break;
            case 11012://原密码错误
                xResId=R.string.old_psw_not_correct;
                msg = app_context.getApplicationContext().getString(R.string.old_psw_not_correct);
                break;
            case 11004://邮箱已经注册过
                xResId=R.string.email_registered;
                msg =app_context.getApplicationContext().getString(R.string.email_registered);
                break;
            case 11007://激活用户失败
                xResId=R.string.active_user_failed;
                msg =app_context.getApplicationContext().getString(R.string.active_user_failed);
                break;
            case 11008:
                xResId=R.string.login_failed;
                msg =app_context.getApplicationContext().getString(R.string.login_failed);
                break;
            case 11001://注册失败
                xResId=R.string.register_failed;
                msg =app_context.getApplicationContext().getString(R.string.register_failed);
                break;
            case 11011://发送验证码失败
                xResId=R.string.send_verification_code_failed;
                msg = app_context.getApplicationContext().getString(R.string.send_verification_code_failed);
                break;
            case 11002://添加失败
                xResId=R.string.add_failed;
                msg = app_context.getApplicationContext().getString(R.string.add_failed);
                break;
            case 11003://移除失败
                xResId=R.string.remove_failed;
                msg =app_context.getApplicationContext().getString(R.string.remove_failed);
                break;
            case 11005://更新失败
                xResId=R.string.update_failed;
                msg = app_context.getApplicationContext().getString(R.string.update_failed);
                break;
            case 11013://反馈失败
                xResId=R.string.feedback_failed;
                msg = app_context.getApplicationContext().getString(R.string.feedback_failed);
                break;
            case 11014://修改失败
                xResId=R.string.modify_failed;
                msg =app_context.getApplicationContext().getString(R.string.modify_failed);
                break;
            // 11021 and 11022 share the wrong-password message, just as 11015 and 12001 share the
            // delete-failed one.
            case 11021:
            case 11022://密码错误
                xResId=R.string.wrong_password;
                msg =app_context.getApplicationContext().getString(R.string.wrong_password);
                break;
            case 11016://保存失败
                xResId=R.string.save_failed;
                msg =app_context.getApplicationContext().getString(R.string.save_failed);
                break;
            case 13000://设置失败
                xResId =R.string.setting_failed;
                msg =app_context.getApplicationContext().getString(R.string.setting_failed);
                break;
            case 14000://设备存在绑定
                xResId=R.string.device_exist_bind;
                msg =app_context.getApplicationContext().getString(R.string.device_exist_bind);
                break;
            case 11015:
            case 12001:
                xResId=R.string.deleted_failed;
                msg =app_context.getApplicationContext().getString(R.string.deleted_failed);
                break;
            default:
                // Unlisted codes fall back to the same unable-to-connect text used for network
                // errors.
                msg = ViewUtil.getTransText("key_unable_connect_server",app_context,R.string.key_unable_connect_server);
                break;
        }
        // Example: code 11012 sets xResId to old_psw_not_correct, so msg is read again from that
        // resource; code 99999 keeps xResId at 0 and returns the default text.
        if (xResId !=0) msg = app_context.getApplicationContext().getString(xResId);
        return msg;
    }
    /**
     * 将ApiException的状态码转换成String信息
     */
    private String convertStatusCode(ApiException exp) {
        // Codes 500, 404, 403 and 307 are logged and shown as the generic unable-to-connect text;
        // every other code is resolved by getMsgByCode.
        String msg = "";
        if (exp.code == 500) {
            LogMsg.log("convertStatusCode","Server Exception 500");
            msg = ViewUtil.getTransText("key_unable_connect_server",app_context,R.string.key_unable_connect_server);
        } else if (exp.code == 404) {
            LogMsg.log("convertStatusCode","Server Exception 404");
            msg = ViewUtil.getTransText("key_unable_connect_server",app_context,R.string.key_unable_connect_server);
        } else if (exp.code == 403) {
            LogMsg.log("convertStatusCode","Server Exception 403");
            msg = ViewUtil.getTransText("key_unable_connect_server",app_context,R.string.key_unable_connect_server);
        } else if (exp.code == 307) {
            LogMsg.log("convertStatusCode","Server Exception 307");
            msg = ViewUtil.getTransText("key_unable_connect_server",app_context,R.string.key_unable_connect_server);
        } else {
            msg = getMsgByCode(exp.code);
        }
        return msg;
    }
}
