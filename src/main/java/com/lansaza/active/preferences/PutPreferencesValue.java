/*
 * Writes each setting to the shared preferences under the keys in PreferencesKey, one key per
 * method, as the counterpart of GetPreferencesValue. Each method opens an editor, puts a single
 * value and calls apply(). apply() updates the in-memory copy at once and writes to disk in the
 * background, so a following getter sees the new value, but a write still pending when the process
 * dies may be lost.
 */
package com.lansaza.active.preferences;

import android.content.SharedPreferences;

public class PutPreferencesValue {
    public static void putFirst(boolean value) {
        SharedPreferences.Editor editor = GetPreferences.getPreferences().edit();
        editor.putBoolean(PreferencesKey.FIRST, value);
        editor.apply();
    }

    public static void putToken(String value) {
        SharedPreferences.Editor editor = GetPreferences.getPreferences().edit();
        // A null token removes the key, because SharedPreferences treats putString with null as
        // remove, so getToken then returns "".
        editor.putString(PreferencesKey.TOKEN, value);
        editor.apply();
    }

    /**
     * Changing sex moves the default returned by getHeight only while no height has been stored.
     */
    public static void putSex(int value) {
        SharedPreferences.Editor editor = GetPreferences.getPreferences().edit();
        editor.putInt(PreferencesKey.SEX, value);
        editor.apply();
    }

    /**
     * Once stored, this height replaces the sex-based default in getHeight.
     */
    public static void putHeight(int value) {
        SharedPreferences.Editor editor = GetPreferences.getPreferences().edit();
        editor.putInt(PreferencesKey.HEIGHT, value);
        editor.apply();
    }

    public static void putBirthdayYear(int value) {
        SharedPreferences.Editor editor = GetPreferences.getPreferences().edit();
        editor.putInt(PreferencesKey.YEAR, value);
        editor.apply();
    }

    public static void putBirthdayMonth(int value) {
        SharedPreferences.Editor editor = GetPreferences.getPreferences().edit();
        editor.putInt(PreferencesKey.MONTH, value);
        editor.apply();
    }

    public static void putBirthdayDay(int value) {
        SharedPreferences.Editor editor = GetPreferences.getPreferences().edit();
        editor.putInt(PreferencesKey.DAY, value);
        editor.apply();
    }

    public static void putTargetInteger(int value) {
        SharedPreferences.Editor editor = GetPreferences.getPreferences().edit();
        editor.putInt(PreferencesKey.TARGET_INTEGER, value);
        editor.apply();
    }

    /**
     * Stored as a plain int that getTargetWeight places after the decimal point, so 5 and 50 read
     * back the same.
     */
    public static void putTargetDecimal(int value) {
        SharedPreferences.Editor editor = GetPreferences.getPreferences().edit();
        editor.putInt(PreferencesKey.TARGET_DECIMAL, value);
        editor.apply();
    }


    /**
     * The phone also becomes part of every upload file name built by
     * DefParamValue.getOssUploadPath.
     */
    public static void putPhone(String value) {
        SharedPreferences.Editor editor = GetPreferences.getPreferences().edit();
        editor.putString(PreferencesKey.PHONE, value);
        editor.apply();
    }

    public static void putGirthUnit(int value) {
        SharedPreferences.Editor editor = GetPreferences.getPreferences().edit();
        editor.putInt(PreferencesKey.G_UNIT, value);
        editor.apply();
    }

    public static void putMainUserId(int value) {
        SharedPreferences.Editor editor = GetPreferences.getPreferences().edit();
        editor.putInt(PreferencesKey.MAIN_ID, value);
        editor.apply();
    }

    /**
     * Writes the key that getCurrentId reads.
     */
    public static void putCurrentUserId(int value) {
        SharedPreferences.Editor editor = GetPreferences.getPreferences().edit();
        editor.putInt(PreferencesKey.CURRENT_ID, value);
        editor.apply();
    }

    public static void putPage(int value) {
        SharedPreferences.Editor editor = GetPreferences.getPreferences().edit();
        editor.putInt(PreferencesKey.PAGE, value);
        editor.apply();
    }

    /**
     * Stores the flag that mainReportIsNeedRefresh reads; the two setters below follow the same
     * pattern for the friend list and device flags.
     */
    public static void setMainReportIsNeedRefresh(boolean value) {
        SharedPreferences.Editor editor = GetPreferences.getPreferences().edit();
        editor.putBoolean(PreferencesKey.MAIN_REPORT, value);
        editor.apply();
    }

    public static void setFriendListIsNeedRefresh(boolean value) {
        SharedPreferences.Editor editor = GetPreferences.getPreferences().edit();
        editor.putBoolean(PreferencesKey.FRIEND_LIST, value);
        editor.apply();
    }

    public static void setMyDeviceIsNeedRefresh(boolean value) {
        SharedPreferences.Editor editor = GetPreferences.getPreferences().edit();
        editor.putBoolean(PreferencesKey.MY_DEVICE, value);
        editor.apply();
    }

    /**
     * Passing null removes the key, so getThirdUserId returns its null default again.
     */
    public static void putThirdUseId(String value) {
        SharedPreferences.Editor editor = GetPreferences.getPreferences().edit();
        editor.putString(PreferencesKey.THIRD_USER_ID, value);
        editor.apply();
    }

    public static void putThirdPlatform(int value) {
        SharedPreferences.Editor editor = GetPreferences.getPreferences().edit();
        editor.putInt(PreferencesKey.THIRD_PLATFORM, value);
        editor.apply();
    }

    public static void putPhotoTime(String value) {
        SharedPreferences.Editor editor = GetPreferences.getPreferences().edit();
        editor.putString(PreferencesKey.PHOTO_TIME, value);
        editor.apply();
    }

    /**
     * The caller supplies the key, so it must not reuse a name from PreferencesKey. Reading a
     * string back through a typed getter such as getInt throws ClassCastException.
     */
    public static void putBalanceJson(String key, String value) {
        SharedPreferences.Editor editor = GetPreferences.getPreferences().edit();
        editor.putString(key, value);
        editor.apply();
    }

    /**
     * Same rule as putBalanceJson: the key belongs to the caller, and a boolean stored under a key
     * that is read elsewhere as another type breaks that reader.
     */
    public static void putSysSign(String key, boolean value){
        SharedPreferences.Editor editor = GetPreferences.getPreferences().edit();
        editor.putBoolean(key, value);
        editor.apply();
    }
    /**
     * 隐私协议
     * @param value
     */
    public static void putPrivacySign(boolean value) {
        // Written under the key that getPrivacySign reads, so the agreement state survives
        // restarts.
        SharedPreferences.Editor editor = GetPreferences.getPreferences().edit();
        editor.putBoolean(PreferencesKey.privacySign, value);
        editor.apply();
    }
}
