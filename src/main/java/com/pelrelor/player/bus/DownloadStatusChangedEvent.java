/*
 * Wraps one integer download status, with the constants ADD to DELETE_LOADED as its values; for
 * example, getImpl(PROGRESS) yields an event holding 3.
 */
package com.pelrelor.player.bus;

public class DownloadStatusChangedEvent {
    public static int ADD = 0;
    public static int DELETE_LOADING = 5;
    public static int DELETE_LOADED = 6;
    public static int START = 1;
    public static int PAUSE = 2;
    public static int PROGRESS = 3;
    public static int FINISH = 4;
    private int downloadStatusChangedEvent;

    /**
     * The private no-arg constructor keeps instances from being created without a status.
     */
    private DownloadStatusChangedEvent() {
    }

    public DownloadStatusChangedEvent(int downloadStatusChangedEvent) {
        this.downloadStatusChangedEvent = downloadStatusChangedEvent;
    }

    /**
     * Builds a new event on each call; nothing is cached or shared.
     */
    public static DownloadStatusChangedEvent getImpl(int downloadStatusChangedEvent) {
        return new DownloadStatusChangedEvent(downloadStatusChangedEvent);
    }

    public int getDownloadStatusChangedEvent() {
        return downloadStatusChangedEvent;
    }

    public void setDownloadStatusChangedEvent(int downloadStatusChangedEvent) {
        this.downloadStatusChangedEvent = downloadStatusChangedEvent;
    }
}
