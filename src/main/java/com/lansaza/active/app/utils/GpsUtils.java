/*
 * Checks whether location is switched on, and whether the running platform needs it on, based on
 * the API level.
 */
package com.lansaza.active.app.utils;

import android.content.Context;
import android.location.LocationManager;
import android.os.Build;
import android.provider.Settings;
import android.text.TextUtils;

public class GpsUtils {

    public static boolean isOPen(final Context context) {
        // Below API 23, location is always reported as on. From API 23, a non-empty
        // allowed-providers setting counts as on; otherwise the GPS provider's state decides.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M){
            String locationProviders = Settings.System.getString(context.getContentResolver(), Settings.Secure.LOCATION_PROVIDERS_ALLOWED);
            if(!TextUtils.isEmpty(locationProviders)) {
                return true;
            }
            LocationManager locationManager = (LocationManager) context.getSystemService(Context.LOCATION_SERVICE);
            return locationManager.isProviderEnabled(LocationManager.GPS_PROVIDER);
        } else {
            return true;
        }
    }

    public static boolean needOpenGps() {
        // From API 29 every device needs it. From API 28, only devices whose brand string contains
        // the given name need it, and that match is case-sensitive.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
            return true;
        } else if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.P && Build.BRAND.contains("OnePlus")) {
            return true;
        }
        return false;
    }
}
