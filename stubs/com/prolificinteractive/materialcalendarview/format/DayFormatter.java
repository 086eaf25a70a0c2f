// Stand-in for MaterialCalendarView (com.prolificinteractive.materialcalendarview) DayFormatter; own code.
package com.prolificinteractive.materialcalendarview.format;

import androidx.annotation.NonNull;

import com.prolificinteractive.materialcalendarview.CalendarDay;

public interface DayFormatter {
    @NonNull
    String format(@NonNull CalendarDay day);
}
