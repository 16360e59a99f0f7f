/*
 * Around-closure holding the ControllerView, clicked View and JoinPoint; when the aspect proceeds,
 * run passes them to ControllerView.onClickBody.
 */
package com.pelrelor.player.player.aliyun;

import android.view.View;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.internal.AroundClosure;

public class OnClickClosure extends AroundClosure {
    public OnClickClosure(Object[] args) {
        super(args);
    }

    @Override
    public Object run(Object[] args) {
        Object[] state = this.state;
        ControllerView.onClickBody((ControllerView) state[0], (View) state[1], (JoinPoint) state[2]);
        return null;
    }
}
