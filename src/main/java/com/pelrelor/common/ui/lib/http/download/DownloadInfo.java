/*
 * Mutable state of one download task, shared by the I/O thread that writes bytes and the main
 * thread that refreshes the row's view. The view and listener are replaced whenever a list row is
 * rebound, so the newest row receives the reports.
 */
package com.pelrelor.common.ui.lib.http.download;

import android.widget.TextView;

/**
 * 下载任务: a url's target file, progress, state and the TextView that shows it.
 */
public class DownloadInfo {

    private String savePath;
    private String fileName;
    /**
     * Total bytes; stays 0 until set, and DownloadManager shows progress for a rebound row only
     * when it is above 0.
     */
    private long contentLength;
    private long readLength;
    /**
     * Volatile, so a pause set on the main thread is seen by the I/O write loop, which stops once
     * the state leaves DOWNLOADING; a new start is skipped while it is DOWNLOADING.
     */
    private volatile DownState state = DownState.DEFAULT;
    private TextView stateTextView;
    private DownloadListener listener;

    public String getSavePath() {
        return savePath;
    }

    public void setSavePath(String savePath) {
        this.savePath = savePath;
    }

    public String getFileName() {
        return fileName;
    }

    public void setFileName(String fileName) {
        this.fileName = fileName;
    }

    public long getContentLength() {
        return contentLength;
    }

    public void setContentLength(long contentLength) {
        this.contentLength = contentLength;
    }

    public long getReadLength() {
        return readLength;
    }

    public void setReadLength(long readLength) {
        this.readLength = readLength;
    }

    public DownState getState() {
        return state;
    }

    public void setState(DownState state) {
        this.state = state;
    }

    public TextView getStateTextView() {
        return stateTextView;
    }

    public void setStateTextView(TextView stateTextView) {
        this.stateTextView = stateTextView;
    }

    public DownloadListener getListener() {
        return listener;
    }

    public void setListener(DownloadListener listener) {
        this.listener = listener;
    }
}
