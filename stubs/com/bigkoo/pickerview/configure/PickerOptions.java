// Stand-in for Android-PickerView 4.x (com.bigkoo.pickerview) PickerOptions; own code.
package com.bigkoo.pickerview.configure;

import android.content.Context;

import com.bigkoo.pickerview.listener.OnOptionsSelectChangeListener;
import com.bigkoo.pickerview.listener.OnOptionsSelectListener;
import com.bigkoo.pickerview.listener.OnTimeSelectListener;

import java.util.Calendar;

/** Plain option holder read by the picker views when they are constructed. */
public class PickerOptions {

    public static final int TYPE_PICKER_OPTIONS = 1;
    public static final int TYPE_PICKER_TIME = 2;

    public Context context;
    public OnTimeSelectListener timeSelectListener;
    public OnOptionsSelectListener optionsSelectListener;
    public OnOptionsSelectChangeListener optionsSelectChangeListener;

    public String textContentConfirm;
    public String textContentCancel;
    public int textColorConfirm;
    public int textColorCancel;
    public int textSizeSubmitCancel = 17;
    public int textSizeTitle = 18;
    public int textSizeContent = 18;
    public float lineSpacingMultiplier = 1.6f;

    /** Visible time columns: year, month, day, hours, minutes, seconds. */
    public boolean[] type = new boolean[]{true, true, true, false, false, false};
    public Calendar startDate;
    public Calendar endDate;
    public String label_year;
    public String label_month;
    public String label_day;

    /**
     * This stub ignores buildType; the library uses it to choose between its options layout and
     * its time layout.
     */
    public PickerOptions(int buildType) {
    }
}
