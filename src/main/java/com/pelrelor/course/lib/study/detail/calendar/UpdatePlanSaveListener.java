/*
 * Saves edits from the update plan dialog. The click goes through ClickLimitAspect. handleClick
 * then rebuilds the daily total and each subject's duration in seconds from the dialog state, and
 * calls updateStudyDurationConfig with the observer's project code.
 */
package com.pelrelor.course.lib.study.detail.calendar;

import android.view.View;

import com.pelrelor.common.ui.lib.click.aspectj.ClickLimitAspect;
import com.pelrelor.course.lib.study.plan.PlanDialogUtils;
import com.pelrelor.course.lib.study.plan.TimeAddBean;

import java.util.ArrayList;
import java.util.List;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.reflect.Factory;

/**
 * Save button of the update plan dialog. timeAddBeans and todayDurationBeans are parallel lists
 * built in the same order by UpdatePlanDialogObserver, so an index in one names the subject in the
 * other.
 */
class UpdatePlanSaveListener implements View.OnClickListener {
    private static JoinPoint.StaticPart onClickStaticPart = null;
    final List timeAddBeans; final List todayDurationBeans; final UpdatePlanDialogObserver observer; final PlanDialogUtils planDialogUtils;
    static { preClinit(); }
    UpdatePlanSaveListener(UpdatePlanDialogObserver observer, PlanDialogUtils planDialogUtils, List timeAddBeans, List todayDurationBeans) {
        this.observer = observer; this.planDialogUtils = planDialogUtils; this.timeAddBeans = timeAddBeans; this.todayDurationBeans = todayDurationBeans; }
    public void onClick(View view) {
        try {
            ClickLimitAspect.aspectOf().processJoinPoint(new UpdatePlanSaveListener$AjcClosure1(new Object[]{this, view, Factory.makeJP(onClickStaticPart, this, this, view)}).linkClosureAndJoinPoint(69648));
        } catch (Throwable throwable) {
            throw rethrow(throwable);
        }
    }
    static final void handleClick(UpdatePlanSaveListener listener, View view, JoinPoint joinPoint) {
        // The daily choice is hours text, truncated to whole minutes and then converted to
        // seconds. "2" gives 7200; "0.33" gives 19 minutes, so 1140 seconds.
        int dailyDuration = (int) (Float.valueOf(listener.planDialogUtils.getUpdateTimeSelectAdapter().getLastSelectBean().getDesc()) * 60) * 60;
        List<TodayDurationBean> todayDurations = new ArrayList<>();
        for (TimeAddBean timeAddBean : (List<TimeAddBean>) listener.timeAddBeans) {
            TodayDurationBean todayDurationBean = new TodayDurationBean();
            // Row times are hours multiplied straight to seconds with a single truncation, without
            // the whole-minute step used for the daily total. So 0.25 gives 900 and 1.5 gives
            // 5400.
            todayDurationBean.setDuration((int) (timeAddBean.getTime() * 60 * 60));
            // The subject code comes from the config entry at the row's index. indexOf returns the
            // first equal row, so the pairing holds only while no earlier row equals this one.
            todayDurationBean.setSubjectCode(((TodayDurationBean) listener.todayDurationBeans.get(listener.timeAddBeans.indexOf(timeAddBean))).getSubjectCode());
            todayDurations.add(todayDurationBean);
        }
        listener.observer.presenter.updateStudyDurationConfig(listener.observer.projectCode, dailyDuration, todayDurations);
    }
    private static void preClinit() {
        Factory factory = new Factory("CalendarTaskPresenter.java", UpdatePlanSaveListener.class);
        // Builds, once at class load, the join point description that every onClick reuses.
        onClickStaticPart = factory.makeSJP("method-execution", factory.makeMethodSig("1", "onClick", "com.pelrelor.course.lib.study.detail.calendar.CalendarTaskPresenter$5$1", "android.view.View", "v", "", "void"), 272);
    }
    // Rethrows any throwable without declaring it
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T { throw (T) thrown; }
}
