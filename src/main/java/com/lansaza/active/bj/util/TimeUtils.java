package com.lansaza.active.bj.util;

import java.text.DateFormat;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

public final class TimeUtils {

    private TimeUtils() {
    }

    /** Pattern used when no format is passed. */
    private static DateFormat defaultFormat() {
        // A new instance per call because SimpleDateFormat is not thread-safe; Locale.getDefault
        // follows LanguageUtils.applyLanguage.
        return new SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.getDefault());
    }

    public static String millis2String(long millis, DateFormat format) {
        return format.format(new Date(millis));
    }

    public static long string2Millis(String time) {
        return string2Millis(time, defaultFormat());
    }

    /** -1 when the text is null or does not parse. */
    public static long string2Millis(String time, DateFormat format) {
        Date date = string2Date(time, format);
        return date == null ? -1 : date.getTime();
    }

    /** null when the text is null or does not parse. */
    public static Date string2Date(String time, DateFormat format) {
        if (time == null) {
            return null;
        }
        try {
            // parse reads from the start and ignores trailing text, so a valid time followed by
            // extra characters still parses.
            return format.parse(time);
        } catch (ParseException e) {
            return null;
        }
    }

    public static String date2String(Date date, DateFormat format) {
        return format.format(date);
    }
}
