package com.pelrelor.course.lib.detail.outline.live;

import android.view.View;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.internal.AroundClosure;

public class SystemOutlineLiveThirdLevelAdapter$1$AjcClosure1 extends AroundClosure {

    public SystemOutlineLiveThirdLevelAdapter$1$AjcClosure1(Object[] args) {
        super(args);
    }

    /**
     * Unpacks state in the order onClick builds it: listener, view, join point. Returns null
     * because onClick is void.
     */
    @Override
    public Object run(Object[] args) {
        Object[] state = this.state;
        SystemOutlineLiveThirdLevelAdapter$1.onClickAroundBody((SystemOutlineLiveThirdLevelAdapter$1) state[0],
                (View) state[1],
                (JoinPoint) state[2]);
        return null;
    }

}
