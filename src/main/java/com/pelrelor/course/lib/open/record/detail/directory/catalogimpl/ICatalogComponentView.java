/*
 * Receives the catalog presenter's results on the main thread: the course catalog, the learning
 * states of its entries, and a resource's playback trajectory tagged with its resourceCode.
 */
package com.pelrelor.course.lib.open.record.detail.directory.catalogimpl;

import com.pelrelor.course.lib.bean.CourseLearnProgress;
import com.pelrelor.course.lib.bean.OpenCourseRecordDetailBean;
import com.pelrelor.player.player.trajectory.TrajectoryBean;

/**
 * 回放 - 目录
 */
public interface ICatalogComponentView {
    void setCatalog(OpenCourseRecordDetailBean openCourseRecordDetailBean);

    void setStudyStateList(CourseLearnProgress courseLearnProgress);

    void resetResourceListBeans(TrajectoryBean trajectoryBean,String resourceCode);
}
