/*
 * Course module application class; all behavior comes from BaseApplication unchanged.
 */
package com.pelrelor.course.lib;

import com.pelrelor.common.ui.lib.base.BaseApplication;

public class CourseApplication extends BaseApplication {
}
