/*
 * Maps one download task between Java fields and a row of the table named by
 * TasksManagerDBController.TABLE_CC_RECORD_VIDEO. creatTable builds that table from the column
 * constants, and toContentValues turns a task into the values for its row. The progress fields
 * total and soFarBytes live on the model, but toContentValues leaves them out.
 */
package com.pelrelor.player.player.playback.download;

import android.content.ContentValues;
import android.database.sqlite.SQLiteDatabase;

/**
 * 回放下载任务，对应 ccrecordvideo 表的一行。id 由 FileDownloadUtils.generateId(url, path) 得出；
 * task_status 10 为新建，20 为解压完成，21 为解压失败。
 */
public class TasksManagerModel {

    /**
     * These constants serve both as column names in creatTable and as ContentValues keys, so
     * changing one changes the stored schema.
     */
    public static final String ID = "id";
    public static final String NAME = "name";
    public static final String URL = "url";
    public static final String PATH = "path";
    public static final String TASK_STATUS = "task_status";
    public static final String TOTAL = "total";
    public static final String SO_FAR_BYTES = "soFarBytes";

    private int id;
    private String name;
    private String url;
    private String path;
    private int taskStatus;
    private long total;
    private long soFarBytes;

    public static void creatTable(SQLiteDatabase db) {
        // IF NOT EXISTS makes repeated calls harmless, but a table that already exists keeps its
        // old columns.
        db.execSQL(String.format("CREATE TABLE IF NOT EXISTS %s(%s INTEGER PRIMARY KEY, %s VARCHAR, %s VARCHAR, %s VARCHAR, %s INTEGER, %s INTEGER, %s INTEGER)",
                TasksManagerDBController.TABLE_CC_RECORD_VIDEO, ID, NAME, URL, PATH, TASK_STATUS, TOTAL, SO_FAR_BYTES));
    }

    /**
     * total 和 soFarBytes 只由 TasksManagerDBController 的 update 方法写入，新建时不存。
     */
    public ContentValues toContentValues() {
        ContentValues cv = new ContentValues();
        // id is the INTEGER PRIMARY KEY, so two tasks with the same url and path get the same id
        // and map to the same row.
        cv.put(ID, id);
        cv.put(NAME, name);
        cv.put(URL, url);
        cv.put(PATH, path);
        cv.put(TASK_STATUS, taskStatus);
        return cv;
    }

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getUrl() {
        return url;
    }

    public void setUrl(String url) {
        this.url = url;
    }

    public String getPath() {
        return path;
    }

    public void setPath(String path) {
        this.path = path;
    }

    public int getTaskStatus() {
        return taskStatus;
    }

    public void setTaskStatus(int taskStatus) {
        this.taskStatus = taskStatus;
    }

    public long getTotal() {
        return total;
    }

    public void setTotal(long total) {
        this.total = total;
    }

    public long getSoFarBytes() {
        return soFarBytes;
    }

    public void setSoFarBytes(long soFarBytes) {
        this.soFarBytes = soFarBytes;
    }
}
