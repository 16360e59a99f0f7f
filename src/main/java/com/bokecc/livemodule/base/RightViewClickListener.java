/*
 * Handles a click that opens the layout's right-hand view, routing it through ClickLimitAspect
 * first. onClick makes a join point from the static part set up on class load, stores itself, the
 * view and the join point in a RightViewClickClosure and hands it to the aspect. When the closure
 * runs, onClickBody calls showRight(3) on the layout's rightView.
 */
package com.bokecc.livemodule.base;

import android.view.View;

import com.pelrelor.common.ui.lib.click.aspectj.ClickLimitAspect;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.reflect.Factory;

class RightViewClickListener implements View.OnClickListener {
   private final BaseReplayRoomLayout owner;
   /**
    * Null until the static block calls initJoinPoints on class load, before any onClick runs.
    */
   private static JoinPoint.StaticPart onClickStaticPart = null;
   private static void initJoinPoints() {
      Factory factory = new Factory("BaseReplayRoomLayout.java", RightViewClickListener.class);
      onClickStaticPart = factory.makeSJP("method-execution", factory.makeMethodSig("1", "onClick", "com.bokecc.livemodule.base.BaseReplayRoomLayout$7", "android.view.View", "v", "", "void"), 273);
   }
   RightViewClickListener(BaseReplayRoomLayout layout) {
      this.owner = layout;
   }

   @Override
   public void onClick(View view) {
      try {
         JoinPoint point = Factory.makeJP(onClickStaticPart, this, this, view);
         ClickLimitAspect aspect = ClickLimitAspect.aspectOf();
         Object[] args = new Object[]{this, view, point};
         // The aspect decides whether the click body actually runs
         aspect.processJoinPoint((new RightViewClickClosure(args)).linkClosureAndJoinPoint(69648));
      } catch (Throwable thrown) {
         // Checked and unchecked exceptions from below leave onClick as is.
         throw sneakyThrow(thrown);
      }
   }
   static final void onClickBody(RightViewClickListener listener, View view, JoinPoint point) {
      // There is no null check, so rightView must already be set on the layout when a click
      // arrives.
      listener.owner.rightView.showRight(3);
   }

   // Rethrows any throwable unchanged without declaring it
   private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
      throw (T) thrown;
   }

   static {
      initJoinPoints();
   }
}
