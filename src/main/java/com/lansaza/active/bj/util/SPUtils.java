/*
 * Wraps one private preferences file in a lazily created, process-wide singleton with typed put,
 * get and remove methods. Each write is committed with apply, so a read right after a put already
 * sees the new value while the disk write happens later.
 */
package com.lansaza.active.bj.util;

import android.content.Context;
import android.content.SharedPreferences;

import com.lansaza.active.MainApplication;

/**
 * All values live in the private preferences file "spUtils". Missing keys give "" for strings,
 * -1 for numbers and false for booleans unless a default is passed.
 */
public final class SPUtils {

    /**
     * volatile lets the double-checked locking in getInstance hand other threads a fully
     * constructed object.
     */
    private static volatile SPUtils instance;
    private final SharedPreferences sp;

    private SPUtils(SharedPreferences sp) {
        this.sp = sp;
    }

    public static SPUtils getInstance() {
        if (instance == null) {
            synchronized (SPUtils.class) {
                if (instance == null) {
                    // MainApplication.getContext must already return a context on the first call,
                    // because that call fixes the preferences for the whole process.
                    instance = new SPUtils(MainApplication.getContext()
                            .getSharedPreferences("spUtils", Context.MODE_PRIVATE));
                }
            }
        }
        return instance;
    }

    public void put(String key, String value) {
        sp.edit().putString(key, value).apply();
    }

    public void put(String key, int value) {
        sp.edit().putInt(key, value).apply();
    }

    public void put(String key, long value) {
        sp.edit().putLong(key, value).apply();
    }

    public void put(String key, boolean value) {
        sp.edit().putBoolean(key, value).apply();
    }

    public void remove(String key) {
        sp.edit().remove(key).apply();
    }

    public String getString(String key) {
        return getString(key, "");
    }

    public String getString(String key, String defValue) {
        return sp.getString(key, defValue);
    }

    public int getInt(String key) {
        // A missing key and a stored -1 look the same here, so pass a default when the two must be
        // told apart.
        return getInt(key, -1);
    }

    public int getInt(String key, int defValue) {
        return sp.getInt(key, defValue);
    }

    public long getLong(String key) {
        return getLong(key, -1L);
    }

    public long getLong(String key, long defValue) {
        return sp.getLong(key, defValue);
    }

    public boolean getBoolean(String key) {
        return getBoolean(key, false);
    }

    public boolean getBoolean(String key, boolean defValue) {
        return sp.getBoolean(key, defValue);
    }
}
