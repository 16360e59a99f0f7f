/*
 * Keeps the listener, the clicked view and the join point in its state array, so the click aspect
 * can run the second-level click body later by calling run.
 */
package com.pelrelor.course.lib.detail.outline.audio;

import android.view.View;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.internal.AroundClosure;

public class SecondLevelPlayClickClosure extends AroundClosure {
    public SecondLevelPlayClickClosure(Object[] args) {
        super(args);
    }

    @Override
    public Object run(Object[] args) {
        Object[] state = this.state;
        // The arguments passed to run are ignored; the body reads only the stored state, cast in
        // the order the listener packed it.
        SecondLevelPlayClickListener.onClickAroundBody((SecondLevelPlayClickListener) state[0], (View) state[1], (JoinPoint) state[2]);
        return null;
    }

}
