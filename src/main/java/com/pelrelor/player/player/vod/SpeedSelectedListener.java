package com.pelrelor.player.player.vod;

import com.pelrelor.player.player.vod.inter.SelectSpeed;

class SpeedSelectedListener
  implements SelectSpeed
{
  final VodPlayerActivity outer;

  SpeedSelectedListener(VodPlayerActivity activity)
  {
    this.outer = activity;
  }

  @Override
  public void selectedSpeed(float speed)
  {
    // The player speed is set first; if setSpeed throws, currentSpeed keeps the old value.
    this.outer.player.setSpeed(speed);
    this.outer.currentSpeed = speed;
  }
}
