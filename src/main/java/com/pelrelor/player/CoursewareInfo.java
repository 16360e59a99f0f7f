/*
 * Models one courseware row. Its fields map one to one onto the columns of the courseware table:
 * toContentValues writes them, and creatTable defines the table with id, course id and name as the
 * composite primary key. Two lazy lookups link a row to a live download. Type 2 rows find a
 * DownloadWrapper in DownloadController's downloading and downloaded lists by matching the video
 * id to id, and type 1 rows build a TasksManagerModel from the download URL. The checked flag and
 * the two download handles live only in memory and are never stored.
 */
package com.pelrelor.player;

import android.content.ContentValues;
import android.database.sqlite.SQLiteDatabase;
import android.text.TextUtils;

import com.pelrelor.player.player.playback.download.DownloadService;
import com.pelrelor.player.player.playback.download.TasksManager;
import com.pelrelor.player.player.playback.download.TasksManagerModel;
import com.pelrelor.player.player.vod.download.DownloadController;
import com.pelrelor.player.player.vod.download.DownloadWrapper;

public class CoursewareInfo{
    /**
     * Column names shared by toContentValues, creatTable and CoursewareControler's queries.
     */
    public static String ID = "id";
    public static String COURSE_ID = "courseId";
    public static String NAME = "name";
    public static String IMAGE_URL = "imageUrl";
    public static String SIZE = "size";
    public static String SORT = "sort";
    public static String DOENLOAD_TYPE = "downloadType";
    public static String STATUS = "status";
    public static String DOWNLOAD_URL = "downloadUrl";
    public static String DIRECTORY_CODE = "directoryCode";
    public static String RESOURCE_CODE = "resourceCode";
    public static String PACKAGE_CODE = "packageCode";

    private String id;
    private String courseId;
    private String name;
    private String imageUrl;
    private String size;
    private int sort;
    private int downloadType;
    private int status;
    private String downloadUrl;
    private String directoryCode;
    private String resourceCode;
    /**
     * Selection flag, set false by the constructor and never written to the database.
     */
    private boolean isChecked;
    private String packageCode;

    public String getPackageCode() {
        return packageCode;
    }

    public void setPackageCode(String packageCode) {
        this.packageCode = packageCode;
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

    public CoursewareInfo(){
        isChecked = false;
    }

    public boolean isChecked() {
        return isChecked;
    }

    public void setChecked(boolean checked) {
        isChecked = checked;
    }

    /**
     * For type 2, scans the downloading list and then the downloaded list and keeps the last
     * match, so a video present in both ends up with the downloaded wrapper. With no match, or for
     * any other type, it returns the value already cached or set, which may be null. A wrapper
     * with a null video id throws from equals.
     */
    public DownloadWrapper getDownloadWrapper() {
        if(downloadType == 2) {
            for(DownloadWrapper downloadWrapper : DownloadController.downloadingList){
                if(downloadWrapper.getDownloadInfo().getVideoId().equals(id)){
                    this.downloadWrapper = downloadWrapper;
                    break;
                }
            }

            for(DownloadWrapper downloadWrapper : DownloadController.downloadedList){
                if(downloadWrapper.getDownloadInfo().getVideoId().equals(id)){
                    this.downloadWrapper = downloadWrapper;
                    break;
                }
            }
        }

        return downloadWrapper;
    }

    public void setDownloadWrapper(DownloadWrapper downloadWrapper) {
        this.downloadWrapper = downloadWrapper;
    }

    private DownloadWrapper downloadWrapper;

    /**
     * Builds the task model only for type 1 and only while none is cached. The URL must start with
     * "http" and end with "ccr". The file name is the text after the last slash, so a URL ending
     * in /unit1.ccr gives unit1.ccr. If getById returns null, the next call tries again.
     */
    public TasksManagerModel getTasksManagerModel() {

        if (downloadType == 1 && tasksManagerModel == null) {
            if (!TextUtils.isEmpty(downloadUrl) && downloadUrl.startsWith("http") && downloadUrl.endsWith("ccr")) {

                String fileName = downloadUrl.substring(downloadUrl.lastIndexOf("/") + 1, downloadUrl.length());

                int downloadId = TasksManager.getImpl().creatTaskId(downloadUrl, DownloadService.DOWNLOAD_DIR, fileName);

                tasksManagerModel = TasksManager.getImpl().getById(downloadId);
            }
        }

        return this.tasksManagerModel;
    }

    public void setTasksManagerModel(TasksManagerModel tasksManagerModel) {
        this.tasksManagerModel = tasksManagerModel;
    }

    private TasksManagerModel tasksManagerModel;

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getCourseId() {
        return courseId;
    }

    public void setCourseId(String courseId) {
        this.courseId = courseId;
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

    public String getSize() {
        return size;
    }

    public void setSize(String size) {
        this.size = size;
    }

    public int getSort() {
        return sort;
    }

    public void setSort(int sort) {
        this.sort = sort;
    }

    public int getDownloadType() {
        return downloadType;
    }

    public void setDownloadType(int downloadType) {
        this.downloadType = downloadType;
    }

    public int getStatus() {
        return status;
    }

    public void setStatus(int status) {
        this.status = status;
    }

    public String getDownloadUrl() {
        return downloadUrl;
    }

    public void setDownloadUrl(String downloadUrl) {
        this.downloadUrl = downloadUrl;
    }

    /**
     * Writes all twelve columns; the checked flag, the wrapper and the task model are left out.
     */
    public ContentValues toContentValues() {
        ContentValues values = new ContentValues();
        values.put(ID, id);
        values.put(COURSE_ID, courseId);
        values.put(NAME, name);
        values.put(IMAGE_URL, imageUrl);
        values.put(SIZE, size);
        values.put(SORT, sort);
        values.put(DOENLOAD_TYPE, downloadType);
        values.put(STATUS, status);
        values.put(DOWNLOAD_URL, downloadUrl);
        values.put(DIRECTORY_CODE, directoryCode);
        values.put(RESOURCE_CODE, resourceCode);
        values.put(PACKAGE_CODE, packageCode);
        return values;
    }

    public final static String TABLE_COUESEWARE = "courseware";

    /**
     * CREATE TABLE IF NOT EXISTS leaves an existing table unchanged, so a repeat call does nothing
     * and adds no new columns to an old table. Format arguments 13 to 15 repeat id, courseId and
     * name to form the composite primary key.
     */
    public static void creatTable(SQLiteDatabase sqLiteDatabase) {
        StringBuffer sql = new StringBuffer();
        sql.append("CREATE TABLE IF NOT EXISTS ").append(TABLE_COUESEWARE);
        sql.append(String.format("(%1$s VARCHAR, %2$s VARCHAR, %3$s VARCHAR, %4$s VARCHAR, %5$s VARCHAR, %6$s INTEGER, %7$s INTEGER, %8$s INTEGER, %9$s VARCHAR, %10$s VARCHAR, %11$s VARCHAR, %12$s VARCHAR, PRIMARY KEY (%13$s,%14$s,%15$s))", ID, COURSE_ID, NAME, IMAGE_URL, SIZE, SORT, DOENLOAD_TYPE, STATUS, DOWNLOAD_URL, DIRECTORY_CODE, RESOURCE_CODE, PACKAGE_CODE, ID, COURSE_ID, NAME));

        sqLiteDatabase.execSQL(sql.toString());
    }
}
