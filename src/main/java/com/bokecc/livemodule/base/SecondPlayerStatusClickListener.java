/*
 * Handles a second player-status control of a BaseReplayRoomLayout by routing each click through
 * ClickLimitAspect. onClick builds a join point from the static part prepared on class load, packs
 * itself, the view and the join point into a SecondPlayerStatusClickClosure and passes it to the
 * aspect. When the closure runs, onClickBody calls the same changePlayerStatus that
 * PlayerStatusClickListener calls.
 */
package com.bokecc.livemodule.base;

import android.view.View;

import com.pelrelor.common.ui.lib.click.aspectj.ClickLimitAspect;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.reflect.Factory;

class SecondPlayerStatusClickListener implements View.OnClickListener {
   private final BaseReplayRoomLayout owner;
   /**
    * Null until the static block runs initJoinPoints on class load, so it is ready before the
    * first click.
    */
   private static JoinPoint.StaticPart onClickStaticPart = null;
   private static void initJoinPoints() {
      Factory factory = new Factory("BaseReplayRoomLayout.java", SecondPlayerStatusClickListener.class);
      onClickStaticPart = factory.makeSJP("method-execution", factory.makeMethodSig("1", "onClick", "com.bokecc.livemodule.base.BaseReplayRoomLayout$3", "android.view.View", "v", "", "void"), 229);
   }
   SecondPlayerStatusClickListener(BaseReplayRoomLayout layout) {
      this.owner = layout;
   }

   @Override
   public void onClick(View view) {
      try {
         JoinPoint point = Factory.makeJP(onClickStaticPart, this, this, view);
         ClickLimitAspect aspect = ClickLimitAspect.aspectOf();
         Object[] args = new Object[]{this, view, point};
         // The aspect decides whether the click body actually runs
         aspect.processJoinPoint((new SecondPlayerStatusClickClosure(args)).linkClosureAndJoinPoint(69648));
      } catch (Throwable thrown) {
         // Exceptions from the aspect or body propagate unchanged, checked ones included.
         throw sneakyThrow(thrown);
      }
   }
   static final void onClickBody(SecondPlayerStatusClickListener listener, View view, JoinPoint point) {
      // Both player-status listeners share this layout state, so a click on either control toggles
      // the same status.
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
