/*
 * Carries the listener, the clicked view and the join point as closure state, and run unpacks them
 * by index and calls OutlineContractClickListener.onClickAround when the aspect proceeds.
 */
package com.pelrelor.course.lib.detail.outline;

public class OutlineContractClickClosure extends org.aspectj.runtime.internal.AroundClosure {
    public OutlineContractClickClosure(Object[] args) {
        super(args);
    }
    @Override
    public Object run(Object[] args) {
        Object[] state = this.state;
        OutlineContractClickListener.onClickAround((OutlineContractClickListener)state[0],(android.view.View)state[1],(org.aspectj.lang.JoinPoint)state[2]);
        return null;
    }
}
