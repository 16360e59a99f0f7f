/*
 * Holds the toggle listener, the clicked view and the join point as state, and run passes them by
 * index to OutlineToggleClickListener.onClickAround once the aspect proceeds.
 */
package com.pelrelor.course.lib.detail.outline;

public class OutlineToggleClickClosure extends org.aspectj.runtime.internal.AroundClosure {
    public OutlineToggleClickClosure(Object[] args) {
        super(args);
    }
    @Override
    public Object run(Object[] args) {
        Object[] state = this.state;
        OutlineToggleClickListener.onClickAround((OutlineToggleClickListener)state[0],(android.view.View)state[1],(org.aspectj.lang.JoinPoint)state[2]);
        return null;
    }
}
