/*
 * Describes one study record row for the "studyrecord" SQLite table. The string constants are its
 * column names, creatTable issues the schema from them, and toContentValues turns the fields into
 * a row for insertion. Because both methods read the same constants, changing a constant's value
 * changes both the schema and the inserted keys. The trajectory size and list fields live only on
 * the object and are never written to the table.
 */
package com.pelrelor.player.player.trajectory.dbdata;

import android.content.ContentValues;
import android.database.sqlite.SQLiteDatabase;

import java.util.List;
import java.util.TreeMap;

public class StudyRecordInfo {
    /**
     * Column names shared by creatTable and toContentValues; SQLite sees the constant values, not
     * the Java names.
     */
    public static final String TABLE_STUDYRECORD = "studyrecord";
    public static final String ID = "id";
    public static final String USER_ID = "userId";
    public static final String VIDEO_ID = "videoId";
    public static final String SUBJECT_CODE = "subjectCode";
    public static final String COURSE_CODE = "courseCode";
    public static final String DIRECTORY_CODE = "directoryCode";
    public static final String RESOURCE_CODE = "resourceCode";

    public static final String WATCH_DURACTION = "watchDuration";
    public static final String PROCESS = "process";
    public static final String RESOURCE_TYPE = "resourceType";
    public static final String TOTAL_SECOND = "totalSecond";
    public static final String WHETHER_AUDITION = "whetherAudition";
    public static final String PRODUCT_CODE = "productCode";
    public static final String PACKAGE_CODE = "packageCode";


    /**
     * Together with watchTrackList, held only on the object: neither has a column in creatTable or
     * a key in toContentValues.
     */
    private Integer tId;//轨迹大小

    private List<TreeMap<String,Object>> watchTrackList;//轨迹列表


    /**
     * Builds the row for an insert with one key per column except id, which is left out so that
     * AUTOINCREMENT assigns it. A null String field, such as a directoryCode left empty, is stored
     * as SQL NULL, while the int fields are always written, even when still 0.
     */
    public ContentValues toContentValues() {
        final ContentValues values = new ContentValues();
        values.put(USER_ID, userId);
        values.put(VIDEO_ID, videoId);
        values.put(SUBJECT_CODE, subjectCode);
        values.put(COURSE_CODE, courseCode);
        values.put(DIRECTORY_CODE, directoryCode);
        values.put(RESOURCE_CODE, resourceCode);
        values.put(WATCH_DURACTION, watchDuration);
        values.put(PROCESS, process);
        values.put(RESOURCE_TYPE, resourceType);
        values.put(TOTAL_SECOND, totalSecond);
        values.put(WHETHER_AUDITION, whetherAudition);
        values.put(PRODUCT_CODE, productCode);
        values.put(PACKAGE_CODE, packageCode);
        return values;
    }

    /**
     * Creates the table only when it is absent, so an existing table keeps the columns it already
     * has. The format string has fourteen placeholders filled in order by fourteen names: id as
     * the autoincrement key, userId and the five counters as INTEGER, and the seven code strings
     * as VARCHAR. A new column needs a placeholder and a name at the same position.
     */
    public static void creatTable(SQLiteDatabase db) {
        final StringBuilder builder = new StringBuilder();
        builder.append("CREATE TABLE IF NOT EXISTS ");
        builder.append(TABLE_STUDYRECORD);
        builder.append(String.format(
                "(%s INTEGER PRIMARY KEY AUTOINCREMENT, %s INTEGER, %s VARCHAR, %s VARCHAR, %s VARCHAR, %s VARCHAR, %s VARCHAR, %s INTEGER, %s INTEGER, %s INTEGER, %s INTEGER, %s INTEGER, %s VARCHAR, %s VARCHAR )",
                ID, USER_ID, VIDEO_ID,
                SUBJECT_CODE, COURSE_CODE, DIRECTORY_CODE, RESOURCE_CODE,
                WATCH_DURACTION, PROCESS , RESOURCE_TYPE , TOTAL_SECOND , WHETHER_AUDITION, PRODUCT_CODE, PACKAGE_CODE
        ));
        db.execSQL(builder.toString());
    }


    public Integer gettId() {
        return tId;
    }

    public void settId(Integer tId) {
        this.tId = tId;
    }

    public List<TreeMap<String, Object>> getWatchTrackList() {
        return watchTrackList;
    }

    public void setWatchTrackList(List<TreeMap<String, Object>> watchTrackList) {
        this.watchTrackList = watchTrackList;
    }

    /**
     * A primitive long, so a record whose user was never set is written with userId 0 rather than
     * NULL.
     */
    private long userId;//用户ID
    /**
     * Stays null until it is set, for example from a query result; toContentValues never writes
     * it.
     */
    private Integer id;//数据库自增ID
    private String videoId;//视频ID
    private String subjectCode;//科目ID
    private String courseCode;//课程ID
    private String directoryCode;//长视频：常驻条目ID   短视频：为空
    private String resourceCode;//资源ID
    private int watchDuration;//观看时长
    private int process;//播放进度 1-100
    private int resourceType;//观看资源类型1-视频，2-长视频，3-知识点，4-复习卡，5-试做卷，
    private int totalSecond;//资源总时间
    private int whetherAudition;//是否为试听，试听1，正式0
    private String productCode;//（对应我们服务的）产品ID
    private String packageCode;//（对应我们服务的）产品包ID


    public long getUserId() {
        return userId;
    }

    public void setUserId(long userId) {
        this.userId = userId;
    }

    /**
     * May return null for a record that was never given an id.
     */
    public Integer getId() {
        return id;
    }

    public void setId(Integer id) {
        this.id = id;
    }

    public String getVideoId() {
        return videoId;
    }

    public void setVideoId(String videoId) {
        this.videoId = videoId;
    }

    public String getSubjectCode() {
        return subjectCode;
    }

    public void setSubjectCode(String subjectCode) {
        this.subjectCode = subjectCode;
    }

    public String getCourseCode() {
        return courseCode;
    }

    public void setCourseCode(String courseCode) {
        this.courseCode = courseCode;
    }

    public String getDirectoryCode() {
        return directoryCode;
    }

    public void setDirectoryCode(String directoryCode) {
        this.directoryCode = directoryCode;
    }

    public String getResourceCode() {
        return resourceCode;
    }

    public void setResourceCode(String resourceCode) {
        this.resourceCode = resourceCode;
    }

    public int getWatchDuration() {
        return watchDuration;
    }

    public void setWatchDuration(int watchDuration) {
        this.watchDuration = watchDuration;
    }

    public int getProcess() {
        return process;
    }

    public void setProcess(int process) {
        this.process = process;
    }

    public int getResourceType() {
        return resourceType;
    }

    public void setResourceType(int resourceType) {
        this.resourceType = resourceType;
    }

    public int getTotalSecond() {
        return totalSecond;
    }

    public void setTotalSecond(int totalSecond) {
        this.totalSecond = totalSecond;
    }

    public int getWhetherAudition() {
        return whetherAudition;
    }

    public void setWhetherAudition(int whetherAudition) {
        this.whetherAudition = whetherAudition;
    }

    public String getProductCode() {
        return productCode;
    }

    public void setProductCode(String productCode) {
        this.productCode = productCode;
    }

    public String getPackageCode() {
        return packageCode;
    }

    public void setPackageCode(String packageCode) {
        this.packageCode = packageCode;
    }
}
