/*
 * Handles the rating dialog's submit button. A click creates a join point and gives
 * ClickLimitAspect a closure. When the closure runs, onClickBody reads the dialog's comment and
 * rating and starts the second evaluation step on the fragment.
 */
package com.pelrelor.player.player.tabs.answering.comment;

import android.view.View;

import com.pelrelor.common.ui.lib.click.aspectj.ClickLimitAspect;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.reflect.Factory;

class RatingSubmitClickListener implements View.OnClickListener {
  /**
   * Set once, when the class loads, and reused for every click.
   */
  private static JoinPoint.StaticPart onClickStaticPart;
  
  final CommentTeacherFragment fragment;
  
  static {
    preClinit();
  }
  
  RatingSubmitClickListener(CommentTeacherFragment fragment) {
    this.fragment = fragment;
  }
  
  private static void preClinit() {
    Factory factory = new Factory("CommentTeacherFragment.java", RatingSubmitClickListener.class);
    onClickStaticPart = factory.makeSJP("method-execution", factory.makeMethodSig("1", "onClick", "com.pelrelor.player.player.tabs.answering.comment.CommentTeacherFragment$4", "android.view.View", "v", "", "void"), 151);
  }
  
  static final void onClickBody(RatingSubmitClickListener listener, View view, JoinPoint joinPoint) {
    String comment = listener.fragment.ratingBarDialog.getEtMessage().getText().toString();
    // The float rating is truncated toward zero, so 3.5 becomes 3. The dialog stays open until the
    // presenter reports success through evaluationSuc.
    int rating = (int)listener.fragment.ratingBarDialog.getRatingBarEvaluation().getRating();
    // The comment may be empty; secondTeacherEvaluate trims it before sending.
    listener.fragment.secondTeacherEvaluate(comment, rating);
  }
  
  @Override
  public void onClick(View view) {
    try {
      JoinPoint joinPoint = Factory.makeJP(onClickStaticPart, this, this, view);
      // clicks pass through the click limit aspect before the body runs
      ClickLimitAspect.aspectOf().processJoinPoint(new RatingSubmitClickListener$AjcClosure1(new Object[] { this, view, joinPoint }).linkClosureAndJoinPoint(69648));
    } catch (Throwable throwable) {
      // Lets any Throwable from the aspect reach the caller unchanged, without wrapping.
      throw rethrow(throwable);
    }
  }

  @SuppressWarnings("unchecked")
  private static <T extends Throwable> RuntimeException rethrow(Throwable throwable) throws T {
    throw (T) throwable;
  }
}
