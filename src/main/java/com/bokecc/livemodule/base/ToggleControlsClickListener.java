/*
 * Handles clicks that show or hide the top and bottom controls of a BaseReplayRoomLayout, routing
 * each through ClickLimitAspect. onClick builds a join point from the static part prepared on
 * class load, packs itself, the view and the join point into a ToggleControlsClickClosure and
 * passes it to the aspect. When the closure runs, onClickBody restarts the auto-hide timer and
 * then toggles the controls.
 */
package com.bokecc.livemodule.base;

import android.view.View;

import com.pelrelor.common.ui.lib.click.aspectj.ClickLimitAspect;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.reflect.Factory;

class ToggleControlsClickListener implements View.OnClickListener {
   private final BaseReplayRoomLayout owner;
   /**
    * Null until the static block runs initJoinPoints on class load, so it is set before any click.
    */
   private static JoinPoint.StaticPart onClickStaticPart = null;
   private static void initJoinPoints() {
      Factory factory = new Factory("BaseReplayRoomLayout.java", ToggleControlsClickListener.class);
      onClickStaticPart = factory.makeSJP("method-execution", factory.makeMethodSig("1", "onClick", "com.bokecc.livemodule.base.BaseReplayRoomLayout$13", "android.view.View", "v", "", "void"), 598);
   }

   ToggleControlsClickListener(BaseReplayRoomLayout layout) {
      this.owner = layout;
   }

   @Override
   public void onClick(View view) {
      try {
         JoinPoint point = Factory.makeJP(onClickStaticPart, this, this, view);
         ClickLimitAspect aspect = ClickLimitAspect.aspectOf();
         Object[] args = new Object[]{this, view, point};
         // The aspect decides whether the click body actually runs
         aspect.processJoinPoint((new ToggleControlsClickClosure(args)).linkClosureAndJoinPoint(69648));
      } catch (Throwable thrown) {
         // Exceptions from the aspect or the body propagate unchanged, checked ones included.
         throw sneakyThrow(thrown);
      }
   }
   static final void onClickBody(ToggleControlsClickListener listener, View view, JoinPoint point) {
      // Removing any pending hideRunnable first keeps at most one queued, so each click restarts
      // the 5000 ms countdown: clicks at 0 s and 3 s lead to a hide at 8 s, not at 5 s.
      listener.owner.removeCallbacks(listener.owner.hideRunnable);
      listener.owner.postDelayed(listener.owner.hideRunnable, 5000L);
      // The timer is rescheduled before the toggle, and on every click, whichever way the controls
      // end up.
      listener.owner.toggleTopAndButtom();
   }

   // Rethrows any throwable unchanged without declaring it
   private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
      throw (T) thrown;
   }

   static {
      initJoinPoints();
   }
}
