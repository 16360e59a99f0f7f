// Stand-in for MPAndroidChart (com.github.mikephil.charting), which the registry doesn't serve.
package com.github.mikephil.charting.listener;

import android.view.View;

/** Turns touches on a chart into its gestures. */
public abstract class ChartTouchListener implements View.OnTouchListener {

    public enum ChartGesture {
        NONE, DRAG
    }
}
