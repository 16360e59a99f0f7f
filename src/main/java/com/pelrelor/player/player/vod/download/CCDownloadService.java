/*
 * Runs a foreground download service over two queues: VOD downloads in
 * DownloadController.downloadingList, and playback downloads tracked by TasksManager and driven
 * through PlayBackDownLoadManager. After super.onStartCommand runs, onStartCommand reads the
 * inherited loadUrl and operation fields, routes them to handleVodLoadTask or
 * handlePlaybackLoadTask, and posts a sticky DownloadStatusChangedEvent. A timer refreshes
 * DownloadController every second and posts progress events, and it stops the service once
 * hasLoading finds no task in progress. A connectivity receiver pauses the playback queue when no
 * network is seen and shows NetDialog on mobile data. The user's consent to mobile downloads is
 * remembered in SPUtils.
 */
package com.pelrelor.player.player.vod.download;

import android.app.Notification;
import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.graphics.Color;
import android.net.ConnectivityManager;
import android.net.Network;
import android.net.NetworkInfo;
import android.os.Build;
import android.os.Handler;
import android.os.IBinder;
import android.text.TextUtils;

import com.bokecc.sdk.mobile.download.Downloader;
import com.bokecc.sdk.mobile.play.MediaMode;
import com.liulishuo.filedownloader.model.FileDownloadStatus;
import com.umeng.analytics.MobclickAgent;
import com.pelrelor.common.ui.lib.base.BaseApplication;
import com.pelrelor.common.ui.lib.http.util.SPUtils;
import com.pelrelor.common.ui.lib.util.ApplicationUtils;
import com.pelrelor.common.ui.lib.util.LogUtils;
import com.pelrelor.common.ui.lib.util.SystemUtils;
import com.pelrelor.common.ui.lib.widget.dialog.NetDialog;
import com.pelrelor.common.ui.lib.widget.toast.Toasty;
import com.pelrelor.player.PlayBackDownLoadManager;
import com.pelrelor.player.R;
import com.pelrelor.player.bus.DownloadStatusChangedEvent;
import com.pelrelor.player.player.playback.download.DownloadService;
import com.pelrelor.player.player.playback.download.TasksManager;
import com.pelrelor.player.player.playback.download.TasksManagerModel;

import java.util.Timer;
import java.util.TimerTask;

import org.greenrobot.eventbus.EventBus;

public class CCDownloadService extends DownloadService {
    private Handler handler = new Handler();

    @Override
    public IBinder onBind(Intent intent) {
        // Returning null means clients cannot bind, so the service is driven only through start
        // intents handled in onStartCommand.
        return null;
    }

    // 定时器
    Timer timer = new Timer();

    /**
     * Media mode given to insertDownloadInfo for every VOD task added in handleVodLoadTask.
     */
    private int downloadMode = MediaMode.VIDEOAUDIO.getMode();

    /**
     * Registered in onCreate and unregistered in onDestroy, so it lives exactly as long as the
     * service.
     */
    private NetChangedReceiver netReceiver;
    /**
     * Kept as a field so showNetDialog can tell whether a dialog is already showing and not open a
     * second one.
     */
    NetDialog netDialog;

    @Override
    public void onCreate() {
        super.onCreate();
        try {
            // Repeated in onStartCommand, so every start request also asks for foreground state.
            checkStartForeground();
        } catch (Exception e) {
            Toasty.warning(BaseApplication.getInstance(),e.toString()).show();
        }

        if(netReceiver == null){
            netReceiver = new NetChangedReceiver();
        }
        IntentFilter filter = new IntentFilter();
        // Raw action string of the connectivity change broadcast; the receiver is registered at
        // runtime, not in a manifest.
        filter.addAction("android.net.conn.CONNECTIVITY_CHANGE");
        registerReceiver(netReceiver, filter);

        // First run after 1000 ms, then every 1000 ms on the Timer's own thread. A service started
        // while nothing is downloading therefore stops itself within about a second.
        timer.schedule(new TimerTask() {
            @Override
            public void run() {
                DownloadController.update();
                if (!hasLoading()) {
                    timer.cancel();
                    // Cleared so the null check in onDestroy skips a timer that has already
                    // cancelled itself.
                    timer = null;
                    stopSelf();
                }else{
                    // Sticky, so a screen that subscribes later still receives the latest progress
                    // event.
                    EventBus.getDefault().postSticky(DownloadStatusChangedEvent.getImpl(DownloadStatusChangedEvent.PROGRESS));
                }
            }
        }, 1000, 1000);
    }

    /**
     * 暂停下载
     */
    private void pauseAllDownloader() {
        if(hasLoading()){
            PlayBackDownLoadManager.getImpl().pauseAll();
        }
    }

    @Override
    public int onStartCommand(Intent intent, int flags, int startId) {
        // Called before loadUrl and operation are read below; the value returned at the end comes
        // from a second call to the same method.
        super.onStartCommand(intent, flags, startId);
        try {
            checkStartForeground();
        } catch (Exception e) {
            Toasty.warning(BaseApplication.getInstance(),e.toString()).show();
        }

        // 只有开始下载，或者点击触发恢复下载时弹窗
        if (operation == START_ALL || operation == START) {
            // On wifi neither branch runs, so the download starts with no prompt.
            if(!SystemUtils.isNetConnected()){
                Toasty.normal(ApplicationUtils.getApp(),"暂无网络").show();
            }else if(SystemUtils.isMobileNet()){
                showNetDialog();
            }
        }
        // Values that start with "http" and end with "ccr" go to the playback queue. Any other
        // non-empty value is a video id for the VOD queue. An empty value goes to both queues,
        // which is how the whole-queue operations START_ALL and PAUSE_ALL reach every task.
        if (!TextUtils.isEmpty(loadUrl)) {
            if (loadUrl.startsWith("http") && loadUrl.endsWith("ccr")) {
                handlePlaybackLoadTask(loadUrl, operation);
            } else {
                handleVodLoadTask(loadUrl, operation);
            }
        } else {
            handlePlaybackLoadTask(loadUrl, operation);
            handleVodLoadTask(loadUrl, operation);
        }
        // 通知

        if (operation == ADD) {
            // ADD maps to ADD, START and START_ALL map to START, PAUSE and PAUSE_ALL map to PAUSE;
            // any other operation posts no event.
            EventBus.getDefault().postSticky(DownloadStatusChangedEvent.getImpl(DownloadStatusChangedEvent.ADD));
        } else if (operation == START || operation == START_ALL){
            EventBus.getDefault().postSticky(DownloadStatusChangedEvent.getImpl(DownloadStatusChangedEvent.START));
        }else if (operation == PAUSE || operation == PAUSE_ALL) {
            EventBus.getDefault().postSticky(DownloadStatusChangedEvent.getImpl(DownloadStatusChangedEvent.PAUSE));
        }
        return super.onStartCommand(intent, flags, startId);
    }

    /**
     * Below Android O this does nothing. Any exception is reported to analytics with a tag prefix
     * rather than thrown, so the catch blocks at the call sites see little.
     */
    private void checkStartForeground() {
        try {
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                /**
                 * 获取Notification管理
                 */
                NotificationManager notificationManager = (NotificationManager) getSystemService(NOTIFICATION_SERVICE);

                /**
                 *创建通知渠道，这里把ID取名为my_channel_01。
                 *channel的Name通常也大家可以看到的
                 *后面的参数就是重要程度了，我这里是最高的。
                 **/
                NotificationChannel channel = new NotificationChannel("my_channel_01", "消考宝典", NotificationManager.IMPORTANCE_HIGH);

                /**
                 * 下面的设置都不是必须设置的，但为了更好的用户体验，大家可以有选择的设置。
                 */
                channel.setDescription("课件下载");
                channel.enableLights(true);
                channel.setLightColor(Color.RED);
                channel.enableVibration(true);
                // The first value is the delay before vibrating; later values alternate between on
                // and off times in milliseconds.
                channel.setVibrationPattern(new long[]{100, 200, 300, 400, 500, 400, 300, 200, 400});
                notificationManager.createNotificationChannel(channel);

                Notification notification = new Notification.Builder(this)
                        .setContentTitle("消考宝典")
                        .setContentText("下载中")
                        .setSmallIcon(R.mipmap.ic_launcher)
                        .setChannelId("my_channel_01")
                        .build();
                // The fixed id 110 makes repeated calls reuse the same ongoing notification.
                startForeground(110, notification);
            }
        } catch (Exception e) {
            MobclickAgent.reportError(this, "===CCDownloadService===" + e.getMessage());
        }
    }

    @Override
    public void onDestroy() {
        // May already be null if the timer stopped the service itself.
        if (timer != null) {
            timer.cancel();
        }
        try {
            // If pausing the playback queue throws, pauseAll is tried instead. Its own failure is
            // swallowed, so the receiver is still unregistered and super.onDestroy still runs.
            pauseAllDownloader();
        } catch (Exception e) {
            try {
                pauseAll();
            } catch (Exception e1) {
            }
        }
        if(netReceiver != null){
            unregisterReceiver(netReceiver);
        }
        super.onDestroy();
        LogUtils.e("CCDownloadService","====onDestroy====");
    }

    /**
     * Matches videoId against getVideoId of each entry in downloadingList. ADD ignores a null id
     * and an id already stored, and otherwise inserts the id as both of the first two arguments.
     * START and PAUSE act on the index of the first match, or do nothing if there is none.
     * START_ALL and PAUSE_ALL call the controller once for every index.
     */
    public void handleVodLoadTask(String videoId, int operator) {
        LogUtils.e("===handleVodLoadTask===");
        if (operator == ADD) {
            if (videoId == null) {
                return;
            }
            if (DownloadController.selectDownloadInfoByVideoId(videoId) != null) {
                return;
            }
            DownloadController.insertDownloadInfo(videoId, videoId, downloadMode);
        } else if (operator == START) {
            //开始缓存下载
            for (DownloadWrapper item: DownloadController.downloadingList){
                if(item.getDownloadInfo().getVideoId().equals(videoId)){
                    // DownloadController's start and pause methods take a list position, not the
                    // wrapper itself.
                    int index = DownloadController.downloadingList.indexOf(item);
                    DownloadController.startAllDownload(index);
                    return;
                }
            }
        } else if (operator == PAUSE) {
            //暂停下载
            for (DownloadWrapper item: DownloadController.downloadingList){
                if(item.getDownloadInfo().getVideoId().equals(videoId)){
                    int index = DownloadController.downloadingList.indexOf(item);
                    DownloadController.pauseAllDownload(index);
                    return;
                }
            }
        }else if (operator == START_ALL) {
            //全部开始下载
            for (int i = 0; i <DownloadController.downloadingList.size(); i++) {
                DownloadController.startAllDownload(i);
            }
        }else if (operator == PAUSE_ALL) {
            for (int i = 0; i <DownloadController.downloadingList.size(); i++) {
                DownloadController.pauseAllDownload(i);
            }
        }
    }

    @Override
    protected void pauseAll() {
        // Runs the superclass pause first, then pauses every VOD entry by index and posts a sticky
        // PAUSE event so listeners refresh.
        super.pauseAll();
        //暂停下载
        for (int i = 0; i <DownloadController.downloadingList.size(); i++) {
            DownloadController.pauseAllDownload(i);
        }
        EventBus.getDefault().postSticky(DownloadStatusChangedEvent.getImpl(DownloadStatusChangedEvent.PAUSE));
    }

    private void showNetDialog() {
        // 已允许移动网络下载，或没有下载中的任务时不弹窗
        if(SPUtils.getInstance().getBoolean("is_mobilenet_download_video",false) || !hasLoading()){
            return ;
        }
        if(netDialog != null && netDialog.isShowing()){
            return;
        }
        // Shown over whatever activity SystemUtils reports as current. Download starts all
        // playback tasks and stores consent, so later calls return early. Pause stores nothing, so
        // the dialog can appear again on the next switch to mobile data.
        netDialog = new NetDialog(SystemUtils.getCurrentActivity());
        netDialog.show();
        netDialog.setOnclickListener(view -> {
            int id = view.getId();
            if (id == R.id.tvDownload) {
                PlayBackDownLoadManager.getImpl().startAll();
                // This class never sets the flag back to false.
                SPUtils.getInstance().putBoolean("is_mobilenet_download_video", true);
                netDialog.dismiss();
            } else if (id == R.id.tvPause) {
                PlayBackDownLoadManager.getImpl().pauseAll();
                netDialog.dismiss();
            }
        });
    }

    /**
     * Locks on the class object because the timer thread and the main thread both call it. VOD
     * entries are checked before playback tasks, and the first active one returns true. Empty or
     * null lists give false.
     */
    private boolean hasLoading() {
        synchronized (CCDownloadService.class){
            if ( DownloadController.downloadingList != null  && DownloadController.downloadingList.size() > 0) {
                // 点播视频下载
                for (DownloadWrapper downloadWrapper : DownloadController.downloadingList) {
                    // Any VOD entry with status DOWNLOAD counts as in progress and keeps the
                    // service alive.
                    if (downloadWrapper.getStatus() == Downloader.DOWNLOAD) {
                        return true;
                    }
                }
            }
            //循环判断回放所有任务队列中的状态，3 为下载中
            for (TasksManagerModel model : TasksManager.getImpl().getAllLoadingTasks()) {
                // The status is looked up by id and path on each check, not read from the model.
                if (TasksManager.getImpl().getStatus(model.getId(), model.getPath()) == FileDownloadStatus.progress) {
                    return true;
                }
            }
            return false;
        }
    }

    /**
     * Inner, not static, so it can call the service's showNetDialog. Before Lollipop it reads wifi
     * and mobile state by type; from Lollipop on it combines every network into one sum.
     */
    class NetChangedReceiver extends BroadcastReceiver {
        @Override
        public void onReceive(Context context, Intent intent) {
            LogUtils.e("===onReceive===");
            if (Build.VERSION.SDK_INT < Build.VERSION_CODES.LOLLIPOP) {
                ConnectivityManager connectivityManager = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
                NetworkInfo wifiInfo = connectivityManager.getNetworkInfo(ConnectivityManager.TYPE_WIFI);
                NetworkInfo mobNetInfo = connectivityManager.getNetworkInfo(ConnectivityManager.TYPE_MOBILE);

                if (wifiInfo.isConnected() && mobNetInfo.isConnected()) {
                    // 切换两者都有网状态类型
                } else if (wifiInfo.isConnected() && !mobNetInfo.isConnected()) {
                    // 仅wifi状态
                } else if (!wifiInfo.isConnected() && mobNetInfo.isConnected()) {
                    showNetDialog();
                } else {
                    // Neither network is connected, so the playback queue is paused through
                    // PlayBackDownLoadManager.
                    PlayBackDownLoadManager.getImpl().pauseAll();
                }

            } else {
                ConnectivityManager cm = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
                Network[] networks = cm.getAllNetworks();
                NetworkInfo netInfo = null;
                int sum = 0;
                // Bits per network: 1 for a mobile network that is down, 2 for a connected mobile
                // one, 4 for any wifi network whether connected or not. Wifi plus connected mobile
                // gives 6 and wifi plus idle mobile gives 5, so both fall to default and do nothing.
                for (int i = 0; i < networks.length; i++) {
                    netInfo = cm.getNetworkInfo(networks[i]);
                    if (netInfo == null) {
                        // One network without info ends the whole broadcast handling, skipping the
                        // switch below.
                        return;
                    }
                    if(netInfo.getType() == ConnectivityManager.TYPE_MOBILE && !netInfo.isConnected()){
                        sum+=1;
                    }
                    if(netInfo.getType() == ConnectivityManager.TYPE_MOBILE && netInfo.isConnected()){
                        sum+=2;
                    }
                    if(netInfo.getType() == ConnectivityManager.TYPE_WIFI){
                        sum+=4;
                    }
                }
                // Examples: an empty networks array gives 0 and pauses; a single connected mobile
                // network gives 2 and prompts; two mobile networks, one up and one down, give 3
                // and fall to default.
                switch (sum){
                    case 0:
                        PlayBackDownLoadManager.getImpl().pauseAll();
                        break;
                    case 1:
                        // 移动网络未连接
                        break;
                    case 2:
                        // 移动网络连接
                        showNetDialog();
                        break;
                    case 4:
                        //Wifi 状态
                        break;
                    default:break;
                }
            }
        }
    }
}
