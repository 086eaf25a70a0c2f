package com.lansaza.active.common;

import android.text.TextUtils;

import java.util.Locale;

/**
 * Maps the app's language codes ("en", "zh_hans", "zh_hant", "ja", ... see DataUtil.getLangListMap)
 * to a Locale. The two Chinese codes give the Locale constants themselves, so callers may compare
 * by reference.
 */
public class WLLocale {

    /** Unknown codes become a Locale of that language; an empty code gives the default Locale. */
    public static Locale getLocal(String code) {
        if (TextUtils.isEmpty(code)) {
            return Locale.getDefault();
        }
        // Trimmed and lower-cased with Locale.US, so " ZH_Hans " matches and a Turkish default
        // locale cannot change the letter i.
        switch (code.trim().toLowerCase(Locale.US)) {
            case "zh_hans":
                return Locale.SIMPLIFIED_CHINESE;
            case "zh_hant":
                return Locale.TRADITIONAL_CHINESE;
            case "en":
                return Locale.ENGLISH;
            case "ja":
                return Locale.JAPANESE;
            case "ko":
                return Locale.KOREAN;
            case "it":
                return Locale.ITALIAN;
            case "de":
                return Locale.GERMAN;
            case "fr":
                return Locale.FRENCH;
            default:
                // This uses the trimmed code as given; the Locale constructor lower-cases the
                // language itself.
                return new Locale(code.trim());
        }
    }
}
