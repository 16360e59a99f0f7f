/*
 * Applies a playback speed chosen through SelectSpeed to the activity's player and records it as
 * the current speed.
 */
package com.pelrelor.player.player.vod;

import com.pelrelor.player.player.vod.inter.SelectSpeed;

class SpeedSelectedListener
  implements SelectSpeed
{
  final VodPlayerActivity activity;

  SpeedSelectedListener(VodPlayerActivity activity)
  {
    this.activity = activity;
  }

  @Override
  public void selectedSpeed(float speed)
  {
    // The player is updated first, so currentSpeed stays unchanged if setSpeed throws.
    this.activity.player.setSpeed(speed);
    this.activity.currentSpeed = speed;
  }
}
