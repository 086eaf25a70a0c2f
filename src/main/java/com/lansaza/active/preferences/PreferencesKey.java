/*
 * Names the keys under which GetPreferencesValue and PutPreferencesValue read and write each
 * setting. Changing a key here orphans values already stored under the old name.
 */
package com.lansaza.active.preferences;

public class PreferencesKey {
    public static final String TOKEN = "token";
    public static final String FIRST = "first";
    public static final String MAIN_ID = "main";
    public static final String CURRENT_ID = "current";
    public static final String PAGE = "page";
    public static final String SEX = "sex";
    public static final String HEIGHT = "height";
    public static final String YEAR = "year";
    public static final String MONTH = "month";
    public static final String DAY = "day";
    /**
     * Target weight is split across these two int keys; see GetPreferencesValue.getTargetWeight.
     */
    public static final String TARGET_INTEGER = "integer";
    public static final String TARGET_DECIMAL = "decimal";
    /**
     * Its value equals the literal key that GetPreferencesValue.getPrivacySign reads, so the two
     * must change together.
     */
    public static final String privacySign = "privacySign";//隐私协议
    public static final String PHONE = "phone";
    public static final String W_UNIT = "wUnit";
    public static final String G_UNIT = "gUnit";
    public static final String MAIN_REPORT = "mainReport";
    public static final String FRIEND_LIST = "friendList";
    public static final String MY_DEVICE = "myDevice";
    public static final String THIRD_PLATFORM = "platform";
    public static final String THIRD_USER_ID = "third_id";
    public static final String PHOTO_TIME = "photo_time";

}
