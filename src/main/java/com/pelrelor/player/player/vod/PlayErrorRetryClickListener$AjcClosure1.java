/*
 * Closure that ClickLimitAspect runs to carry out a click: it unpacks listener, view and join
 * point from its state array and calls PlayErrorRetryClickListener.onClickBody.
 */
package com.pelrelor.player.player.vod;

import android.view.View;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.internal.AroundClosure;

public class PlayErrorRetryClickListener$AjcClosure1 extends AroundClosure
{
  public PlayErrorRetryClickListener$AjcClosure1(Object[] state)
  {
    super(state);
  }

  @Override
  public Object run(Object[] args)
  {
    Object[] state = this.state;
    // The indexes must match the array order built in onClick; null is returned because the click
    // returns nothing.
    PlayErrorRetryClickListener.onClickBody((PlayErrorRetryClickListener)state[0], (View)state[1], (JoinPoint)state[2]);
    return null;
  }
}
