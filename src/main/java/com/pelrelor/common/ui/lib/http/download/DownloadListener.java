/*
 * Download lifecycle callbacks, each handed the TextView that shows the download state;
 * DownloadProgressListener calls onProgress and onFinishDownload on the main thread.
 */
package com.pelrelor.common.ui.lib.http.download;

import android.widget.TextView;

/**
 * 下载回调
 */
public interface DownloadListener {
    void onStartDownload(TextView stateTextView);

    void onProgress(long readLength, long contentLength, TextView textView);

    void onFinishDownload(String path, TextView stateTextView);

    void onFail(String error, TextView stateTextView);

    void onPauseDownload(TextView stateTextView);

    void onCancelDownload(TextView stateTextView);
}
