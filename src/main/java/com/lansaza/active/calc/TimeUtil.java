package com.lansaza.active.calc;

import com.prolificinteractive.materialcalendarview.CalendarDay;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.Locale;

/**
 * Day keys are "yyyy-MM-dd" strings (report dates, the recording screen's current day).
 */
public class TimeUtil {

    private static final String dateFormatYMD = "yyyy-MM-dd";
    public static final String dateFormatYMD3 = "yyyy/MM/dd";
    public static final String dateFormatYMDHM = "yyyy-MM-dd HH:mm";
    public static final String dateFormatHM = "HH:mm";

    /**
     * A new formatter on each call, since SimpleDateFormat is not thread-safe. Locale.US keeps the
     * digits ASCII whatever the device language is.
     */
    private static SimpleDateFormat format(String pattern) {
        return new SimpleDateFormat(pattern, Locale.US);
    }

    public static String getCurrentDayYMD() {
        return format(dateFormatYMD).format(new Date());
    }

    /** Formats a time in seconds; 0 (no time) gives "". */
    public static String formatData(String pattern, long seconds) {
        if (seconds == 0) {
            return "";
        }
        // Seconds become milliseconds in long arithmetic, so 1,700,000,000 s becomes
        // 1,700,000,000,000 ms without overflow.
        return format(pattern).format(new Date(seconds * 1000));
    }

    /** Formats a time in milliseconds. */
    public static String getStringByFormat(long millis, String pattern) {
        return format(pattern).format(new Date(millis));
    }

    /**
     * A null or unparsable day gives the current moment. A parsed day gives midnight of that day.
     */
    private static Calendar parseDay(String day) {
        Calendar calendar = Calendar.getInstance();
        if (day != null) {
            try {
                calendar.setTime(format(dateFormatYMD).parse(day));
            } catch (ParseException e) {
                // keeps today
            }
        }
        return calendar;
    }

    /** "yyyy-MM-dd" shown as "yyyy/MM/dd"; unparsable text shows today. */
    public static String formatStringData(String day) {
        return format(dateFormatYMD3).format(parseDay(day).getTime());
    }

    /** Normalises "yyyy-M-d" (as built from a CalendarDay) to "yyyy-MM-dd". */
    public static String formatString(String day) {
        try {
            // The lenient pattern accepts one-digit month and day, so month 3 and day 5 come out
            // as "03" and "05". Unparsable text is returned unchanged.
            return format(dateFormatYMD).format(format("yyyy-M-d").parse(day));
        } catch (ParseException e) {
            return day;
        }
    }

    /** The "yyyy-MM-dd" day as a CalendarDay (1-based month); unparsable text gives today. */
    public static CalendarDay formatStringDataCalendarDay(String day) {
        Calendar c = parseDay(day);
        // Calendar.MONTH is 0-based, hence the +1.
        return CalendarDay.from(c.get(Calendar.YEAR), c.get(Calendar.MONTH) + 1, c.get(Calendar.DAY_OF_MONTH));
    }

    public static String addDay(String day) {
        return shiftDay(day, 1);
    }

    public static String subDay(String day) {
        return shiftDay(day, -1);
    }

    private static String shiftDay(String day, int amount) {
        Calendar calendar = parseDay(day);
        // Calendar.add rolls over month and year, so adding one day to the 31st of January gives
        // the 1st of February.
        calendar.add(Calendar.DAY_OF_MONTH, amount);
        return format(dateFormatYMD).format(calendar.getTime());
    }
}
