package com.bokecc.livemodule.base;

import android.view.View;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.internal.AroundClosure;

public class RightViewClickClosure extends AroundClosure{
   public RightViewClickClosure(Object[] state) {
      super(state);
   }
   @Override
   public Object run(Object[] state) {
      // Ignores the run argument; the casts follow onClick's order of listener, view, join point.
      Object[] state_ = this.state;
      RightViewClickListener.onClickBody((RightViewClickListener) state_[0], (View) state_[1], (JoinPoint) state_[2]);
      return null;
   }
}
