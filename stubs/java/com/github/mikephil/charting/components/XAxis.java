/* Replacement for MPAndroidChart (com.github.mikephil.charting), written from this app's calls: the category axis; in the
   horizontal bar chart it runs up the left side. */
package com.github.mikephil.charting.components;

public class XAxis extends AxisBase {

    private XAxisPosition position = XAxisPosition.BOTTOM;
    private boolean centerAxisLabels;

    /** BOTTOM puts the labels on the left side of a horizontal bar chart. */
    public enum XAxisPosition {
        BOTTOM
    }

    public void setPosition(XAxisPosition position) {
        this.position = position;
    }

    public void setCenterAxisLabels(boolean enabled) {
        centerAxisLabels = enabled;
    }
}
