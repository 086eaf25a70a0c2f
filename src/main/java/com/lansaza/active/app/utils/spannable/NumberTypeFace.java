/*
 * Loads the font from the app's assets on first request and keeps it in a static field for later
 * reuse.
 */
package com.lansaza.active.app.utils.spannable;

import android.graphics.Typeface;

import com.lansaza.active.app.AppLifecyclesImpl;

/**
 * @description: 加载字体
 */
public class NumberTypeFace {
    /**
     * Stays null until getTypeFace first runs.
     */
    public static Typeface typeface;

    public NumberTypeFace() {
    }

    public static Typeface getTypeFace() {
        if (typeface == null) {
            typeface = Typeface.createFromAsset(AppLifecyclesImpl.getContext().getAssets(), "font/Anderson Supercar.ttf");
        }
        return typeface;
    }
}
