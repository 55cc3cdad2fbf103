/*
 * Supplies a WheelView with the whole numbers min through max as formatted text. The dialog reads
 * min, max and the format back to rebuild an adapter over a narrower range and to turn an index
 * into its number.
 */
package com.zalvaza.bluesky.timepicker.widget;

/**
 * Wheel items for the whole numbers min..max, each written with the given format.
 */
public class NumericWheelAdapter implements WheelAdapter {

    private final int min;
    private final int max;
    private final String format;

    public NumericWheelAdapter(int min, int max, String format) {
        this.min = min;
        this.max = max;
        this.format = format;
    }

    public int getMin() {
        return min;
    }

    public int getMax() {
        return max;
    }

    public String getFormat() {
        return format;
    }

    @Override
    public int getItemsCount() {
        // Inclusive of both ends: 1..12 gives 12 items.
        return max - min + 1;
    }

    @Override
    public String getItem(int index) {
        return String.format(format, min + index);
    }

    @Override
    public int getMaximumLength() {
        // Only the first and last items are measured.
        return Math.max(getItem(0).length(), getItem(getItemsCount() - 1).length());
    }
}
