package com.lansaza.active.bj.util;

import android.content.res.Resources;

public final class ScreenUtils {

    private ScreenUtils() {
    }

    /** Width of the display in pixels. */
    public static int getScreenWidth() {
        // System resources need no context; the width is not tied to any window.
        return Resources.getSystem().getDisplayMetrics().widthPixels;
    }
}
