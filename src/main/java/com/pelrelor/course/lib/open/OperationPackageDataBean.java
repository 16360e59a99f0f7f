package com.pelrelor.course.lib.open;

import com.pelrelor.course.lib.bean.PackageDataBean;

/**
 * The single-course product of an operation list entry (OperationCourseBean.singleProduct): the
 * package data the course pages read, under the name the operation list gives it.
 */
public class OperationPackageDataBean extends PackageDataBean {
}
