/*
 * Handles the rating dialog's close button. A click builds a join point and hands a closure to
 * ClickLimitAspect, which may run onClickBody, and that dismisses the dialog.
 */
package com.pelrelor.player.player.tabs.answering.comment;

import android.view.View;

import com.pelrelor.common.ui.lib.click.aspectj.ClickLimitAspect;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.reflect.Factory;

class RatingCloseClickListener implements View.OnClickListener {
  /**
   * Shared by every instance and set once, when the class loads.
   */
  private static JoinPoint.StaticPart onClickStaticPart;
  
  /**
   * Used by the static body to reach ratingBarDialog.
   */
  final CommentTeacherFragment fragment;
  
  static {
    preClinit();
  }
  
  RatingCloseClickListener(CommentTeacherFragment fragment) {
    this.fragment = fragment;
  }
  
  private static void preClinit() {
    Factory factory = new Factory("CommentTeacherFragment.java", RatingCloseClickListener.class);
    onClickStaticPart = factory.makeSJP("method-execution", factory.makeMethodSig("1", "onClick", "com.pelrelor.player.player.tabs.answering.comment.CommentTeacherFragment$2", "android.view.View", "v", "", "void"), 163);
  }
  
  static final void onClickBody(RatingCloseClickListener listener, View view, JoinPoint joinPoint) {
    // The fragment's dismiss listener then empties the dialog and resumes the host's playback.
    listener.fragment.ratingBarDialog.dismiss();
  }
  
  @Override
  public void onClick(View view) {
    try {
      JoinPoint joinPoint = Factory.makeJP(onClickStaticPart, this, this, view);
      // clicks pass through the click limit aspect before the body runs
      ClickLimitAspect.aspectOf().processJoinPoint(new RatingCloseClickListener$AjcClosure1(new Object[] { this, view, joinPoint }).linkClosureAndJoinPoint(69648));
    } catch (Throwable throwable) {
      // Rethrows any Throwable from the aspect, checked ones included, unchanged and unwrapped.
      throw rethrow(throwable);
    }
  }

  @SuppressWarnings("unchecked")
  private static <T extends Throwable> RuntimeException rethrow(Throwable throwable) throws T {
    throw (T) throwable;
  }
}
