// Stand-in for Android-PickerView 4.x (com.bigkoo.pickerview) TimePickerView; own code: one wheel
// per column switched on in PickerOptions.type, bounded by startDate/endDate.
package com.bigkoo.pickerview.view;

import android.view.View;
import android.widget.NumberPicker;

import com.bigkoo.pickerview.configure.PickerOptions;

import java.util.Calendar;

public class TimePickerView extends BasePickerView {

    private static final int[] FIELDS = {Calendar.YEAR, Calendar.MONTH, Calendar.DAY_OF_MONTH,
            Calendar.HOUR_OF_DAY, Calendar.MINUTE, Calendar.SECOND};

    private final NumberPicker[] wheels = new NumberPicker[6];
    private final Calendar start;
    private final Calendar end;
    private final Calendar current = Calendar.getInstance();

    public TimePickerView(PickerOptions options) {
        super(options);
        start = copy(options.startDate, 1900, 0, 1);
        end = copy(options.endDate, 2100, 11, 31);
        String[] labels = {options.label_year, options.label_month, options.label_day, null, null, null};
        for (int i = 0; i < wheels.length; i++) {
            NumberPicker wheel = addWheel();
            boolean visible = options.type != null && i < options.type.length && options.type[i];
            wheel.setVisibility(visible ? View.VISIBLE : View.GONE);
            // A label left null shows no suffix, and the hour, minute and second columns never get
            // one in this stub, while the library falls back to its own label strings for every
            // column.
            final String label = labels[i] == null ? "" : labels[i];
            wheel.setFormatter(value -> value + label);
            wheel.setOnValueChangedListener((picker, oldVal, newVal) -> readWheels());
            wheels[i] = wheel;
        }
        setDate(current);
    }

    private static Calendar copy(Calendar source, int year, int month, int day) {
        Calendar c = Calendar.getInstance();
        if (source != null) {
            c.setTimeInMillis(source.getTimeInMillis());
        } else {
            c.set(year, month, day, 0, 0, 0);
        }
        return c;
    }

    /** Selects the given date, kept inside the start and end dates. */
    public void setDate(Calendar date) {
        long millis = date == null ? System.currentTimeMillis() : date.getTimeInMillis();
        millis = Math.max(start.getTimeInMillis(), Math.min(millis, end.getTimeInMillis()));
        current.setTimeInMillis(millis);
        updateWheels();
    }

    private void readWheels() {
        int year = wheels[0].getValue();
        int month = wheels[1].getValue() - 1;
        current.set(Calendar.DAY_OF_MONTH, 1);
        current.set(Calendar.YEAR, year);
        current.set(Calendar.MONTH, month);
        int day = Math.min(wheels[2].getValue(), current.getActualMaximum(Calendar.DAY_OF_MONTH));
        current.set(Calendar.DAY_OF_MONTH, day);
        for (int i = 3; i < wheels.length; i++) {
            current.set(FIELDS[i], wheels[i].getValue());
        }
        setDate(current);
    }

    private void updateWheels() {
        int year = current.get(Calendar.YEAR);
        int month = current.get(Calendar.MONTH);
        boolean startYear = year == start.get(Calendar.YEAR);
        boolean endYear = year == end.get(Calendar.YEAR);
        boolean startMonth = startYear && month == start.get(Calendar.MONTH);
        boolean endMonth = endYear && month == end.get(Calendar.MONTH);
        setRange(0, start.get(Calendar.YEAR), end.get(Calendar.YEAR), year);
        setRange(1, startYear ? start.get(Calendar.MONTH) + 1 : 1,
                endYear ? end.get(Calendar.MONTH) + 1 : 12, month + 1);
        setRange(2, startMonth ? start.get(Calendar.DAY_OF_MONTH) : 1,
                endMonth ? end.get(Calendar.DAY_OF_MONTH) : current.getActualMaximum(Calendar.DAY_OF_MONTH),
                current.get(Calendar.DAY_OF_MONTH));
        setRange(3, 0, 23, current.get(Calendar.HOUR_OF_DAY));
        setRange(4, 0, 59, current.get(Calendar.MINUTE));
        setRange(5, 0, 59, current.get(Calendar.SECOND));
    }

    private void setRange(int column, int min, int max, int value) {
        NumberPicker wheel = wheels[column];
        if (min > wheel.getMaxValue()) {
            wheel.setMaxValue(max);
            wheel.setMinValue(min);
        } else {
            wheel.setMinValue(min);
            wheel.setMaxValue(max);
        }
        wheel.setValue(value);
    }

    @Override
    protected void returnData() {
        if (mPickerOptions.timeSelectListener != null) {
            // The view argument is always null in this stub, while the library passes the clicked
            // confirm view.
            mPickerOptions.timeSelectListener.onTimeSelect(current.getTime(), null);
        }
    }
}
