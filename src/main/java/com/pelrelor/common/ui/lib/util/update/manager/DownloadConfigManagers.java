/*
 * Downloads an update APK and opens its installer. Callers take the shared instance, set the name,
 * URL, FileProvider authority, notification icon and configuration, and then call download. fetch
 * runs on a background thread, streaming the response into the file and posting throttled progress
 * updates. finish, posted when fetch ends, clears the notification, resets the busy flag and the
 * configuration, and then either reports done and installs or reports error.
 */
package com.pelrelor.common.ui.lib.util.update.manager;

import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.content.Context;
import android.os.Build;
import android.os.Handler;
import android.os.Looper;

import androidx.core.app.NotificationCompat;
import androidx.core.app.NotificationManagerCompat;

import com.pelrelor.common.ui.lib.util.AppUtils;
import com.pelrelor.common.ui.lib.util.FileUtils;
import com.pelrelor.common.ui.lib.util.LogUtils;
import com.pelrelor.common.ui.lib.util.update.config.UpdateConfiguration;
import com.pelrelor.common.ui.lib.util.update.config.UpdateConstant;
import com.pelrelor.common.ui.lib.util.update.listener.OnDownloadListener;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;

/**
 * 安装包下载：在子线程把 apkUrl 下载到 FileUtils.publicApkDir 下的 apkName，通知栏和
 * UpdateConfiguration 的监听显示进度，下载完成后打开安装界面（经 authorities 对应的 FileProvider）。
 * 回调都在主线程，读取的是回调时的配置，所以 download() 之后再 setConfiguration 也能收到全部回调。
 */
public class DownloadConfigManagers {

    /**
     * One notification id serves every progress update, so each notify replaces the last one and
     * finish can cancel it.
     */
    private static final int NOTIFY_ID = 1011;
    /**
     * Shared by all callers, so values set through the setters carry over between downloads until
     * they are changed.
     */
    private static DownloadConfigManagers instance;

    private final Handler handler = new Handler(Looper.getMainLooper());
    private Context context;
    private String apkName;
    private String apkUrl;
    private String authorities;
    private int smallIcon;
    private UpdateConfiguration configuration;
    /**
     * Set by download and cleared only in finish on the main thread, which stops a second call
     * from starting a parallel download.
     */
    private boolean downloading;

    private DownloadConfigManagers() {
    }

    public static synchronized DownloadConfigManagers getInstance(Context context) {
        if (instance == null) {
            instance = new DownloadConfigManagers();
        }
        // Each call replaces the stored context with the application context, so the singleton
        // holds on to no activity.
        instance.context = context.getApplicationContext();
        return instance;
    }

    public DownloadConfigManagers setApkName(String apkName) {
        this.apkName = apkName;
        return this;
    }

    public DownloadConfigManagers setApkUrl(String apkUrl) {
        this.apkUrl = apkUrl;
        return this;
    }

    public DownloadConfigManagers setAuthorities(String authorities) {
        this.authorities = authorities;
        return this;
    }

    public DownloadConfigManagers setSmallIcon(int smallIcon) {
        this.smallIcon = smallIcon;
        return this;
    }

    public DownloadConfigManagers setConfiguration(UpdateConfiguration configuration) {
        this.configuration = configuration;
        return this;
    }

    /**
     * 开始下载；正在下载时再调用不会重复下载。
     */
    public synchronized void download() {
        if (downloading) {
            return;
        }
        downloading = true;
        // Name and URL are read here, so changing them during a download affects only the next
        // download.
        final File apk = new File(FileUtils.publicApkDir, apkName);
        final String url = apkUrl;
        post(() -> {
            notifyProgress(-1, 0);
            OnDownloadListener l = listener();
            if (l != null) {
                l.start();
            }
        });
        new Thread(() -> {
            try {
                fetch(url, apk);
                post(() -> finish(apk, null));
            } catch (Exception e) {
                LogUtils.e("DownloadConfigManagers", "download failed: " + e);
                // Deleted so that a failed download leaves no partial APK at that path.
                apk.delete();
                post(() -> finish(apk, e));
            }
        }, UpdateConstant.THREAD_NAME).start();
    }

    private void fetch(String url, File apk) throws IOException {
        HttpURLConnection conn = (HttpURLConnection) new URL(url).openConnection();
        conn.setConnectTimeout(UpdateConstant.HTTP_TIME_OUT);
        conn.setReadTimeout(UpdateConstant.HTTP_TIME_OUT);
        try {
            // Any final status other than 200 fails the download before the file is opened.
            if (conn.getResponseCode() != HttpURLConnection.HTTP_OK) {
                throw new IOException("HTTP " + conn.getResponseCode() + " for " + url);
            }
            // Content length in bytes, or -1 when the server does not send one, which makes the
            // progress indeterminate.
            final int max = conn.getContentLength();
            File dir = apk.getParentFile();
            if (dir != null && !dir.isDirectory() && !dir.mkdirs()) {
                throw new IOException("can not create " + dir);
            }
            try (InputStream is = conn.getInputStream(); OutputStream os = new FileOutputStream(apk)) {
                byte[] buffer = new byte[8192];
                int progress = 0;
                int n;
                long last = 0;
                while ((n = is.read(buffer)) != -1) {
                    os.write(buffer, 0, n);
                    progress += n;
                    // With max -1 the length check never matches, so updates come only from the
                    // 100ms timer, and the last one may lag behind the end of the stream.
                    long now = System.currentTimeMillis();
                    // 至多每 100ms 回调一次进度，末尾一定回调
                    if (now - last >= 100 || progress == max) {
                        last = now;
                        // Copied into a final local so the posted lambda reports this chunk's
                        // count and not a later one.
                        final int current = progress;
                        post(() -> {
                            notifyProgress(max, current);
                            OnDownloadListener l = listener();
                            if (l != null) {
                                l.downloading(max, current);
                            }
                        });
                    }
                }
            }
        } finally {
            conn.disconnect();
        }
    }

    private void finish(File apk, Exception error) {
        NotificationManagerCompat.from(context).cancel(NOTIFY_ID);
        // Read before configuration is cleared, so this download's listener still receives done or
        // error.
        OnDownloadListener l = listener();
        // 这次的监听只收这次下载的回调
        configuration = null;
        downloading = false;
        if (error != null) {
            if (l != null) {
                l.error(error);
            }
            return;
        }
        if (l != null) {
            l.done(apk);
        }
        // The installer is opened only after a successful download, and only after done has been
        // called.
        AppUtils.installApk(context, authorities, apk);
    }

    private OnDownloadListener listener() {
        // Returns null when no configuration is set, which is why every callback site checks
        // before calling.
        return configuration == null ? null : configuration.getOnDownloadListener();
    }

    private void post(Runnable runnable) {
        handler.post(runnable);
    }

    private void notifyProgress(int max, int progress) {
        NotificationManager nm = (NotificationManager) context.getSystemService(Context.NOTIFICATION_SERVICE);
        // Without a small icon no notification is shown, but the listener callbacks still run.
        if (nm == null || smallIcon == 0) {
            return;
        }
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            // Creating a channel with an id that already exists does not add a second channel, so
            // this can run on every update.
            nm.createNotificationChannel(new NotificationChannel(UpdateConstant.DEFAULT_CHANNEL_ID,
                    UpdateConstant.DEFAULT_CHANNEL_NAME, NotificationManager.IMPORTANCE_LOW));
        }
        // Uses long arithmetic so large files cannot overflow: 30000000 of 60000000 bytes gives
        // 3000000000 / 60000000 = 50.
        int percent = max > 0 ? (int) (progress * 100L / max) : 0;
        NotificationCompat.Builder builder = new NotificationCompat.Builder(context, UpdateConstant.DEFAULT_CHANNEL_ID)
                .setSmallIcon(smallIcon)
                .setContentTitle(apkName)
                .setContentText(max > 0 ? "下载中 " + percent + "%" : "下载中...")
                .setOnlyAlertOnce(true)
                .setOngoing(true)
                .setProgress(100, percent, max <= 0);
        try {
            nm.notify(NOTIFY_ID, builder.build());
        } catch (SecurityException e) {
            // 没有通知权限时只是不显示通知栏进度
        }
    }
}
