// Stand-in for MPAndroidChart (com.github.mikephil.charting), which the registry doesn't serve.
package com.github.mikephil.charting.renderer;

import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;

import com.github.mikephil.charting.components.AxisBase;
import com.github.mikephil.charting.utils.Transformer;
import com.github.mikephil.charting.utils.ViewPortHandler;

/** Computes an axis' label entries and draws its labels, line, grid and limit lines. */
public abstract class AxisRenderer extends Renderer {
    protected AxisBase mAxis;
    protected Transformer mTrans;
    protected Paint mGridPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    protected Paint mAxisLabelPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    protected Paint mAxisLinePaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    protected Paint mLimitLinePaint = new Paint(Paint.ANTI_ALIAS_FLAG);

    public AxisRenderer(ViewPortHandler viewPortHandler, Transformer trans, AxisBase axis) {
        super(viewPortHandler);
        mTrans = trans;
        mAxis = axis;
        mGridPaint.setStyle(Paint.Style.STROKE);
        mAxisLinePaint.setStyle(Paint.Style.STROKE);
        mLimitLinePaint.setStyle(Paint.Style.STROKE);
        mAxisLabelPaint.setColor(Color.BLACK);
    }

    public Transformer getTransformer() {
        return mTrans;
    }

    /**
     * Fills the axis entries for the value range min..max: evenly spread labels when the count is
     * forced, otherwise round steps (1, 2, 5 times a power of ten, at least the granularity).
     */
    public void computeAxis(float min, float max) {
        float range = max - min;
        int count = mAxis.getLabelCount();
        if (range <= 0f || Float.isInfinite(range)) {
            mAxis.mEntries = new float[]{min};
        } else if (mAxis.isForceLabelsEnabled()) {
            float step = range / (count - 1);
            mAxis.mEntries = new float[count];
            for (int i = 0; i < count; i++) {
                mAxis.mEntries[i] = min + step * i;
            }
        } else {
            double raw = range / count;
            double magnitude = Math.pow(10, Math.floor(Math.log10(raw)));
            double residual = raw / magnitude;
            double interval = (residual > 5 ? 10 : residual > 2 ? 5 : residual > 1 ? 2 : 1) * magnitude;
            interval = Math.max(interval, mAxis.getGranularity());
            double first = Math.ceil(min / interval) * interval;
            int n = first > max ? 0 : (int) Math.floor((max - first) / interval + 1e-6) + 1;
            mAxis.mEntries = new float[n];
            for (int i = 0; i < n; i++) {
                mAxis.mEntries[i] = (float) (first + interval * i);
            }
        }
        mAxis.mEntryCount = mAxis.mEntries.length;
    }

    protected void applyPaints() {
        mAxisLabelPaint.setTextSize(mAxis.getTextSize());
        mAxisLabelPaint.setColor(mAxis.getTextColor());
        mGridPaint.setColor(mAxis.getGridColor());
        mGridPaint.setStrokeWidth(mAxis.getLineWidth());
        mGridPaint.setPathEffect(mAxis.getGridDashPathEffect());
        mAxisLinePaint.setColor(mAxis.getAxisLineColor());
        mAxisLinePaint.setStrokeWidth(mAxis.getLineWidth());
    }

    public abstract void renderAxisLabels(Canvas c);

    public abstract void renderGridLines(Canvas c);

    public abstract void renderAxisLine(Canvas c);

    public abstract void renderLimitLines(Canvas c);
}
