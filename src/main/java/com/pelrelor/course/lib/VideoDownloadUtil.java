/*
 * Starts, pauses or records downloads of course playback videos and reports their state to list
 * views. Two download back ends exist: one keyed by TasksManager task ids and file paths, and one
 * holding DownloadWrapper entries in DownloadController lists. The load methods check storage
 * permission and look up the stored courseware for a course and video. If none is found, a new
 * record is inserted; otherwise the current status decides whether to start or pause. An instance
 * registers itself on the default EventBus and refreshes a bound adapter whenever a download
 * status changes.
 */
package com.pelrelor.course.lib;

import android.Manifest;
import android.content.pm.PackageManager;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.pelrelor.common.ui.lib.base.BaseActivity;
import com.pelrelor.common.ui.lib.base.BaseApplication;
import com.pelrelor.common.ui.lib.util.ApplicationUtils;
import com.pelrelor.common.ui.lib.util.LogUtils;
import com.pelrelor.common.ui.lib.util.SystemUtils;
import com.pelrelor.common.ui.lib.util.permission.PermissionUtil;
import com.pelrelor.common.ui.lib.widget.toast.Toasty;
import com.pelrelor.course.lib.bean.CcPointBean;
import com.pelrelor.course.lib.bean.CcRecordBean;
import com.pelrelor.course.lib.bean.CourseLiveDetailBean;
import com.pelrelor.course.lib.bean.OpenCourseRecordDetailBean;
import com.pelrelor.course.lib.coursedownload.CourseControler;
import com.pelrelor.course.lib.coursedownload.courseware.CoursewareListAdapter;
import com.pelrelor.player.CoursewareControler;
import com.pelrelor.player.CoursewareInfo;
import com.pelrelor.player.PlayBackDownLoadManager;
import com.pelrelor.player.bus.DownloadStatusChangedEvent;
import com.pelrelor.player.player.playback.download.DownloadService;
import com.pelrelor.player.player.playback.download.TasksManager;
import com.pelrelor.player.player.playback.download.TasksManagerModel;
import com.pelrelor.player.player.vod.data.DownloadInfo;
import com.pelrelor.player.player.vod.download.DownloadController;
import com.pelrelor.player.player.vod.download.DownloadWrapper;

import java.io.File;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * Most members are static; only the adapter binding and the EventBus subscription belong to an
 * instance.
 */
public class VideoDownloadUtil {
    /**
     * Each call builds a new instance, and the constructor registers that instance on EventBus, so
     * every result must later get unBindAdapter or it stays subscribed.
     */
    public static VideoDownloadUtil getimpl(){
        return new VideoDownloadUtil();
    }

    /**
     * Adapter refreshed on download status events; null means events are ignored.
     */
    BaseQuickAdapter mAdapter;

    public VideoDownloadUtil bindAdapter(BaseQuickAdapter adapter){
        mAdapter=adapter;
        return this;
    }

    /**
     * Clears the adapter and unregisters from EventBus; after this the instance gets no more
     * events.
     */
    public VideoDownloadUtil unBindAdapter(){
        mAdapter=null;
        EventBus.getDefault().unregister(this);
        return this;
    }

    /**
     * The isRegistered check keeps EventBus from rejecting a second registration of the same
     * object.
     */
    private VideoDownloadUtil(){
        if(!EventBus.getDefault().isRegistered(this)){
            EventBus.getDefault().register(this);
        }
    }

    /**
     * Request code 103 is passed both to the check and to the dialog, so the dialog asks for the
     * same permission that was found missing.
     */
    private static void permision(){
        try {
            // The cast throws ClassCastException when the current activity is not a BaseActivity;
            // the catch turns that into a warning toast instead of a crash.
            PermissionUtil permissionUtil = new PermissionUtil((BaseActivity) SystemUtils.getCurrentActivity());
            if(permissionUtil.isNotHavePermision(103)){
                permissionUtil.showPermissionDialog("图片分享、文件下载需要存储权限，该功能需要申请您的存储权限才可使用。", 103);
            }
        }catch (Exception e){
            Toasty.warning(BaseApplication.getInstance(),e.getMessage()).show();
        }

    }

    /**
     * Entry point for live courses. It is synchronized on the class, so two taps cannot run the
     * lookup-or-insert step at the same time through this method. Without storage permission it
     * only shows the request dialog and returns.
     */
    public static synchronized void load(String courseId, String videoId, CourseLiveDetailBean bean, long classEndTimeMillis){
        if (ContextCompat.checkSelfPermission(SystemUtils.getCurrentActivity(),
                Manifest.permission.WRITE_EXTERNAL_STORAGE) != PackageManager.PERMISSION_GRANTED) {
            permision();
            return;
        }
        // Course type 1 marks a live course; the open-course overload passes 2.
        load(1,courseId,videoId,bean,classEndTimeMillis);
    }

    public static synchronized void load(String courseId, String videoId, OpenCourseRecordDetailBean bean, long classEndTimeMillis){
        if (ContextCompat.checkSelfPermission(SystemUtils.getCurrentActivity(),
                Manifest.permission.WRITE_EXTERNAL_STORAGE) != PackageManager.PERMISSION_GRANTED) {
            permision();
            return;
        }
        // Course type 2 marks an open-course recording; the rest of the flow is identical.
        load(2,courseId,videoId,bean,classEndTimeMillis);
    }

    /**
     * Not synchronized, so callers that skip the wrapper overloads can race on the insert below.
     * The permission check repeats here because this overload is public.
     */
    public static void load(int courseType,String courseId, String videoId, CourseLiveDetailBean bean, long classEndTimeMillis){
        if (ContextCompat.checkSelfPermission(SystemUtils.getCurrentActivity(),
                Manifest.permission.WRITE_EXTERNAL_STORAGE) != PackageManager.PERMISSION_GRANTED) {
            permision();
            return;
        }
        CourseControler courseControler=new CourseControler();
        CoursewareControler coursewareControler=new CoursewareControler();
        // The lookup is by course id and video id; a null result means this video has never been
        // recorded for download.
        CoursewareInfo coursewareInfo=coursewareControler.selectCourseware(courseId,videoId);
        if(coursewareInfo!=null){
            // Download type 1 uses the TasksManager back end; type 2 uses the DownloadWrapper back
            // end. Any other type does nothing.
            if(coursewareInfo.getDownloadType()==1){
                TasksManagerModel tasksManagerModel=coursewareInfo.getTasksManagerModel();
                // Courseware exists but has no task yet, so the download is queued from the stored
                // URL rather than toggled.
                if(tasksManagerModel==null){
                    PlayBackDownLoadManager.getImpl().addDownLoad(coursewareInfo.getDownloadUrl());
                    return;
                }
                int status=TasksManager.getImpl().getStatus(tasksManagerModel.getId(), tasksManagerModel.getPath());
                // The TasksManager branch passes the task's own URL, while the wrapper branch
                // below passes the courseware URL.
                handleLoadOperateByStatus(1,status,tasksManagerModel.getUrl());
            }else if(coursewareInfo.getDownloadType()==2){
                DownloadWrapper downloadWrapper=coursewareInfo.getDownloadWrapper();
                if(downloadWrapper==null){
                    PlayBackDownLoadManager.getImpl().addDownLoad(coursewareInfo.getDownloadUrl());
                    return;
                }
                DownloadInfo downloadInfo=downloadWrapper.getDownloadInfo();

                // A wrapper without DownloadInfo cannot report a status, so the call logs, shows a
                // toast and stops.
                if(downloadInfo==null){
                    LogUtils.e("====downloadInfo==="+downloadInfo);
                    Toasty.normal(ApplicationUtils.getApp(),"downloadInfo = null").show();
                    return;
                }
                int status=downloadInfo.getStatus();
                handleLoadOperateByStatus(2,status,coursewareInfo.getDownloadUrl());
            }
        }else {
            // The first argument is always 1 on this path; course type, ids, bean and class end
            // time are stored with the new record.
            courseControler.insert(1,courseType,courseId,videoId,bean,classEndTimeMillis);
        }
    }
    /**
     * Same flow as the live-course overload above, but for the open-course bean.
     */
    public static void load(int courseType,String courseId, String videoId, OpenCourseRecordDetailBean bean, long classEndTimeMillis){
        if (ContextCompat.checkSelfPermission(SystemUtils.getCurrentActivity(),
                Manifest.permission.WRITE_EXTERNAL_STORAGE) != PackageManager.PERMISSION_GRANTED) {
            permision();
            return;
        }
        CourseControler courseControler=new CourseControler();
        CoursewareControler coursewareControler=new CoursewareControler();
        CoursewareInfo coursewareInfo=coursewareControler.selectCourseware(courseId,videoId);

        if(coursewareInfo!=null){
            if(coursewareInfo.getDownloadType()==1){
                TasksManagerModel tasksManagerModel=coursewareInfo.getTasksManagerModel();
                if(tasksManagerModel==null){
                    PlayBackDownLoadManager.getImpl().addDownLoad(coursewareInfo.getDownloadUrl());
                    return;
                }
                int status=TasksManager.getImpl().getStatus(tasksManagerModel.getId(), tasksManagerModel.getPath());
                handleLoadOperateByStatus(1,status,tasksManagerModel.getUrl());
            }else if(coursewareInfo.getDownloadType()==2){
                DownloadWrapper downloadWrapper=coursewareInfo.getDownloadWrapper();
                if(downloadWrapper==null){
                    PlayBackDownLoadManager.getImpl().addDownLoad(coursewareInfo.getDownloadUrl());
                    return;
                }
                DownloadInfo downloadInfo=downloadWrapper.getDownloadInfo();

                if(downloadInfo==null){
                    LogUtils.e("====downloadInfo==="+downloadInfo);
                    Toasty.normal(ApplicationUtils.getApp(),"downloadInfo = null").show();
                    return;
                }
                int status=downloadInfo.getStatus();
                handleLoadOperateByStatus(2,status,coursewareInfo.getDownloadUrl());
            }
        }else {
            courseControler.insert(1,courseType,courseId,videoId,bean,classEndTimeMillis);
        }
    }

    // downloadType 1 uses TasksManager status codes, otherwise DownloadWrapper status codes
    private static void handleLoadOperateByStatus(int downloadType, int loadStatus,String url){
        // Acts as a toggle. Idle or paused tasks are started and active ones are paused. Any
        // status not listed, such as a finished task, leaves the download untouched.
        LogUtils.e(url+"=url=handleLoadOperateByStatus=loadStatus="+loadStatus);
        if(downloadType==1){
            switch (loadStatus){
                case -2:
                case -1:
                    // TasksManager statuses -2 and -1 both lead to a restart.
                    PlayBackDownLoadManager.getImpl().startDownLoad(url);
                    break;

                // Statuses 1, 2, 3, 5 and 6 are treated as in progress, so a tap pauses them.
                case 1:
                case 2:
                case 3:
                case 5:
                case 6:
                    PlayBackDownLoadManager.getImpl().pauseDownLoad(url);
                    break;
            }
        }else{
            switch (loadStatus){

                // Wrapper statuses 100 and 300 are started again.
                case 100:
                case 300:
                    PlayBackDownLoadManager.getImpl().startDownLoad(url);
                    break;

                // Wrapper status 200 is the only one that is paused.
                case 200:
                    PlayBackDownLoadManager.getImpl().pauseDownLoad(url);
                    break;
            }
        }
    }

    /**
     * Writes a label or a whole percentage into the TextView for a CcRecordBean (TasksManager) or
     * a CcPointBean (wrapper list). A status not matched by any case leaves the previous text in
     * place, which matters when list rows are reused.
     */
    public void showProgress(TextView tvLoadStatus, Object object){
        if(object==null){
            tvLoadStatus.setText("下载");
            return;
        }

        if(object instanceof CcRecordBean){
            CcRecordBean record=(CcRecordBean)object;
            TasksManagerModel tasksManagerModel=getTasksManagerModelByCcRecord(record);
            if(tasksManagerModel==null){
                tvLoadStatus.setText("下载");
                return;
            }

            float progress=0f;
            // Progress stays 0 when the total is unknown. Example: 25 of 200 bytes gives 12.5,
            // which the int cast below shows as "12%".
            if(tasksManagerModel.getTotal()>0){
                progress=tasksManagerModel.getSoFarBytes()*1.0f/tasksManagerModel.getTotal()*100;
            }

            int status=TasksManager.getImpl().getStatus(tasksManagerModel.getId(),tasksManagerModel.getPath());
            LogUtils.e(record.ccPlayBackId+"=Record=="+"showProgress==Record="+status+"::::"+tasksManagerModel.getTaskStatus());
            switch (status){
                // Statuses -2 and 1 show the same label, although getLoadState tells them apart.
                case -2:
                case 1:
                    tvLoadStatus.setText("暂停");
                    break;

                case -1:
                case 2:
                case 3:
                case 5:
                case 6:
                    tvLoadStatus.setText((int)progress+"%");
                    break;
                // Statuses -3 and 0 are decided by the task status: 20 shows done, 21 shows an
                // unpack error, and anything else still shows the percentage.
                case -3:
                case 0:
                    // task status 20: unpacked, 21: unpacking failed
                    if(20==tasksManagerModel.getTaskStatus()){
                        tvLoadStatus.setText("已下载");
                    }else if(21==tasksManagerModel.getTaskStatus()){
                        tvLoadStatus.setText("解压错误");
                    }else{
                        tvLoadStatus.setText((int)progress+"%");
                    }

                    break;
            }

        }else if(object instanceof CcPointBean){
            CcPointBean point=(CcPointBean)object;
            DownloadWrapper downloadWrapper=getDownloadWrapperByCcPoint(point);
            // Neither list holds this video, so it is shown as not yet downloaded.
            if(downloadWrapper==null){
                tvLoadStatus.setText("下载");
                return;
            }
            DownloadInfo downloadInfo=downloadWrapper.getDownloadInfo();
            downloadWrapper.getDownloadProgressText(ApplicationUtils.getApp());

            float progress=0f;
            // Same percentage rule as above, using start and end from DownloadInfo. Example: 30 of
            // 120 gives 25%.
            if(downloadInfo.getEnd()>0){
                progress=downloadInfo.getStart()*1.0f/downloadInfo.getEnd()*100;
            }

            int status=downloadInfo.getStatus();
            // Status 400 is the finished state; status 200 shows progress.
            switch (status){

                case 100:
                case 300:
                    tvLoadStatus.setText("暂停");
                    break;

                case 200:
                    tvLoadStatus.setText((int)progress+"%");
                    break;
                case 400:
                    tvLoadStatus.setText("已下载");
                    break;
            }
        }

    }

    /**
     * Maps the same status codes as showProgress to a LoadState. Null input, an unknown bean type,
     * a missing task and any unmatched status all end in 未下载.
     */
    public LoadState getLoadState(Object object){
        if(object==null){
            return LoadState.未下载;
        }
        if(object instanceof CcRecordBean){
            CcRecordBean record=(CcRecordBean)object;
            TasksManagerModel tasksManagerModel=getTasksManagerModelByCcRecord(record);
            if(tasksManagerModel==null){
                return LoadState.未下载;
            }

            float progress=0f;
            if(tasksManagerModel.getTotal()>0){
                progress=tasksManagerModel.getSoFarBytes()*1.0f/tasksManagerModel.getTotal()*100;
            }

            int status=TasksManager.getImpl().getStatus(tasksManagerModel.getId(),tasksManagerModel.getPath());
            LogUtils.e(record.ccPlayBackId+"=Record=="+"showProgress==Record="+status+"::::"+tasksManagerModel.getTaskStatus());
            // Unlike showProgress, status 1 becomes waiting and -2 becomes paused.
            switch (status){
                case 1:
                    return LoadState.等待中;
                case -1:
                case 2:
                case 3:
                case 5:
                case 6:
                    return LoadState.下载中;
                case -2:
                    return LoadState.已暂停;
                case -3:
                case 0:
                    if(20==tasksManagerModel.getTaskStatus()){
                        return LoadState.下载完成;
                    }else if(21==tasksManagerModel.getTaskStatus()){
                        return LoadState.下载失败;
                    }else{
                        return LoadState.下载中;
                    }
            }

        }else if(object instanceof CcPointBean){
            CcPointBean point=(CcPointBean)object;
            DownloadWrapper downloadWrapper=getDownloadWrapperByCcPoint(point);
            if(downloadWrapper==null){
                return LoadState.未下载;
            }
            DownloadInfo downloadInfo=downloadWrapper.getDownloadInfo();
            downloadWrapper.getDownloadProgressText(ApplicationUtils.getApp());

            float progress=0f;
            if(downloadInfo.getEnd()>0){
                progress=downloadInfo.getStart()*1.0f/downloadInfo.getEnd()*100;
            }

            int status=downloadInfo.getStatus();
            // Wrapper codes map as 100 waiting, 200 downloading, 300 paused and 400 finished.
            switch (status){

                case 100:
                    return LoadState.等待中;

                case 200:
                    return LoadState.下载中;

                case 300:
                    return LoadState.已暂停;

                case 400:
                    return LoadState.下载完成;


            }
        }
        return LoadState.未下载;
    }
    /**
     * 回放视频下载状态
     */
    public enum LoadState {
        /**
         * 未下载
         */
        未下载,
        /**
         * 等待中
         */
        等待中,
        /**
         * 下载中
         */
        下载中,
        /**
         * 已暂停
         */
        已暂停,
        /**
         * 下载完成
         */
        下载完成,
        /**
         * 下载失败
         */
        下载失败,

    }

    /**
     * Rebuilds the task id from the URL, the download folder and the file name, so it finds the
     * task created for that same URL and path.
     */
    private static TasksManagerModel getTasksManagerModelByCcRecord(CcRecordBean ccRecordBean){
        String url=getDownloadUrl(ccRecordBean);
        // The file name is everything after the last slash. Example: a URL ending in "/u/r/p.ccr"
        // gives "p.ccr".
        String filename = url.substring(url.lastIndexOf("/") + 1);
        int id= TasksManager.getImpl().creatTaskId(url, DownloadService.DOWNLOAD_DIR,filename);
        TasksManagerModel taskModel = TasksManager.getImpl()
                .getById(id);
        return taskModel;
    }

    /**
     * The active list is searched before the finished list, so an entry present in both is
     * returned from the active list. The result is null when neither matches.
     */
    private static DownloadWrapper getDownloadWrapperByCcPoint(CcPointBean ccPointBean){
        for(DownloadWrapper downloadWrapper:DownloadController.downloadingList){
            if(downloadWrapper.getDownloadInfo().getVideoId().equals(ccPointBean.ccVideoRecordId)){
                return downloadWrapper;
            }
        }
        for(DownloadWrapper downloadWrapper:DownloadController.downloadedList){
            if(downloadWrapper.getDownloadInfo().getVideoId().equals(ccPointBean.ccVideoRecordId)){
                return downloadWrapper;
            }
        }

        return null;
    }

    /**
     * Joins a fixed host prefix with the user id, live room id and playback id plus ".ccr", then
     * strips tab characters. Example: ids "u", "r" and "p" give prefix + "u/r/p.ccr".
     */
    public static String getDownloadUrl(CcRecordBean ccRecordBean){
        String downloadUrlPre="http://ccr.csslcloud.net/";
        return (downloadUrlPre+ccRecordBean.ccUserId+"/"+ccRecordBean.ccLiveRoomId +"/"+ccRecordBean.ccPlayBackId +".ccr").replace("\t","");
    }

    /**
     * Runs only with storage permission. If the download folder is missing or empty, every
     * courseware record is deleted so that no record points at files that are gone.
     */
    public static void check(){
        if (ContextCompat.checkSelfPermission(SystemUtils.getCurrentActivity(),
                Manifest.permission.WRITE_EXTERNAL_STORAGE)==PackageManager.PERMISSION_GRANTED) {
            File downloadDir=new File(DownloadService.DOWNLOAD_DIR);
            // list() returns null when the folder cannot be read; that case is treated as empty.
            if(!downloadDir.exists()||downloadDir.list()==null||downloadDir.list().length==0){
                CoursewareControler coursewareControler=new CoursewareControler();
                // A failed delete is ignored, and the records stay as they were.
                try {
                    coursewareControler.deleteAllCourseWare();
                }catch (Exception e){

                }

            }
        }
    }

    /**
     * True as soon as any wrapper in the active list has status 200 or any TasksManager loading
     * task has status 3; both mean a transfer is running.
     */
    public static boolean hasLoading(){
        if(DownloadController.downloadingList!=null&&DownloadController.downloadingList.size()>0){
            for (DownloadWrapper downloadWrapper:DownloadController.downloadingList){
                if(downloadWrapper.getStatus()==200){
                    return true;
                }
            }
        }
        for (TasksManagerModel tasksManagerModel:TasksManager.getImpl().getAllLoadingTasks()){
            if(TasksManager.getImpl().getStatus(tasksManagerModel.getId(),tasksManagerModel.getPath())==3){
                return true;
            }
        }
        return false;
    }

    /**
     * Delivered on the main thread, so the adapter can be refreshed directly from here.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onDownloadStatusChangedEvent(DownloadStatusChangedEvent event){
        try {
            // Both branches call notifyDataSetChanged. Any exception thrown during the refresh is
            // swallowed.
            if(mAdapter!=null)
            if(mAdapter instanceof CoursewareListAdapter){
                ((CoursewareListAdapter)mAdapter).notifyDataSetChanged();
            }else{
                mAdapter.notifyDataSetChanged();
            }
        }catch (Exception e){}

    }

    /**
     * Counts downloading records in the courseware store rather than in the in-memory lists,
     * narrowed to int by the cast.
     */
    public static int getDownloadingCount(){
        return (int)new CoursewareControler().selectCountOfDownloading();
    }
}
