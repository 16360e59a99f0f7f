// Stand-in for MPAndroidChart (com.github.mikephil.charting), which the registry doesn't serve.
package com.github.mikephil.charting.interfaces.datasets;

import com.github.mikephil.charting.data.Entry;

import java.util.List;

/** A line of entries, as held by LineData. */
public interface ILineDataSet {

    String getLabel();

    List<Entry> getValues();
}
