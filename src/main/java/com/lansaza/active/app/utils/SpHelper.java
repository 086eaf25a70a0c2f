/*
 * Wraps the app's SPUtils key-value store in static getters and putters for session, Wi-Fi, theme,
 * language, Fitbit and per-device customer data, so callers never handle raw key strings. The four
 * customer maps are stored as JSON strings. Each put method serializes its map and sets the
 * matching static field to null, so the next get parses the JSON just written. A static
 * initializer fills hashMapCustomerType by reflection over AicareBleConfig when the class loads.
 * Theme colours arrive as hex strings and getThemeColorResID turns them into colour resource ids.
 */
package com.lansaza.active.app.utils;

import android.text.TextUtils;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.lansaza.active.R;
import com.lansaza.active.app.constant.AicareBleConfig;
import com.lansaza.active.bj.util.SPUtils;
import com.lansaza.active.bj.util.StringUtils;
import com.lansaza.active.calc.DataUtil;
import com.lansaza.active.mvp.model.entity.CustomerPics;
import com.tencent.mars.xlog.Log;

import java.lang.reflect.Field;
import java.lang.reflect.Type;
import java.util.HashMap;
import java.util.LinkedHashMap;

/**
 * 封装一些与sp相关的
 */
public class SpHelper {
    /**
     * Filled once, in the static block, with each constant value of AicareBleConfig mapped to its
     * field name.
     */
    private static HashMap<Integer, String> hashMapCustomerType;
    /**
     * Checked by getCustomerIconMap before it parses anything; putCustomerIcon resets it to null.
     */
    private static HashMap<String, String> hashMapCustomerIcon;
    private static HashMap<String, String> hashMapCustomerColor;
    /**
     * Set by getCustomerImageMap after parsing and cleared by putCustomerImage, so a read after a
     * put parses the new JSON.
     */
    private static HashMap<String, CustomerPics> hashMapCustomerImage;
    private static HashMap<String, String> hashMapCustomerCode;

    /**
     * Matches the hex string exactly and case-sensitively: "#66cccc" gives theme_color1, but
     * "#66CCCC", any unlisted value, null or "" give colorPrimary.
     */
    public static int getThemeColorResID(String themeColor) {
        if (TextUtils.isEmpty(themeColor)) {
            return R.color.colorPrimary;
        }
        int resID;
        switch (themeColor) {
            case "#66cccc":
                resID = R.color.theme_color1;
                break;
            case "#89ce5c":
                resID = R.color.theme_color2;
                break;
            case "#0fbfef":
                resID = R.color.theme_color3;
                break;
            case "#006baf":
                resID = R.color.theme_color4;
                break;
            case "#d14683":
                resID = R.color.theme_color5;
                break;
            case "#ee5b45":
                resID = R.color.theme_color6;
                break;
            case "#9b539c":
                resID = R.color.theme_color7;
                break;
            case "#00c99d":
                resID = R.color.theme_color8;
                break;
            case "#ffa827":
                resID = R.color.theme_color9;
                break;
            case "#8582a4":
                resID = R.color.theme_color10;
                break;
            case "#f64b73":
                resID = R.color.theme_color11;
                break;
            case "#f093bc":
                resID = R.color.theme_color12;
                break;
            case "#2f2f89":
                resID = R.color.theme_color13;
                break;
            case "#584f60":
                resID = R.color.theme_color14;
                break;
            case "#5d7dac":
                resID = R.color.theme_color15;
                break;
            default:
                resID = R.color.colorPrimary;
        }
        return resID;

    }

    // 将 AicareBleConfig 中的常量值映射到其字段名
    static {
        try {
            hashMapCustomerType = new HashMap<>();
            // Every declared field is read with getInt(null), so each must be static and
            // convertible to int. If two fields share a value, the one visited later wins, and
            // getDeclaredFields promises no order.
            for (Field f : AicareBleConfig.class.getDeclaredFields()) {
                int code = f.getInt(null);
                String type = f.getName();
                hashMapCustomerType.put(code, type);
            }
        } catch (IllegalAccessException e) {
            // An IllegalAccessException stops the loop, so the map keeps only the entries put
            // before it.
            e.printStackTrace();
        }
    }


    /**
     * True only for the simplified tag "zh_hans" under "language"; isChineseAll also accepts
     * "zh_hant".
     */
    public static boolean isChinese() {
        return getLanguage().contains("zh_hans");
    }

    public static String getUid() {
        // Returns "0" when no uid has been stored.
        return SPUtils.getInstance().getString("uid", "0");
    }

    public static int getThemeRezColor() {
        // Holds a colour resource id, not a hex string, and falls back to colorPrimary when unset.
        return SPUtils.getInstance().getInt("Theme", R.color.colorPrimary);
    }

    public static boolean isChineseAll() {
        return getLanguage().contains("zh_hans") || getLanguage().contains("zh_hant");
    }

    public static Long getMainId() {
        return SPUtils.getInstance().getLong("main_id");
    }

    public static void putThemeColor(int themColor) {
        // Writes the same "Theme" key that getThemeRezColor reads.
        SPUtils.getInstance().put("Theme", themColor);
    }

    public static void putWifiPsw(String psw) {
        SPUtils.getInstance().put("wifi_psw", psw);
    }

    public static void putWifiSSid(String ssid) {
        SPUtils.getInstance().put("wifi_ssid", ssid);
    }

    public static String getWifiPsw() {
        return SPUtils.getInstance().getString("wifi_psw");
    }

    public static String getWifiSSid() {
        return SPUtils.getInstance().getString("wifi_ssid");
    }


    public static String getMd5Psw() {
        return SPUtils.getInstance().getString("pwd");
    }

    public static void putMd5Psw(String md5Psw) {
        SPUtils.getInstance().put("pwd", md5Psw);
    }


    public static void putCustomerIcon(HashMap<String, String> hashMap) {
        // A null map is ignored, so the stored JSON and the field stay as they were. Otherwise the
        // map replaces the whole stored JSON.
        if (hashMap == null) return;
        String json = GsonUtil.strMapToJson(hashMap);
        SPUtils.getInstance().put("customer_icon_maps", json);
        // Cleared so the next getCustomerIconMap parses the JSON just written and not an older
        // map.
        hashMapCustomerIcon = null;
    }

    public static void putCustomerCode(HashMap<String, String> hashMap) {
        if (hashMap == null) return;
        String json = GsonUtil.strMapToJson(hashMap);
        SPUtils.getInstance().put("customer_code_maps", json);
        hashMapCustomerCode = null;
    }


    public static void putCustomerColor(HashMap<String, String> hashMap) {
        if (hashMap == null) return;
        String json = GsonUtil.strMapToJson(hashMap);
        SPUtils.getInstance().put("customer_color_maps", json);
        hashMapCustomerColor = null;
    }


    /**
     * Serialized with a plain Gson so the CustomerPics values are written as JSON objects.
     */
    public static void putCustomerImage(HashMap<String, CustomerPics> hashMap) {
        if (hashMap == null) return;
        Gson gson = new Gson();
        String json = gson.toJson(hashMap);
        SPUtils.getInstance().put("customer_image_maps", json);
        hashMapCustomerImage = null;
    }

    /**
     * Returns an empty map when nothing is stored, so callers can call containsKey without a null
     * check.
     */
    public static HashMap<String, String> getCustomerIconMap() {
        return getCommonHasMap(hashMapCustomerIcon, "customer_icon_maps");

    }


    public static HashMap<String, String> getCustomerCodeMap() {
        return getCommonHasMap(hashMapCustomerCode, "customer_code_maps");

    }

    public static HashMap<String, String> getCustomerColorMap() {
        return getCommonHasMap(hashMapCustomerColor, "customer_color_maps");

    }

    public static String getLastCustomerBindDevice() {
        return SPUtils.getInstance().getString("last_bind_customer_device", "");
    }

    public static void putLastCustomerBindDevice(String device) {
        SPUtils.getInstance().put("last_bind_customer_device", device);
    }

    /**
     * Returns the passed map when it is non-null; otherwise it parses the JSON stored under the
     * given key. Missing or empty JSON, or JSON that parses to null such as "null", gives a new
     * empty map. The parsed map is stored in no field.
     */
    private static HashMap<String, String> getCommonHasMap(HashMap<String, String> hashMapCustomerIcon2, String customerIconMaps) {
        if (hashMapCustomerIcon2 != null) {
            return hashMapCustomerIcon2;
        }
        Gson gson = new Gson();
        String mapStr = SPUtils.getInstance().getString(customerIconMaps);
        if (TextUtils.isEmpty(mapStr)) return new HashMap<>();
        // The anonymous TypeToken subclass keeps the generic HashMap<String, String> type, so Gson
        // builds string values.
        Type type = new TypeToken<HashMap<String, String>>() {
        }.getType();
        HashMap<String, String> fromJson = gson.fromJson(mapStr, type);
        if (fromJson == null) fromJson = new HashMap<>();
        return fromJson;
    }

    public static HashMap<String, CustomerPics> getCustomerImageMap() {
        if (hashMapCustomerImage != null) {
            return hashMapCustomerImage;
        }
        Gson gson = new Gson();
        String mapStr = SPUtils.getInstance().getString("customer_image_maps");
        if (TextUtils.isEmpty(mapStr)) return new HashMap<>();
        Type type = new TypeToken<HashMap<String, CustomerPics>>() {
        }.getType();
        HashMap<String, CustomerPics> fromJson = gson.fromJson(mapStr, type);
        // Assigned before the null check, so a null parse leaves the field null and the next call
        // parses again.
        hashMapCustomerImage = fromJson;
        if (fromJson == null) fromJson = new HashMap<>();

        return fromJson;
    }

    /**
     * True when the device key is in any of the four customer maps. Each getter reads storage
     * again when its field is null, so the logging and the checks can parse the same JSON more
     * than once.
     */
    public static boolean isContainCustomerBindDevice(String device) {
        Log.i("getCustomerIconMap", getCustomerIconMap().toString());
        Log.i("getCustomerColorMap", getCustomerColorMap().toString());
        // Short-circuits: the code and image maps are read only if the icon and colour maps lack
        // the key.
        return getCustomerIconMap().containsKey(device) || getCustomerColorMap().containsKey(device) ||
                getCustomerCodeMap().containsKey(device) ||
                getCustomerImageMap().containsKey(device);
    }

    public static String getLanguage() {
        return SPUtils.getInstance().getString("language");
    }

    /**
     * An empty or missing "LangMap" falls back to DataUtil.getLangListMap(); otherwise GsonUtil
     * parses the stored JSON.
     */
    public static LinkedHashMap<String, String> getLangMap() {
        String json = SPUtils.getInstance().getString("LangMap", "");
        LinkedHashMap<String, String> result = StringUtils.isEmpty(json) ? DataUtil.getLangListMap() : GsonUtil.jsonToStrHp(json);
        return result;
    }

    public static void putLangMap(String map) {
        // Stores the JSON string as given; getLangMap parses it on read.
        SPUtils.getInstance().put("LangMap", map);
    }


    public static int getTranslationVer() {
        return SPUtils.getInstance().getInt("Translation");
    }

    public static void putTranslationVer(int ver) {
        SPUtils.getInstance().put("Translation", ver);
    }

    public static void putCsvPath(String path) {
        SPUtils.getInstance().put("CsvPath", path);
    }

    public static String getCsvPath() {
        return SPUtils.getInstance().getString("CsvPath", "");
    }

    public static boolean getSslSign() {
        // False when the flag was never written.
        return SPUtils.getInstance().getBoolean("SSLError", false);
    }

    public static void setSslSign(boolean isError) {
        SPUtils.getInstance().put("SSLError", isError);
    }

    public static String getEmail() {
        return SPUtils.getInstance().getString("email", "");
    }

    public static String getFitbitToken() {
        return SPUtils.getInstance().getString("FitBitToken", "");
    }

    public static void putFitbitToken(String token) {
        SPUtils.getInstance().put("FitBitToken", token);
    }

    public static void putFitbitReFreshToken(String token) {
        SPUtils.getInstance().put("FitBitRefreshToken", token);
    }

    public static void putFitbitUid(String uid) {
        SPUtils.getInstance().put("fitbitUid", uid);
    }

    public static void putFitbitExpTime(long expTime) {
        // Stored as a long; getFitbitExpTime returns 0 when it is unset.
        SPUtils.getInstance().put("FitbitExpTime", expTime);
    }

    public static long getFitbitExpTime() {
        long fitbitExpTime = SPUtils.getInstance().getLong("FitbitExpTime", 0L);
        return fitbitExpTime;
    }

    public static String getFitbitReFreshToken() {
        return SPUtils.getInstance().getString("FitBitRefreshToken");
    }


    public static String getFitbitUid() {
        return SPUtils.getInstance().getString("fitbitUid");
    }


    public static void putFitInfo(String token) {
        SPUtils.getInstance().put("FitBitInfo", token);
    }

    public static String getFitInfo() {
        return SPUtils.getInstance().getString("FitBitInfo");
    }

    /** Fitbit's web API host; SP "FitbitUrl" replaces it (a local stand-in server for runs and tests). */
    public static String getFitbitHost() {
        return SPUtils.getInstance().getString("FitbitUrl", "https://api.fitbit.com");
    }

    /**
     * Generic key accessors: for absent keys getString gives "", getBoolean gives false and getInt
     * gives 0.
     */
    public static void putString(String key, String value) {
        SPUtils.getInstance().put(key, value);
    }

    public static String getString(String key) {
        return SPUtils.getInstance().getString(key, "");
    }

    public static void putBoolean(String key, boolean value) {
        SPUtils.getInstance().put(key, value);

    }

    public static boolean getBoolean(String key) {
        return SPUtils.getInstance().getBoolean(key, false);

    }

    public static boolean getIsConfirmHeightOrWeight() {
        // False until setIsConfirmHeightOrWeight(true) has been called.
        return SPUtils.getInstance().getBoolean("IsConfirmHeightOrWeight", false);
    }

    public static void setIsConfirmHeightOrWeight(boolean isConfirmHeightOrWeight) {
        SPUtils.getInstance().put("IsConfirmHeightOrWeight", isConfirmHeightOrWeight);
    }

    public static void putInt(String key, int value) {
        SPUtils.getInstance().put(key, value);

    }
    public static int getInt(String key) {
        return SPUtils.getInstance().getInt(key,0);

    }



}
