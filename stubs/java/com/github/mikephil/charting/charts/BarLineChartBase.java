// Stand-in for MPAndroidChart (com.github.mikephil.charting), which the registry doesn't serve.
package com.github.mikephil.charting.charts;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.RectF;
import android.util.AttributeSet;

import com.github.mikephil.charting.components.YAxis;
import com.github.mikephil.charting.data.Entry;
import com.github.mikephil.charting.data.LineDataSet;
import com.github.mikephil.charting.highlight.Highlight;
import com.github.mikephil.charting.interfaces.datasets.ILineDataSet;
import com.github.mikephil.charting.listener.BarLineChartTouchListener;
import com.github.mikephil.charting.renderer.XAxisRenderer;
import com.github.mikephil.charting.renderer.YAxisRenderer;
import com.github.mikephil.charting.utils.MPPointD;
import com.github.mikephil.charting.utils.Transformer;
import com.github.mikephil.charting.utils.Utils;

import java.util.List;

/**
 * A chart with an x axis and a left y axis around a content rectangle that can be zoomed and
 * panned horizontally. The right axis is kept for its settings only and is not drawn.
 */
public abstract class BarLineChartBase extends Chart {
    protected YAxis mAxisLeft = new YAxis();
    protected YAxis mAxisRight = new YAxis();
    protected Transformer mLeftAxisTransformer;
    protected XAxisRenderer mXAxisRenderer;
    protected YAxisRenderer mAxisRendererLeft;
    protected boolean mDragEnabled = true;
    protected boolean mScaleXEnabled = true;
    protected boolean mScaleYEnabled = true;
    protected boolean mDrawBorders = false;
    protected boolean mDrawGridBackground = false;
    protected final Paint mGridBackgroundPaint = new Paint();
    protected final Paint mBorderPaint = new Paint();
    private final Paint mMeasurePaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private float mPendingMoveX = Float.NaN;

    public BarLineChartBase(Context context) {
        super(context);
        init();
    }

    public BarLineChartBase(Context context, AttributeSet attrs) {
        super(context, attrs);
        init();
    }

    private void init() {
        mLeftAxisTransformer = new Transformer(mViewPortHandler);
        mXAxisRenderer = new XAxisRenderer(mViewPortHandler, mXAxis, mLeftAxisTransformer);
        mAxisRendererLeft = new YAxisRenderer(mViewPortHandler, mAxisLeft, mLeftAxisTransformer);
        mChartTouchListener = new BarLineChartTouchListener(this);
        mGridBackgroundPaint.setColor(Color.rgb(240, 240, 240));
        mBorderPaint.setStyle(Paint.Style.STROKE);
        mBorderPaint.setColor(Color.BLACK);
        mBorderPaint.setStrokeWidth(Utils.convertDpToPixel(1f));
    }

    /** Draws the data sets (and the highlight) inside the content rectangle. */
    protected abstract void drawData(Canvas c);

    @Override
    protected void prepareChart() {
        if (mData == null || mXAxisRenderer == null) {
            return;
        }
        float[] b = mData.getBounds();
        mXAxis.calculate(b[0], b[1]);
        mAxisLeft.calculate(b[2], b[3]);
        mAxisRendererLeft.computeAxis(mAxisLeft.getAxisMinimum(), mAxisLeft.getAxisMaximum());
        calculateOffsets();
        mLeftAxisTransformer.prepareMatrixValuePx(mXAxis.getAxisMinimum(), mXAxis.getAxisMaximum() - mXAxis.getAxisMinimum(),
                mAxisLeft.getAxisMinimum(), mAxisLeft.getAxisMaximum() - mAxisLeft.getAxisMinimum());
        if (!Float.isNaN(mPendingMoveX) && mViewPortHandler.contentWidth() > 0) {
            float x = mPendingMoveX;
            mPendingMoveX = Float.NaN;
            moveViewToX(x);
        }
        mXAxisRenderer.computeAxis(getLowestVisibleX(), getHighestVisibleX());
    }

    private void calculateOffsets() {
        float left = 0f;
        float top = mExtraTopOffset;
        float right = Utils.convertDpToPixel(10f);
        float bottom = mExtraBottomOffset;
        if (mAxisLeft.isEnabled()) {
            mMeasurePaint.setTextSize(mAxisLeft.getTextSize());
            float width = 0f;
            for (int i = 0; i < mAxisLeft.mEntryCount; i++) {
                width = Math.max(width, mMeasurePaint.measureText(mAxisLeft.getValueFormatter().getFormattedValue(mAxisLeft.mEntries[i])));
            }
            left = width + 2 * mAxisLeft.getXOffset();
        }
        if (mXAxis.isEnabled()) {
            mMeasurePaint.setTextSize(mXAxis.getTextSize());
            Paint.FontMetrics fm = mMeasurePaint.getFontMetrics();
            int lines = 1;
            if (!mData.getDataSets().isEmpty()) {
                for (Entry e : mData.getDataSets().get(0).getValues()) {
                    lines = Math.max(lines, mXAxis.getValueFormatter().getFormattedValue(e.getX()).split("\n").length);
                }
            }
            float height = (fm.descent - fm.ascent) * lines + mXAxis.getYOffset();
            if (mXAxis.getPosition() != com.github.mikephil.charting.components.XAxis.XAxisPosition.TOP) {
                bottom += height;
            }
            if (mXAxis.getPosition() != com.github.mikephil.charting.components.XAxis.XAxisPosition.BOTTOM) {
                top += height;
            }
        }
        if (mLegend.isEnabled() && !mLegend.isDrawInsideEnabled()) {
            mMeasurePaint.setTextSize(mLegend.getTextSize());
            Paint.FontMetrics fm = mMeasurePaint.getFontMetrics();
            top += fm.descent - fm.ascent + 2 * mLegend.getYOffset();
        }
        mViewPortHandler.restrainViewPort(left, top, right, bottom);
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

    public void setScaleEnabled(boolean enabled) {
        mScaleXEnabled = enabled;
        mScaleYEnabled = enabled;
    }

    public void setScaleXEnabled(boolean enabled) {
        mScaleXEnabled = enabled;
    }

    public boolean isScaleXEnabled() {
        return mScaleXEnabled;
    }

    public void setScaleYEnabled(boolean enabled) {
        mScaleYEnabled = enabled;
    }

    public void setDrawBorders(boolean enabled) {
        mDrawBorders = enabled;
    }

    public void setDrawGridBackground(boolean enabled) {
        mDrawGridBackground = enabled;
    }

    /**
     * Multiplies the horizontal zoom by scaleX (never below 1) around x, in pixels from the left of
     * the content. Only horizontal zoom is supported, so scaleY and y are not used.
     */
    public void zoom(float scaleX, float scaleY, float x, float y) {
        mViewPortHandler.zoom(scaleX, x);
        invalidate();
    }

    public void fitScreen() {
        mViewPortHandler.fitScreen();
        invalidate();
    }

    /** Pans the content by dX pixels. */
    public void translateX(float dX) {
        mViewPortHandler.setTransX(mViewPortHandler.getTransX() + dX);
        invalidate();
    }

    /** Pans so that xValue sits at the left edge of the content (as far as the data allows). */
    public void moveViewToX(float xValue) {
        float width = mViewPortHandler.contentWidth();
        if (width <= 0) {
            mPendingMoveX = xValue;
            return;
        }
        float range = mXAxis.getAxisMaximum() - mXAxis.getAxisMinimum();
        float unit = range == 0 ? 0f : (xValue - mXAxis.getAxisMinimum()) / range;
        mViewPortHandler.setTransX(-unit * width * mViewPortHandler.getScaleX());
        invalidate();
    }

    private float visibleX(float pixelX) {
        float min = getXChartMin();
        float max = getXChartMax();
        float v = (float) mLeftAxisTransformer.getValuesByTouchPoint(pixelX, 0f).x;
        float tolerance = (max - min) * 1e-4f;
        if (v <= min + tolerance) {
            return min;
        }
        return v >= max - tolerance ? max : v;
    }

    public float getLowestVisibleX() {
        return visibleX(mViewPortHandler.contentLeft());
    }

    public float getHighestVisibleX() {
        return visibleX(mViewPortHandler.contentRight());
    }

    public float getXChartMin() {
        return mXAxis.getAxisMinimum();
    }

    public float getXChartMax() {
        return mXAxis.getAxisMaximum();
    }

    /** Highlights the entry whose x lies nearest to the touched pixel column. */
    public void highlightTouch(float pixelX) {
        if (mData == null) {
            return;
        }
        double x = mLeftAxisTransformer.getValuesByTouchPoint(pixelX, 0f).x;
        Highlight best = null;
        double bestDistance = Double.MAX_VALUE;
        List<ILineDataSet> sets = mData.getDataSets();
        for (int i = 0; i < sets.size(); i++) {
            for (Entry e : sets.get(i).getValues()) {
                double d = Math.abs(e.getX() - x);
                if (d < bestDistance) {
                    bestDistance = d;
                    best = new Highlight(e.getX(), e.getY(), i);
                }
            }
        }
        highlightValue(best);
    }

    @Override
    protected void onDraw(Canvas canvas) {
        if (mData == null || mData.getEntryCount() == 0) {
            drawNoData(canvas);
            return;
        }
        prepareChart();
        RectF content = mViewPortHandler.getContentRect();
        if (mDrawGridBackground) {
            canvas.drawRect(content, mGridBackgroundPaint);
        }
        mXAxisRenderer.renderGridLines(canvas);
        mAxisRendererLeft.renderGridLines(canvas);
        if (mXAxis.isDrawLimitLinesBehindDataEnabled()) {
            mXAxisRenderer.renderLimitLines(canvas);
        }
        if (mAxisLeft.isDrawLimitLinesBehindDataEnabled()) {
            mAxisRendererLeft.renderLimitLines(canvas);
        }
        int save = canvas.save();
        canvas.clipRect(content);
        drawData(canvas);
        canvas.restoreToCount(save);
        if (!mXAxis.isDrawLimitLinesBehindDataEnabled()) {
            mXAxisRenderer.renderLimitLines(canvas);
        }
        if (!mAxisLeft.isDrawLimitLinesBehindDataEnabled()) {
            mAxisRendererLeft.renderLimitLines(canvas);
        }
        mXAxisRenderer.renderAxisLine(canvas);
        mAxisRendererLeft.renderAxisLine(canvas);
        mXAxisRenderer.renderAxisLabels(canvas);
        mAxisRendererLeft.renderAxisLabels(canvas);
        if (mDrawBorders) {
            canvas.drawRect(content, mBorderPaint);
        }
        drawLegend(canvas);
        drawMarker(canvas);
    }

    private void drawLegend(Canvas canvas) {
        if (!mLegend.isEnabled()) {
            return;
        }
        mMeasurePaint.setTextSize(mLegend.getTextSize());
        mMeasurePaint.setColor(mLegend.getTextColor());
        Paint.FontMetrics fm = mMeasurePaint.getFontMetrics();
        float top = mLegend.isDrawInsideEnabled() ? mViewPortHandler.contentTop() : mExtraTopOffset;
        float centerY = top + mLegend.getYOffset() + (fm.descent - fm.ascent) / 2f;
        float x = mViewPortHandler.contentLeft() + mLegend.getXOffset();
        Paint form = new Paint(Paint.ANTI_ALIAS_FLAG);
        for (ILineDataSet s : mData.getDataSets()) {
            if (s instanceof LineDataSet) {
                LineDataSet set = (LineDataSet) s;
                form.setColor(set.getColor());
                form.setStrokeWidth(set.getFormLineWidth());
                canvas.drawLine(x, centerY, x + set.getFormSize(), centerY, form);
                x += set.getFormSize() + mLegend.getFormToTextSpace();
            }
            String label = s.getLabel() == null ? "" : s.getLabel();
            canvas.drawText(label, x, centerY - (fm.ascent + fm.descent) / 2f, mMeasurePaint);
            x += mMeasurePaint.measureText(label) + mLegend.getXEntrySpace();
        }
    }

    private void drawMarker(Canvas canvas) {
        Entry e = getEntryForHighlight(mHighlight);
        if (mMarker == null || e == null) {
            return;
        }
        MPPointD p = mLeftAxisTransformer.getPixelForValues(e.getX(), e.getY());
        if (p.x < mViewPortHandler.contentLeft() || p.x > mViewPortHandler.contentRight()) {
            return;
        }
        mMarker.refreshContent(e, mHighlight);
        mMarker.draw(canvas, (float) p.x, (float) p.y);
    }
}
