/*
 * Closure passed to ClickLimitAspect. When run, it calls
 * DialogCloseClickListener.onClickAroundBody with the listener, the view and the join point taken
 * from its state array, in that order.
 */
package com.pelrelor.questionbank.lib.question_card;

import android.view.View;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.internal.AroundClosure;

//已被AOP处理
public class DialogCloseClickListener$AjcClosure1 extends AroundClosure {
    public DialogCloseClickListener$AjcClosure1(Object[] args) {
        super(args);
    }

    public Object run(Object[] args) {
        Object[] state = this.state;
        DialogCloseClickListener.onClickAroundBody((DialogCloseClickListener)state[0], (View)state[1], (JoinPoint)state[2] );
        return null;
    }
}
