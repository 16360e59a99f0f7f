package com.pelrelor.course.lib.exam.detail;

import android.view.View;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.internal.AroundClosure;

public class LiveShotDetailActivity$2$AjcClosure1 extends AroundClosure {
  public LiveShotDetailActivity$2$AjcClosure1(Object[] args) {
    super(args);
  }

  @Override
  public Object run(Object[] args) {
    Object[] state = this.state;
    LiveShotDetailActivity$2.onClick_aroundBody0((LiveShotDetailActivity$2)state[0], (View)state[1], (JoinPoint)state[2]);
    return null;
  }
}
