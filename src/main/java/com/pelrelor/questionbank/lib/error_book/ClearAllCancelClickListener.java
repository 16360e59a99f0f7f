/*
 * Handles the cancel button of the clear-all dialog by routing each click through
 * ClickLimitAspect. The static initializer builds one JoinPoint.StaticPart for onClick. Each click
 * then wraps the listener, the view and a fresh JoinPoint in a closure and hands it to the aspect.
 * onClickBody, which cancels the activity's dialog, is reached only through that closure's run.
 */
package com.pelrelor.questionbank.lib.error_book;

import android.view.View;

import com.pelrelor.common.ui.lib.click.aspectj.ClickLimitAspect;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.reflect.Factory;

class ClearAllCancelClickListener implements View.OnClickListener {
  final QB_ErrorBookHomeActivity activity;
  /**
   * Built once in the class initializer and shared by the join points of every instance.
   */
  private static JoinPoint.StaticPart onClickStaticPart = null;

  static {
    preClinit();
  }

  private static void preClinit() {
    Factory factory =
        new Factory("QB_ErrorBookHomeActivity.java", ClearAllCancelClickListener.class);
    onClickStaticPart = factory.makeSJP(
        "method-execution",
        factory.makeMethodSig(
            "1",
            "onClick",
            "com.pelrelor.questionbank.lib.error_book.QB_ErrorBookHomeActivity$2",
            "android.view.View",
            "v",
            "",
            "void"),
        265);
  }

  ClearAllCancelClickListener(QB_ErrorBookHomeActivity activity) {
    this.activity = activity;
  }

  @Override
  public void onClick(View v) {
    try {
      JoinPoint joinPoint = Factory.makeJP(onClickStaticPart, this, this, v);
      ClickLimitAspect aspect = ClickLimitAspect.aspectOf();
      Object[] args = {this, v, joinPoint};
      aspect.processJoinPoint(
          new ClearAllCancelClickListener$AjcClosure1(args).linkClosureAndJoinPoint(69648));
    } catch (Throwable throwable) {
      // Because rethrow is generic, any Throwable, checked or not, leaves onClick unchanged even
      // though onClick declares none.
      throw rethrow(throwable);
    }
  }

  // Cancel: just close the dialog
  static final void onClickBody(
      ClearAllCancelClickListener listener, View view, JoinPoint joinPoint) {
    // Relies on the activity's dialog having been set, which clearAll does before showing it.
    listener.activity.dialog.cancel();
  }

  private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
    throw (T) thrown;
  }
}
