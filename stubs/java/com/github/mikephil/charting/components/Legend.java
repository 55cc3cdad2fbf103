/* Replacement for MPAndroidChart (com.github.mikephil.charting), written from this app's calls: the chart legend, which this
   app only switches off (so it is never drawn). */
package com.github.mikephil.charting.components;

public class Legend {

    private boolean enabled = true;

    public void setEnabled(boolean enabled) {
        this.enabled = enabled;
    }
}
