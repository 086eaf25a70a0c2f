/*
 * Runtime permission checks for storage write, fine location and background location. Each check
 * compares ActivityCompat.checkSelfPermission with PERMISSION_GRANTED.
 */
package com.lansaza.active.app.utils;

import android.Manifest;
import android.content.Context;
import android.content.pm.PackageManager;

import androidx.core.app.ActivityCompat;

public class PermissUl {

    /**
     * Index 0 is read by checkWritePermission and index 1 by checkLocationPermisson.
     */
    private static String[] PERMISSIONS = {
            Manifest.permission.WRITE_EXTERNAL_STORAGE,
            Manifest.permission.ACCESS_FINE_LOCATION
    };


    /**
     * Takes an array of grant results. An empty array counts as not granted, and a single denied
     * entry fails the whole check.
     */
    public static boolean verifyPermissions(int[] grantResults) {
        if (grantResults.length < 1) {
            return false;
        }
        for (int result : grantResults) {
            if (result != PackageManager.PERMISSION_GRANTED) {
                return false;
            }
        }
        return true;
    }


    public static boolean checkWritePermission(Context context) {
        int permission = ActivityCompat.checkSelfPermission(context, PERMISSIONS[0]);
        if (permission != PackageManager.PERMISSION_GRANTED) {
            return false;
        } else {
            return true;
        }
    }

    public static boolean checkLocationPermisson(Context context) {
        int permission = ActivityCompat.checkSelfPermission(context, PERMISSIONS[1]);
        if (permission != PackageManager.PERMISSION_GRANTED) {
            return false;
        } else {
            return true;
        }
    }


    public static boolean checkBgLocationPermisson(Context context) {
        int permission = ActivityCompat.checkSelfPermission(context, Manifest.permission.ACCESS_BACKGROUND_LOCATION);
        if (permission != PackageManager.PERMISSION_GRANTED) {
            return false;
        } else {
            return true;
        }
    }

    /**
     * Location is checked first; if it is denied, the write check is skipped because &&
     * short-circuits.
     */
    public static boolean checkPermisson(Context context) {
        return checkLocationPermisson(context) && checkWritePermission(context);
    }
}
