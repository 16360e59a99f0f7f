// Stand-in for CalendarView (com.haibin.calendarview), which the registry doesn't serve.
package com.haibin.calendarview;

import android.content.Context;
import android.view.GestureDetector;
import android.view.MotionEvent;
import android.widget.FrameLayout;

/** Holds one grid and turns a horizontal fling over it into the next or previous page. */
abstract class SwipeFrame extends FrameLayout {
    final BaseView mView;
    private final GestureDetector mDetector;

    /**
     * Only a fling turns a page here, at once and without dragging or animation, whereas the
     * library's month and week pagers are ViewPagers that follow the finger.
     */
    SwipeFrame(Context context, final CalendarView parent, BaseView view, final boolean week) {
        super(context);
        mView = view;
        addView(view, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
        mDetector = new GestureDetector(context, new GestureDetector.SimpleOnGestureListener() {
            @Override
            public boolean onFling(MotionEvent e1, MotionEvent e2, float velocityX, float velocityY) {
                if (e1 == null || !(week ? parent.mWeekScrollable : parent.mMonthScrollable)
                        || Math.abs(velocityX) < Math.abs(velocityY)) {
                    return false;
                }
                parent.step(velocityX < 0 ? 1 : -1, week);
                return true;
            }
        });
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        mDetector.onTouchEvent(ev);
        return false;
    }
}
