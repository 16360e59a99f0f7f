/*
 * Tracks one video download: its record plus the SDK Downloader working on it. The listener set up
 * in the constructor writes the Downloader's byte counts and status into the record. start, pause
 * and getStatus read that same record. start and pause pick the Downloader call from the recorded
 * status.
 */
package com.pelrelor.player.player.vod.download;

import android.content.Context;
import android.text.format.Formatter;

import com.bokecc.sdk.mobile.download.DownloadListener;
import com.bokecc.sdk.mobile.download.Downloader;
import com.bokecc.sdk.mobile.exception.HuodeException;
import com.pelrelor.player.player.playback.download.DownloadService;
import com.pelrelor.player.player.vod.data.DownloadInfo;

import java.io.File;

/**
 * 一个 CC 视频的下载：下载记录加上负责下载的 Downloader。Downloader 报来的进度和状态写回下载记录，
 * 由 DownloadController.update 持久化。文件存为 DownloadService.DOWNLOAD_DIR 下的 视频id.pcm。
 */
public class DownloadWrapper {
    private final DownloadInfo downloadInfo;
    private final Downloader downloader;

    DownloadWrapper(DownloadInfo downloadInfo, String userId) {
        this.downloadInfo = downloadInfo;
        // The target file comes from getFile, so the record's video id must be set before
        // construction. The two trailing arguments are passed as null.
        downloader = new Downloader(getFile(), downloadInfo.getVideoId(), userId, null, null);
        downloader.setDownloadMode(downloadInfo.getDownloadMode());
        downloader.setDownloadListener(new DownloadListener() {
            @Override
            public void handleProcess(long start, long end, String videoId) {
                // start and end are stored as reported and later shown by getDownloadProgressText
                // as "downloaded/total".
                downloadInfo.setStart(start);
                downloadInfo.setEnd(end);
            }

            @Override
            public void handleException(HuodeException e, int status) {
                // An error only records the status the SDK passes in; the exception itself is not
                // kept.
                downloadInfo.setStatus(status);
            }

            @Override
            public void handleStatus(String videoId, int status) {
                downloadInfo.setStatus(status);
            }

            @Override
            public void handleCancel(String videoId) {
            }
        });
    }

    public DownloadInfo getDownloadInfo() {
        return downloadInfo;
    }

    /** 100 等待、200 下载中、300 暂停、400 完成 */
    public int getStatus() {
        return downloadInfo.getStatus();
    }

    /** “已下载/总大小”，如 "1.20 MB/10.00 MB" */
    public String getDownloadProgressText(Context context) {
        return Formatter.formatFileSize(context, downloadInfo.getStart()) + "/"
                + Formatter.formatFileSize(context, downloadInfo.getEnd());
    }

    File getFile() {
        // The directory and file name are joined without a separator, so DOWNLOAD_DIR must end
        // with one.
        return new File(DownloadService.DOWNLOAD_DIR + downloadInfo.getVideoId() + ".pcm");
    }

    void start() {
        // A paused download resumes and a waiting one starts fresh; any other status, such as 200
        // or 400, makes this a no-op.
        if (downloadInfo.getStatus() == Downloader.PAUSE) {
            downloader.resume();
        } else if (downloadInfo.getStatus() == Downloader.WAIT) {
            downloader.start();
        }
    }

    void pause() {
        if (downloadInfo.getStatus() == Downloader.DOWNLOAD || downloadInfo.getStatus() == Downloader.WAIT) {
            downloader.pause();
            // The status is set right away rather than waiting for a callback, so a start() that
            // follows takes the resume branch.
            downloadInfo.setStatus(Downloader.PAUSE);
        }
    }

    void cancel() {
        downloader.cancel();
    }
}
