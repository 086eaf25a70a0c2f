/*
 * Reports whether the device has an active, connected network, using the application context's
 * ConnectivityManager.
 */
package com.lansaza.active.bj.util;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;

import com.lansaza.active.MainApplication;

public final class NetworkUtils {

    private NetworkUtils() {
    }

    /** True when the active network is connected (ACCESS_NETWORK_STATE is needed). */
    @SuppressWarnings("deprecation")
    public static boolean isConnected() {
        ConnectivityManager cm = (ConnectivityManager) MainApplication.getContext()
                .getSystemService(Context.CONNECTIVITY_SERVICE);
        // A missing service and no active network both count as offline, giving false rather than
        // an exception.
        NetworkInfo info = cm == null ? null : cm.getActiveNetworkInfo();
        return info != null && info.isConnected();
    }
}
