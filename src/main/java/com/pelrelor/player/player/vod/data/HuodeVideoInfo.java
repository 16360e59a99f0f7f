/*
 * Immutable entry in the video-switch list: cover image source, title, video id and a flag for the
 * current video. SelectVideoAdapter shows the cover and title and colours the title by the flag,
 * so changing the current video means building new entries.
 */
package com.pelrelor.player.player.vod.data;

/**
 * 可切换的视频：封面、标题、视频id、是否为当前视频
 */
public class HuodeVideoInfo {
    private String videoCover;
    private String videoTitle;
    private String videoId;
    private boolean isSelected;

    public HuodeVideoInfo(String videoCover, String videoTitle, String videoId, boolean isSelected) {
        this.videoCover = videoCover;
        this.videoTitle = videoTitle;
        this.videoId = videoId;
        this.isSelected = isSelected;
    }

    public String getVideoCover() {
        return videoCover;
    }

    public String getVideoTitle() {
        return videoTitle;
    }

    public String getVideoId() {
        return videoId;
    }

    public boolean isSelected() {
        return isSelected;
    }
}
