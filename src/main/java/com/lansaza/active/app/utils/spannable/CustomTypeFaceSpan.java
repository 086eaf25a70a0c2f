package com.lansaza.active.app.utils.spannable;

import android.graphics.Typeface;
import android.text.TextPaint;
import android.text.style.TypefaceSpan;

/**
 * TypefaceSpan that draws with a given Typeface (e.g. one loaded from assets) instead of a system
 * family; with a null Typeface it behaves like a plain TypefaceSpan of the family.
 */
public class CustomTypeFaceSpan extends TypefaceSpan {

    private final Typeface typeface;

    public CustomTypeFaceSpan(String family, Typeface typeface) {
        super(family);
        this.typeface = typeface;
    }

    @Override
    public void updateDrawState(TextPaint ds) {
        // Only the typeface is replaced, so size and colour from other spans stay. Measuring must
        // match drawing, so updateMeasureState does the same.
        if (typeface == null) {
            super.updateDrawState(ds);
        } else {
            ds.setTypeface(typeface);
        }
    }

    @Override
    public void updateMeasureState(TextPaint paint) {
        if (typeface == null) {
            super.updateMeasureState(paint);
        } else {
            paint.setTypeface(typeface);
        }
    }
}
