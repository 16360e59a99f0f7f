/*
 * Wraps a resource click so around advice can run ResourceClickListener.onClickBody later, using
 * the listener, view and join point held in its captured state.
 */
package com.pelrelor.course.lib.open.record.detail.directory.catalogimpl.adapter;

import android.view.View;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.internal.AroundClosure;

public class ResourceClickListenerAjcClosure1 extends AroundClosure {
    public ResourceClickListenerAjcClosure1(Object[] args) {
        super(args);
    }
    @Override
    public Object run(Object[] args) {
        Object[] state = this.state;  
        // Values come from the state array filled at construction, in the order listener, view,
        // join point, not from the args passed to run.
        ResourceClickListener.onClickBody((ResourceClickListener) state[0], (View) state[1], (JoinPoint) state[2]);
        return null;  
    }  
}
