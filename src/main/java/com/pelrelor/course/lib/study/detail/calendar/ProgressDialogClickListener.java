/*
 * Handles the tap on the progress dialog button. onClick wraps the tap in a join point and closure
 * and passes it to ClickLimitAspect.processJoinPoint. handleClick, which runs from that closure,
 * closes the dialog and reloads the current month's calendar data and today's tasks through the
 * presenter held by the observer.
 */
package com.pelrelor.course.lib.study.detail.calendar;

import android.view.View;

import com.pelrelor.common.ui.lib.click.aspectj.ClickLimitAspect;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.reflect.Factory;

class ProgressDialogClickListener implements View.OnClickListener {
    /**
     * Describes the onClick execution. preClinit builds it once in the static initializer, and
     * each click's join point reuses it.
     */
    private static JoinPoint.StaticPart onClickStaticPart = null;
    final SaveDurationConfigObserver observer;
    static { preClinit(); }
    ProgressDialogClickListener(SaveDurationConfigObserver observer) {
        this.observer = observer; }
    public void onClick(View view) {
        try {
            // processJoinPoint may throw any Throwable; rethrow lets it leave onClick unchanged
            // even though onClick declares no checked exceptions.
            ClickLimitAspect.aspectOf().processJoinPoint(new ProgressDialogClickListener$AjcClosure1(new Object[]{this, view, Factory.makeJP(onClickStaticPart, this, this, view)}).linkClosureAndJoinPoint(69648));
        } catch (Throwable throwable) {
            throw rethrow(throwable);
        }
    }
    static final void handleClick(ProgressDialogClickListener listener, View view, JoinPoint joinPoint) {
        listener.observer.presenter.view.getPlanDialogUtils().getCommonProgressDialog().dismiss();
        // Passing null year and month makes queryDailyStudyData use the current month.
        listener.observer.presenter.queryDailyStudyData(listener.observer.presenter.view.getSubjectCode(), null, null);
        listener.observer.presenter.queryTodayStudyTask(listener.observer.presenter.view.getPackageCode());
    }
    private static void preClinit() {
        Factory factory = new Factory("CalendarTaskPresenter.java", ProgressDialogClickListener.class);
        onClickStaticPart = factory.makeSJP("method-execution", factory.makeMethodSig("1", "onClick", "com.pelrelor.course.lib.study.detail.calendar.CalendarTaskPresenter$3$1", "android.view.View", "v", "", "void"), 177);
    }
    // Rethrows any throwable without declaring it
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T { throw (T) thrown; }
}
