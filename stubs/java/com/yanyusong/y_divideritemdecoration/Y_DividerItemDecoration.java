/* Replacement for Y_DividerItemDecoration (com.yanyusong.y_divideritemdecoration), written from this app's calls:
   asks the subclass for each item's divider, leaves room under the item and draws its bottom line. */
package com.yanyusong.y_divideritemdecoration;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Rect;
import android.support.annotation.NonNull;
import android.support.v7.widget.RecyclerView;
import android.view.View;

/**
 * This stub measures and draws only a bottom line for each item, unlike the library's
 * Y_DividerItemDecoration, whose dividers can also have left, top and right lines.
 */
public abstract class Y_DividerItemDecoration extends RecyclerView.ItemDecoration {

    private final float density;
    private final Paint paint = new Paint();

    public Y_DividerItemDecoration(Context context) {
        density = context.getResources().getDisplayMetrics().density;
    }

    public abstract Y_Divider getDivider(int itemPosition);

    @Override
    public void getItemOffsets(@NonNull Rect outRect, @NonNull View view, @NonNull RecyclerView parent,
                               @NonNull RecyclerView.State state) {
        Y_Divider divider = getDivider(parent.getChildAdapterPosition(view));
        outRect.set(0, 0, 0, divider.hasBottom ? Math.round(divider.widthDp * density) : 0);
    }

    @Override
    public void onDraw(@NonNull Canvas c, @NonNull RecyclerView parent, @NonNull RecyclerView.State state) {
        for (int i = 0; i < parent.getChildCount(); i++) {
            View child = parent.getChildAt(i);
            Y_Divider divider = getDivider(parent.getChildAdapterPosition(child));
            if (!divider.hasBottom) {
                continue;
            }
            RecyclerView.LayoutParams lp = (RecyclerView.LayoutParams) child.getLayoutParams();
            float top = child.getBottom() + lp.bottomMargin + child.getTranslationY();
            paint.setColor(divider.color);
            c.drawRect(child.getLeft() + divider.startPaddingDp * density, top,
                    child.getRight() - divider.endPaddingDp * density, top + divider.widthDp * density, paint);
        }
    }
}
