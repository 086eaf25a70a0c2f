/*
 * Builds an intent that opens a permission screen or app-settings screen, chosen by the device
 * brand in lower case.
 */
package com.lansaza.active.app.utils;

import android.content.ComponentName;
import android.content.Intent;
import android.net.Uri;
import android.os.Build;
import android.provider.Settings;

public class PermissionIntentUtil {

    public static Intent buildIntent() {
        String brand = Build.BRAND.toLowerCase();
        Intent intent = new Intent();
        // Four brands get their own permission-manager screen or action, and two of them also
        // receive the package name as an extra. Any other brand gets the platform's app-details
        // settings page for the package URI.
        switch (brand) {
            case "xiaomi":
                intent.setAction("miui.intent.action.APP_PERM_EDITOR");
                intent.setClassName("com.miui.securitycenter", "com.miui.permcenter.permissions.PermissionsEditorActivity");
                intent.putExtra("extra_pkgname", "com.galvilio.nutridays");
                break;
            case "vivo":
                intent.setComponent(new ComponentName("com.vivo.permissionmanager", "com.vivo.permissionmanager.activity.PurviewTabActivity"));
                break;
            case "oppo":
                intent.setClassName("com.coloros.safecenter", "com.coloros.safecenter.permission.PermissionManagerActivity");
                break;
            case "meizu":
                intent.setAction("com.meizu.safe.security.SHOW_APPSEC");
                intent.putExtra("packageName", "com.galvilio.nutridays");
                break;
            default:
                intent.setAction(Settings.ACTION_APPLICATION_DETAILS_SETTINGS);
                intent.setData(Uri.parse("package:com.galvilio.nutridays"));
                break;
        }
        // Every branch gets the default category. The new-task flag lets the intent be started
        // from a context that is not an Activity.
        intent.addCategory(Intent.CATEGORY_DEFAULT);
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        return intent;
    }
}
