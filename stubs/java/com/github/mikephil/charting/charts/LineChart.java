// Stand-in for MPAndroidChart (com.github.mikephil.charting), which the registry doesn't serve.
package com.github.mikephil.charting.charts;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Path;
import android.util.AttributeSet;

import com.github.mikephil.charting.data.Entry;
import com.github.mikephil.charting.data.LineData;
import com.github.mikephil.charting.data.LineDataSet;
import com.github.mikephil.charting.interfaces.datasets.ILineDataSet;
import com.github.mikephil.charting.utils.MPPointD;
import com.github.mikephil.charting.utils.Utils;

import java.util.List;

/** Draws each LineDataSet as a polyline (or smoothed curve) with optional fill and circles. */
public class LineChart extends BarLineChartBase {
    private final Paint mRenderPaint = new Paint(Paint.ANTI_ALIAS_FLAG);

    public LineChart(Context context) {
        super(context);
    }

    public LineChart(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public LineData getLineData() {
        return mData;
    }

    @Override
    protected void drawData(Canvas c) {
        List<ILineDataSet> sets = mData.getDataSets();
        for (ILineDataSet s : sets) {
            List<Entry> values = s.getValues();
            if (!(s instanceof LineDataSet) || values.isEmpty()) {
                continue;
            }
            LineDataSet set = (LineDataSet) s;
            float[] pts = new float[values.size() * 2];
            for (int i = 0; i < values.size(); i++) {
                pts[i * 2] = values.get(i).getX();
                pts[i * 2 + 1] = values.get(i).getY();
            }
            mLeftAxisTransformer.pointValuesToPixel(pts);
            Path line = new Path();
            line.moveTo(pts[0], pts[1]);
            for (int i = 2; i < pts.length; i += 2) {
                if (set.getMode() == LineDataSet.Mode.CUBIC_BEZIER) {
                    float dx = (pts[i] - pts[i - 2]) / 3f;
                    line.cubicTo(pts[i - 2] + dx, pts[i - 1], pts[i] - dx, pts[i + 1], pts[i], pts[i + 1]);
                } else {
                    line.lineTo(pts[i], pts[i + 1]);
                }
            }
            if (set.isDrawFilledEnabled()) {
                Path fill = new Path(line);
                fill.lineTo(pts[pts.length - 2], mViewPortHandler.contentBottom());
                fill.lineTo(pts[0], mViewPortHandler.contentBottom());
                fill.close();
                mRenderPaint.setStyle(Paint.Style.FILL);
                mRenderPaint.setColor(set.getFillColor());
                mRenderPaint.setAlpha(set.getFillAlpha());
                c.drawPath(fill, mRenderPaint);
            }
            mRenderPaint.setStyle(Paint.Style.STROKE);
            mRenderPaint.setColor(set.getColor());
            mRenderPaint.setStrokeWidth(set.getLineWidth());
            c.drawPath(line, mRenderPaint);
            mRenderPaint.setStyle(Paint.Style.FILL);
            for (int i = 0; i < pts.length; i += 2) {
                mRenderPaint.setColor(set.getCircleColor());
                c.drawCircle(pts[i], pts[i + 1], set.getCircleRadius(), mRenderPaint);
                if (set.isDrawCircleHoleEnabled() && set.getCircleHoleRadius() < set.getCircleRadius()) {
                    mRenderPaint.setColor(set.getCircleHoleColor());
                    c.drawCircle(pts[i], pts[i + 1], set.getCircleHoleRadius(), mRenderPaint);
                }
                if (set.isDrawValuesEnabled()) {
                    mRenderPaint.setColor(set.getValueTextColor());
                    mRenderPaint.setTextSize(set.getValueTextSize());
                    mRenderPaint.setTextAlign(Paint.Align.CENTER);
                    float y = values.get(i / 2).getY();
                    String text = y == (int) y ? String.valueOf((int) y) : String.valueOf(y);
                    c.drawText(text, pts[i], pts[i + 1] - set.getCircleRadius() - Utils.convertDpToPixel(2f), mRenderPaint);
                }
            }
        }
        if (mHighlight != null && mHighlight.getDataSetIndex() < sets.size()
                && sets.get(mHighlight.getDataSetIndex()) instanceof LineDataSet) {
            LineDataSet set = (LineDataSet) sets.get(mHighlight.getDataSetIndex());
            if (set.isHighlightEnabled()) {
                MPPointD p = mLeftAxisTransformer.getPixelForValues(mHighlight.getX(), mHighlight.getY());
                mRenderPaint.setStyle(Paint.Style.STROKE);
                mRenderPaint.setColor(set.getHighLightColor());
                mRenderPaint.setStrokeWidth(Utils.convertDpToPixel(1f));
                c.drawLine((float) p.x, mViewPortHandler.contentTop(), (float) p.x, mViewPortHandler.contentBottom(), mRenderPaint);
            }
        }
    }
}
