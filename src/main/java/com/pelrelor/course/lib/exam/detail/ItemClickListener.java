/*
 * Click listener for each image page in LiveShotImgAdapter. Its onClick does not handle the click
 * itself: it packs the listener, the clicked view and a join point into an
 * ItemClickListenerClosure and passes the closure to ClickLimitAspect's processJoinPoint. The
 * static description of that join point is built once, when the class loads.
 */
package com.pelrelor.course.lib.exam.detail;

import android.view.View;

import com.pelrelor.common.ui.lib.click.aspectj.ClickLimitAspect;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.reflect.Factory;

class ItemClickListener implements View.OnClickListener {

  private static JoinPoint.StaticPart onClickStaticPart;

  static {
    // This runs at class load, before any onClick, so onClickStaticPart is already set when makeJP
    // reads it.
    preClinit();
  }

  final LiveShotImgAdapter adapter;

  ItemClickListener(LiveShotImgAdapter adapter) {
    this.adapter = adapter;
  }

  @Override
  public void onClick(View v) {
    try {
      JoinPoint j =   Factory.makeJP(onClickStaticPart, this, this, v);
      ClickLimitAspect.aspectOf().processJoinPoint(
              new ItemClickListenerClosure(new Object[]{this, v, j}).linkClosureAndJoinPoint(
                      69648));
    } catch (Throwable throwable) {
      // processJoinPoint declares Throwable. rethrow lets checked exceptions leave onClick as they
      // are, without wrapping them.
      throw rethrow(throwable);
    }
  }

  static final void onClickBody(ItemClickListener listener, final View v, JoinPoint thisJoinPoint) {
  }

  // 以非受检方式重新抛出任意异常
  private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
    throw (T) thrown;
  }

  private static void preClinit() {
    Factory factory = new Factory("LiveShotImgAdapter.java", ItemClickListener.class);
    onClickStaticPart = factory.makeSJP(JoinPoint.METHOD_EXECUTION, factory.makeMethodSig("1",
            "onClick",
            "com.pelrelor.course.lib.exam.detail.LiveShotImgAdapter$1",
            "android.view.View",
            "v",
            "",
            "void"), 73);
  }
}
