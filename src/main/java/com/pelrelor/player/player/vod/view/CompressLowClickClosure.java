/*
 * Carries the listener, view and join point captured in CompressLowClickListener.onClick; when the
 * aspect proceeds, run unpacks that stored state into onClickAroundBody.
 */
package com.pelrelor.player.player.vod.view;

import android.view.View;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.internal.AroundClosure;

public class CompressLowClickClosure extends AroundClosure {
  public CompressLowClickClosure(Object[] args) {
    super(args);
  }

  @Override
  public Object run(Object[] args) {
    Object[] state = getState();
    CompressLowClickListener.onClickAroundBody((CompressLowClickListener) state[0], (View) state[1], (JoinPoint) state[2]);
    return null;
  }
}
