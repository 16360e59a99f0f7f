/*
 * Handles a player-status control of a BaseReplayRoomLayout by routing each click through
 * ClickLimitAspect. onClick creates a join point from the static part prepared on class load,
 * packs itself, the view and the join point into a PlayerStatusClickClosure and gives it to the
 * aspect. When the closure runs, onClickBody calls the layout's changePlayerStatus.
 */
package com.bokecc.livemodule.base;

import android.view.View;

import com.pelrelor.common.ui.lib.click.aspectj.ClickLimitAspect;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.reflect.Factory;

class PlayerStatusClickListener implements View.OnClickListener {
   private final BaseReplayRoomLayout owner;
   /**
    * Null until the static block runs initJoinPoints on class load, so it is set before the first
    * onClick.
    */
   private static JoinPoint.StaticPart onClickStaticPart = null;
   private static void initJoinPoints() {
      Factory factory = new Factory("BaseReplayRoomLayout.java", PlayerStatusClickListener.class);
      onClickStaticPart = factory.makeSJP("method-execution", factory.makeMethodSig("1", "onClick", "com.bokecc.livemodule.base.BaseReplayRoomLayout$2", "android.view.View", "v", "", "void"), 223);
   }
   PlayerStatusClickListener(BaseReplayRoomLayout layout) {
      this.owner = layout;
   }

   @Override
   public void onClick(View view) {
      try {
         JoinPoint point = Factory.makeJP(onClickStaticPart, this, this, view);
         ClickLimitAspect aspect = ClickLimitAspect.aspectOf();
         Object[] args = new Object[]{this, view, point};
         // The aspect decides whether the click body actually runs
         aspect.processJoinPoint((new PlayerStatusClickClosure(args)).linkClosureAndJoinPoint(69648));
      } catch (Throwable thrown) {
         // Anything thrown below propagates out of onClick as is, checked exceptions included.
         throw sneakyThrow(thrown);
      }
   }
   static final void onClickBody(PlayerStatusClickListener listener, View view, JoinPoint point) {
      // Unlike the status-listener handlers, there is no null check here; the layout's own
      // changePlayerStatus does the work.
      listener.owner.changePlayerStatus();
   }

   // Rethrows any throwable unchanged without declaring it
   private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
      throw (T) thrown;
   }

   static {
      initJoinPoints();
   }
}
