/*
 * Wraps a right-view click so ClickLimitAspect can run it later; run ignores its args and replays
 * the state captured at construction.
 */
package com.bokecc.livemodule.base;

import android.view.View;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.internal.AroundClosure;

public class RightViewClickClosure extends AroundClosure{
   public RightViewClickClosure(Object[] state) {
      super(state);
   }
   @Override
   public Object run(Object[] args) {
      Object[] state = this.state;
      // Slot order (0 listener, 1 view, 2 join point) must match the array
      // RightViewClickListener.onClick builds, or these casts fail.
      RightViewClickListener.onClickBody((RightViewClickListener) state[0], (View) state[1], (JoinPoint) state[2]);
      return null;
   }
}
