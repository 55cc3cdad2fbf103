/* Replacement for MPAndroidChart (com.github.mikephil.charting), written from this app's calls: a view that draws one
   horizontal bar per entry, growing from zero along the value axis, with the category labels on the left, the left value
   axis along the top (right axis along the bottom), dashed grid lines, the value beside each bar, and the no-data text
   when there is nothing to draw. */
package com.github.mikephil.charting.charts;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Path;
import android.util.AttributeSet;
import android.view.View;

import com.github.mikephil.charting.components.AxisBase;
import com.github.mikephil.charting.components.Description;
import com.github.mikephil.charting.components.Legend;
import com.github.mikephil.charting.components.XAxis;
import com.github.mikephil.charting.components.YAxis;
import com.github.mikephil.charting.data.BarData;
import com.github.mikephil.charting.data.BarEntry;
import com.github.mikephil.charting.interfaces.datasets.IBarDataSet;

import java.text.DecimalFormat;
import java.util.List;

public class HorizontalBarChart extends View {

    private static final int BAR_COLOR = Color.rgb(66, 165, 245);
    private static final int TEXT_COLOR = Color.rgb(63, 63, 63);

    /**
     * The description and legend are handed out for setup but never drawn, whereas MPAndroidChart
     * draws both by default.
     */
    private final Description description = new Description();
    private final Legend legend = new Legend();
    private final XAxis xAxis = new XAxis();
    private final YAxis axisLeft = new YAxis();
    private final YAxis axisRight = new YAxis();
    private BarData data;
    /**
     * Empty by default, so no message appears until setNoDataText is called; MPAndroidChart starts
     * with a default message of its own.
     */
    private String noDataText = "";
    /**
     * Bar shadows, pinch zoom and the grid background are stored but onDraw never reads them, and
     * the view takes no touch input, whereas MPAndroidChart draws shadows and the grid background
     * and supports dragging and zooming.
     */
    private boolean drawBarShadow;
    private boolean drawValueAboveBar = true;
    private boolean pinchZoom;
    private boolean drawGridBackground;
    private boolean fitBars;

    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Path path = new Path();
    private final DecimalFormat valueFormat = new DecimalFormat("0.##");
    private float density;

    // content area and value ranges of the current drawing
    private float left, top, right, bottom;
    private float xMin, xMax, yMin, yMax;

    public HorizontalBarChart(Context context) {
        super(context);
        density = context.getResources().getDisplayMetrics().density;
    }

    public HorizontalBarChart(Context context, AttributeSet attrs) {
        super(context, attrs);
        density = context.getResources().getDisplayMetrics().density;
    }

    public Description getDescription() {
        return description;
    }

    public Legend getLegend() {
        return legend;
    }

    public XAxis getXAxis() {
        return xAxis;
    }

    public YAxis getAxisLeft() {
        return axisLeft;
    }

    public YAxis getAxisRight() {
        return axisRight;
    }

    public void setNoDataText(String text) {
        noDataText = text;
    }

    public void setDrawBarShadow(boolean enabled) {
        drawBarShadow = enabled;
    }

    public void setDrawValueAboveBar(boolean enabled) {
        drawValueAboveBar = enabled;
    }

    public void setPinchZoom(boolean enabled) {
        pinchZoom = enabled;
    }

    public void setDrawGridBackground(boolean enabled) {
        drawGridBackground = enabled;
    }

    /** Widens the category range by half a bar at each end so the outer bars show whole. */
    public void setFitBars(boolean enabled) {
        fitBars = enabled;
    }

    public BarData getData() {
        return data;
    }

    public void setData(BarData data) {
        this.data = data;
        notifyDataSetChanged();
    }

    public void notifyDataSetChanged() {
        invalidate();
    }

    /** Draws the final state straight away. */
    public void animateXY(int durationMillisX, int durationMillisY) {
        invalidate();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        float gap = 4 * density;
        paint.setPathEffect(null);
        paint.setStyle(Paint.Style.FILL);
        paint.setColor(TEXT_COLOR);
        paint.setTextSize(10 * density);
        if (data == null || data.getEntryCount() == 0) {
            paint.setTextAlign(Paint.Align.CENTER);
            canvas.drawText(noDataText, getWidth() / 2f, getHeight() / 2f, paint);
            return;
        }

        float halfBar = fitBars ? data.getBarWidth() / 2 : 0;
        xMin = xAxis.isAxisMinCustom() ? xAxis.getAxisMinimum() : data.getXMin() - halfBar;
        xMax = xAxis.isAxisMaxCustom() ? xAxis.getAxisMaximum() : data.getXMax() + halfBar;
        if (xMax <= xMin) {
            xMax = xMin + 1;
        }
        float[] leftRange = valueRange(axisLeft);
        yMin = leftRange[0];
        yMax = leftRange[1];

        // room for the labels around the content area
        Paint.FontMetrics fm = paint.getFontMetrics();
        float labelHeight = fm.descent - fm.ascent;
        List<Float> xEntries = xAxis.computeEntries(xMin, xMax);
        float labelWidth = 0;
        if (xAxis.isEnabled()) {
            for (float x : xEntries) {
                labelWidth = Math.max(labelWidth, paint.measureText(xAxis.getFormattedLabel(x)));
            }
        }
        paint.setTextSize(data.getValueTextSize() * density);
        float valueWidth = 0;
        for (int s = 0; s < data.getDataSetCount(); s++) {
            IBarDataSet set = data.getDataSetByIndex(s);
            for (int i = 0; i < set.getEntryCount(); i++) {
                valueWidth = Math.max(valueWidth, paint.measureText(valueFormat.format(set.getEntryForIndex(i).getY())));
            }
        }
        left = getPaddingLeft() + labelWidth + 2 * gap;
        right = getWidth() - getPaddingRight() - Math.max(valueWidth + gap, 3 * gap);
        top = getPaddingTop() + labelHeight / 2 + (axisLeft.isEnabled() ? labelHeight + gap : 0);
        bottom = getHeight() - getPaddingBottom() - labelHeight / 2 - (axisRight.isEnabled() ? labelHeight + gap : 0);
        if (right <= left || bottom <= top) {
            return;
        }

        paint.setTextSize(10 * density);
        drawValueAxis(canvas, axisLeft, leftRange, true, gap);
        drawValueAxis(canvas, axisRight, valueRange(axisRight), false, gap);

        // category axis: grid, line and labels on the left
        if (xAxis.isEnabled()) {
            for (float x : xEntries) {
                float y = yPixel(x);
                if (xAxis.isDrawGridLinesEnabled()) {
                    drawLine(canvas, xAxis, xAxis.getGridColor(), left, y, right, y, true);
                }
                paint.setStyle(Paint.Style.FILL);
                paint.setColor(TEXT_COLOR);
                paint.setTextAlign(Paint.Align.RIGHT);
                canvas.drawText(xAxis.getFormattedLabel(x), left - gap, y + labelHeight / 2 - fm.descent, paint);
            }
            if (xAxis.isDrawAxisLineEnabled()) {
                drawLine(canvas, xAxis, xAxis.getAxisLineColor(), left, top, left, bottom, false);
            }
        }

        // bars from zero (or the nearer end of the value range) to the value, clipped to the range
        float barWidth = data.getBarWidth();
        float base = clamp(0, yMin, yMax);
        paint.setTextSize(data.getValueTextSize() * density);
        fm = paint.getFontMetrics();
        for (int s = 0; s < data.getDataSetCount(); s++) {
            IBarDataSet set = data.getDataSetByIndex(s);
            for (int i = 0; i < set.getEntryCount(); i++) {
                BarEntry e = set.getEntryForIndex(i);
                float barTop = Math.max(yPixel(e.getX() + barWidth / 2), top);
                float barBottom = Math.min(yPixel(e.getX() - barWidth / 2), bottom);
                if (barBottom <= barTop) {
                    continue;
                }
                float end = clamp(e.getY(), yMin, yMax);
                paint.setStyle(Paint.Style.FILL);
                // Every bar gets this one fixed colour whatever colours the data sets hold;
                // MPAndroidChart colours each bar from its data set.
                paint.setColor(BAR_COLOR);
                canvas.drawRect(xPixel(Math.min(base, end)), barTop, xPixel(Math.max(base, end)), barBottom, paint);

                // the value beside the bar end, or just inside it (always inside a bar cut off by the range)
                boolean towardsRight = (e.getY() >= base) == (drawValueAboveBar && end == e.getY());
                paint.setColor(TEXT_COLOR);
                paint.setTextAlign(towardsRight ? Paint.Align.LEFT : Paint.Align.RIGHT);
                float textY = (barTop + barBottom) / 2 + (fm.descent - fm.ascent) / 2 - fm.descent;
                canvas.drawText(valueFormat.format(e.getY()), xPixel(end) + (towardsRight ? gap : -gap), textY, paint);
            }
        }
    }

    /**
     * The axis minimum and maximum where the code fixed them, otherwise the data extent with zero.
     */
    private float[] valueRange(YAxis axis) {
        float min = axis.isAxisMinCustom() ? axis.getAxisMinimum() : Math.min(0, data.getYMin());
        float max = axis.isAxisMaxCustom() ? axis.getAxisMaximum() : Math.max(0, data.getYMax());
        if (max <= min) {
            max = min + 1;
        }
        return new float[]{min, max};
    }

    /**
     * Grid lines, axis line and labels of a value axis: the left one along the top edge, the right
     * one along the bottom edge.
     */
    private void drawValueAxis(Canvas canvas, YAxis axis, float[] range, boolean atTop, float gap) {
        if (!axis.isEnabled()) {
            return;
        }
        Paint.FontMetrics fm = paint.getFontMetrics();
        for (float v : axis.computeEntries(range[0], range[1])) {
            float x = left + (v - range[0]) / (range[1] - range[0]) * (right - left);
            if (axis.isDrawGridLinesEnabled()) {
                drawLine(canvas, axis, axis.getGridColor(), x, top, x, bottom, true);
            }
            paint.setStyle(Paint.Style.FILL);
            paint.setColor(TEXT_COLOR);
            paint.setTextAlign(Paint.Align.CENTER);
            float baseline = atTop ? top - gap - fm.descent : bottom + gap - fm.ascent;
            canvas.drawText(axis.getFormattedLabel(v), x, baseline, paint);
        }
        if (axis.isDrawAxisLineEnabled()) {
            float y = atTop ? top : bottom;
            drawLine(canvas, axis, axis.getAxisLineColor(), left, y, right, y, false);
        }
    }

    private void drawLine(Canvas canvas, AxisBase axis, int color, float x1, float y1, float x2, float y2, boolean grid) {
        paint.setStyle(Paint.Style.STROKE);
        paint.setStrokeWidth(density);
        paint.setColor(color);
        paint.setPathEffect(grid ? axis.getGridDashPathEffect() : null);
        path.reset();
        path.moveTo(x1, y1);
        path.lineTo(x2, y2);
        canvas.drawPath(path, paint);
        paint.setPathEffect(null);
    }

    private float xPixel(float value) {
        return left + (value - yMin) / (yMax - yMin) * (right - left);
    }

    private float yPixel(float x) {
        return bottom - (x - xMin) / (xMax - xMin) * (bottom - top);
    }

    private static float clamp(float v, float min, float max) {
        return Math.max(min, Math.min(max, v));
    }
}
