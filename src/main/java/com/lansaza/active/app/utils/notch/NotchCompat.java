/*
 * Picks one INotchScreenSupport for the device on its first request and caches it in a static
 * field. Each query and layout call is then forwarded to that instance. Selection checks the SDK
 * level first, then ROM's property-based checks in a fixed order.
 */
package com.lansaza.active.app.utils.notch;

import android.graphics.Rect;
import android.os.Build;
import android.view.Window;

/**
 * @Description: 刘海屏适配工具类
 */

public final class NotchCompat {

    /**
     * Created lazily and never reset here, so the ROM checks behind the choice run only on calls
     * that find it still null.
     */
    private static INotchScreenSupport mNotchScreenSupport;

    public static INotchScreenSupport getInstance() {
        if (mNotchScreenSupport == null) {
            // Below API 26 every device gets the no-op default. When a device matches more than
            // one ROM check, the first match in this order wins.
            if (Build.VERSION.SDK_INT < 26) {
                mNotchScreenSupport = new DefaultNotchScreenSupport();
            } else if (ROM.isMIUI()) {
                mNotchScreenSupport = new MiNotchScreenSupport();
            } else if (ROM.isEMUI()) {
                mNotchScreenSupport = new HwNotchScreenSupport();
            } else if (ROM.isOppo()) {
                mNotchScreenSupport = new OppoNotchScreenSupport();
            } else if (ROM.isVivo()) {
                mNotchScreenSupport = new VivoNotchScreenSupport();
            } else {
                mNotchScreenSupport = new DefaultNotchScreenSupport();
            }
        }
        return mNotchScreenSupport;
    }

    /**
     * These instance methods go through getInstance, which initializes the cached
     * implementation on first use.
     */
    public final boolean hasDisplayCutout(Window window) {
        return getInstance().hasNotchInScreen(window);
    }

    public final Rect getDisplayCutoutSize(Window window) {
        return getInstance().getNotchSize(window);
    }

    public final void immersiveDisplayCutout(Window window) {
        getInstance().setWindowLayoutFillNotch(window, true);
    }

    public final void blockDisplayCutout(Window window) {
        getInstance().setWindowLayoutFillNotch(window, false);
    }
}
