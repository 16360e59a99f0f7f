/*
 * Defines the recorded open course screen's contract, in which the view receives paged course
 * lists and recommendations and the presenter fetches the course pages.
 */
package com.pelrelor.course.lib.open.record;

import com.pelrelor.common.ui.lib.base.ibase.IBaseFragment;
import com.pelrelor.course.lib.bean.OpenCourseBean;
import com.pelrelor.course.lib.open.OperationCourseListBean;

import java.util.List;

public interface RecordedOpenCourseContract {
    interface View extends IBaseFragment {
        /**
         * isNext tells the view whether another page exists, which controls the load-more button.
         */
        void showOpenCourseList(List<OpenCourseBean> openCourseBeanList, boolean isNext);

        /**
         * A null or empty list hides the recommendation section.
         */
        void setOperationCourseList(List<OperationCourseListBean.OperationCourseBean> operationCourseBeanList);
    }

    interface Presenter {
        /**
         * isRefresh true restarts at page one; false asks for the next page.
         */
        void getOpenCourseList(String projectCode, String subjectCode, boolean isRefresh);
    }
}
