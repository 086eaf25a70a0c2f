package com.lansaza.active.app;

import android.app.Activity;
import android.app.Application;
import android.os.Bundle;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import timber.log.Timber;

/**
 * Logs each activity lifecycle step.
 */
public class ActivityLifecycleCallbacksImpl implements Application.ActivityLifecycleCallbacks {

    @Override
    public void onActivityCreated(@NonNull Activity activity, @Nullable Bundle savedInstanceState) {
        Timber.i("%s - onActivityCreated", activity);
    }

    @Override
    public void onActivityStarted(@NonNull Activity activity) {
        Timber.i("%s - onActivityStarted", activity);
    }

    @Override
    public void onActivityResumed(@NonNull Activity activity) {
        Timber.i("%s - onActivityResumed", activity);
    }

    @Override
    public void onActivityPaused(@NonNull Activity activity) {
        Timber.i("%s - onActivityPaused", activity);
    }

    @Override
    public void onActivityStopped(@NonNull Activity activity) {
        Timber.i("%s - onActivityStopped", activity);
    }

    @Override
    public void onActivitySaveInstanceState(@NonNull Activity activity, @NonNull Bundle outState) {
        Timber.i("%s - onActivitySaveInstanceState", activity);
    }

    @Override
    public void onActivityDestroyed(@NonNull Activity activity) {
        Timber.i("%s - onActivityDestroyed", activity);
    }
}
