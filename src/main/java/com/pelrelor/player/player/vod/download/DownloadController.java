/*
 * Keeps the in-memory video download queue and mirrors it into ObjectBox. init splits the saved
 * records into an unfinished list and a finished list, and insertDownloadInfo appends waiting
 * items. update, called repeatedly, saves progress, moves finished items across and starts the
 * first waiting item when nothing is downloading. Both lists are CopyOnWriteArrayList, so loops
 * can remove entries while iterating and other threads can read them without the lock. init must
 * run after ObjectBox.init and before the other methods, so that userId is set.
 */
package com.pelrelor.player.player.vod.download;

import com.bokecc.sdk.mobile.download.Downloader;
import com.pelrelor.player.CoursewareControler;
import com.pelrelor.player.bus.DownloadStatusChangedEvent;
import com.pelrelor.player.player.vod.data.DownloadInfo;
import com.pelrelor.player.player.vod.data.ObjectBox;

import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

import org.greenrobot.eventbus.EventBus;

/**
 * CC 视频下载列表：下载中（含等待、暂停）和已完成两组，记录存于 ObjectBox。
 * 同一时间只下载一个，前一个完成或暂停后由 update 启动下一个等待中的。
 */
public class DownloadController {
    public static List<DownloadWrapper> downloadingList = new CopyOnWriteArrayList<>();
    public static List<DownloadWrapper> downloadedList = new CopyOnWriteArrayList<>();
    /** 下载所用的 CC 账号，null 为 SDK 默认账号 */
    private static String userId;

    /**
     * 载入已保存的下载记录；上次退出时还在下载的记为暂停
     */
    public static synchronized void init(String ccUserId) {
        // Every wrapper created later uses this account; calling init again rebuilds both lists
        // from storage.
        userId = ccUserId;
        downloadingList.clear();
        downloadedList.clear();
        for (DownloadInfo info : ObjectBox.getDownloadInfos()) {
            if (info.getStatus() == Downloader.FINISH) {
                downloadedList.add(new DownloadWrapper(info, userId));
            } else {
                // A record saved mid-download is marked paused, so update does not count it as
                // running and does not start it automatically, because update starts only waiting
                // items.
                if (info.getStatus() == Downloader.DOWNLOAD) {
                    info.setStatus(Downloader.PAUSE);
                }
                downloadingList.add(new DownloadWrapper(info, userId));
            }
        }
    }

    /**
     * Searches both lists linearly, unfinished items first, and returns null when the id is in
     * neither.
     */
    public static DownloadInfo selectDownloadInfoByVideoId(String videoId) {
        for (DownloadWrapper wrapper : downloadingList) {
            if (wrapper.getDownloadInfo().getVideoId().equals(videoId)) {
                return wrapper.getDownloadInfo();
            }
        }
        for (DownloadWrapper wrapper : downloadedList) {
            if (wrapper.getDownloadInfo().getVideoId().equals(videoId)) {
                return wrapper.getDownloadInfo();
            }
        }
        return null;
    }

    /**
     * 加入下载列表，状态为等待
     */
    public static synchronized void insertDownloadInfo(String videoId, String title, int downloadMode) {
        // New records start as waiting and are saved at once, so they survive a restart even
        // before update runs.
        DownloadInfo info = new DownloadInfo(videoId, title, downloadMode, Downloader.WAIT, System.currentTimeMillis());
        ObjectBox.putDownloadInfo(info);
        downloadingList.add(new DownloadWrapper(info, userId));
    }

    /** 开始或继续下载中列表第 index 个；越界时不做什么 */
    public static void startAllDownload(int index) {
        if (index >= 0 && index < downloadingList.size()) {
            downloadingList.get(index).start();
        }
    }

    /** 暂停下载中列表第 index 个；越界时不做什么 */
    public static void pauseAllDownload(int index) {
        if (index >= 0 && index < downloadingList.size()) {
            DownloadWrapper wrapper = downloadingList.get(index);
            wrapper.pause();
            // Saving right after the pause stores the new status without waiting for the next
            // update pass.
            ObjectBox.putDownloadInfo(wrapper.getDownloadInfo());
        }
    }

    /** 取消下载，删除记录和已下载的部分 */
    public static synchronized void deleteDownloadingInfo(DownloadWrapper wrapper) {
        wrapper.cancel();
        downloadingList.remove(wrapper);
        ObjectBox.removeDownloadInfo(wrapper.getDownloadInfo().getVideoId());
        // The record is removed before the file, so an interruption between the two steps leaves
        // at most a stray file, never a stored record without its file.
        wrapper.getFile().delete();
    }

    /** 删除已下载的视频文件和记录 */
    public static synchronized void deleteDownloadedInfo(DownloadWrapper wrapper) {
        // No cancel is needed here because the item has already reached FINISH.
        downloadedList.remove(wrapper);
        ObjectBox.removeDownloadInfo(wrapper.getDownloadInfo().getVideoId());
        wrapper.getFile().delete();
    }

    /**
     * 保存各下载的进度，把完成的移到已完成列表并记课件为已下载；没有正在下载的时启动第一个等待中的。下载服务每秒调用一次。
     */
    public static synchronized void update() {
        // Set when any wrapper reports DOWNLOAD, so update never starts a second download while
        // one is running.
        boolean isDownloading = false;
        for (DownloadWrapper wrapper : downloadingList) {
            // Every unfinished record is written on each pass, whatever its status.
            ObjectBox.putDownloadInfo(wrapper.getDownloadInfo());
            if (wrapper.getStatus() == Downloader.FINISH) {
                // Removing during the for-each loop is allowed because CopyOnWriteArrayList
                // iterates over a snapshot; the loop still visits every element it started with.
                downloadingList.remove(wrapper);
                downloadedList.add(wrapper);
                new CoursewareControler().updateStatusByDownloadUrl(wrapper.getDownloadInfo().getVideoId());
                // The event is posted sticky, so a subscriber that registers later still receives
                // the latest finish event.
                EventBus.getDefault().postSticky(DownloadStatusChangedEvent.getImpl(DownloadStatusChangedEvent.FINISH));
            } else if (wrapper.getStatus() == Downloader.DOWNLOAD) {
                isDownloading = true;
            }
        }
        // Example: with statuses [PAUSE, WAIT, WAIT], only the second item starts; with [DOWNLOAD,
        // WAIT], nothing new starts. An item that finished in this same pass was not counted as
        // downloading, so the next waiting item starts immediately.
        if (!isDownloading) {
            for (DownloadWrapper wrapper : downloadingList) {
                if (wrapper.getStatus() == Downloader.WAIT) {
                    wrapper.start();
                    break;
                }
            }
        }
    }
}
