package com.pelrelor.player.player.vod;

class VodPlayerActivity$39$1
  implements Runnable
{
  final VodPlayerActivity$39 outer;

  VodPlayerActivity$39$1(VodPlayerActivity$39 task)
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
