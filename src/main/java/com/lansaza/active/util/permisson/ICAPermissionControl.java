/*
 * Translates app-level function keys into the Android runtime permissions each one needs, adjusted
 * for the device's API level, and checks whether all of them are granted. getPermissionsByFunction
 * picks one of the per-feature arrays, and checkPermission runs ActivityCompat.checkSelfPermission
 * over it. A key with no permissions, such as FUNCTION_CONNECT or any unknown string, yields an
 * empty array and therefore counts as granted.
 */
package com.lansaza.active.util.permisson;

import android.Manifest;
import android.content.Context;
import android.content.pm.PackageManager;
import android.os.Build;

import androidx.core.app.ActivityCompat;

import java.io.Serializable;

public class ICAPermissionControl implements Serializable {
    /**
     * Function keys are plain strings compared by switch, so callers must pass these exact values;
     * the same keys index the resource maps in ICAPermissionPartner and the listener map in
     * ICAPermissionRequest.
     */
    public static final String FUNCTION_CAMERA = "FUNCTION_CAMERA";
    public static final String FUNCTION_ALBUM = "FUNCTION_ALBUM";
    public static final String FUNCTION_RECORD_AUDIO = "FUNCTION_RECORD_AUDIO";
    public static final String FUNCTION_LOCATION = "FUNCTION_LOCATION";
    public static final String FUNCTION_LOCATION_WIFI = "FUNCTION_LOCATION_WIFI";
    public static final String FUNCTION_NEARBY = "FUNCTION_NEARBY";

    public static final String FUNCTION_NOTIFICATION = "FUNCTION_NOTIFICATION";


    public static final String FUNCTION_CONNECT = "FUNCTION_CONNECT";//Connect Condition

    public static String[] getPermissionCamera() {
        String[] permissions = new String[]{
                Manifest.permission.CAMERA,
        };
        return permissions;
    }

    /**
     * From Android 13 (TIRAMISU) on, image access needs only READ_MEDIA_IMAGES; earlier versions
     * ask for both the read and the write external storage permissions.
     */
    public static String[] getPermissionAlbum() {
        String[] permissions;
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
            permissions = new String[]{
                    Manifest.permission.READ_MEDIA_IMAGES,
            };
        } else {
            permissions = new String[]{
                    Manifest.permission.READ_EXTERNAL_STORAGE,
                    Manifest.permission.WRITE_EXTERNAL_STORAGE
            };
        }
        return permissions;
    }

    public static String[] getPermissionRecordAudio() {
        String[] permissions = new String[]{
                Manifest.permission.RECORD_AUDIO,
        };
        return permissions;
    }

    /**
     * Fine and coarse location are requested together, and FUNCTION_LOCATION_WIFI reuses this same
     * pair.
     */
    public static String[] getPermissionLocation() {
        String[] permissions = new String[]{
                Manifest.permission.ACCESS_FINE_LOCATION,
                Manifest.permission.ACCESS_COARSE_LOCATION,
        };
        return permissions;
    }

    /**
     * These Bluetooth permissions exist only from Android 12 on; older versions get an empty
     * array.
     */
    public static String[] getPermissionNearby() {
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.S) {
            return new String[0];
        }
        String[] permissions = new String[]{
                Manifest.permission.BLUETOOTH_CONNECT,
                Manifest.permission.BLUETOOTH_SCAN,
        };
        return permissions;
    }

    /**
     * Notifications need no runtime permission before Android 13, so older versions get an empty
     * array.
     */
    public static String[] getPermissionNotification() {
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.TIRAMISU) {
            return new String[0];
        }
        String[] permissions = new String[]{
                Manifest.permission.POST_NOTIFICATIONS,
        };
        return permissions;
    }

    /**
     * Returns an empty array for FUNCTION_CONNECT and unknown keys, and for FUNCTION_NEARBY or
     * FUNCTION_NOTIFICATION on older API levels; a null function throws NullPointerException from
     * the string switch.
     */
    public static String[] getPermissionsByFunction(String function) {
        String[] permission = new String[0];
        switch (function) {
            case FUNCTION_CAMERA:
                permission = getPermissionCamera();
                break;
            case FUNCTION_ALBUM:
                permission = getPermissionAlbum();
                break;
            case FUNCTION_RECORD_AUDIO:
                permission = getPermissionRecordAudio();
                break;
            case FUNCTION_LOCATION:
                permission = getPermissionLocation();
                break;
            case FUNCTION_LOCATION_WIFI:
                permission = getPermissionLocation();
                break;
            case FUNCTION_NEARBY:
                permission = getPermissionNearby();
                break;
            case FUNCTION_NOTIFICATION:
                permission = getPermissionNotification();
                break;
            default:
                break;
        }
        return permission;
    }

    /**
     * Reports true only when every permission in the function's array is granted, stopping at the
     * first one that is not. An empty array, e.g. notifications below Android 13, returns true, so
     * callers treat the function as already allowed.
     */
    public static boolean checkPermission(Context context, String function) {
        String[] permissions = getPermissionsByFunction(function);
        boolean permissionGranted = true;
        if (permissions != null) {
            for (String item : permissions) {
                if (ActivityCompat.checkSelfPermission(context, item) != PackageManager.PERMISSION_GRANTED) {
                    permissionGranted = false;
                    break;
                }
            }
        }
        return permissionGranted;
    }
}
