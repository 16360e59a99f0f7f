/*
 * Declares what a study-detail screen supplies to its caller and what it can display: getters for
 * the product code, the user's product right id and two adapters, and show methods that each take
 * one loaded result, such as package details, study years, a report, counts and line-chart
 * statistics. Extending IBaseActivity adds that interface's members to every implementer.
 */
package com.pelrelor.course.lib.study.detail;

import com.pelrelor.common.ui.lib.base.ibase.IBaseActivity;
import com.pelrelor.course.lib.aplan.main.ErrorBookNumBean;
import com.pelrelor.course.lib.aplan.main.FavoriteNumBean;
import com.pelrelor.course.lib.aplan.main.RecordNumBean;
import com.pelrelor.course.lib.bean.MyPackageCategoryDetailBean;
import com.pelrelor.course.lib.bean.StudyYearBean;
import com.pelrelor.course.lib.report.StudyReportBean;
import com.pelrelor.course.lib.study.detail.calendar.AiOpenStatusBean;
import com.pelrelor.course.lib.study.report.LearnStatisticsBean;
import com.pelrelor.course.lib.study.report.UserDailyLearnStatisticsBean;

import java.util.List;

public interface IStudyDetailView extends IBaseActivity {
    public String getProductCode();

    public int getUserProductRightId();

    public StudyPackageSubjectAdapter getStudyPackageSubjectAdapter();

    public void showSubPackageList(List<MyPackageCategoryDetailBean.SubjectPackage> subjectPackages);

    public void showLineChart(List<UserDailyLearnStatisticsBean> beans, String dataType,int recordType);

    void showLearnStatistics(LearnStatisticsBean result,int index);

    public void showTask(AiOpenStatusBean result);

    public void showFavoriteTotal(FavoriteNumBean favoriteNumBean);

    /**
     * showMyPackageDetail and showSubMyPackageDetail take the same bean type, so an implementer
     * tells the two cases apart only by which method is called.
     */
    public void showMyPackageDetail(MyPackageCategoryDetailBean myPackageDetailList);

    public void showSubMyPackageDetail(MyPackageCategoryDetailBean myPackageDetailList);

    public StudyYearAdapter getStudyYearAdapter();

    public void showProductStudyYear(List<StudyYearBean> studyYearList);

    public void showUserReport(StudyReportBean studyReportBean);

    public void showRecordTotal(RecordNumBean recordNumBean);

    public void showQuestionTotal(ErrorBookNumBean errorBookNumBean);
}
