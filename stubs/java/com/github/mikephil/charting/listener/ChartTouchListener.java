// Stand-in for MPAndroidChart (com.github.mikephil.charting), which the registry doesn't serve.
package com.github.mikephil.charting.listener;

import android.view.View;

/** Turns touches on a chart into pans, zooms and taps. */
public abstract class ChartTouchListener implements View.OnTouchListener {

    public enum ChartGesture {
        NONE, DRAG, X_ZOOM, SINGLE_TAP, FLING
    }

    protected ChartGesture mLastGesture = ChartGesture.NONE;
}
