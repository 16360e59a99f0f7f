/*
 * Wraps the click body in an AspectJ around closure: run ignores its argument and calls
 * onClickBody with the listener, view and join point captured at construction.
 */
package com.pelrelor.questionbank.lib.group_exams;

import android.view.View;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.internal.AroundClosure;

public class CustomPointClickListener$AjcClosure1 extends AroundClosure {
  public CustomPointClickListener$AjcClosure1(Object[] args) {
    super(args);
  }

  @Override
  public Object run(Object[] args) {
    Object[] state = getState();
    CustomPointClickListener.onClickBody((CustomPointClickListener) state[0], (View) state[1], (JoinPoint) state[2]);
    return null;
  }
}
