/*
 * Runnable that handles a playback error code. On the first buffer of playback that is neither
 * local nor backup, it switches to backup playback. Otherwise it refreshes the network status and
 * either schedules an automatic retry or shows the error view with a retry button.
 */
package com.pelrelor.player.player.vod;

import android.view.View;

import com.pelrelor.player.player.vod.utils.MultiUtils;

class PlayErrorTask
  implements Runnable
{
  final VodPlayerActivity activity;
  final int what;

  PlayErrorTask(VodPlayerActivity activity, int what)
  {
    this.activity = activity;
    this.what = what;
  }

  @Override
  public void run()
  {
    // Backup playback is tried before every other branch. Once isBackupPlay is set, later errors
    // fall through to the checks below.
    if ((!this.activity.isBackupPlay) && (!this.activity.isLocalPlay) && (this.activity.isFirstBuffer))
    {
      this.activity.startBackupPlay();
      return;
    }
    this.activity.netWorkStatus = MultiUtils.getNetWorkStatus(this.activity.activity);
    if (this.activity.netWorkStatus == MultiUtils.NET_NONE)
      this.activity.isNoNetPause = true;
    // An automatic retry needs all three: error code -10000, a network connection and non-local
    // playback.
    if ((this.what == -10000) && (this.activity.netWorkStatus != MultiUtils.NET_NONE) && (!this.activity.isLocalPlay))
    {
      // Retry automatically at most once a minute
      if (System.currentTimeMillis() - this.activity.lastRetryTime > 60000L)
      {
        // lastRetryTime is updated before posting, so if the retry itself fails within the minute,
        // that error falls through to the error view.
        this.activity.lastRetryTime = System.currentTimeMillis();
        this.activity.ll_load_video.setVisibility(View.VISIBLE);
        this.activity.ll_load_video.postDelayed(new AutoRetryTask(this), 500L);
        return;
      }
    }
    this.activity.showPlayErrorView();
    this.activity.hideOtherOperations();
    // Local playback hides the retry button, so an error during local playback offers no retry.
    if (this.activity.isLocalPlay)
      this.activity.tv_operation.setVisibility(View.GONE);
    else
      this.activity.tv_operation.setVisibility(View.VISIBLE);
    this.activity.tv_operation.setText("重试");
    this.activity.tv_operation.setOnClickListener(new PlayErrorRetryClickListener(this));
  }
}
