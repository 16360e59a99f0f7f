/*
 * Around-advice closure for UpgradeCancelClickListener: run unpacks listener, view and join point
 * from state and calls onClickBody, so the dismissal happens only when the aspect proceeds.
 */
package com.taltatra.jiaoyubd.home;

import android.view.View;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.internal.AroundClosure;

public class UpgradeCancelClickListener$AjcClosure1 extends AroundClosure { public UpgradeCancelClickListener$AjcClosure1(Object[] args) { super(args); } @Override public Object run(Object[] args) { Object[] state = this.state; UpgradeCancelClickListener.onClickBody((UpgradeCancelClickListener)state[0], (View)state[1], (JoinPoint)state[2]); return null; } }
