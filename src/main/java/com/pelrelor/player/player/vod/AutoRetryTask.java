/*
 * Runnable that PlayErrorTask posts after a short delay to restart playback in the activity's
 * current audio or video mode.
 */
package com.pelrelor.player.player.vod;

class AutoRetryTask
  implements Runnable
{
  final PlayErrorTask task;

  AutoRetryTask(PlayErrorTask task)
  {
    this.task = task;
  }

  @Override
  public void run()
  {
    // Passes false as the second argument, as the retry buttons do; ContinuePlayClickListener
    // passes true.
    this.task.activity.playVideoOrAudio(this.task.activity.isAudioMode, false);
  }
}
