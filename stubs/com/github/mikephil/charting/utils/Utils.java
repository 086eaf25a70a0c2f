// Stand-in for MPAndroidChart 3.x (com.github.mikephil.charting) Utils; own code.
package com.github.mikephil.charting.utils;

import java.util.Locale;

public final class Utils {

    private Utils() {
    }

    /** Formats with the given number of decimals, optionally with thousands separators. */
    public static String formatNumber(float number, int digitCount, boolean separateThousands) {
        String pattern = (separateThousands ? "%,." : "%.") + Math.max(0, digitCount) + "f";
        return String.format(Locale.getDefault(), pattern, number);
    }
}
