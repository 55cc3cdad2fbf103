/* Replacement for Y_DividerItemDecoration's Y_DividerBuilder (com.yanyusong.y_divideritemdecoration), written
   from this app's calls: builds a Y_Divider with a bottom line. */
package com.yanyusong.y_divideritemdecoration;

public class Y_DividerBuilder {

    private boolean hasBottom;
    private int color;
    private float widthDp;
    private float startPaddingDp;
    private float endPaddingDp;

    public Y_DividerBuilder setBottomSideLine(boolean isHave, int color, float widthDp, float startPaddingDp,
                                              float endPaddingDp) {
        this.hasBottom = isHave;
        this.color = color;
        this.widthDp = widthDp;
        this.startPaddingDp = startPaddingDp;
        this.endPaddingDp = endPaddingDp;
        return this;
    }

    public Y_Divider create() {
        return new Y_Divider(hasBottom, color, widthDp, startPaddingDp, endPaddingDp);
    }
}
