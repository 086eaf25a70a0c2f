package com.lansaza.active.app.utils;

import android.bluetooth.BluetoothAdapter;
import android.content.Context;
import android.content.pm.PackageManager;
import android.os.Build;

import androidx.core.app.NotificationManagerCompat;
import androidx.core.content.ContextCompat;

import com.lansaza.active.util.permisson.ICAPermissionControl;

public class PermissionUtil {

    /**
     * True only when every listed permission is granted; an empty list gives true.
     */
    private static boolean granted(Context context, String... permissions) {
        for (String permission : permissions) {
            if (ContextCompat.checkSelfPermission(context, permission) != PackageManager.PERMISSION_GRANTED) {
                return false;
            }
        }
        return true;
    }

    public static boolean checkCamerPermisson(Context context) {
        return granted(context, ICAPermissionControl.getPermissionCamera());
    }

    /** Image access on Android 13+, storage read and write below. */
    public static boolean checkStorePermission(Context context) {
        return granted(context, ICAPermissionControl.getPermissionAlbum());
    }

    /** The nearby-devices permissions exist from Android 12; older versions need nothing. */
    public static boolean checkNearbyPermission(Context context) {
        // The version test must come first: older systems don't define these permissions, so
        // checking them would report false there.
        return Build.VERSION.SDK_INT < Build.VERSION_CODES.S
                || granted(context, ICAPermissionControl.getPermissionNearby());
    }

    /** Fine and coarse location. */
    public static boolean checkLocationPermisson(Context context) {
        return granted(context, ICAPermissionControl.getPermissionLocation());
    }

    /** Whether the app may show notifications (covers the Android 13 runtime permission). */
    public static boolean checkNotificationPermission(Context context) {
        // This follows the user's notification switch for the app as well as the runtime
        // permission, so it can be false on any version.
        return NotificationManagerCompat.from(context).areNotificationsEnabled();
    }

    /** Whether Bluetooth is switched on; false without an adapter. */
    @SuppressWarnings({"deprecation", "MissingPermission"})
    public static boolean checkBlueIsOpen() {
        // getDefaultAdapter returns null on devices without Bluetooth.
        BluetoothAdapter adapter = BluetoothAdapter.getDefaultAdapter();
        return adapter != null && adapter.isEnabled();
    }
}
