/*
 * Callback contract for a recorded-course detail request: onSuccess receives the detail bean, and
 * onFail receives an error code and message.
 */
package com.pelrelor.course.lib.detail.outline.record;

import com.pelrelor.course.lib.bean.OpenCourseRecordDetailBean;

public interface CourseRecordDetailRequestListener {
    void onSuccess(OpenCourseRecordDetailBean openCourseRecordDetailBean);
    void onFail(int code,String msg);
}
