/*
 * Handles cutouts on firmware that exposes a feature-query class, found by reflection. Detection
 * scans that class's declared methods for isFeatureSupport and asks it about one feature bit. The
 * size is a box of 100 by 27 density-independent pixels, centred at the top. The layout switch
 * works like OppoNotchScreenSupport, flipping fullscreen window flags and decor layout flags
 * together.
 */
package com.lansaza.active.app.utils.notch;

import android.content.Context;
import android.graphics.Rect;
import android.util.DisplayMetrics;
import android.util.TypedValue;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;

import java.lang.reflect.Method;

public final class VivoNotchScreenSupport implements INotchScreenSupport {

    @Override
    public boolean hasNotchInScreen(Window window) {
        try {
            Context context = window.getContext();
            if (null == context) {
                return false;
            }

            ClassLoader cl = context.getClassLoader();
            Class ftFeature = cl.loadClass("android.util.FtFeature");

            // The method is matched by name with case ignored, so the first match is called
            // whatever its parameters. A mismatch throws, is caught, and reports false.
            Method[] methods = ftFeature.getDeclaredMethods();
            if (methods != null) {
                for (int i = 0; i < methods.length; i++) {
                    Method method = methods[i];
                    if (method.getName().equalsIgnoreCase("isFeatureSupport")) {
                        // The Class object is passed as receiver, so this relies on
                        // isFeatureSupport being static. The int argument is boxed for invoke.
                        return (boolean) method.invoke(ftFeature, 0x00000020);
                    }
                }
                return false;
            }
        } catch (final Exception e) {
            e.printStackTrace();
        }
        return false;
    }

    @Override
    public Rect getNotchSize(Window window) {
        Rect rect = new Rect();
        DisplayMetrics dm = window.getContext().getResources().getDisplayMetrics();

        // Casting truncates the scaled sizes. At density 3 with a 1080-pixel width, width = 300
        // and height = 81, so left = (1080 - 300) / 2 = 390 and right = 690.
        int width = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 100, dm);
        int height = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 27, dm);

        rect.left = (dm.widthPixels - width) / 2;
        rect.right = rect.left + width;
        rect.top = 0;
        rect.bottom = height;
        return rect;
    }

    @Override
    public void setWindowLayoutFillNotch(Window window, boolean isFillNotch) {
        // true clears FLAG_FULLSCREEN, FLAG_TRANSLUCENT_STATUS and the two layout bits, while
        // false sets them. Other visibility bits survive because the current mask is read and only
        // these bits change.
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
