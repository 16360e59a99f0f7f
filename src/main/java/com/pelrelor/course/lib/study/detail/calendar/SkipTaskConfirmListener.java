/*
 * Confirms the skip-task dialog opened from CalendarTaskFragment. Each click is wrapped in an
 * AspectJ join point and passed to ClickLimitAspect along with a closure for onClickBody. That
 * body collects the task codes of the selected entries in the list shared with the fragment and
 * passes them to the presenter's skipTask.
 */
package com.pelrelor.course.lib.study.detail.calendar;

import android.view.View;

import com.pelrelor.common.ui.lib.click.aspectj.ClickLimitAspect;
import com.pelrelor.course.lib.study.plan.TaskBean;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.reflect.Factory;

class SkipTaskConfirmListener implements View.OnClickListener {
    final CalendarTaskFragment fragment;
    final List taskBeans;
    /**
     * Built once in the static initializer and reused for the join point of every click.
     */
    private static JoinPoint.StaticPart onClickStaticPart = null;

    static {
        preClinit();
    }

    SkipTaskConfirmListener(CalendarTaskFragment calendarTaskFragment, List taskBeans) {
        fragment = calendarTaskFragment;
        this.taskBeans = taskBeans;
    }

    /**
     * Reads the select flags on the list the fragment gave the dialog. If nothing is selected,
     * skipTask receives an empty list.
     */
    static final void onClickBody(SkipTaskConfirmListener listener, View view, JoinPoint joinPoint) {
        listener.fragment.planDialogUtils.getSkipTaskAdapter().getData();
        ArrayList taskCodes = new ArrayList();
        Iterator iterator = listener.taskBeans.iterator();
        while (iterator.hasNext()) {
            TaskBean taskBean = (TaskBean) iterator.next();
            if (taskBean.isSelect()) {
                taskCodes.add(taskBean.getTaskCode());
            }
        }
        listener.fragment.mPresenter.skipTask(taskCodes);
    }

    private static void preClinit() {
        Factory factory = new Factory("CalendarTaskFragment.java", SkipTaskConfirmListener.class);
        onClickStaticPart = factory.makeSJP("method-execution", factory.makeMethodSig("1", "onClick", "com.pelrelor.course.lib.study.detail.calendar.CalendarTaskFragment$5", "android.view.View", "v", "", "void"), 488);
    }

    // 点击经 ClickLimitAspect 处理后再执行 onClickBody
    @Override
    public void onClick(View view) {
        JoinPoint joinPoint;
        try {
            joinPoint = Factory.makeJP(onClickStaticPart, this, this, view);
            ClickLimitAspect aspect = ClickLimitAspect.aspectOf();
            Object[] args = {this, view, joinPoint};
            aspect.processJoinPoint(new SkipTaskConfirmListener$AjcClosure1(args).linkClosureAndJoinPoint(69648));
        } catch (Throwable thrown) {
            throw rethrow(thrown);
        }
    }

    /**
     * Thanks to type erasure, this throws any Throwable, checked ones included, without declaring
     * it, so onClick can pass on whatever the aspect throws.
     */
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
