/* Replacement for MPAndroidChart (com.github.mikephil.charting), written from this app's calls: the chart description, which
   this app only switches off (no text is ever set, so nothing is drawn). */
package com.github.mikephil.charting.components;

public class Description {

    private boolean enabled = true;

    public void setEnabled(boolean enabled) {
        this.enabled = enabled;
    }
}
