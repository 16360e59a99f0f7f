/*
 * Binds the fragment's list and empty-state layout from the inflated view. It also routes clicks
 * on tvGoSelect to onViewClick. unbind reverses all three: it clears the fields and removes the
 * click listener. It fails on a second call.
 */
package com.pelrelor.course.lib.study.optional.selected;

import android.view.View;
import android.widget.LinearLayout;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.pelrelor.course.lib.R;

public class SelectedCourseFragment_ViewBinding implements Unbinder {
    private SelectedCourseFragment target;

    /**
     * Kept so that unbind can detach the click listener it set.
     */
    private View tvGoSelectView;

    public SelectedCourseFragment_ViewBinding(final SelectedCourseFragment target, View source) {
        this.target = target;

        target.rvSelected = Utils.findRequiredViewAsType(source, R.id.rvSelected, "field 'rvSelected'", RecyclerView.class);
        target.llNoSelected = Utils.findRequiredViewAsType(source, R.id.llNoSelected, "field 'llNoSelected'", LinearLayout.class);
        View view;
        view = Utils.findRequiredView(source, R.id.tvGoSelect, "method 'onViewClick'");
        tvGoSelectView = view;
        // DebouncingOnClickListener drops rapid repeat clicks, so a double tap calls onViewClick
        // only once.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clickedView) {
                target.onViewClick(clickedView);
            }
        });
    }

    @Override
    public void unbind() {
        SelectedCourseFragment target = this.target;
        // target is nulled first, so a repeated unbind throws instead of clearing the bindings
        // twice.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.rvSelected = null;
        target.llNoSelected = null;

        // Removing the listener drops its reference to the fragment.
        tvGoSelectView.setOnClickListener(null);
        tvGoSelectView = null;
    }
}
