/*
 * Holds two lists of daily learning statistics, one for exams and one for videos, with plain
 * accessors that store and return each list as given.
 */
package com.pelrelor.course.lib.study.report;

import java.util.List;

public class LearnStatisticsBean {
    private List<UserDailyLearnStatisticsBean> examList;
    private List<UserDailyLearnStatisticsBean> videoList;

    public List<UserDailyLearnStatisticsBean> getExamList() {
        return examList;
    }

    public void setExamList(List<UserDailyLearnStatisticsBean> examList) {
        this.examList = examList;
    }

    public List<UserDailyLearnStatisticsBean> getVideoList() {
        return videoList;
    }

    public void setVideoList(List<UserDailyLearnStatisticsBean> videoList) {
        this.videoList = videoList;
    }
}
