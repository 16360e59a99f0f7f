package com.taltatra.jiaoyubd.home;

import android.view.View;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.internal.AroundClosure;

public class HomeNewFragment$3$AjcClosure1 extends AroundClosure { public HomeNewFragment$3$AjcClosure1(Object[] args) { super(args); } @Override public Object run(Object[] args) { Object[] state = this.state; HomeNewFragment$3.onClick_aroundBody0((HomeNewFragment$3)state[0], (View)state[1], (JoinPoint)state[2]); return null; } }
