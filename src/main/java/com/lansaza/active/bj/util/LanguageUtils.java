package com.lansaza.active.bj.util;

import android.content.Context;
import android.content.res.Configuration;
import android.content.res.Resources;

import com.lansaza.active.MainApplication;

import java.util.Locale;

public final class LanguageUtils {

    /**
     * Set only by applyLanguage; while it is null, update leaves resources unchanged.
     */
    private static Locale applied;

    private LanguageUtils() {
    }

    /**
     * Makes the locale the default and applies it to the application resources; ActivityUtils
     * applies it to each activity created afterwards.
     */
    public static void applyLanguage(Locale locale) {
        if (locale == null) {
            return;
        }
        applied = locale;
        // The default is set first so formatters built afterwards with Locale.getDefault(), such
        // as in TimeUtils, use it too.
        Locale.setDefault(locale);
        Context app = MainApplication.getContext();
        update(app.getResources());
        // The application context may hold its own Resources, so both are updated when they
        // differ.
        if (app.getApplicationContext() != null && app.getApplicationContext() != app) {
            update(app.getApplicationContext().getResources());
        }
    }

    /** No-op until applyLanguage has been called in this process. */
    @SuppressWarnings("deprecation")
    static void update(Resources resources) {
        // Skipping an equal locale avoids an updateConfiguration call for every created activity.
        if (applied == null || applied.equals(resources.getConfiguration().locale)) {
            return;
        }
        // The copy keeps every other setting, such as density and orientation; only the locale
        // changes.
        Configuration config = new Configuration(resources.getConfiguration());
        config.setLocale(applied);
        resources.updateConfiguration(config, resources.getDisplayMetrics());
    }
}
