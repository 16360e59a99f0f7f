/*
 * Adapts GestureView.GestureListener for views that only care about single taps. Every other
 * callback is a no-op, and onSingleTap forwards to onSingleTapClick.
 */
package com.pelrelor.player.player.aliyun.gesture;

public abstract class SimplyTapGestureListener implements GestureView.GestureListener {
    @Override
    public void onRightVerticalDistance(float y, float step) {

    }

    @Override
    public void onLeftVerticalDistance(float y, float step) {

    }

    @Override
    public void onHorizontalDistance(float x, float step) {

    }

    @Override
    public void onSingleTap() {
        onSingleTapClick();
    }

    /**
     * The only method subclasses must implement; it is called once per single tap.
     */
    public abstract void onSingleTapClick();

    @Override
    public void onDoubleTap() {

    }

    @Override
    public void onGestureEnd() {

    }

    @Override
    public void onLongPress() {

    }
}
