/*
 * Closure that ClickLimitAspect runs to carry out a feedback click. run unpacks the listener, view
 * and join point held in state, calls onClickBody, and returns null because the body is void.
 */
package com.pelrelor.course.lib.exam.detail;

import android.view.View;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.internal.AroundClosure;

public class LiveShotErrorFeedBackClickListener$AjcClosure1 extends AroundClosure {
  public LiveShotErrorFeedBackClickListener$AjcClosure1(Object[] args) {
    super(args);
  }

  @Override
  public Object run(Object[] args) {
    Object[] state = this.state;
    LiveShotErrorFeedBackClickListener.onClickBody((LiveShotErrorFeedBackClickListener)state[0], (View)state[1], (JoinPoint)state[2]);
    return null;
  }
}
