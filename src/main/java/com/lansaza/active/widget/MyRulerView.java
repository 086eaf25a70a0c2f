package com.lansaza.active.widget;

import android.content.Context;
import android.util.AttributeSet;

import com.lsp.RulerView;

/**
 * The app's ruler (PersonalRNIActivity); inflated from XML, so it keeps the three View
 * constructors.
 */
public class MyRulerView extends RulerView {

    /**
     * Constructors only pass through; all ruler behaviour comes from RulerView.
     */
    public MyRulerView(Context context) {
        super(context);
    }

    public MyRulerView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public MyRulerView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }
}
