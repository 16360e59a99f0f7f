/*
 * Handles the full-screen button of a BaseReplayRoomLayout by sending each click through
 * ClickLimitAspect rather than acting directly. onClick makes a join point from the static part
 * set up once on class load, stores itself, the view and the join point in a
 * FullScreenClickClosure and hands that to the aspect. When the closure runs, onClickBody asks the
 * layout's replayRoomStatusListener to go full screen.
 */
package com.bokecc.livemodule.base;

import android.view.View;

import com.pelrelor.common.ui.lib.click.aspectj.ClickLimitAspect;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.reflect.Factory;

class FullScreenClickListener implements View.OnClickListener {
   private final BaseReplayRoomLayout owner;
   /**
    * Null until the static block calls initJoinPoints on class load, which happens before any
    * click can reach onClick.
    */
   private static JoinPoint.StaticPart onClickStaticPart = null;
   private static void initJoinPoints() {
      Factory factory = new Factory("BaseReplayRoomLayout.java", FullScreenClickListener.class);
      onClickStaticPart = factory.makeSJP("method-execution", factory.makeMethodSig("1", "onClick", "com.bokecc.livemodule.base.BaseReplayRoomLayout$4", "android.view.View", "v", "", "void"), 243);
   }
   FullScreenClickListener(BaseReplayRoomLayout layout) {
      this.owner = layout;
   }

   @Override
   public void onClick(View view) {
      try {
         JoinPoint point = Factory.makeJP(onClickStaticPart, this, this, view);
         ClickLimitAspect aspect = ClickLimitAspect.aspectOf();
         Object[] args = new Object[]{this, view, point};
         // The aspect decides whether the click body actually runs
         aspect.processJoinPoint((new FullScreenClickClosure(args)).linkClosureAndJoinPoint(69648));
      } catch (Throwable thrown) {
         // Exceptions thrown by the aspect or the click body leave onClick as is, checked ones
         // included.
         throw sneakyThrow(thrown);
      }
   }
   static final void onClickBody(FullScreenClickListener listener, View view, JoinPoint point) {
      // No status listener attached means the click has no effect.
      if (listener.owner.replayRoomStatusListener != null) {
         listener.owner.replayRoomStatusListener.fullScreen();
      }
   }

   // Rethrows any throwable unchanged without declaring it
   private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
      throw (T) thrown;
   }

   static {
      initJoinPoints();
   }
}
