// Stand-in for Y_DividerItemDecoration (com.yanyusong.y_divideritemdecoration) Y_DividerBuilder; own code.
package com.yanyusong.y_divideritemdecoration;

public class Y_DividerBuilder {

    private boolean topVisible;
    private int topColor;
    private float topWidthDp;
    private float topStartPaddingDp;
    private float topEndPaddingDp;

    /**
     * Only the top line can be set here; the library's builder also sets left, right and bottom
     * lines.
     */
    public Y_DividerBuilder setTopSideLine(boolean isHave, int color, float widthDp,
                                           float startPaddingDp, float endPaddingDp) {
        this.topVisible = isHave;
        this.topColor = color;
        this.topWidthDp = widthDp;
        this.topStartPaddingDp = startPaddingDp;
        this.topEndPaddingDp = endPaddingDp;
        return this;
    }

    public Y_Divider create() {
        return new Y_Divider(topVisible, topColor, topWidthDp, topStartPaddingDp, topEndPaddingDp);
    }
}
