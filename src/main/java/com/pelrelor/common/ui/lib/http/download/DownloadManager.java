package com.pelrelor.common.ui.lib.http.download;

import android.app.Activity;
import android.widget.TextView;

import com.pelrelor.common.ui.lib.util.LogUtils;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.TimeUnit;

import io.reactivex.Observable;
import io.reactivex.Observer;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;
import okhttp3.OkHttpClient;
import okhttp3.ResponseBody;
import retrofit2.Retrofit;
import retrofit2.adapter.rxjava2.RxJava2CallAdapterFactory;

/**
 * Downloads files by url through DownloadService, one task per url. A partial file is resumed with
 * a Range request, so the server must answer it with the remaining bytes. Listener calls arrive on
 * the main thread.
 */
public class DownloadManager {

    private static final String TAG = "DownloadManager";
    /** Only a placeholder: every call names its full url. */
    private static final String BASE_URL = "https://placeholder.example/";
    private static final long PROGRESS_INTERVAL_MS = 200;

    private final Map<String, DownloadInfo> tasks = new ConcurrentHashMap<>();
    private final Map<String, Disposable> running = new ConcurrentHashMap<>();
    private final DownloadService service;

    private DownloadManager() {
        OkHttpClient client = new OkHttpClient.Builder()
                .connectTimeout(15, TimeUnit.SECONDS)
                .readTimeout(30, TimeUnit.SECONDS)
                .build();
        service = new Retrofit.Builder()
                .baseUrl(BASE_URL)
                .client(client)
                .addCallAdapterFactory(RxJava2CallAdapterFactory.create())
                .build()
                .create(DownloadService.class);
    }

    public static DownloadManager getInstance() {
        return Holder.INSTANCE;
    }

    public void download(Activity activity, String url, String savePath, String fileName, DownloadListener listener) {
        download(activity, url, savePath, fileName, null, listener);
    }

    /**
     * Downloads url to savePath/fileName, continuing a partial file. When the url is already
     * downloading, the task only takes the new TextView and listener.
     */
    public void download(Activity activity, final String url, String savePath, String fileName,
                         TextView stateTextView, DownloadListener listener) {
        DownloadInfo info = tasks.get(url);
        if (info == null) {
            info = new DownloadInfo();
            tasks.put(url, info);
        }
        info.setStateTextView(stateTextView);
        info.setListener(listener);
        if (info.getState() == DownState.DOWNLOADING) {
            return;
        }
        info.setSavePath(savePath);
        info.setFileName(fileName);
        info.setState(DownState.DOWNLOADING);
        listener.onStartDownload(stateTextView);

        final File file = new File(savePath, fileName);
        final long start = file.exists() ? file.length() : 0;
        final DownloadInfo task = info;
        final DownloadProgressListener progress = new DownloadProgressListener(info, listener);
        Observable<ResponseBody> call = start > 0
                ? service.rxDownload("bytes=" + start + "-", url) : service.rxDownload(url);
        call.subscribeOn(Schedulers.io()).subscribe(new Observer<ResponseBody>() {
            @Override
            public void onSubscribe(Disposable d) {
                running.put(url, d);
            }

            @Override
            public void onNext(ResponseBody body) {
                try {
                    write(body, file, start, task, progress);
                } catch (IOException e) {
                    fail(task, e);
                }
            }

            @Override
            public void onError(Throwable e) {
                running.remove(url);
                fail(task, e);
            }

            @Override
            public void onComplete() {
                running.remove(url);
            }
        });
    }

    /**
     * Writes the body after the start bytes already saved; stops quietly once the task is no
     * longer downloading (paused).
     */
    private void write(ResponseBody body, File file, long start, DownloadInfo info,
                       DownloadProgressListener progress) throws IOException {
        File dir = file.getParentFile();
        if (dir != null && !dir.exists() && !dir.mkdirs()) {
            body.close();
            throw new IOException("cannot create " + dir);
        }
        long total = body.contentLength();
        if (start > 0 && total >= 0) {
            // The reply holds only the remaining bytes: the whole file is what is saved plus those.
            info.setContentLength(start + total);
        }
        long read = 0;
        long lastReport = 0;
        try (InputStream in = body.byteStream(); OutputStream out = new FileOutputStream(file, start > 0)) {
            byte[] buffer = new byte[8192];
            int n;
            while ((n = in.read(buffer)) != -1) {
                if (info.getState() != DownState.DOWNLOADING) {
                    return;
                }
                out.write(buffer, 0, n);
                read += n;
                long now = System.currentTimeMillis();
                if (now - lastReport >= PROGRESS_INTERVAL_MS) {
                    lastReport = now;
                    progress.progress(read, total, false);
                }
            }
        }
        progress.progress(read, total, true);
    }

    private void fail(final DownloadInfo info, final Throwable e) {
        if (info.getState() != DownState.DOWNLOADING) {
            return;
        }
        LogUtils.e(TAG, "download failed:", e);
        info.setState(DownState.ERROR);
        AndroidSchedulers.mainThread().scheduleDirect(new Runnable() {
            @Override
            public void run() {
                info.getListener().onFail(String.valueOf(e.getMessage()), info.getStateTextView());
            }
        });
    }

    /**
     * The url's task state; DEFAULT when it has none.
     */
    public DownState getTaskState(String url) {
        DownloadInfo info = tasks.get(url);
        return info == null ? DownState.DEFAULT : info.getState();
    }

    /**
     * Stops a running download; the saved part stays for a later resume.
     */
    public void pauseDownload(String url) {
        DownloadInfo info = tasks.get(url);
        if (info == null || info.getState() != DownState.DOWNLOADING) {
            return;
        }
        info.setState(DownState.PAUSE);
        Disposable d = running.remove(url);
        if (d != null) {
            d.dispose();
        }
        info.getListener().onPauseDownload(info.getStateTextView());
    }

    /**
     * A rebound list row hands in its TextView: the url's task reports to it from now on, and it
     * shows the current progress or pause at once.
     */
    public void updateStatusTextView(String url, TextView textView) {
        DownloadInfo info = tasks.get(url);
        if (info == null) {
            return;
        }
        info.setStateTextView(textView);
        if (info.getState() == DownState.DOWNLOADING && info.getContentLength() > 0) {
            info.getListener().onProgress(info.getReadLength(), info.getContentLength(), textView);
        } else if (info.getState() == DownState.PAUSE) {
            info.getListener().onPauseDownload(textView);
        }
    }

    private static class Holder {
        private static final DownloadManager INSTANCE = new DownloadManager();
    }
}
