/*
 * Converts dp to pixels with the system display density. For example, 10 dp at density 2.75 gives
 * 27.5 + 0.5, truncated to 28.
 */
package com.lansaza.active.bj.util;

import android.content.res.Resources;

public final class SizeUtils {

    private SizeUtils() {
    }

    /** Rounded to the nearest pixel. */
    public static int dp2px(float dpValue) {
        return (int) (dpValue * Resources.getSystem().getDisplayMetrics().density + 0.5f);
    }
}
