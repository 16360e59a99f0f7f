/*
 * Stores and queries courseware rows in one SQLite table and keeps their downloads in step with
 * those rows. Each instance takes the writable database from the shared TasksManagerDBOpenHelper,
 * and the methods run their SQL on it directly. Inserting a row also enqueues its download URL
 * with PlayBackDownLoadManager. Deleting a row removes its course through BaseCourseControler once
 * the course has no rows left, and removes its download once no row in any course uses the same
 * id. Download type 1 is handled by TasksManager and type 2 by DownloadController through a
 * DownloadWrapper, while the listing and counting queries split rows by status 1 or 2.
 */
package com.pelrelor.player;

import android.content.ContentValues;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;

import com.pelrelor.common.ui.lib.util.LogUtils;
import com.pelrelor.common.ui.lib.util.StringUtils;
import com.pelrelor.player.player.playback.download.TasksManager;
import com.pelrelor.player.player.playback.download.TasksManagerDBOpenHelper;
import com.pelrelor.player.player.vod.download.DownloadController;
import com.pelrelor.player.player.vod.download.DownloadWrapper;

import java.util.ArrayList;
import java.util.List;

public class CoursewareControler {

    private final String TAG = CoursewareControler.class.getSimpleName();
    /**
     * Held for the object's lifetime; no method here closes it.
     */
    private SQLiteDatabase db;
    private final String TABLE_NAME = CoursewareInfo.TABLE_COUESEWARE;

    public CoursewareControler() {
        db = TasksManagerDBOpenHelper.getInstance(PlayerSDKHelper.context).getWritableDatabase();
    }

    /**
     * Returns true when the row already exists or the insert succeeds. The download is enqueued in
     * both cases and also when the insert fails, so the URL reaches PlayBackDownLoadManager on
     * every call that does not throw.
     */
    public boolean insert(CoursewareInfo cursewareInfo) {
        // The three columns checked form the table's composite primary key, so this skips an
        // insert that would conflict and return -1.
        boolean hasInsert = hasInsert(cursewareInfo.getCourseId(), cursewareInfo.getId(), cursewareInfo.getName());
        if (hasInsert) {
            PlayBackDownLoadManager.getImpl().addDownLoad(cursewareInfo.getDownloadUrl());
            return true;
        }

        // SQLiteDatabase.insert returns the new row id, or -1 on error, which is what the return
        // value below tests.
        long num = db.insert(TABLE_NAME, null, cursewareInfo.toContentValues());
        LogUtils.e(TAG, "====insert==succeed=" + (num != -1L ? true:false));
        PlayBackDownLoadManager.getImpl().addDownLoad(cursewareInfo.getDownloadUrl());
        return num != -1L ? true:false;
    }

    /**
     * True when at least one row matches all three values, since moveToFirst fails on an empty
     * result. Tabs are removed from id only, so an id of "a\tb" matches a stored "ab". A null id
     * throws NullPointerException from replace.
     */
    public boolean hasInsert(String courseId, String id, String name){
        String idParam = id.replace("\t", "");
        String sql = "SELECT * FROM " + TABLE_NAME
                + " where " + CoursewareInfo.COURSE_ID + " = ? and " + CoursewareInfo.ID + " = ? and " + CoursewareInfo.NAME + " = ? ";
        Cursor cursor = db.rawQuery(sql, new String[]{courseId, idParam, name});
        try {
            return cursor.moveToFirst();
        } finally {
            cursor.close();
        }
    }

    /**
     * Matches on course and id but not name, so every name stored under that pair is removed;
     * returns the number of deleted rows.
     */
    public int deleteById(String courseId, String id){
        String idParam = id.replace("\t", "");
        return db.delete(TABLE_NAME, CoursewareInfo.COURSE_ID + " = ? and " + CoursewareInfo.ID + " = ?", new String[]{courseId, idParam});
    }

    /**
     * Deletes one row by its full primary key, then runs two independent cleanups, and returns
     * only the row count from that first delete.
     */
    public int deleteCourseWare(CoursewareInfo courseware){
        int num = db.delete(TABLE_NAME, CoursewareInfo.COURSE_ID + " = ? and " + CoursewareInfo.ID + " = ? and " + CoursewareInfo.NAME + " = ? ", new String[]{courseware.getCourseId(), courseware.getId(), courseware.getName()});
        // Counts what is left in this course after the delete; at zero the parent course record is
        // deleted as well.
        long total = selectCountWithCourseId(courseware.getCourseId());
        if (total <= 0) {
            new BaseCourseControler().deleteById(courseware.getCourseId());
        }
        // Counts by id across all courses, so a download shared by two courses survives until its
        // last row goes. With id v1 in courses A and B, deleting the A row leaves a count of 1 and
        // nothing is removed.
        if (courseware.getDownloadType() == 1) {
            total = selectCountWithId(courseware.getId());
            if (total <= 0) {
                // The task id is recomputed from the download URL alone rather than read from the
                // row.
                int downloadId = TasksManager.getImpl().creatTaskId(courseware.getDownloadUrl());
                TasksManager.getImpl().removeTask(downloadId);
            }
        } else if (courseware.getDownloadType() == 2) {
            total = selectCountWithId(courseware.getId());
            if (total <= 0) {
                // getDownloadWrapper searches DownloadController's in-memory lists, so nothing is
                // deleted when the video is in neither list and no wrapper was set.
                DownloadWrapper downloadWrapper = courseware.getDownloadWrapper();
                if (downloadWrapper != null) {

                    // Wrapper status 400 routes to deleteDownloadedInfo; any other status routes
                    // to deleteDownloadingInfo.
                    if (downloadWrapper.getStatus() == 400) {
                        DownloadController.deleteDownloadedInfo(downloadWrapper);
                    } else {
                        DownloadController.deleteDownloadingInfo(downloadWrapper);
                    }

                }
            }
        }
        return num;
    }

    /**
     * Reads every row with no filter or ordering; the directory, resource and package codes are
     * not copied, so they stay null on the returned objects.
     */
    public List<CoursewareInfo> selectAll(){
        String sql = "SELECT * FROM " + TABLE_NAME;
        Cursor cursor = db.rawQuery(sql, null);
        List<CoursewareInfo> coursewares = new ArrayList<CoursewareInfo>();
        try{
            if (cursor.moveToFirst()){
                do{
                    CoursewareInfo courseware = new CoursewareInfo();
                    courseware.setId(cursor.getString(cursor.getColumnIndex(CoursewareInfo.ID)));
                    courseware.setCourseId(cursor.getString(cursor.getColumnIndex(CoursewareInfo.COURSE_ID)));
                    courseware.setName(cursor.getString(cursor.getColumnIndex(CoursewareInfo.NAME)));
                    courseware.setImageUrl(cursor.getString(cursor.getColumnIndex(CoursewareInfo.IMAGE_URL)));
                    courseware.setSize(cursor.getString(cursor.getColumnIndex(CoursewareInfo.SIZE)));
                    courseware.setSort(cursor.getInt(cursor.getColumnIndex(CoursewareInfo.SORT)));
                    courseware.setDownloadType(cursor.getInt(cursor.getColumnIndex(CoursewareInfo.DOENLOAD_TYPE)));
                    courseware.setStatus(cursor.getInt(cursor.getColumnIndex(CoursewareInfo.STATUS)));
                    courseware.setDownloadUrl(cursor.getString(cursor.getColumnIndex(CoursewareInfo.DOWNLOAD_URL)));
                    LogUtils.e("===selectDownloadedByCourseId===" + courseware.getSort());
                    coursewares.add(courseware);
                }while (cursor.moveToNext());
            }
        } finally {
            if (cursor != null) {
                cursor.close();
            }
        }
        LogUtils.e(TAG, "====selectByCourseType===" + coursewares.size());
        return coursewares;
    }

    /**
     * Returns the first row for this course and tab-stripped id, whatever its name, or null when
     * none matches. Like selectAll, it leaves the three code fields null.
     */
    public CoursewareInfo selectCourseware(String courseId, String id){
        String idParam = id.replace("\t", "");
        String sql = "SELECT * FROM " + TABLE_NAME
                + " where " + CoursewareInfo.COURSE_ID + " = ? and " + CoursewareInfo.ID + " = ?";
        Cursor cursor = db.rawQuery(sql, new String[]{courseId, idParam});
        CoursewareInfo courseware = null;
        try{
            if (cursor.moveToFirst()){
                courseware = new CoursewareInfo();
                courseware.setId(cursor.getString(cursor.getColumnIndex(CoursewareInfo.ID)));
                courseware.setCourseId(cursor.getString(cursor.getColumnIndex(CoursewareInfo.COURSE_ID)));
                courseware.setName(cursor.getString(cursor.getColumnIndex(CoursewareInfo.NAME)));
                courseware.setImageUrl(cursor.getString(cursor.getColumnIndex(CoursewareInfo.IMAGE_URL)));
                courseware.setSize(cursor.getString(cursor.getColumnIndex(CoursewareInfo.SIZE)));
                courseware.setSort(cursor.getInt(cursor.getColumnIndex(CoursewareInfo.SORT)));
                courseware.setDownloadType(cursor.getInt(cursor.getColumnIndex(CoursewareInfo.DOENLOAD_TYPE)));
                courseware.setStatus(cursor.getInt(cursor.getColumnIndex(CoursewareInfo.STATUS)));
                courseware.setDownloadUrl(cursor.getString(cursor.getColumnIndex(CoursewareInfo.DOWNLOAD_URL)));
                LogUtils.e("===selectDownloadedByCourseId===" + courseware.getSort());
            }
        } finally {
            if (cursor != null) {
                cursor.close();
            }
        }

        return courseware;
    }

    /**
     * Removes all course records first, then loads every courseware row and deletes the rows one
     * at a time. Deleting row by row lets selectCountWithId see how many rows still use an id, so
     * a shared download is removed only with the last of its rows.
     */
    public void deleteAllCourseWare(){
        new BaseCourseControler().deleteAllCourse();

        List<CoursewareInfo> coursewareInfos = selectAll();
        long total;
        for (CoursewareInfo courseware : coursewareInfos) {
            // Deletes by course and id, so rows with the same pair but another name are removed in
            // the same step.
            db.delete(TABLE_NAME, CoursewareInfo.COURSE_ID + " = ? and " + CoursewareInfo.ID + " = ?", new String[]{courseware.getCourseId(), courseware.getId()});

            if (courseware.getDownloadType() == 1) {
                // Two rows with id v1: after the first delete the count is 1 and the download is
                // kept; after the second it is 0 and the download is removed.
                total = selectCountWithId(courseware.getId());
                if (total <= 0) {
                    int downloadId = TasksManager.getImpl().creatTaskId(courseware.getDownloadUrl());
                    TasksManager.getImpl().removeTask(downloadId);
                }
            } else if (courseware.getDownloadType() == 2) {
                total = selectCountWithId(courseware.getId());
                if (total <= 0) {
                    DownloadWrapper downloadWrapper = courseware.getDownloadWrapper();
                    if (downloadWrapper != null) {

                        if (downloadWrapper.getStatus() == 400) {
                            DownloadController.deleteDownloadedInfo(downloadWrapper);
                        } else {
                            DownloadController.deleteDownloadingInfo(downloadWrapper);
                        }

                    }
                }
            }
        }
    }

    /**
     * Sets status 2 on every row whose URL equals the tab-stripped one, across all courses. Status
     * 2 is the value that selectDownloadedByCourseId and selectDownloadedCountWithCourseId filter
     * on.
     */
    public void updateStatusByDownloadUrl(String url){
        String paramUrl = url.replace("\t", "");

        ContentValues values = new ContentValues();
        values.put(CoursewareInfo.STATUS, 2);
        db.update(CoursewareInfo.TABLE_COUESEWARE, values, CoursewareInfo.DOWNLOAD_URL + " =? ", new String[]{ paramUrl });
    }

    /**
     * Uses the same URL matching, but writes whatever columns the caller put in values.
     */
    public void updateByDownloadUrl(String url, ContentValues values){
        String paramUrl = url.replace("\t", "");

        db.update(CoursewareInfo.TABLE_COUESEWARE, values, CoursewareInfo.DOWNLOAD_URL + " =? ", new String[]{ paramUrl });
    }

    /**
     * Unlike the other list queries, this one also reads the directory, resource and package
     * codes, and it orders rows by sort ascending.
     */
    public List<CoursewareInfo> selectDownloadedByCourseId(String courseId){
        List<CoursewareInfo> coursewares = new ArrayList<CoursewareInfo>();

        // A null or empty course id returns the empty list without running a query.
        if (StringUtils.isNullOrEmpty(courseId)) return coursewares;

        String sql = "SELECT * FROM " + TABLE_NAME
                + " where " + CoursewareInfo.COURSE_ID + " = ? and " + CoursewareInfo.STATUS + " = ? order by " + CoursewareInfo.SORT + " asc";
        // Status is bound as the text "2". The INTEGER affinity of the status column converts it
        // for the comparison, so it matches rows stored with 2.
        Cursor cursor = db.rawQuery(sql, new String[]{courseId, "2"});
        try{
            if (cursor.moveToFirst()){
                do{
                    CoursewareInfo courseware = new CoursewareInfo();

                    courseware.setDirectoryCode(cursor.getString(cursor.getColumnIndex(CoursewareInfo.DIRECTORY_CODE)));
                    courseware.setResourceCode(cursor.getString(cursor.getColumnIndex(CoursewareInfo.RESOURCE_CODE)));
                    courseware.setId(cursor.getString(cursor.getColumnIndex(CoursewareInfo.ID)));
                    courseware.setCourseId(cursor.getString(cursor.getColumnIndex(CoursewareInfo.COURSE_ID)));
                    courseware.setName(cursor.getString(cursor.getColumnIndex(CoursewareInfo.NAME)));
                    courseware.setImageUrl(cursor.getString(cursor.getColumnIndex(CoursewareInfo.IMAGE_URL)));
                    courseware.setSize(cursor.getString(cursor.getColumnIndex(CoursewareInfo.SIZE)));
                    courseware.setSort(cursor.getInt(cursor.getColumnIndex(CoursewareInfo.SORT)));
                    courseware.setDownloadType(cursor.getInt(cursor.getColumnIndex(CoursewareInfo.DOENLOAD_TYPE)));
                    courseware.setStatus(cursor.getInt(cursor.getColumnIndex(CoursewareInfo.STATUS)));
                    courseware.setDownloadUrl(cursor.getString(cursor.getColumnIndex(CoursewareInfo.DOWNLOAD_URL)));
                    courseware.setPackageCode(cursor.getString(cursor.getColumnIndex(CoursewareInfo.PACKAGE_CODE)));

                    LogUtils.e("===selectDownloadedByCourseId===" + courseware.getSort());
                    coursewares.add(courseware);
                }while (cursor.moveToNext());
            }
        } finally {
            if (cursor != null) {
                cursor.close();
            }
        }

        LogUtils.e(TAG, "====selectByCourseType===" + coursewares.size());
        return coursewares;
    }

    /**
     * Lists rows with status 1 across every course, without ordering; the three code fields stay
     * null.
     */
    public List<CoursewareInfo> selectDownloading(){
        String sql = "SELECT * FROM " + TABLE_NAME
                + " where " + CoursewareInfo.STATUS + " = ?";
        Cursor cursor = db.rawQuery(sql, new String[]{"1"});
        List<CoursewareInfo> coursewares = new ArrayList<CoursewareInfo>();
        try{
            if (cursor.moveToFirst()){
                do{
                    CoursewareInfo courseware = new CoursewareInfo();
                    courseware.setId(cursor.getString(cursor.getColumnIndex(CoursewareInfo.ID)));
                    courseware.setCourseId(cursor.getString(cursor.getColumnIndex(CoursewareInfo.COURSE_ID)));
                    courseware.setName(cursor.getString(cursor.getColumnIndex(CoursewareInfo.NAME)));
                    courseware.setImageUrl(cursor.getString(cursor.getColumnIndex(CoursewareInfo.IMAGE_URL)));
                    courseware.setSize(cursor.getString(cursor.getColumnIndex(CoursewareInfo.SIZE)));
                    courseware.setSort(cursor.getInt(cursor.getColumnIndex(CoursewareInfo.SORT)));
                    courseware.setDownloadType(cursor.getInt(cursor.getColumnIndex(CoursewareInfo.DOENLOAD_TYPE)));
                    courseware.setStatus(cursor.getInt(cursor.getColumnIndex(CoursewareInfo.STATUS)));
                    courseware.setDownloadUrl(cursor.getString(cursor.getColumnIndex(CoursewareInfo.DOWNLOAD_URL)));
                    coursewares.add(courseware);
                }while (cursor.moveToNext());
            }
        } finally {
            if (cursor != null) {
                cursor.close();
            }
        }


        LogUtils.e(TAG, "====selectByCourseType===" + coursewares.size());
        return coursewares;
    }

    /**
     * Counts status-2 rows in one course. count(*) yields exactly one row, so moveToFirst always
     * lands on it. Any exception is caught and 0 is returned, which callers cannot tell apart from
     * an empty result.
     */
    public long selectDownloadedCountWithCourseId(String courseId) {
        long num = 0;
        Cursor cursor = null;
        try {
            cursor = db.rawQuery("select count(*) from " + TABLE_NAME
                    + " where " + CoursewareInfo.STATUS + " = ? and " + CoursewareInfo.COURSE_ID + " = ? ", new String[]{"2", courseId});
            if(cursor != null){
                cursor.moveToFirst();
                num = cursor.getLong(0);
            }
        } catch (Exception e) {
        } finally {
            if (cursor != null) {
                cursor.close();
            }
        }
        return num;
    }

    /**
     * Same pattern for status 1. It runs the same query as selectCountOfDownloadingByCourseId and
     * returns the same number.
     */
    public long selectDownloadingCountWithCourseId(String courseId) {
        long num = 0;
        Cursor cursor = null;
        try {
            cursor = db.rawQuery("select count(*) from " + TABLE_NAME
                    + " where " + CoursewareInfo.STATUS + " = ? and " + CoursewareInfo.COURSE_ID + " = ? ", new String[]{"1", courseId});
            if(cursor != null){
                cursor.moveToFirst();
                num = cursor.getLong(0);
            }
        } catch (Exception e) {
        } finally {
            if (cursor != null) {
                cursor.close();
            }
        }
        return num;
    }

    /**
     * Counts every row of a course regardless of status; deleteCourseWare drops the course record
     * when this returns 0 or less.
     */
    public long selectCountWithCourseId(String courseId) {
        long num = 0;
        Cursor cursor = null;
        try {
            cursor = db.rawQuery("select count(*) from " + TABLE_NAME
                    + " where " + CoursewareInfo.COURSE_ID + " = ? ", new String[]{courseId});
            if(cursor != null){
                cursor.moveToFirst();
                num = cursor.getLong(0);
            }
        } catch (Exception e) {
        } finally {
            if (cursor != null) {
                cursor.close();
            }
        }
        return num;
    }

    /**
     * Counts rows with this tab-stripped id in any course. deleteCourseWare and
     * deleteAllCourseWare use it to decide whether a download is still referenced.
     */
    public long selectCountWithId(String id) {
        String idParam = id.replace("\t", "");
        long num = 0;
        Cursor cursor = null;
        try {
            cursor = db.rawQuery("select count(*) from " + TABLE_NAME
                    + " where " + CoursewareInfo.ID + " = ? ", new String[]{idParam});
            if(cursor != null){
                cursor.moveToFirst();
                num = cursor.getLong(0);
            }
        } catch (Exception e) {
        } finally {
            if (cursor != null) {
                cursor.close();
            }
        }
        return num;
    }

    /**
     * Counts status-1 rows across all courses, returning 0 on any exception.
     */
    public long selectCountOfDownloading(){
        long num = 0;
        Cursor cursor = null;
        try {
            cursor = db.rawQuery("select count(*) from " + TABLE_NAME
                    + " where " + CoursewareInfo.STATUS + " = ? ", new String[]{"1"});
            if(cursor != null){
                cursor.moveToFirst();
                num = cursor.getLong(0);
            }
        } catch (Exception e) {
        } finally {
            if (cursor != null) {
                cursor.close();
            }
        }
        return num;
    }

    public long selectCountOfDownloadingByCourseId(String courseId) {
        long num = 0;
        Cursor cursor = null;
        try {
            cursor = db.rawQuery("select count(*) from " + TABLE_NAME
                    + " where " + CoursewareInfo.STATUS + " = ? and " + CoursewareInfo.COURSE_ID + " = ?", new String[]{"1", courseId});
            if(cursor != null){
                cursor.moveToFirst();
                num = cursor.getLong(0);
            }
        } catch (Exception e) {
        } finally {
            if (cursor != null) {
                cursor.close();
            }
        }
        return num;
    }
}
