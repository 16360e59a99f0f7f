/*
 * Handles the retry control of a BaseReplayRoomLayout by routing each click through
 * ClickLimitAspect. onClick builds a join point from the static part prepared on class load, packs
 * itself, the view and the join point into a RetryClickClosure and passes it to the aspect. When
 * the closure runs, onClickBody hides the layout's tips view and starts a retry.
 */
package com.bokecc.livemodule.base;

import android.view.View;

import com.pelrelor.common.ui.lib.click.aspectj.ClickLimitAspect;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.reflect.Factory;

class RetryClickListener implements View.OnClickListener {
   private final BaseReplayRoomLayout owner;
   /**
    * Null until the static block runs initJoinPoints on class load, which precedes any onClick.
    */
   private static JoinPoint.StaticPart onClickStaticPart = null;
   private static void initJoinPoints() {
      Factory factory = new Factory("BaseReplayRoomLayout.java", RetryClickListener.class);
      onClickStaticPart = factory.makeSJP("method-execution", factory.makeMethodSig("1", "onClick", "com.bokecc.livemodule.base.BaseReplayRoomLayout$6", "android.view.View", "v", "", "void"), 264);
   }
   RetryClickListener(BaseReplayRoomLayout layout) {
      this.owner = layout;
   }

   @Override
   public void onClick(View view) {
      try {
         JoinPoint point = Factory.makeJP(onClickStaticPart, this, this, view);
         ClickLimitAspect aspect = ClickLimitAspect.aspectOf();
         Object[] args = new Object[]{this, view, point};
         // The aspect decides whether the click body actually runs
         aspect.processJoinPoint((new RetryClickClosure(args)).linkClosureAndJoinPoint(69648));
      } catch (Throwable thrown) {
         // Exceptions from the aspect or the body propagate unchanged, checked ones included.
         throw sneakyThrow(thrown);
      }
   }
   static final void onClickBody(RetryClickListener listener, View view, JoinPoint point) {
      // The tips layout is hidden before doRetry(false) is called, so it is already gone when the
      // retry begins.
      listener.owner.mTipsLayout.setVisibility(View.GONE);
      listener.owner.doRetry(false);
   }

   // Rethrows any throwable unchanged without declaring it
   private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
      throw (T) thrown;
   }

   static {
      initJoinPoints();
   }
}
