/*
 * Shares one writable database across callers with a reference count. open reuses or reopens the
 * connection and counts up; close counts down and closes the connection at zero. Both methods are
 * synchronized on the class.
 */
package com.pelrelor.player;

import android.database.sqlite.SQLiteDatabase;

import com.pelrelor.player.player.playback.download.TasksManagerDBOpenHelper;

public class DataBaseManager {

    private static final String TAG = DataBaseManager.class
            .getSimpleName();

    private static SQLiteDatabase mDatabase;
    private static int openCount;

    /**
     * 数据库引用计数的打开
     */
    public synchronized static SQLiteDatabase open(TasksManagerDBOpenHelper dbOpenHelper) {
        if (mDatabase == null) {
            mDatabase = dbOpenHelper.getWritableDatabase();
        } else if (!mDatabase.isOpen()) {
            mDatabase = null;
            mDatabase = dbOpenHelper.getWritableDatabase();
        }
        openCount++;
        return mDatabase;
    }

    /**
     * 数据库引用计数的关闭
     * <p/>
     * 当引用计数等于0的时候 才关闭数据库
     */
    public synchronized static void close() {
        if (--openCount == 0) {
            if (null != mDatabase) {
                mDatabase.close();
                mDatabase = null;
            }
        }
    }
}
