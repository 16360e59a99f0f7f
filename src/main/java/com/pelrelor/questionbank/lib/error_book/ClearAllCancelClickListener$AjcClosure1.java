/*
 * Wraps a ClearAllCancelClickListener click as an AspectJ AroundClosure. run ignores its argument
 * and passes the three stored state values (listener, view, join point) to onClickBody.
 */
package com.pelrelor.questionbank.lib.error_book;

import android.view.View;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.internal.AroundClosure;

public class ClearAllCancelClickListener$AjcClosure1 extends AroundClosure {
  public ClearAllCancelClickListener$AjcClosure1(Object[] args) { super(args); }

  @Override
  public Object run(Object[] args) {
    Object[] state = this.state;
    ClearAllCancelClickListener.onClickBody((ClearAllCancelClickListener) state[0],(View) state[1],(JoinPoint) state[2]);
    return null;
  }
}
