/*
 * Lets the presenter reach the list adapter that holds the unselected course rows.
 */
package com.pelrelor.course.lib.study.optional.selectable;

public interface ISelectableCourseView {
    SelectableCourseAdapter getOptionalCourseAdapter();
}
