// Stand-in for the Aliyun Player SDK, which can't be had here.
package com.aliyun.player.nativeclass;

import java.util.ArrayList;
import java.util.List;

/** What the player learnt of the media at prepare; nothing is decoded here, so both lists are empty. */
public class MediaInfo {
    private final List<TrackInfo> trackInfos = new ArrayList<>();
    private final List<String> thumbnailList = new ArrayList<>();

    public List<TrackInfo> getTrackInfos() {
        return trackInfos;
    }

    /** Sprite thumbnail urls. */
    public List<String> getThumbnailList() {
        return thumbnailList;
    }
}
