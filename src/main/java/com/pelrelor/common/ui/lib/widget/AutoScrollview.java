package com.pelrelor.common.ui.lib.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.ScrollView;

/**
 * ScrollView that reports its scroll position to a listener (e.g. to fade a title bar in).
 */
public class AutoScrollview extends ScrollView {

    private ScrollViewListener scrollViewListener;

    public AutoScrollview(Context context) {
        super(context);
    }

    public AutoScrollview(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public AutoScrollview(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    public void setScrollViewListener(ScrollViewListener scrollViewListener) {
        this.scrollViewListener = scrollViewListener;
    }

    @Override
    protected void onScrollChanged(int x, int y, int oldx, int oldy) {
        super.onScrollChanged(x, y, oldx, oldy);
        if (scrollViewListener != null) {
            scrollViewListener.onScrollChanged(this, x, y, oldx, oldy);
        }
    }

    public interface ScrollViewListener {
        void onScrollChanged(AutoScrollview scrollView, int x, int y, int oldx, int oldy);
    }
}
