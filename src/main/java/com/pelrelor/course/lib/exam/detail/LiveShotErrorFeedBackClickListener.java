/*
 * Submits the error feedback dialog's text and picked images to the presenter, together with the
 * album's examRoomId and albumId. onClick wraps the listener, the view and an AspectJ join point
 * into LiveShotErrorFeedBackClickListener$AjcClosure1 and hands it to ClickLimitAspect. The
 * closure's run then calls onClickBody, which does not check which view was clicked.
 */
package com.pelrelor.course.lib.exam.detail;

import android.view.View;

import com.pelrelor.common.ui.lib.click.aspectj.ClickLimitAspect;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.reflect.Factory;

class LiveShotErrorFeedBackClickListener implements View.OnClickListener {
  private static JoinPoint.StaticPart onClickStaticPart = null;
  final LiveShotDetailActivity activity;

  static {
    // Runs once at class load, so onClickStaticPart is set before any click.
    initStaticParts();
  }

  private static void initStaticParts() {
    Factory factory = new Factory("LiveShotDetailActivity.java", LiveShotErrorFeedBackClickListener.class);
    onClickStaticPart = factory.makeSJP("method-execution",
        factory.makeMethodSig("1", "onClick", "com.pelrelor.course.lib.exam.detail.LiveShotDetailActivity$1",
            "android.view.View", "v", "", "void"), 105);
  }

  LiveShotErrorFeedBackClickListener(LiveShotDetailActivity activity) {
    this.activity = activity;
  }

  // Submits the error feedback with the entered text and the picked images
  static final void onClickBody(LiveShotErrorFeedBackClickListener listener, View v, JoinPoint joinPoint) {
    // An empty text field gives an empty string, which is passed on unchanged.
    String content = listener.activity.errorFeedBackDialog.getEtContent().getText().toString();
    listener.activity.mPresenter.submitFeedback(listener.activity.examRoomId, listener.activity.albumId, content,
        listener.activity.errorFeedBackDialog.getAddImgAdapter().getData());
  }

  // The click body runs through ClickLimitAspect
  @Override
  public void onClick(View v) {
    try {
      JoinPoint joinPoint = Factory.makeJP(onClickStaticPart, this, this, v);
      ClickLimitAspect aspect = ClickLimitAspect.aspectOf();
      Object[] args = {this, v, joinPoint};
      aspect.processJoinPoint(new LiveShotErrorFeedBackClickListener$AjcClosure1(args).linkClosureAndJoinPoint(69648));
    } catch (Throwable throwable) {
      // rethrow lets checked throwables from the aspect pass through onClick, whose signature
      // declares none.
      throw rethrow(throwable);
    }
  }

  @SuppressWarnings("unchecked")
  private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
    throw (T) thrown;
  }
}
