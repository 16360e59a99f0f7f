/*
 * Reads and writes the download task table of the shared SQLite database opened through
 * TasksManagerDBOpenHelper. Both list queries walk their cursor from the last row to the first and
 * build TasksManagerModel objects from the same seven columns. The single-row updates and the
 * delete match on the id column and return the number of affected rows, so 0 means no row had that
 * id. addTask checks its arguments, derives the id from url and file path, looks for a duplicate
 * among TasksManager's in-memory models and inserts, reporting failures through
 * TasksManager.Status.
 */
package com.pelrelor.player.player.playback.download;

import android.content.ContentValues;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.text.TextUtils;

import com.liulishuo.filedownloader.util.FileDownloadUtils;
import com.pelrelor.common.ui.lib.util.LogUtils;
import com.pelrelor.player.PlayerSDKHelper;

import java.util.ArrayList;
import java.util.List;

/**
 * 数据库操作类
 */
public class TasksManagerDBController {

    /**
     * A writable handle opened once per controller from the helper singleton; this class never
     * closes it.
     */
    private final SQLiteDatabase db;

    public static final String TABLE_CC_RECORD_VIDEO = "ccrecordvideo";

    /**
     * Reads PlayerSDKHelper.context at construction, which happens when TasksManager's instance is
     * first created.
     */
    TasksManagerDBController() {
        TasksManagerDBOpenHelper sqLiteOpenHelper = TasksManagerDBOpenHelper.getInstance(PlayerSDKHelper.context);
        db = sqLiteOpenHelper.getWritableDatabase();
    }

    public List<TasksManagerModel> getAllTasks() {
        Cursor c = db.rawQuery("SELECT * FROM " + TABLE_CC_RECORD_VIDEO, null);
        List<TasksManagerModel> list = new ArrayList<>();
        try {
            // On an empty table moveToLast returns false and an empty list is returned, while
            // finally still closes the cursor. Starting at the last row and moving back reverses
            // the query order.
            if (!c.moveToLast())
                return list;
            do {
                TasksManagerModel model = new TasksManagerModel();
                model.setId(c.getInt(c.getColumnIndex("id")));
                model.setName(c.getString(c.getColumnIndex("name")));
                model.setUrl(c.getString(c.getColumnIndex("url")));
                model.setPath(c.getString(c.getColumnIndex("path")));
                model.setTaskStatus(c.getInt(c.getColumnIndex("task_status")));
                model.setTotal(c.getLong(c.getColumnIndex("total")));
                model.setSoFarBytes(c.getLong(c.getColumnIndex("soFarBytes")));

                // Logs each loaded task's status.
                LogUtils.e("===TASK_STATUS===" + model.getTaskStatus());
                list.add(model);
            } while (c.moveToPrevious());
        } finally {
            if (c != null)
                c.close();
        }

        return list;
    }

    // 获取正在下载的视频
    public List<TasksManagerModel> getAllLoadingTasks() {
        // The status is passed as the bound argument "20", so every row with any other task_status
        // is returned, including the 10 that addTask stores.
        Cursor c = db.rawQuery("SELECT * FROM " + TABLE_CC_RECORD_VIDEO + " where task_status != ?",
                new String[]{"20"});
        List<TasksManagerModel> list = new ArrayList<>();
        try {
            if (!c.moveToLast())
                return list;
            do {
                TasksManagerModel model = new TasksManagerModel();
                model.setId(c.getInt(c.getColumnIndex("id")));
                model.setName(c.getString(c.getColumnIndex("name")));
                model.setUrl(c.getString(c.getColumnIndex("url")));
                model.setPath(c.getString(c.getColumnIndex("path")));
                model.setTaskStatus(c.getInt(c.getColumnIndex("task_status")));
                model.setTotal(c.getLong(c.getColumnIndex("total")));
                model.setSoFarBytes(c.getLong(c.getColumnIndex("soFarBytes")));
                list.add(model);
            } while (c.moveToPrevious());
        } finally {
            if (c != null)
                c.close();
        }

        return list;
    }

    public TasksManagerModel addTask(String name, String url, String path, TasksManager.Status status) {
        // TextUtils.isEmpty treats null and "" alike; name is not checked and may still be null or
        // empty.
        if (TextUtils.isEmpty(url) || TextUtils.isEmpty(path)) {
            status.setVal(TasksManager.CODE_URL_ERROR);
            return null;
        }

        // The id hashes the url together with path/name, the same string stored as the model path;
        // TasksManager.creatTaskId(url, path, name) computes the same value.
        int id = FileDownloadUtils.generateId(url, path + "/" + name);
        // The duplicate check looks only at TasksManager's loaded list, not at the table.
        if (TasksManager.getImpl().getById(id) != null) {
            status.setVal(TasksManager.CODE_TASK_ALREADY_EXIST);
            return null;
        }

        final TasksManagerModel model = new TasksManagerModel();
        model.setId(id);
        model.setName(name);
        model.setUrl(url);
        model.setPath(path + "/" + name);
        model.setTaskStatus(10);
        // insert returns -1 on failure; the status then becomes INSERT_DATA_BASE_ERROR and null is
        // returned, so TasksManager does not add the model.
        boolean inserted = db.insert(TABLE_CC_RECORD_VIDEO, null, model.toContentValues()) != -1;
        LogUtils.e("====addTask====" + inserted);
        LogUtils.e(id + "=====addTask===" + url);
        if (!inserted) {
            status.setVal(TasksManager.INSERT_DATA_BASE_ERROR);
        }

        return inserted ? model : null;
    }

    public int updateTaskModelStatus(int id, int status) {
        final ContentValues cv = new ContentValues();
        cv.put("task_status", status);
        // The id is bound as a string; the result is the number of updated rows.
        return db.update(TABLE_CC_RECORD_VIDEO, cv, "id=?", new String[]{id + ""});
    }

    public int updateTaskModelTotal(int id, long total) {
        final ContentValues cv = new ContentValues();
        cv.put("total", total);
        return db.update(TABLE_CC_RECORD_VIDEO, cv, "id=?", new String[]{id + ""});
    }

    public int updateTaskModelSoFarBytes(int id, long soFarBytes) {
        final ContentValues cv = new ContentValues();
        cv.put("soFarBytes", soFarBytes);
        return db.update(TABLE_CC_RECORD_VIDEO, cv, "id=?", new String[]{id + ""});
    }

    public int updateTaskModelSoFarBytesAndTotal(int id, long soFarBytes, long total) {
        final ContentValues cv = new ContentValues();
        cv.put("soFarBytes", soFarBytes);
        cv.put("total", total);
        // Writes both columns in a single update.
        return db.update(TABLE_CC_RECORD_VIDEO, cv, "id=?", new String[]{id + ""});
    }

    public int removeTask(int id) {
        // Removes only this row; TasksManager.removeTask clears FileDownloader's own record and
        // the files.
        return db.delete(TABLE_CC_RECORD_VIDEO, "id=?", new String[]{id + ""});
    }

}
