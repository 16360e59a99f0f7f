/*
 * Receives the title, id and cover of the video the user picked.
 */
package com.pelrelor.player.player.vod.inter;

/**
 * 选择视频回调
 */
public interface SelectVideo {
    void selectedVideo(String videoTitle, String videoId, String videoCover);
}
