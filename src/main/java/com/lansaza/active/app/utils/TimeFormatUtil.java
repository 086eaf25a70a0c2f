/*
 * Formats Unix timestamps given in seconds into display and key strings, multiplying by 1000
 * before passing them to TimeUtils.millis2String, and builds week and month labels with Calendar.
 * Most display formats read the "language" preference on each call and use year-first or
 * month-first order for "ko". The week helpers work on a Sunday-start English-locale calendar and
 * return day/month strings padded by addZeroBlowTen. displayWeekKey and displayMonthKeyByCountry
 * reorder such strings for some languages.
 */
package com.lansaza.active.app.utils;

import android.content.Context;

import com.lansaza.active.R;
import com.lansaza.active.bj.util.SPUtils;
import com.lansaza.active.bj.util.TimeUtils;

import java.text.DateFormat;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Locale;

public class TimeFormatUtil {
    private static final DateFormat DEFAULT_FORMAT = new SimpleDateFormat("HH:mm dd/MM/yyyy", Locale.getDefault());

    /**
     * 注意！！！该方法是yyyy/mm/dd和dd/mm/yyyy 不想要这种情况的不要使用
     */
    public static String getTime(long time) {
        // Input is in seconds, so a time of 1 becomes 1000 ms. "ko" switches to the year-first
        // "HH:mm yyyy/MM/dd" and every other language keeps day-first.
        DateFormat f = new SimpleDateFormat("HH:mm dd/MM/yyyy", Locale.getDefault());
        boolean country = SPUtils.getInstance().getString("language").equals("ko");
        if (country) f = new SimpleDateFormat("HH:mm yyyy/MM/dd", Locale.getDefault());
        return TimeUtils.millis2String(time * 1000, f);
    }

    public static String getTimeMonthDay(long time) {
        // Day and month only: "dd/MM" by default and "MM/dd" for "ko".
        DateFormat f = new SimpleDateFormat("dd/MM", Locale.getDefault());
        boolean country = SPUtils.getInstance().getString("language").equals("ko");
        if (country) f = new SimpleDateFormat("MM/dd", Locale.getDefault());

        return TimeUtils.millis2String(time * 1000, f);
    }

    /**
     * 注意！！！该方法是yyyy/mm/dd和dd/mm/yyyy
     */
    public static String getYearMonthDay(long time) {
        DateFormat f = new SimpleDateFormat("dd/MM/yyyy", Locale.getDefault());
        boolean country = SPUtils.getInstance().getString("language").equals("ko");
        if (country) f = new SimpleDateFormat("yyyy/MM/dd", Locale.getDefault());
        return TimeUtils.millis2String(time * 1000, f);
    }

    public static String getYearMonthDayForSave(long time) {

        // Fixed "yyyy-MM-dd" in every language, so the saved strings sort in date order.
        DateFormat f = new SimpleDateFormat("yyyy-MM-dd", Locale.getDefault());

        return TimeUtils.millis2String(time * 1000, f);
    }

    public static String getExportTime(long time) {
        // Exactly "ko", "zh_hans" or "ja" gets "yyyy-MM-dd HH:mm". Any other language containing
        // "en" gets the time, then the English abbreviated month, day and year. Everything else
        // gets "HH:mm dd/MM/yyyy".
        String language = SPUtils.getInstance().getString("language");


        if (language.equals("ko") || "zh_hans".equals(language) || language.equals("ja")) {
            return TimeUtils.millis2String(time * 1000, new SimpleDateFormat("yyyy-MM-dd HH:mm", Locale.getDefault()));
        }
        if (language.contains("en")) {
            // Locale.ENGLISH keeps the month abbreviation in English whatever the device locale.
            return TimeUtils.millis2String(time * 1000, new SimpleDateFormat("HH:mm MMM.d,yyyy", Locale.ENGLISH));
        }
        return TimeUtils.millis2String(time * 1000, new SimpleDateFormat("HH:mm dd/MM/yyyy", Locale.getDefault()));


    }

    public static String getYearMonthDayForKey(long time) {

        // Produces only year and month, for use as a monthly key.
        DateFormat f = new SimpleDateFormat("yyyy-MM", Locale.getDefault());

        return TimeUtils.millis2String(time * 1000, f);
    }

    public static String getYearForKey(long time) {

        DateFormat f = new SimpleDateFormat("yyyy", Locale.getDefault());

        return TimeUtils.millis2String(time * 1000, f);
    }


    public static String getYearMonthDayHourMinute(long time) {
        // The getTime layout with seconds added, again year-first for "ko".
        DateFormat f = new SimpleDateFormat("HH:mm:ss dd/MM/yyyy", Locale.getDefault());
        boolean country = SPUtils.getInstance().getString("language").equals("ko");
        if (country) f = new SimpleDateFormat("HH:mm:ss yyyy/MM/dd", Locale.getDefault());
        return TimeUtils.millis2String(time * 1000, f);
    }

    public static String getTimeHourMin(long time) {
        return TimeUtils.millis2String(time * 1000, new SimpleDateFormat("HH:mm", Locale.getDefault()));
    }

    public static String getTimeDay(long time) {
        return TimeUtils.millis2String(time * 1000, new SimpleDateFormat("dd", Locale.getDefault()));
    }

    public static String getTimeHourMinSecond(long time) {
        return TimeUtils.millis2String(time * 1000, new SimpleDateFormat("HH:mm:ss", Locale.getDefault()));
    }


    public static int getLastDayOfMonth(int year, int month) {
        // month is 1-based, so month 2 of a leap year returns 29. Day 1 is set first so that a
        // current day such as 31 cannot roll the calendar into the following month when the month
        // is changed.
        Calendar c = Calendar.getInstance();
        c.set(Calendar.DAY_OF_MONTH, 1);
        c.set(Calendar.YEAR, year);
        c.set(Calendar.MONTH, month - 1);
        return c.getActualMaximum(Calendar.DATE);
    }


    /**
     * 获取每周的第一个和最后一个的时间
     */
    public static String[] getFirstAndLastInWeek(long timeInMillis) {
        String language = SPUtils.getInstance().getString("language");
        SimpleDateFormat timeFormat;
        boolean isKorean = language.equals("ko");
        if (isKorean) {
            // No locale is given, so digits follow the default locale.
            timeFormat = new SimpleDateFormat("MM/dd");
        } else {
            timeFormat = new SimpleDateFormat("dd/MM");
        }

        String[] ret = new String[2];
        Calendar cal = Calendar.getInstance();
        cal.setTimeInMillis(timeInMillis);
        // Calendar day 1 is Sunday and day 7 is Saturday. Which week this lands in follows the
        // default locale's first day of the week.
        cal.set(Calendar.DAY_OF_WEEK, 1);
        ret[0] = timeFormat.format(cal.getTime());
        cal.set(Calendar.DAY_OF_WEEK, 7);
        ret[1] = timeFormat.format(cal.getTime());

        return ret;
    }

    /**
     * Drops everything from the last colon onward. For type 2 the remaining "a-b" is shown as
     * "b/a", or as "a/b" for "ko": "12-05:7" becomes "05/12", or "12/05" in Korean. A null key
     * gives "" and a key with no colon comes back unchanged.
     */
    public static String parseKeyToTime(int type, String timeKey) {
        String lag = SPUtils.getInstance().getString("language");
        if (timeKey == null) {
            return "";
        } else {
            if (!timeKey.contains(":")) {
                return timeKey;
            } else {
                timeKey = timeKey.substring(0, timeKey.lastIndexOf(":"));
                if (type == 2) {
                    String[] split = timeKey.split("-");
                    // A type-2 key without a dash falls through and is returned trimmed but not
                    // swapped.
                    if (split.length > 1) {
                        if (lag.equals("ko")) {
                            return split[0].concat("/").concat(split[1]);
                        }
                        return split[1].concat("/").concat(split[0]);

                    }
                }
                return timeKey;
            }
        }
    }

    /**
     * 传入两个以秒为单位的时间，返回两者相差的时长
     */
    public static String getResultDays(long timeLong, long timeNow, Context context) {
        String timeResult;

        // Unit words come from ViewUtil.getTransText with a key and a string resource id.
        String year = ViewUtil.getTransText("year", context, R.string.year);
        String month = ViewUtil.getTransText("month", context, R.string.month);
        String day = ViewUtil.getTransText("day", context, R.string.day);

        // Both arguments are in seconds and their order does not matter. Units are tried from
        // largest to smallest, with fixed 365-day years and 30-day months.
        long interval = Math.abs(timeLong - timeNow);
        //1年前
        if (interval >= 365 * 24 * 3600) {
            // Integer division truncates: 400 days gives 1 year.
            timeResult = interval / (365 * 24 * 3600) + " " + year;
        }
        //一月前
        else if (interval >= 30 * 24 * 3600) {
            // For example, 45 days gives 1 month.
            timeResult = interval / (30 * 24 * 3600) + " " + month;
        }
        //一天前
        else if (interval >= 24 * 3600) {
            timeResult = interval / (24 * 3600) + " " + day;
        }
        //一小时前
        else if (interval >= 3600) {
            // 90 minutes gives "1 h".
            timeResult = interval / 3600 + " h";
        }
        //一分钟前
        else {
            // Anything under an hour is shown in whole minutes, so under 60 seconds shows "0 min".
            timeResult = interval / 60 + " min";
        }
        return timeResult;
    }

    /**
     * 独独只针对韩文的
     */
    public static String displayMonthKeyByCountry(String language, String date) {
        // For any language containing "ko", the first two slash-separated parts swap, so "05/12"
        // becomes "12/05". The date must contain a slash or split[1] throws.
        if (language.contains("ko")) {
            String[] split = date.split("/");
            return split[1].concat("/").concat(split[0]);
        }
        return date;
    }


    public static String displayWeekKey(String start, String end, String language) {
        // For "ko" or "zh_hans" each date's two parts swap: "01/02" and "07/02" give
        // "02/01-02/07". Other languages join them unchanged as "01/02-07/02".
        if ("ko".equals(language) || "zh_hans".equals(language)) {
            String[] split1 = start.split("/");
            String[] split2 = end.split("/");
            return split1[1].concat("/").concat(split1[0]).concat("-").concat(split2[1]).concat("/").concat(split2[0]);
        }
        return start.concat("-".concat(end));
    }

    //根据year和weeknumber获取所在周的起始和结束时间
    public static String getStartDayOfWeekNo(int year, int weekNo) {
        // Setting WEEK_OF_YEAR on the Sunday-pinned calendar lands on that week's Sunday. The
        // result is day/month with zero padding, so day 3 of month 1 gives "03/01".
        Calendar cal = getCalendarFormYear(year);
        cal.set(Calendar.WEEK_OF_YEAR, weekNo);
        int mounth = cal.get(Calendar.DAY_OF_MONTH);
        int month = cal.get(Calendar.MONTH) + 1;
        String mounthStr = addZeroBlowTen(mounth);
        String monthStr = addZeroBlowTen(month);
        return mounthStr.concat("/").concat(monthStr);
    }

    public static String getEndDayOfWeekNo(int year, int weekNo) {
        Calendar cal = getCalendarFormYear(year);
        cal.set(Calendar.WEEK_OF_YEAR, weekNo);
        // Adding 6 days moves from that Sunday to the Saturday ending the week, rolling into the
        // next month or year when needed.
        cal.add(Calendar.DAY_OF_WEEK, 6);
        int mounth = cal.get(Calendar.DAY_OF_MONTH);
        int month = cal.get(Calendar.MONTH) + 1;
        String mounthStr = addZeroBlowTen(mounth);
        String monthStr = addZeroBlowTen(month);
        return mounthStr.concat("/").concat(monthStr);
    }

    public static Calendar getCalendarFormYear(int year) {
        // The English locale makes weeks start on Sunday for WEEK_OF_YEAR. Only the weekday and
        // the year are set; the other fields keep the current date.
        Calendar c = Calendar.getInstance(Locale.ENGLISH);
        c.set(Calendar.DAY_OF_WEEK, Calendar.SUNDAY);
        c.set(Calendar.YEAR, year);
        return c;
    }

    public static String addZeroBlowTen(int number) {
        // Pads single digits: 7 becomes "07" and 12 stays "12".
        if (number < 10) {
            return "0".concat(String.valueOf(number));
        }
        return String.valueOf(number);
    }
}
