/*
 * Cancels pending posts of each given Runnable on the Handler, skipping null entries.
 */
package com.lansaza.active.calc;

import android.os.Handler;

public class TaskUtil {
    public static void removeTask(Handler handler, Runnable... runnable) {
        for (Runnable runnable1 : runnable) {
            if (runnable1 != null) {
                handler.removeCallbacks(runnable1);
            }
        }
    }

}
