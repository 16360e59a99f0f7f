/*
 * Retry button handler. Clicks go through ClickLimitAspect as a join point and a closure.
 * onClickBody then hides the error view and replays in the activity's current audio or video mode.
 */
package com.pelrelor.player.player.vod;

import android.view.View;

import com.pelrelor.common.ui.lib.click.aspectj.ClickLimitAspect;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.reflect.Factory;

class RetryClickListener
  implements View.OnClickListener
{
  private static JoinPoint.StaticPart clickJoinPoint = null;
  final VodPlayerActivity activity;

  static
  {
    // Builds clickJoinPoint during class initialization, so it exists before the first click.
    preClinit();
  }

  RetryClickListener(VodPlayerActivity activity)
  {
    this.activity = activity;
  }

  private static void preClinit()
  {
    Factory factory = new Factory("VodPlayerActivity.java", RetryClickListener.class);
    clickJoinPoint = factory.makeSJP("method-execution", factory.makeMethodSig("1", "onClick", "com.pelrelor.player.player.vod.VodPlayerActivity$38", "android.view.View", "v", "", "void"), 2486);
  }

  static final void onClickBody(RetryClickListener listener, View view, JoinPoint joinPoint)
  {
    listener.activity.hidePlayErrorView();
    // Unlike PlayErrorRetryClickListener, no network check is made before replaying; false is
    // passed as the second argument.
    listener.activity.playVideoOrAudio(listener.activity.isAudioMode, false);
  }

  @Override
  public void onClick(View view)
  {
    try
    {
      JoinPoint joinPoint = Factory.makeJP(clickJoinPoint, this, this, view);
      ClickLimitAspect aspect = ClickLimitAspect.aspectOf();
      RetryClickListener$AjcClosure1 closure = new RetryClickListener$AjcClosure1(new Object[] { this, view, joinPoint });
      // onClickBody runs only if the aspect proceeds with the closure.
      aspect.processJoinPoint(closure.linkClosureAndJoinPoint(69648));
    }
    catch (Throwable throwable)
    {
      // The original throwable propagates unchanged, without being declared.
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
