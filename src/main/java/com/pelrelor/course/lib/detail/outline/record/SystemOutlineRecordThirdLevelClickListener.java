/*
 * Sends taps on a third-level listen button through ClickLimitAspect instead of acting on them
 * directly. onClick wraps itself, the view and a new join point in a
 * SystemOutlineRecordThirdLevelClickClosure for the aspect. The closure calls onClickBody, which
 * asks the adapter to play the captured item, only when the aspect proceeds.
 */
package com.pelrelor.course.lib.detail.outline.record;

import android.view.View;

import com.pelrelor.common.ui.lib.click.aspectj.ClickLimitAspect;
import com.pelrelor.course.lib.bean.DirectoryListBean;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.reflect.Factory;

class SystemOutlineRecordThirdLevelClickListener implements View.OnClickListener {
    /**
     * Built once and shared by every instance, it describes an execution of onClick(View v)
     * returning void.
     */
    private static JoinPoint.StaticPart clickJoinPoint;
    final DirectoryListBean item;
    final SystemOutlineRecordThirdLevelAdapter adapter;

    static final void onClickBody(SystemOutlineRecordThirdLevelClickListener systemOutlineRecordThirdLevelClickListener, View v, JoinPoint joinPoint) {
        systemOutlineRecordThirdLevelClickListener.adapter.goToPlayVideo(systemOutlineRecordThirdLevelClickListener.item);
    }

    static {
        // Runs once when the class loads, so clickJoinPoint is set before any onClick can use it.
        initJoinPoints();
    }

    private static void initJoinPoints() {
        Factory factory = new Factory("SystemOutlineRecordThirdLevelAdapter.java", SystemOutlineRecordThirdLevelClickListener.class);
        clickJoinPoint = factory.makeSJP(JoinPoint.METHOD_EXECUTION, factory.makeMethodSig("1", "onClick", "com.pelrelor.course.lib.detail.outline.record.SystemOutlineRecordThirdLevelAdapter$1", "android.view.View", "v", "", "void"), 47);
    }

    SystemOutlineRecordThirdLevelClickListener(SystemOutlineRecordThirdLevelAdapter systemOutlineRecordThirdLevelAdapter, DirectoryListBean directoryListBean) {
        this.adapter = systemOutlineRecordThirdLevelAdapter;
        this.item = directoryListBean;
    }

    @Override
    public void onClick(View v) {
        try {
            // the click body runs through ClickLimitAspect
            JoinPoint join = Factory.makeJP(clickJoinPoint, this, this, v);
            ClickLimitAspect aspect = ClickLimitAspect.aspectOf();
            // The join point names this listener as both the executing object and the target, with
            // the clicked view as its one argument.
            Object[] args = {this, v, join};
            aspect.processJoinPoint(new SystemOutlineRecordThirdLevelClickClosure(args).linkClosureAndJoinPoint(69648));
        } catch (Throwable throwable) {
            throw rethrow(throwable);
        }
    }

    // rethrows a checked Throwable without declaring it
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        // At the call site T is inferred as RuntimeException, so any Throwable, even a checked
        // one, leaves unchanged. The return type lets callers write throw, which ends the method
        // for Java's flow checks.
        throw (T) thrown;
    }
}
