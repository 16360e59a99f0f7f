// Stand-in for MPAndroidChart (com.github.mikephil.charting), which the registry doesn't serve.
package com.github.mikephil.charting.components;

import com.github.mikephil.charting.formatter.IndexAxisValueFormatter;

/** An axis' range, its label values and their formatter. Grid lines are plain; limit lines aren't drawn. */
public abstract class AxisBase extends ComponentBase {
    /** The label values for the current range. */
    public float[] mEntries = new float[0];
    public int mEntryCount;

    protected IndexAxisValueFormatter mAxisValueFormatter = new IndexAxisValueFormatter();
    protected int mLabelCount = 6;
    protected float mGranularity;
    protected boolean mCustomAxisMin;
    protected boolean mCustomAxisMax;
    protected float mAxisMinimum;
    protected float mAxisMaximum = 1f;
    protected boolean mDrawAxisLine = true;

    /** Labels are always spread evenly over the range here. */
    public void setLabelCount(int count, boolean force) {
        mLabelCount = Math.max(2, count);
    }

    public void setGranularity(float granularity) {
        mGranularity = granularity;
    }

    public void setAxisMinimum(float min) {
        mCustomAxisMin = true;
        mAxisMinimum = min;
    }

    public void setAxisMaximum(float max) {
        mCustomAxisMax = true;
        mAxisMaximum = max;
    }

    public float getAxisMinimum() {
        return mAxisMinimum;
    }

    public float getAxisMaximum() {
        return mAxisMaximum;
    }

    /**
     * Takes the data's range where no bound was set, then a label every granularity step or, without
     * one, labelCount labels over the range.
     */
    public void calculate(float dataMin, float dataMax) {
        mAxisMinimum = mCustomAxisMin ? mAxisMinimum : dataMin;
        mAxisMaximum = mCustomAxisMax ? mAxisMaximum : dataMax;
        if (mAxisMaximum <= mAxisMinimum) {
            mAxisMaximum = mAxisMinimum + 1f;
        }
        float range = mAxisMaximum - mAxisMinimum;
        float step = mGranularity > 0 ? mGranularity : range / (mLabelCount - 1);
        mEntryCount = (int) (range / step + 0.001f) + 1;
        mEntries = new float[mEntryCount];
        for (int i = 0; i < mEntryCount; i++) {
            mEntries[i] = mAxisMinimum + i * step;
        }
    }

    public void setValueFormatter(IndexAxisValueFormatter formatter) {
        mAxisValueFormatter = formatter;
    }

    public IndexAxisValueFormatter getValueFormatter() {
        return mAxisValueFormatter;
    }

    public void setDrawAxisLine(boolean enabled) {
        mDrawAxisLine = enabled;
    }

    public boolean isDrawAxisLineEnabled() {
        return mDrawAxisLine;
    }

    public void enableGridDashedLine(float lineLength, float spaceLength, float phase) {
    }

    public void addLimitLine(LimitLine line) {
    }

    public void setDrawLimitLinesBehindData(boolean behind) {
    }
}
