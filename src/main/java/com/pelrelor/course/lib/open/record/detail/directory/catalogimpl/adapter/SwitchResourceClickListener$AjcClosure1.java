/*
 * Carries the listener, the view and the join point as an AspectJ around-closure state array, in
 * the same order that onClick builds them. run unpacks them by position and calls onClickBody, so
 * ClickLimitAspect controls whether the click body executes.
 */
package com.pelrelor.course.lib.open.record.detail.directory.catalogimpl.adapter;

import android.view.View;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.internal.AroundClosure;

public class SwitchResourceClickListener$AjcClosure1 extends AroundClosure {
  public SwitchResourceClickListener$AjcClosure1(Object[] args) {
    super(args);
  }

  @Override
  public Object run(Object[] args) {
    Object[] state = this.state;
    SwitchResourceClickListener.onClickBody(((SwitchResourceClickListener)state[0]), ((View)state[1]),((JoinPoint)state[2]));
    return null;
  }
}
