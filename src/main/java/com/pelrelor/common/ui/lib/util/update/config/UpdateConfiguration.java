/*
 * Holds the OnDownloadListener that DownloadConfigManagers reads at each callback; the setter
 * returns this so calls can be chained.
 */
package com.pelrelor.common.ui.lib.util.update.config;

import com.pelrelor.common.ui.lib.util.update.listener.OnDownloadListener;

/**
 * 下载配置：接收进度回调的监听。
 */
public class UpdateConfiguration {

    private OnDownloadListener onDownloadListener;

    /**
     * DownloadConfigManagers drops its configuration after each download, so this has to be set
     * again for the next one.
     */
    public UpdateConfiguration setOnDownloadListener(OnDownloadListener onDownloadListener) {
        this.onDownloadListener = onDownloadListener;
        return this;
    }

    public OnDownloadListener getOnDownloadListener() {
        return onDownloadListener;
    }
}
