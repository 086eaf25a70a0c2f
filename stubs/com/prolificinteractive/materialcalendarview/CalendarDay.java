// Stand-in for MaterialCalendarView (com.prolificinteractive.materialcalendarview) CalendarDay;
// own code. Months are 1-based (1 = January), as the app's callers assume.
package com.prolificinteractive.materialcalendarview;

import androidx.annotation.NonNull;

import java.util.Calendar;

public final class CalendarDay {

    private final int year;
    private final int month;
    private final int day;

    private CalendarDay(int year, int month, int day) {
        this.year = year;
        this.month = month;
        this.day = day;
    }

    /** @param month 1..12 */
    @NonNull
    public static CalendarDay from(int year, int month, int day) {
        return new CalendarDay(year, month, day);
    }

    @NonNull
    public static CalendarDay today() {
        Calendar c = Calendar.getInstance();
        return from(c.get(Calendar.YEAR), c.get(Calendar.MONTH) + 1, c.get(Calendar.DAY_OF_MONTH));
    }

    public int getYear() {
        return year;
    }

    /** 1..12 */
    public int getMonth() {
        return month;
    }

    public int getDay() {
        return day;
    }

    private int key() {
        return year * 10000 + month * 100 + day;
    }

    public boolean isBefore(@NonNull CalendarDay other) {
        return key() < other.key();
    }

    public boolean isAfter(@NonNull CalendarDay other) {
        return key() > other.key();
    }

    @Override
    public boolean equals(Object o) {
        return o instanceof CalendarDay && ((CalendarDay) o).key() == key();
    }

    @Override
    public int hashCode() {
        return key();
    }

    @NonNull
    @Override
    public String toString() {
        return "CalendarDay{" + year + "-" + month + "-" + day + "}";
    }
}
