// Stand-in for the Aliyun Player SDK, which can't be had here.
package com.aliyun.player.source;

import com.aliyun.player.VidPlayerConfigGen;

/** A VOD video named by its vid, with the play auth that unlocks it. */
public class VidAuth {
    private String vid;
    private String playAuth;
    private String quality;
    private boolean forceQuality;
    private VidPlayerConfigGen playConfig;

    public String getVid() {
        return vid;
    }

    public void setVid(String vid) {
        this.vid = vid;
    }

    public String getPlayAuth() {
        return playAuth;
    }

    public void setPlayAuth(String playAuth) {
        this.playAuth = playAuth;
    }

    public void setQuality(String quality, boolean forceQuality) {
        this.quality = quality;
        this.forceQuality = forceQuality;
    }

    public void setPlayConfig(VidPlayerConfigGen playConfig) {
        this.playConfig = playConfig;
    }
}
