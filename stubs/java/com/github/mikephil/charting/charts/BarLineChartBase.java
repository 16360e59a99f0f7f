// Stand-in for MPAndroidChart (com.github.mikephil.charting), which the registry doesn't serve.
package com.github.mikephil.charting.charts;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.util.AttributeSet;

import com.github.mikephil.charting.components.YAxis;
import com.github.mikephil.charting.data.Entry;
import com.github.mikephil.charting.data.LineDataSet;
import com.github.mikephil.charting.interfaces.datasets.ILineDataSet;
import com.github.mikephil.charting.listener.BarLineChartTouchListener;
import com.github.mikephil.charting.renderer.XAxisRenderer;
import com.github.mikephil.charting.renderer.YAxisRenderer;
import com.github.mikephil.charting.utils.Transformer;
import com.github.mikephil.charting.utils.Utils;

/**
 * A chart with an x axis below and a left y axis around its content area, which shows a window of
 * the x range (zoom) that a drag moves. The right axis only keeps its settings.
 */
public abstract class BarLineChartBase extends Chart {
    protected YAxis mAxisLeft = new YAxis();
    protected YAxis mAxisRight = new YAxis();
    protected Transformer mLeftAxisTransformer = new Transformer(mViewPortHandler);
    protected XAxisRenderer mXAxisRenderer = new XAxisRenderer(mViewPortHandler, mXAxis, mLeftAxisTransformer);
    protected YAxisRenderer mAxisRendererLeft = new YAxisRenderer(mViewPortHandler, mAxisLeft, mLeftAxisTransformer);
    protected boolean mDragEnabled = true;

    public BarLineChartBase(Context context, AttributeSet attrs) {
        super(context, attrs);
        mChartTouchListener = new BarLineChartTouchListener(this);
    }

    /** Draws the data sets inside the content area. */
    protected abstract void drawData(Canvas c);

    @Override
    protected void prepare() {
        if (mData == null) {
            return;
        }
        float[] b = null;
        for (ILineDataSet set : mData.getDataSets()) {
            for (Entry e : set.getValues()) {
                b = b == null ? new float[]{e.getX(), e.getX(), e.getY(), e.getY()} : new float[]{Math.min(b[0], e.getX()),
                        Math.max(b[1], e.getX()), Math.min(b[2], e.getY()), Math.max(b[3], e.getY())};
            }
        }
        b = b == null ? new float[4] : b;
        mXAxis.calculate(b[0], b[1]);
        mAxisLeft.calculate(b[2], b[3]);
        mLeftAxisTransformer.setRanges(mXAxis.getAxisMinimum(), mXAxis.getAxisMaximum(), mAxisLeft.getAxisMinimum(), mAxisLeft.getAxisMaximum());
        mViewPortHandler.setContent(getWidth(), getHeight(), Utils.convertDpToPixel(36f), mExtraTopOffset + 2 * mLegend.getTextSize(),
                Utils.convertDpToPixel(10f), mExtraBottomOffset + 3 * mXAxis.getTextSize());
    }

    public YAxis getAxisLeft() {
        return mAxisLeft;
    }

    public YAxis getAxisRight() {
        return mAxisRight;
    }

    public XAxisRenderer getRendererXAxis() {
        return mXAxisRenderer;
    }

    public void setXAxisRenderer(XAxisRenderer renderer) {
        mXAxisRenderer = renderer;
    }

    public YAxisRenderer getRendererLeftYAxis() {
        return mAxisRendererLeft;
    }

    public void setRendererLeftYAxis(YAxisRenderer renderer) {
        mAxisRendererLeft = renderer;
    }

    public void setDragEnabled(boolean enabled) {
        mDragEnabled = enabled;
    }

    public boolean isDragEnabled() {
        return mDragEnabled;
    }

    /** No pinch zoom here: the zoom is only what zoom() sets. */
    public void setScaleEnabled(boolean enabled) {
    }

    public void setScaleXEnabled(boolean enabled) {
    }

    public void setScaleYEnabled(boolean enabled) {
    }

    public void setDrawBorders(boolean enabled) {
    }

    public void setDrawGridBackground(boolean enabled) {
    }

    /** Shows 1/scaleX of the x range (never more than all of it); y and the pivot are not used. */
    public void zoom(float scaleX, float scaleY, float x, float y) {
        mLeftAxisTransformer.zoom(scaleX);
        invalidate();
    }

    public void fitScreen() {
        mLeftAxisTransformer.fitScreen();
        invalidate();
    }

    /** Pans the content by dX pixels. */
    public void translateX(float dX) {
        mLeftAxisTransformer.translate(dX);
        invalidate();
    }

    /** Starts the shown window at xValue, as far as the data allows. */
    public void moveViewToX(float xValue) {
        mLeftAxisTransformer.moveTo(xValue);
        invalidate();
    }

    public float getLowestVisibleX() {
        return mLeftAxisTransformer.getLowestVisibleX();
    }

    public float getHighestVisibleX() {
        return mLeftAxisTransformer.getHighestVisibleX();
    }

    public float getXChartMin() {
        return mXAxis.getAxisMinimum();
    }

    public float getXChartMax() {
        return mXAxis.getAxisMaximum();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        if (mData == null) {
            canvas.drawText(mNoDataText, getWidth() / 2f, getHeight() / 2f, mInfoPaint);
            return;
        }
        prepare();
        mAxisRendererLeft.renderGridLines(canvas);
        mAxisRendererLeft.renderAxisLabels(canvas);
        int save = canvas.save();
        canvas.clipRect(mViewPortHandler.getContentRect());
        drawData(canvas);
        canvas.restoreToCount(save);
        mXAxisRenderer.renderAxisLine(canvas);
        mXAxisRenderer.renderAxisLabels(canvas);
        drawLegend(canvas);
    }

    /** One row above the content: each set's colour as a short line, then its label. */
    private void drawLegend(Canvas c) {
        if (!mLegend.isEnabled()) {
            return;
        }
        Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
        float size = mLegend.getTextSize();
        paint.setTextSize(size);
        paint.setStrokeWidth(Utils.convertDpToPixel(2f));
        float x = mViewPortHandler.contentLeft() + mLegend.getXOffset();
        float y = mExtraTopOffset + size;
        for (ILineDataSet set : mData.getDataSets()) {
            paint.setColor(((LineDataSet) set).getColor());
            c.drawLine(x, y - size / 3, x + size, y - size / 3, paint);
            x += 1.5f * size;
            paint.setColor(mLegend.getTextColor());
            c.drawText(set.getLabel(), x, y, paint);
            x += paint.measureText(set.getLabel()) + size;
        }
    }
}
