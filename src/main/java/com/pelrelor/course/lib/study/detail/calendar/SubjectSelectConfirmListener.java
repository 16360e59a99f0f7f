/*
 * Turns the subject dialog's choices into a duration plan and saves it. The click is routed
 * through ClickLimitAspect, and handleClick then closes the dialog and reads the chosen daily
 * hours. It builds one TodayDurationBean per selected subject before calling
 * setStudyDurationConfig with the project code held by the observer.
 */
package com.pelrelor.course.lib.study.detail.calendar;

import android.view.View;

import com.pelrelor.common.ui.lib.bean.SelectBean;
import com.pelrelor.common.ui.lib.click.aspectj.ClickLimitAspect;
import com.pelrelor.course.lib.project.SubjectBean;
import com.pelrelor.course.lib.study.plan.TimeSelectAdapter;

import java.util.ArrayList;
import java.util.List;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.reflect.Factory;

/**
 * Confirm button of the subject selection dialog. selectBeans and data are parallel lists from
 * SubjectListObserver, with one SelectBean per subject at the same index.
 */
class SubjectSelectConfirmListener implements View.OnClickListener {
    private static JoinPoint.StaticPart onClickStaticPart = null;
    final List selectBeans; final List data; final SubjectListObserver observer;
    static { preClinit(); }
    SubjectSelectConfirmListener(SubjectListObserver observer, List selectBeans, List data) {
        this.observer = observer; this.selectBeans = selectBeans; this.data = data; }
    public void onClick(View view) {
        try {
            ClickLimitAspect.aspectOf().processJoinPoint(new SubjectSelectConfirmListener$AjcClosure1(new Object[]{this, view, Factory.makeJP(onClickStaticPart, this, this, view)}).linkClosureAndJoinPoint(69648));
        } catch (Throwable throwable) {
            throw rethrow(throwable);
        }
    }
    static final void handleClick(SubjectSelectConfirmListener listener, View view, JoinPoint joinPoint) {
        listener.observer.presenter.view.getPlanDialogUtils().getCommonSelectDialog().dismiss();
        TimeSelectAdapter timeSelectAdapter = listener.observer.presenter.view.getPlanDialogUtils().getTimeSelectAdapter();
        Integer dailyDuration = null;
        // The chosen text is hours. The inner int cast turns it into whole minutes, and the result
        // is then turned into seconds. "1.5" gives 90 minutes, or 5400 seconds; "0.33" gives 19.8,
        // cut to 19, so 1140. Without a time adapter, dailyDuration stays null and is sent as
        // null.
        if (timeSelectAdapter != null) { dailyDuration = (int) (Float.valueOf(timeSelectAdapter.getLastSelectBean().getDesc()) * 60) * 60; }
        List<TodayDurationBean> todayDurations = new ArrayList<>();
        // With nothing selected the list stays empty and data is not read, so a null data list is
        // never touched on this path.
        for (SelectBean selectBean : (List<SelectBean>) listener.selectBeans) {
            if (selectBean.isSelect()) {
                TodayDurationBean todayDurationBean = new TodayDurationBean();
                // Each selected subject gets the full daily duration, not a share of it.
                todayDurationBean.setDuration(dailyDuration);
                // indexOf finds the bean's position so the SubjectBean at the same index can be
                // read. It returns the first equal element, so the match is right only while no
                // earlier entry equals this one.
                todayDurationBean.setSubjectCode(((SubjectBean) listener.data.get(listener.selectBeans.indexOf(selectBean))).getSubjectCode());
                todayDurations.add(todayDurationBean);
            }
        }
        listener.observer.presenter.setStudyDurationConfig(listener.observer.projectCode, dailyDuration, todayDurations);
    }
    private static void preClinit() {
        Factory factory = new Factory("CalendarTaskPresenter.java", SubjectSelectConfirmListener.class);
        // Runs once from the static initializer to build the join point description that every
        // onClick reuses.
        onClickStaticPart = factory.makeSJP("method-execution", factory.makeMethodSig("1", "onClick", "com.pelrelor.course.lib.study.detail.calendar.CalendarTaskPresenter$2$1", "android.view.View", "v", "", "void"), 122);
    }
    // Rethrows any throwable without declaring it
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T { throw (T) thrown; }
}
