/*
 * Contract that each device strategy implements: detect a cutout, report its bounds, and switch
 * cutout layout on or off for a window.
 */
package com.lansaza.active.app.utils.notch;

import android.graphics.Rect;
import android.view.Window;

public interface INotchScreenSupport {

    boolean hasNotchInScreen(Window window);

    Rect getNotchSize(Window window);

    void setWindowLayoutFillNotch(Window window, boolean isFillNotch);
}
