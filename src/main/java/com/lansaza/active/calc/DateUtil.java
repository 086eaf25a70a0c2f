/*
 * Time helpers built on Calendar and SimpleDateFormat: formatting epoch values, reading fields of
 * a timestamp, building timestamps for today at a given clock time, and comparing times. Most
 * methods use the device's default time zone. The weekday methods instead read DAY_OF_WEEK from a
 * calendar set to GMT+8 and return Chinese weekday names. Inputs are milliseconds, except in
 * formatData, which takes seconds.
 */
package com.lansaza.active.calc;

import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.TimeZone;

public class DateUtil {

	/**
	 * Pattern used by getTodayTime and the one-argument formatTime. It is public and not final, so
	 * changing it changes the output of both.
	 */
	public static String dateFormat = "yyyy-MM-dd";

	public static String getTodayTime() {
		long time = System.currentTimeMillis();// 当前时间的毫秒数
		return formatTime(time);
	}

	/**
	 * Expects milliseconds since the epoch and formats them in the default time zone.
	 */
	public static String formatTime(long time) {
		Date date = new Date(time * 1);
		SimpleDateFormat sdf = new SimpleDateFormat(dateFormat);
		return sdf.format(date);
	}

	public static String formatTime(long time, String formateStr) {
		Date date = new Date(time * 1);
		SimpleDateFormat sdf = new SimpleDateFormat(formateStr);
		return sdf.format(date);
	}

	/**
	 * Formats the current moment with the caller's pattern; getCurrentData(String) does the same.
	 */
	public static String getCurrentTime(String formateStr) {

		long time = System.currentTimeMillis();// 当前时间的毫秒数
		Date date = new Date(time);
		SimpleDateFormat sdf = new SimpleDateFormat(formateStr);
		return sdf.format(date);
	}

	public static String getCurrentData(String dateFormat) {
		long time = System.currentTimeMillis();// 当前时间的毫秒数
		Date date = new Date(time);
		SimpleDateFormat sdf = new SimpleDateFormat(dateFormat);
		return sdf.format(date);
	}

	/**
	 * Builds year-month-day without zero padding, then a dash, a space, 星期 and the weekday
	 * character. For example, month field 2 and day 5 on a Monday end in "-3-5- 星期一".
	 */
	public static String getCurrentData() {
		String weekDay = "-";
		Calendar time = Calendar.getInstance();
		time.setTimeZone(TimeZone.getTimeZone("GMT+8:00"));
		String year = String.valueOf(time.get(Calendar.YEAR));
		// MONTH is zero-based, hence the +1.
		String month = String.valueOf(time.get(Calendar.MONTH) + 1);
		String day = String.valueOf(time.get(Calendar.DAY_OF_MONTH));// 获取月中的某一天
		String week = String.valueOf(time.get(Calendar.DAY_OF_WEEK)); // 获取周几
		if ("1".equals(week)) {
			week = "日";
		} else if ("2".equals(week)) {
			week = "一";
		} else if ("3".equals(week)) {
			week = "二";
		} else if ("4".equals(week)) {
			week = "三";
		} else if ("5".equals(week)) {
			week = "四";
		} else if ("6".equals(week)) {
			week = "五";
		} else if ("7".equals(week)) {
			week = "六";
		}

		return +Integer.valueOf(year) + weekDay + Integer.valueOf(month) + weekDay + Integer.valueOf(day) + "- 星期" + week;
	}

	/**
	 * Returns the same text as getWeek: a leading space, 星期 and the weekday character taken in
	 * GMT+8.
	 */
	public static String getCurrentWayData() {
		Calendar time = Calendar.getInstance();
		time.setTimeZone(TimeZone.getTimeZone("GMT+8:00"));

		String week = String.valueOf(time.get(Calendar.DAY_OF_WEEK)); // 获取周几
		if ("1".equals(week)) {
			week = "日";
		} else if ("2".equals(week)) {
			week = "一";
		} else if ("3".equals(week)) {
			week = "二";
		} else if ("4".equals(week)) {
			week = "三";
		} else if ("5".equals(week)) {
			week = "四";
		} else if ("6".equals(week)) {
			week = "五";
		} else if ("7".equals(week)) {
			week = "六";
		}

		return " 星期" + week;
	}

	public static String getWeek() {
		Calendar time = Calendar.getInstance();
		time.setTimeZone(TimeZone.getTimeZone("GMT+8:00"));

		String week = String.valueOf(time.get(Calendar.DAY_OF_WEEK)); // 获取周几
		if ("1".equals(week)) {
			week = "日";
		} else if ("2".equals(week)) {
			week = "一";
		} else if ("3".equals(week)) {
			week = "二";
		} else if ("4".equals(week)) {
			week = "三";
		} else if ("5".equals(week)) {
			week = "四";
		} else if ("6".equals(week)) {
			week = "五";
		} else if ("7".equals(week)) {
			week = "六";
		}

		return " 星期" + week;
	}

	/**
	 * 获取周几
	 */
	public static int getDataOfWeek() {
		Calendar time = Calendar.getInstance();
		time.setTimeZone(TimeZone.getTimeZone("GMT+8:00"));

		// DAY_OF_WEEK runs from 1 for Sunday to 7 for Saturday. Subtracting 1 and then mapping
		// Sunday's 0 to 7 gives Monday 1 through Sunday 7.
		int week = (time.get(Calendar.DAY_OF_WEEK) - 1);// 获取周几 ,从周日开始

		if (week == 0)
			return 7;
		else
			return week;
	}

	/**
	 * Takes seconds, not milliseconds, and multiplies by 1000. A value of zero returns an empty
	 * string instead of the epoch.
	 */
	public static String formatData(String pattern, long data) {
		if (data == 0)
			return "";
		Date date = new Date(data * 1000);
		SimpleDateFormat sdf = new SimpleDateFormat(pattern);
		return sdf.format(date);
	}

	/**
	 * Sets the seconds field to val rather than adding it. The lenient calendar carries any
	 * overflow, so val 90 lands one minute and 30 seconds past the start of the minute containing
	 * time.
	 */
	public static long getTimeOffset(long time, int val) {
		Calendar cal = Calendar.getInstance();

		cal.setTimeInMillis(time);
		cal.set(Calendar.SECOND, val);
		return cal.getTimeInMillis();

	}

	/**
	 * Midnight at the start of today, in the default time zone.
	 */
	public static long getTodayBeforeTimes() {
		Calendar now = Calendar.getInstance();
		now.set(Calendar.HOUR_OF_DAY, 0);// 24小时制, 12小时制Calendar.HOUR
		now.set(Calendar.SECOND, 0);
		now.set(Calendar.MINUTE, 0);
		now.set(Calendar.MILLISECOND, 0);
		return now.getTimeInMillis();
	}

	/**
	 * Parses "H:mm" and returns that clock time today with zero seconds; for example, "8:30"
	 * yields today at 08:30:00.000. A null string or one without a colon gives midnight. Parts
	 * that are not numbers make Integer.valueOf throw NumberFormatException.
	 */
	public static long getTodayTimes(String date) {
		String hour = "0", minute = "0";

		if ((date != null) && (date.split(":").length >= 2)) {
			String[] times = date.split(":");
			hour = times[0];
			minute = times[1];
		}

		Calendar now = Calendar.getInstance();
		now.set(Calendar.HOUR_OF_DAY, Integer.valueOf(hour));// 24小时制, 12小时制Calendar.HOUR
		now.set(Calendar.SECOND, 0);
		now.set(Calendar.MINUTE, Integer.valueOf(minute));
		now.set(Calendar.MILLISECOND, 0);
		return now.getTimeInMillis();
	}

	/**
	 * The last millisecond of today, 23:59:59.999. It pairs with getTodayBeforeTimes as an
	 * inclusive upper bound.
	 */
	public static long getTodayEndTimes() {
		Calendar now = Calendar.getInstance();
		now.set(Calendar.HOUR_OF_DAY, 23);// 24小时制, 12小时制Calendar.HOUR
		now.set(Calendar.SECOND, 59);
		now.set(Calendar.MINUTE, 59);
		now.set(Calendar.MILLISECOND, 999);
		return now.getTimeInMillis();
	}

	/**
	 * man is the zero-based Calendar month, so 0 is January. Out-of-range values roll over through
	 * the lenient calendar.
	 */
	public static long getTimes(int year, int man, int day, int hour, int min, int second) {
		Calendar now = Calendar.getInstance();
		now.set(Calendar.YEAR, year);
		now.set(Calendar.MONTH, man);
		now.set(Calendar.DAY_OF_MONTH, day);
		now.set(Calendar.HOUR_OF_DAY, hour);// 24小时制, 12小时制Calendar.HOUR
		now.set(Calendar.SECOND, second);
		now.set(Calendar.MINUTE, min);
		now.set(Calendar.MILLISECOND, 0);
		return now.getTimeInMillis();
	}

	public static long getTodayTimes(int hour, int min) {

		Calendar now = Calendar.getInstance();
		now.set(Calendar.HOUR_OF_DAY, hour);// 24小时制, 12小时制Calendar.HOUR
		now.set(Calendar.SECOND, 0);
		now.set(Calendar.MINUTE, min);
		now.set(Calendar.MILLISECOND, 0);
		return now.getTimeInMillis();
	}

	// 获得系统当前的分钟
	public static int getCurrentMinute() {
		// Reads the minute in the default time zone, unlike the GMT+8 weekday helpers.
		long time = System.currentTimeMillis();// 当前时间的毫秒数
		Date date = new Date(time);
		Calendar c = Calendar.getInstance();
		c.setTime(date);
		return c.get(Calendar.MINUTE);
	}

	// 获得系统当前的秒
	public static int getCurrentSecond() {
		long time = System.currentTimeMillis();// 当前时间的毫秒数
		Date date = new Date(time);
		Calendar c = Calendar.getInstance();
		c.setTime(date);
		return c.get(Calendar.SECOND);
	}

	// 获得系统当前的小时
	public static int getCurrentHour() {
		long time = System.currentTimeMillis();// 当前时间的毫秒数
		Date date = new Date(time);
		Calendar c = Calendar.getInstance();
		c.setTime(date);
		return c.get(Calendar.HOUR_OF_DAY);
	}

	/**
	 * Keeps only the hour and minute of time and places them on today's date, dropping seconds and
	 * milliseconds.
	 */
	public static long getTodayTimeForTime(long time) {
		int hour = getHour(time);
		int minute = getMinute(time);
		return getTodayTimes(hour, minute);
	}

	// 获得系统当前的年
	public static int getCurrentYear() {
		long time = System.currentTimeMillis();// 当前时间的毫秒数
		Date date = new Date(time);
		Calendar c = Calendar.getInstance();
		c.setTime(date);
		return c.get(Calendar.YEAR);
	}

	// 获得系统当前的月
	public static int getCurrentMonth() {
		long time = System.currentTimeMillis();// 当前时间的毫秒数
		Date date = new Date(time);
		Calendar c = Calendar.getInstance();
		c.setTime(date);
		// Zero-based like Calendar.MONTH, so 0 means January.
		return c.get(Calendar.MONTH);
	}

	// 获得系统当前的日
	public static int getCurrentDay() {
		long time = System.currentTimeMillis();// 当前时间的毫秒数
		Date date = new Date(time);
		Calendar c = Calendar.getInstance();
		c.setTime(date);
		return c.get(Calendar.DAY_OF_MONTH);
	}

	/**
	 * The offset is given in minutes and converted to milliseconds before the subtraction.
	 */
	public static int getHourBefore(long time, int minute) {
		// The long literals keep the product in long, so 90 minutes becomes 5,400,000 ms.
		long mintuteMillis = minute * 60L * 1000L;
		Date date = new Date(time - mintuteMillis);
		Calendar c = Calendar.getInstance();
		c.setTime(date);
		return c.get(Calendar.HOUR_OF_DAY);
	}

	public static int getHourAfter(long time, int minute) {
		int mintuteMillis = minute * 1000;
		Date date = new Date(time + mintuteMillis);
		Calendar c = Calendar.getInstance();
		c.setTime(date);
		return c.get(Calendar.HOUR_OF_DAY);

	}

	public static int getMinuteBefore(long time, int minute) {
		int mintuteMillis = minute * 1000;
		Date date = new Date(time - mintuteMillis);
		Calendar c = Calendar.getInstance();
		c.setTime(date);
		return c.get(Calendar.MINUTE);
	}

	public static int getMinuteAfter(long time, int minute) {
		int mintuteMillis = minute * 1000;
		Date date = new Date(time + mintuteMillis);
		Calendar c = Calendar.getInstance();
		c.setTime(date);
		return c.get(Calendar.MINUTE);
	}

	public static int getYear(long time) {
		Date date = new Date(time);
		Calendar c = Calendar.getInstance();
		c.setTime(date);
		return c.get(Calendar.YEAR);
	}

	public static int getMonth(long time) {
		Date date = new Date(time);
		Calendar c = Calendar.getInstance();
		c.setTime(date);
		return c.get(Calendar.MONTH);
	}

	public static int getDayOfMonth(long time) {
		Date date = new Date(time);
		Calendar c = Calendar.getInstance();
		c.setTime(date);
		return c.get(Calendar.DAY_OF_MONTH);
	}

	public static int getHour(long time) {
		Date date = new Date(time);
		Calendar c = Calendar.getInstance();
		c.setTime(date);
		return c.get(Calendar.HOUR_OF_DAY);
	}

	/**
	 * Pads to two digits: 7 gives "07", while 10 or more is returned unchanged.
	 */
	public static String fillZero(int times) {
		String zero = "";
		if (times / 10 > 0) {
			zero = String.valueOf(times);
		} else {
			zero = "0" + times;
		}
		return zero;
	}

	public static int getMinute(long time) {
		Date date = new Date(time);
		Calendar c = Calendar.getInstance();
		c.setTime(date);
		return c.get(Calendar.MINUTE);
	}

	public static int getSecond(long time) {
		Date date = new Date(time);
		Calendar c = Calendar.getInstance();
		c.setTime(date);
		return c.get(Calendar.SECOND);
	}

	/**
	 * Absolute difference in whole minutes, truncated: times 150,000 ms apart give 2, whatever the
	 * argument order.
	 */
	public static int getMinuteForDistanceTime(long temp, long redu) {
		long d = temp < redu ? (redu - temp) : (temp - redu);

		int all = (int) (d / 60000);

		return all;
	}

	/**
	 * Fields 11 to 14 are HOUR_OF_DAY, MINUTE, SECOND and MILLISECOND. Zeroing them on both now
	 * and time reduces each to midnight of its day, so equal values mean the same local day.
	 */
	public static boolean isThisToday(long time) {
		Calendar calendar = Calendar.getInstance();
		clearCalendar(calendar, 11, 12, 13, 14);
		long today = calendar.getTimeInMillis();
		calendar.setTimeInMillis(time);
		clearCalendar(calendar, 11, 12, 13, 14);
		return today == calendar.getTimeInMillis();
	}

	/**
	 * Field 3 is WEEK_OF_YEAR. Only the week number is compared, not the year, and week boundaries
	 * follow the default locale.
	 */
	public static boolean isThisWeek(long time) {
		Calendar calendar = Calendar.getInstance();
		int currentWeek = calendar.get(3);
		calendar.setTime(new Date(time));
		int week = calendar.get(3);
		return week == currentWeek;
	}

	public static boolean isThisYear(long time) {
		return isThisTime(time, "yyyy");
	}

	/**
	 * Formats both the given time and now with pattern and compares the strings, so "yyyy" matches
	 * on the calendar year.
	 */
	private static boolean isThisTime(long time, String pattern) {
		Date date = new Date(time);
		SimpleDateFormat sdf = new SimpleDateFormat(pattern);
		Date now = new Date();
		String dateStr = sdf.format(date);
		String nowStr = sdf.format(now);
		if (dateStr.equals(nowStr)) {
			return true;
		} else {
			return false;
		}
	}

	/**
	 * Sets each listed Calendar field to 0, in the order given.
	 */
	private static void clearCalendar(Calendar calendar, int... fields) {
		int length = fields.length;

		for (int i = 0; i < length; ++i) {
			int field = fields[i];
			calendar.set(field, 0);
		}

	}

	/**
	 * Truncates to the start of the minute; for example, 12:34:56.789 becomes 12:34:00.000.
	 */
	public static long getTimeIgnoreSecond(long time) {
		Date date = new Date(time);
		Calendar c = Calendar.getInstance();
		c.setTime(date);
		c.set(Calendar.SECOND, 0);
		c.set(Calendar.MILLISECOND, 0);
		return c.getTimeInMillis();
	}

	/**
	 * dste is a range "HH:mm-HH:mm" and date is a single "HH:mm". Both ends are inclusive, so
	 * "08:00-12:30" contains "12:30" (750 lies within 480..750). A range whose start comes after
	 * its end, such as "22:00-06:00", matches nothing.
	 */
	public static boolean contains(String dste, String date) {
		String[] times = dste.split("-");
		int start = toMinutesNumber(times[0]);
		int end = toMinutesNumber(times[1]);
		int des = toMinutesNumber(date);

		if (des >= start && des <= end) {

			return true;
		}
		return false;
	}

	/**
	 * Minutes since midnight; for example, "08:30" gives 8*60+30 = 510. A part that is not a
	 * number throws NumberFormatException.
	 */
	public static int toMinutesNumber(String time) {
		String[] times = time.split(":");
		return Integer.parseInt(times[0]) * 60 + Integer.parseInt(times[1]);
	}

	/**
	 * 设置时间戳，分钟后的时间戳
	 */
	public static long getTimeStampAfterMinute(long day, long min) {
		// For example, 15 minutes adds 900,000 ms.
		return day + min * 60L * 1000L;
	}

	/**
	 * 设置时间戳，分钟前的时间戳
	 */
	public static long getTimeStampBeforeMinute(long day, long min) {
		// For example, 15 minutes subtracts 900,000 ms.
		return day - min * 60L * 1000L;
	}

}
