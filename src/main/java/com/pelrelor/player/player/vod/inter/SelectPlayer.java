/*
 * Callback naming which of three player modes the user picked.
 */
package com.pelrelor.player.player.vod.inter;

/**
 * 选择播放器回调
 */
public interface SelectPlayer {
    void selectDWIjkMediaPlayer();

    void selectDWMediaPlayer();

    void selectVrPlay();
}
