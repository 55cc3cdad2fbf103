/* Replacement for MPAndroidChart (com.github.mikephil.charting), written from this app's calls: turns an axis position into its label. */
package com.github.mikephil.charting.formatter;

import com.github.mikephil.charting.components.AxisBase;

public interface IAxisValueFormatter {

    String getFormattedValue(float value, AxisBase axis);
}
