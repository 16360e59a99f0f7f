/*
 * Runs each touch event through a GestureDetector whose callbacks classify a drag once and then
 * stream its coordinates. The direction field is shared state: onDown resets it and the first
 * onScroll sets it. onTouchEvent sends the end signal separately, after the detector has handled
 * the event.
 */
package com.pelrelor.player.player.aliyun.gesture;

import android.content.Context;
import android.view.GestureDetector;
import android.view.MotionEvent;
import android.view.View;

/**
 * 播放器手势层：把水平拖动（进度）、左半边竖直拖动（亮度）、右半边竖直拖动（音量）、单击、双击、长按
 * 报给监听者。拖动回调给出按下点和当前点的坐标；每次抬手都回调 onGestureEnd。多窗口模式下只报点击类手势。
 */
public class GestureView extends View {

    public interface GestureListener {
        void onHorizontalDistance(float downX, float nowX);

        void onLeftVerticalDistance(float downY, float nowY);

        void onRightVerticalDistance(float downY, float nowY);

        void onGestureEnd();

        void onSingleTap();

        void onDoubleTap();

        void onLongPress();
    }

    /**
     * The scroll states; NONE means no direction has been chosen yet for the current touch.
     */
    private static final int NONE = 0, HORIZONTAL = 1, LEFT_VERTICAL = 2, RIGHT_VERTICAL = 3;

    private GestureListener listener;
    private boolean isMultiWindow;
    /** 本次手势的方向，首次越过滑动阈值时确定 */
    private int direction = NONE;
    private final GestureDetector detector;

    public GestureView(Context context) {
        super(context);
        detector = new GestureDetector(context, new GestureDetector.SimpleOnGestureListener() {
            @Override
            public boolean onDown(MotionEvent e) {
                // Reset on every press so each new touch is classified afresh. Returning true
                // keeps the detector receiving the rest of the sequence.
                direction = NONE;
                return true;
            }

            @Override
            public boolean onScroll(MotionEvent down, MotionEvent now, float distanceX, float distanceY) {
                // When this returns early, direction stays NONE, so a later scroll can still
                // choose one once a listener is set or multi-window mode ends.
                if (listener == null || isMultiWindow || down == null) {
                    return false;
                }
                float dx = now.getX() - down.getX();
                float dy = now.getY() - down.getY();
                if (direction == NONE) {
                    // A tie counts as horizontal, so a drag with dx=30 and dy=-30 seeks.
                    if (Math.abs(dx) >= Math.abs(dy)) {
                        direction = HORIZONTAL;
                    } else {
                        // The side comes from where the finger went down, not where it is now. On
                        // a 1080 px wide view, a press at x=500 controls brightness even if the
                        // finger moves past 540.
                        direction = down.getX() < getWidth() / 2f ? LEFT_VERTICAL : RIGHT_VERTICAL;
                    }
                }
                // Once chosen, the direction holds until the next onDown, so a drag that turns
                // from sideways to vertical keeps reporting horizontal.
                if (direction == HORIZONTAL) {
                    listener.onHorizontalDistance(down.getX(), now.getX());
                } else if (direction == LEFT_VERTICAL) {
                    listener.onLeftVerticalDistance(down.getY(), now.getY());
                } else {
                    listener.onRightVerticalDistance(down.getY(), now.getY());
                }
                return true;
            }

            @Override
            public boolean onSingleTapConfirmed(MotionEvent e) {
                if (listener != null) {
                    listener.onSingleTap();
                }
                return true;
            }

            @Override
            public boolean onDoubleTap(MotionEvent e) {
                if (listener != null) {
                    listener.onDoubleTap();
                }
                return true;
            }

            @Override
            public void onLongPress(MotionEvent e) {
                if (listener != null) {
                    listener.onLongPress();
                }
            }
        });
    }

    public void setOnGestureListener(GestureListener listener) {
        this.listener = listener;
    }

    public void setMultiWindow(boolean isMultiWindow) {
        this.isMultiWindow = isMultiWindow;
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        // The detector runs first, so any scroll or tap callback for this event arrives before
        // onGestureEnd.
        detector.onTouchEvent(event);
        int action = event.getAction();
        // Fires on every lift or cancel, including after taps and in multi-window mode, because
        // only listener is checked here.
        if ((action == MotionEvent.ACTION_UP || action == MotionEvent.ACTION_CANCEL) && listener != null) {
            listener.onGestureEnd();
        }
        // Always consuming the event means views beneath never receive these touches.
        return true;
    }
}
