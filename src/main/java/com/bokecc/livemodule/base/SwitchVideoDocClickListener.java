/*
 * Handles the video/document switch of a BaseReplayRoomLayout, routing each click through
 * ClickLimitAspect. onClick builds a join point from the static part prepared on class load, packs
 * itself, the view and the join point into a SwitchVideoDocClickClosure and hands it to the
 * aspect. When the closure runs, onClickBody either reopens the video/document pair or swaps which
 * one is main, depending on the layout's isFloatDismiss flag.
 */
package com.bokecc.livemodule.base;

import android.view.View;

import com.pelrelor.common.ui.lib.click.aspectj.ClickLimitAspect;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.reflect.Factory;

class SwitchVideoDocClickListener implements View.OnClickListener {
   private final BaseReplayRoomLayout owner;
   /**
    * Null until the static block runs initJoinPoints on class load, before any onClick.
    */
   private static JoinPoint.StaticPart onClickStaticPart = null;
   private static void initJoinPoints() {
      Factory factory = new Factory("BaseReplayRoomLayout.java", SwitchVideoDocClickListener.class);
      onClickStaticPart = factory.makeSJP("method-execution", factory.makeMethodSig("1", "onClick", "com.bokecc.livemodule.base.BaseReplayRoomLayout$9", "android.view.View", "v", "", "void"), 325);
   }
   SwitchVideoDocClickListener(BaseReplayRoomLayout layout) {
      this.owner = layout;
   }

   @Override
   public void onClick(View view) {
      try {
         JoinPoint point = Factory.makeJP(onClickStaticPart, this, this, view);
         ClickLimitAspect aspect = ClickLimitAspect.aspectOf();
         Object[] args = new Object[]{this, view, point};
         // The aspect decides whether the click body actually runs
         aspect.processJoinPoint((new SwitchVideoDocClickClosure(args)).linkClosureAndJoinPoint(69648));
      } catch (Throwable thrown) {
         // Anything thrown below leaves onClick as is, checked exceptions included.
         throw sneakyThrow(thrown);
      }
   }
   static final void onClickBody(SwitchVideoDocClickListener listener, View view, JoinPoint point) {
      // Without a status listener nothing changes, not even isVideoMain.
      if (listener.owner.replayRoomStatusListener != null) {
         // When the float is dismissed, the click reopens the pair and leaves isVideoMain
         // untouched.
         if(listener.owner.isFloatDismiss){
            listener.owner.replayRoomStatusListener.openVideoDoc();
            listener.owner.setSwitchText(false);
         }else {
            // The flag is flipped first and the new value passed on: with isVideoMain true, it
            // becomes false and switchVideoDoc(false) is called.
            listener.owner.isVideoMain = !listener.owner.isVideoMain;
            listener.owner.replayRoomStatusListener.switchVideoDoc(listener.owner.isVideoMain);
            listener.owner.setSwitchText(false);
         }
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
