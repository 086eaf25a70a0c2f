/*
 * Supplies the language choices with their native display names, and maps the saved language
 * setting to an image index.
 */
package com.lansaza.active.calc;

import com.lansaza.active.app.utils.SpHelper;

import java.util.LinkedHashMap;

public class DataUtil {

    /**
     * es 西班牙
     */
    public static LinkedHashMap<String, String> getLangListMap() {
        // LinkedHashMap keeps insertion order, so callers iterating it see the languages in
        // exactly this order.
        LinkedHashMap<String, String> map = new LinkedHashMap<>();
        map.put("en", "English");
        map.put("zh_hans", "简体中文");
        map.put("zh_hant", "繁體中文");
        map.put("ja", "日本語");
        map.put("ko", "한국어");
        map.put("it", "Italiano");
        map.put("uk", "УКРАЇНА");
        map.put("vi", "Tiếng Việt");
        map.put("pl", "Polski");
        map.put("es", "Español");
        map.put("de", "Deutsch");
        map.put("fr", "Francais");
        map.put("th", "ภาษาไทย");
        map.put("pt", "Português");
        map.put("ar", "العربية");
        map.put("ru", "Pусский");
        map.put("mn", "Монгол");
        map.put("nl", "Nederlands");
        map.put("ro", "România");
        return map;
    }

    /**
     * The checks are substring matches tried top to bottom, and the first hit wins. en, it, es and
     * any unlisted code such as pl or ru all give 2. For example, zh_hant misses every earlier
     * test and returns 1.
     */
    public static int getImageRes(){
        String language = SpHelper.getLanguage();
        if (language.contains("en")) return 2;
        if (language.contains("it")) return 2;
        if (language.contains("es")) return 2;//西班牙
        if (language.contains("de")) return 4;//德语
        if (language.contains("fr")) return 5;//法语
        if (language.contains("zh_hans")) return 0;//中文简体
        if (language.contains("zh_hant")) return 1;//中文繁体
        if (language.contains("ko")) return 3;//韩文
        if (language.contains("ja")) return 6;
        if (language.contains("vi")) return 7;
        return 2;
    }


}
