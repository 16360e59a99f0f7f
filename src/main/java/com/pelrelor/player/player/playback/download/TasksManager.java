/*
 * Keeps one process-wide registry of video download tasks that joins three views of each task: the
 * stored rows read through TasksManagerDBController into modelList, the live BaseDownloadTask
 * objects kept in a sparse array keyed by task id, and the progress and status that FileDownloader
 * reports for that id. The model list is loaded from the database once, when getImpl() first
 * builds the instance. After that only addTask and removeTask change it, and both write to the
 * database too. onCreate binds the download service and registers a listener that refreshes a
 * weakly held DownloadView; onDestroy removes that listener and forgets the live tasks but keeps
 * the models.
 */
package com.pelrelor.player.player.playback.download;

import android.util.SparseArray;

import com.liulishuo.filedownloader.BaseDownloadTask;
import com.liulishuo.filedownloader.FileDownloadConnectListener;
import com.liulishuo.filedownloader.FileDownloader;
import com.liulishuo.filedownloader.util.FileDownloadUtils;

import java.io.File;
import java.lang.ref.WeakReference;
import java.util.List;

public class TasksManager {

    /**
     * Result codes returned by addTask: 0 means the row was inserted, and the controller sets 1 to
     * 3 through Status on failure.
     */
    public static final int CODE_OK = 0;
    public static final int CODE_TASK_ALREADY_EXIST = 1;
    public static final int CODE_URL_ERROR = 2;
    public static final int INSERT_DATA_BASE_ERROR = 3;
    /**
     * Only one connection listener is kept at a time; registering a new one first removes the
     * previous one from FileDownloader.
     */
    private FileDownloadConnectListener listener;
    /**
     * Live tasks keyed by each task's own getId(); onDestroy empties it.
     */
    private SparseArray<BaseDownloadTask> taskSparseArray = new SparseArray<>();
    private TasksManagerDBController dbController = new TasksManagerDBController();
    /**
     * Loaded at construction in the reverse of the order the query returns rows; tasks from
     * addTask are appended at the end, so the in-memory order can differ from the order after a
     * reload.
     */
    private List<TasksManagerModel> modelList = dbController.getAllTasks();

    /**
     * The holder class is initialized on the first getImpl() call, so the instance is created
     * lazily and once; that first call also opens the database through PlayerSDKHelper.context.
     */
    private static final class HolderClass {
        private static final TasksManager INSTANCE = new TasksManager();
    }

    public static TasksManager getImpl() {
        return HolderClass.INSTANCE;
    }

    private TasksManager() {
    }

    public SparseArray<BaseDownloadTask> getTaskSparseArray() {
        return taskSparseArray;
    }

    public boolean hasTaskLoading() {
        return taskSparseArray.size() > 0;
    }

    /**
     * Binding happens only when the service is not yet connected; if it already is, no listener is
     * registered and this call does not refresh the view.
     */
    public void onCreate(final WeakReference<DownloadView> downloadView) {

        if (!FileDownloader.getImpl().isServiceConnected()) {
            FileDownloader.getImpl().bindService();

            registerServiceConnectionListener(downloadView);//绑定服务 并刷新列表
        }
    }

    public void addDownloadTask(final BaseDownloadTask task) {
        taskSparseArray.put(task.getId(), task);
    }

    public void removeDownloadTask(final int id) {
        taskSparseArray.remove(id);
    }

    public void updateViewHolder(final int id, Object holder) {
        BaseDownloadTask task = taskSparseArray.get(id);
        if (task == null) {
            return;
        }
        task.setTag(holder);
    }

    public void releaseDownloadTask() {
        taskSparseArray.clear();
    }

    private void registerServiceConnectionListener(final WeakReference<DownloadView> downloadView) {
        // Removing the old listener first stops repeated onCreate calls from stacking listeners
        // that each refresh a view.
        if (listener != null) {
            FileDownloader.getImpl().removeServiceConnectListener(listener);
        }
        listener = new FileDownloadConnectListener() {

            @Override
            public void connected() {
                // The view is held weakly, so once it has been garbage-collected it is skipped
                // rather than refreshed.
                if (downloadView != null && downloadView.get() != null) {
                    downloadView.get().postNotifyDataChanged();
                }
            }

            @Override
            public void disconnected() {
                if (downloadView != null && downloadView.get() != null) {
                    downloadView.get().postNotifyDataChanged();
                }
            }
        };

        FileDownloader.getImpl().addServiceConnectListener(listener);
    }

    private void unregisterServiceConnectionListener() {
        FileDownloader.getImpl().removeServiceConnectListener(listener);
        listener = null;
    }

    /**
     * Only the in-memory tracking of live tasks is cleared; models, database rows and files stay.
     */
    public void onDestroy() {
        unregisterServiceConnectionListener();
        releaseDownloadTask();
    }

    public boolean isReady() {
        return FileDownloader.getImpl().isServiceConnected();
    }

    /**
     * The argument is matched against model ids through getById, not used as a list index; an
     * unknown id returns before anything is touched. Cleanup order is live task, in-memory model,
     * DB row, then FileDownloader's record and file, then the directory FileUtil.getUnzipDir
     * derives from that file.
     */
    public void removeTask(final int position) {

        TasksManagerModel model = getById(position);
        if (model == null) return;

        removeDownloadTask(position);
        modelList.remove(model);
        dbController.removeTask(position);

        FileDownloader.getImpl().clear(position, model.getPath());

        File file = new File(model.getPath());
        String path = FileUtil.getUnzipDir(file);
        FileUtil.delete(new File(path));

    }

    public TasksManagerModel get(int position) {
        // Indexes modelList directly, so a position outside 0..size-1 throws
        // IndexOutOfBoundsException.
        return modelList.get(position);
    }

    public TasksManagerModel getById(int id) {
        // Linear scan that returns the first model with a matching id, or null; the controller's
        // addTask uses it for its duplicate check.
        for (TasksManagerModel tasksModel : modelList) {
            if (tasksModel.getId() == id) {
                return tasksModel;
            }
        }
        return null;
    }

    public int getStatus(int position, String path) {
        // The status comes from FileDownloader for this id and path, not from the task_status
        // column.
        return FileDownloader.getImpl().getStatus(position, path);
    }

    public List<TasksManagerModel> getModelList() {
        // Returns the live list, so changes made by a caller change the manager's state.
        return modelList;
    }

    //获取正在下载的视频
    public List<TasksManagerModel> getAllLoadingTasks() {
        // Queries the database on every call instead of filtering modelList, so the result follows
        // the stored task_status values.
        return dbController.getAllLoadingTasks();
    }

    public long getTotal(int id) {
        // Byte counts come from FileDownloader, not from the total or soFarBytes columns.
        return FileDownloader.getImpl().getTotal(id);
    }

    public long getSoFar(int id) {
        return FileDownloader.getImpl().getSoFar(id);
    }

    public int getTaskCounts() {
        return modelList.size();
    }

    /**
     * Status starts at CODE_OK and the controller overwrites it on failure; the model joins
     * modelList only after a successful insert. For example, an empty url returns CODE_URL_ERROR
     * (2) and leaves the list unchanged.
     */
    public int addTask(final String name, final String url, final String path) {
        final Status status = new Status(CODE_OK);
        final TasksManagerModel model = dbController.addTask(name, url, path, status);
        if (model != null) {
            modelList.add(model);
        }
        return status.getVal();
    }

    public void updateTaskModelStatus(int id, int taskstatus) {
        dbController.updateTaskModelStatus(id, taskstatus);
    }

    public int updateTaskModelSoFarBytes(int id, long soFarBytes) {
        return dbController.updateTaskModelSoFarBytes(id, soFarBytes);
    }

    public void updateTaskModelTotal(int id, long total) {
        dbController.updateTaskModelTotal(id, total);
    }

    public int updateTaskModelSoFarBytesAndTotal(int id, long soFarBytes, long total) {
        return dbController.updateTaskModelSoFarBytesAndTotal(id, soFarBytes, total);
    }

    public int creatTaskId(String url, String savePath, String filename) {
        // Builds the same url plus path/filename pair that the controller's addTask hashes, so
        // this id matches a model added with the same arguments.
        return FileDownloadUtils.generateId(url, savePath + "/" + filename);
    }

    public int creatTaskId(final String url) {
        return FileDownloadUtils.generateId(url, DownloadService.DOWNLOAD_DIR + "/" + url.substring(url.lastIndexOf("/") + 1));
    }

    public boolean isDownloaded(int taskId) {
        return taskId == -3;
    }


    /**
     * Mutable result holder passed into TasksManagerDBController.addTask, so the controller can
     * report a code while it returns the model.
     */
    public class Status {
        int val;

        Status(int val) {
            this.val = val;
        }

        int getVal() {
            return val;
        }

        void setVal(final int val) {
            this.val = val;
        }
    }

}
