/*
 * Draws the adapter's items as text rows in a view five rows high, with currentItem in the middle
 * row between two lines. A drag reaches doScroll through the GestureDetector's onScroll. doScroll
 * adds up a pixel offset and turns each whole item height of it into a step of currentItem. A
 * fling drives a Scroller whose positions computeScroll passes to doScroll frame by frame. When
 * the finger lifts with no fling, or when the fling ends, finishScrolling rounds to a whole item.
 * Change listeners hear every step, and scroll listeners hear the start and end of a scroll begun
 * by a drag.
 */
package com.zalvaza.bluesky.timepicker.widget;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.util.TypedValue;
import android.view.GestureDetector;
import android.view.MotionEvent;
import android.view.View;
import android.widget.Scroller;

import java.util.ArrayList;
import java.util.List;

/**
 * Vertical wheel of the adapter's items; the middle row is the current item. Dragging and
 * flinging move it, and it settles on a whole item when scrolling stops.
 */
public class WheelView extends View {

    private static final int VISIBLE_ITEMS = 5;

    private WheelAdapter adapter;
    /**
     * Index into the adapter of the middle row; setAdapter clamps it to the new count without
     * notifying.
     */
    private int currentItem;
    /** Pixels the items are moved up from the current item's rest position. */
    private float scrollingOffset;
    /**
     * Set by the first onScroll of a gesture and cleared in finishScrolling, so scroll listeners
     * hear one start and one finish per scroll.
     */
    private boolean scrolling;
    /**
     * Scroller position at the last computeScroll; a fling starts at 0, and only the difference
     * since then is passed to doScroll.
     */
    private int lastFlingY;

    private final int itemHeight;
    private final Paint textPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint linePaint = new Paint();
    private final Scroller scroller;
    private final GestureDetector gestureDetector;
    private final List<OnWheelChangedListener> changingListeners = new ArrayList<>();
    private final List<OnWheelScrollListener> scrollingListeners = new ArrayList<>();

    public WheelView(Context context) {
        super(context);
        // Row height of 36dp in pixels; it is also the unit by which scrollingOffset steps the
        // current item.
        itemHeight = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 36, getResources().getDisplayMetrics());
        textPaint.setTextSize(TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_SP, 16, getResources().getDisplayMetrics()));
        textPaint.setTextAlign(Paint.Align.CENTER);
        linePaint.setColor(Color.parseColor("#E0E0E0"));
        scroller = new Scroller(context);
        gestureDetector = new GestureDetector(context, new GestureDetector.SimpleOnGestureListener() {
            @Override
            public boolean onDown(MotionEvent e) {
                // A touch stops a running fling where it is.
                scroller.forceFinished(true);
                return true;
            }

            @Override
            public boolean onScroll(MotionEvent e1, MotionEvent e2, float distanceX, float distanceY) {
                if (!scrolling) {
                    scrolling = true;
                    for (OnWheelScrollListener listener : scrollingListeners) {
                        listener.onScrollingStarted(WheelView.this);
                    }
                }
                // distanceY is positive when the finger moves up, which raises scrollingOffset and
                // moves the items up.
                doScroll(distanceY);
                return true;
            }

            @Override
            public boolean onFling(MotionEvent e1, MotionEvent e2, float velocityX, float velocityY) {
                int max = adapter.getItemsCount() * itemHeight;
                lastFlingY = 0;
                // Velocity is negated so that an upward fling gives rising y, the same sign as a
                // drag up. The range of plus or minus the height of all items lets the fling run
                // past either end, where doScroll holds it at the first or last item.
                scroller.fling(0, 0, 0, (int) -velocityY, 0, 0, -max, max);
                // invalidate leads to a draw, during which the framework calls computeScroll to
                // advance the fling.
                invalidate();
                return true;
            }
        });
    }

    public void setAdapter(WheelAdapter adapter) {
        this.adapter = adapter;
        currentItem = Math.min(currentItem, adapter.getItemsCount() - 1);
        invalidate();
    }

    public WheelAdapter getAdapter() {
        return adapter;
    }

    public int getCurrentItem() {
        return currentItem;
    }

    public void setCurrentItem(int index) {
        // An unchanged index makes no call and sends no notification. Listeners run synchronously
        // and may change this wheel or others in turn.
        if (index == currentItem) {
            return;
        }
        int old = currentItem;
        currentItem = index;
        invalidate();
        for (OnWheelChangedListener listener : changingListeners) {
            listener.onChanged(this, old, index);
        }
    }

    public void addChangingListener(OnWheelChangedListener listener) {
        changingListeners.add(listener);
    }

    public void addScrollingListener(OnWheelScrollListener listener) {
        scrollingListeners.add(listener);
    }

    /**
     * Moves the items up by delta pixels, passing whole items on to the current item; the first
     * and last items can't be pulled past the middle.
     */
    private void doScroll(float delta) {
        // Example with 100px rows and 5 items: at item 3, a delta of 250 gives pos 5, clamped to
        // 4. The offset drops to 150, and at the last item it is reset to 0. At item 1, a delta of
        // -150 gives pos 0 with offset -50, which is also reset to 0.
        scrollingOffset += delta;
        int pos = currentItem + (int) (scrollingOffset / itemHeight);
        pos = Math.max(0, Math.min(pos, adapter.getItemsCount() - 1));
        scrollingOffset -= (pos - currentItem) * itemHeight;
        if ((pos == 0 && scrollingOffset < 0) || (pos == adapter.getItemsCount() - 1 && scrollingOffset > 0)) {
            scrollingOffset = 0;
        }
        setCurrentItem(pos);
        invalidate();
    }

    /**
     * Settles on the nearest whole item and ends the scrolling.
     */
    private void finishScrolling() {
        // Rounds to whole rows: with 100px rows, 60 becomes 100, so doScroll(0) steps to the next
        // item with offset 0; 40 becomes 0.
        scrollingOffset = Math.round(scrollingOffset / itemHeight) * itemHeight;
        doScroll(0);
        if (scrolling) {
            scrolling = false;
            for (OnWheelScrollListener listener : scrollingListeners) {
                listener.onScrollingFinished(this);
            }
        }
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        gestureDetector.onTouchEvent(event);
        // The GestureDetector handles the up event first, so a fling it starts has already left
        // the scroller unfinished, and computeScroll does the settling.
        if (event.getAction() == MotionEvent.ACTION_UP && scroller.isFinished()) {
            finishScrolling();
        }
        return true;
    }

    @Override
    public void computeScroll() {
        // Each frame moves the items by the scroller's change since the last frame; doScroll's
        // invalidate asks for the next frame until the fling ends.
        if (scroller.computeScrollOffset()) {
            int y = scroller.getCurrY();
            doScroll(y - lastFlingY);
            lastFlingY = y;
            if (scroller.isFinished()) {
                finishScrolling();
            }
        }
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        // Height is fixed at five rows whatever the parent offers; width follows the parent's
        // spec.
        setMeasuredDimension(getDefaultSize(getSuggestedMinimumWidth(), widthMeasureSpec), itemHeight * VISIBLE_ITEMS);
    }

    @Override
    protected void onDraw(Canvas canvas) {
        int centerY = getHeight() / 2;
        // The two lines bound the middle row.
        canvas.drawLine(0, centerY - itemHeight / 2, getWidth(), centerY - itemHeight / 2, linePaint);
        canvas.drawLine(0, centerY + itemHeight / 2, getWidth(), centerY + itemHeight / 2, linePaint);
        if (adapter == null) {
            return;
        }
        // drawText takes a baseline, and ascent is negative, so subtracting the mean of ascent and
        // descent centres the text on y.
        float textOffset = (textPaint.ascent() + textPaint.descent()) / 2;
        // Draws rows -3 to 3, one beyond the five visible rows on each side, so a row sliding in
        // during a scroll is already drawn.
        for (int i = -VISIBLE_ITEMS / 2 - 1; i <= VISIBLE_ITEMS / 2 + 1; i++) {
            int index = currentItem + i;
            if (index < 0 || index >= adapter.getItemsCount()) {
                continue;
            }
            textPaint.setColor(i == 0 ? Color.parseColor("#222222") : Color.parseColor("#999999"));
            // Rows sit one item height apart around the centre and shift up by scrollingOffset.
            float y = centerY + i * itemHeight - scrollingOffset;
            canvas.drawText(adapter.getItem(index), getWidth() / 2f, y - textOffset, textPaint);
        }
    }
}
