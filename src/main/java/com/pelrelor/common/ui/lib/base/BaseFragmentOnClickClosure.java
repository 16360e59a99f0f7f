/*
 * Holds the fragment, view and join point that BaseFragment.onClick packs; when ClickLimitAspect
 * runs it, it passes them in that order to handleOnClick, ignores args and returns null.
 */
package com.pelrelor.common.ui.lib.base;

import android.view.View;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.internal.AroundClosure;

public class BaseFragmentOnClickClosure extends AroundClosure {
    public BaseFragmentOnClickClosure(Object[] state) {
        super(state);
    }

    @Override
    public Object run(Object[] args) {
        Object[] state = this.state;
        BaseFragment.handleOnClick((BaseFragment) state[0], (View) state[1], (JoinPoint) state[2]);
        return null;
    }
}
