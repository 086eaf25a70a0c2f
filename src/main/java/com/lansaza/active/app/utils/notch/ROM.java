/*
 * Identifies the device's firmware family by reading system properties through a getprop child
 * process, and remembers each answer in a shared map. Each isX check looks for one version
 * property and caches 999 for present or -999 for absent, so later calls skip the process. isFlyme
 * also consults the brand, and isMiuiNotch requires a property equal to 1. A static application
 * Context comes either from initContext or from a reflective lookup on demand.
 */
package com.lansaza.active.app.utils.notch;

import android.content.Context;
import android.os.Build;
import android.text.TextUtils;

import com.lansaza.active.bj.util.LogUtils;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStreamReader;
import java.lang.reflect.Method;
import java.util.HashMap;

public class ROM {
    private static final String KEY_MIUI_VERSION_CODE = "ro.miui.ui.version.code";
    private static final String KEY_MIUI_VERSION_NAME = "ro.miui.ui.version.name";
    private static final String KEY_EMUI_VERSION_CODE = "ro.build.version.emui";
    private static final String KEY_VIVO_VERSION = "ro.vivo.os.version";
    private static final String KEY_OPPO_VERSION_ROM = "ro.build.version.opporom";
    private static final String KEY_FLYME_VERSION = "ro.flyme.ui.version";
    private static final String KEY_LETV_VERSION = "ro.letv.eui";
    private static final String KEY_TT_VERSION = "ro.smartisan.version";
    private static final String KEY_MIUI_NOTCH = "ro.miui.notch";

    private static final String TAG = "ROM";
    /**
     * Cache keyed by property name: 999 means the property was non-empty, -999 means it was empty
     * or unreadable, and a missing key means it has not been checked yet.
     */
    private static final HashMap<String, Integer> properties = new HashMap<>();

    private static Context context;

    public static void initContext(Context context) {
        // Keeps the application context rather than the one passed in, so the static field holds
        // no shorter-lived context.
        ROM.context = context.getApplicationContext();
    }

    public static Context getContext() {
        // Falls back to a reflective lookup of the current application. Any failure yields null,
        // and a success is cached for later calls.
        if (context != null) return context;

        try {
            Class c = Class.forName("android.app.ActivityThread");
            Method m = c.getDeclaredMethod("currentApplication");
            context = (Context) m.invoke(null);
            return context;
        } catch (Exception ignore) {

        }
        return null;
    }

    public static String getManufacturer() {
        return Build.MANUFACTURER;
    }


    public static boolean isEMUI() {
        return isPropertiesExist(KEY_EMUI_VERSION_CODE);
    }

    public static boolean isLeTV() {
        return isPropertiesExist(KEY_LETV_VERSION);
    }

    public static boolean isMIUI() {
        return isPropertiesExist(KEY_MIUI_VERSION_CODE)
                || isPropertiesExist(KEY_MIUI_VERSION_NAME);
    }

    public static boolean isVivo() {
        return isPropertiesExist(KEY_VIVO_VERSION);
    }


    public static boolean isOppo() {
        return isPropertiesExist(KEY_OPPO_VERSION_ROM);
    }


    public static boolean isSmartisan() {
        return isPropertiesExist(KEY_TT_VERSION);
    }

    public static boolean isFlyme() {
        // Uses its own cache entry under KEY_FLYME_VERSION, but stores the isMeizu result rather
        // than anything read from that property.
        Integer check = properties.get(KEY_FLYME_VERSION);
        if (check != null) {
            if (check == 999) return true;
            if (check == -999) return false;
        }
        if (isMeizu()) {
            properties.put(KEY_FLYME_VERSION, 999);
            return true;
        } else {
            properties.put(KEY_FLYME_VERSION, -999);
            return false;
        }
    }

    private static boolean isMeizu() {
        // True if the model property is non-empty, or if Build.BRAND matches either string with
        // case ignored.
        return !TextUtils.isEmpty(getProperty("ro.meizu.product.model"))
                || ("meizu".equalsIgnoreCase(Build.BRAND))
                || "22c4185e".equalsIgnoreCase(Build.BRAND);
    }

    public static String getProperty(String property) {
        // Unlike getProp, this waits for the process to exit before reading. It returns an empty
        // string if exec or the wait throws, and can return null when getprop prints nothing,
        // since readLine gives null at end of stream.
        String property_str = "";
        Process p = null;
        try {
            p = Runtime.getRuntime().exec("getprop "+property);
            p.waitFor();
            BufferedReader reader = new BufferedReader(new InputStreamReader(p.getInputStream()));
            property_str = reader.readLine();
            reader.close();
        } catch (IOException e) {
            e.printStackTrace();
        } catch (InterruptedException e) {
            e.printStackTrace();
        } finally {
            if (p != null) {
                // Destroying the process in finally ends the child process on every path,
                // including failures after it started.
                p.destroy();
            }
        }
        return property_str;
    }

    /**
     * Only empty versus non-empty matters; the property's value itself is never examined. For
     * example, the first isEMUI call runs getprop once, and later calls answer from the map.
     */
    private static boolean isPropertiesExist(String KEY) {
        Integer check = properties.get(KEY);
        if (check != null) {
            if (check == 999) return true;
            if (check == -999) return false;
        }

        // TextUtils.isEmpty treats both null (a read failure or no output) and an empty line as
        // absent, caching -999.
        if (TextUtils.isEmpty(getProp(KEY))) {
            properties.put(KEY, -999);
            return false;
        } else {
            properties.put(KEY, 999);
            return true;
        }
    }



    public static String getModel() {
        String model = Build.MODEL;
        if (TextUtils.isEmpty(model))
            model = Build.MANUFACTURER;
        // Falls back from model to manufacturer to the literal Unknown, so the result is never
        // null or empty.
        if (TextUtils.isEmpty(model)) model = "Unknown";
        return model;
    }



    public static boolean isMiuiNotch() {
        Integer check = properties.get(KEY_MIUI_NOTCH);
        if (check != null) {
            if (check == 999) return true;
            if (check == -999) return false;
        }

        // Any value other than exactly 1, including text that fails to parse, is cached as -999;
        // "1" caches 999.
        String notch = getProp(KEY_MIUI_NOTCH);

        if (TextUtils.isEmpty(notch)) {
            properties.put(KEY_MIUI_NOTCH, -999);
            return false;
        }


        try {
            int value = Integer.parseInt(notch);
            if (value == 1) {
                properties.put(KEY_MIUI_NOTCH, 999);
                return true;
            } else {
                properties.put(KEY_MIUI_NOTCH, -999);
                return false;
            }
        } catch (Exception e) {
            properties.put(KEY_MIUI_NOTCH, -999);
            return false;
        }

    }

    private static String getProp(String name) {
        // Returns the first output line, or null if the process fails or prints nothing. It reads
        // without waitFor, relying on readLine to block until output or end of stream.
        String line = null;
        BufferedReader input = null;
        try {
            Process p = Runtime.getRuntime().exec("getprop " + name);
            input = new BufferedReader(new InputStreamReader(p.getInputStream()), 1024);
            line = input.readLine();
            input.close();
        } catch (Exception ex) {
            LogUtils.e(TAG, "Unable to read prop " + name, ex);
            return null;
        } finally {
            // Closing again in finally covers paths where readLine threw before the first close; a
            // second close on a reader has no further effect.
            if (input != null) {
                try {
                    input.close();
                } catch (IOException e) {
                    e.printStackTrace();
                }
            }
        }
        return line;
    }
}
