package com.lansaza.active.bj.util;

import android.os.Build;

public final class DeviceUtils {

    private DeviceUtils() {
    }

    /** Device model without surrounding or inner blanks, "" when unknown. */
    public static String getModel() {
        String model = Build.MODEL;
        // Inner blanks are removed too: "ABC 12 X" becomes "ABC12X".
        return model == null ? "" : model.trim().replaceAll("\\s+", "");
    }
}
