// Stand-in for the QQ open SDK (com.tencent.tauth.Tencent); own code. QQ sign-in is not rebuilt:
// SSO is never supported, there is never a session, and login() reports an error.
package com.tencent.tauth;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;

public class Tencent {

    private static final int ERROR_NOT_AVAILABLE = -6;

    private final String appId;

    private Tencent(String appId) {
        this.appId = appId;
    }

    public static Tencent createInstance(String appId, Context context) {
        return new Tencent(appId);
    }

    /** Nothing here needs the permission flag. */
    public static void setIsPermissionGranted(boolean granted, String model) {
    }

    /** No QQ activity ever returns here, so no result is handled. */
    public static boolean onActivityResultData(int requestCode, int resultCode, Intent data, IUiListener listener) {
        return false;
    }

    public boolean isSupportSSOLogin(Activity activity) {
        return false;
    }

    public boolean isSessionValid() {
        return false;
    }

    public void logout(Context context) {
    }

    public int login(Activity activity, String scope, IUiListener listener) {
        if (listener != null) {
            listener.onError(new UiError(ERROR_NOT_AVAILABLE, "QQ login is not available", appId));
        }
        return ERROR_NOT_AVAILABLE;
    }
}
