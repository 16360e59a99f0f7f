/*
 * Turns raw byte counts from a download into progress callbacks: it updates the shared
 * DownloadInfo on the calling thread, then switches to the Android main thread to notify the
 * DownloadListener.
 */
package com.pelrelor.common.ui.lib.http.download;

import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.functions.Consumer;

import java.io.File;

/**
 * 下载进度
 */
public class DownloadProgressListener {
    private DownloadInfo info;
    private DownloadListener listener;

    public DownloadProgressListener(DownloadInfo info, DownloadListener listener) {
        this.info = info;
        this.listener = listener;
    }

    /**
     * 进度发生变化
     */
    public void progress(long readLength, long contentLength, final boolean done) {
        // On a resumed download the response reports only the remaining length, which is smaller
        // than the stored total, so the offset is added back. For example, a total of 1000, a
        // response length of 600 and 100 bytes read give a readLength of 500.
        if (info.getContentLength() > contentLength) {//避免重复下载
            readLength += info.getContentLength() - contentLength;
        } else {
            info.setContentLength(contentLength);
        }
        info.setReadLength(readLength);
        Observable.just(1).observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Consumer<Integer>() {
                    @Override
                    public void accept(Integer integer) {
                        if (done) {
                            //完成下载
                            listener.onFinishDownload(info.getSavePath() + File.separator + info.getFileName(), info.getStateTextView());
                            info.setState(DownState.FINISH);
                        } else {
                            // Progress is reported only while the state is DOWNLOADING, so a
                            // paused or cancelled download stays silent; an unknown length of 0 or
                            // less is passed as -1.
                            if (info.getState() == DownState.DOWNLOADING) {
                                if (info.getContentLength() > 0) {
                                    listener.onProgress(info.getReadLength(), info.getContentLength(), info.getStateTextView());
                                } else {
                                    listener.onProgress(info.getReadLength(), -1, info.getStateTextView());
                                }
                            }
                        }
                    }

                });

    }
}
