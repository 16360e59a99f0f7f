/*
 * Callbacks through which the presenter hands the fragment a stage's course list and then a
 * progress map keyed by course code; the page-state callbacks it also uses come from
 * IBaseFragment.
 */
package com.pelrelor.course.lib.myvideo;

import com.pelrelor.common.ui.lib.base.ibase.IBaseFragment;
import com.pelrelor.course.lib.bean.MyCourseProcessBean;

import java.util.List;
import java.util.Map;

public interface VideosView extends IBaseFragment {

    /**
     * 显示课程列表
     * @param videoList
     */
    void showVideoList(List<MyVideoCourseBean> videoList);

    /**
     * 显示课程列表完成进度
     * @param processMap
     */
    void showCourseListProcess(Map<String, MyCourseProcessBean> processMap);
}
