/*
 * Runs course-file downloads as an Android started service. onStartCommand records the requested
 * URL and operation in fields. handlePlaybackLoadTask turns a URL and operation into add, start,
 * pause or pause-all actions against TasksManager and FileDownloader, and handleAddTaskRet reacts
 * to the add result. One FileDownloadSampleListener is attached to every task startDownloadTask
 * creates; it persists progress and removes completed, paused or failed tasks from TasksManager. A
 * completed download is unzipped and gets status 20 or 21; on success the courseware record is
 * updated and a sticky FINISH event is posted on EventBus.
 */
package com.pelrelor.player.player.playback.download;

import android.app.Service;
import android.content.Intent;
import android.os.IBinder;
import android.text.TextUtils;
import android.util.SparseArray;

import com.liulishuo.filedownloader.BaseDownloadTask;
import com.liulishuo.filedownloader.FileDownloadListener;
import com.liulishuo.filedownloader.FileDownloadSampleListener;
import com.liulishuo.filedownloader.FileDownloader;
import com.pelrelor.common.ui.lib.util.FileUtils;
import com.pelrelor.common.ui.lib.util.LogUtils;
import com.pelrelor.common.ui.lib.widget.toast.Toasty;
import com.pelrelor.player.CoursewareControler;
import com.pelrelor.player.bus.DownloadStatusChangedEvent;

import java.io.File;
import java.lang.ref.WeakReference;
import java.util.List;

import org.greenrobot.eventbus.EventBus;

public class DownloadService extends Service implements DownloadView {

    /**
     * Operation codes read from the OPERATION extra; a missing extra yields -1, which matches none
     * of them.
     */
    public static final int ADD = 0x00;
    public static final int START = 0x01;
    public static final int PAUSE = 0x02;
    public static final int START_ALL = 0x03;
    public static final int PAUSE_ALL = 0x04;

    /**
     * Intent extra keys for the target URL and the operation code.
     */
    public static final String LOAD_URL = "loadUrl";
    public static final String OPERATION = "operation";

    /**
     * Directory that every task of this service is saved under; onStartCommand creates it when it
     * does not exist.
     */
    public static final String DOWNLOAD_DIR = FileUtils.publicVideoDir;

    /**
     * Request state shared across calls: onStartCommand sets loadUrl and operation,
     * handlePlaybackLoadTask sets fileName, and handleAddTaskRet reads all three, so a newer
     * request overwrites an older one.
     */
    protected String loadUrl;
    protected String fileName;
    protected int operation;

    /**
     * Binding is not supported; callers start the service with an intent instead.
     */
    @Override
    public IBinder onBind(Intent intent) {
        return null;
    }

    @Override
    public void onCreate() {
        super.onCreate();
        // The service is handed to TasksManager through a weak reference, so that reference alone
        // does not keep the service alive.
        TasksManager.getImpl().onCreate(new WeakReference<>(this));
        // At most three downloads use the network at once.
        FileDownloader.getImpl().setMaxNetworkThreadCount(3);
        // The unzip queue only exists from here on, so startUnzip must not run before onCreate.
        unZipTaskQueue = new SparseArray<>();
        LogUtils.e("====onCreate====");
    }

    @Override
    public int onStartCommand(Intent intent, int flags, int startId) {
        // A null intent returns early and leaves the previous loadUrl and operation untouched.
        if (null == intent) return super.onStartCommand(intent, flags, startId);
        if (!FileUtils.isFileExists(DOWNLOAD_DIR)) {
            FileUtils.createDir(DOWNLOAD_DIR);
        }
        // loadUrl is null when the extra is missing, and operation then defaults to -1.
        loadUrl = intent.getStringExtra(LOAD_URL);
        operation = intent.getIntExtra(OPERATION, -1);
        LogUtils.e(operation + "====onStartCommand====" + loadUrl);
        return super.onStartCommand(intent, flags, startId);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
    }

    @Override
    public void postNotifyDataChanged() {
    }

    /**
     * The task id is recomputed from the loadUrl, DOWNLOAD_DIR and fileName fields. fileName must
     * therefore already hold this URL's file name, which handlePlaybackLoadTask sets just before
     * calling here.
     */
    public void handleAddTaskRet(int ret) {
        int taskId = TasksManager.getImpl().creatTaskId(loadUrl, DOWNLOAD_DIR, fileName);
        // add-task result: 0 ok, 1 already exists, 2 bad url, 3 database error
        switch (ret) {
            case TasksManager.CODE_OK:
                startDownloadTask(TasksManager.getImpl().getById(taskId));
                break;
            case TasksManager.CODE_URL_ERROR:
                LogUtils.e("====任务Url错误====");
                Toasty.warning(DownloadService.this, "任务Url错误").show();
                break;
            case TasksManager.CODE_TASK_ALREADY_EXIST:
                LogUtils.e("==1==任务已存在==1==");
                TasksManagerModel model = TasksManager.getImpl().getById(taskId);
                // For a task that already exists, ADD only acts when the status is 20 (unzipped,
                // see parseStatus). It then refreshes the courseware record and re-posts the
                // sticky FINISH event; any other status is only logged. A non-ADD operation such
                // as START restarts the download.
                if (operation == ADD) {
                    if (model.getTaskStatus() == 20) {
                        new CoursewareControler().updateStatusByDownloadUrl(loadUrl);
                        EventBus.getDefault().postSticky(DownloadStatusChangedEvent.getImpl(DownloadStatusChangedEvent.FINISH));
                    } else {
                        LogUtils.e("==2==任务已存在==2==");
                    }
                } else {
                    startDownloadTask(TasksManager.getImpl().getById(taskId));
                }
                break;
            case TasksManager.INSERT_DATA_BASE_ERROR:
                LogUtils.e("====数据库发生错误====");
                Toasty.warning(DownloadService.this, "数据库发生错误").show();
                break;
        }
    }

    /**
     * With a non-empty URL, ADD and START register and start the task, and PAUSE pauses a loading
     * task with an equal URL. With an empty or null URL, START_ALL and PAUSE_ALL act on every
     * loading task. Any other combination does nothing.
     */
    protected void handlePlaybackLoadTask(String loadUrl, int operation) {
        if (!TextUtils.isEmpty(loadUrl)) {
            if (operation == START || operation == ADD) {
                // Only URLs that start with "http" and end in "ccr" are queued; others are ignored
                // silently. The file name is the text after the last slash: ".../c/lesson.ccr"
                // gives "lesson.ccr".
                if (loadUrl.startsWith("http") &&
                        loadUrl.endsWith("ccr")) {
                    fileName = loadUrl.substring(loadUrl.lastIndexOf("/") + 1);
                    int ret = TasksManager.getImpl().addTask(fileName, loadUrl, DOWNLOAD_DIR);
                    handleAddTaskRet(ret);
                }
            } else if (operation == PAUSE) {
                List<TasksManagerModel> models = TasksManager.getImpl().getAllLoadingTasks();
                if (models != null && models.size() > 0) {
                    for (TasksManagerModel model : models) {
                        // The loop stops at the first match, so only one task is paused even if
                        // several share the URL.
                        if (model.getUrl().equals(loadUrl)) {
                            FileDownloader.getImpl().pause(model.getId());
                            break;
                        }
                    }
                }
            }
        } else {
            if (operation == START_ALL) {
                List<TasksManagerModel> models = TasksManager.getImpl().getAllLoadingTasks();
                if (models != null && models.size() > 0) {
                    for (TasksManagerModel model : models) {
                        startDownloadTask(model);
                    }
                }
            } else if (operation == PAUSE_ALL) {
                List<TasksManagerModel> models = TasksManager.getImpl().getAllLoadingTasks();
                if (models != null && models.size() > 0) {
                    for (TasksManagerModel model : models) {
                        FileDownloader.getImpl().pause(model.getId());
                    }
                }
            }
        }
    }

    /**
     * Pauses every task TasksManager reports as loading; the listener's paused callback then
     * removes each one from TasksManager.
     */
    protected void pauseAll() {
        List<TasksManagerModel> models = TasksManager.getImpl().getAllLoadingTasks();
        if (models != null && models.size() > 0) {
            for (TasksManagerModel model : models) {
                FileDownloader.getImpl().pause(model.getId());
            }
        }
    }

    /**
     * One listener is shared by every task startDownloadTask creates, so each callback looks up
     * its model by task id.
     */
    private FileDownloadListener taskDownloadListener = new FileDownloadSampleListener() {

        @Override
        protected void pending(BaseDownloadTask task, int soFarBytes, int totalBytes) {
            super.pending(task, soFarBytes, totalBytes);
            LogUtils.e("====pending====");
        }

        @Override
        protected void started(BaseDownloadTask task) {
            super.started(task);
            LogUtils.e("====started====");
            // Posted sticky, so a subscriber that registers later still receives the latest START
            // state.
            EventBus.getDefault().postSticky(DownloadStatusChangedEvent.getImpl(DownloadStatusChangedEvent.START));
        }

        @Override
        protected void connected(BaseDownloadTask task, String etag, boolean isContinue, int
                soFarBytes, int totalBytes) {
            super.connected(task, etag, isContinue, soFarBytes, totalBytes);
            LogUtils.e("====connected====");
        }

        @Override
        protected void progress(BaseDownloadTask task, int soFarBytes, int totalBytes) {
            super.progress(task, soFarBytes, totalBytes);
            // Progress is copied into the model and persisted through TasksManager; a task with no
            // model is skipped.
            TasksManagerModel model = TasksManager.getImpl().getById(task.getId());
            if (model != null) {
                model.setSoFarBytes(soFarBytes);
                model.setTotal(task.getLargeFileTotalBytes());
                TasksManager.getImpl().updateTaskModelSoFarBytesAndTotal(task.getId(), soFarBytes, totalBytes);
                LogUtils.e(task.getId() + "====progress====" + soFarBytes + "/" + totalBytes);
            }


        }

        // Runs before each of the up to ten automatic retries set in startDownloadTask; it only
        // logs.
        @Override
        protected void retry(final BaseDownloadTask task, final Throwable ex, final int retryingTimes, final int soFarBytes) {
            super.retry(task, ex, retryingTimes, soFarBytes);
            LogUtils.e("====retry====");
            ex.printStackTrace();
        }

        @Override
        protected void error(BaseDownloadTask task, Throwable e) {
            super.error(task, e);
            LogUtils.e("====error====" + e.toString());
            // A failed task is dropped from the tasks registered through addDownloadTask, the same
            // as a paused one.
            TasksManager.getImpl().removeDownloadTask(task.getId());
        }

        @Override
        protected void paused(BaseDownloadTask task, int soFarBytes, int totalBytes) {
            super.paused(task, soFarBytes, totalBytes);
            LogUtils.e("====paused====");
            TasksManager.getImpl().removeDownloadTask(task.getId());
        }

        @Override
        protected void completed(BaseDownloadTask task) {
            super.completed(task);
            LogUtils.e("====completed====");
            // On completion both byte counts are set to the full size, for example 5,000,000 of
            // 5,000,000, and persisted. The task is then released and unzipping starts.
            TasksManager.getImpl().getById(task.getId()).setSoFarBytes(task.getLargeFileTotalBytes());
            TasksManager.getImpl().getById(task.getId()).setTotal(task.getLargeFileTotalBytes());
            TasksManager.getImpl().updateTaskModelSoFarBytesAndTotal(task.getId(), task.getLargeFileTotalBytes(), task.getLargeFileTotalBytes());
            TasksManager.getImpl().removeDownloadTask(task.getId());
            startUnzip(task.getId());
        }
    };

    /**
     * Running unzip jobs keyed by task id; an entry is removed when its job finishes or fails.
     */
    private SparseArray<UnZiper> unZipTaskQueue;

    /**
     * Unzips the file of a downloaded task into FileUtil.getUnzipDir of that file; returns quietly
     * when the id has no model.
     */
    private void startUnzip(int id) {
        final TasksManagerModel tasksModel = TasksManager.getImpl().getById(id);
        if (null == tasksModel) return;
        File sourceFile = new File(tasksModel.getPath());
        UnZiper unZiper = new UnZiper(new UnZiper.UnZipListener() {
            @Override
            public void onUnZipFinish() {
                LogUtils.e("====onUnZipFinish====");
                unZipTaskQueue.remove(tasksModel.getId());
                // Status 20 marks the download as unzipped, which is the value handleAddTaskRet
                // checks for.
                tasksModel.setTaskStatus(20);
                TasksManager.getImpl().updateTaskModelStatus(tasksModel.getId(), 20);
                new CoursewareControler().updateStatusByDownloadUrl(tasksModel.getUrl());
                EventBus.getDefault().postSticky(DownloadStatusChangedEvent.getImpl(DownloadStatusChangedEvent.FINISH));
            }

            @Override
            public void onError(int position, String err) {
                LogUtils.e("====onError====" + err);
                unZipTaskQueue.remove(tasksModel.getId());
                // Status 21 records a failed unzip; no event is posted for it.
                tasksModel.setTaskStatus(21);
                TasksManager.getImpl().updateTaskModelStatus(tasksModel.getId(), 21);
            }
        }, sourceFile, FileUtil.getUnzipDir(sourceFile));
        // The job is registered before unZipFile runs, so even a callback fired during that call
        // finds its entry to remove.
        unZipTaskQueue.append(id, unZiper);
        unZiper.unZipFile();
    }

    /**
     * Builds a FileDownloader task for the model's URL and path with ten automatic retries and up
     * to 100 progress callbacks. It registers the task with TasksManager, then starts it and logs
     * what start returns. Synchronized, so concurrent callers register and start their tasks one
     * after another.
     */
    private synchronized void startDownloadTask(TasksManagerModel model) {
        BaseDownloadTask task = FileDownloader.getImpl().create(model.getUrl())
                .setPath(model.getPath())
                .setAutoRetryTimes(10)
                .setCallbackProgressTimes(100)
                .setListener(taskDownloadListener);

        TasksManager.getImpl().addDownloadTask(task);
        LogUtils.e("===startDownloadTask===" + task.start());
    }

    /**
     * Maps a status to its Chinese label: 11 waiting, 12 connecting, 13 connected, 14 downloading,
     * 15 paused, 17 completed, and 18 to 21 downloaded and then waiting to unzip, processing,
     * unzipped, or unzip failed. Any other value, including 16, reads as download failed.
     */
    private String parseStatus(int status) {
        switch (status) {
            case 11:
                return "等待中";
            case 12:
                return "连接中";
            case 13:
                return "资源已连接";
            case 14:
                return "下载中";
            case 15:
                return "已暂停";
            case 17:
                return "已完成";
            case 18:
                return "下载完成  等待解压";
            case 19:
                return "下载完成  处理中";
            case 20:
                return "下载完成  解压完成";
            case 21:
                return "下载完成  解压失败";
        }
        return "下载失败";
    }
}
