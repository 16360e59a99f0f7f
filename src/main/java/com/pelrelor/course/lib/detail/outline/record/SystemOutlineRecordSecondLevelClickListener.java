/*
 * Sends taps on a second-level listen button through ClickLimitAspect instead of acting on them
 * directly. onClick wraps itself, the view and a new join point in a
 * SystemOutlineRecordSecondLevelClickClosure and hands it to the aspect. The closure calls
 * onClickBody, which asks the adapter to play the captured item, only when the aspect proceeds.
 */
package com.pelrelor.course.lib.detail.outline.record;

import android.view.View;

import com.pelrelor.common.ui.lib.click.aspectj.ClickLimitAspect;
import com.pelrelor.course.lib.bean.DirectoryListBean;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.reflect.Factory;

class SystemOutlineRecordSecondLevelClickListener implements View.OnClickListener {
    /**
     * Built once and shared by every instance, it describes an execution of onClick(View v)
     * returning void.
     */
    private static JoinPoint.StaticPart clickJoinPoint;
    final DirectoryListBean item;
    final SystemOutlineRecordSecondLevelAdapter adapter;

    static final void onClickBody(SystemOutlineRecordSecondLevelClickListener systemOutlineRecordSecondLevelClickListener, View v, JoinPoint joinPoint) {
        systemOutlineRecordSecondLevelClickListener.adapter.goToPlayVideo(systemOutlineRecordSecondLevelClickListener.item);
    }

    static {
        // Runs once when the class loads, so clickJoinPoint is set before any onClick can use it.
        initJoinPoints();
    }

    private static void initJoinPoints() {
        Factory factory = new Factory("SystemOutlineRecordSecondLevelAdapter.java", SystemOutlineRecordSecondLevelClickListener.class);
        clickJoinPoint = factory.makeSJP(JoinPoint.METHOD_EXECUTION, factory.makeMethodSig("1", "onClick", "com.pelrelor.course.lib.detail.outline.record.SystemOutlineRecordSecondLevelAdapter$1", "android.view.View", "v", "", "void"), 58);
    }

    SystemOutlineRecordSecondLevelClickListener(SystemOutlineRecordSecondLevelAdapter systemOutlineRecordSecondLevelAdapter, DirectoryListBean directoryListBean) {
        this.adapter = systemOutlineRecordSecondLevelAdapter;
        this.item = directoryListBean;
    }

    @Override // android.view.View.OnClickListener
    public void onClick(View v) {
        try {
            // the click body runs through ClickLimitAspect
            JoinPoint join = Factory.makeJP(clickJoinPoint,  this, this, v);
            ClickLimitAspect aspect = ClickLimitAspect.aspectOf();
            // The join point names this listener as both the executing object and the target, with
            // the clicked view as its one argument.
            Object[] args = {this, v, join};
            aspect.processJoinPoint(new SystemOutlineRecordSecondLevelClickClosure(args).linkClosureAndJoinPoint(69648));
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
