/*
 * Keeps the Application as a static context that getContext returns, and puts a disabled
 * RefWatcher into the app component's extras. The framework calls these callbacks once
 * GlobalConfiguration.injectAppLifecycle has registered an instance.
 */
package com.lansaza.active.app;

import android.app.Application;
import android.content.Context;

import androidx.annotation.NonNull;

import com.jess.arms.base.delegate.AppLifecycles;
import com.jess.arms.utils.ArmsUtils;
import com.squareup.leakcanary.LeakCanary;
import com.squareup.leakcanary.RefWatcher;

public class AppLifecyclesImpl implements AppLifecycles {
    /**
     * Null until onCreate runs; after that it holds the Application, which lives as long as the
     * process.
     */
    private static Context context;
    public static Context getContext(){
        return context;
    }

    @Override
    public void attachBaseContext(@NonNull Context base) {

    }

    @Override
    public void onCreate(@NonNull Application application) {
        // Set before the analyzer-process check, so getContext returns the Application in that
        // process too.
        context = application;
        if (LeakCanary.isInAnalyzerProcess(application)) {
            // This process is dedicated to LeakCanary for heap analysis.
            // You should not init your app in this process.
            return;
        }
        //存入已禁用的 RefWatcher
        ArmsUtils.obtainAppComponentFromContext(application).extras()
                .put(IntelligentCache.getKeyOfKeep(RefWatcher.class.getName()), RefWatcher.DISABLED);
    }

    @Override
    public void onTerminate(@NonNull Application application) {

    }
}
