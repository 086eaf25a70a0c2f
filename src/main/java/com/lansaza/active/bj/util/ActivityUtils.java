/*
 * Tracks live activities in a shared list ordered by most recent creation or resume, and starts or
 * finishes activities through that list. The lifecycle callbacks registered once by init keep the
 * list current and apply the chosen language to each new activity. activities() registers them
 * lazily through the application context if init was never called. Launches use the topmost live
 * activity as context, falling back to the application context with NEW_TASK.
 */
package com.lansaza.active.bj.util;

import android.app.Activity;
import android.app.Application;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import com.lansaza.active.MainApplication;

import java.util.ArrayList;
import java.util.LinkedList;
import java.util.List;

/**
 * Keeps the stack of live activities (last = top) through activity lifecycle callbacks.
 * MainApplication.onCreate should call init(this) so activities created before the first use are
 * tracked too; otherwise the callbacks are registered on first use.
 */
public final class ActivityUtils {

    /**
     * Every read and write happens inside a block synchronized on this list, and outside code only
     * receives copies.
     */
    private static final LinkedList<Activity> STACK = new LinkedList<>();
    /**
     * Set before registering, so the lazy call in activities() and repeated init calls add the
     * callbacks only once. activities() reads it without the lock, and init checks it again under
     * the class lock.
     */
    private static boolean registered;

    private ActivityUtils() {
    }

    public static synchronized void init(Application app) {
        if (registered || app == null) {
            return;
        }
        registered = true;
        app.registerActivityLifecycleCallbacks(new Application.ActivityLifecycleCallbacks() {
            @Override
            public void onActivityCreated(Activity activity, Bundle savedInstanceState) {
                // Brings the new activity's resources in line with the language applied through
                // LanguageUtils. This does nothing until a language has been applied.
                LanguageUtils.update(activity.getResources());
                moveToTop(activity);
            }

            @Override
            public void onActivityStarted(Activity activity) {
            }

            @Override
            public void onActivityResumed(Activity activity) {
                // Resuming moves an existing activity to the end, so the last entry is the one
                // most recently in front, not simply the newest.
                moveToTop(activity);
            }

            @Override
            public void onActivityPaused(Activity activity) {
            }

            @Override
            public void onActivityStopped(Activity activity) {
            }

            @Override
            public void onActivitySaveInstanceState(Activity activity, Bundle outState) {
            }

            @Override
            public void onActivityDestroyed(Activity activity) {
                synchronized (STACK) {
                    STACK.remove(activity);
                }
            }
        });
    }

    private static void moveToTop(Activity activity) {
        synchronized (STACK) {
            // Removing before adding keeps each activity in the list at most once.
            STACK.remove(activity);
            STACK.addLast(activity);
        }
    }

    /** Snapshot of the tracked activities, bottom first. */
    private static List<Activity> activities() {
        if (!registered) {
            Context context = MainApplication.getContext();
            if (context != null && context.getApplicationContext() instanceof Application) {
                init((Application) context.getApplicationContext());
            }
        }
        synchronized (STACK) {
            return new ArrayList<>(STACK);
        }
    }

    private static Activity getTopActivity() {
        List<Activity> list = activities();
        for (int i = list.size() - 1; i >= 0; i--) {
            Activity activity = list.get(i);
            // Activities that are finishing, or destroyed but not yet removed, are skipped. null
            // is returned when none is live.
            if (!activity.isFinishing() && !activity.isDestroyed()) {
                return activity;
            }
        }
        return null;
    }

    public static void startActivity(Class<? extends Activity> clz) {
        Context context = getTopActivity();
        if (context == null) {
            context = MainApplication.getContext();
        }
        startActivity(new Intent(context, clz));
    }

    public static void startActivity(Context context, Class<? extends Activity> clz) {
        startActivity(new Intent(context, clz), context);
    }

    public static void startActivity(Intent intent) {
        startActivity(intent, getTopActivity());
    }

    private static void startActivity(Intent intent, Context context) {
        // Outside an activity, Android requires FLAG_ACTIVITY_NEW_TASK, so the intent starts from
        // the application context in a new task.
        if (!(context instanceof Activity)) {
            context = MainApplication.getContext();
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        }
        context.startActivity(intent);
    }

    /** Finishes every tracked activity of exactly this class. */
    public static void finishActivity(Class<? extends Activity> clz) {
        for (Activity activity : activities()) {
            if (activity.getClass().equals(clz)) {
                activity.finish();
            }
        }
    }

    public static void finishAllActivities() {
        List<Activity> list = activities();
        // Finishes top-down over a snapshot, so destroy callbacks that later remove entries from
        // STACK do not disturb this loop.
        for (int i = list.size() - 1; i >= 0; i--) {
            list.get(i).finish();
        }
    }
}
