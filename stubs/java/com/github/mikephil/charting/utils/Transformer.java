// Stand-in for MPAndroidChart (com.github.mikephil.charting), which the registry doesn't serve.
package com.github.mikephil.charting.utils;

/**
 * Maps values to pixels in the content area, which shows the x window from the lowest visible x,
 * 1/scale of the x range wide, and the whole y range.
 */
public class Transformer {
    private final ViewPortHandler mViewPortHandler;
    private float mXMin;
    private float mXMax = 1f;
    private float mYMin;
    private float mYMax = 1f;
    private float mScale = 1f;
    private float mLow;

    public Transformer(ViewPortHandler viewPortHandler) {
        mViewPortHandler = viewPortHandler;
    }

    public void setRanges(float xMin, float xMax, float yMin, float yMax) {
        mXMin = xMin;
        mXMax = xMax;
        mYMin = yMin;
        mYMax = yMax;
        moveTo(mLow);
    }

    private float window() {
        return (mXMax - mXMin) / mScale;
    }

    public void zoom(float scaleX) {
        mScale = Math.max(1f, mScale * scaleX);
        moveTo(mLow);
    }

    public void fitScreen() {
        mScale = 1f;
        mLow = mXMin;
    }

    /** Starts the window at x, kept within the x range. */
    public void moveTo(float x) {
        mLow = Math.max(mXMin, Math.min(mXMax - window(), x));
    }

    /** Pans by dX pixels: a drag to the right shows lower x. */
    public void translate(float dX) {
        if (mViewPortHandler.contentWidth() > 0) {
            moveTo(mLow - dX / mViewPortHandler.contentWidth() * window());
        }
    }

    public float getLowestVisibleX() {
        return mLow;
    }

    public float getHighestVisibleX() {
        return mLow == mXMax - window() ? mXMax : mLow + window();
    }

    private float xPixel(float x) {
        return mViewPortHandler.contentLeft() + (x - mLow) / window() * mViewPortHandler.contentWidth();
    }

    private float yPixel(float y) {
        return mViewPortHandler.contentBottom() - (y - mYMin) / (mYMax - mYMin) * (mViewPortHandler.contentBottom() - mViewPortHandler.contentTop());
    }

    /** Turns x,y value pairs into pixels in place. */
    public void pointValuesToPixel(float[] pts) {
        for (int i = 0; i + 1 < pts.length; i += 2) {
            pts[i] = xPixel(pts[i]);
            pts[i + 1] = yPixel(pts[i + 1]);
        }
    }

    public MPPointD getPixelForValues(float x, float y) {
        return new MPPointD(xPixel(x), yPixel(y));
    }
}
