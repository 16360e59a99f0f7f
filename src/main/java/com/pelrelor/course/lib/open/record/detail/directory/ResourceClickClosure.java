/*
 * Runs a resource-row click once ClickLimitAspect proceeds. It unpacks listener, view and join
 * point from its state in the order ResourceClickListener packs them.
 */
package com.pelrelor.course.lib.open.record.detail.directory;

import android.view.View;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.internal.AroundClosure;

public class ResourceClickClosure extends AroundClosure {
    public ResourceClickClosure(Object[] state) {
        super(state);
    }

    @Override
    public Object run(Object[] args) {
        Object[] state = this.state;
        ResourceClickListener.onClickBody((ResourceClickListener) state[0], (View) state[1], (JoinPoint) state[2]);
        return null;
    }
}
