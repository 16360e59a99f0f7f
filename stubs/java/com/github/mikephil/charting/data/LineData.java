// Stand-in for MPAndroidChart (com.github.mikephil.charting), which the registry doesn't serve.
package com.github.mikephil.charting.data;

import com.github.mikephil.charting.interfaces.datasets.ILineDataSet;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

/** The lines a LineChart shows. */
public class LineData {
    private final List<ILineDataSet> mDataSets;

    public LineData(ILineDataSet... dataSets) {
        mDataSets = new ArrayList<>(Arrays.asList(dataSets));
    }

    public void addDataSet(ILineDataSet set) {
        mDataSets.add(set);
    }

    public List<ILineDataSet> getDataSets() {
        return mDataSets;
    }
}
