/* Replacement for MPAndroidChart (com.github.mikephil.charting), written from this app's calls: a set of bar entries. */
package com.github.mikephil.charting.interfaces.datasets;

import com.github.mikephil.charting.data.BarEntry;

public interface IBarDataSet {

    int getEntryCount();

    BarEntry getEntryForIndex(int index);
}
