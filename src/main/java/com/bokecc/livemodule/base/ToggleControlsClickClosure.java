package com.bokecc.livemodule.base;

import android.view.View;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.internal.AroundClosure;

public class ToggleControlsClickClosure extends AroundClosure{
   public ToggleControlsClickClosure(Object[] state) {
      super(state);
   }
   @Override
   public Object run(Object[] state) {
      // Ignores the run argument and reads the stored array, which onClick fills in the order
      // listener, view, join point.
      Object[] state_ = this.state;
      ToggleControlsClickListener.onClickBody((ToggleControlsClickListener) state_[0], (View) state_[1], (JoinPoint) state_[2]);
      return null;
   }
}
