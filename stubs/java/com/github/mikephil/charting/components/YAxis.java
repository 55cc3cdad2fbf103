/* Replacement for MPAndroidChart (com.github.mikephil.charting), written from this app's calls: a value axis; in the
   horizontal bar chart the left axis runs along the top, the right axis along the bottom. */
package com.github.mikephil.charting.components;

public class YAxis extends AxisBase {
}
