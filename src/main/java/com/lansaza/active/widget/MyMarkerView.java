/*
 * Shows the value of a highlighted chart point in the marker's text view, as a height or a weight
 * depending on the unit codes given to the constructor, and places the marker above the point. A
 * non-negative height unit takes precedence over the weight settings. Otherwise weight is shown,
 * using the high value of candle entries.
 */
package com.lansaza.active.widget;

import android.content.Context;
import android.widget.TextView;

import com.github.mikephil.charting.components.MarkerView;
import com.github.mikephil.charting.data.CandleEntry;
import com.github.mikephil.charting.data.Entry;
import com.github.mikephil.charting.highlight.Highlight;
import com.github.mikephil.charting.utils.MPPointF;
import com.github.mikephil.charting.utils.Utils;
import com.lansaza.active.R;
import com.lansaza.active.calc.CalcUtil;
import com.lansaza.active.calc.UnitUtil;
import com.lansaza.active.calc.WeightFormatUtil;

public class MyMarkerView extends MarkerView {

    private TextView tvContent;

    /**
     * Each unit field defaults to -1, meaning not set.
     */
    private int weightPont = -1;
    private int heightUint = -1;
    private int wUinit = -1;

    public MyMarkerView(Context context, int layoutResource, int wUinit, int heightUint, int weightPont) {
        super(context, layoutResource);
        tvContent = (TextView) findViewById(R.id.tvContent);
        this.heightUint = heightUint;
        this.wUinit = wUinit;
        this.weightPont = weightPont;
    }

    @Override
    public void refreshContent(Entry entry, Highlight highlight) {
        // The y value is truncated to whole centimetres before display, so 172.8 becomes 172. Unit
        // 0 keeps centimetres and any other value converts to inches. Candle entries get no "cm"
        // suffix.
        if (heightUint >= 0) {
            if (entry instanceof CandleEntry) {
                CandleEntry ce = (CandleEntry) entry;
                int valueCm = (int)entry.getY();
                if(heightUint == 0){
                    tvContent.setText(String.valueOf(valueCm));
                }else{
                    tvContent.setText(CalcUtil.cmToInch(valueCm) + "inch");
                }
            } else {
                int valueCm = (int)entry.getY();
                if(heightUint == 0){
                    tvContent.setText(String.valueOf(valueCm).concat("cm"));
                }else{
                    tvContent.setText(CalcUtil.cmToInch(valueCm) + "inch");
                }
            }
        } else {
            String value = "";
            if (entry instanceof CandleEntry) {
                CandleEntry ce = (CandleEntry) entry;
                value = wUinit != -1?getMkDisplay(ce.getHigh()):Utils.formatNumber(ce.getHigh(), 1, false);
            } else {
                // Without a weight unit, the value is formatted with one decimal and no unit
                // suffix.
                value = wUinit != -1?getMkDisplay(entry.getY()):Utils.formatNumber(entry.getY(), 1, false);
            }
            // Commas from locale formatting become dots, so "70,5" shows as "70.5".
            tvContent.setText(value.replace(",", "."));
        }
        // The superclass call comes after the text is set.
        super.refreshContent(entry, highlight);
    }

    @Override
    public MPPointF getOffset() {
        // The offset centres the marker horizontally and puts its bottom edge at the point.
        return new MPPointF(-(getWidth() / 2), -getHeight());
    }

    // Weight unit: 3 = stone, 2 = lb, anything else = kg
    private String getMkDisplay(double value) {
        // Stone converts from kilograms and uses one decimal; pounds and kilograms use weightPont
        // decimals on the unconverted value.
        if (wUinit == 3) {
            return WeightFormatUtil.formatStrByPoint(CalcUtil.kgToStValue(value), 1, false) + "st";
        } else if(wUinit == 2){
            return UnitUtil.formatStrByPoint(value,weightPont,true).concat("lb");
        }else {
            return UnitUtil.formatStrByPoint(value,weightPont,true).concat("kg");
        }
    }
}
