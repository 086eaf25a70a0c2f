/*
 * Supports notch screens on MIUI. Detection is left to ROM.isMiuiNotch. The notch rectangle is
 * built from framework dimensions and centred at the top edge. Filling the notch area is switched
 * on or off by calling Window extra-flag methods reflectively.
 */
package com.lansaza.active.app.utils.notch;

import android.content.Context;
import android.content.res.Resources;
import android.graphics.Rect;
import android.view.Window;

import com.lansaza.active.bj.util.LogUtils;

import java.lang.reflect.Method;

/**
 * MIUI: the notch is reported by the system property ro.miui.notch, its size by the framework
 * dimens notch_width/notch_height, and the window opts in through Window.addExtraFlags.
 */
public final class MiNotchScreenSupport implements INotchScreenSupport {

    private static final String TAG = "MiNotchScreenSupport";

    /** Notch use in portrait and landscape. */
    private static final int FLAG_NOTCH = 0x00000100 | 0x00000200 | 0x00000400;

    @Override
    public boolean hasNotchInScreen(Window window) {
        return ROM.isMiuiNotch();
    }

    @Override
    public Rect getNotchSize(Window window) {
        Rect rect = new Rect();
        // A null window gives an empty Rect rather than failing.
        if (window == null) {
            return rect;
        }
        Context context = window.getContext();
        int width = dimen(context, "notch_width");
        int height = dimen(context, "notch_height");
        int screenWidth = context.getResources().getDisplayMetrics().widthPixels;
        // The notch is taken as horizontally centred. On a 1080 px wide screen with a 560 px
        // notch, left is 260 and right is 820, and the rectangle spans from the top edge down to
        // the notch height.
        rect.left = (screenWidth - width) / 2;
        rect.right = rect.left + width;
        rect.top = 0;
        rect.bottom = height;
        return rect;
    }

    private static int dimen(Context context, String name) {
        Resources res = context.getResources();
        int id = res.getIdentifier(name, "dimen", "android");
        // getIdentifier returns 0 for an unknown dimen, so a missing resource gives a size of 0
        // instead of a NotFoundException.
        return id > 0 ? res.getDimensionPixelSize(id) : 0;
    }

    @Override
    public void setWindowLayoutFillNotch(Window window, boolean isFillNotch) {
        if (window == null) {
            return;
        }
        try {
            // These methods are looked up at run time because the standard Window class does not
            // declare them. Where they are absent, getMethod throws and the failure is only
            // logged.
            Method method = Window.class.getMethod(isFillNotch ? "addExtraFlags" : "clearExtraFlags", int.class);
            method.invoke(window, FLAG_NOTCH);
        } catch (Exception e) {
            LogUtils.e(TAG, "extra flags api not available");
        }
    }
}
