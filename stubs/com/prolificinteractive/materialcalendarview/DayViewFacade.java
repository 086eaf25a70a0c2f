// Stand-in for MaterialCalendarView (com.prolificinteractive.materialcalendarview) DayViewFacade; own code.
package com.prolificinteractive.materialcalendarview;

import android.graphics.drawable.Drawable;

import androidx.annotation.NonNull;

import java.util.ArrayList;
import java.util.List;

/** What decorators may change on a day cell. Later decorators override drawables; spans add up. */
public class DayViewFacade {

    Drawable backgroundDrawable;
    Drawable selectionDrawable;
    final List<Object> spans = new ArrayList<>();

    DayViewFacade() {
    }

    /** Drawn behind the day, selected or not. */
    public void setBackgroundDrawable(@NonNull Drawable drawable) {
        backgroundDrawable = drawable;
    }

    /** Drawn when the day is selected, instead of the selection colour circle. */
    public void setSelectionDrawable(@NonNull Drawable drawable) {
        selectionDrawable = drawable;
    }

    /** A text span (e.g. ForegroundColorSpan) applied to the whole day label. */
    public void addSpan(@NonNull Object span) {
        spans.add(span);
    }
}
