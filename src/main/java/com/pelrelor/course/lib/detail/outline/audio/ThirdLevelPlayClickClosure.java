/*
 * Keeps the listener, the clicked view and the join point in its state array, so the click aspect
 * can run the third-level click body later by calling run.
 */
package com.pelrelor.course.lib.detail.outline.audio;

import android.view.View;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.internal.AroundClosure;

public class ThirdLevelPlayClickClosure extends AroundClosure {
    public ThirdLevelPlayClickClosure(Object[] args) {
        super(args);
    }

    @Override
    public Object run(Object[] args) {
        Object[] state = this.state;
        // The arguments passed to run are ignored; the body uses only the stored state, in the
        // order the listener packed it.
        ThirdLevelPlayClickListener.onClickAroundBody((ThirdLevelPlayClickListener) state[0], (View) state[1], (JoinPoint) state[2]);
        return null;
    }

}
