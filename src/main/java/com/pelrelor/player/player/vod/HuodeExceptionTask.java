package com.pelrelor.player.player.vod;

import com.bokecc.sdk.mobile.exception.HuodeException;

class HuodeExceptionTask
  implements Runnable
{
  final VodPlayerActivity outer;
  final HuodeException exception;

  HuodeExceptionTask(VodPlayerActivity activity, HuodeException exception)
  {
    this.outer = activity;
    this.exception = exception;
  }

  @Override
  public void run()
  {
    // Only 104 falls out of the switch to the auth-failure view; unlisted codes return with
    // nothing shown.
    switch (this.exception.getIntErrorCode())
    {
    default:
      return;
    case 102:
      // 102 switches to audio and replays.
      this.outer.isAudioMode = true;
      this.outer.playVideoOrAudio(this.outer.isAudioMode, false);
      return;
    case 103:
      // 103 shows an error with the option to switch back to video.
      this.outer.tv_error_info.setText("音频无播放节点（" + this.exception.getIntErrorCode() + "）");
      this.outer.showPlayErrorView();
      this.outer.hideOtherOperations();
      this.outer.tv_operation.setText("切换到视频");
      this.outer.tv_operation.setOnClickListener(new SwitchToVideoClickListener(this));
      return;
    case 104:
    }
    this.outer.tv_error_info.setText("授权验证失败（" + this.exception.getIntErrorCode() + "）");
    this.outer.showPlayErrorView();
    this.outer.hideOtherOperations();
    this.outer.tv_operation.setVisibility(8);
  }
}
