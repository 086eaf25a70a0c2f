// Stand-in for MaterialCalendarView (com.prolificinteractive.materialcalendarview) DayViewDecorator; own code.
package com.prolificinteractive.materialcalendarview;

/** Decides which days it decorates; decorate() is then called for each such day. */
public interface DayViewDecorator {
    boolean shouldDecorate(CalendarDay day);

    void decorate(DayViewFacade view);
}
