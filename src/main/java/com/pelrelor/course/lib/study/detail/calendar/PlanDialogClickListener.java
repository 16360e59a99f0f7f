/*
 * Handles a click on the plan dialog's button. onClick packs the listener, the view and a join
 * point into PlanDialogClickListener$AjcClosure1 and passes it to ClickLimitAspect, which may then
 * run onClickBody. The static initializer must set onClickStaticPart before the first click,
 * because makeJP reads it.
 */
package com.pelrelor.course.lib.study.detail.calendar;

import android.view.View;

import com.pelrelor.common.ui.lib.click.aspectj.ClickLimitAspect;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.reflect.Factory;

/**
 * Click listener for the plan dialog. Closes it and opens subject selection.
 */
class PlanDialogClickListener implements View.OnClickListener {
    /**
     * onClickBody reaches the fragment's planDialogUtils and showSelectDialog through this
     * reference.
     */
    final CalendarTaskFragment fragment;
    private static JoinPoint.StaticPart onClickStaticPart = null;

    static {
        preClinit();
    }

    PlanDialogClickListener(CalendarTaskFragment calendarTaskFragment) {
        fragment = calendarTaskFragment;
    }

    static final void onClickBody(PlanDialogClickListener listener, View view, JoinPoint joinPoint) {
        // Dismisses before showSelectDialog, so the two dialogs are never open together.
        listener.fragment.planDialogUtils.getCommonPlanDialog().dismiss();
        listener.fragment.showSelectDialog();
    }

    private static void preClinit() {
        Factory factory = new Factory("CalendarTaskFragment.java", PlanDialogClickListener.class);
        onClickStaticPart = factory.makeSJP("method-execution", factory.makeMethodSig("1", "onClick", "com.pelrelor.course.lib.study.detail.calendar.CalendarTaskFragment$6", "android.view.View", "v", "", "void"), 675);
    }

    // 点击经 ClickLimitAspect 处理后再执行 onClickBody
    @Override
    public void onClick(View view) {
        JoinPoint joinPoint;
        try {
            // The join point names this listener as both this and target, with the view as its
            // only argument.
            joinPoint = Factory.makeJP(onClickStaticPart, this, this, view);
            ClickLimitAspect aspect = ClickLimitAspect.aspectOf();
            Object[] args = {this, view, joinPoint};
            aspect.processJoinPoint(new PlanDialogClickListener$AjcClosure1(args).linkClosureAndJoinPoint(69648));
        } catch (Throwable thrown) {
            throw rethrow(thrown);
        }
    }

    /**
     * Never returns normally. The RuntimeException return type lets callers write throw
     * rethrow(...) so the compiler sees the branch end.
     */
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
