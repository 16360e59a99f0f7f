package com.pelrelor.player.player.vod;

class AutoRetryTask
  implements Runnable
{
  final PlayErrorTask outer;

  AutoRetryTask(PlayErrorTask task)
  {
    this.outer = task;
  }

  @Override
  public void run()
  {
    // Reads isAudioMode when the delayed task runs, not when it was posted.
    this.outer.outer.playVideoOrAudio(this.outer.outer.isAudioMode, false);
  }
}
