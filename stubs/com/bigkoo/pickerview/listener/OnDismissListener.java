// Stand-in for Android-PickerView 4.x (com.bigkoo.pickerview) OnDismissListener; own code.
package com.bigkoo.pickerview.listener;

public interface OnDismissListener {
    void onDismiss(Object o);
}
