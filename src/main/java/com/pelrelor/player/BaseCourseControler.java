/*
 * Reads and deletes rows of the course table through one writable database, taken from the tasks
 * helper's shared instance at construction. Queries map cursor columns back onto CourseInfo
 * objects. Each cursor the class opens is closed in a finally block.
 */
package com.pelrelor.player;

import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;

import com.pelrelor.common.ui.lib.util.LogUtils;
import com.pelrelor.player.player.playback.download.TasksManagerDBOpenHelper;

import java.util.ArrayList;
import java.util.List;

public class BaseCourseControler {
  protected final String TAG = "CourseControler";

  protected final String TABLE_NAME = CourseInfo.TABLE_COURSE;
  protected SQLiteDatabase db;

  public BaseCourseControler() {
    db = TasksManagerDBOpenHelper.getInstance(PlayerSDKHelper.context).getWritableDatabase();
    LogUtils.e("===BaseCourseControler===" + db.hashCode());
  }

  /**
   * Returns the number of rows removed: 0 when no row has this id, and at most 1 because id is the
   * primary key.
   */
  public int deleteById(String id) {
    return db.delete(TABLE_NAME, "id=?", new String[] { id });
  }

  public void update(CourseInfo courseInfo) {
  }

  /**
   * True when at least one row matches the id; the cursor is closed even if moveToFirst throws.
   */
  public boolean hasInsert(String courseId) {
    Cursor c = db.rawQuery("SELECT * FROM course where "
        + CourseInfo.ID
        + " = ?", new String[] { courseId });
    try {
      return c.moveToFirst();
    } finally {
      c.close();
    }
  }

  public List<CourseInfo> selectByCourseType(int courseType) {
    String sql = "SELECT * FROM " + CourseInfo.getTableCourse() + " where " + CourseInfo.COURSE_TYPE + " = ?";
    Cursor cursor = db.rawQuery(sql, new String[] { String.valueOf(courseType) });
    List<CourseInfo> courseInfos = new ArrayList<>();
    try {
      // Walks from the last row back to the first, so the list is in the reverse of the cursor's
      // order. An empty result skips the loop and returns an empty list.
      if (cursor.moveToLast()) {
        do {
          // Only eight columns are copied, so courseType, videoCount and downloadCoursewareIds
          // keep their default values on the returned objects.
          CourseInfo courseInfo = new CourseInfo();
          courseInfo.setSubjectCode(cursor.getString(cursor.getColumnIndex(CourseInfo.SUBJECT_CODE)));
          courseInfo.setId(cursor.getString(cursor.getColumnIndex(CourseInfo.ID)));
          courseInfo.setName(cursor.getString(cursor.getColumnIndex(CourseInfo.NAME)));
          courseInfo.setImageUrl(cursor.getString(cursor.getColumnIndex(CourseInfo.IMAGE_URL)));
          courseInfo.setOverTime(cursor.getLong(cursor.getColumnIndex(CourseInfo.OVER_TIME)));
          courseInfo.setStatus(cursor.getInt(cursor.getColumnIndex(CourseInfo.STATUS)));
          courseInfo.setCreatTime(cursor.getLong(cursor.getColumnIndex(CourseInfo.CREAT_TIME)));
          courseInfo.setCoursewareIds(cursor.getString(cursor.getColumnIndex(CourseInfo.COURSEWARE_IDS)));
          LogUtils.e(TAG, "====selectByCourseType===" + courseInfo.getCoursewareIds());
          courseInfos.add(courseInfo);
        } while (cursor.moveToPrevious());
      }
    } finally {
      if (cursor != null) {
        cursor.close();
      }
    }
    LogUtils.e(TAG, "====selectByCourseType===" + courseInfos.size());
    return courseInfos;
  }

  public void deleteAllCourse() {
    // A null where clause deletes every row in the table.
    db.delete(TABLE_NAME, null, null);
  }
}
