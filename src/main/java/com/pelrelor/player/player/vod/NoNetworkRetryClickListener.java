/*
 * Retry button handler for the no-network state. onClick routes the click through ClickLimitAspect
 * as a join point and a closure. onClickBody then hides the error view and starts over by
 * requesting ad information, rather than calling playVideoOrAudio directly.
 */
package com.pelrelor.player.player.vod;

import android.view.View;

import com.pelrelor.common.ui.lib.click.aspectj.ClickLimitAspect;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.reflect.Factory;

class NoNetworkRetryClickListener
  implements View.OnClickListener
{
  private static JoinPoint.StaticPart clickJoinPoint = null;
  final VodPlayerActivity activity;

  static
  {
    // Fills clickJoinPoint at class initialization, before any onClick can pass it to
    // Factory.makeJP.
    preClinit();
  }

  NoNetworkRetryClickListener(VodPlayerActivity activity)
  {
    this.activity = activity;
  }

  private static void preClinit()
  {
    Factory factory = new Factory("VodPlayerActivity.java", NoNetworkRetryClickListener.class);
    clickJoinPoint = factory.makeSJP("method-execution", factory.makeMethodSig("1", "onClick", "com.pelrelor.player.player.vod.VodPlayerActivity$16", "android.view.View", "v", "", "void"), 1171);
  }

  static final void onClickBody(NoNetworkRetryClickListener listener, View view, JoinPoint joinPoint)
  {
    listener.activity.hidePlayErrorView();
    // Restarts from the ad-information step. No network check is made here, unlike
    // PlayErrorRetryClickListener.
    listener.activity.getAdInfo();
  }

  @Override
  public void onClick(View view)
  {
    try
    {
      JoinPoint joinPoint = Factory.makeJP(clickJoinPoint, this, this, view);
      ClickLimitAspect aspect = ClickLimitAspect.aspectOf();
      NoNetworkRetryClickListener$AjcClosure1 closure = new NoNetworkRetryClickListener$AjcClosure1(new Object[] { this, view, joinPoint });
      // onClickBody runs only if the aspect proceeds with the closure.
      aspect.processJoinPoint(closure.linkClosureAndJoinPoint(69648));
    }
    catch (Throwable throwable)
    {
      // Propagates the aspect's throwable unchanged, without a throws clause.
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
