/*
 * Opens fixed web pages in BaseWebViewActivity. The page address goes in the "type" extra and the
 * screen title in "title".
 */
package com.lansaza.active.app.utils;

import android.content.Context;
import android.content.Intent;

import com.lansaza.active.R;
import com.lansaza.active.bj.util.ActivityUtils;
import com.lansaza.active.mvp.ui.activity.BaseWebViewActivity;

public class IntentUtils {

    /**
     * The context is used only to build the intent; ActivityUtils.startActivity launches it. The
     * title comes from ViewUtil.getTransText, which is given a key, the context and a string
     * resource id.
     */
    public static void toFaq(Context context) {
        Intent intent = new Intent(context, BaseWebViewActivity.class);
        intent.putExtra("type", "http://online.app-host.example/app/faq");
        intent.putExtra("title", ViewUtil.getTransText("FAQ",context,R.string.FAQ));
        ActivityUtils.startActivity(intent);
    }

    public static void toPrivacy(Context context) {
        Intent intent = new Intent(context, BaseWebViewActivity.class);
        intent.putExtra("type", "http://online.app-host.example/app/privacy");
        intent.putExtra("title", ViewUtil.getTransText("privacy_agreement",context,R.string.privacy_agreement));
        ActivityUtils.startActivity(intent);
    }

    /**
     * Unlike the other two methods, this one uses a fixed Chinese title string and does not look
     * it up.
     */
    public static void toAgreement(Context context) {
        Intent intent = new Intent(context, BaseWebViewActivity.class);
        intent.putExtra("type", "http://online.app-host.example/app/agreement");
        intent.putExtra("title", "用户协议");
        ActivityUtils.startActivity(intent);
    }
}
