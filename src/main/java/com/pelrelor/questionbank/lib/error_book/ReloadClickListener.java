/*
 * Handles the reload button of the network-error view by routing each click through
 * ClickLimitAspect. The static initializer builds one JoinPoint.StaticPart for onClick. Each click
 * wraps the listener, the view and a fresh JoinPoint in a closure for the aspect. onClickBody runs
 * only through that closure's run and asks the activity's presenter for data again.
 */
package com.pelrelor.questionbank.lib.error_book;

import android.view.View;

import com.pelrelor.common.ui.lib.click.aspectj.ClickLimitAspect;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.reflect.Factory;

class ReloadClickListener implements View.OnClickListener {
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
        new Factory("QB_ErrorBookHomeActivity.java", ReloadClickListener.class);
    onClickStaticPart = factory.makeSJP(
        "method-execution",
        factory.makeMethodSig(
            "1",
            "onClick",
            "com.pelrelor.questionbank.lib.error_book.QB_ErrorBookHomeActivity$3",
            "android.view.View",
            "v",
            "",
            "void"),
        322);
  }

  ReloadClickListener(QB_ErrorBookHomeActivity activity) {
    this.activity = activity;
  }

  @Override
  public void onClick(View v) {
    try {
      JoinPoint joinPoint = Factory.makeJP(onClickStaticPart, this, this, v);
      ClickLimitAspect aspect = ClickLimitAspect.aspectOf();
      Object[] args = {this, v, joinPoint};
      aspect.processJoinPoint(
          new ReloadClickListener$AjcClosure1(args).linkClosureAndJoinPoint(69648));
    } catch (Throwable throwable) {
      // Because rethrow is generic, any Throwable, checked or not, leaves onClick unchanged even
      // though onClick declares none.
      throw rethrow(throwable);
    }
  }

  // Reload: fetch the question list and the cleared count again
  static final void onClickBody(
      ReloadClickListener listener, View view, JoinPoint joinPoint) {
    // Subject and type are read at click time. Unlike the activity's reloadClick, the type list is
    // not requested again, so the current type is kept.
    listener.activity.mPresenter
        .getErrorBookQuestionList(
            listener.activity.mSubjectCode,
            listener.activity.mCurrentQuestionType,
            true);
    listener.activity.mPresenter
        .getClearedErrorQuestionsNum(
            listener.activity.mSubjectCode,
            listener.activity.mCurrentQuestionType);
  }

  private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
    throw (T) thrown;
  }
}
