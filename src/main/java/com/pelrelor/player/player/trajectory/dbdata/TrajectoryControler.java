/*
 * Stores and maintains watched-time intervals (TrajectoryInfo rows in the "trajectory" table) for
 * the logged-in user through one writable database. Every method first reloads the user id from
 * the "userBean" object in SPUtils. Inserts, deletes, the update and the count are scoped by that
 * id, while selectByStudyRecordId matches on studyRecordId only. Upload bookkeeping uses the
 * isPosting column: updateAll marks the user's rows and deleteIsPosting removes those set to 1.
 */
package com.pelrelor.player.player.trajectory.dbdata;

import android.content.ContentValues;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;

import com.pelrelor.common.ui.lib.bean.UserBean;
import com.pelrelor.common.ui.lib.http.util.SPUtils;
import com.pelrelor.common.ui.lib.util.LogUtils;
import com.pelrelor.player.PlayerSDKHelper;
import com.pelrelor.player.player.playback.download.TasksManagerDBOpenHelper;

import java.util.ArrayList;
import java.util.List;

public class TrajectoryControler {

    private final String TAG = "TrajectoryControler";

    private final String TABLE_NAME = "trajectory";
    /**
     * Shared by all methods and overwritten at the start of each; when no "userBean" is stored,
     * the previous value is kept, which is 0 before any user has been read.
     */
    private long userId;

    private SQLiteDatabase db;

    public TrajectoryControler() {
        // One writable database is opened from the helper singleton at construction and reused by
        // every method.
        db = TasksManagerDBOpenHelper.getInstance(PlayerSDKHelper.context).getWritableDatabase();
    }

    public boolean insert(TrajectoryInfo studyRecordInfo) {
        UserBean userBean = SPUtils.getInstance().getObjFromJsonString("userBean", UserBean.class);
        if (userBean != null) {
            userId = userBean.getUserId();
        }
        // Rejects zero-length and reversed intervals before any write: a start of 30 with an end
        // of 30 returns false and stores nothing.
        if (studyRecordInfo.getEndTime() <= studyRecordInfo.getStartTime()) {
            return false;
        }
        studyRecordInfo.setUserId(userId);
        // SQLiteDatabase.insert returns -1 on failure and the new row id otherwise.
        final boolean succeed = db.insert(TABLE_NAME, null, studyRecordInfo.toContentValues()) != -1;
        LogUtils.e(TAG, studyRecordInfo.toString() + "===insert==succeed=" + succeed);
        return succeed;
    }

    /**
     * Rows are matched on studyRecordId alone. Each row is rebuilt from startTime and endTime and
     * then given its id and studyRecordId, while userId and isPosting keep their default of 0. A
     * query with no match gives an empty list, not null.
     */
    public List<TrajectoryInfo> selectByStudyRecordId(final int studyRecordId) {
        UserBean userBean = SPUtils.getInstance().getObjFromJsonString("userBean", UserBean.class);
        if (userBean != null) {
            userId = userBean.getUserId();
        }
        String sql = "SELECT * FROM " + TABLE_NAME + " WHERE studyRecordId =?";
        Cursor cursor = db.rawQuery(sql, new String[]{String.valueOf(studyRecordId)});
        List<TrajectoryInfo> allContinuousTrajectoryData =
                new ArrayList<>();
        try {
            if (cursor.moveToFirst()) {
                do {
                    int startTime = cursor.getInt(cursor.getColumnIndex(TrajectoryInfo.START_TIME));
                    int endTime = cursor.getInt(cursor.getColumnIndex(TrajectoryInfo.END_TIME));
                    TrajectoryInfo trajectoryInfo = new TrajectoryInfo(startTime, endTime);
                    trajectoryInfo.setId(cursor.getInt(cursor.getColumnIndex(TrajectoryInfo.ID)));
                    trajectoryInfo.setStudyRecordId(cursor.getInt(cursor.getColumnIndex(TrajectoryInfo.STUDY_RECORD_ID)));
                    allContinuousTrajectoryData.add(trajectoryInfo);
                } while (cursor.moveToNext());
            }
        } catch (Exception e) {
            // rows read so far are returned
        } finally {
            if (null != cursor) {
                cursor.close();
            }
        }
        return allContinuousTrajectoryData;
    }

    //删除上传成功的轨迹
    public void deleteIsPosting() {
        UserBean userBean = SPUtils.getInstance().getObjFromJsonString("userBean", UserBean.class);
        if (userBean != null) {
            userId = userBean.getUserId();
        }
        // The delete is committed only if setTransactionSuccessful runs before endTransaction; an
        // exception skips that call, and the transaction is rolled back.
        db.beginTransaction();
        try {
            db.delete(TABLE_NAME, TrajectoryInfo.USER_ID + " =? AND " + TrajectoryInfo.IS_POSTING + " =?", new String[]{String.valueOf(userId), "1"});
            db.setTransactionSuccessful();
        } catch (Exception e) {
            LogUtils.e(TAG, "===deleteIsPosting==" + e);
        } finally {
            db.endTransaction();
        }
    }

    /**
     * Deletes one row without a transaction; id is bound as text, and a row with that id is
     * deleted only if it belongs to the current user.
     */
    public void deleteById(String id) {
        UserBean userBean = SPUtils.getInstance().getObjFromJsonString("userBean", UserBean.class);
        if (userBean != null) {
            userId = userBean.getUserId();
        }
        db.delete(TABLE_NAME, TrajectoryInfo.USER_ID + " =? AND " + TrajectoryInfo.ID + " =?", new String[]{String.valueOf(userId), id});
    }

    /**
     * All deletes share one transaction, so one failure rolls back every id in the list; an empty
     * list commits without deleting anything.
     */
    public void batchDeleteById(List<Integer> ids) {
        UserBean userBean = SPUtils.getInstance().getObjFromJsonString("userBean", UserBean.class);
        if (userBean != null) {
            userId = userBean.getUserId();
        }
        db.beginTransaction();
        try {
            for (Integer intId : ids) {
                db.delete(TABLE_NAME, TrajectoryInfo.USER_ID + " =? AND " + TrajectoryInfo.ID + " =?", new String[]{String.valueOf(userId), String.valueOf(intId)});
            }
            db.setTransactionSuccessful();
        } catch (Exception e) {
            LogUtils.e(TAG, "===batchDeleteById==" + e);
        } finally {
            db.endTransaction();
        }
    }

    /**
     * Passing true makes every row of the user match the isPosting = 1 filter in deleteIsPosting;
     * passing false clears the mark, so a following deleteIsPosting deletes nothing.
     */
    public void updateAll(boolean isPosting) {
        UserBean userBean = SPUtils.getInstance().getObjFromJsonString("userBean", UserBean.class);
        if (userBean != null) {
            userId = userBean.getUserId();
        }
        db.beginTransaction();
        final ContentValues values = new ContentValues();
        // The flag is set on every row of the current user. A failure is logged and rolled back.
        values.put(TrajectoryInfo.IS_POSTING, isPosting ? 1 : 0);
        try {
            db.update(TABLE_NAME, values, TrajectoryInfo.USER_ID + " =? ", new String[]{String.valueOf(userId)});
            db.setTransactionSuccessful();
        } catch (Exception e) {
            LogUtils.e(TAG, "===updateAll==" + e);
        } finally {
            db.endTransaction();
        }
    }

    //获取不连续轨迹数
    public int getCount() {
        UserBean userBean = SPUtils.getInstance().getObjFromJsonString("userBean", UserBean.class);
        if (userBean != null) {
            userId = userBean.getUserId();
        }
        int count = 0;
        // Counts by fetching all of the user's rows and reading the cursor size; 0 is returned if
        // reading the count throws.
        String sql = "SELECT * FROM " + TABLE_NAME + " WHERE " + TrajectoryInfo.USER_ID + " = ?";
        Cursor cursor = db.rawQuery(sql, new String[]{String.valueOf(userId)});
        try {
            if (null != cursor) {
                count = cursor.getCount();
            }
        } catch (Exception e) {
            LogUtils.e("====getCount==Exception==" + e);
        } finally {
            if (null != cursor) {
                cursor.close();
            }
        }
        LogUtils.e("====getCount====" + count);
        return count;
    }

}
