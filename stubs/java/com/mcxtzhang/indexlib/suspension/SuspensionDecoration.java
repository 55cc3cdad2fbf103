/* Replacement for SuspensionIndexBar's SuspensionDecoration (com.mcxtzhang.indexlib), written from this app's
   calls: a group title above the first entry of each tag, and the current group's title held at the top. */
package com.mcxtzhang.indexlib.suspension;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Rect;
import android.support.annotation.NonNull;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.util.TypedValue;
import android.view.View;

import java.util.List;

public class SuspensionDecoration extends RecyclerView.ItemDecoration {

    /**
     * Title colours, height (30dp), left inset (16dp) and text size (14sp) are fixed in this stub,
     * unlike the library's SuspensionDecoration, which has setters for them.
     */
    private static final int TITLE_BG = 0xFFEEEEEE;
    private static final int TITLE_TEXT = 0xFF666666;

    private List<? extends ISuspensionInterface> mDatas;
    private final Paint mPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final int mTitleHeight;
    private final int mTextLeft;
    private int mHeaderViewCount;

    public SuspensionDecoration(Context context, List<? extends ISuspensionInterface> datas) {
        mDatas = datas;
        float density = context.getResources().getDisplayMetrics().density;
        mTitleHeight = Math.round(30 * density);
        mTextLeft = Math.round(16 * density);
        mPaint.setTextSize(TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_SP, 14,
                context.getResources().getDisplayMetrics()));
    }

    public SuspensionDecoration setHeaderViewCount(int headerViewCount) {
        mHeaderViewCount = headerViewCount;
        return this;
    }

    public void setmDatas(List<? extends ISuspensionInterface> datas) {
        mDatas = datas;
    }

    /**
     * Any entry whose tag differs from the previous one starts a group in this stub. The library
     * first asks the entry's isShowSuspension and skips null tags, but this stub throws on a null
     * tag.
     */
    private boolean isGroupFirst(int dataPos) {
        if (dataPos < 0 || dataPos >= mDatas.size()) {
            return false;
        }
        return dataPos == 0
                || !mDatas.get(dataPos).getSuspensionTag().equals(mDatas.get(dataPos - 1).getSuspensionTag());
    }

    @Override
    public void getItemOffsets(@NonNull Rect outRect, @NonNull View view, @NonNull RecyclerView parent,
                               @NonNull RecyclerView.State state) {
        int dataPos = parent.getChildAdapterPosition(view) - mHeaderViewCount;
        outRect.set(0, isGroupFirst(dataPos) ? mTitleHeight : 0, 0, 0);
    }

    @Override
    public void onDraw(@NonNull Canvas c, @NonNull RecyclerView parent, @NonNull RecyclerView.State state) {
        for (int i = 0; i < parent.getChildCount(); i++) {
            View child = parent.getChildAt(i);
            int dataPos = parent.getChildAdapterPosition(child) - mHeaderViewCount;
            if (isGroupFirst(dataPos)) {
                RecyclerView.LayoutParams lp = (RecyclerView.LayoutParams) child.getLayoutParams();
                int bottom = child.getTop() - lp.topMargin;
                drawTitle(c, parent, bottom - mTitleHeight, mDatas.get(dataPos).getSuspensionTag());
            }
        }
    }

    @Override
    public void onDrawOver(@NonNull Canvas c, @NonNull RecyclerView parent, @NonNull RecyclerView.State state) {
        int position = ((LinearLayoutManager) parent.getLayoutManager()).findFirstVisibleItemPosition();
        int dataPos = position - mHeaderViewCount;
        if (dataPos < 0 || dataPos >= mDatas.size()) {
            return;
        }
        String tag = mDatas.get(dataPos).getSuspensionTag();
        View child = parent.findViewHolderForLayoutPosition(position).itemView;
        int top = parent.getPaddingTop();
        // The next group's title pushes this one up.
        if (dataPos + 1 < mDatas.size() && !tag.equals(mDatas.get(dataPos + 1).getSuspensionTag())
                && child.getBottom() < top + mTitleHeight) {
            top = child.getBottom() - mTitleHeight;
        }
        drawTitle(c, parent, top, tag);
    }

    private void drawTitle(Canvas c, RecyclerView parent, int top, String tag) {
        mPaint.setColor(TITLE_BG);
        c.drawRect(parent.getPaddingLeft(), top, parent.getWidth() - parent.getPaddingRight(),
                top + mTitleHeight, mPaint);
        mPaint.setColor(TITLE_TEXT);
        Paint.FontMetrics fm = mPaint.getFontMetrics();
        c.drawText(tag, parent.getPaddingLeft() + mTextLeft,
                top + mTitleHeight / 2f - (fm.ascent + fm.descent) / 2, mPaint);
    }
}
