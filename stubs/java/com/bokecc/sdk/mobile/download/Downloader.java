// Stand-in for the CC (bokecc) VOD SDK, which can't be had here.
package com.bokecc.sdk.mobile.download;

import com.bokecc.sdk.mobile.exception.HuodeException;

import java.io.File;

/**
 * Downloads one CC video into a file. The CC video service can't be reached from the stand-in, so
 * start and resume report the download as begun and then failed: an exception and the PAUSE
 * status, with nothing written. pause and cancel report their status as the SDK does.
 */
public class Downloader {
    public static final int WAIT = 100;
    public static final int DOWNLOAD = 200;
    public static final int PAUSE = 300;
    public static final int FINISH = 400;

    private final File file;
    private final String videoId;
    private DownloadListener listener;
    private int status = WAIT;

    public Downloader(File file, String videoId, String userId, String apiKey, String verificationCode) {
        this.file = file;
        this.videoId = videoId;
    }

    /** A MediaMode value; the stand-in fetches nothing, so the mode changes nothing. */
    public void setDownloadMode(int mode) {
    }

    public void setDownloadListener(DownloadListener listener) {
        this.listener = listener;
    }

    public void start() {
        setStatus(DOWNLOAD);
        status = PAUSE;
        if (listener != null) {
            listener.handleException(new HuodeException(-1, "CC download service unavailable: " + file.getName()), PAUSE);
        }
    }

    public void resume() {
        start();
    }

    public void pause() {
        setStatus(PAUSE);
    }

    public void cancel() {
        status = PAUSE;
        if (listener != null) {
            listener.handleCancel(videoId);
        }
    }

    public int getStatus() {
        return status;
    }

    private void setStatus(int status) {
        this.status = status;
        if (listener != null) {
            listener.handleStatus(videoId, status);
        }
    }
}
