// Stand-in for Android-PickerView 4.x (com.bigkoo.pickerview) OnOptionsSelectChangeListener; own code.
package com.bigkoo.pickerview.listener;

/** Called while the user turns a wheel, not when the code sets options. */
public interface OnOptionsSelectChangeListener {
    void onOptionsSelectChanged(int options1, int options2, int options3);
}
