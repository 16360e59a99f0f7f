/*
 * Binds the fragment's four annotated views from its root view and wires the load-more text to
 * onViewClicked through a debouncing click listener. unbind nulls those fields and removes the
 * listener, and it may run only once per binding.
 */
package com.pelrelor.course.lib.open.record;

import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.pelrelor.course.lib.R;

public class RecordedOpenCourseFragment_ViewBinding implements Unbinder {
    private RecordedOpenCourseFragment target;

    /**
     * Kept so unbind can detach the click listener from the load-more view.
     */
    private View view2131428997;

    public RecordedOpenCourseFragment_ViewBinding(final RecordedOpenCourseFragment target, View source) {
        this.target = target;

        View view;
        // Required lookups fail with the quoted field name if the view is missing or of the wrong
        // type.
        target.rvRecordCourse = Utils.findRequiredViewAsType(source, R.id.recyclerview, "field 'rvRecordCourse'", RecyclerView.class);
        view = Utils.findRequiredView(source, R.id.tvLoadMore, "field 'tvLoadMore' and method 'onViewClicked'");
        target.tvLoadMore = Utils.castView(view, R.id.tvLoadMore, "field 'tvLoadMore'", TextView.class);
        view2131428997 = view;
        // Debouncing drops rapid repeated taps, so one tap starts one load-more.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                target.onViewClicked(clicked);
            }
        });
        target.tvClassDesc = Utils.findRequiredViewAsType(source, R.id.tvClassDesc, "field 'tvClassDesc'", TextView.class);
        target.rvRecommendCourse = Utils.findRequiredViewAsType(source, R.id.rvCourse, "field 'rvRecommendCourse'", RecyclerView.class);
    }

    @Override
    public void unbind() {
        RecordedOpenCourseFragment target = this.target;
        // A second unbind throws, because the target has already been cleared.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.rvRecordCourse = null;
        target.tvLoadMore = null;
        target.tvClassDesc = null;
        target.rvRecommendCourse = null;

        // Removing the listener stops the view from calling back into the released fragment.
        view2131428997.setOnClickListener(null);
        view2131428997 = null;
    }
}
