package com.bokecc.livemodule.base;

import android.view.View;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.internal.AroundClosure;

public class PlayerStatusClickClosure extends AroundClosure{
   public PlayerStatusClickClosure(Object[] state) {
      super(state);
   }
   @Override
   public Object run(Object[] state) {
      // The casts assume the array order from onClick: listener, clicked view, join point.
      Object[] state_ = this.state;
      PlayerStatusClickListener.onClickBody((PlayerStatusClickListener) state_[0], (View) state_[1], (JoinPoint) state_[2]);
      return null;
   }
}
