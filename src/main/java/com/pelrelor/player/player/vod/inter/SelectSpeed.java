/*
 * Receives the playback speed multiplier the user picked.
 */
package com.pelrelor.player.player.vod.inter;

/**
 * 选择倍速回调
 */
public interface SelectSpeed {
    void selectedSpeed(float speed);
}
