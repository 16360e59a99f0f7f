/*
 * Handles the confirm button of the clear-all dialog by routing each click through
 * ClickLimitAspect. The static initializer builds one JoinPoint.StaticPart for onClick. Each click
 * wraps the listener, the view and a fresh JoinPoint in a closure for the aspect. onClickBody runs
 * only through that closure's run; it asks the activity's presenter to clear questions, then
 * cancels the dialog.
 */
package com.pelrelor.questionbank.lib.error_book;

import android.view.View;

import com.pelrelor.common.ui.lib.click.aspectj.ClickLimitAspect;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.reflect.Factory;

class ClearAllConfirmClickListener implements View.OnClickListener {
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
        new Factory("QB_ErrorBookHomeActivity.java", ClearAllConfirmClickListener.class);
    onClickStaticPart = factory.makeSJP(
        "method-execution",
        factory.makeMethodSig(
            "1",
            "onClick",
            "com.pelrelor.questionbank.lib.error_book.QB_ErrorBookHomeActivity$1",
            "android.view.View",
            "v",
            "",
            "void"),
        271);
  }

  ClearAllConfirmClickListener(QB_ErrorBookHomeActivity activity) {
    this.activity = activity;
  }

  @Override
  public void onClick(View v) {
    try {
      JoinPoint joinPoint = Factory.makeJP(onClickStaticPart, this, this, v);
      ClickLimitAspect aspect = ClickLimitAspect.aspectOf();
      Object[] args = {this, v, joinPoint};
      aspect.processJoinPoint(
          new ClearAllConfirmClickListener$AjcClosure1(args).linkClosureAndJoinPoint(69648));
    } catch (Throwable throwable) {
      // Because rethrow is generic, any Throwable, checked or not, leaves onClick unchanged even
      // though onClick declares none.
      throw rethrow(throwable);
    }
  }

  // Confirm: clear the error book records of the current type and close the dialog
  static final void onClickBody(
      ClearAllConfirmClickListener listener,
      View view,
      JoinPoint joinPoint) {
    // Subject and type are read from the activity at click time. The clear therefore targets
    // whatever type is selected when confirm is pressed, even though the dialog was built earlier
    // and is reused.
    listener.activity.mPresenter
        .clearErrorBookQuestions(
            listener.activity.mSubjectCode,
            listener.activity.mCurrentQuestionType);
    listener.activity.dialog.cancel();
  }

  private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
    throw (T) thrown;
  }
}
