package com.bokecc.livemodule.base;

import android.view.View;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.internal.AroundClosure;

/**
 * Wraps a click that toggles the top and bottom controls so ClickLimitAspect can run it later; run
 * ignores its args and replays the captured state.
 */
public class ToggleControlsClickClosure extends AroundClosure{
   public ToggleControlsClickClosure(Object[] state) {
      super(state);
   }
   @Override
   public Object run(Object[] args) {
      Object[] state = this.state;
      // Slot order (0 listener, 1 view, 2 join point) must match the array
      // ToggleControlsClickListener.onClick builds, or these casts fail.
      ToggleControlsClickListener.onClickBody((ToggleControlsClickListener) state[0], (View) state[1], (JoinPoint) state[2]);
      return null;
   }
}
