/*
 * Shows the unfinished course downloads returned by CoursewareControler in a list, and lets the
 * user start or pause one download or all of them, or delete one after a long press and a confirm
 * dialog. Type 1 rows carry a TasksManagerModel and type 2 rows carry a DownloadWrapper, and each
 * kind has its own status codes. When storage permission is missing, a click only requests it, and
 * onRequestPermissionsResult then repeats the action from the fields the click left set. Status
 * events rebuild or refresh the list unless a delete is pending, and the toolbar's right-hand
 * label also serves as the start-all or pause-all mode.
 */
package com.pelrelor.course.lib.coursedownload.downloading;

import android.Manifest;
import android.content.pm.PackageManager;
import android.os.Bundle;
import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.alibaba.android.arouter.facade.annotation.Autowired;
import com.pelrelor.common.ui.lib.base.BaseActivity;
import com.pelrelor.common.ui.lib.http.util.JsonUtil;
import com.pelrelor.common.ui.lib.util.ApplicationUtils;
import com.pelrelor.common.ui.lib.util.LogUtils;
import com.pelrelor.common.ui.lib.util.SystemUtils;
import com.pelrelor.common.ui.lib.widget.dialog.CommonDialog;
import com.pelrelor.common.ui.lib.widget.toast.Toasty;
import com.pelrelor.course.lib.R;
import com.pelrelor.course.lib.R2;
import com.pelrelor.course.lib.VideoDownloadUtil;
import com.pelrelor.player.CoursewareControler;
import com.pelrelor.player.CoursewareInfo;
import com.pelrelor.player.PlayBackDownLoadManager;
import com.pelrelor.player.bus.DownloadStatusChangedEvent;
import com.pelrelor.player.player.playback.download.TasksManager;
import com.pelrelor.player.player.playback.download.TasksManagerModel;
import com.pelrelor.player.player.vod.data.DownloadInfo;
import com.pelrelor.player.player.vod.download.DownloadWrapper;

import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class CoursewareDownloadingListActivity extends BaseActivity<DownloadingListPresenter> implements IDownloadingListView {

    @BindView(R2.id.rvDownloading) RecyclerView rvDownloading;
    /**
     * Panel made visible by a long press and hidden again by tapping it or tvDelete; while it is
     * visible, status events are ignored so the row at the saved delete position does not move.
     */
    @BindView(R2.id.llDelete) LinearLayout llDelete;
    /**
     * Backing list for the adapter. Rows are removed from it in place, and each status event that
     * passes the guard replaces it with a new query result, so the saved delete position always
     * indexes into the current list.
     */
    List<CoursewareInfo> coursewareInfoList;
    private CoursewareDownloadingListAdapter mDownloadingListAdapter;
    //长按删除的位置
    private int deletePosition = 0;
    /**
     * Item, task model and wrapper from the most recent row click, kept so
     * onRequestPermissionsResult can repeat that click's start or add once storage permission is
     * granted.
     */
    CoursewareInfo mCoursewareInfo;
    TasksManagerModel mTasksManagerModel;
    DownloadWrapper downloadWrapper;
    /**
     * True when the pending permission request came from the start-all label and false when it
     * came from a row click; it decides which action the permission callback repeats.
     */
    boolean isStartAll = false;
    /**
     * Set when the confirm dialog is opened and cleared by any click routed to onViewClick; status
     * events are ignored while it is true.
     */
    boolean isDeleting = false;
    /**
     * Filled from the intent's courseId string extra by the injector's inject method.
     */
    @Autowired
    String courseId;
    CommonDialog.Builder builder;
    CommonDialog commonDialog;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setLayoutView(R.layout.activity_downloading_list);
    }

    @Override
    protected DownloadingListPresenter initPresenter() {
        return new DownloadingListPresenter(this);
    }

    @Override
    public void initData() {
        VideoDownloadUtil.check();
        setTitle("下载列表");

        // Both dialog buttons go to onViewClick, which tells them apart by view id; the dialog is
        // built once here and reused by delete.
        builder = new CommonDialog.Builder(this)
                .setNegative(this::onViewClick)
                .setPositive(this::onViewClick);

        commonDialog = builder.setMessage("您是否确认删除这些视频？").create();

        tvToolbarRight.setTextColor(getResources().getColor(R.color.colorAccent));
        mDownloadingListAdapter = new CoursewareDownloadingListAdapter(R.layout.item_courseware_downloading);
        // 创建一个线性布局管理器
        LinearLayoutManager manager = new LinearLayoutManager(this);
        // 设置布局管理器
        rvDownloading.setLayoutManager(manager);
        //查询本地数据
        this.coursewareInfoList = new CoursewareControler().selectDownloading();
        //去除异常文件
        for (int i = 0; i < coursewareInfoList.size(); i++) {
            CoursewareInfo coursewareInfo = coursewareInfoList.get(i);
            // Type 1 rows with task status 20 and type 2 rows with wrapper status 400 are marked
            // through updateStatusByDownloadUrl and dropped, while rows with a null model or
            // wrapper are kept.
            if (coursewareInfo.getDownloadType() == 1) {
                if (coursewareInfo.getTasksManagerModel() != null) {
                    if (coursewareInfo.getTasksManagerModel().getTaskStatus() == 20) {
                        //异常文件删除
                        new CoursewareControler().updateStatusByDownloadUrl(coursewareInfo.getDownloadUrl());
                        // Decrementing i after remove makes the loop look at the same index again,
                        // which now holds the next row. With [A, B, C] and B dropped at i = 1, i
                        // becomes 0, the loop raises it to 1, and C is checked.
                        this.coursewareInfoList.remove(i--);
                    }
                }
            } else if (coursewareInfo.getDownloadType() == 2) {
                if (coursewareInfo.getDownloadWrapper() != null) {
                    if (coursewareInfo.getDownloadWrapper().getStatus() == 400) {
                        //异常文件删除
                        new CoursewareControler().updateStatusByDownloadUrl(coursewareInfo.getDownloadUrl());
                        this.coursewareInfoList.remove(i--);
                    }
                }
            }
        }
        // The title shows the count, so three rows give 下载列表(3). The right label is 全部暂停 when
        // VideoDownloadUtil.hasLoading() reports an active download and 全部下载 otherwise, and it is
        // blank for an empty list, so rightClick then matches neither branch.
        if (coursewareInfoList.size() > 0) {
            setTitle("下载列表(" + coursewareInfoList.size() + ")");
            if (VideoDownloadUtil.hasLoading()) {
                tvToolbarRight.setText("全部暂停");
            } else {
                tvToolbarRight.setText("全部下载");
            }
        } else {
            setTitle("下载列表");
            tvToolbarRight.setText("");
            showNoDataPage();
        }
        mDownloadingListAdapter.setNewData(coursewareInfoList);
        rvDownloading.setAdapter(mDownloadingListAdapter);
        //条目 点击事件监听
        mDownloadingListAdapter.setOnItemClickListener((adapter, view, position) -> {
            // A click on a position beyond the adapter's data only forces a redraw, so a stale row
            // never reaches getItem.
            if (position >= adapter.getData().size()) {
                adapter.notifyDataSetChanged();
                return;
            }
            mCoursewareInfo = (CoursewareInfo) adapter.getItem(position);
            //taskModel
            if (mCoursewareInfo.getDownloadType() == 1) {
                mTasksManagerModel = mCoursewareInfo.getTasksManagerModel();
                // If some task is already loading and this item has a task model, its status
                // decides start or pause. Otherwise it is started, or added if it has no task model.
                if (TasksManager.getImpl().hasTaskLoading() && mTasksManagerModel != null) {
                    // TasksManager gives the status by task id and path. Statuses -2, -1 and 0
                    // start the download, 1, 2, 3, 5 and 6 pause it, and any other value leaves it
                    // unchanged.
                    int status = TasksManager.getImpl().getStatus(mTasksManagerModel.getId(), mTasksManagerModel.getPath());
                    LogUtils.e("===status===" + status);
                    //按任务状态开始或暂停下载
                    switch (status) {
                        case -2:
                        case -1:
                        case 0:
                            // Cleared so that a permission callback repeats this row's start
                            // rather than start-all.
                            isStartAll = false;
                            if (ContextCompat.checkSelfPermission(this,
                                    Manifest.permission.WRITE_EXTERNAL_STORAGE)
                                    != PackageManager.PERMISSION_GRANTED) {//您尚未获得存储集合权限,申请
                                ActivityCompat.requestPermissions(this, new String[]
                                        {Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.READ_EXTERNAL_STORAGE}, 0);
                            } else {//您已获得该集合权限
                                PlayBackDownLoadManager.getImpl().startDownLoad(mTasksManagerModel.getUrl());
                            }
                            break;
                        case 1:
                        case 2:
                        case 3:
                        case 5:
                        case 6:
                            PlayBackDownLoadManager.getImpl().pauseDownLoad(mTasksManagerModel.getUrl());
                            break;
                    }
                } else {
                    isStartAll = false;
                    if (ContextCompat.checkSelfPermission(this,
                            Manifest.permission.WRITE_EXTERNAL_STORAGE)
                            != PackageManager.PERMISSION_GRANTED) {//您尚未获得存储集合权限,申请
                        ActivityCompat.requestPermissions(SystemUtils.getCurrentActivity(), new String[]
                                {Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.READ_EXTERNAL_STORAGE}, 0);
                    } else {//您已获得该集合权限
                        // When permission is already held, a row that has a task model is resumed
                        // by its download URL, and one without a task model is added as a new
                        // download.
                        if (mTasksManagerModel != null) {
                            PlayBackDownLoadManager.getImpl().startDownLoad(((CoursewareInfo) adapter.getItem(position)).getDownloadUrl());
                        } else {
                            PlayBackDownLoadManager.getImpl().addDownLoad(((CoursewareInfo) adapter.getItem(position)).getDownloadUrl());
                        }
                    }
                }
            } else if (mCoursewareInfo.getDownloadType() == 2) {
                //DownloadWrapper
                isStartAll = false;
                // Type 2 rows do not depend on whether other downloads are running: a missing
                // wrapper means add, and otherwise the DownloadInfo status picks the action.
                downloadWrapper = mCoursewareInfo.getDownloadWrapper();
                if (ContextCompat.checkSelfPermission(this,
                        Manifest.permission.WRITE_EXTERNAL_STORAGE)
                        != PackageManager.PERMISSION_GRANTED) {//您尚未获得存储集合权限,申请
                    ActivityCompat.requestPermissions(this, new String[]
                            {Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.READ_EXTERNAL_STORAGE}, 0);
                } else {
                    if (downloadWrapper == null) {
                        PlayBackDownLoadManager.getImpl().addDownLoad(((CoursewareInfo) adapter.getItem(position)).getDownloadUrl());
                        return;
                    }
                    DownloadInfo downloadInfo = downloadWrapper.getDownloadInfo();
                    if (downloadInfo == null) {
                        // A wrapper without DownloadInfo only shows a toast, and the click is
                        // dropped.
                        Toasty.normal(ApplicationUtils.getApp(), "downloadInfo == null").show();
                        return;
                    }
                    LogUtils.e("==downloadInfo.getStatus()==" + downloadInfo.getStatus());
                    // Status 200 pauses the download, 100 and 300 start it, and any other value
                    // does nothing.
                    switch (downloadInfo.getStatus()) {
                        case 200:
                            PlayBackDownLoadManager.getImpl().pauseDownLoad(((CoursewareInfo) adapter.getItem(position)).getDownloadUrl());
                            break;
                        case 100:
                        case 300:
                            PlayBackDownLoadManager.getImpl().startDownLoad(((CoursewareInfo) adapter.getItem(position)).getDownloadUrl());
                            break;
                    }
                }
            }
        });
        //长按
        mDownloadingListAdapter.setOnItemLongClickListener((adapter, view, position) -> {
            // A long press remembers the row and shows the delete panel; returning true consumes
            // the press, so the normal click listener does not also fire.
            llDelete.setVisibility(View.VISIBLE);
            deletePosition = position;
            return true;
        });
    }


    @Override
    public void rightClick() {
        super.rightClick();
        // The current label text is the mode. 全部下载 starts every download, after a permission
        // request if one is needed, 全部暂停 pauses them all, and a blank label does nothing.
        if ("全部下载".equals(tvToolbarRight.getText().toString())) {
            isStartAll = true;
            //全部下载
            if (ContextCompat.checkSelfPermission(this,
                    Manifest.permission.WRITE_EXTERNAL_STORAGE)
                    != PackageManager.PERMISSION_GRANTED) {//您尚未获得存储集合权限,申请
                ActivityCompat.requestPermissions(this, new String[]
                        {Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.READ_EXTERNAL_STORAGE}, 0);
            } else {
                PlayBackDownLoadManager.getImpl().startAll();
            }
        } else if ("全部暂停".equals(tvToolbarRight.getText().toString())) {
            //全部暂停
            PlayBackDownLoadManager.getImpl().pauseAll();
        }
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // Any denied entry fails the whole request. The results array is turned into JSON and
        // searched for -1, the value of PackageManager.PERMISSION_DENIED, so [0, -1] shows the
        // warning. The request code is not checked, since every request here uses 0.
        if (grantResults.length == 0 || JsonUtil.objToJson(grantResults).contains("-1")) {
            //未获取全部权限
            Toasty.warning(this, "拒绝了存储权限，无法下载").show();
        } else {
            // Repeats the blocked action from the saved state. Start-all also switches the label
            // to 全部暂停 at once. A row click starts or adds depending on whether its model or
            // wrapper was null at click time, without checking the status again.
            if (isStartAll) {
                //全部下载
                tvToolbarRight.setText("全部暂停");
                PlayBackDownLoadManager.getImpl().startAll();
            } else if (mCoursewareInfo.getDownloadType() == 1) {
                if (mTasksManagerModel != null) {
                    PlayBackDownLoadManager.getImpl().startDownLoad(mCoursewareInfo.getDownloadUrl());
                } else {
                    PlayBackDownLoadManager.getImpl().addDownLoad(mCoursewareInfo.getDownloadUrl());
                }
            } else if (mCoursewareInfo.getDownloadType() == 2) {
                if (downloadWrapper == null) {
                    PlayBackDownLoadManager.getImpl().addDownLoad(mCoursewareInfo.getDownloadUrl());
                } else {
                    PlayBackDownLoadManager.getImpl().startDownLoad(mCoursewareInfo.getDownloadUrl());
                }
            }
        }
    }

    public void onViewClick(View view) {
        int id = view.getId();
        if (id == R.id.tvPositive) {
            CoursewareControler coursewareControler = new CoursewareControler();
            // The position saved at the long press may be past the end if the list shrank; then
            // nothing is deleted, and the early return also skips the dismiss and the isDeleting
            // reset below.
            if (coursewareInfoList.size() <= deletePosition) {
                return;
            }
            // The row is deleted through CoursewareControler first, then removed from the list,
            // and the adapter is given the list again; the title and label are then recomputed the
            // same way as in initData.
            coursewareControler.deleteCourseWare(coursewareInfoList.get(deletePosition));
            coursewareInfoList.remove(deletePosition);
            mDownloadingListAdapter.setNewData(coursewareInfoList);
            if (coursewareInfoList.size() == 0) {
                showNoDataPage();
                setTitle("下载列表");
                tvToolbarRight.setText("");
            } else {
                setTitle("下载列表(" + coursewareInfoList.size() + ")");
                if (VideoDownloadUtil.hasLoading()) {
                    tvToolbarRight.setText("全部暂停");
                } else {
                    tvToolbarRight.setText("全部下载");
                }
            }
            //发送删除下载通知
            EventBus.getDefault().postSticky(DownloadStatusChangedEvent.getImpl(DownloadStatusChangedEvent.DELETE_LOADING));
            commonDialog.dismiss();
        } else if (id == R.id.tvNegative) {
            commonDialog.dismiss();
        }
        // Reached after either button, so status events are handled again once the dialog is
        // answered.
        isDeleting = false;
    }


    @OnClick(R2.id.tvDelete)
    public void delete(View view) {
        isDeleting = true;
        // Shows the existing dialog only when it is not already up, then hides the panel;
        // isDeleting keeps status events out while the panel is hidden but the dialog is still
        // open.
        if (commonDialog != null && !commonDialog.isShowing()) {
            commonDialog.show();
        }
        llDelete.setVisibility(View.GONE);
    }

    @OnClick(R2.id.llDelete)
    public void dismiss(View view) {
        llDelete.setVisibility(View.GONE);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        mDownloadingListAdapter.destory();
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onDownloadStatusChangedEvent(DownloadStatusChangedEvent eventMessage) {
        // Skipped while a delete is pending, because a rebuilt list would shift the row that the
        // saved delete position points to.
        if (commonDialog.isShowing() || llDelete.getVisibility() == View.VISIBLE || isDeleting)
            return;
        //查询本地数据
        CoursewareControler controler = new CoursewareControler();
        // Reassigned for every event that gets past the guard, even for event types that neither
        // branch below handles.
        coursewareInfoList = controler.selectDownloading();
        // ADD and FINISH rebuild the list and drop rows with task status 20 or wrapper status 400
        // from the list only, without the updateStatusByDownloadUrl call that initData makes; they
        // then show or hide the no-data page.
        if (DownloadStatusChangedEvent.ADD == eventMessage.getDownloadStatusChangedEvent() ||
                DownloadStatusChangedEvent.FINISH == eventMessage.getDownloadStatusChangedEvent()) {
            //去除异常文件
            for (int i = 0; i < coursewareInfoList.size(); i++) {
                CoursewareInfo coursewareInfo = coursewareInfoList.get(i);
                if (coursewareInfo.getDownloadType() == 1) {
                    if (coursewareInfo.getTasksManagerModel() != null
                            && coursewareInfo.getTasksManagerModel().getTaskStatus() == 20) {
                        //异常文件删除
                        coursewareInfoList.remove(i--);
                    }
                } else if (coursewareInfo.getDownloadType() == 2) {
                    if (coursewareInfo.getDownloadWrapper() != null) {
                        if (coursewareInfo.getDownloadWrapper().getStatus() == 400) {
                            //异常文件删除
                            coursewareInfoList.remove(i--);
                        }
                    }
                }
            }
            mDownloadingListAdapter.setNewData(coursewareInfoList);
            if (coursewareInfoList.size() == 0) {
                showNoDataPage();
                setTitle("下载列表");
                tvToolbarRight.setText("");
            } else {
                hiddenNoDataPage();
                setTitle("下载列表(" + coursewareInfoList.size() + ")");
            }
        } else if (DownloadStatusChangedEvent.PROGRESS == eventMessage.getDownloadStatusChangedEvent() ||
                DownloadStatusChangedEvent.START == eventMessage.getDownloadStatusChangedEvent() ||
                DownloadStatusChangedEvent.PAUSE == eventMessage.getDownloadStatusChangedEvent()) {
            // PROGRESS, START and PAUSE query again and pass the unfiltered result to refresh,
            // then set the label from hasLoading; a null or empty result blanks the label.
            List<CoursewareInfo> newData = controler.selectDownloading();
            mDownloadingListAdapter.refresh(newData);
            if (newData != null && newData.size() > 0) {
                if (VideoDownloadUtil.hasLoading()) {
                    tvToolbarRight.setText("全部暂停");
                } else {
                    tvToolbarRight.setText("全部下载");
                }
            } else {
                tvToolbarRight.setText("");
            }
        }
    }

}
