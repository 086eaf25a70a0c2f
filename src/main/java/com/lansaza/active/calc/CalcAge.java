/*
 * Derives age-related values from date strings in yyyy-MM-dd form: whole years of age, calendar
 * months elapsed, 30-day month counts, and a display date whose layout depends on the saved
 * "language" preference. Methods that compare against the present read the system clock
 * themselves, except getYearByBirthday, which takes the comparison time as an argument. Parse
 * failures are handled per method: getAge falls back to 24, and the English branch of
 * dateFormatCnToUs formats epoch zero.
 */
package com.lansaza.active.calc;

import android.content.Context;

import com.lansaza.active.R;
import com.lansaza.active.app.utils.ViewUtil;
import com.lansaza.active.bj.util.SPUtils;
import com.lansaza.active.bj.util.TimeUtils;

import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.Locale;

public class CalcAge {

    /**
     * Returns completed years between birthday and now; a null or unparsable birthday yields 24,
     * and a birthday later than the current instant yields 0.
     */
    public static int getAge(String birthday){
        if (null == birthday) {
            return 24;
        }
        try {
            // 获取日期对应的Calendar
            SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd");
            Date date = sdf.parse(birthday);
            Calendar cal = Calendar.getInstance();
            cal.setTime(date);

            // 当前时间
            date = new Date();
            Calendar nowCal = Calendar.getInstance();
            nowCal.setTime(date);

            // 如果日期是今天或者以后,则为0
            if( cal.after( nowCal ) ) {
                return 0;
            }

            // 获取年
            int age1 = nowCal.get( Calendar.YEAR );
            int age2 = cal.get( Calendar.YEAR );
            int age = age1 - age2;

            //获取当前日期的df
            int nowday = nowCal.get(Calendar.MONTH) * 100 + nowCal.get(Calendar.DAY_OF_MONTH);
            // Month index times 100 plus day gives a sortable month-day key: birth month index 4,
            // day 20 is 420, while current month index 3, day 10 is 310, so 310 < 420 means the
            // birthday has not come yet this year and one year is dropped.
            int beforeday = cal.get(Calendar.MONTH) * 100 + cal.get(Calendar.DAY_OF_MONTH);
            //判断时候过了周岁 如果没有过年龄减一
            if (nowday < beforeday) {
                age = age - 1;
            }

            return age;
        } catch (Exception e) {
            e.printStackTrace();
        }
        return 24;
    }
    /**
     * Counts whole calendar months from dateStr to now: year difference times 12 plus month
     * difference, minus one when today's day of month is still before the start day; one year and
     * two months apart with today earlier in the month gives 12 + 2 - 1 = 13.
     */
    public static int getMonthSpace(String dateStr) {
        long date = com.lansaza.active.bj.util.TimeUtils.string2Millis(dateStr, new SimpleDateFormat("yyyy-MM-dd"));
        Calendar c = Calendar.getInstance();
        c.clear();
        c.setTimeInMillis(date);

        int month = 0;
        Calendar now = Calendar.getInstance();

        month = (now.get(Calendar.YEAR) - c.get(Calendar.YEAR)) * 12
                + (now.get(Calendar.MONTH) - c.get(Calendar.MONTH));

        if ((now.get(Calendar.DAY_OF_MONTH) - c.get(Calendar.DAY_OF_MONTH)) < 0)
            month--;

        return month;
}


    /**
     * Reformats a yyyy-MM-dd string, dropping anything past the first 10 characters such as a
     * time, by the saved language: ko keeps year/month/day with slashes, any value containing en
     * gives an English month abbreviation in MMM.d,yyyy form, and all others give day/month/year.
     */
    public static String dateFormatCnToUs(String dateStr) {
        String momment = SPUtils.getInstance().getString("language");
        if (momment.equals("ko")) {
            if (dateStr.length() > 10) {
                return dateStr.substring(0, 10).replaceAll("-", "/");
            } else {
                return dateStr.replaceAll("-", "/");
            }
        }else if (momment.contains("en")) {
            SimpleDateFormat sdf = new SimpleDateFormat("MMM.d,yyyy", Locale.ENGLISH);
            long date = 0;
            try {
                // If parsing throws, date stays 0 and the epoch start is what gets formatted.
                date = com.lansaza.active.bj.util.TimeUtils.string2Millis(dateStr, new SimpleDateFormat("yyyy-MM-dd"));
            } catch (Exception e) {
            }
            return com.lansaza.active.bj.util.TimeUtils.millis2String(date, sdf);
        } else {
            if (dateStr.length() > 10) {
                dateStr = dateStr.substring(0, 10);
            }
            // Needs at least two dashes; the first three parts are reordered as day/month/year.
            String[] split = dateStr.split("\\-");
            return split[2].concat("/").concat(split[1]).concat("/").concat(split[0]);
        }
    }
    /**
     * 根据生日计算月龄
     */
    public static long getMonthByBirthday(String birthday) {
        // A bare date gets midnight appended so it carries a time part before conversion to
        // milliseconds.
        String absTime = "";
        if(birthday.length() <= 10) {
            absTime = birthday+" 00:00:00";
        }else {
            absTime = birthday;
        }
        long nowTime = System.currentTimeMillis();
        long birthTime = com.lansaza.active.bj.util.TimeUtils.string2Millis(absTime);

        // Months are 30-day blocks of milliseconds under integer division, so 59 days gives 1 and
        // 60 days gives 2.
        long memmorySpace = (nowTime - birthTime)/(3600L*24*30*1000);
        return memmorySpace;
    }
    /**
     * 根据生日计算月龄
     */
    public static String getYearByBirthday(Context context,String birthday,long testDate) {
        String absTime = "";
        if(birthday.length() <= 10) {
            absTime = birthday+" 00:00:00";
        }else {
            absTime = birthday;
        }
        // Only birthTime is divided by 1000 before the subtraction, so testDate is taken as
        // seconds since the epoch and the divisor is 30 days in seconds.
        long nowTime = testDate;
        long birthTime = com.lansaza.active.bj.util.TimeUtils.string2Millis(absTime);
        //月份
        long memmorySpace = (nowTime - birthTime/1000)/(3600*24*30);

        // Below 12 months (negative clamped to 0) and from 12 to 24 months both return the count
        // plus the month label; above 24 returns years/months, so 30 months gives "2/6".
        if(memmorySpace < 12) {
            if(memmorySpace<0){
                memmorySpace = 0;
            }
            return String.valueOf(memmorySpace).concat(ViewUtil.getTransText("month",context,R.string.month));
        }else if(memmorySpace > 24) {
            int year = (int) (memmorySpace/12);
            int month = (int) (memmorySpace%12);

            return String.valueOf(year).concat("/").concat(String.valueOf(month));

        } else {
            return String.valueOf(memmorySpace).concat(ViewUtil.getTransText("month",context,R.string.month));
        }

    }

    /**
     * Moves oldAge at most 5 toward doubleAge: with oldAge 30, doubleAge 38 returns 35, doubleAge
     * 22 returns 25, and any gap of 5 or less returns oldAge unchanged.
     */
    public static float fixAgeBetween5(float oldAge, float doubleAge) {
        if(Math.abs(doubleAge-oldAge)>5){
            if (doubleAge > oldAge){
                return oldAge + 5;
            } else {
                return oldAge - 5;
            }
        }else {
            return oldAge;
        }
    }

    /**
     * userAge is not read; the cast truncates toward zero, so 31.9 shows as 31.
     */
    public static int getDisplayAge(String userAge, float doubleAge) {
        return (int) doubleAge;
    }

}
