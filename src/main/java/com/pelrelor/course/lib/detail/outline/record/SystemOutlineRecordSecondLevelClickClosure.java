/*
 * Carries a captured click so ClickLimitAspect can resume it: run ignores its arguments and passes
 * the stored listener, view and join point to
 * SystemOutlineRecordSecondLevelClickListener.onClickBody, returning null because onClick returns
 * nothing.
 */
package com.pelrelor.course.lib.detail.outline.record;

import android.view.View;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.internal.AroundClosure;

public class SystemOutlineRecordSecondLevelClickClosure extends AroundClosure {
    public SystemOutlineRecordSecondLevelClickClosure(Object[] state) {
        super(state);
    }

    @Override
    public Object run(Object[] args) {
        Object[] state = this.state;
        SystemOutlineRecordSecondLevelClickListener.onClickBody((SystemOutlineRecordSecondLevelClickListener) state[0], (View) state[1], (JoinPoint) state[2]);
        return null;
    }
}
