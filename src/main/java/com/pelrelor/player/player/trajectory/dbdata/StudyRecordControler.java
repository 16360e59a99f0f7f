/*
 * Persists per-user study records in the studyrecord table and reads them back joined with their
 * trajectory rows. Every public method first reloads userId from the userBean object stored
 * through SPUtils, so queries and writes are scoped to the current user. updateStudyRecord works
 * as an upsert: it looks up a row id with selectIdByCode and calls insert when none exists. The
 * two unposted-record queries fold consecutive joined rows with the same record id into one
 * StudyRecordInfo through initStudyRecordInfoByCursor, which appends one watch segment per
 * trajectory row.
 */
package com.pelrelor.player.player.trajectory.dbdata;

import android.content.ContentValues;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;

import com.pelrelor.common.ui.lib.bean.UserBean;
import com.pelrelor.common.ui.lib.http.util.SPUtils;
import com.pelrelor.common.ui.lib.util.LogUtils;
import com.pelrelor.common.ui.lib.util.StringUtils;
import com.pelrelor.player.PlayerSDKHelper;
import com.pelrelor.player.player.playback.download.TasksManagerDBOpenHelper;

import java.util.ArrayList;
import java.util.List;
import java.util.TreeMap;

public class StudyRecordControler {

    private  final String TAG = "StudyRecordControler";

    private  final String TABLE_NAME = "studyrecord";

    private  final String TRAJECTORY_TABLE_NAME = "trajectory";

    /**
     * Writable handle obtained once in the constructor and reused by every method.
     */
    private SQLiteDatabase db;

    /**
     * Shared across calls: when no userBean is stored, the value from the previous call stays, or
     * 0 on a fresh instance.
     */
    private long userId;

    public StudyRecordControler() {
        db = TasksManagerDBOpenHelper.getInstance(PlayerSDKHelper.context).getWritableDatabase();
    }

    /**
     * Stamps the current userId into info before writing; SQLiteDatabase.insert returns -1 on
     * failure, which becomes false.
     */
    public boolean insert(StudyRecordInfo info) {
        // The user is read again on every call, so a login change between calls takes effect
        // without rebuilding this object.
        UserBean userBean = SPUtils.getInstance().getObjFromJsonString("userBean", UserBean.class);
        if (userBean != null) {
            userId = userBean.getUserId();
        }
        info.setUserId(userId);
        long rowId = db.insert(TABLE_NAME, null, info.toContentValues());
        boolean succeed = rowId != -1;
        LogUtils.e(TAG, "====insert==succeed=" + succeed);
        return succeed;
    }

    /**
     * Filters on userId, courseCode and resourceCode only, so when several rows match, the first
     * row the cursor returns is used. Returns null when nothing matches or reading a column
     * throws; the cursor is closed in finally either way. Unlike the unposted-record queries, this
     * reads videoId and leaves productCode and packageCode unset.
     */
    public StudyRecordInfo selectByCode(  String courseCode,  String resourceCode) {
        UserBean userBean = SPUtils.getInstance().getObjFromJsonString("userBean", UserBean.class);
        if (userBean != null) {
            userId = userBean.getUserId();
        }
        String sql = "SELECT * FROM " + TABLE_NAME + " WHERE userId =? AND courseCode = ? AND resourceCode = ?";
         Cursor cursor = db.rawQuery(sql, new String[]{String.valueOf(userId), courseCode, resourceCode});
        try {
            if (cursor.moveToFirst()) {
                LogUtils.e(TAG, "==selectByCode==" + cursor.getInt(cursor.getColumnIndex("id")));
                 StudyRecordInfo info = new StudyRecordInfo();
                info.setId(cursor.getInt(cursor.getColumnIndex("id")));
                info.setVideoId(cursor.getString(cursor.getColumnIndex("videoId")));
                info.setSubjectCode(cursor.getString(cursor.getColumnIndex("subjectCode")));
                info.setCourseCode(cursor.getString(cursor.getColumnIndex("courseCode")));
                info.setDirectoryCode(cursor.getString(cursor.getColumnIndex("directoryCode")));
                info.setResourceCode(cursor.getString(cursor.getColumnIndex("resourceCode")));
                info.setWatchDuration(cursor.getInt(cursor.getColumnIndex("watchDuration")));
                info.setProcess(cursor.getInt(cursor.getColumnIndex("process")));
                info.setResourceType(cursor.getInt(cursor.getColumnIndex("resourceType")));
                info.setTotalSecond(cursor.getInt(cursor.getColumnIndex("totalSecond")));
                info.setWhetherAudition(cursor.getInt(cursor.getColumnIndex("whetherAudition")));
                return info;
            } else {
                return null;
            }
        } catch (Exception e) {
            LogUtils.e("===selectByCode===" + e.toString());
            return null;
        } finally {
            if (cursor != null) {
                cursor.close();
            }
        }
    }

    /**
     * Picks one of four queries by which of productCode and packageCode are non-empty; an empty
     * code is dropped from the filter, so rows match whatever they store in that column. Example:
     * empty productCode and packageCode "P1" take the packageCode branch with six arguments.
     * Returns 0 for no match or an exception, and callers treat values <= 0 as absent.
     */
    public int selectIdByCode( String productCode,  String packageCode,  String courseCode,  String directoryCode,  String resourceCode,  int whetherAudition) {
        UserBean userBean = SPUtils.getInstance().getObjFromJsonString("userBean", UserBean.class);
        if (userBean != null) {
            userId = userBean.getUserId();
        }
        Cursor cursor = null;
        if (!StringUtils.isNullOrEmpty(productCode) && !StringUtils.isNullOrEmpty(packageCode)) {
            String sql = "SELECT id FROM " + TABLE_NAME + " WHERE userId =? AND productCode =? AND packageCode =? AND courseCode = ? AND directoryCode = ? AND resourceCode = ? AND whetherAudition = ?";
            cursor = db.rawQuery(sql, new String[]{String.valueOf(userId), productCode, packageCode, courseCode, directoryCode, resourceCode, String.valueOf(whetherAudition)});
        } else if (!StringUtils.isNullOrEmpty(packageCode)) {
            String sql = "SELECT id FROM " + TABLE_NAME + " WHERE userId =? AND packageCode =? AND courseCode = ? AND directoryCode = ? AND resourceCode = ? AND whetherAudition = ?";
            cursor = db.rawQuery(sql, new String[]{String.valueOf(userId), packageCode, courseCode, directoryCode, resourceCode, String.valueOf(whetherAudition)});
        } else if (!StringUtils.isNullOrEmpty(productCode)) {
            String sql = "SELECT id FROM " + TABLE_NAME + " WHERE userId =? AND productCode =? AND courseCode = ? AND directoryCode = ? AND resourceCode = ? AND whetherAudition = ?";
            cursor = db.rawQuery(sql, new String[]{String.valueOf(userId), productCode, courseCode, directoryCode, resourceCode, String.valueOf(whetherAudition)});
        } else {
            String sql = "SELECT id FROM " + TABLE_NAME + " WHERE userId =? AND courseCode = ? AND directoryCode = ? AND resourceCode = ? AND whetherAudition = ?";
            cursor = db.rawQuery(sql, new String[]{String.valueOf(userId), courseCode, directoryCode, resourceCode, String.valueOf(whetherAudition)});
        }
        try {
            if (cursor.moveToFirst()) {
                return cursor.getInt(cursor.getColumnIndex("id"));
            } else {
                return 0;
            }
        } catch (Exception e) {
            LogUtils.e("===selectIdByCode===" + e.toString());
            return 0;
        } finally {
            if (cursor != null) {
                cursor.close();
            }
        }
    }

    /**
     * Upsert keyed by the codes: with no id on info, a lookup decides between inserting a new row
     * and updating the found one. The insert path returns right after, since insert already wrote
     * every column; only watchDuration, process, resourceType and totalSecond change on the update
     * path.
     */
    public void updateStudyRecord(StudyRecordInfo info) {
        UserBean userBean = SPUtils.getInstance().getObjFromJsonString("userBean", UserBean.class);
        if (userBean != null) {
            userId = userBean.getUserId();
        }
        LogUtils.e(TAG, "=1==updateStudyRecord==1=" + info.getId());
        if (info.getId() == null) {
             int studyRecordId = selectIdByCode(info.getProductCode(), info.getPackageCode(), info.getCourseCode(), info.getDirectoryCode(), info.getResourceCode(), info.getWhetherAudition());
            LogUtils.e(TAG, "=2==updateStudyRecord==2=" + studyRecordId);
            if (studyRecordId <= 0) {
                // The row id is read back by the same code lookup; if the insert failed this
                // yields 0, which is still stored on info.
                insert(info);
                studyRecordId = selectIdByCode(info.getProductCode(), info.getPackageCode(), info.getCourseCode(), info.getDirectoryCode(), info.getResourceCode(), info.getWhetherAudition());
                LogUtils.e(TAG, "=3==updateStudyRecord==3=" + studyRecordId);
                info.setId(studyRecordId);
                return;
            } else {
                info.setId(studyRecordId);
            }
        }
         // The WHERE clauses below match by codes, not by info's id, so an id supplied by the
         // caller only skips the lookup.
         ContentValues cv = new ContentValues();
        cv.put("watchDuration", info.getWatchDuration());
        cv.put("process", info.getProcess());
        cv.put("resourceType", info.getResourceType());
        cv.put("totalSecond", info.getTotalSecond());
         // Holds the number of rows updated; it is only logged, not returned.
         int af;
        if (!StringUtils.isNullOrEmpty(info.getProductCode()) && !StringUtils.isNullOrEmpty(info.getPackageCode())) {
            // directoryCode is compared with IS, which matches like = for non-null values; in
            // SQLite IS also treats two NULLs as equal, where the lookup query's = does not.
            String where = "userId =? AND productCode =? AND packageCode =? AND courseCode =? AND directoryCode IS ? AND resourceCode =? AND whetherAudition =? ";
            af = db.update(TABLE_NAME, cv, where, new String[]{String.valueOf(userId), info.getProductCode(), info.getPackageCode(), info.getCourseCode(), info.getDirectoryCode(), info.getResourceCode(), String.valueOf(info.getWhetherAudition())});
        } else if (!StringUtils.isNullOrEmpty(info.getPackageCode())) {
            String where = "userId =? AND packageCode =? AND courseCode =? AND directoryCode IS ? AND resourceCode =? AND whetherAudition =? ";
            af = db.update(TABLE_NAME, cv, where, new String[]{String.valueOf(userId), info.getPackageCode(), info.getCourseCode(), info.getDirectoryCode(), info.getResourceCode(), String.valueOf(info.getWhetherAudition())});
        } else if (!StringUtils.isNullOrEmpty(info.getProductCode())) {
            String where = "userId =? AND productCode =? AND courseCode =? AND directoryCode IS ? AND resourceCode =? AND whetherAudition =? ";
            af = db.update(TABLE_NAME, cv, where, new String[]{String.valueOf(userId), info.getProductCode(), info.getCourseCode(), info.getDirectoryCode(), info.getResourceCode(), String.valueOf(info.getWhetherAudition())});
        } else {
            String where = "userId =? AND courseCode =? AND directoryCode IS ? AND resourceCode =? AND whetherAudition =? ";
            af = db.update(TABLE_NAME, cv, where, new String[]{String.valueOf(userId), info.getCourseCode(), info.getDirectoryCode(), info.getResourceCode(), String.valueOf(info.getWhetherAudition())});
        }
        LogUtils.e(TAG, "===updateStudyRecord===" + af);
    }


    public List<StudyRecordInfo> selectAllUnPostRecord() {
        UserBean userBean = SPUtils.getInstance().getObjFromJsonString("userBean", UserBean.class);
        if (userBean != null) {
            userId = userBean.getUserId();
        }
         // Joins only trajectory rows flagged isPosting = 1; ORDER BY s.id keeps the rows of one
         // record consecutive, which the grouping loop below relies on. userId is concatenated
         // into the SQL text as a number.
         String sql = "SELECT s.id,s.subjectCode,s.courseCode,s.directoryCode,s.resourceCode,s.watchDuration,s.process,s.resourceType,s.totalSecond,s.whetherAudition,s.productCode,s.packageCode," +
                "t.id AS tId, t.startTime,t.endTime  FROM " + TABLE_NAME + " s INNER JOIN " + TRAJECTORY_TABLE_NAME +
                " t ON s.id = t.studyRecordId AND t.isPosting = 1 WHERE s.userId = " + userId + " ORDER BY s.id";
         Cursor cursor = db.rawQuery(sql, null);
         List<StudyRecordInfo> list = new ArrayList<>();
        try {
            // getCount counts every joined row, one per trajectory segment, not distinct records.
            LogUtils.e(TAG, "====selectAllUnPostRecord====" + cursor.getCount());
            if (cursor.moveToFirst()) {
                do {
                    int recordId = cursor.getInt(cursor.getColumnIndex("id"));
                    LogUtils.e(TAG, "====selectAllUnPostRecord==id==" + recordId);
                     StudyRecordInfo info;
                    // Rows are grouped by comparing with the last list entry only: rows with ids
                    // 7, 7, 9 yield two entries, the first carrying two watch segments.
                    if (list.size() == 0) {
                        info = new StudyRecordInfo();
                        list.add(info);
                    } else {
                        info = list.get(list.size() - 1);
                        if (recordId != info.getId()) {
                            info = new StudyRecordInfo();
                            list.add(info);
                        }
                    }
                    initStudyRecordInfoByCursor(info, cursor);
                } while (cursor.moveToNext());
            } else {
                // No joined rows gives an empty list; after an exception the rows gathered so far
                // are still returned.
                return list;
            }
        } catch (Exception e) {
            LogUtils.e(TAG, "====selectAllUnPostRecord==Exception==" + e);
        } finally {
            if (cursor != null) {
                cursor.close();
            }
        }
        LogUtils.e(TAG, "====selectAllUnPostRecord====" + list.size());
        return list;
    }

    public List<StudyRecordInfo> selectLimitUnPostRecord( List<Integer> trajectoryIdList,  int getsize) {
        UserBean userBean = SPUtils.getInstance().getObjFromJsonString("userBean", UserBean.class);
        if (userBean != null) {
            userId = userBean.getUserId();
        }
         // Joins on the trajectory's userId rather than isPosting. LIMIT counts joined trajectory
         // rows, not records, so the last record returned may carry only part of its segments.
         String sql = "SELECT s.id,s.subjectCode,s.courseCode,s.directoryCode,s.resourceCode,s.watchDuration,s.process,s.resourceType,s.totalSecond,s.whetherAudition,s.productCode,s.packageCode," +
                "t.id AS tId, t.startTime,t.endTime  FROM " + TABLE_NAME + " s INNER JOIN " + TRAJECTORY_TABLE_NAME +
                " t ON s.id = t.studyRecordId AND t.userId = " + userId + " WHERE s.userId = " + userId + " ORDER BY s.id LIMIT " + getsize;
         Cursor cursor = db.rawQuery(sql, null);
         List<StudyRecordInfo> list = new ArrayList<>();
        try {
            LogUtils.e(TAG, "====selectLimitUnPostRecord====" + cursor.getCount());
            if (cursor.moveToFirst()) {
                do {
                    int recordId = cursor.getInt(cursor.getColumnIndex("id"));
                    LogUtils.e(TAG, "====selectLimitUnPostRecord==id==" + recordId);
                     StudyRecordInfo info;
                    if (list.size() == 0) {
                        info = new StudyRecordInfo();
                        list.add(info);
                    } else {
                        info = list.get(list.size() - 1);
                        if (recordId != info.getId()) {
                            info = new StudyRecordInfo();
                            list.add(info);
                        }
                    }
                    // When given, the caller's list receives the trajectory id of every row read,
                    // in cursor order.
                    if (trajectoryIdList != null) {
                        trajectoryIdList.add(cursor.getInt(cursor.getColumnIndex("tId")));
                    }
                    initStudyRecordInfoByCursor(info, cursor);
                } while (cursor.moveToNext());
            } else {
                return list;
            }
        } catch (Exception e) {
            LogUtils.e(TAG, "====selectLimitUnPostRecord==Exception==" + e);
        } finally {
            if (cursor != null) {
                cursor.close();
            }
        }
        LogUtils.e(TAG, "====selectLimitUnPostRecord====" + list.size());
        return list;
    }

    /**
     * Record columns are copied only while info has no id, that is, on the first row of a group;
     * each row then adds a segment and its length. Example: a stored watchDuration of 100 with
     * segments 0–30 and 40–50 ends at 100 + 30 + 10 = 140.
     */
    private void initStudyRecordInfoByCursor(StudyRecordInfo info,  Cursor cursor) {
        if (info.getId() == null) {
            info.setId(cursor.getInt(cursor.getColumnIndex("id")));
            info.setSubjectCode(cursor.getString(cursor.getColumnIndex("subjectCode")));
            info.setCourseCode(cursor.getString(cursor.getColumnIndex("courseCode")));
            info.setDirectoryCode(cursor.getString(cursor.getColumnIndex("directoryCode")));
            info.setResourceCode(cursor.getString(cursor.getColumnIndex("resourceCode")));
            info.setWatchDuration(cursor.getInt(cursor.getColumnIndex("watchDuration")));
            info.setProcess(cursor.getInt(cursor.getColumnIndex("process")));
            info.setResourceType(cursor.getInt(cursor.getColumnIndex("resourceType")));
            info.setTotalSecond(cursor.getInt(cursor.getColumnIndex("totalSecond")));
            info.setWhetherAudition(cursor.getInt(cursor.getColumnIndex("whetherAudition")));
            info.setProductCode(cursor.getString(cursor.getColumnIndex("productCode")));
            info.setPackageCode(cursor.getString(cursor.getColumnIndex("packageCode")));
        }
        if (info.getWatchTrackList() == null) {
            info.setWatchTrackList(new ArrayList<>());
        }
         // TreeMap keeps its keys sorted, so endSecond comes before startSecond when the map is
         // iterated.
         TreeMap<String, Object> watchTrackinfo = new TreeMap<String, Object>();
         int startS = cursor.getInt(cursor.getColumnIndex("startTime"));
         int endS = cursor.getInt(cursor.getColumnIndex("endTime"));
        watchTrackinfo.put("startSecond", startS);
        watchTrackinfo.put("endSecond", endS);
        info.setWatchDuration(info.getWatchDuration() + (endS - startS));
        info.getWatchTrackList().add(watchTrackinfo);
    }

}
