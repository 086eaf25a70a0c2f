package com.lansaza.active.util;

import android.view.Gravity;
import android.widget.Toast;

import com.lansaza.active.MainApplication;

/**
 * A utility class that helps with showing Toast messages on the screen.
 */
public class ToastUtils {

    /**
     * Uses the application context, so it needs no Activity; the toast is centered on screen.
     */
    public static void showShort(final CharSequence message) {
        Toast toast = Toast.makeText(MainApplication.getContext(), message, Toast.LENGTH_SHORT);
        toast.setGravity(Gravity.CENTER, 0, 0);
        toast.show();
    }

}
