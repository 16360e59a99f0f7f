/*
 * Carries a captured click so ClickLimitAspect can resume it: run ignores its arguments and passes
 * the stored listener, view and join point to
 * SystemOutlineRecordThirdLevelClickListener.onClickBody, returning null because onClick returns
 * nothing.
 */
package com.pelrelor.course.lib.detail.outline.record;

import android.view.View;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.internal.AroundClosure;

public class SystemOutlineRecordThirdLevelClickClosure extends AroundClosure {
    public SystemOutlineRecordThirdLevelClickClosure(Object[] state) {
        super(state);
    }

    @Override
    public Object run(Object[] args) {
        Object[] state = this.state;
        SystemOutlineRecordThirdLevelClickListener.onClickBody((SystemOutlineRecordThirdLevelClickListener) state[0], (View) state[1], (JoinPoint) state[2]);
        return null;
    }
}
