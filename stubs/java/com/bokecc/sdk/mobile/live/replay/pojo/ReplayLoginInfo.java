// Stand-in for the CC (bokecc) live replay SDK, which can't be had here.
package com.bokecc.sdk.mobile.live.replay.pojo;

/** What a viewer logs into one recorded lesson (record) of a live room with. */
public class ReplayLoginInfo {
    private String roomId;
    private String recordId;
    private String userId;
    private String viewerName;
    private String viewerToken;

    public String getRoomId() {
        return roomId;
    }

    public void setRoomId(String roomId) {
        this.roomId = roomId;
    }

    public String getRecordId() {
        return recordId;
    }

    public void setRecordId(String recordId) {
        this.recordId = recordId;
    }

    public void setUserId(String userId) {
        this.userId = userId;
    }

    public void setViewerName(String viewerName) {
        this.viewerName = viewerName;
    }

    public void setViewerToken(String viewerToken) {
        this.viewerToken = viewerToken;
    }
}
