/*
 * Cancel handler for HomeNewFragment's mUpdateDialog: a click passes through ClickLimitAspect and,
 * if the aspect proceeds, onClickBody dismisses the dialog. Nothing else changes, and no download
 * is started.
 */
package com.taltatra.jiaoyubd.home;

import android.view.View;

import com.pelrelor.common.ui.lib.click.aspectj.ClickLimitAspect;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.reflect.Factory;

class UpgradeCancelClickListener implements View.OnClickListener {
   /**
    * Assigned by preClinit when the class initialises, before any instance can be clicked.
    */
   private static JoinPoint.StaticPart onClickStaticPart;
   final HomeNewFragment homeFragment;

   static {
      preClinit();
   }

   UpgradeCancelClickListener(HomeNewFragment fragment) {
      this.homeFragment = fragment;
   }

   private static void preClinit() {
      Factory factory = new Factory("HomeNewFragment.java", UpgradeCancelClickListener.class);
      onClickStaticPart = factory.makeSJP("method-execution", factory.makeMethodSig("1", "onClick", "com.taltatra.jiaoyubd.home.HomeNewFragment$3", "android.view.View", "view", "", "void"), 472);
   }

   /**
    * Reads mUpdateDialog at click time, so the dialog the fragment holds then is the one
    * dismissed.
    */
   static final void onClickBody(UpgradeCancelClickListener listener, View view, JoinPoint joinPoint) {
      listener.homeFragment.mUpdateDialog.dismiss();
   }

   @Override
   public void onClick(View view) {
      // routes the click through ClickLimitAspect to limit repeated clicks
      try {
         JoinPoint joinPoint = Factory.makeJP(onClickStaticPart, this, this, view);
         ClickLimitAspect aspect = ClickLimitAspect.aspectOf();
         Object[] args = new Object[]{this, view, joinPoint};
         aspect.processJoinPoint(new UpgradeCancelClickListener$AjcClosure1(args).linkClosureAndJoinPoint(69648));
      } catch (Throwable throwable) {
         // Unchecked rethrow: the caught Throwable leaves onClick unchanged.
         throw sneakyThrow(throwable);
      }
   }

   @SuppressWarnings("unchecked")
   private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
      throw (T) thrown;
   }
}
