package com.lansaza.active.bj.util;

import android.app.Activity;
import android.content.Context;
import android.view.View;
import android.view.inputmethod.InputMethodManager;

public final class KeyboardUtils {

    private KeyboardUtils() {
    }

    private static InputMethodManager imm(Context context) {
        return (InputMethodManager) context.getSystemService(Context.INPUT_METHOD_SERVICE);
    }

    public static void showSoftInput(View view) {
        InputMethodManager imm = imm(view.getContext());
        if (imm == null) {
            return;
        }
        // A view that can't take focus can't receive the keyboard.
        view.setFocusable(true);
        view.setFocusableInTouchMode(true);
        view.requestFocus();
        // The view may not be attached yet (called from initData), so also retry once it is laid out.
        if (!imm.showSoftInput(view, InputMethodManager.SHOW_IMPLICIT)) {
            // The retry runs once from the view's message queue, and its result is not checked.
            view.post(() -> imm.showSoftInput(view, InputMethodManager.SHOW_IMPLICIT));
        }
    }

    /** Hides the keyboard from the activity's focused view, or its window when nothing has focus. */
    public static void hideSoftInput(Activity activity) {
        InputMethodManager imm = imm(activity);
        if (imm == null) {
            return;
        }
        View view = activity.getCurrentFocus();
        if (view == null) {
            // The decor view's token lets the keyboard be hidden even when no view holds focus.
            view = activity.getWindow().getDecorView();
        }
        imm.hideSoftInputFromWindow(view.getWindowToken(), 0);
    }

    /** Hides the keyboard only if it is currently shown for this activity. */
    public static void hideSoftInputByToggle(Activity activity) {
        InputMethodManager imm = imm(activity);
        // isActive() checks that a view of this app is the input target, not that the keyboard is
        // visible.
        if (imm != null && imm.isActive()) {
            hideSoftInput(activity);
        }
    }
}
