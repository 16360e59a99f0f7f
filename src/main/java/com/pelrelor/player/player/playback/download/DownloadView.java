/*
 * Callback interface that DownloadService and PlayBackDownLoadActivity implement to be told that
 * data has changed.
 */
package com.pelrelor.player.player.playback.download;

public interface DownloadView {

    void postNotifyDataChanged();
}
