/*
 * A vertical layout that stretches a chosen child, set with setDampingView, when the user drags
 * downward while its scrollable child is at the top, and then shrinks it back. On a down event
 * both touch methods record the start point and ask isStartDamping whether stretching may begin.
 * onInterceptTouchEvent takes over a downward move that is more vertical than horizontal, and
 * onTouchEvent then sets the child's height to its base height plus a quarter of the drag. On up
 * or cancel, dampingViewRestore steps the height back to the base, and all these steps share one
 * layout params object.
 */
package com.pelrelor.common.ui.lib.widget;

import android.app.Activity;
import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.GridView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.ScrollView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

public class DampingLayout extends LinearLayout {
    Context context;
    ViewGroup.LayoutParams mLayoutParams;

    public DampingLayout(Context context) {
        this(context, null);
    }

    public DampingLayout(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public DampingLayout(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        this.context = context;
        setOrientation(VERTICAL);
    }


    /**
     * The child whose height is stretched; while it is null, both touch methods defer to
     * LinearLayout.
     */
    View dampingView;
    int downY = 0;
    int moveY = 0;
    int downX = 0;
    int moveX = 0;
    /**
     * The base height, read from the layout params when the view is set; restoring always returns
     * to this value.
     */
    int dampingViewHeight;
    int movingHeight;
    /**
     * Decided once per gesture, on the down event, and not checked again during moves.
     */
    boolean isStartDamping = false;

    /**
     * Number of restore steps; with a 5 ms sleep before each one, the shrink takes at least 100
     * ms.
     */
    final int RESETORE_FREQUENCR = 20;
    /**
     * Divisor for the drag distance: dragging 200 px down adds 50 px of height.
     */
    final int DAMPING_VALUE = 4;

    public void setDampingView(View dampingView) {
        this.dampingView = dampingView;
        // The view must already have layout params; this same object is changed and reassigned on
        // every move and every restore step.
        mLayoutParams = dampingView.getLayoutParams();
        dampingViewHeight = mLayoutParams.height;
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {

        if (dampingView == null) return super.onTouchEvent(event);

        switch (event.getAction()) {
            case MotionEvent.ACTION_DOWN:
                // Both touch methods record the down state, because the down event may reach only
                // one of them depending on whether a child handles it.
                isStartDamping = isStartDamping();
                downY = (int) event.getY();
                downX = (int) event.getX();
                break;
            case MotionEvent.ACTION_MOVE:
                moveY = (int) event.getY();
                instance = moveY - downY;
                // Upward drags, or a child that is not at the top, fall through to the default
                // handling.
                if (instance > 0 && isStartDamping) {
                    // Integer division, so a 7 px drag adds only 1 px.
                    movingHeight = dampingViewHeight + instance / DAMPING_VALUE;
                    mLayoutParams.height = movingHeight;
                    dampingView.setLayoutParams(mLayoutParams);
                    // Consuming the move keeps this layout receiving the rest of the gesture.
                    return true;
                }
                break;
            case MotionEvent.ACTION_UP://还原
            case MotionEvent.ACTION_CANCEL:
                // Runs even when no stretch happened, in which case every step just reassigns the
                // base height.
                dampingViewRestore();
                break;
            default:
                break;
        }

        return super.onTouchEvent(event);
    }

    /**
     * Signed vertical drag distance from the down point, positive when moving down.
     */
    int instance;

    @Override
    public boolean onInterceptTouchEvent(MotionEvent event) {
        if (dampingView == null) return super.onInterceptTouchEvent(event);
        switch (event.getAction()) {
            case MotionEvent.ACTION_DOWN:
                isStartDamping = isStartDamping();
                downY = (int) event.getY();
                downX = (int) event.getX();
                break;
            case MotionEvent.ACTION_MOVE:

                moveY = (int) event.getY();
                moveX = (int) event.getX();
                instance = moveY - downY;
                if (instance > 0 && isStartDamping) {
                    // Intercepts only when the vertical travel is at least the horizontal travel,
                    // so sideways swipes stay with the child: a move of 30 px down and 10 px
                    // across is taken.
                    return Math.abs(downX - moveX) <= Math.abs(downY - moveY);
                }
                break;

            default:
                break;
        }
        return super.onInterceptTouchEvent(event);
    }


    @SuppressWarnings("null")
    private boolean isStartDamping() {

        View actionView = null;
        // Picks the first list, grid, recycler or scroll view among the direct children; if none
        // matches, actionView ends up as the last child.
        for (int i = 0; i < getChildCount(); i++) {
            actionView = getChildAt(i);
            if (actionView != null) {
                if (actionView instanceof ListView || actionView instanceof RecyclerView
                        || actionView instanceof GridView || actionView instanceof ScrollView) {
                    actionView = getChildAt(i);
                    break;
                }
            }

        }
        // A layout with no children never stretches.
        if (actionView == null) return false;

        if (actionView instanceof ListView
                || actionView instanceof RecyclerView
                || actionView instanceof GridView
                || actionView instanceof ScrollView) {

            if (actionView instanceof ListView) {
                ListView actionListView = (ListView) actionView;
                // A list counts as at the top when its first item is visible and either it has no
                // rows or its first row is not scrolled above the top padding; the grid check
                // below works the same way.
                if (actionListView.getFirstVisiblePosition() == 0
                        && (actionListView.getChildCount() == 0
                        || actionListView.getChildAt(0).getTop() >= actionListView.getPaddingTop())) {
                    return true;
                } else {
                    return false;
                }
            }
            if (actionView instanceof RecyclerView) {
                RecyclerView actionListView = (RecyclerView) actionView;

                if (((LinearLayoutManager) actionListView.getLayoutManager()).findFirstVisibleItemPosition() == 0
                        && actionListView.getChildAt(0).getTop() >= actionListView.getPaddingTop()) {
                    return true;
                } else {
                    return false;
                }
            }
            if (actionView instanceof GridView) {
                GridView actionListView = (GridView) actionView;
                if (actionListView.getFirstVisiblePosition() == 0
                        && (actionListView.getChildCount() == 0
                        || actionListView.getChildAt(0).getTop() >= actionListView.getPaddingTop())) {
                    return true;
                } else {
                    return false;
                }
            }

            if (actionView instanceof ScrollView) {
                ScrollView actionScrollView = (ScrollView) actionView;
                // A scroll view counts as at the top only at scroll offset 0.
                return actionScrollView.getScrollY() == 0;
            }

        } else {
            // When there are children but none of them scrolls, stretching is always allowed.
            return true;
        }

        return false;
    }


    /**
     * 复原
     */
    private void dampingViewRestore() {
        // Captured once, so every step interpolates linearly from this height to the base.
        final int currentHeight = mLayoutParams.height;
        new Thread(new Runnable() {
            int i = 0;

            @Override
            public void run() {

                // Sleeps on a background thread and posts each step to the UI thread, where the
                // layout params are applied.
                for (i = 1; i <= RESETORE_FREQUENCR; i++) {
                    try {
                        Thread.sleep(5);
                    } catch (InterruptedException e) {
                        e.printStackTrace();
                    }
                    final int step = i;
                    ((Activity) context).runOnUiThread(new Runnable() {
                        @Override
                        public void run() {
                            // Step i subtracts i/20 of the stretch: starting from 350 with a base
                            // of 300, step 1 gives 348 and step 20 gives 300.
                            mLayoutParams.height = currentHeight - (step * (currentHeight - dampingViewHeight) / RESETORE_FREQUENCR);
                            dampingView.setLayoutParams(mLayoutParams);
                        }
                    });

                }
            }
        }).start();
    }
}
