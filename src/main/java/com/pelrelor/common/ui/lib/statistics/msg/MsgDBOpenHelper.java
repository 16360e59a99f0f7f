/*
 * Supplies one SQLiteOpenHelper for the xtstatistics.db database, which MsgControler opens for
 * writing. The first Context passed to getInstance is the one kept.
 */
package com.pelrelor.common.ui.lib.statistics.msg;

import android.content.Context;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

public class MsgDBOpenHelper extends SQLiteOpenHelper {

    private static MsgDBOpenHelper tasksManagerDBOpenHelper;
    /**
     * SQLiteOpenHelper compares this with the version stored in an existing database file and
     * calls onUpgrade when this value is higher.
     */
    public static final int DATABASE_VERSION = 1;
    public static final String DATABASE_NAME = "xtstatistics.db";
    /**
     * Double-checked locking: the first check avoids taking the lock once the helper exists. The
     * second check, inside the lock, stops two threads that both saw null from each building a
     * helper.
     */
    public static MsgDBOpenHelper getInstance(Context context) {
        if (tasksManagerDBOpenHelper == null) {
            synchronized (MsgDBOpenHelper.class) {
                if (tasksManagerDBOpenHelper == null) {
                    tasksManagerDBOpenHelper = new MsgDBOpenHelper(context);
                }
            }
        }
        return tasksManagerDBOpenHelper;
    }

    private MsgDBOpenHelper(Context context) {
        super(context, DATABASE_NAME, null, DATABASE_VERSION);

    }

    @Override
    public void onCreate(SQLiteDatabase db) {

    }

    @Override
    public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {

    }
}
