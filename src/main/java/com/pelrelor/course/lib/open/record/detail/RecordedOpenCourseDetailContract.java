/*
 * Declares the two sides of the detail screen: the view that shows a fetched course detail and the
 * presenter that requests it by course code.
 */
package com.pelrelor.course.lib.open.record.detail;

import com.pelrelor.common.ui.lib.base.ibase.IBaseActivity;
import com.pelrelor.course.lib.bean.OpenCourseRecordDetailBean;

public class RecordedOpenCourseDetailContract {

    interface View extends IBaseActivity {
        void showRecordCourseDetail(OpenCourseRecordDetailBean openCourseRecordDetailBean);
    }



    interface Presenter {
        void getRecordCourseDetail(String courseCode);
    }
}
