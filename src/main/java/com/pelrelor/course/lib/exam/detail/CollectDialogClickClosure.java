/*
 * Holds a CollectDialogClickListener, the clicked View and its JoinPoint as closure state; when
 * the aspect proceeds, run passes all three to handleClick in that order and returns null.
 */
package com.pelrelor.course.lib.exam.detail;

import android.view.View;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.internal.AroundClosure;

public class CollectDialogClickClosure extends AroundClosure {
    public CollectDialogClickClosure(Object[] args) {
        super(args);
    }

    @Override
    public Object run(Object[] args) {
        Object[] state = this.state;
        CollectDialogClickListener.handleClick((CollectDialogClickListener)state[0], (View)state[1], (JoinPoint)state[2]);
        return null;
    }
}
