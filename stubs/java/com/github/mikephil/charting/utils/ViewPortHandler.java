// Stand-in for MPAndroidChart (com.github.mikephil.charting), which the registry doesn't serve.
package com.github.mikephil.charting.utils;

import android.graphics.RectF;

/** The chart's content area: its size less the offsets for axes and legend, in pixels. */
public class ViewPortHandler {
    private final RectF mContent = new RectF();
    private float mChartWidth;
    private float mChartHeight;

    public void setContent(float width, float height, float left, float top, float right, float bottom) {
        mChartWidth = width;
        mChartHeight = height;
        mContent.set(left, top, Math.max(left, width - right), Math.max(top, height - bottom));
    }

    public RectF getContentRect() {
        return mContent;
    }

    public float contentLeft() {
        return mContent.left;
    }

    public float contentTop() {
        return mContent.top;
    }

    public float contentRight() {
        return mContent.right;
    }

    public float contentBottom() {
        return mContent.bottom;
    }

    public float contentWidth() {
        return mContent.width();
    }

    public float getChartWidth() {
        return mChartWidth;
    }

    public float offsetLeft() {
        return mContent.left;
    }

    public float offsetBottom() {
        return mChartHeight - mContent.bottom;
    }
}
