/*
 * Pairs the detail presenter's two course queries with the view callbacks that receive their
 * results; orderCourse is declared only on the presenter class.
 */
package com.pelrelor.course.lib.open.live.detail;

import com.pelrelor.common.ui.lib.base.ibase.IBaseActivity;
import com.pelrelor.course.lib.bean.CourseLiveOpenDetailBean;

public class LivingOpenCourseDetailContract {
    interface Presenter {
        //首页公开课，查询详情
        void queryHomeLiveCourseDetail(String courseCode);

        //通过直播id查询课程直播详情
        void queryLiveCourseDetail(String courseCode);
    }

    interface View extends IBaseActivity {
        void showLivingCourseDetail(CourseLiveOpenDetailBean bean);
        void showOrderCourseSuc();
    }
}
