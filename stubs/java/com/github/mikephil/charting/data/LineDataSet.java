// Stand-in for MPAndroidChart (com.github.mikephil.charting), which the registry doesn't serve.
package com.github.mikephil.charting.data;

import android.graphics.Color;

import com.github.mikephil.charting.interfaces.datasets.ILineDataSet;
import com.github.mikephil.charting.utils.Utils;

import java.util.List;

/**
 * One line: its entries and label, drawn as straight lines between dots in its colour; the other
 * style settings (fill, circle hole, values, curve mode, highlight) aren't drawn here. Sizes in dp.
 */
public class LineDataSet implements ILineDataSet {

    public enum Mode {
        LINEAR, CUBIC_BEZIER
    }

    private final List<Entry> mValues;
    private final String mLabel;
    private int mColor = Color.rgb(140, 234, 255);
    private float mLineWidth = Utils.convertDpToPixel(1f);
    private float mCircleRadius = Utils.convertDpToPixel(4f);

    public LineDataSet(List<Entry> values, String label) {
        mValues = values;
        mLabel = label;
    }

    @Override
    public String getLabel() {
        return mLabel;
    }

    @Override
    public List<Entry> getValues() {
        return mValues;
    }

    public void setColor(int color) { mColor = color; }
    public int getColor() { return mColor; }
    public void setLineWidth(float width) { mLineWidth = Utils.convertDpToPixel(width); }
    public float getLineWidth() { return mLineWidth; }
    public void setCircleRadius(float radius) { mCircleRadius = Utils.convertDpToPixel(radius); }
    public float getCircleRadius() { return mCircleRadius; }
    /**
     * The circle colour is ignored; dots are drawn in the line colour here.
     */
    public void setCircleColor(int color) { }
    public void setCircleHoleColor(int color) { }
    public void setCircleHoleRadius(float radius) { }
    public void setDrawCircleHole(boolean enabled) { }
    /**
     * No fill is drawn here, unlike MPAndroidChart, which fills below the line.
     */
    public void setDrawFilled(boolean filled) { }
    public void setFillColor(int color) { }
    public void setFillAlpha(int alpha) { }
    /**
     * Value texts are never drawn here.
     */
    public void setDrawValues(boolean enabled) { }
    public void setValueTextSize(float size) { }
    public void setValueTextColor(int color) { }
    public void setFormLineWidth(float width) { }
    public void setFormSize(float size) { }
    public void setHighLightColor(int color) { }
    public void setHighlightEnabled(boolean enabled) { }
    /**
     * Ignored, so CUBIC_BEZIER still gives straight segments here, unlike MPAndroidChart's curves.
     */
    public void setMode(Mode mode) { }
}
