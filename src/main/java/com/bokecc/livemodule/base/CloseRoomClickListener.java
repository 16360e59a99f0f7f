/*
 * Handles the close-room button of a BaseReplayRoomLayout by routing every click through
 * ClickLimitAspect instead of acting at once. onClick builds a join point from a static part
 * prepared once on class load, packs itself, the view and that join point into a
 * CloseRoomClickClosure, and passes it to the aspect. When the closure runs, onClickBody asks the
 * layout's replayRoomStatusListener to close the room.
 */
package com.bokecc.livemodule.base;

import android.view.View;

import com.pelrelor.common.ui.lib.click.aspectj.ClickLimitAspect;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.reflect.Factory;

class CloseRoomClickListener implements View.OnClickListener {
   private final BaseReplayRoomLayout owner;
   /**
    * Null until the static block runs initJoinPoints on class load, so it is set before any
    * onClick can use it.
    */
   private static JoinPoint.StaticPart onClickStaticPart = null;
   private static void initJoinPoints() {
      Factory factory = new Factory("BaseReplayRoomLayout.java", CloseRoomClickListener.class);
      onClickStaticPart = factory.makeSJP("method-execution", factory.makeMethodSig("1", "onClick", "com.bokecc.livemodule.base.BaseReplayRoomLayout$5", "android.view.View", "v", "", "void"), 253);
   }
   CloseRoomClickListener(BaseReplayRoomLayout layout) {
      this.owner = layout;
   }

   @Override
   public void onClick(View view) {
      try {
         JoinPoint point = Factory.makeJP(onClickStaticPart, this, this, view);
         ClickLimitAspect aspect = ClickLimitAspect.aspectOf();
         Object[] args = new Object[]{this, view, point};
         // The aspect decides whether the click body actually runs
         aspect.processJoinPoint((new CloseRoomClickClosure(args)).linkClosureAndJoinPoint(69648));
      } catch (Throwable thrown) {
         // Whatever processJoinPoint or the click body throws, checked or not, leaves onClick as
         // is, without being wrapped.
         throw sneakyThrow(thrown);
      }
   }
   static final void onClickBody(CloseRoomClickListener listener, View view, JoinPoint point) {
      // With no status listener attached, the click does nothing.
      if (listener.owner.replayRoomStatusListener != null) {
         listener.owner.replayRoomStatusListener.closeRoom();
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
