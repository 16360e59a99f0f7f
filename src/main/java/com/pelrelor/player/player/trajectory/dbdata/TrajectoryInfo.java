/*
 * Represents one watched interval, from startTime to endTime, both as a row of the "trajectory"
 * table and as an XtRange. The constructor and both time setters update the columns and the
 * inherited bounds together. extend merges two intervals into one when they overlap or touch.
 * TrajectoryControler stores and reads these rows through toContentValues and the column
 * constants.
 */
package com.pelrelor.player.player.trajectory.dbdata;

import android.content.ContentValues;
import android.database.sqlite.SQLiteDatabase;

import com.pelrelor.common.ui.lib.util.LogUtils;
import com.pelrelor.player.player.trajectory.XtRange;

import java.util.ArrayList;
import java.util.List;

public class TrajectoryInfo extends XtRange {

    private final String TAG = "TrajectoryInfo";

    // 表名
    public static final String TABLE_TRAJECTORY = "trajectory";
    public static final String ID = "id";
    public static final String USER_ID = "userId";
    public static final String STUDY_RECORD_ID = "studyRecordId";
    public static final String IS_POSTING = "isPosting";
    public static final String START_TIME = "startTime";
    public static final String END_TIME = "endTime";

    private long userId;//用户ID
    private Integer id;//数据库自增ID
    private int studyRecordId;
    private int isPosting;
    private int startTime;
    private int endTime;

    /**
     * start and end are unboxed into the int columns, so neither may be null.
     */
    public TrajectoryInfo(Integer start, Integer end) {
        super(start, end);
        this.startTime = start;
        this.endTime = end;
    }

    /**
     * Leaves out id so that the AUTOINCREMENT key is assigned on insert.
     */
    public ContentValues toContentValues() {
        final ContentValues values = new ContentValues();
        values.put(USER_ID, userId);
        values.put(STUDY_RECORD_ID, studyRecordId);
        values.put(IS_POSTING, isPosting);
        values.put(START_TIME, startTime);
        values.put(END_TIME, endTime);
        return values;
    }

    /**
     * Six INTEGER columns, all named by the constants above; the table is created only if it is
     * absent.
     */
    public static void creatTable(SQLiteDatabase db) {
        final StringBuilder builder = new StringBuilder();
        builder.append("CREATE TABLE IF NOT EXISTS ");
        builder.append(TABLE_TRAJECTORY);
        builder.append(String.format(
                "(%s INTEGER PRIMARY KEY AUTOINCREMENT, %s INTEGER, %s INTEGER, %s INTEGER, %s INTEGER, %s INTEGER )",
                ID, USER_ID,
                STUDY_RECORD_ID, IS_POSTING, START_TIME, END_TIME));
        db.execSQL(builder.toString());
    }

    public int getIsPosting() {
        return isPosting;
    }

    public void setIsPosting(int isPosting) {
        this.isPosting = isPosting;
    }

    public long getUserId() {
        return userId;
    }

    public void setUserId(long userId) {
        this.userId = userId;
    }

    /**
     * id is an Integer that stays null until setId is called, so calling this earlier throws on
     * unboxing.
     */
    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    public int getStudyRecordId() {
        return studyRecordId;
    }

    public void setStudyRecordId(int studyRecordId) {
        this.studyRecordId = studyRecordId;
    }

    public int getEndTime() {
        return endTime;
    }

    /**
     * Updates the column and the inherited bound together; extend reads the inherited mLower and
     * mUpper fields, not these columns.
     */
    public void setEndTime(int endTime) {
        this.endTime = endTime;
        this.setmUpper(endTime);
    }

    public int getStartTime() {
        return startTime;
    }

    /**
     * Same pairing as setEndTime, applied to the lower bound.
     */
    public void setStartTime(int startTime) {
        this.startTime = startTime;
        this.setmLower(startTime);
    }

    @Override
    public Integer getmUpper() {
        return getEndTime();
    }

    @Override
    public Integer getmLower() {
        return getStartTime();
    }

    /**
     * Returns one range when the two intervals overlap, touch or one contains the other, and two
     * ranges ordered by lower bound when they are apart. With this = 10..20: 5..15 gives 5..20,
     * 5..25 gives range itself, 12..18 gives this, 20..30 gives 10..30, and 25..30 gives this then
     * range. A merged result is a new object with none of the id, userId, studyRecordId or
     * isPosting values, while a returned input is the same object, not a copy.
     */
    public List<TrajectoryInfo> extend(TrajectoryInfo range) {
        List<TrajectoryInfo> ranges = new ArrayList<>();
        // Only the signs matter: low <= 0 means range starts at or before this one, and up >= 0
        // means it ends at or after it.
        int low = range.mLower.compareTo(mLower);
        int up = range.mUpper.compareTo(mUpper);
        if (low <= 0) {
            if (up >= 0) {                   //包含
                ranges.add(range);
            } else {
                if (range.mUpper.compareTo(mLower) >= 0) {     //相交
                    ranges.add(create(range.mLower, mUpper));
                } else {                         //相离
                    ranges.add(range);
                    ranges.add(this);
                }
            }
        } else {
            if (up <= 0) {                    //包含
                ranges.add(this);
            } else {
                if (mUpper.compareTo(range.mLower) >= 0) {     //相交
                    ranges.add(create(mLower, range.mUpper));
                } else {                         //相离
                    ranges.add(this);
                    ranges.add(range);
                }
            }
        }
        LogUtils.e(TAG, this.toString() + "||" + range.toString() + " = " + ranges.toString());
        return ranges;
    }

    public static TrajectoryInfo create(Integer start, Integer end) {
        return new TrajectoryInfo(start, end);
    }
}
