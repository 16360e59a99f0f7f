/*
 * Runnable that reacts to a HuodeException by its integer error code. Code 102 switches the
 * activity into audio mode and replays. Code 103 shows an audio error with a button that switches
 * back to video. Code 104 shows an authorization failure with no action button. Any other code
 * does nothing.
 */
package com.pelrelor.player.player.vod;

import android.view.View;

import com.bokecc.sdk.mobile.exception.HuodeException;

class HuodeExceptionTask
  implements Runnable
{
  final VodPlayerActivity activity;
  final HuodeException exception;

  HuodeExceptionTask(VodPlayerActivity activity, HuodeException exception)
  {
    this.activity = activity;
    this.exception = exception;
  }

  @Override
  public void run()
  {
    switch (this.exception.getIntErrorCode())
    {
    default:
      return;
    case 102:
      this.activity.isAudioMode = true;
      this.activity.playVideoOrAudio(this.activity.isAudioMode, false);
      return;
    case 103:
      this.activity.tv_error_info.setText("音频无播放节点（" + this.exception.getIntErrorCode() + "）");
      this.activity.showPlayErrorView();
      this.activity.hideOtherOperations();
      this.activity.tv_operation.setText("切换到视频");
      // The listener keeps this task so it can reach the activity when clicked.
      this.activity.tv_operation.setOnClickListener(new SwitchToVideoClickListener(this));
      return;
    // Case 104 has no body and leaves the switch, so only code 104 reaches the lines below; for
    // example, code 104 displays "授权验证失败（104）".
    case 104:
    }
    this.activity.tv_error_info.setText("授权验证失败（" + this.exception.getIntErrorCode() + "）");
    this.activity.showPlayErrorView();
    this.activity.hideOtherOperations();
    this.activity.tv_operation.setVisibility(View.GONE);
  }
}
