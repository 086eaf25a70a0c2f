/*
 * A reusable row for one optional nutrient: a label and a numeric field, tied to the request key
 * under which its value is sent. setData fills both and records the key. getEditValue reads the
 * field back as a string for the save request, so a value shown as empty comes back as "0".
 */
package com.lansaza.active.mvp.ui.lib.detail;

import android.content.Context;
import android.text.InputFilter;
import android.util.AttributeSet;
import android.view.View;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatEditText;
import androidx.appcompat.widget.AppCompatTextView;

import com.lansaza.active.R;
import com.lansaza.active.app.utils.DecimalUtil;
import com.lansaza.active.bj.util.StringUtils;
import com.lansaza.active.calc.CashierInputFilter;

public class CustomFoodItemView extends FrameLayout {

    /**
     * Name of the request parameter that holds this row's value when the form is saved.
     */
    private String key;
    private AppCompatTextView tvCustomFoodDetailName;
    private AppCompatEditText etCustomFoodDetailCount;


    public CustomFoodItemView(@NonNull Context context) {
        super(context);
        init();
    }

    public CustomFoodItemView(@NonNull Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        init();
    }

    public CustomFoodItemView(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init();
    }

    private void init() {
        View rootView = View.inflate(getContext(), R.layout.item_custom_food_detail_common, null);
        addView(rootView);
        tvCustomFoodDetailName = findViewById(R.id.tv_custom_food_detail_name);
        etCustomFoodDetailCount = findViewById(R.id.et_custom_food_detail_count);
        // Input goes through CashierInputFilter with a cap of 99999, the same cap the form uses
        // for quantity and calories.
        InputFilter[] inputFilter1 = {new CashierInputFilter(99999, etCustomFoodDetailCount)};
        etCustomFoodDetailCount.setFilters(inputFilter1);
    }

    public void setData(String name, Double value, String key) {
        setKey(key);
        this.tvCustomFoodDetailName.setText(name);
        // A value that formats to "0" leaves the field empty; getEditValue turns the empty field
        // back into "0", so zero survives the round trip.
        if (!"0".equals(DecimalUtil.formatDoubleSting(value))){
        etCustomFoodDetailCount.setText(DecimalUtil.formatDoubleSting(value.doubleValue()));}
    }

    public void setEtdTextColor(int color) {
        etCustomFoodDetailCount.setTextColor(color);
    }

    public String getKey() {
        return key;
    }

    public void setKey(String key) {
        this.key = key;
    }

    /**
     * Empty input yields "0" rather than an empty string, so every row adds a value to the
     * request.
     */
    public String getEditValue() {
        String value = etCustomFoodDetailCount.getText().toString().trim();
        if (StringUtils.isEmpty(value)) {
            value = "0";
        }
        return value;
    }

}
