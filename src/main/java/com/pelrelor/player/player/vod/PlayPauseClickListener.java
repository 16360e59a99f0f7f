/*
 * Play/pause button handler. onClick builds a join point and a closure and passes them to
 * ClickLimitAspect. onClickBody clears any error view, marks the activity as playing, sets the
 * stop icon, toggles playback, and hides the loading and mobile-network views.
 */
package com.pelrelor.player.player.vod;

import android.view.View;

import com.pelrelor.common.ui.lib.click.aspectj.ClickLimitAspect;
import com.pelrelor.player.R;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.reflect.Factory;

class PlayPauseClickListener
  implements View.OnClickListener
{
  private static JoinPoint.StaticPart clickJoinPoint = null;
  final VodPlayerActivity activity;

  static
  {
    // Initializes clickJoinPoint once, before any click can use it.
    preClinit();
  }

  PlayPauseClickListener(VodPlayerActivity activity)
  {
    this.activity = activity;
  }

  private static void preClinit()
  {
    Factory factory = new Factory("VodPlayerActivity.java", PlayPauseClickListener.class);
    clickJoinPoint = factory.makeSJP("method-execution", factory.makeMethodSig("1", "onClick", "com.pelrelor.player.player.vod.VodPlayerActivity$41", "android.view.View", "v", "", "void"), 2725);
  }

  static final void onClickBody(PlayPauseClickListener listener, View view, JoinPoint joinPoint)
  {
    // The error view is hidden only when it is on screen, judged by tv_error_info's visibility.
    if (listener.activity.tv_error_info.getVisibility() == View.VISIBLE)
      listener.activity.hidePlayErrorView();
    // isPlayVideo and the stop icon are set before playOrPauseVideo runs, and they are set the
    // same way on every click, whatever that call does.
    listener.activity.isPlayVideo = true;
    listener.activity.iv_play_pause.setImageResource(R.drawable.xtcourse_class_stop);
    listener.activity.playOrPauseVideo();
    // Both overlays are hidden last, after the toggle, so they are gone whichever way playback
    // went.
    listener.activity.ll_load_video.setVisibility(View.GONE);
    listener.activity.llIsUseMobileNetwork.setVisibility(View.GONE);
  }

  @Override
  public void onClick(View view)
  {
    try
    {
      JoinPoint joinPoint = Factory.makeJP(clickJoinPoint, this, this, view);
      ClickLimitAspect aspect = ClickLimitAspect.aspectOf();
      PlayPauseClickListener$AjcClosure1 closure = new PlayPauseClickListener$AjcClosure1(new Object[] { this, view, joinPoint });
      // onClickBody runs only if the aspect proceeds with the closure.
      aspect.processJoinPoint(closure.linkClosureAndJoinPoint(69648));
    }
    catch (Throwable throwable)
    {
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
