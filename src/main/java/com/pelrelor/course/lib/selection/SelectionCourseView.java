/*
 * Marker interface for the selection screen, adding nothing to IBaseActivity.
 */
package com.pelrelor.course.lib.selection;

import com.pelrelor.common.ui.lib.base.ibase.IBaseActivity;

public interface SelectionCourseView extends IBaseActivity {

}
