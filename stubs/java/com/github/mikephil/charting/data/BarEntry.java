/* Replacement for MPAndroidChart (com.github.mikephil.charting), written from this app's calls: one bar, its position x and value y. */
package com.github.mikephil.charting.data;

public class BarEntry {

    private float x;
    private float y;
    private Object data;

    public BarEntry(float x, float y, Object data) {
        this.x = x;
        this.y = y;
        this.data = data;
    }

    public float getX() {
        return x;
    }

    public float getY() {
        return y;
    }
}
