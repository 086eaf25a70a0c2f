// Stand-in for Android-PickerView 4.x (com.bigkoo.pickerview) OptionsPickerView; own code: three
// independent (non-linked) wheels.
package com.bigkoo.pickerview.view;

import android.view.View;
import android.widget.NumberPicker;

import com.bigkoo.pickerview.configure.PickerOptions;

import java.util.List;

public class OptionsPickerView<T> extends BasePickerView {

    private final NumberPicker[] wheels = new NumberPicker[3];
    private final int[] selected = new int[3];

    public OptionsPickerView(PickerOptions options) {
        super(options);
        for (int i = 0; i < wheels.length; i++) {
            final int column = i;
            wheels[i] = addWheel();
            wheels[i].setVisibility(View.GONE);
            wheels[i].setOnValueChangedListener((picker, oldVal, newVal) -> {
                selected[column] = newVal;
                if (mPickerOptions.optionsSelectChangeListener != null) {
                    mPickerOptions.optionsSelectChangeListener.onOptionsSelectChanged(
                            selected[0], selected[1], selected[2]);
                }
            });
        }
    }

    /** Sets the three columns; a null or empty list hides its column. Keeps the selection, clamped. */
    public void setNPicker(List<T> options1Items, List<T> options2Items, List<T> options3Items) {
        fill(0, options1Items);
        fill(1, options2Items);
        fill(2, options3Items);
    }

    public void setSelectOptions(int option1, int option2, int option3) {
        selected[0] = option1;
        selected[1] = option2;
        selected[2] = option3;
        for (int i = 0; i < wheels.length; i++) {
            NumberPicker wheel = wheels[i];
            selected[i] = Math.max(wheel.getMinValue(), Math.min(selected[i], wheel.getMaxValue()));
            wheel.setValue(selected[i]);
        }
    }

    private void fill(int column, List<T> items) {
        NumberPicker wheel = wheels[column];
        wheel.setDisplayedValues(null);
        wheel.setMinValue(0);
        if (items == null || items.isEmpty()) {
            wheel.setMaxValue(0);
            wheel.setVisibility(View.GONE);
            selected[column] = 0;
            return;
        }
        String[] labels = new String[items.size()];
        for (int i = 0; i < labels.length; i++) {
            T item = items.get(i);
            // Labels come only from toString() here, while the library shows getPickerViewText()
            // for items that implement IPickerViewData.
            labels[i] = item == null ? "" : item.toString();
        }
        wheel.setMaxValue(labels.length - 1);
        wheel.setDisplayedValues(labels);
        wheel.setVisibility(View.VISIBLE);
        selected[column] = Math.max(0, Math.min(selected[column], labels.length - 1));
        wheel.setValue(selected[column]);
    }

    @Override
    protected void returnData() {
        if (mPickerOptions.optionsSelectListener != null) {
            // The view argument is always null in this stub, while the library passes the clicked
            // confirm view.
            mPickerOptions.optionsSelectListener.onOptionsSelect(selected[0], selected[1], selected[2], null);
        }
    }
}
