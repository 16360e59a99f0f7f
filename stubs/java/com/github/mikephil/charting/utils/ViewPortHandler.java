// Stand-in for MPAndroidChart (com.github.mikephil.charting), which the registry doesn't serve.
package com.github.mikephil.charting.utils;

import android.graphics.RectF;

/**
 * Holds the chart size, the content rectangle inside the offsets and the horizontal zoom
 * (scale &gt;= 1) and pan (translation &lt;= 0, in pixels) of the content.
 */
public class ViewPortHandler {
    private static final float MAX_SCALE_X = 50f;

    private final RectF mContent = new RectF();
    private float mChartWidth;
    private float mChartHeight;
    private float mScaleX = 1f;
    private float mTransX = 0f;

    public void setChartDimens(float width, float height) {
        mChartWidth = width;
        mChartHeight = height;
    }

    public void restrainViewPort(float left, float top, float right, float bottom) {
        mContent.set(left, top, Math.max(left, mChartWidth - right), Math.max(top, mChartHeight - bottom));
        setTransX(mTransX);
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

    public float contentHeight() {
        return mContent.height();
    }

    public RectF getContentRect() {
        return mContent;
    }

    public float offsetLeft() {
        return mContent.left;
    }

    public float offsetBottom() {
        return mChartHeight - mContent.bottom;
    }

    public float getScaleX() {
        return mScaleX;
    }

    public float getTransX() {
        return mTransX;
    }

    /** Pans to the given translation, kept so the content never leaves its rectangle. */
    public void setTransX(float transX) {
        float minTrans = -(contentWidth() * mScaleX - contentWidth());
        mTransX = Math.max(minTrans, Math.min(0f, transX));
    }

    /** Multiplies the scale, keeping the content point at pivotX (pixels from contentLeft) in place. */
    public void zoom(float scaleX, float pivotX) {
        float newScale = Math.max(1f, Math.min(MAX_SCALE_X, mScaleX * scaleX));
        float width = contentWidth() * mScaleX;
        float unit = width > 0 ? (pivotX - mTransX) / width : 0f;
        mScaleX = newScale;
        setTransX(pivotX - unit * contentWidth() * newScale);
    }

    public void fitScreen() {
        mScaleX = 1f;
        mTransX = 0f;
    }
}
