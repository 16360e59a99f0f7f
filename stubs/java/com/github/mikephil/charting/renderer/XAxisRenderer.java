// Stand-in for MPAndroidChart (com.github.mikephil.charting), which the registry doesn't serve.
package com.github.mikephil.charting.renderer;

import android.graphics.Canvas;

import com.github.mikephil.charting.components.XAxis;
import com.github.mikephil.charting.utils.MPPointF;
import com.github.mikephil.charting.utils.Transformer;
import com.github.mikephil.charting.utils.Utils;
import com.github.mikephil.charting.utils.ViewPortHandler;

/**
 * The x axis line and, below the content, a label at each axis entry that is shown, kept within the
 * chart's width; drawn from the newest (right) one, a label that would run into the one drawn beside it is
 * left out.
 */
public class XAxisRenderer extends AxisRenderer {
    protected XAxis mXAxis;
    protected float[] mRenderGridLinesBuffer = new float[2];

    public XAxisRenderer(ViewPortHandler viewPortHandler, XAxis xAxis, Transformer trans) {
        super(viewPortHandler, trans, xAxis);
        mXAxis = xAxis;
    }

    public void renderAxisLine(Canvas c) {
        if (mXAxis.isDrawAxisLineEnabled() && mXAxis.isEnabled()) {
            float y = mViewPortHandler.contentBottom();
            c.drawLine(mViewPortHandler.contentLeft(), y, mViewPortHandler.contentRight(), y, mAxisLinePaint);
        }
    }

    @Override
    public void renderAxisLabels(Canvas c) {
        if (!mXAxis.isEnabled()) {
            return;
        }
        applyLabelPaint();
        MPPointF anchor = MPPointF.getInstance(0.5f, 0f);
        float drawnLeft = Float.POSITIVE_INFINITY;
        for (int i = mXAxis.mEntryCount - 1; i >= 0; i--) {
            float[] p = {mXAxis.mEntries[i], 0f};
            mTrans.pointValuesToPixel(p);
            if (p[0] >= mViewPortHandler.contentLeft() - 1f && p[0] <= mViewPortHandler.contentRight() + 1f) {
                String label = mXAxis.getValueFormatter().getFormattedValue(mXAxis.mEntries[i]);
                // a label near an edge moves in so that all of it stays inside the chart
                float half = 0f;
                for (String line : label.split("\n")) {
                    half = Math.max(half, mAxisLabelPaint.measureText(line) / 2f);
                }
                float x = Math.max(half, Math.min(mViewPortHandler.getChartWidth() - half, p[0]));
                if (x + half > drawnLeft - Utils.convertDpToPixel(4f)) {
                    continue;
                }
                drawnLeft = x - half;
                drawLabel(c, label, x, mViewPortHandler.contentBottom() + Utils.convertDpToPixel(4f), anchor, 0f);
            }
        }
    }

    protected void drawLabel(Canvas c, String formattedLabel, float x, float y, MPPointF anchor, float angleDegrees) {
        Utils.drawXAxisValue(c, formattedLabel, x, y, mAxisLabelPaint, anchor, angleDegrees);
    }
}
