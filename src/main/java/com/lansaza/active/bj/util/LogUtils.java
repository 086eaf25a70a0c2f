package com.lansaza.active.bj.util;

import android.util.Log;

public final class LogUtils {

    private static final String TAG = "LogUtils";

    private LogUtils() {
    }

    /**
     * With two or more arguments a leading String is the tag; the rest are joined by spaces. A
     * trailing Throwable is logged with its stack trace.
     */
    public static void e(Object... contents) {
        if (contents == null || contents.length == 0) {
            return;
        }
        int start = 0;
        int end = contents.length;
        String tag = TAG;
        // A single String is the message, not the tag: e("x") logs "x" under LogUtils.
        if (end > 1 && contents[0] instanceof String) {
            tag = (String) contents[0];
            start = 1;
        }
        Throwable tr = null;
        // The Throwable is split off only when something else remains: e(tag, ex) logs
        // ex.toString() as text without a stack trace.
        if (end - start > 1 && contents[end - 1] instanceof Throwable) {
            tr = (Throwable) contents[--end];
        }
        StringBuilder sb = new StringBuilder();
        for (int i = start; i < end; i++) {
            if (i > start) {
                sb.append(' ');
            }
            // append writes a null element as "null".
            sb.append(contents[i]);
        }
        if (tr == null) {
            Log.e(tag, sb.toString());
        } else {
            Log.e(tag, sb.toString(), tr);
        }
    }
}
