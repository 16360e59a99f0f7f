package com.pelrelor.player.player.vod;

import com.pelrelor.player.player.vod.utils.MultiUtils;

/**
 * Handles a playback error code in what: backup play, delayed auto retry, or the error view with a
 * retry button.
 */
class PlayErrorTask
  implements Runnable
{
  final VodPlayerActivity outer;
  final int what;

  PlayErrorTask(VodPlayerActivity activity, int what)
  {
    this.outer = activity;
    this.what = what;
  }

  @Override
  public void run()
  {
    // A failure during first buffering of the main source switches to backup play and skips the
    // network refresh and error view.
    if ((!this.outer.isBackupPlay) && (!this.outer.isLocalPlay) && (this.outer.isFirstBuffer))
    {
      this.outer.startBackupPlay();
      return;
    }
    this.outer.netWorkStatus = MultiUtils.getNetWorkStatus(this.outer.activity);
    if (this.outer.netWorkStatus == 0)
      this.outer.isNoNetPause = true;
    if ((this.what == -10000) && (this.outer.netWorkStatus != 0) && (!this.outer.isLocalPlay))
    {
      // Retry automatically at most once a minute
      if (System.currentTimeMillis() - this.outer.lastRetryTime > 60000L)
      {
        this.outer.lastRetryTime = System.currentTimeMillis();
        this.outer.ll_load_video.setVisibility(0);
        this.outer.ll_load_video.postDelayed(new AutoRetryTask(this), 500L);
      }
      // Inside the one-minute window nothing is shown and the error is dropped.
      return;
    }
    this.outer.showPlayErrorView();
    this.outer.hideOtherOperations();
    if (this.outer.isLocalPlay)
      this.outer.tv_operation.setVisibility(8);
    else
      this.outer.tv_operation.setVisibility(0);
    this.outer.tv_operation.setText("重试");
    this.outer.tv_operation.setOnClickListener(new PlayErrorRetryClickListener(this));
  }
}
