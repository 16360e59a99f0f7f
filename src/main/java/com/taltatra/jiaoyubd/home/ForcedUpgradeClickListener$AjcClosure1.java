/*
 * AspectJ around-closure for ForcedUpgradeClickListener: when ClickLimitAspect proceeds, run takes
 * the listener, view and join point from its state and calls onClickBody, returning null.
 */
package com.taltatra.jiaoyubd.home;

import android.view.View;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.internal.AroundClosure;

public class ForcedUpgradeClickListener$AjcClosure1 extends AroundClosure { public ForcedUpgradeClickListener$AjcClosure1(Object[] args) { super(args); } @Override public Object run(Object[] args) { Object[] state = this.state; ForcedUpgradeClickListener.onClickBody((ForcedUpgradeClickListener)state[0], (View)state[1], (JoinPoint)state[2]); return null; } }
