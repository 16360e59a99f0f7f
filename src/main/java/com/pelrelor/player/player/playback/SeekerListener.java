package com.pelrelor.player.player.playback;

/**
 * 播放中的拖动条监听的回调
 */
public interface SeekerListener {
    /**
     * 停止拖动视频
     * @param current 拖动后视频当前时间
     * @param total 视频总时长
     */
    void seekFinish(long current, long total);
}
