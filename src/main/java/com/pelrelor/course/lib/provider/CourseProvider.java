/*
 * A course-module provider type that adds no members to IBaseProvider.
 */
package com.pelrelor.course.lib.provider;

import com.pelrelor.common.ui.lib.util.router.IBaseProvider;

public interface CourseProvider extends IBaseProvider {
}
