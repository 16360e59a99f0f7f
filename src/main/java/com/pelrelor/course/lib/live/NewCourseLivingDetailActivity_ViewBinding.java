/*
 * Connects the activity's annotated fields and its toolbar click method to views found in a source
 * view, and undoes that on unbind. Construction looks up each view by id, failing at once if one
 * is missing or of the wrong type, and sets a debounced click listener on re_toolbar_right that
 * calls onToolbarRightClick. Unbind may run once only; it clears the target, its view fields and
 * the listener.
 */
package com.pelrelor.course.lib.live;

import android.view.View;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.pelrelor.common.ui.lib.widget.MsgBubbleView;
import com.pelrelor.course.lib.R;

public class NewCourseLivingDetailActivity_ViewBinding implements Unbinder {
    private NewCourseLivingDetailActivity target;

    /**
     * Kept so unbind can remove the click listener from this view.
     */
    private View reToolbarRightView;

    public NewCourseLivingDetailActivity_ViewBinding(NewCourseLivingDetailActivity target) {
        // With only the activity given, views are searched under its window's decor view, so the
        // content view must be set before this runs.
        this(target, target.getWindow().getDecorView());
    }

    public NewCourseLivingDetailActivity_ViewBinding(final NewCourseLivingDetailActivity target, View source) {
        this.target = target;

        target.tvCourseName = Utils.findRequiredViewAsType(source, R.id.tvCourseName, "field 'tvCourseName'", AppCompatTextView.class);
        target.tvCourseCount = Utils.findRequiredViewAsType(source, R.id.tvCourseCount, "field 'tvCourseCount'", AppCompatTextView.class);
        target.tvToolbarMsgNum = Utils.findRequiredViewAsType(source, R.id.tvToolbarMsgNum, "field 'tvToolbarMsgNum'", MsgBubbleView.class);
        target.rvCourse = Utils.findRequiredViewAsType(source, R.id.rvCourse, "field 'rvCourse'", RecyclerView.class);

        target.studyProgress = Utils.findRequiredViewAsType(source, R.id.studyProgress, "field 'studyProgress'", ProgressBar.class);
        target.tvStudyNum = Utils.findRequiredViewAsType(source, R.id.tvStudyNum, "field 'tvStudyNum'", TextView.class);

        View view;
        view = Utils.findRequiredView(source, R.id.re_toolbar_right, "method 'onToolbarRightClick'");
        reToolbarRightView = view;
        // The debouncing listener drops rapid repeat clicks before reaching the activity method.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clickedView) {
                target.onToolbarRightClick();
            }
        });
    }

    @Override
    public void unbind() {
        NewCourseLivingDetailActivity target = this.target;
        // A null target means unbind already ran, so a second call throws rather than silently
        // doing nothing.
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        this.target = null;

        target.tvCourseName = null;
        target.tvCourseCount = null;
        target.tvToolbarMsgNum = null;
        target.rvCourse = null;

        target.studyProgress = null;
        target.tvStudyNum = null;

        // Removing the listener stops later clicks from reaching the activity after unbinding.
        reToolbarRightView.setOnClickListener(null);
        reToolbarRightView = null;

    }
}
