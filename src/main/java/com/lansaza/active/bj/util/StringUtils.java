package com.lansaza.active.bj.util;

public final class StringUtils {

    private StringUtils() {
    }

    public static boolean isEmpty(CharSequence s) {
        return s == null || s.length() == 0;
    }

    /** True for null or a string of only whitespace. */
    public static boolean isTrimEmpty(String s) {
        // trim removes only chars up to U+0020, so a non-breaking space counts as content.
        return s == null || s.trim().length() == 0;
    }
}
