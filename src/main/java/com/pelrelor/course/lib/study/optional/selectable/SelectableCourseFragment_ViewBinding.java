/*
 * Binds the fragment's rvSelectable field to the RecyclerView found in the inflated layout. unbind
 * clears the field and fails if it is called again.
 */
package com.pelrelor.course.lib.study.optional.selectable;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.pelrelor.course.lib.R;

public class SelectableCourseFragment_ViewBinding implements Unbinder {
    private SelectableCourseFragment target;

    public SelectableCourseFragment_ViewBinding(SelectableCourseFragment target, View source) {
        this.target = target;

        target.rvSelectable = Utils.findRequiredViewAsType(source, R.id.rvSelectable, "field 'rvSelectable'", RecyclerView.class);
    }

    @Override
    public void unbind() {
        SelectableCourseFragment target = this.target;
        // A second unbind finds target already null and throws, so the bindings can be released
        // only once.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.rvSelectable = null;
    }
}
