/*
 * Lets the presenter reach the activity's adapter to replace its data after the project query.
 */
package com.pelrelor.course.lib.project;

public interface ChooseProjectView {
    ChooseProjectAdapter getChooseProjectAdapter();
}
