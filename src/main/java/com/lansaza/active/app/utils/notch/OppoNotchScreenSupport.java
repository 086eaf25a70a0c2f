/*
 * Handles cutouts on devices that declare a specific system feature. Detection asks the package
 * manager for that feature. The size is a fixed box centred at the top of the display. The layout
 * switch toggles fullscreen window flags and decor view layout flags together, in opposite
 * directions for on and off.
 */
package com.lansaza.active.app.utils.notch;

import android.content.Context;
import android.graphics.Rect;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;

public final class OppoNotchScreenSupport implements INotchScreenSupport {

    @Override
    public boolean hasNotchInScreen(Window window) {
        try {
            Context context = window.getContext();

            // Any exception, including one from a null window or context, is swallowed and
            // reported as no cutout.
            return context.getPackageManager().hasSystemFeature("com.oppo.feature.screen.heteromorphism");
        } catch (Exception e) {
            return false;
        }
    }

    @Override
    public Rect getNotchSize(Window window) {
        Context context = window.getContext();
        int widthPixels = context.getResources().getDisplayMetrics().widthPixels;

        Rect rect = new Rect();
        // The box is a fixed 324 by 80 pixels, centred horizontally. With a 1080-pixel width, left
        // = (1080 - 324) / 2 = 378 and right = 702.
        int left = (widthPixels - 324) / 2;
        rect.left = left;
        rect.right = left + 324;
        rect.top = 0;
        rect.bottom = 80;
        return rect;
    }

    @Override
    public void setWindowLayoutFillNotch(Window window, boolean isFillNotch) {
        // true clears FLAG_FULLSCREEN, FLAG_TRANSLUCENT_STATUS and the two layout bits, while
        // false sets all four. Other system UI bits survive because the current visibility is read
        // and only these two bits are masked.
        if (isFillNotch) {
            window.clearFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN);
            window.clearFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
            View decorView = window.getDecorView();
            int systemUiVisibility = decorView.getSystemUiVisibility();
            systemUiVisibility &= ~View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN;
            systemUiVisibility &= ~View.SYSTEM_UI_FLAG_LAYOUT_STABLE;
            decorView.setSystemUiVisibility(systemUiVisibility);
        } else {
            window.addFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN);
            window.addFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
            View decorView = window.getDecorView();
            int systemUiVisibility = decorView.getSystemUiVisibility();
            systemUiVisibility |= View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN;
            systemUiVisibility |= View.SYSTEM_UI_FLAG_LAYOUT_STABLE;
            decorView.setSystemUiVisibility(systemUiVisibility);
        }
    }
}
