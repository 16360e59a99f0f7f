/*
 * Tap handler for the player surface. A fixed order of checks decides whether a tap is ignored,
 * opens front-ad details, hides the controls or shows them. Clicks pass through ClickLimitAspect
 * as a join point and a closure before onClickBody applies these rules to the activity's flags and
 * views.
 */
package com.pelrelor.player.player.vod;

import android.view.View;

import com.pelrelor.common.ui.lib.click.aspectj.ClickLimitAspect;
import com.pelrelor.player.R;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.reflect.Factory;

class PlayerSurfaceClickListener
  implements View.OnClickListener
{
  private static JoinPoint.StaticPart clickJoinPoint = null;
  final VodPlayerActivity activity;

  static
  {
    preClinit();
  }

  PlayerSurfaceClickListener(VodPlayerActivity activity)
  {
    this.activity = activity;
  }

  private static void preClinit()
  {
    Factory factory = new Factory("VodPlayerActivity.java", PlayerSurfaceClickListener.class);
    clickJoinPoint = factory.makeSJP("method-execution", factory.makeMethodSig("1", "onClick", "com.pelrelor.player.player.vod.VodPlayerActivity$4", "android.view.View", "v", "", "void"), 740);
  }

  static final void onClickBody(PlayerSurfaceClickListener listener, View view, JoinPoint joinPoint)
  {
    // Compares with 0, the value of View.VISIBLE, so taps do nothing while this layout is on
    // screen.
    if (listener.activity.ll_pre_watch_over.getVisibility() == 0)
      return;
    // A playing front ad takes the tap before the prepared check, so this works before the video
    // is prepared.
    if (listener.activity.isPlayFrontAd)
    {
      listener.activity.knowMoreFrontAdInfo();
      return;
    }
    if (!listener.activity.isPrepared)
      return;
    // A visible back button is read as the controls already showing, so the tap hides them and
    // stops there.
    if (listener.activity.iv_back.getVisibility() == View.VISIBLE)
    {
      listener.activity.hideViews();
      return;
    }
    // During projection the lock, GIF and speed-selector views are hidden. In full screen the
    // views are shown. Otherwise neither branch runs.
    if (listener.activity.isProjectioning)
    {
      listener.activity.iv_lock_or_unlock.setVisibility(View.GONE);
      listener.activity.iv_create_gif.setVisibility(View.GONE);
      listener.activity.ll_speed_def_select.setVisibility(View.GONE);
    }
    else if (listener.activity.isFullScreen)
    {
      listener.activity.showViews();
    }
    // Runs after the branches above in every case. When unlocked, showViews is called again, so an
    // unlocked full-screen tap calls it twice.
    if (listener.activity.isLock)
    {
      // When locked, only the lock icon is made visible, and this block does not call showViews.
      listener.activity.iv_lock_or_unlock.setImageResource(R.drawable.xtpc_class_lock);
      listener.activity.iv_lock_or_unlock.setVisibility(View.VISIBLE);
    }
    else
    {
      listener.activity.iv_lock_or_unlock.setImageResource(R.drawable.xtpc_class_unlock);
      listener.activity.showViews();
    }
  }

  @Override
  public void onClick(View view)
  {
    try
    {
      JoinPoint joinPoint = Factory.makeJP(clickJoinPoint, this, this, view);
      ClickLimitAspect aspect = ClickLimitAspect.aspectOf();
      PlayerSurfaceClickListener$AjcClosure1 closure = new PlayerSurfaceClickListener$AjcClosure1(new Object[] { this, view, joinPoint });
      // onClickBody runs only if the aspect proceeds with the closure.
      aspect.processJoinPoint(closure.linkClosureAndJoinPoint(69648));
    }
    catch (Throwable throwable)
    {
      // The original throwable propagates unchanged, without a throws clause.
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
