// Stand-in for the BLE device SDK (cn.galvilio.icdevicemanager); own code written from its callers.
package cn.galvilio.icdevicemanager.common;

import android.util.Log;

/**
 * SDK log lines, tagged with the device MAC (or another source name) and formatted like String.format.
 */
public class ICLoggerHandler {
    private static final String TAG = "ICDeviceManager";

    public static void logInfo(String mac, String format, Object... args) {
        Log.i(TAG, line(mac, format, args));
    }

    public static void logWarn(String mac, String format, Object... args) {
        Log.w(TAG, line(mac, format, args));
    }

    public static void logError(String mac, String message) {
        Log.e(TAG, line(mac, message));
    }

    private static String line(String mac, String format, Object... args) {
        return "[" + mac + "] " + (args == null || args.length == 0 ? format : String.format(format, args));
    }
}
