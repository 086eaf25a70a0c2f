// Stand-in for MPAndroidChart 3.x (com.github.mikephil.charting) CandleEntry; own code.
package com.github.mikephil.charting.data;

public class CandleEntry extends Entry {

    private final float high;

    /**
     * Low, open and close are dropped, unlike the library.
     */
    public CandleEntry(float x, float high, float low, float open, float close) {
        super(x, (high + low) / 2f);
        this.high = high;
    }

    public float getHigh() {
        return high;
    }
}
