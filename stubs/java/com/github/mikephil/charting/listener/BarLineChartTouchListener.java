// Stand-in for MPAndroidChart (com.github.mikephil.charting), which the registry doesn't serve.
package com.github.mikephil.charting.listener;

import android.view.MotionEvent;
import android.view.VelocityTracker;
import android.view.View;
import android.view.ViewConfiguration;
import android.view.ViewParent;

import com.github.mikephil.charting.charts.BarLineChartBase;

/**
 * Drag pans the content, a two-finger pinch zooms it horizontally, a tap highlights the nearest
 * entry, and a fling keeps panning while it slows down.
 */
public class BarLineChartTouchListener extends ChartTouchListener {
    private final BarLineChartBase mChart;
    private final float mTouchSlop;
    private VelocityTracker mVelocityTracker;
    private MotionEvent mDecelerationEvent;
    private float mDecelerationVelocityX;
    private float mStartX, mStartY, mLastX, mLastY, mLastSpan;
    private boolean mMoved;

    private final Runnable mDeceleration = new Runnable() {
        @Override
        public void run() {
            mDecelerationVelocityX *= 0.9f;
            if (Math.abs(mDecelerationVelocityX) < 20f) {
                stopDeceleration();
                return;
            }
            float dX = mDecelerationVelocityX / 60f;
            mChart.translateX(dX);
            OnChartGestureListener l = mChart.getOnChartGestureListener();
            if (l != null) {
                l.onChartTranslate(mDecelerationEvent, dX, 0f);
            }
            mChart.postOnAnimation(this);
        }
    };

    public BarLineChartTouchListener(BarLineChartBase chart) {
        mChart = chart;
        mTouchSlop = ViewConfiguration.get(chart.getContext()).getScaledTouchSlop();
    }

    public void stopDeceleration() {
        mChart.removeCallbacks(mDeceleration);
        mDecelerationVelocityX = 0f;
        if (mDecelerationEvent != null) {
            mDecelerationEvent.recycle();
            mDecelerationEvent = null;
        }
    }

    private static float span(MotionEvent e) {
        return Math.abs(e.getX(0) - e.getX(1));
    }

    @Override
    public boolean onTouch(View v, MotionEvent event) {
        if (mVelocityTracker == null) {
            mVelocityTracker = VelocityTracker.obtain();
        }
        mVelocityTracker.addMovement(event);
        OnChartGestureListener l = mChart.getOnChartGestureListener();
        switch (event.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                stopDeceleration();
                mStartX = mLastX = event.getX();
                mStartY = mLastY = event.getY();
                mMoved = false;
                mLastGesture = ChartGesture.NONE;
                if (l != null) {
                    l.onChartGestureStart(event, mLastGesture);
                }
                break;
            case MotionEvent.ACTION_POINTER_DOWN:
                if (event.getPointerCount() == 2) {
                    mLastSpan = span(event);
                    mMoved = true;
                }
                break;
            case MotionEvent.ACTION_MOVE:
                if (event.getPointerCount() >= 2) {
                    float newSpan = span(event);
                    if (mChart.isScaleXEnabled() && mLastSpan > 10f && newSpan > 10f) {
                        float scale = newSpan / mLastSpan;
                        float pivot = (event.getX(0) + event.getX(1)) / 2f - mChart.getViewPortHandler().contentLeft();
                        mChart.zoom(scale, 1f, pivot, 0f);
                        mLastGesture = ChartGesture.X_ZOOM;
                        if (l != null) {
                            l.onChartScale(event, scale, 1f);
                        }
                    }
                    mLastSpan = newSpan;
                } else if (mChart.isDragEnabled()) {
                    if (!mMoved && Math.abs(event.getX() - mStartX) < mTouchSlop && Math.abs(event.getY() - mStartY) < mTouchSlop) {
                        break;
                    }
                    if (!mMoved) {
                        ViewParent parent = mChart.getParent();
                        if (parent != null) {
                            parent.requestDisallowInterceptTouchEvent(true);
                        }
                    }
                    mMoved = true;
                    float dX = event.getX() - mLastX;
                    float dY = event.getY() - mLastY;
                    mChart.translateX(dX);
                    mLastGesture = ChartGesture.DRAG;
                    if (l != null) {
                        l.onChartTranslate(event, dX, dY);
                    }
                }
                mLastX = event.getX();
                mLastY = event.getY();
                break;
            case MotionEvent.ACTION_UP:
                if (!mMoved) {
                    mLastGesture = ChartGesture.SINGLE_TAP;
                    mChart.highlightTouch(event.getX());
                    if (l != null) {
                        l.onChartSingleTapped(event);
                    }
                } else if (mLastGesture == ChartGesture.DRAG) {
                    mVelocityTracker.computeCurrentVelocity(1000);
                    float velocityX = mVelocityTracker.getXVelocity();
                    if (Math.abs(velocityX) > ViewConfiguration.get(mChart.getContext()).getScaledMinimumFlingVelocity()) {
                        mLastGesture = ChartGesture.FLING;
                        if (l != null) {
                            l.onChartFling(event, event, velocityX, mVelocityTracker.getYVelocity());
                        }
                        mDecelerationEvent = MotionEvent.obtain(event);
                        mDecelerationVelocityX = velocityX;
                        mChart.postOnAnimation(mDeceleration);
                    }
                }
                // fall through
            case MotionEvent.ACTION_CANCEL:
                if (l != null) {
                    l.onChartGestureEnd(event, mLastGesture);
                }
                mVelocityTracker.recycle();
                mVelocityTracker = null;
                break;
            default:
                break;
        }
        return true;
    }
}
