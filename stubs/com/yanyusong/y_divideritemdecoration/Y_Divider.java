// Stand-in for Y_DividerItemDecoration (com.yanyusong.y_divideritemdecoration) Y_Divider; own code.
package com.yanyusong.y_divideritemdecoration;

/** The lines to draw around one item; only the top line is supported. */
public class Y_Divider {

    final boolean topVisible;
    final int topColor;
    final float topWidthDp;
    final float topStartPaddingDp;
    final float topEndPaddingDp;

    Y_Divider(boolean topVisible, int topColor, float topWidthDp, float topStartPaddingDp, float topEndPaddingDp) {
        this.topVisible = topVisible;
        this.topColor = topColor;
        this.topWidthDp = topWidthDp;
        this.topStartPaddingDp = topStartPaddingDp;
        this.topEndPaddingDp = topEndPaddingDp;
    }
}
