/*
 * Retry button handler that PlayErrorTask installs on the error view. Clicks pass through
 * ClickLimitAspect as a join point and a closure. onClickBody then either warns that there is no
 * network, or hides the error view and replays in the current mode. It reaches the activity
 * through the PlayErrorTask that created it.
 */
package com.pelrelor.player.player.vod;

import android.view.View;

import com.pelrelor.common.ui.lib.click.aspectj.ClickLimitAspect;
import com.pelrelor.player.player.vod.utils.MultiUtils;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.reflect.Factory;

class PlayErrorRetryClickListener
  implements View.OnClickListener
{
  private static JoinPoint.StaticPart clickJoinPoint = null;
  final PlayErrorTask task;

  static
  {
    // Sets clickJoinPoint at class initialization, so onClick never builds a join point from null.
    preClinit();
  }

  PlayErrorRetryClickListener(PlayErrorTask task)
  {
    this.task = task;
  }

  private static void preClinit()
  {
    Factory factory = new Factory("VodPlayerActivity.java", PlayErrorRetryClickListener.class);
    clickJoinPoint = factory.makeSJP("method-execution", factory.makeMethodSig("1", "onClick", "com.pelrelor.player.player.vod.VodPlayerActivity$39$2", "android.view.View", "v", "", "void"), 2545);
  }

  static final void onClickBody(PlayErrorRetryClickListener listener, View view, JoinPoint joinPoint)
  {
    // netWorkStatus is the value PlayErrorTask last stored and is not read again here. A
    // connection restored since then still produces the toast.
    if (listener.task.activity.netWorkStatus == MultiUtils.NET_NONE)
    {
      // The toast asks the user to check the network connection, and the error view stays visible.
      MultiUtils.showToast(listener.task.activity.activity, "请检查你的网络连接");
      return;
    }
    listener.task.activity.hidePlayErrorView();
    listener.task.activity.playVideoOrAudio(listener.task.activity.isAudioMode, false);
  }

  @Override
  public void onClick(View view)
  {
    try
    {
      JoinPoint joinPoint = Factory.makeJP(clickJoinPoint, this, this, view);
      ClickLimitAspect aspect = ClickLimitAspect.aspectOf();
      PlayErrorRetryClickListener$AjcClosure1 closure = new PlayErrorRetryClickListener$AjcClosure1(new Object[] { this, view, joinPoint });
      // onClickBody runs only when the aspect proceeds with the closure.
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
