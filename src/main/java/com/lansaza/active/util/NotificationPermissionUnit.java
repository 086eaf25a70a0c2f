/*
 * Takes the user to the system screen where this app's notifications can be turned on. On Android
 * 8.0 (API 26) and later that is the per-app notification settings, and before that the app
 * details page. The details page is also used when no activity handles the first intent.
 */
package com.lansaza.active.util;

import android.app.Activity;
import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.net.Uri;
import android.os.Build;
import android.provider.Settings;

public class NotificationPermissionUnit {

    /** Opens the app's notification settings (API 26+), else the app details screen. */
    public static void startNotificationSetting(Activity activity) {
        Intent intent;
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            // EXTRA_APP_PACKAGE tells the notification settings screen which app to show.
            intent = new Intent(Settings.ACTION_APP_NOTIFICATION_SETTINGS)
                    .putExtra(Settings.EXTRA_APP_PACKAGE, activity.getPackageName());
        } else {
            // The package: URI picks this app's entry in the details screen.
            intent = new Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS,
                    Uri.parse("package:" + activity.getPackageName()));
        }
        try {
            activity.startActivity(intent);
        } catch (ActivityNotFoundException e) {
            // Reached only when no activity resolves the first intent, e.g. on a device that lacks
            // the notification settings screen.
            activity.startActivity(new Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS,
                    Uri.parse("package:" + activity.getPackageName())));
        }
    }
}
