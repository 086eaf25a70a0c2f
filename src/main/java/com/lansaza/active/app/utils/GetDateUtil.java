package com.lansaza.active.app.utils;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

public class GetDateUtil {

    /** Year and month of the millisecond time in the default time zone, e.g. "202403". */
    public static String getYearMonth(long timeMillis) {
        // A new formatter per call because SimpleDateFormat is not thread-safe; Locale.US keeps
        // ASCII digits whatever the default locale is.
        return new SimpleDateFormat("yyyyMM", Locale.US).format(new Date(timeMillis));
    }
}
