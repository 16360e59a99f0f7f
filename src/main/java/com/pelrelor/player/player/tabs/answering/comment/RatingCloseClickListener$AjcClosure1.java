/*
 * Wraps RatingCloseClickListener.onClickBody as an AspectJ AroundClosure for the click limit
 * aspect. run ignores its argument and uses the stored listener, view and join point, in that
 * order.
 */
package com.pelrelor.player.player.tabs.answering.comment;

import android.view.View;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.internal.AroundClosure;

public class RatingCloseClickListener$AjcClosure1 extends AroundClosure {
  public RatingCloseClickListener$AjcClosure1(Object[] args) {
    super(args);
  }
  
  @Override
  public Object run(Object[] args) {
    Object[] state = this.state;
    RatingCloseClickListener.onClickBody((RatingCloseClickListener)state[0], (View)state[1], (JoinPoint)state[2]);
    return null;
  }
}
