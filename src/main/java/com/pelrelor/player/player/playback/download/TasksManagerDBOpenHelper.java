/*
 * Opens the shared application database, which holds the tables of CourseInfo, CoursewareInfo,
 * TasksManagerModel, StudyRecordInfo and TrajectoryInfo. One helper instance is created from the
 * first context passed to getInstance. SQLiteOpenHelper then calls onCreate for a new database, or
 * onUpgrade when the stored version is below DATABASE_VERSION.
 */
package com.pelrelor.player.player.playback.download;

import android.content.Context;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

import com.pelrelor.player.CourseInfo;
import com.pelrelor.player.CoursewareInfo;
import com.pelrelor.player.player.trajectory.dbdata.StudyRecordInfo;
import com.pelrelor.player.player.trajectory.dbdata.TrajectoryInfo;

public class TasksManagerDBOpenHelper extends SQLiteOpenHelper {

    public final static String DATABASE_NAME = "xtjiaoyu.db";
    /**
     * Raising this number makes SQLiteOpenHelper run onUpgrade on existing databases; each step
     * there is guarded by oldVersion below its version.
     */
    public final static int DATABASE_VERSION = 9;
    static private TasksManagerDBOpenHelper tasksManagerDBOpenHelper = null;

    /**
     * Later calls return the first instance and ignore their context argument.
     */
    static public TasksManagerDBOpenHelper getInstance(Context context) {
        if (tasksManagerDBOpenHelper == null) {
            synchronized (TasksManagerDBOpenHelper.class) {
                if (tasksManagerDBOpenHelper == null) {
                    tasksManagerDBOpenHelper = new TasksManagerDBOpenHelper(context);
                }
            }
        }
        return tasksManagerDBOpenHelper;
    }

    private TasksManagerDBOpenHelper(Context context) {
        super(context, DATABASE_NAME, null, DATABASE_VERSION);
    }

    @Override
    public void onCreate(SQLiteDatabase db) {
        // Builds every table for a fresh install; onUpgrade does not run afterwards.
        CourseInfo.creatTable(db);
        CoursewareInfo.creatTable(db);
        TasksManagerModel.creatTable(db);
        StudyRecordInfo.creatTable(db);
        TrajectoryInfo.creatTable(db);
    }

    @Override
    public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
        // The checks are separate ifs, not else-if, so every step above the old version runs in
        // order: upgrading from 6 runs the steps for 7, 8 and 9. From below 5 the study record
        // table is created before the version 6 to 8 steps add columns to it. No step changes the
        // task table.
        if (oldVersion < 4) {
            db.execSQL("ALTER TABLE course ADD COLUMN " + CourseInfo.SUBJECT_CODE + " VARCHAR");// 额外添加科目代码
            db.execSQL("ALTER TABLE courseware ADD COLUMN " + CoursewareInfo.DIRECTORY_CODE + " VARCHAR");// 添加章节代码
            db.execSQL("ALTER TABLE courseware ADD COLUMN " + CoursewareInfo.RESOURCE_CODE + " VARCHAR");// 添加课件代码
        }
        if (oldVersion < 5) {
            StudyRecordInfo.creatTable(db);
            TrajectoryInfo.creatTable(db);
        }
        if (oldVersion < 6) {
            db.execSQL("ALTER TABLE studyrecord ADD COLUMN whetherAudition INTEGER");// 添加是否试听
        }
        if (oldVersion < 7) {
            db.execSQL("ALTER TABLE studyrecord ADD COLUMN productCode VARCHAR");// 产品代码
        }
        if (oldVersion < 8) {
            db.execSQL("ALTER TABLE studyrecord ADD COLUMN packageCode VARCHAR");// 套餐代码
        }
        if (oldVersion < 9) {
            db.execSQL("ALTER TABLE courseware ADD COLUMN " + CoursewareInfo.PACKAGE_CODE + " VARCHAR");// 添加套餐代码
        }
    }

}
