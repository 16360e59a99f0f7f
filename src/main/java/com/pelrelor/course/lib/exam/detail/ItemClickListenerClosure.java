/*
 * Around-closure that unpacks the state array built in ItemClickListener.onClick (listener, then
 * view, then join point) and passes those values to onClickBody. The args given to run are not
 * read.
 */
package com.pelrelor.course.lib.exam.detail;

import android.view.View;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.internal.AroundClosure;

public class ItemClickListenerClosure extends AroundClosure {
  public ItemClickListenerClosure(Object[] state) {
    super(state);
  }

  @Override
  public Object run(Object[] args) {
    Object[] state = this.state;
    ItemClickListener listener = (ItemClickListener) state[0];
    View v = (View) state[1];
    JoinPoint thisJoinPoint = (JoinPoint) state[2];
    ItemClickListener.onClickBody(listener, v, thisJoinPoint);
    return null;
  }
}
