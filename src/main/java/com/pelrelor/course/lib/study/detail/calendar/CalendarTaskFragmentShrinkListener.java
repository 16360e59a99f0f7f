/*
 * Holds the layout parameters, height range, bottom margin and scroll offset for one shrink
 * animation. On every frame it passes them unchanged, along with the animator, to the fragment's
 * shrinkAnimationUpdate, which does the per-frame work.
 */
package com.pelrelor.course.lib.study.detail.calendar;

import android.animation.ValueAnimator;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

/**
 * Forwards each frame of the shrink animation to the fragment.
 */
public final class CalendarTaskFragmentShrinkListener implements ValueAnimator.AnimatorUpdateListener {
        /**
         * The fields are final and fixed when the listener is built, so one instance serves one
         * animation with fixed endpoints. A shrink with different values needs a new listener.
         */
        private final CalendarTaskFragment fragment;
        private final FrameLayout.LayoutParams calendarParams;
        private final LinearLayout.LayoutParams calendarWrapperParams;
        private final int calendarParamsHeightFrom;
        private final int calendarParamsHeightTo;
        private final int calendarWrapperMarginBottomTo;
        private final FrameLayout.LayoutParams calendarWrapperParams2;
        private final int scrollOffset;

    public CalendarTaskFragmentShrinkListener(
            CalendarTaskFragment fragment,
            FrameLayout.LayoutParams calendarParams,
            LinearLayout.LayoutParams calendarWrapperParams,
            int calendarParamsHeightFrom,
            int calendarParamsHeightTo,
            int calendarWrapperMarginBottomTo,
            FrameLayout.LayoutParams calendarWrapperParams2,
            int scrollOffset
    ) {
        this.fragment = fragment;
        this.calendarParams = calendarParams;
        this.calendarWrapperParams = calendarWrapperParams;
        this.calendarParamsHeightFrom = calendarParamsHeightFrom;
        this.calendarParamsHeightTo = calendarParamsHeightTo;
        this.calendarWrapperMarginBottomTo = calendarWrapperMarginBottomTo;
        this.calendarWrapperParams2 = calendarWrapperParams2;
        this.scrollOffset = scrollOffset;
    }

    @Override
    public final void onAnimationUpdate(ValueAnimator animator) {
        // The animator itself is passed so the fragment can read the current animated value. This
        // listener computes nothing of its own.
        fragment.shrinkAnimationUpdate(calendarParams, calendarWrapperParams, calendarParamsHeightFrom, calendarParamsHeightTo, calendarWrapperMarginBottomTo, calendarWrapperParams2, scrollOffset, animator);
    }
}
