package com.bokecc.livemodule.base;

import android.view.View;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.internal.AroundClosure;

public class RetryClickClosure extends AroundClosure{
   public RetryClickClosure(Object[] state) {
      super(state);
   }
   @Override
   public Object run(Object[] state) {
      // State comes from the constructor, and the indices match onClick's array of listener, view,
      // join point.
      Object[] state_ = this.state;
      RetryClickListener.onClickBody((RetryClickListener) state_[0], (View) state_[1], (JoinPoint) state_[2]);
      return null;
   }
}
