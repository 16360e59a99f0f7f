/*
 * Pairs the presenter request for a live course's detail with the screen methods that display it,
 * show the learning progress and supply the course, subject, project, package and product codes
 * the screen holds.
 */
package com.pelrelor.course.lib.live;

import com.pelrelor.common.ui.lib.base.ibase.IBaseActivity;
import com.pelrelor.course.lib.bean.CourseLearnProgress;
import com.pelrelor.course.lib.bean.CourseLiveDetailBean;

public class CourseLivingDetailContract {

    interface Presenter {

        void getLivingCourseDetail(String courseCode);

    }

    public interface View extends IBaseActivity {

        void showLivingCourseDetail(CourseLiveDetailBean livingCourseDetailPageBean);

        void showProgress(CourseLearnProgress progress);

        String getSubjectCode();

        String getgetProjectCode();

        String getCourseCode();

        int getWhetherAudition();

        String getProductCode();
        String getPackageCode();
    }
}
