package com.lansaza.active.app.base.page;

import android.app.Activity;
import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.net.Uri;
import android.provider.Settings;

/**
 * Jumps to system settings screens; falls back to the main settings screen when the specific one
 * does not exist on the device.
 */
public class ICACommonActivityJump {

    /** The app details screen, where permissions are granted. */
    public static void openAppPermissionSetting(Activity activity) {
        open(activity, new Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS,
                Uri.parse("package:" + activity.getPackageName())));
    }

    /** The location (GPS) switch screen. */
    public static void openGpsSwitchSetting(Activity activity) {
        open(activity, new Intent(Settings.ACTION_LOCATION_SOURCE_SETTINGS));
    }

    private static void open(Activity activity, Intent intent) {
        try {
            activity.startActivity(intent);
        } catch (ActivityNotFoundException e) {
            // Only a missing target screen falls back to the main settings screen; any other
            // failure of startActivity, including one from the fallback, reaches the caller.
            activity.startActivity(new Intent(Settings.ACTION_SETTINGS));
        }
    }
}
