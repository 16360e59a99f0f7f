/*
 * Stores download records in a local SQLite table with one row per video id. A single static
 * SQLiteOpenHelper is created by init and shared by all the other methods, so init must run before
 * any read or write; otherwise helper is null. Writes replace whole rows, and reads rebuild
 * DownloadInfo objects sorted by createTime.
 */
package com.pelrelor.player.player.vod.data;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

import java.util.ArrayList;
import java.util.List;

/**
 * CC 视频下载记录的本地存储（SQLite），应用启动时 init 一次
 */
public class ObjectBox {
    private static final String TABLE = "download_info";
    private static SQLiteOpenHelper helper;

    public static void init(Context context) {
        // Repeat calls are ignored, so the helper built on the first call is the one kept.
        if (helper != null) {
            return;
        }
        // The application context is used so that no Activity is held by the static field. With
        // version 1, onCreate runs only when the database file is first created.
        helper = new SQLiteOpenHelper(context.getApplicationContext(), "vod_download.db", null, 1) {
            @Override
            public void onCreate(SQLiteDatabase db) {
                // videoId is the primary key, so each video has at most one row; putDownloadInfo
                // relies on this to overwrite an existing row.
                db.execSQL("CREATE TABLE IF NOT EXISTS " + TABLE + " (videoId TEXT PRIMARY KEY, title TEXT,"
                        + " downloadMode INTEGER, startBytes INTEGER, endBytes INTEGER, status INTEGER, createTime INTEGER)");
            }

            @Override
            public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
            }
        };
    }

    /** 全部下载记录，按加入时间先后 */
    public static List<DownloadInfo> getDownloadInfos() {
        List<DownloadInfo> infos = new ArrayList<>();
        // Ordering by createTime ascending returns records oldest first. The try-with-resources
        // block closes the cursor even if a column lookup throws.
        try (Cursor c = helper.getReadableDatabase().query(TABLE, null, null, null, null, null, "createTime")) {
            while (c.moveToNext()) {
                DownloadInfo info = new DownloadInfo(c.getString(c.getColumnIndexOrThrow("videoId")),
                        c.getString(c.getColumnIndexOrThrow("title")), c.getInt(c.getColumnIndexOrThrow("downloadMode")),
                        c.getInt(c.getColumnIndexOrThrow("status")), c.getLong(c.getColumnIndexOrThrow("createTime")));
                // Progress is not a constructor parameter, so it is restored through the setters.
                info.setStart(c.getLong(c.getColumnIndexOrThrow("startBytes")));
                info.setEnd(c.getLong(c.getColumnIndexOrThrow("endBytes")));
                infos.add(info);
            }
        }
        return infos;
    }

    /** 新增或覆盖一条记录 */
    public static void putDownloadInfo(DownloadInfo info) {
        ContentValues values = new ContentValues();
        values.put("videoId", info.getVideoId());
        values.put("title", info.getTitle());
        values.put("downloadMode", info.getDownloadMode());
        values.put("startBytes", info.getStart());
        values.put("endBytes", info.getEnd());
        values.put("status", info.getStatus());
        values.put("createTime", info.getCreateTime());
        // CONFLICT_REPLACE removes any existing row with the same videoId and inserts this one, so
        // one call covers both a new record and a progress update.
        helper.getWritableDatabase().insertWithOnConflict(TABLE, null, values, SQLiteDatabase.CONFLICT_REPLACE);
    }

    public static void removeDownloadInfo(String videoId) {
        // Deleting an id that has no row changes nothing.
        helper.getWritableDatabase().delete(TABLE, "videoId = ?", new String[]{videoId});
    }
}
