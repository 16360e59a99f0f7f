// Stand-in for MPAndroidChart (com.github.mikephil.charting), which the registry doesn't serve.
package com.github.mikephil.charting.charts;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.util.AttributeSet;

import com.github.mikephil.charting.data.Entry;
import com.github.mikephil.charting.data.LineData;
import com.github.mikephil.charting.data.LineDataSet;
import com.github.mikephil.charting.interfaces.datasets.ILineDataSet;

import java.util.List;

/** Draws each LineDataSet as straight lines between dots in its colour. */
public class LineChart extends BarLineChartBase {
    private final Paint mRenderPaint = new Paint(Paint.ANTI_ALIAS_FLAG);

    public LineChart(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public LineData getLineData() {
        return mData;
    }

    /**
     * Every set is drawn as straight segments with solid dots, whatever its mode, fill or value
     * settings; MPAndroidChart's renderer follows those settings.
     */
    @Override
    protected void drawData(Canvas c) {
        for (ILineDataSet s : mData.getDataSets()) {
            LineDataSet set = (LineDataSet) s;
            List<Entry> values = set.getValues();
            float[] pts = new float[values.size() * 2];
            for (int i = 0; i < values.size(); i++) {
                pts[i * 2] = values.get(i).getX();
                pts[i * 2 + 1] = values.get(i).getY();
            }
            mLeftAxisTransformer.pointValuesToPixel(pts);
            mRenderPaint.setColor(set.getColor());
            mRenderPaint.setStrokeWidth(set.getLineWidth());
            for (int i = 0; i < pts.length; i += 2) {
                if (i > 0) {
                    c.drawLine(pts[i - 2], pts[i - 1], pts[i], pts[i + 1], mRenderPaint);
                }
                c.drawCircle(pts[i], pts[i + 1], set.getCircleRadius(), mRenderPaint);
            }
        }
    }
}
