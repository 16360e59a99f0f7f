package com.pelrelor.questionbank.lib.question_card;

import android.view.View;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.internal.AroundClosure;

//已被AOP处理
public class QB_QuestionCardActivity$1$AjcClosure1 extends AroundClosure {
    /**
     * Wraps the dialog close click so ClickLimitAspect can decide whether it runs.
     */
    public QB_QuestionCardActivity$1$AjcClosure1(Object[] args) {
        super(args);
    }

    public Object run(Object[] args) {
        Object[] state = this.state;
        // state holds the listener, the view and the join point, in the order onClick builds them.
        QB_QuestionCardActivity$1.onClickAroundBody((QB_QuestionCardActivity$1)state[0], (View)state[1], (JoinPoint)state[2] );
        return null;
    }
}
