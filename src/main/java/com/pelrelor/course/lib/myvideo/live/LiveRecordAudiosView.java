/*
 * Screen callbacks driven by the presenter: one list method for each course kind, plus a
 * courseCode-keyed progress map delivered after a list has been shown.
 */
package com.pelrelor.course.lib.myvideo.live;

import com.pelrelor.common.ui.lib.base.ibase.IBaseFragment;
import com.pelrelor.course.lib.bean.CourseLiveBean;
import com.pelrelor.course.lib.bean.CourseRecordBean;
import com.pelrelor.course.lib.bean.MyCourseProcessBean;

import java.util.List;
import java.util.Map;

public interface LiveRecordAudiosView extends IBaseFragment{

    void showLiveCourseList(List<CourseLiveBean> courseLiveBeans);

    void showRecordCourseList(List<CourseRecordBean> courseRecordBeans);

    void showSoundCourseList(List<CourseRecordBean> courseRecordBeans);

    void showCourseListProcess(Map<String,MyCourseProcessBean> processMap);
}
