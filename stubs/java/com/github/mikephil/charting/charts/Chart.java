// Stand-in for MPAndroidChart (com.github.mikephil.charting), which the registry doesn't serve.
package com.github.mikephil.charting.charts;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;

import com.github.mikephil.charting.components.Description;
import com.github.mikephil.charting.components.IMarker;
import com.github.mikephil.charting.components.Legend;
import com.github.mikephil.charting.components.XAxis;
import com.github.mikephil.charting.data.Entry;
import com.github.mikephil.charting.data.LineData;
import com.github.mikephil.charting.highlight.Highlight;
import com.github.mikephil.charting.interfaces.datasets.ILineDataSet;
import com.github.mikephil.charting.listener.ChartTouchListener;
import com.github.mikephil.charting.listener.OnChartGestureListener;
import com.github.mikephil.charting.listener.OnChartValueSelectedListener;
import com.github.mikephil.charting.utils.Utils;
import com.github.mikephil.charting.utils.ViewPortHandler;

/** A View that holds chart data, its x axis, legend, marker, selection and listeners. */
public abstract class Chart extends View {
    protected LineData mData;
    protected XAxis mXAxis = new XAxis();
    protected Description mDescription = new Description();
    protected Legend mLegend = new Legend();
    protected ViewPortHandler mViewPortHandler = new ViewPortHandler();
    protected IMarker mMarker;
    protected ChartTouchListener mChartTouchListener;
    protected OnChartGestureListener mGestureListener;
    protected OnChartValueSelectedListener mSelectionListener;
    protected Highlight mHighlight;
    protected boolean mTouchEnabled = true;
    protected String mNoDataText = "No chart data available.";
    protected final Paint mInfoPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    protected float mExtraTopOffset = 0f;
    protected float mExtraBottomOffset = 0f;

    public Chart(Context context) {
        super(context);
        initPaints();
    }

    public Chart(Context context, AttributeSet attrs) {
        super(context, attrs);
        initPaints();
    }

    private void initPaints() {
        mInfoPaint.setColor(Color.rgb(247, 189, 51));
        mInfoPaint.setTextAlign(Paint.Align.CENTER);
        mInfoPaint.setTextSize(Utils.convertDpToPixel(12f));
    }

    /** Recomputes axis ranges and content offsets for the current data and size. */
    protected abstract void prepareChart();

    public void setData(LineData data) {
        mData = data;
        mHighlight = null;
        prepareChart();
        invalidate();
    }

    public void clear() {
        mData = null;
        mHighlight = null;
        invalidate();
    }

    public XAxis getXAxis() {
        return mXAxis;
    }

    public Description getDescription() {
        return mDescription;
    }

    public Legend getLegend() {
        return mLegend;
    }

    public ViewPortHandler getViewPortHandler() {
        return mViewPortHandler;
    }

    public ChartTouchListener getOnTouchListener() {
        return mChartTouchListener;
    }

    public void setMarker(IMarker marker) {
        mMarker = marker;
    }

    public void setNoDataText(String text) {
        mNoDataText = text;
    }

    public void setNoDataTextColor(int color) {
        mInfoPaint.setColor(color);
    }

    public void setTouchEnabled(boolean enabled) {
        mTouchEnabled = enabled;
    }

    public void setOnChartGestureListener(OnChartGestureListener listener) {
        mGestureListener = listener;
    }

    public OnChartGestureListener getOnChartGestureListener() {
        return mGestureListener;
    }

    public void setOnChartValueSelectedListener(OnChartValueSelectedListener listener) {
        mSelectionListener = listener;
    }

    /** The stand-in draws at once; an animation request only redraws. */
    public void animateX(int durationMillis) {
        invalidate();
    }

    public void animateY(int durationMillis) {
        invalidate();
    }

    public void setExtraTopOffset(float offset) {
        mExtraTopOffset = Utils.convertDpToPixel(offset);
    }

    public void setExtraBottomOffset(float offset) {
        mExtraBottomOffset = Utils.convertDpToPixel(offset);
    }

    /** Selects an entry (null clears) and tells the selection listener. */
    public void highlightValue(Highlight highlight) {
        mHighlight = highlight;
        Entry e = getEntryForHighlight(highlight);
        if (e == null) {
            mHighlight = null;
        }
        if (mSelectionListener != null) {
            if (mHighlight == null) {
                mSelectionListener.onNothingSelected();
            } else {
                mSelectionListener.onValueSelected(e, mHighlight);
            }
        }
        invalidate();
    }

    protected Entry getEntryForHighlight(Highlight h) {
        if (h == null || mData == null || h.getDataSetIndex() >= mData.getDataSets().size()) {
            return null;
        }
        ILineDataSet set = mData.getDataSets().get(h.getDataSetIndex());
        for (Entry e : set.getValues()) {
            if (e.getX() == h.getX()) {
                return e;
            }
        }
        return null;
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        if (mChartTouchListener == null || mData == null || !mTouchEnabled) {
            return super.onTouchEvent(event);
        }
        return mChartTouchListener.onTouch(this, event);
    }

    @Override
    protected void onSizeChanged(int w, int h, int oldw, int oldh) {
        super.onSizeChanged(w, h, oldw, oldh);
        mViewPortHandler.setChartDimens(w, h);
        prepareChart();
    }

    protected void drawNoData(Canvas canvas) {
        if (mNoDataText != null && !mNoDataText.isEmpty()) {
            canvas.drawText(mNoDataText, getWidth() / 2f, getHeight() / 2f, mInfoPaint);
        }
    }
}
