/*
 * Lets the presenter reach the selected-course adapter, the empty-state layout and the list, so it
 * can fill rows and switch between the list and the empty view.
 */
package com.pelrelor.course.lib.study.optional.selected;

import android.widget.LinearLayout;

import androidx.recyclerview.widget.RecyclerView;

import com.pelrelor.course.lib.study.optional.OptionalCourseAdapter;

public interface ISelectedCourseView {
    OptionalCourseAdapter getOptionalCourseAdapter();

    LinearLayout getLlNoSelected();

    RecyclerView getRvSelected();
}
