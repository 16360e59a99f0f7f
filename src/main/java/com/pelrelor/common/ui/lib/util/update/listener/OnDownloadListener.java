package com.pelrelor.common.ui.lib.util.update.listener;

import java.io.File;

/**
 * 安装包下载进度回调，都在主线程执行。
 */
public interface OnDownloadListener {

    void start();

    /**
     * @param max      总字节数，未知时为 -1
     * @param progress 已下载字节数
     */
    void downloading(int max, int progress);

    void done(File apk);

    void cancel();

    void error(Exception e);
}
