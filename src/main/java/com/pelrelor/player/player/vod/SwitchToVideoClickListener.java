/*
 * Handler for the "切换到视频" (switch to video) button that HuodeExceptionTask installs after error
 * code 103. Clicks pass through ClickLimitAspect as a join point and a closure. onClickBody then
 * leaves audio mode, hides the error view and replays as video.
 */
package com.pelrelor.player.player.vod;

import android.view.View;

import com.pelrelor.common.ui.lib.click.aspectj.ClickLimitAspect;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.reflect.Factory;

class SwitchToVideoClickListener
  implements View.OnClickListener
{
  private static JoinPoint.StaticPart clickJoinPoint = null;
  final HuodeExceptionTask task;

  static
  {
    // Sets clickJoinPoint at class initialization, ahead of any onClick.
    preClinit();
  }

  SwitchToVideoClickListener(HuodeExceptionTask task)
  {
    this.task = task;
  }

  private static void preClinit()
  {
    Factory factory = new Factory("VodPlayerActivity.java", SwitchToVideoClickListener.class);
    clickJoinPoint = factory.makeSJP("method-execution", factory.makeMethodSig("1", "onClick", "com.pelrelor.player.player.vod.VodPlayerActivity$40$1", "android.view.View", "v", "", "void"), 2574);
  }

  static final void onClickBody(SwitchToVideoClickListener listener, View view, JoinPoint joinPoint)
  {
    // Cleared before the call, so playVideoOrAudio receives false, and later retries that read
    // isAudioMode also play video.
    listener.task.activity.isAudioMode = false;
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
      SwitchToVideoClickListener$AjcClosure1 closure = new SwitchToVideoClickListener$AjcClosure1(new Object[] { this, view, joinPoint });
      // onClickBody runs only if the aspect proceeds with the closure.
      aspect.processJoinPoint(closure.linkClosureAndJoinPoint(69648));
    }
    catch (Throwable throwable)
    {
      // Throwables from the aspect propagate unchanged, without a throws clause.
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
