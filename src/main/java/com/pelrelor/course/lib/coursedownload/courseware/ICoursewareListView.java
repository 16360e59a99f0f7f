/*
 * Gives the presenter access to the adapter that displays fetched courseware.
 */
package com.pelrelor.course.lib.coursedownload.courseware;

public interface ICoursewareListView {
    CoursewareListAdapter getCoursewareListAdapter();
}
