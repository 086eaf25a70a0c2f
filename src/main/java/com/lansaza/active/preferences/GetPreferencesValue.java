/*
 * Reads each stored user and app setting from the shared preferences and supplies a fixed default
 * when a key is absent. It also derives a few values, such as the birthday string, the target
 * weight and the sex-dependent height, from the raw entries.
 */
package com.lansaza.active.preferences;

import java.util.Locale;

public class GetPreferencesValue {
    /**
     * Uses the literal key, which matches PreferencesKey.privacySign.
     */
    public static boolean getPrivacySign() {
        return GetPreferences.getPreferences().getBoolean("privacySign", false);
    }

    /**
     * Reports true until putFirst stores another value.
     */
    public static boolean isFirst() {
        return GetPreferences.getPreferences().getBoolean(PreferencesKey.FIRST, true);
    }

    public static String getToken() {
        return GetPreferences.getPreferences().getString(PreferencesKey.TOKEN, "");
    }

    /**
     * With no sex stored, the user counts as a woman.
     */
    public static int getSex() {
        return GetPreferences.getPreferences().getInt(PreferencesKey.SEX, DefParamValue.WOMAN);
    }

    public static int getHeight() {
        //下面两个值为默认值：
        //女士用女士身高，其余用男士身高
        int value = DefParamValue.MAN_HEIGHT;
        // Since sex itself defaults to WOMAN, a fresh install yields 165. A stored height always
        // wins over either default.
        if (getSex() == DefParamValue.WOMAN) {
            value = DefParamValue.WOMAN_HEIGHT;
        }
        return GetPreferences.getPreferences().getInt(PreferencesKey.HEIGHT, value);
    }

    public static int getBirthdayYear() {
        return GetPreferences.getPreferences().getInt(PreferencesKey.YEAR, DefParamValue.YEAR);
    }

    public static int getBirthdayMonth() {
        return GetPreferences.getPreferences().getInt(PreferencesKey.MONTH, DefParamValue.MONTH);
    }

    public static int getBirthdayDay() {
        return GetPreferences.getPreferences().getInt(PreferencesKey.DAY, DefParamValue.DAY);
    }

    public static String getBirthday() {
        StringBuilder sb = new StringBuilder();
        // Month and day are zero-padded, so the defaults give "1990-01-01". Locale.CHINA formats
        // them with ASCII digits.
        sb.append(getBirthdayYear()).append("-")
                .append(String.format(Locale.CHINA, "%02d", getBirthdayMonth())).append("-")
                .append(String.format(Locale.CHINA, "%02d", getBirthdayDay()));
        return sb.toString();
    }

    public static int getTargetInteger() {
        return GetPreferences.getPreferences().getInt(PreferencesKey.TARGET_INTEGER, 0);
    }

    public static int getTargetDecimal() {
        return GetPreferences.getPreferences().getInt(PreferencesKey.TARGET_DECIMAL, 0);
    }

    public static float getTargetWeight() {
        // The two ints are joined as text, so integer 60 with decimal 5 gives 60.5, and decimal 50
        // also gives 60.5. With nothing stored, the result is 0.0.
        return Float.valueOf(getTargetInteger() + "." + getTargetDecimal());
    }

    public static String getPhone() {
        return GetPreferences.getPreferences().getString(PreferencesKey.PHONE, "");
    }

    public static int getWeightUnit() {
        return GetPreferences.getPreferences().getInt(PreferencesKey.W_UNIT, 0);
    }

    public static int getGirthUnit() {
        return GetPreferences.getPreferences().getInt(PreferencesKey.G_UNIT, 0);
    }

    /**
     * -1 marks that no id has been stored; getCurrentId and getPage use the same sentinel.
     */
    public static int getMainUserId() {
        return GetPreferences.getPreferences().getInt(PreferencesKey.MAIN_ID, -1);
    }

    public static int getCurrentId() {
        return GetPreferences.getPreferences().getInt(PreferencesKey.CURRENT_ID, -1);
    }

    public static int getPage() {
        return GetPreferences.getPreferences().getInt(PreferencesKey.PAGE, -1);
    }

    /**
     * These refresh flags default to false and are set through the matching PutPreferencesValue
     * setters.
     */
    public static boolean mainReportIsNeedRefresh() {
        return GetPreferences.getPreferences().getBoolean(PreferencesKey.MAIN_REPORT, false);
    }

    public static boolean friendListIsNeedRefresh() {
        return GetPreferences.getPreferences().getBoolean(PreferencesKey.FRIEND_LIST, false);
    }

    public static boolean myDeviceIsNeedRefresh() {
        return GetPreferences.getPreferences().getBoolean(PreferencesKey.MY_DEVICE, false);
    }

    public static int getThirdPlatform() {
        return GetPreferences.getPreferences().getInt(PreferencesKey.THIRD_PLATFORM, -1);
    }

    public static String getThirdUserId() {
        // Unlike the other string getters, this defaults to null, so callers must check for null
        // rather than "".
        return GetPreferences.getPreferences().getString(PreferencesKey.THIRD_USER_ID, null);
    }

    public static String getPhotoTime() {
        return GetPreferences.getPreferences().getString(PreferencesKey.PHOTO_TIME, "");
    }


}
