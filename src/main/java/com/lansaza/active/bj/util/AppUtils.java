package com.lansaza.active.bj.util;

import android.content.Context;
import android.content.Intent;

import com.lansaza.active.MainApplication;

public final class AppUtils {

    private AppUtils() {
    }

    /**
     * Closes every activity and starts the launcher activity in a fresh task. The process is kept,
     * so state applied just before (locale, cleared caches) stays in force.
     */
    public static void relaunchApp() {
        Context context = MainApplication.getContext();
        Intent intent = context.getPackageManager().getLaunchIntentForPackage(context.getPackageName());
        // Activities are finished before the null check, so without a launch intent no activity is
        // left open.
        ActivityUtils.finishAllActivities();
        if (intent == null) {
            return;
        }
        // CLEAR_TASK with NEW_TASK empties the existing task before the launcher activity starts.
        // NEW_TASK is needed because the application context is not an activity.
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
        context.startActivity(intent);
    }
}
