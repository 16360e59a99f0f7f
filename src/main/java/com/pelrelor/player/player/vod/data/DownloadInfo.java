/*
 * Mutable record of one video download, stored column for column by ObjectBox. videoId, title,
 * mode and createTime are fixed at construction, while the progress bytes and status change as the
 * download runs.
 */
package com.pelrelor.player.player.vod.data;

/**
 * 一条 CC 视频下载记录：视频id、标题、下载模式、已下载/总字节数、状态（100 等待、200 下载中、300 暂停、400 完成）
 */
public class DownloadInfo {
    private String videoId;
    private String title;
    private int downloadMode;
    /**
     * Stays 0 until setStart is called, because the constructor takes no progress.
     */
    private long start;
    private long end;
    private int status;
    /**
     * DownloadController fills this from System.currentTimeMillis when it inserts a record, and
     * ObjectBox sorts loaded records by it.
     */
    private long createTime;

    public DownloadInfo(String videoId, String title, int downloadMode, int status, long createTime) {
        this.videoId = videoId;
        this.title = title;
        this.downloadMode = downloadMode;
        this.status = status;
        this.createTime = createTime;
    }

    public String getVideoId() {
        return videoId;
    }

    public String getTitle() {
        return title;
    }

    public int getDownloadMode() {
        return downloadMode;
    }

    /** 已下载字节数 */
    public long getStart() {
        return start;
    }

    public void setStart(long start) {
        this.start = start;
    }

    /** 总字节数，未知时为 0 */
    public long getEnd() {
        return end;
    }

    public void setEnd(long end) {
        this.end = end;
    }

    public int getStatus() {
        return status;
    }

    public void setStatus(int status) {
        this.status = status;
    }

    public long getCreateTime() {
        return createTime;
    }
}
