// Stand-in for MaterialCalendarView (com.prolificinteractive.materialcalendarview) OnMonthChangedListener; own code.
package com.prolificinteractive.materialcalendarview;

/** date is the first day of the month now shown. */
public interface OnMonthChangedListener {
    void onMonthChanged(MaterialCalendarView widget, CalendarDay date);
}
