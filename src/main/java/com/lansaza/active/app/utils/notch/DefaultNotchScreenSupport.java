/*
 * Fallback notch support that reports no cutout: no notch is detected, the size is an empty Rect,
 * and the fill setting is ignored.
 */
package com.lansaza.active.app.utils.notch;

import android.graphics.Rect;
import android.view.Window;

public final class DefaultNotchScreenSupport implements INotchScreenSupport {

    @Override
    public boolean hasNotchInScreen(Window window) {
        return false;
    }

    @Override
    public Rect getNotchSize(Window window) {
        return new Rect();
    }

    @Override
    public void setWindowLayoutFillNotch(Window window, boolean isFillNotch) {

    }
}
