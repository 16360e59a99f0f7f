/*
 * Stores a downloaded course and the one courseware being downloaded in the local database. Both
 * insert overloads build a CourseInfo from a course detail bean. They then walk its nested
 * directory tree with handleDirectoryList, which collects every video id in order and inserts a
 * CoursewareInfo only for the resource whose id matches; the id list is stored on the course as
 * JSON. The running sort field is shared across the recursive walk and reset afterwards. The
 * recorded-course overload first checks for a mobile network and may ask the user through a dialog
 * before inserting.
 */
package com.pelrelor.course.lib.coursedownload;

import android.content.ContentValues;
import android.view.View;

import com.pelrelor.common.ui.lib.http.util.JsonUtil;
import com.pelrelor.common.ui.lib.http.util.SPUtils;
import com.pelrelor.common.ui.lib.util.ApplicationUtils;
import com.pelrelor.common.ui.lib.util.LogUtils;
import com.pelrelor.common.ui.lib.util.SystemUtils;
import com.pelrelor.common.ui.lib.widget.dialog.NetDialog;
import com.pelrelor.common.ui.lib.widget.toast.Toasty;
import com.pelrelor.course.lib.R;
import com.pelrelor.course.lib.VideoDownloadUtil;
import com.pelrelor.course.lib.bean.CourseLiveDetailBean;
import com.pelrelor.course.lib.bean.DirectoryListBean;
import com.pelrelor.course.lib.bean.OpenCourseRecordDetailBean;
import com.pelrelor.course.lib.bean.ResourceListBean;
import com.pelrelor.player.BaseCourseControler;
import com.pelrelor.player.CourseInfo;
import com.pelrelor.player.CoursewareControler;
import com.pelrelor.player.CoursewareInfo;
import com.pelrelor.player.PlayBackDownLoadManager;

import java.util.ArrayList;
import java.util.List;

/**
 * Description 处理课程和课件 数据操作类
 */
public class CourseControler extends BaseCourseControler {

    /***
     * 插入 课程 数据库
     * @param data 录播课程详情
     */
    public void insert(int courseType, int taskType, String courseCode, String packageCode, OpenCourseRecordDetailBean data, long overTime) {
        // Null data stops here with a toast, so nothing is written and no dialog appears.
        if (data == null) {
            Toasty.normal(ApplicationUtils.getApp(), "insert参数：data=null").show();
            return;
        }
        // The dialog appears only on a mobile network while the stored preference is still false.
        // Once the user picks download, the flag is saved as true, so later calls on mobile data
        // insert straight away.
        if (SystemUtils.isMobileNet() && !SPUtils.getInstance().getBoolean("is_mobilenet_download_video", false)) {
            NetDialog netDialog = new NetDialog(SystemUtils.getCurrentActivity());
            netDialog.show();
            netDialog.setOnclickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    int id = v.getId();
                    // Only the download button inserts. Pausing stops all downloads through
                    // PlayBackDownLoadManager and writes nothing, and any other click leaves the
                    // dialog open.
                    if (id == R.id.tvDownload) {
                        insertp(courseType, taskType, courseCode, packageCode, data, overTime);
                        SPUtils.getInstance().putBoolean("is_mobilenet_download_video", true);
                        netDialog.dismiss();
                    } else if (id == R.id.tvPause) {
                        PlayBackDownLoadManager.getImpl().pauseAll();
                        netDialog.dismiss();
                    }
                }
            });
        } else {
            // This method does not pass on the boolean result of insertp.
            insertp(courseType, taskType, courseCode, packageCode, data, overTime);
        }
    }

    /**
     * @param courseType  课程类型
     * @param courseCode  课程编号
     * @param overTime    课程过期时间
     * @return 是否新插入了课程
     */
    private boolean insertp(int courseType, int taskType, String courseCode, String packageCode, OpenCourseRecordDetailBean data, long overTime) {
        // Returns true only when a new course row was written. It returns false when the insert
        // fails (db.insert gives -1) or when the course already exists and only its expiry is
        // refreshed.
        CourseInfo courseInfo = new CourseInfo();
        courseInfo.setSubjectCode(data.subjectCode);
        courseInfo.setId(courseCode);
        courseInfo.setName(data.courseName);
        courseInfo.setImageUrl(data.imageUrl);
        courseInfo.setCourseType(courseType);
        courseInfo.setOverTime(overTime);
        courseInfo.setStatus(taskType);
        courseInfo.setCreatTime(System.currentTimeMillis());

        // The directory walk runs before the duplicate check, so the matching courseware is
        // inserted even when the course row already exists. Each resource id is compared against
        // the caller's packageCode, while data.packageCode is the value stored on the courseware.
        List<String> coursewareIds = handleDirectoryList(data.directoryList, packageCode, courseCode, data.packageCode);//处理目录，得到课件id列表
        courseInfo.setCoursewareIds(JsonUtil.objToJson(coursewareIds));
        // The counter is reset after the walk, not before, which leaves it at -1 for the next
        // call, so the first video of the next course gets sort 0.
        sort = -1;
        LogUtils.e("===insert==coursewareIds=" + courseInfo.getCoursewareIds());
        if (!hasInsert(courseCode)) {//防止重复插入
            boolean insert = db.insert("course", null, courseInfo.toContentValues()) != -1;
            LogUtils.e("CourseControler", "====insert==succeed=" + insert);
            return insert;
        } else {//课程存在，只更新过期时间
            // An existing course keeps its name, image, status and courseware id list; only the
            // OVER_TIME column of rows with this ID is replaced.
            ContentValues values = new ContentValues();
            values.put(CourseInfo.OVER_TIME, overTime);
            int update = db.update("course", values, CourseInfo.ID + " =? ", new String[]{courseCode});
            LogUtils.e("CourseControler", "====update==OVER_TIME=" + update);
            return false;
        }
    }


    /**
     * Follows the same steps as insertp for a live-course detail bean, but with no null check or
     * mobile-network prompt, and it returns the result to the caller.
     */
    public boolean insert(int courseType, int taskType, String courseCode, String packageCode, CourseLiveDetailBean data, long overTime) {
        CourseInfo courseInfo = new CourseInfo();
        courseInfo.setSubjectCode(data.getSubjectCode());
        courseInfo.setId(courseCode);
        courseInfo.setName(data.getCourseName());
        courseInfo.setImageUrl(data.getImageUrl());
        courseInfo.setCourseType(courseType);
        courseInfo.setOverTime(overTime);
        courseInfo.setStatus(taskType);
        courseInfo.setCreatTime(System.currentTimeMillis());

        List<String> coursewareIds = handleDirectoryList(data.getDirectoryList(), packageCode, courseCode, data.getPackageCode());//处理目录，得到课件id列表
        courseInfo.setCoursewareIds(JsonUtil.objToJson(coursewareIds));
        sort = -1;
        LogUtils.e("===insert==coursewareIds=" + courseInfo.getCoursewareIds());
        if (!hasInsert(courseCode)) {//防止重复插入
            boolean insert = db.insert("course", null, courseInfo.toContentValues()) != -1;
            LogUtils.e("CourseControler", "====insert==succeed=" + insert);
            return insert;
        } else {//课程存在，只更新过期时间
            ContentValues values = new ContentValues();
            values.put(CourseInfo.OVER_TIME, overTime);
            int update = db.update("course", values, CourseInfo.ID + " =? ", new String[]{courseCode});
            LogUtils.e("CourseControler", "====update==OVER_TIME=" + update);
            return false;
        }
    }

    /**
     * Every handleDirectoryList call shares this counter, recursive ones included, so numbering
     * continues across directory levels instead of restarting in each directory.
     */
    int sort = -1;//课件排序序号，跨目录层级递增计算

    /***
     * 处理目录
     * @param list       目录
     * @param curVideoId 当前要下载的视频 播放id
     * @return 目录所有课件列表
     */
    private List<String> handleDirectoryList(List<DirectoryListBean> list, String curVideoId, String courseCode, String packageCode) {
        // Ids come out depth-first: a directory's own resources, then its child directories, then
        // the next sibling. A null list gives an empty list. Example with sort at -1: resource A
        // with both ccPoint and ccRecord, then resource B with only ccRecord, yields sort 0, 1 and
        // 2, with the ids in that order.
        List<String> coursewareIds = new ArrayList<>();
        if (list == null) {
            return coursewareIds;
        }
        for (DirectoryListBean bean : list) {
            if (bean.resourceList != null && bean.resourceList.size() > 0) {
                for (ResourceListBean resourceBean : bean.resourceList) {
                    CoursewareControler coursewareControler = new CoursewareControler();
                    CoursewareInfo cbean = new CoursewareInfo();
                    // A resource can add up to two ids, first its ccPoint one and then its
                    // ccRecord one. Each takes the next sort number whether or not it matches.
                    if (resourceBean.ccPoint != null) {
                        sort++;
                        coursewareIds.add(resourceBean.ccPoint.ccVideoRecordId);
                        // Only the resource matching curVideoId becomes a courseware row; the
                        // others only add ids. The stored courseware id has tab characters
                        // removed, while the collected list keeps the raw id.
                        if (curVideoId.equals(resourceBean.ccPoint.ccVideoRecordId)) {
                            cbean.setPackageCode(packageCode);
                            cbean.setDirectoryCode(bean.directoryCode);
                            cbean.setResourceCode(resourceBean.resourceCode);
                            cbean.setId(resourceBean.ccPoint.ccVideoRecordId.replace("\t", ""));
                            cbean.setCourseId(courseCode);
                            cbean.setName(resourceBean.resourceName);
                            cbean.setSort(sort);
                            // Point videos use download type 2 and their cleaned id as the
                            // download url.
                            cbean.setDownloadType(2);
                            cbean.setStatus(1);

                            cbean.setDownloadUrl(resourceBean.ccPoint.ccVideoRecordId.replace("\t", ""));
                            coursewareControler.insert(cbean);
                        }
                    }
                    if (resourceBean.ccRecord != null) {
                        sort++;
                        coursewareIds.add(resourceBean.ccRecord.ccPlayBackId);
                        if (curVideoId.equals(resourceBean.ccRecord.ccPlayBackId)) {
                            cbean.setPackageCode(packageCode);
                            cbean.setDirectoryCode(bean.directoryCode);
                            cbean.setResourceCode(resourceBean.resourceCode);
                            cbean.setId(resourceBean.ccRecord.ccPlayBackId.replace("\t", ""));
                            cbean.setCourseId(courseCode);
                            cbean.setName(resourceBean.resourceName);
                            cbean.setSort(sort);
                            // Playback records use download type 1 and a url that
                            // VideoDownloadUtil builds from the record.
                            cbean.setDownloadType(1);
                            cbean.setStatus(1);
                            cbean.setDownloadUrl(VideoDownloadUtil.getDownloadUrl(resourceBean.ccRecord));
                            coursewareControler.insert(cbean);
                            LogUtils.e(cbean.getName() + "===insert===" + cbean.getSort());
                        }
                    }


                }
            }
            if (bean.directoryList != null) {
                // Child results are appended after this directory's own ids, and the recursive
                // call keeps advancing the shared sort.
                coursewareIds.addAll(handleDirectoryList(bean.directoryList, curVideoId, courseCode, packageCode));
            }
        }
        return coursewareIds;
    }
}
