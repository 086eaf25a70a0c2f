/*
 * Lazily opens the app's default SharedPreferences on the first getPreferences call through a
 * holder class, so AppLifecyclesImpl.getContext() must return a context by then.
 */
package com.lansaza.active.preferences;

import android.content.SharedPreferences;
import android.preference.PreferenceManager;

import com.lansaza.active.app.AppLifecyclesImpl;

public class GetPreferences {
    public static SharedPreferences getPreferences() {
        return PreferencesHolder.PREFERENCES;
    }

    private static final class PreferencesHolder {
        private static final SharedPreferences PREFERENCES = PreferenceManager.getDefaultSharedPreferences(AppLifecyclesImpl.getContext());
    }
}
