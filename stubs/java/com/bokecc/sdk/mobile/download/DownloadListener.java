// Stand-in for the CC (bokecc) VOD SDK, which can't be had here.
package com.bokecc.sdk.mobile.download;

import com.bokecc.sdk.mobile.exception.HuodeException;

/** What a Downloader reports: bytes so far of the total, failures, status changes and cancel. */
public interface DownloadListener {
    void handleProcess(long start, long end, String videoId);

    void handleException(HuodeException e, int status);

    void handleStatus(String videoId, int status);

    void handleCancel(String videoId);
}
