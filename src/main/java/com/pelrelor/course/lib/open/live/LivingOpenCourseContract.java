/*
 * Defines the calls between the live open course page and its presenter. The presenter loads the
 * list or sends a reservation, then answers through the View callbacks.
 */
package com.pelrelor.course.lib.open.live;

import com.pelrelor.common.ui.lib.base.ibase.IBaseFragment;
import com.pelrelor.course.lib.bean.OpenCourseBean;
import com.pelrelor.course.lib.open.OperationCourseListBean;

import java.util.List;

public interface LivingOpenCourseContract {
    interface View extends IBaseFragment {
        void showOpenCourseList(List<OpenCourseBean> list);

        /**
         * 预约课程成功
         */
        void showOrderCourseSuc();

        void setOperationCourseList(List<OperationCourseListBean.OperationCourseBean> orders);
    }

    interface Presenter{

        /**
         * Results arrive through showOpenCourseList on the View.
         */
        void queryLiveCourseListNoPage(String projectCode,String categoryCode);

        /**
         * On success the presenter calls showOrderCourseSuc on the View.
         */
        void orderCourse(String bizType, String bizCode);
    }
}
