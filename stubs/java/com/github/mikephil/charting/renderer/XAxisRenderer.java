// Stand-in for MPAndroidChart (com.github.mikephil.charting), which the registry doesn't serve.
package com.github.mikephil.charting.renderer;

import android.graphics.Canvas;
import android.graphics.Paint;

import com.github.mikephil.charting.components.LimitLine;
import com.github.mikephil.charting.components.XAxis;
import com.github.mikephil.charting.utils.MPPointF;
import com.github.mikephil.charting.utils.Transformer;
import com.github.mikephil.charting.utils.Utils;
import com.github.mikephil.charting.utils.ViewPortHandler;

public class XAxisRenderer extends AxisRenderer {
    protected XAxis mXAxis;
    protected float[] mRenderGridLinesBuffer = new float[2];

    public XAxisRenderer(ViewPortHandler viewPortHandler, XAxis xAxis, Transformer trans) {
        super(viewPortHandler, trans, xAxis);
        mXAxis = xAxis;
        mAxisLabelPaint.setTextAlign(Paint.Align.CENTER);
    }

    /** Entry x positions in pixels. */
    private float[] entryPixels() {
        float[] positions = new float[mXAxis.mEntryCount * 2];
        for (int i = 0; i < positions.length; i += 2) {
            positions[i] = mXAxis.mEntries[i / 2];
        }
        mTrans.pointValuesToPixel(positions);
        return positions;
    }

    @Override
    public void renderAxisLabels(Canvas c) {
        if (!mXAxis.isEnabled()) {
            return;
        }
        applyPaints();
        float[] positions = entryPixels();
        XAxis.XAxisPosition position = mXAxis.getPosition();
        MPPointF below = MPPointF.getInstance(0.5f, 0f);
        MPPointF above = MPPointF.getInstance(0.5f, 1f);
        for (int i = 0; i < positions.length; i += 2) {
            float x = positions[i];
            if (x < mViewPortHandler.contentLeft() - 1f || x > mViewPortHandler.contentRight() + 1f) {
                continue;
            }
            String label = mXAxis.getValueFormatter().getFormattedValue(mXAxis.mEntries[i / 2]);
            if (position != XAxis.XAxisPosition.TOP) {
                drawLabel(c, label, x, mViewPortHandler.contentBottom() + mXAxis.getYOffset(), below, 0f);
            }
            if (position != XAxis.XAxisPosition.BOTTOM) {
                drawLabel(c, label, x, mViewPortHandler.contentTop() - mXAxis.getYOffset(), above, 0f);
            }
        }
        MPPointF.recycleInstance(below);
        MPPointF.recycleInstance(above);
    }

    protected void drawLabel(Canvas c, String formattedLabel, float x, float y, MPPointF anchor, float angleDegrees) {
        Utils.drawXAxisValue(c, formattedLabel, x, y, mAxisLabelPaint, anchor, angleDegrees);
    }

    @Override
    public void renderGridLines(Canvas c) {
        if (!mXAxis.isEnabled()) {
            return;
        }
        applyPaints();
        float[] positions = entryPixels();
        for (int i = 0; i < positions.length; i += 2) {
            c.drawLine(positions[i], mViewPortHandler.contentTop(), positions[i], mViewPortHandler.contentBottom(), mGridPaint);
        }
    }

    @Override
    public void renderAxisLine(Canvas c) {
        if (!mXAxis.isDrawAxisLineEnabled() || !mXAxis.isEnabled()) {
            return;
        }
        applyPaints();
        XAxis.XAxisPosition position = mXAxis.getPosition();
        if (position != XAxis.XAxisPosition.BOTTOM) {
            c.drawLine(mViewPortHandler.contentLeft(), mViewPortHandler.contentTop(), mViewPortHandler.contentRight(), mViewPortHandler.contentTop(), mAxisLinePaint);
        }
        if (position != XAxis.XAxisPosition.TOP) {
            c.drawLine(mViewPortHandler.contentLeft(), mViewPortHandler.contentBottom(), mViewPortHandler.contentRight(), mViewPortHandler.contentBottom(), mAxisLinePaint);
        }
    }

    @Override
    public void renderLimitLines(Canvas c) {
        for (LimitLine line : mXAxis.getLimitLines()) {
            if (!line.isEnabled()) {
                continue;
            }
            float[] pts = {line.getLimit(), 0f};
            mTrans.pointValuesToPixel(pts);
            mLimitLinePaint.setColor(line.getLineColor());
            mLimitLinePaint.setStrokeWidth(line.getLineWidth());
            mLimitLinePaint.setPathEffect(line.getDashPathEffect());
            c.drawLine(pts[0], mViewPortHandler.contentTop(), pts[0], mViewPortHandler.contentBottom(), mLimitLinePaint);
            if (line.getLabel() != null && !line.getLabel().isEmpty()) {
                Paint text = new Paint(Paint.ANTI_ALIAS_FLAG);
                text.setTextSize(line.getTextSize());
                text.setColor(line.getTextColor());
                float y = line.getLabelPosition() == LimitLine.LimitLabelPosition.RIGHT_TOP
                        ? mViewPortHandler.contentTop() + line.getTextSize() : mViewPortHandler.contentBottom() - line.getYOffset();
                c.drawText(line.getLabel(), pts[0] + line.getXOffset(), y, text);
            }
        }
    }
}
