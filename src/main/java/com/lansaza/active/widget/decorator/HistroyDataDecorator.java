/*
 * Marks calendar days that have data by storing them as year-month-day string keys and giving each
 * matching day one background drawable. key has package access, so HistroyDataSelectorDecorator
 * compares days in exactly the same way.
 */
package com.lansaza.active.widget.decorator;

import android.content.Context;
import android.graphics.drawable.Drawable;

import androidx.core.content.ContextCompat;

import com.prolificinteractive.materialcalendarview.CalendarDay;
import com.prolificinteractive.materialcalendarview.DayViewDecorator;
import com.prolificinteractive.materialcalendarview.DayViewFacade;

import java.util.Collection;
import java.util.HashSet;
import java.util.Set;

/**
 * Marks the calendar days that have recorded data with the given background drawable.
 */
public class HistroyDataDecorator implements DayViewDecorator {

    private final Drawable drawable;
    /**
     * Keys rather than CalendarDay objects, so a match depends only on year, month and day.
     */
    private final Set<String> dates = new HashSet<>();

    public HistroyDataDecorator(Context context, int drawableRes, Collection<CalendarDay> dates) {
        this.drawable = ContextCompat.getDrawable(context, drawableRes);
        setDates(dates);
    }

    /**
     * Replaces the marked days.
     */
    public void setDates(Collection<CalendarDay> dates) {
        this.dates.clear();
        // Passing null clears all marks.
        if (dates != null) {
            for (CalendarDay day : dates) {
                this.dates.add(key(day));
            }
        }
    }

    static String key(CalendarDay day) {
        // The separators keep keys distinct: month 1 with day 11 and month 11 with day 1 produce
        // different strings.
        return day.getYear() + "-" + day.getMonth() + "-" + day.getDay();
    }

    @Override
    public boolean shouldDecorate(CalendarDay day) {
        return day != null && dates.contains(key(day));
    }

    @Override
    public void decorate(DayViewFacade view) {
        // When no drawable was loaded, matching days are left as they are.
        if (drawable != null) {
            view.setBackgroundDrawable(drawable);
        }
    }
}
