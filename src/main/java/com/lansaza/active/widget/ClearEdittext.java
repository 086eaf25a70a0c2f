/*
 * An EditText whose right compound-drawable slot shows a clear icon only while the field has focus
 * and text. One drawable is picked when the view is built and is swapped in and out of that slot
 * by updateClearIcon. updateClearIcon runs at the end of construction, on every text change and on
 * every focus change. Lifting a finger over the icon's strip empties the text, and the text change
 * hides the icon again.
 */
package com.lansaza.active.widget;

import android.content.Context;
import android.graphics.Rect;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.view.MotionEvent;

import androidx.appcompat.widget.AppCompatEditText;
import androidx.core.content.ContextCompat;

/**
 * EditText with a clear icon on the right. The icon is the right/end drawable given in the layout
 * (a framework icon when none is set); it shows while the field has focus and text, and a tap on it
 * empties the field.
 */
public class ClearEdittext extends AppCompatEditText {

    /**
     * Stays null until init runs, so the early onTextChanged call from the TextView constructor
     * sees null and returns.
     */
    private Drawable clearDrawable;

    public ClearEdittext(Context context) {
        super(context);
        init();
    }

    public ClearEdittext(Context context, AttributeSet attrs) {
        super(context, attrs);
        init();
    }

    public ClearEdittext(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init();
    }

    private void init() {
        // Index 2 is the right drawable. The relative array's index 2 is the end drawable, which a
        // layout may set through drawableEnd instead.
        clearDrawable = getCompoundDrawables()[2];
        if (clearDrawable == null) {
            clearDrawable = getCompoundDrawablesRelative()[2];
        }
        if (clearDrawable == null) {
            // The framework icon is sized as a square with sides equal to the text size in pixels,
            // so it matches the text height.
            clearDrawable = ContextCompat.getDrawable(getContext(), android.R.drawable.ic_menu_close_clear_cancel);
            if (clearDrawable != null) {
                int size = (int) getTextSize();
                clearDrawable.setBounds(0, 0, size, size);
            }
        } else if (clearDrawable.getBounds().isEmpty()) {
            // setCompoundDrawables uses a drawable's bounds as they are, so empty bounds would
            // make the icon invisible; they are set to the intrinsic size.
            clearDrawable.setBounds(0, 0, clearDrawable.getIntrinsicWidth(), clearDrawable.getIntrinsicHeight());
        }
        // The view starts without focus, so this call removes a layout-supplied icon until the
        // field has focus and text.
        updateClearIcon();
    }

    private void updateClearIcon() {
        if (clearDrawable == null) {
            return;
        }
        boolean visible = hasFocus() && getText() != null && getText().length() > 0;
        Drawable[] drawables = getCompoundDrawables();
        // The drawables are reset only when visibility actually flips, which avoids re-setting
        // them on every keystroke.
        if ((drawables[2] != null) != visible) {
            setCompoundDrawables(drawables[0], drawables[1], visible ? clearDrawable : null, drawables[3]);
        }
    }

    @Override
    protected void onTextChanged(CharSequence text, int start, int lengthBefore, int lengthAfter) {
        super.onTextChanged(text, start, lengthBefore, lengthAfter);
        // Also called from the TextView constructor, before init() has run.
        updateClearIcon();
    }

    @Override
    protected void onFocusChanged(boolean focused, int direction, Rect previouslyFocusedRect) {
        super.onFocusChanged(focused, direction, previouslyFocusedRect);
        updateClearIcon();
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        // Only the release is checked. Down and move events reach super unchanged, so focus and
        // cursor handling work as usual.
        if (event.getAction() == MotionEvent.ACTION_UP && getCompoundDrawables()[2] != null) {
            int iconWidth = clearDrawable.getBounds().width();
            // The hit strip runs from the icon's left edge to the view's right edge. Example:
            // width 300, right padding 10 and icon width 40 accept x ≥ 250.
            if (event.getX() >= getWidth() - getPaddingRight() - iconWidth) {
                setText("");
            }
        }
        // The event always goes on to super, so the tap also gives focus and places the cursor.
        return super.onTouchEvent(event);
    }
}
