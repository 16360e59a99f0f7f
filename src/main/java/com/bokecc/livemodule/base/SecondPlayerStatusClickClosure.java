/*
 * Wraps a click on the second player-status control so ClickLimitAspect can run it later; run
 * ignores its args and replays the captured state.
 */
package com.bokecc.livemodule.base;

import android.view.View;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.internal.AroundClosure;

public class SecondPlayerStatusClickClosure extends AroundClosure{
   public SecondPlayerStatusClickClosure(Object[] state) {
      super(state);
   }
   @Override
   public Object run(Object[] args) {
      Object[] state = this.state;
      // Slot order (0 listener, 1 view, 2 join point) must match the array
      // SecondPlayerStatusClickListener.onClick builds, or these casts fail.
      SecondPlayerStatusClickListener.onClickBody((SecondPlayerStatusClickListener) state[0], (View) state[1], (JoinPoint) state[2]);
      return null;
   }
}
