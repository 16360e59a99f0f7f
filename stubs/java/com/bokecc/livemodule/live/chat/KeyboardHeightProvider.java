// Stand-in for CC's livemodule demo module, which can't be had here.
package com.bokecc.livemodule.live.chat;

import android.app.Activity;
import android.graphics.Rect;
import android.view.View;
import android.view.ViewTreeObserver;

import java.util.ArrayList;
import java.util.List;

/**
 * Measures the soft keyboard as the part of the window's root view below the visible display frame,
 * on each layout of the activity's window, and tells the observers when that height changes.
 */
public class KeyboardHeightProvider implements ViewTreeObserver.OnGlobalLayoutListener {
    private final Activity activity;
    private final List<KeyboardHeightObserver> observers = new ArrayList<>();
    private View decorView;
    private int lastHeight = -1;

    public KeyboardHeightProvider(Activity activity) {
        this.activity = activity;
    }

    /** Starts measuring; later calls while started do nothing. */
    public void start() {
        if (decorView == null) {
            decorView = activity.getWindow().getDecorView();
            decorView.getViewTreeObserver().addOnGlobalLayoutListener(this);
        }
    }

    public void close() {
        if (decorView != null) {
            decorView.getViewTreeObserver().removeOnGlobalLayoutListener(this);
            decorView = null;
        }
        observers.clear();
    }

    public void addKeyboardHeightObserver(KeyboardHeightObserver observer) {
        if (!observers.contains(observer)) {
            observers.add(observer);
        }
    }

    public void removeKeyboardHeightObserver(KeyboardHeightObserver observer) {
        observers.remove(observer);
    }

    @Override
    public void onGlobalLayout() {
        if (decorView == null) {
            return;
        }
        Rect visible = new Rect();
        decorView.getWindowVisibleDisplayFrame(visible);
        int height = Math.max(0, decorView.getRootView().getHeight() - visible.bottom);
        if (height != lastHeight) {
            lastHeight = height;
            int orientation = activity.getResources().getConfiguration().orientation;
            for (KeyboardHeightObserver observer : new ArrayList<>(observers)) {
                observer.onKeyboardHeightChanged(height, orientation);
            }
        }
    }
}
