// Stand-in for MPAndroidChart (com.github.mikephil.charting), which the registry doesn't serve.
package com.github.mikephil.charting.listener;

import android.view.MotionEvent;
import android.view.View;

import com.github.mikephil.charting.charts.BarLineChartBase;

/** A drag pans the content and is reported through onChartTranslate; there is no zoom or fling. */
public class BarLineChartTouchListener extends ChartTouchListener {
    private final BarLineChartBase mChart;
    private float mLastX;

    public BarLineChartTouchListener(BarLineChartBase chart) {
        mChart = chart;
    }

    /** Nothing keeps moving after a drag here. */
    public void stopDeceleration() {
    }

    @Override
    public boolean onTouch(View v, MotionEvent event) {
        if (event.getActionMasked() == MotionEvent.ACTION_MOVE && mChart.isDragEnabled()) {
            float dX = event.getX() - mLastX;
            mChart.translateX(dX);
            if (mChart.getOnChartGestureListener() != null) {
                mChart.getOnChartGestureListener().onChartTranslate(event, dX, 0f);
            }
        }
        mLastX = event.getX();
        return true;
    }
}
