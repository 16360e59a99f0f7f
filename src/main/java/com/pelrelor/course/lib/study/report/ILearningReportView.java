/*
 * Declares the callbacks that hand loaded learning-report data to the screen: progress, study
 * years, the package report and its list, statistics, line-chart points with their axis label and
 * maximum, and snapshot times. Implementations only render what they are given.
 */
package com.pelrelor.course.lib.study.report;

import com.pelrelor.course.lib.bean.MyPackageCategoryDetailBean;
import com.pelrelor.course.lib.bean.StudyYearBean;
import com.pelrelor.course.lib.report.StudyReportBean;

import java.util.List;

public interface ILearningReportView{

    void showLearnProgress(ProductLearnProgressBean progressBean);

    void showProductStudyYear(List<StudyYearBean> studyYear);

    void showUserPackageReport(StudyReportBean studyReportBean);

    void showProductPackageList(List<MyPackageCategoryDetailBean.SubjectPackage> productPackageList);

    void showLearnStatistics(LearnStatisticsBean learnStatisticsBean,int type);

    void showLineChart(List<UserDailyLearnStatisticsBean> userDailyLearnStatisticsBeanList, String learningDataX, int yAxisMaxValue);

    void showSnapshotView(List<String> timeList);

}
