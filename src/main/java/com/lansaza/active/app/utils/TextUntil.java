/*
 * Hides the soft keyboard when a touch lands outside an EditText, using the view's position in its
 * window and its size as the bounds.
 */
package com.lansaza.active.app.utils;

import android.app.Activity;
import android.content.Context;
import android.os.IBinder;
import android.view.MotionEvent;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;

/**
 * 关于一些文字的相关操作
 */

public class TextUntil {


    /**
     * Acts only when view is an EditText. It compares the event's coordinates with the rectangle
     * from the window location plus width and height. Any exception is printed and swallowed.
     */
    public static void hideKeyboard(MotionEvent ev, View view, Activity activity) {
        try {
            if (view != null && (view instanceof EditText)) {
                int[] l = {0, 0};
                view.getLocationInWindow(l);
                int left = l[0], top = l[1], bottom = top + view.getHeight(),
                        right = left + view.getWidth();
                if (ev.getRawX() < left || ev.getRawX() > right || ev.getY() < top
                        || ev.getRawY() > bottom) {
                    IBinder token = view.getWindowToken();
                    InputMethodManager inputMethodManager = (InputMethodManager) activity
                            .getSystemService(Context.INPUT_METHOD_SERVICE);
                    // HIDE_NOT_ALWAYS leaves a keyboard that was forced open on screen.
                    inputMethodManager.hideSoftInputFromWindow(token, InputMethodManager.HIDE_NOT_ALWAYS);
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }


}
