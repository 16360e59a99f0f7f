/*
 * Click handler that continues playback from the mobile-network prompt. onClick wraps the click in
 * a join point and a closure and hands both to ClickLimitAspect. When the aspect runs the closure,
 * onClickBody starts playback and dismisses the prompt. The static join-point description is built
 * once, when the class initializes.
 */
package com.pelrelor.player.player.vod;

import android.view.View;

import com.pelrelor.common.ui.lib.click.aspectj.ClickLimitAspect;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.reflect.Factory;

class ContinuePlayClickListener
  implements View.OnClickListener
{
  private static JoinPoint.StaticPart clickJoinPoint = null;
  final VodPlayerActivity activity;

  static
  {
    // Runs at class initialization, so clickJoinPoint is set before any onClick passes it to
    // Factory.makeJP.
    preClinit();
  }

  ContinuePlayClickListener(VodPlayerActivity activity)
  {
    this.activity = activity;
  }

  private static void preClinit()
  {
    Factory factory = new Factory("VodPlayerActivity.java", ContinuePlayClickListener.class);
    clickJoinPoint = factory.makeSJP("method-execution", factory.makeMethodSig("1", "onClick", "com.pelrelor.player.player.vod.VodPlayerActivity$17", "android.view.View", "v", "", "void"), 1203);
  }

  static final void onClickBody(ContinuePlayClickListener listener, View view, JoinPoint joinPoint)
  {
    listener.activity.playVideoOrAudio(listener.activity.isAudioMode, true);
    // The prompt is hidden only after playback has been requested, so it stays on screen if
    // playVideoOrAudio throws.
    listener.activity.llIsUseMobileNetwork.setVisibility(View.GONE);
    listener.activity.isShowUseMobie = false;
  }

  @Override
  public void onClick(View view)
  {
    try
    {
      JoinPoint joinPoint = Factory.makeJP(clickJoinPoint, this, this, view);
      ClickLimitAspect aspect = ClickLimitAspect.aspectOf();
      ContinuePlayClickListener$AjcClosure1 closure = new ContinuePlayClickListener$AjcClosure1(new Object[] { this, view, joinPoint });
      // onClickBody runs only if the aspect proceeds with the closure; onClick never calls it
      // directly.
      aspect.processJoinPoint(closure.linkClosureAndJoinPoint(69648));
    }
    catch (Throwable throwable)
    {
      // rethrow never returns normally. Writing it as a throw lets onClick compile, and the
      // original throwable, checked or not, propagates unchanged.
      throw rethrow(throwable);
    }
  }

  // Rethrows any throwable without declaring it
  @SuppressWarnings("unchecked")
  private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T
  {
    throw (T) thrown;
  }
}
