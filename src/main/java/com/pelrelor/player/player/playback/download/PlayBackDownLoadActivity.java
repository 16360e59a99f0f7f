/*
 * Deprecated download screen. initData turns on FileDownloader logging, sets up FileDownloader,
 * registers the activity with TasksManager, asks for storage permission and attaches
 * StartDownloadClickListener to tvLoad; that listener starts DownloadService. Add-task results and
 * download progress here are only written to the log.
 */
package com.pelrelor.player.player.playback.download;

import android.os.Bundle;
import android.os.Environment;
import android.widget.TextView;

import butterknife.BindView;

import com.liulishuo.filedownloader.BaseDownloadTask;
import com.liulishuo.filedownloader.FileDownloadListener;
import com.liulishuo.filedownloader.FileDownloadSampleListener;
import com.liulishuo.filedownloader.FileDownloader;
import com.liulishuo.filedownloader.util.FileDownloadLog;
import com.pelrelor.common.ui.lib.base.BaseActivity;
import com.pelrelor.common.ui.lib.base.BasePresenter;
import com.pelrelor.common.ui.lib.util.LogUtils;
import com.pelrelor.common.ui.lib.util.permission.PermissionUtil;
import com.pelrelor.player.R;
import com.pelrelor.player.R2;

import java.lang.ref.WeakReference;

@Deprecated
public class PlayBackDownLoadActivity extends BaseActivity implements DownloadView {

    /**
     * Resolved once, when the class loads, from the primary external storage path.
     */
    public static String DOWNLOAD_DIR = Environment.getExternalStorageDirectory().getPath() + "/CCDownload/";

    @BindView(R2.id.tvLoad) TextView tvLoad;

    /**
     * Holds an id that links a task to its view; checkCurrentHolder compares this id with the task
     * id.
     */
    public class DownloadViewHolder {

        private int id;

        public int getId() {
            return id;
        }

        public void setId(int id) {
            this.id = id;
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setLayoutView(R.layout.activity_play_back_download);
    }

    @Override
    protected BasePresenter initPresenter() {
        return null;
    }

    @Override
    public void initData() {
        // FileDownloader.setup prepares the library before any later FileDownloader.getImpl call
        // creates or starts a task.
        FileDownloadLog.NEED_LOG = true;
        FileDownloader.setup(this);
        TasksManager.getImpl().onCreate(new WeakReference<>(this));
        PermissionUtil permissionUtil = new PermissionUtil(this);
        // The same request code, 103, is used to check and to ask. The dialog text says storage
        // access is needed for image sharing and file downloads.
        if (permissionUtil.isNotHavePermision(103)) {
            permissionUtil.showPermissionDialog("图片分享、文件下载需要存储权限，该功能需要申请您的存储权限才可使用。", 103);
        }
        tvLoad.setOnClickListener(new StartDownloadClickListener(this));
    }

    @Override
    public void postNotifyDataChanged() {
        LogUtils.e("====postNotifyDataChanged====");
    }

    public void handleAddTaskRet(int ret) {
        // add-task result: 0 ok, 1 already exists, 2 bad url, 3 database error
        switch (ret) {
            case TasksManager.CODE_OK:
                LogUtils.e("==CODE_OK==");
                break;
            case TasksManager.CODE_URL_ERROR:
                LogUtils.e("==任务Url错误==");
                break;
            case TasksManager.CODE_TASK_ALREADY_EXIST:
                LogUtils.e("==任务已存在==");
                break;
            case TasksManager.INSERT_DATA_BASE_ERROR:
                LogUtils.e("==数据库发生错误==");
                break;
        }
    }

    private FileDownloadListener taskDownloadListener = new FileDownloadSampleListener() {

        // Returns the holder stored as the task's tag only while its id still equals the task id;
        // otherwise it returns null.
        private DownloadViewHolder checkCurrentHolder(BaseDownloadTask task) {
            final DownloadViewHolder tag = (DownloadViewHolder)task.getTag();
            LogUtils.e("==checkCurrentHolder===");
            if (tag.getId() != task.getId()) return null;
            return tag;
        }

        @Override
        protected void progress(BaseDownloadTask task, int soFarBytes, int totalBytes) {
            super.progress(task, soFarBytes, totalBytes);
                LogUtils.e(soFarBytes + "==progress===" + totalBytes);
        }
    };

    /**
     * Uses the same task settings as DownloadService.startDownloadTask, but also stores the holder
     * in TasksManager under its id before the task starts.
     */
    private void startDownloadTask(DownloadViewHolder holder, TasksManagerModel model) {
        BaseDownloadTask task = FileDownloader.getImpl().create(model.getUrl())
                .setPath(model.getPath())
                .setAutoRetryTimes(10)
                .setCallbackProgressTimes(100)
                .setListener(taskDownloadListener);

        TasksManager.getImpl().addDownloadTask(task);
        TasksManager.getImpl().updateViewHolder(holder.getId(), holder);
        task.start();
    }
}
