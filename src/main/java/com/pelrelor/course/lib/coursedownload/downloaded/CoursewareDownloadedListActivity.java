/*
 * Lists the courseware already downloaded for one course and plays a tapped item from local
 * storage. Items are deleted either singly after a long press or in bulk through an edit mode with
 * checkboxes. The toolbar's right-hand label holds the mode: "编辑" is normal mode, "取消" is edit
 * mode, and an empty label means the list is empty; rightClick, the item-click handler and
 * refreshDeleteNum all branch on it or set it. The confirm dialog's buttons go to onViewClick,
 * which deletes the pending long-pressed item if there is one and otherwise every checked item,
 * then posts a sticky DELETE_LOADED event. A FINISH download event reloads the list.
 */
package com.pelrelor.course.lib.coursedownload.downloaded;

import android.Manifest;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.pelrelor.common.ui.lib.base.BaseActivity;
import com.pelrelor.common.ui.lib.util.SystemUtils;
import com.pelrelor.common.ui.lib.widget.dialog.CommonDialog;
import com.pelrelor.common.ui.lib.widget.toast.Toasty;
import com.pelrelor.course.lib.R;
import com.pelrelor.course.lib.R2;
import com.pelrelor.course.lib.VideoDownloadUtil;
import com.pelrelor.course.lib.coursedownload.downloading.DownloadingListPresenter;
import com.pelrelor.course.lib.coursedownload.downloading.IDownloadingListView;
import com.pelrelor.player.CoursewareControler;
import com.pelrelor.player.CoursewareInfo;
import com.pelrelor.player.bus.DownloadStatusChangedEvent;
import com.pelrelor.player.player.playback.ReplayMixPlayActivity;
import com.pelrelor.player.player.playback.download.DownloadService;
import com.pelrelor.player.player.vod.VodPlayerActivity;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class CoursewareDownloadedListActivity extends BaseActivity<DownloadingListPresenter> implements IDownloadingListView {
    @BindView(R2.id.rvDownloading)
    RecyclerView rvDownloading;
    private CoursewareDownloadedListAdapter mCoursewareDownloadedListAdapter;
    CommonDialog commonDialog;
    @BindView(R2.id.llDelete)
    LinearLayout llDelete;
    String subjectCode;
    String courseId;
    String courseName;
    /**
     * Expiry in epoch milliseconds, compared with System.currentTimeMillis(); 0 means the videos
     * never expire.
     */
    long overTime;
    /**
     * The long-click listener indexes this list by adapter position, so its order must match the
     * rows the adapter shows.
     */
    List<CoursewareInfo> coursewareInfoList;
    @BindView(R2.id.tvDeleteCancle)
    TextView tvDeleteCancle;
    @BindView(R2.id.tvDeleteAll)
    TextView tvDeleteAll;
    @BindView(R2.id.llDeleteAll)
    LinearLayout llDeleteAll;
    /**
     * Item chosen by a long press; while this is null, confirming the dialog deletes every checked
     * item instead.
     */
    private CoursewareInfo deleteCoursewareInfo = null;
    CommonDialog.Builder builder;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setLayoutView(R.layout.activity_downloading_list);
    }

    @Override
    protected DownloadingListPresenter initPresenter() {
        return new DownloadingListPresenter(this);
    }


    /**
     * Builds the confirm dialog and loads the course's downloaded items by courseId. The "编辑"
     * label is shown only when at least one item exists, so with an empty list rightClick matches
     * neither label and does nothing.
     */
    @Override
    public void initData() {
        VideoDownloadUtil.check();
        setTitle(courseName);
        // Both dialog buttons route to onViewClick, which tells them apart by view id.
        builder = new CommonDialog.Builder(this)
                .setNegative(this::onViewClick)
                .setPositive(this::onViewClick);
        commonDialog = builder.setMessage("您是否确认删除这些视频？").create();

        mCoursewareDownloadedListAdapter = new CoursewareDownloadedListAdapter(R.layout.item_courseware_downloaded);
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(this);
        rvDownloading.setLayoutManager(linearLayoutManager);
        coursewareInfoList = new CoursewareControler().selectDownloadedByCourseId(courseId);
        if (coursewareInfoList.size() > 0) {
            tvToolbarRight.setText("编辑");
        } else {
            tvToolbarRight.setText("");
        }
        mCoursewareDownloadedListAdapter.setNewData(coursewareInfoList);
        rvDownloading.setAdapter(mCoursewareDownloadedListAdapter);
        initListener();
    }

    private void initListener() {
        // Returning true consumes the long press. The delete bar is shown and the item is
        // remembered until the bar's delete or dismiss handler runs.
        mCoursewareDownloadedListAdapter.setOnItemLongClickListener(new BaseQuickAdapter.OnItemLongClickListener() {
            @Override
            public boolean onItemLongClick(BaseQuickAdapter adapter, View view, int position) {
                llDelete.setVisibility(View.VISIBLE);
                deleteCoursewareInfo = coursewareInfoList.get(position);
                return true;
            }
        });
        mCoursewareDownloadedListAdapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                // The child-click target is the row's llState container, registered by the
                // adapter; its first child is taken to be the checkbox.
                CheckBox cbState = (CheckBox) ((ViewGroup) view).getChildAt(0);
                CoursewareInfo coursewareInfo = (CoursewareInfo) adapter.getData().get(position);
                // The model flag is flipped and the checkbox updated in place instead of rebinding
                // the row, then the delete count label is refreshed.
                coursewareInfo.setChecked(!coursewareInfo.isChecked());
                cbState.setChecked(coursewareInfo.isChecked());
                refreshDeleteNum();
            }
        });
        mCoursewareDownloadedListAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // Taps play nothing while in edit mode.
                if ("取消".equals(tvToolbarRight.getText().toString())) {
                    return;
                }
                // For example, overTime 1000 with a current time past 1000 shows the expired
                // toast; overTime 0 skips the check.
                if (overTime < System.currentTimeMillis() && overTime != 0) {
                    Toasty.normal(CoursewareDownloadedListActivity.this, "视频已过期").show();
                    return;
                }
                // Without write permission, both storage permissions are requested and this tap
                // returns without playing.
                if (ContextCompat.checkSelfPermission(SystemUtils.getCurrentActivity(),
                        Manifest.permission.WRITE_EXTERNAL_STORAGE) != PackageManager.PERMISSION_GRANTED) {
                    ActivityCompat.requestPermissions(CoursewareDownloadedListActivity.this, new String[]{Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.READ_EXTERNAL_STORAGE},
                            0);
                    return;
                }
                CoursewareInfo coursewareInfo = (CoursewareInfo) adapter.getData().get(position);
                // A type 1 item is a single file named by the item id with no extension and opens
                // in ReplayMixPlayActivity. Type 2 items open in VodPlayerActivity, and any other
                // type does nothing.
                if (coursewareInfo.getDownloadType() == 1) {
                    if (!new File(DownloadService.DOWNLOAD_DIR + coursewareInfo.getId()).exists()) {
                        Toasty.normal(CoursewareDownloadedListActivity.this, "文件不存在").show();
                    } else {
                        Intent intent = new Intent(CoursewareDownloadedListActivity.this, ReplayMixPlayActivity.class);

                        intent.putExtra("isLocalPlay", true);
                        intent.putExtra("subjectCode", subjectCode);
                        // The course id travels under the key "courseCode" and the item id under
                        // "ccrName".
                        intent.putExtra("courseCode", courseId);
                        intent.putExtra("directoryCode", coursewareInfo.getDirectoryCode());
                        intent.putExtra("resourceCode", coursewareInfo.getResourceCode());
                        intent.putExtra("packageCode", coursewareInfo.getPackageCode());
                        intent.putExtra("ccrName", coursewareInfo.getId());
                        CoursewareDownloadedListActivity.this.startActivity(intent);
                    }
                } else if (coursewareInfo.getDownloadType() == 2) {
                    // The ".pcm" file is preferred, and the ".mp4" file is tried only when it is
                    // absent; with neither present, the missing-file toast is shown.
                    if (!new File(DownloadService.DOWNLOAD_DIR.concat(coursewareInfo.getId()).concat(".pcm")).exists()) {
                        if (!new File(DownloadService.DOWNLOAD_DIR.concat(coursewareInfo.getId()).concat(".mp4")).exists()) {
                            Toasty.normal(CoursewareDownloadedListActivity.this, "文件不存在").show();
                        } else {
                            Intent intent = new Intent(CoursewareDownloadedListActivity.this, VodPlayerActivity.class);

                            intent.putExtra("isLocalPlay", true);
                            intent.putExtra("isFromOffLine", true);
                            intent.putExtra("subjectCode", subjectCode);
                            intent.putExtra("courseCode", courseId);
                            intent.putExtra("directoryCode", coursewareInfo.getDirectoryCode());
                            intent.putExtra("resourceCode", coursewareInfo.getResourceCode());
                            intent.putExtra("packageCode", coursewareInfo.getPackageCode());

                            intent.putExtra("videoId", coursewareInfo.getId());
                            // The item id doubles as the title.
                            intent.putExtra("videoTitle", coursewareInfo.getId());
                            // The format extra and the path share one extension, here ".mp4"; the
                            // ".pcm" branch below passes ".pcm" for both.
                            intent.putExtra("format", ".mp4");
                            intent.putExtra("path", DownloadService.DOWNLOAD_DIR.concat(coursewareInfo.getId()).concat(".mp4"));
                            startActivity(intent);
                        }
                    } else {
                        Intent intent = new Intent(CoursewareDownloadedListActivity.this, VodPlayerActivity.class);

                        intent.putExtra("isLocalPlay", true);
                        intent.putExtra("isFromOffLine", true);
                        intent.putExtra("subjectCode", subjectCode);
                        intent.putExtra("courseCode", courseId);
                        intent.putExtra("directoryCode", coursewareInfo.getDirectoryCode());
                        intent.putExtra("resourceCode", coursewareInfo.getResourceCode());
                        intent.putExtra("packageCode", coursewareInfo.getPackageCode());

                        intent.putExtra("videoId", coursewareInfo.getId());
                        intent.putExtra("videoTitle", coursewareInfo.getId());
                        intent.putExtra("format", ".pcm");
                        intent.putExtra("path", DownloadService.DOWNLOAD_DIR.concat(coursewareInfo.getId()).concat(".pcm"));
                        startActivity(intent);
                    }
                }
            }
        });

    }

    /**
     * Toggles edit mode by the toolbar label. Entering shows the row checkboxes and the bulk
     * delete bar. Leaving clears every checked flag and resets the bar's labels to "删除" and "全选",
     * so the next session starts with nothing selected. An empty label matches neither branch.
     */
    @Override
    public void rightClick() {
        super.rightClick();
        if ("编辑".equals(tvToolbarRight.getText().toString())) {
            tvToolbarRight.setText("取消");
            mCoursewareDownloadedListAdapter.setShowCheck(true);
            // setShowCheck only stores the flag, so the rows need notifyDataSetChanged to redraw
            // with checkboxes.
            mCoursewareDownloadedListAdapter.notifyDataSetChanged();
            llDeleteAll.setVisibility(View.VISIBLE);
        } else if ("取消".equals(tvToolbarRight.getText().toString())) {
            tvToolbarRight.setText("编辑");
            mCoursewareDownloadedListAdapter.setShowCheck(false);
            llDeleteAll.setVisibility(View.GONE);
            for (CoursewareInfo coursewareInfo : coursewareInfoList) {
                coursewareInfo.setChecked(false);
            }
            mCoursewareDownloadedListAdapter.notifyDataSetChanged();
            tvDeleteAll.setText("删除");
            tvDeleteCancle.setText("全选");
        }
    }

    /**
     * On positive, a pending long-pressed item is deleted at once on the main thread. Otherwise
     * every checked item is deleted on a worker thread and then removed from the list back on the
     * main thread. Both paths refresh the count label, which switches to the no-data page if the
     * list ends up empty. Both also post DELETE_LOADED as a sticky event, so subscribers that
     * register later still receive it.
     */
    public void onViewClick(View v) {
        if (v.getId() == R.id.tvPositive) {
            if (deleteCoursewareInfo != null) {
                commonDialog.dismiss();
                showLoadingDialog();
                new CoursewareControler().deleteCourseWare(deleteCoursewareInfo);
                coursewareInfoList.remove(deleteCoursewareInfo);
                mCoursewareDownloadedListAdapter.notifyDataSetChanged();
                refreshDeleteNum();
                EventBus.getDefault().postSticky(DownloadStatusChangedEvent.getImpl(DownloadStatusChangedEvent.DELETE_LOADED));
                // Clearing the pending item makes the next confirmation default to the bulk path.
                deleteCoursewareInfo = null;
                dismissLoadingDialog();
            } else {
                commonDialog.dismiss();
                showLoadingDialog();
                new Thread(new Runnable() {
                    @Override
                    public void run() {
                        // Checked items are collected here and removed from the list on the
                        // main thread.
                        final List<CoursewareInfo> deletedList = new ArrayList<>();
                        for (int i = 0; i < coursewareInfoList.size(); i++) {
                            if (coursewareInfoList.get(i).isChecked()) {
                                // Each deletion runs on this worker thread, with one controller
                                // call per checked item.
                                deleteCourseware(coursewareInfoList.get(i));
                                deletedList.add(coursewareInfoList.get(i));
                            }
                        }

                        runOnUiThread(new Runnable() {
                            @Override
                            public void run() {
                                // removeAll drops every element equal to one collected above.
                                coursewareInfoList.removeAll(deletedList);
                                refreshDeleteNum();
                                mCoursewareDownloadedListAdapter.notifyDataSetChanged();
                                EventBus.getDefault().postSticky(DownloadStatusChangedEvent.getImpl(DownloadStatusChangedEvent.DELETE_LOADED));
                                dismissLoadingDialog();

                            }
                        });
                    }
                }).start();

            }
            commonDialog.dismiss();
        } else if (v.getId() == R.id.tvNegative) {
            commonDialog.dismiss();
        }
    }

    /**
     * Hides the long-press bar but keeps deleteCoursewareInfo, so confirming deletes only that
     * item; the dialog is not shown again if it is already open.
     */
    @OnClick(R2.id.tvDelete)
    public void delete(View view) {
        llDelete.setVisibility(View.GONE);
        if (commonDialog != null) {
            if (!commonDialog.isShowing()) {
                commonDialog.show();
            }
        }
    }

    /**
     * Tapping the bar itself cancels the long press and forgets the item, so a later confirmation
     * falls back to the checked items.
     */
    @OnClick(R2.id.llDelete)
    public void dismiss(View view) {
        llDelete.setVisibility(View.GONE);
        deleteCoursewareInfo = null;
    }

    /**
     * Toggles select-all by the button's own label. Selecting checks every item and lets
     * refreshDeleteNum set the count; for example, five items give "删除(5)". Deselecting unchecks
     * all items and resets both labels directly, since the count is then zero.
     */
    @OnClick(R2.id.tvDeleteCancle)
    public void deleteCancle(View view) {
        if ("全选".equals(tvDeleteCancle.getText().toString())) {
            for (CoursewareInfo coursewareInfo : coursewareInfoList) {
                coursewareInfo.setChecked(true);
            }
            mCoursewareDownloadedListAdapter.notifyDataSetChanged();
            refreshDeleteNum();
            tvDeleteCancle.setText("取消全选");
        } else {
            for (CoursewareInfo coursewareInfo : coursewareInfoList) {
                coursewareInfo.setChecked(false);
            }
            mCoursewareDownloadedListAdapter.notifyDataSetChanged();
            tvDeleteCancle.setText("全选");
            tvDeleteAll.setText("删除");
        }
    }


    /**
     * The bar's delete button reads plain "删除" only when nothing is checked. Any counted label,
     * such as "删除(2)", opens the confirm dialog; otherwise a toast asks for a selection.
     */
    @OnClick(R2.id.tvDeleteAll)
    public void deleteAll(View view) {
        if (!"删除".equals(tvDeleteAll.getText().toString())) {
            commonDialog.show();
        } else {
            Toasty.normal(CoursewareDownloadedListActivity.this, "请选择要删除的视频").show();
        }
    }

    /**
     * A new controller is created for each item deleted.
     */
    private void deleteCourseware(CoursewareInfo coursewareInfo) {
        new CoursewareControler().deleteCourseWare(coursewareInfo);
    }

    /**
     * Counts checked items into the delete label: three checked gives "删除(3)" and none gives "删除".
     * When the list is empty, it also shows the no-data page and hides the bulk bar and
     * checkboxes. It clears the toolbar label too, so rightClick ignores taps until a FINISH event
     * restores "编辑".
     */
    private void refreshDeleteNum() {
        int num = 0;
        for (CoursewareInfo coursewareInfo : coursewareInfoList) {
            if (coursewareInfo.isChecked()) {
                num++;
            }
        }
        if (num == 0) {
            tvDeleteAll.setText("删除");
        } else {
            tvDeleteAll.setText("删除" + "(" + num + ")");
        }
        if (coursewareInfoList.size() == 0) {
            tvDeleteAll.setText("删除");
            showNoDataPage();
            llDeleteAll.setVisibility(View.GONE);
            mCoursewareDownloadedListAdapter.setShowCheck(false);
            tvToolbarRight.setText("");
        }
    }

    /**
     * Runs on the main thread and acts only on FINISH events. The list is reloaded and handed to
     * the adapter, replacing the field so long-press positions index the same data. The label
     * returns to "编辑" and the no-data page is hidden.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onDownloadStatusChangedEvent(DownloadStatusChangedEvent downloadStatusChangedEvent) {
        if (DownloadStatusChangedEvent.FINISH == downloadStatusChangedEvent.getDownloadStatusChangedEvent()) {
            tvToolbarRight.setText("编辑");
            coursewareInfoList = new CoursewareControler().selectDownloadedByCourseId(courseId);
            mCoursewareDownloadedListAdapter.setNewData(coursewareInfoList);
            hiddenNoDataPage();
        }
    }

}
