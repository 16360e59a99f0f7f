/*
 * Closure that ClickLimitAspect runs to carry out a click: it unpacks listener, view and join
 * point from its state array and calls ContinuePlayClickListener.onClickBody.
 */
package com.pelrelor.player.player.vod;

import android.view.View;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.internal.AroundClosure;

public class ContinuePlayClickListener$AjcClosure1 extends AroundClosure
{
  public ContinuePlayClickListener$AjcClosure1(Object[] state)
  {
    super(state);
  }

  @Override
  public Object run(Object[] args)
  {
    Object[] state = this.state;
    // The indexes must match the array order built in onClick; the run arguments are ignored, and
    // null is returned because onClick returns nothing.
    ContinuePlayClickListener.onClickBody((ContinuePlayClickListener)state[0], (View)state[1], (JoinPoint)state[2]);
    return null;
  }
}
