/*
 * Picks out the single day set through setDate, matched by the same key as HistroyDataDecorator,
 * and adds bold and white-text spans to it. While the date is null, no day matches.
 */
package com.lansaza.active.widget.decorator;

import android.graphics.Color;
import android.graphics.Typeface;
import android.text.style.ForegroundColorSpan;
import android.text.style.StyleSpan;

import com.prolificinteractive.materialcalendarview.CalendarDay;
import com.prolificinteractive.materialcalendarview.DayViewDecorator;
import com.prolificinteractive.materialcalendarview.DayViewFacade;

/**
 * Shows the selected day's number in bold white, readable on the selection circle.
 */
public class HistroyDataSelectorDecorator implements DayViewDecorator {

    private CalendarDay date;

    public HistroyDataSelectorDecorator() {
    }

    public void setDate(CalendarDay date) {
        this.date = date;
    }

    @Override
    public boolean shouldDecorate(CalendarDay day) {
        // Comparing keys makes any two day objects with equal year, month and day count as the
        // same day.
        return date != null && day != null && HistroyDataDecorator.key(date).equals(HistroyDataDecorator.key(day));
    }

    @Override
    public void decorate(DayViewFacade view) {
        // New span objects are added on every decorate call.
        view.addSpan(new StyleSpan(Typeface.BOLD));
        view.addSpan(new ForegroundColorSpan(Color.WHITE));
    }
}
