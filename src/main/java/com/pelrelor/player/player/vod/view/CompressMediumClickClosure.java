/*
 * Carries the listener, view and join point captured in CompressMediumClickListener.onClick; when
 * the aspect proceeds, run unpacks that stored state into onClickAroundBody.
 */
package com.pelrelor.player.player.vod.view;

import android.view.View;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.internal.AroundClosure;

public class CompressMediumClickClosure extends AroundClosure {
  public CompressMediumClickClosure(Object[] args) {
    super(args);
  }

  @Override
  public Object run(Object[] args) {
    Object[] state = getState();
    CompressMediumClickListener.onClickAroundBody((CompressMediumClickListener) state[0], (View) state[1], (JoinPoint) state[2]);
    return null;
  }
}
