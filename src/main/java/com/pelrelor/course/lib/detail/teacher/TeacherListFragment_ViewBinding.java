/*
 * Binds and clears the fragment's rvTeachers: the constructor looks up the RecyclerView in the
 * source view and assigns it, and unbind nulls it. A second unbind throws IllegalStateException
 * because target is already null.
 */
package com.pelrelor.course.lib.detail.teacher;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.pelrelor.course.lib.R;

public class TeacherListFragment_ViewBinding implements Unbinder {
    private TeacherListFragment target;

    public TeacherListFragment_ViewBinding(TeacherListFragment target, View source) {
        this.target = target;

        // Butter Knife's required lookup throws when the view is missing or has another type.
        target.rvTeachers = Utils.findRequiredViewAsType(source, R.id.rvTeachers, "field 'rvTeachers'", RecyclerView.class);
    }

    @Override
    public void unbind() {
        TeacherListFragment target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.rvTeachers = null;
    }
}
