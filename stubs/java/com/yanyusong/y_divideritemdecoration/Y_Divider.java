/* Replacement for Y_DividerItemDecoration's Y_Divider (com.yanyusong.y_divideritemdecoration), written from this
   app's calls: the bottom line of one item (colour, thickness and paddings in dp). */
package com.yanyusong.y_divideritemdecoration;

public class Y_Divider {

    final boolean hasBottom;
    final int color;
    final float widthDp;
    final float startPaddingDp;
    final float endPaddingDp;

    Y_Divider(boolean hasBottom, int color, float widthDp, float startPaddingDp, float endPaddingDp) {
        this.hasBottom = hasBottom;
        this.color = color;
        this.widthDp = widthDp;
        this.startPaddingDp = startPaddingDp;
        this.endPaddingDp = endPaddingDp;
    }
}
