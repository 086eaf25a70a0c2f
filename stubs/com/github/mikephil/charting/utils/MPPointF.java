// Stand-in for MPAndroidChart 3.x (com.github.mikephil.charting) MPPointF; own code.
package com.github.mikephil.charting.utils;

public class MPPointF {

    public float x;
    public float y;

    public MPPointF(float x, float y) {
        this.x = x;
        this.y = y;
    }
}
