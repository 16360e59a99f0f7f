/*
 * Describes one row of the course table. The static names serve as column keys, toContentValues
 * turns an instance into a row for writing, and creatTable defines the schema those names must
 * match. BaseCourseControler reads rows back through the same constants, so renaming one changes
 * both the schema and each query that uses it.
 */
package com.pelrelor.player;

import android.content.ContentValues;
import android.database.sqlite.SQLiteDatabase;

public class CourseInfo {

  public static final String TABLE_COURSE = "course";
  /**
   * These names are used both in creatTable and in every read and write, so the schema and the
   * queries follow any change to them.
   */
  public static String ID = "id";
  public static String NAME = "name";
  public static String IMAGE_URL = "imageUrl";
  public static String VIDEO_COUNT = "videoCount";
  public static String COURSE_TYPE = "courseType";
  public static String STATUS = "status";
  public static String OVER_TIME = "overTime";
  public static String CREAT_TIME = "creatTime";
  public static String COURSEWARE_IDS = "coursewareIds";
  public static String DOWNLOAD_COURSEWARE_IDS = "downloadCoursewareIds";
  public static String SUBJECT_CODE = "subjectCode";

  private String subjectCode;

  private String id;
  private String name;
  private String imageUrl;

  private int videoCount;
  private int courseType;
  private int status;
  private long overTime;
  private long creatTime;
  private String coursewareIds;
  private String downloadCoursewareIds;//已下载的课件id集合

  public String getSubjectCode() {
    return subjectCode;
  }

  public void setSubjectCode(String subjectCode) {
    this.subjectCode = subjectCode;
  }

  public String getId() {
    return id;
  }

  public void setId(String id) {
    this.id = id;
  }

  public String getName() {
    return name;
  }

  public void setName(String name) {
    this.name = name;
  }

  public String getImageUrl() {
    return imageUrl;
  }

  public void setImageUrl(String imageUrl) {
    this.imageUrl = imageUrl;
  }

  public int getVideoCount() {
    // Each call replaces the stored count with a fresh query by this id, cast from long to int.
    // The getter therefore touches the database every time and overwrites any value passed to
    // setVideoCount.
    videoCount = (int) new CoursewareControler().selectDownloadedCountWithCourseId(id);
    return videoCount;
  }

  public void setVideoCount(int videoCount) {
    this.videoCount = videoCount;
  }

  public int getCourseType() {
    return courseType;
  }

  public void setCourseType(int courseType) {
    this.courseType = courseType;
  }

  public int getStatus() {
    return status;
  }

  public void setStatus(int status) {
    this.status = status;
  }

  public long getOverTime() {
    return overTime;
  }

  public void setOverTime(long overTime) {
    this.overTime = overTime;
  }

  public long getCreatTime() {
    return creatTime;
  }

  public void setCreatTime(long creatTime) {
    this.creatTime = creatTime;
  }

  public String getCoursewareIds() {
    return coursewareIds;
  }

  public void setCoursewareIds(String coursewareIds) {
    this.coursewareIds = coursewareIds;
  }

  public String getDownloadCoursewareIds() {
    return downloadCoursewareIds;
  }

  public void setDownloadCoursewareIds(String downloadCoursewareIds) {
    this.downloadCoursewareIds = downloadCoursewareIds;
  }

  public ContentValues toContentValues() {
    ContentValues values = new ContentValues();
    values.put(ID, id);
    values.put(NAME, name);
    values.put(IMAGE_URL, imageUrl);
    // Writes the field as last set or fetched; the getter's query is not run here.
    values.put(VIDEO_COUNT, videoCount);
    values.put(COURSE_TYPE, courseType);
    values.put(STATUS, status);
    values.put(OVER_TIME, overTime);
    values.put(CREAT_TIME, creatTime);
    values.put(COURSEWARE_IDS, coursewareIds);
    values.put(DOWNLOAD_COURSEWARE_IDS, downloadCoursewareIds);
    values.put(SUBJECT_CODE, subjectCode);
    return values;
  }

  public static void creatTable(SQLiteDatabase db) {
    // IF NOT EXISTS makes this a no-op when the table already exists, so editing the column list
    // does not change tables already created. The column order differs from toContentValues, which
    // does not matter because values are keyed by name.
    db.execSQL(
        "CREATE TABLE IF NOT EXISTS " + TABLE_COURSE + String.format("(%s VARCHAR PRIMARY KEY, %s VARCHAR, %s VARCHAR, %s VARCHAR, %s "
                + "INTEGER, %s INTEGER, %s INTEGER, %s VARCHAR, %s VARCHAR, %s INTEGER, %s VARCHAR )", ID, NAME, IMAGE_URL,
            COURSE_TYPE, STATUS, OVER_TIME, CREAT_TIME, COURSEWARE_IDS, DOWNLOAD_COURSEWARE_IDS, VIDEO_COUNT, SUBJECT_CODE));
  }

  public static String getTableCourse() {
    return TABLE_COURSE;
  }
}
