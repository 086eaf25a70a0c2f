// Stand-in for MaterialCalendarView (com.prolificinteractive.materialcalendarview) OnDateSelectedListener; own code.
package com.prolificinteractive.materialcalendarview;

import androidx.annotation.NonNull;

public interface OnDateSelectedListener {
    void onDateSelected(@NonNull MaterialCalendarView widget, @NonNull CalendarDay date, boolean selected);
}
