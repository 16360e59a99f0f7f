/*
 * Contract a system-course list screen fulfils: it receives a course list to show, returns the
 * list currently shown, and exposes its refresh layout.
 */
package com.pelrelor.course.lib.list;

import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.pelrelor.common.ui.lib.base.ibase.IBaseFragment;
import com.pelrelor.course.lib.bean.SystemCourseBean;

import java.util.List;

public interface SystemCoursesView extends IBaseFragment {
    void showSystemCourseList(List<SystemCourseBean> list);

    List<SystemCourseBean> getCurrentList();

    SmartRefreshLayout getRefreshLayout();

}
