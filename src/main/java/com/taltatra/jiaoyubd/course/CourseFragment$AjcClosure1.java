/*
 * Holds the fragment, clicked view and join point captured in CourseFragment.onClick, and when
 * ClickLimitAspect lets the click through, passes them in that order to
 * CourseFragment.onClickBody.
 */
package com.taltatra.jiaoyubd.course;

import android.view.View;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.internal.AroundClosure;

public class CourseFragment$AjcClosure1 extends AroundClosure {

  public CourseFragment$AjcClosure1(Object[] arguments) {
    super(arguments);
  }

  @Override
  public Object run(Object[] arguments) {
    Object[] closureState = this.state;
    CourseFragment.onClickBody((CourseFragment) closureState[0], (View) closureState[1], (JoinPoint) closureState[2]);
    return null;
  }
}
