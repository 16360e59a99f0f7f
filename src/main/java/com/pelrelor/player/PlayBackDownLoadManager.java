/*
 * Sends download commands to CCDownloadService as intents that carry an OPERATION code and, for
 * single-item commands, a LOAD_URL. One shared instance comes from getImpl. Commands normally go
 * through the cached mActivity, which is filled lazily from SystemUtils.getCurrentActivity() and
 * cleared by onDestory. On Android O and later the service is launched with
 * startForegroundService, otherwise with startService. startDownLoad and startAll first check for
 * a mobile network: unless the user has already agreed, a NetDialog asks whether to download on
 * mobile data or pause everything.
 */
package com.pelrelor.player;

import android.app.Activity;
import android.content.Intent;
import android.os.Build;

import com.pelrelor.common.ui.lib.http.util.SPUtils;
import com.pelrelor.common.ui.lib.util.ApplicationUtils;
import com.pelrelor.common.ui.lib.util.SystemUtils;
import com.pelrelor.common.ui.lib.widget.dialog.NetDialog;
import com.pelrelor.player.player.vod.download.CCDownloadService;

public class PlayBackDownLoadManager {
    public static final String LOAD_URL = "loadUrl";
    public static final String OPERATION = "operation";
    /**
     * Operation codes stored under OPERATION; ADD, START and PAUSE are sent together with
     * LOAD_URL, while START_ALL and PAUSE_ALL go without a URL.
     */
    public static final int ADD = 0;
    public static final int START = 1;
    public static final int PAUSE = 2;
    public static final int START_ALL = 3;
    public static final int PAUSE_ALL = 4;
    /**
     * Context used to build and send the intents; it is looked up when null and then kept until
     * onDestory, so commands keep going through the same activity until then.
     */
    Activity mActivity;

    public static PlayBackDownLoadManager getImpl() {
        return HolderClass.INSTANCE;
    }

    /**
     * The holder class is loaded on the first getImpl call, so the instance is created lazily and
     * only once, with the JVM's class initialization guarding it across threads.
     */
    private static final class HolderClass {
        private static final PlayBackDownLoadManager INSTANCE = new PlayBackDownLoadManager();
    }

    /**
     * Queues loadUrl with ADD straight away; unlike the start methods it shows no mobile-network
     * prompt.
     */
    public void addDownLoad(String loadUrl) {
        if (mActivity == null) {
            mActivity = SystemUtils.getCurrentActivity();
        }
        Intent intent = new Intent(mActivity, CCDownloadService.class);
        intent.putExtra(LOAD_URL, loadUrl);
        intent.putExtra(OPERATION, ADD);
        // A service started with startForegroundService must promote itself to the foreground soon
        // after, as the platform requires from Android O on.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            mActivity.startForegroundService(intent);
        } else {
            mActivity.startService(intent);
        }
    }

    public void startDownLoad(String loadUrl) {
        // The prompt appears only on mobile data with no stored consent; once
        // "is_mobilenet_download_video" is true, later calls here and in startAll skip the dialog,
        // since both read the same key.
        if (SystemUtils.isMobileNet() && !SPUtils.getInstance().getBoolean("is_mobilenet_download_video", false)) {
            NetDialog dialog = new NetDialog(SystemUtils.getCurrentActivity());
            dialog.show();
            dialog.setOnclickListener(v -> {
                int id = v.getId();
                // tvDownload sends START for this URL and stores consent; tvPause pauses every
                // download, not only loadUrl, and stores nothing, so the dialog shows again next
                // time; any other click leaves the dialog open.
                if (id == R.id.tvDownload) {
                    if (mActivity == null) {
                        mActivity = SystemUtils.getCurrentActivity();
                    }
                    Intent intent = new Intent(mActivity, CCDownloadService.class);
                    intent.putExtra(LOAD_URL, loadUrl);
                    intent.putExtra(OPERATION, START);
                    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                        mActivity.startForegroundService(intent);
                    } else {
                        mActivity.startService(intent);
                    }
                    SPUtils.getInstance().putBoolean("is_mobilenet_download_video", true);
                    dialog.dismiss();
                } else if (id == R.id.tvPause) {
                    //暂停全部
                    getImpl().pauseAll();
                    dialog.dismiss();
                }
            });
        } else {
            // On Wi-Fi or with stored consent, the same START intent is sent without asking.
            if (mActivity == null) {
                mActivity = SystemUtils.getCurrentActivity();
            }
            Intent intent = new Intent(mActivity, CCDownloadService.class);
            intent.putExtra(LOAD_URL, loadUrl);
            intent.putExtra(OPERATION, START);
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                mActivity.startForegroundService(intent);
            } else {
                mActivity.startService(intent);
            }
        }
    }


    /**
     * Pausing one URL has no network check, so the intent is sent directly.
     */
    public void pauseDownLoad(String loadUrl) {
        if (mActivity == null) {
            mActivity = SystemUtils.getCurrentActivity();
        }
        Intent intent = new Intent(mActivity, CCDownloadService.class);
        intent.putExtra(LOAD_URL, loadUrl);
        intent.putExtra(OPERATION, PAUSE);
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            mActivity.startForegroundService(intent);
        } else {
            mActivity.startService(intent);
        }
    }

    /**
     * Same flow as startDownLoad, but START_ALL carries no URL and applies to all downloads.
     */
    public void startAll() {
        if (SystemUtils.isMobileNet() && !SPUtils.getInstance().getBoolean("is_mobilenet_download_video", false)) {
            NetDialog dialog = new NetDialog(SystemUtils.getCurrentActivity());
            dialog.show();
            dialog.setOnclickListener(v -> {
                int id = v.getId();
                if (id == R.id.tvDownload) {
                    if (mActivity == null) {
                        mActivity = SystemUtils.getCurrentActivity();
                    }
                    Intent intent = new Intent(mActivity, CCDownloadService.class);
                    intent.putExtra(OPERATION, START_ALL);
                    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                        mActivity.startForegroundService(intent);
                    } else {
                        mActivity.startService(intent);
                    }
                    SPUtils.getInstance().putBoolean("is_mobilenet_download_video", true);
                    dialog.dismiss();
                } else if (id == R.id.tvPause) {
                    getImpl().pauseAll();
                    dialog.dismiss();
                }
            });
        } else {
            if (mActivity == null) {
                mActivity = SystemUtils.getCurrentActivity();
            }
            Intent intent = new Intent(mActivity, CCDownloadService.class);
            intent.putExtra(OPERATION, START_ALL);
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                mActivity.startForegroundService(intent);
            } else {
                mActivity.startService(intent);
            }
        }
    }

    /**
     * The only method with a fallback: if no current activity is found, the Application context
     * sends PAUSE_ALL; if that is also null, nothing is sent.
     */
    public void pauseAll() {
        if (mActivity == null) {
            mActivity = SystemUtils.getCurrentActivity();
        }
        if (mActivity != null) {
            Intent intent = new Intent(mActivity, CCDownloadService.class);
            intent.putExtra(OPERATION, PAUSE_ALL);
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                mActivity.startForegroundService(intent);
            } else {
                mActivity.startService(intent);
            }
        } else {
            if (ApplicationUtils.getApp() != null) {
                Intent intent = new Intent(ApplicationUtils.getApp(), CCDownloadService.class);
                intent.putExtra(OPERATION, PAUSE_ALL);
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                    ApplicationUtils.getApp().startForegroundService(intent);
                } else {
                    ApplicationUtils.getApp().startService(intent);
                }
            }
        }
    }

    /**
     * Drops the cached activity so the next command looks up the current one again; downloads
     * already running are not touched here.
     */
    public void onDestory() {
        mActivity = null;
    }


}
