/*
 * Callback for the two choices in the mobile-data playback prompt.
 */
package com.pelrelor.player.player.vod.inter;

/**
 * 流量播放提示的选择：退出或继续播放
 */
public interface IsUseMobieNetwork {
    void exit();

    void continuePlay();
}
