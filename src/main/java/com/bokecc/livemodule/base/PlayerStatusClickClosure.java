/*
 * Wraps a player-status click so ClickLimitAspect can run it later; run ignores its args and
 * replays the state captured at construction.
 */
package com.bokecc.livemodule.base;

import android.view.View;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.internal.AroundClosure;

public class PlayerStatusClickClosure extends AroundClosure{
   public PlayerStatusClickClosure(Object[] state) {
      super(state);
   }
   @Override
   public Object run(Object[] args) {
      Object[] state = this.state;
      // Slot order (0 listener, 1 view, 2 join point) must match the array
      // PlayerStatusClickListener.onClick builds, or these casts fail.
      PlayerStatusClickListener.onClickBody((PlayerStatusClickListener) state[0], (View) state[1], (JoinPoint) state[2]);
      return null;
   }
}
