/*
 * Shows the courseware videos of one course as a list with a download-state icon on each item, and
 * turns an item tap into a download request. The course and package codes arrive as injected
 * extras, and initData asks the presenter for the list. The presenter reaches the list through
 * getCoursewareListAdapter and toggles the empty page through showNoDataPage and hiddenNoDataPage.
 * Taps post a ClickDownloadVideoEvent on EventBus, and the adapter is unbound from
 * VideoDownloadUtil when the screen is destroyed.
 */
package com.pelrelor.course.lib.coursedownload.courseware;

import android.os.Build;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.alibaba.android.arouter.launcher.ARouter;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.pelrelor.common.ui.lib.base.BaseActivity;
import com.pelrelor.common.ui.lib.statistics.ButtonEventEnum;
import com.pelrelor.common.ui.lib.statistics.StatisticsUtils;
import com.pelrelor.common.ui.lib.util.LogUtils;
import com.pelrelor.common.ui.lib.widget.toast.Toasty;
import com.pelrelor.course.lib.R;
import com.pelrelor.course.lib.R2;
import com.pelrelor.course.lib.VideoDownloadUtil;
import com.pelrelor.course.lib.bean.CcPointBean;
import com.pelrelor.course.lib.bean.CcRecordBean;
import com.pelrelor.course.lib.bean.ResourceListBean;
import com.pelrelor.course.lib.bus.ClickDownloadVideoEvent;
import com.pelrelor.player.bus.DownloadStatusChangedEvent;

import java.util.HashMap;
import java.util.Map;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import qiu.niorgai.StatusBarCompat;

public class CoursewareListActivity extends BaseActivity<CoursewareListPresenter> implements ICoursewareListView {

    @BindView(R2.id.tvTitleLeft)
    TextView tvTitleLeft;
    @BindView(R2.id.ivClose)
    ImageView ivClose;
    @BindView(R2.id.reTitle)
    RelativeLayout reTitle;
    @BindView(R2.id.rvWares)
    RecyclerView rvWares;
    @BindView(R2.id.llToDownloading)
    LinearLayout llToDownloading;


    @BindView(R2.id.ll_nodata)
    LinearLayout llNodata;
    @BindView(R2.id.ll_not_network)
    LinearLayout llNotNetwork;
    @BindView(R2.id.btn_reload)
    TextView btnReload;



    View inErro;

    /**
     * The generated ARouter injector fills these from the launching Intent, and initData passes
     * them to the presenter.
     */
    String mCourseCode;
    String mPackageCode;
    int mCourseWareType;

    private CoursewareListAdapter mCoursewareListAdapter;
    private LinearLayoutManager mLinearLayoutManager;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_courseware_list);
        ButterKnife.bind(this);

        // The error include is looked up by hand rather than bound by ButterKnife, and it is shown
        // or hidden together with the no-data view.
        inErro = findViewById(R.id.in_erro);
        // Below Android 6.0 the status bar is given a white colour; from 6.0 on it is switched to
        // light mode instead.
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.M) {
            StatusBarCompat.setStatusBarColor(this, getResources().getColor(com.pelrelor.common.ui.lib.R.color.common_white), 112);
        } else {//适配android6.0
            StatusBarCompat.changeToLightStatusBar(this);
        }
        // finish applies the same enter and exit animations again, so the screen slides in and out
        // the same way.
        overridePendingTransition(R.anim.bottom_menu_enter, R.anim.bottom_menu_exit);
        initData();
    }

    @Override
    protected CoursewareListPresenter initPresenter() {
        return new CoursewareListPresenter(this);
    }

    @Override
    public void initData() {

        VideoDownloadUtil.check();
        // Requests the list for the injected course code, package code and courseware type.
        mPresenter.getCourseWareList(mCourseCode, mPackageCode, mCourseWareType);

        mCoursewareListAdapter = new CoursewareListAdapter(R.layout.item_courseware_list);
        mLinearLayoutManager = new LinearLayoutManager(this);
        rvWares.setLayoutManager(mLinearLayoutManager);
        rvWares.setAdapter(mCoursewareListAdapter);

        mCoursewareListAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // ccPoint takes precedence: when both are present, the point video id is used and
                // ccRecord is ignored.
                CcPointBean ccPoint = ((ResourceListBean) adapter.getData().get(position)).ccPoint;
                CcRecordBean ccRecord = ((ResourceListBean) adapter.getData().get(position)).ccRecord;
                String videoid = "";
                if (ccPoint != null){
                    videoid = ccPoint.ccVideoRecordId;
                }
                else if (ccRecord != null){
                    videoid = ccRecord.ccPlayBackId;
                }
                // A resource with neither video, or with an empty id, only shows a warning toast,
                // and no event or statistic is sent.
                if (!TextUtils.isEmpty(videoid)){
                    Object videoObject = ccPoint != null ? ccPoint : ccRecord;
                    VideoDownloadUtil.getimpl().getLoadState(videoObject);
                    // The tap does not start a download here; it posts a DOWNLOAD event carrying
                    // the id for subscribers.
                    EventBus.getDefault().post(ClickDownloadVideoEvent.getImpl(ClickDownloadVideoEvent.DOWNLOAD,videoid));
                    //数据统计： 课件视频下载
                    Map<String, Object> map = new HashMap<>();
                    // Each valid tap is recorded as a video-download click tagged with the course
                    // code.
                    map.put("courseCode", mCourseCode);
                    StatisticsUtils.onEventClick(mContext, ButtonEventEnum.视频下载, map);

                }
                else {
                    Toasty.warning(CoursewareListActivity.this,"课件对象空").show();
                }




            }
        });

    }

    @Override
    public CoursewareListAdapter getCoursewareListAdapter() {
        return mCoursewareListAdapter;
    }

    /**
     * Delivered on the main thread; it only logs the received status.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onDownloadStatusChangedEvent(DownloadStatusChangedEvent event) {
        LogUtils.e("CoursewareListActivity", "==onDownloadStatusChangedEvent==" + event.getDownloadStatusChangedEvent());
        int status = event.getDownloadStatusChangedEvent();
        if (status == DownloadStatusChangedEvent.ADD) {
        } else if (status == DownloadStatusChangedEvent.FINISH) {
        }
    }

    @Override
    public void showNoDataPage() {

        // Shows the no-data state and hides both the reload button and the no-network view, which
        // share the error include.
        inErro.setVisibility(View.VISIBLE);
        llNodata.setVisibility(View.VISIBLE);
        btnReload.setVisibility(View.GONE);
        llNotNetwork.setVisibility(View.GONE);
    }

    @Override
    public void hiddenNoDataPage() {
        // Hides only the include and the no-data view; the no-network view and the reload button
        // keep whatever visibility they had.
        inErro.setVisibility(View.GONE);
        llNodata.setVisibility(View.GONE);
    }

    @OnClick(R2.id.tvToDownloading)
    public void onToDownloadingClick() {
        // Opens the downloading-courseware screen by its ARouter path.
        ARouter.getInstance().build("/coursedowanload/downloadingcourseware").navigation();
    }

    @OnClick(R2.id.ivClose)
    public void onIvCloseClick() {
        finish();
    }

    @Override
    public void finish() {
        // The transition is set after super.finish so that it replaces the default exit animation.
        super.finish();
        overridePendingTransition(R.anim.bottom_menu_enter, R.anim.bottom_menu_exit);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Releases the adapter's binding to VideoDownloadUtil, which the adapter made in its
        // constructor.
        mCoursewareListAdapter.onDestory();
    }

}
