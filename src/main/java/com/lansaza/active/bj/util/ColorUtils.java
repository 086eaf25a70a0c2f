/*
 * Resolves a colour resource to an ARGB int through the application context, with no activity
 * needed.
 */
package com.lansaza.active.bj.util;

import androidx.annotation.ColorRes;
import androidx.core.content.ContextCompat;

import com.lansaza.active.MainApplication;

public final class ColorUtils {

    private ColorUtils() {
    }

    public static int getColor(@ColorRes int id) {
        return ContextCompat.getColor(MainApplication.getContext(), id);
    }
}
