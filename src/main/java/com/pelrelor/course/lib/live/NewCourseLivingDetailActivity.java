/*
 * Screen showing a live course's outline and the user's study progress, with a toolbar button that
 * opens the course's downloaded-courseware page. On creation it reads the launch fields, binds
 * views, sets up the list and download badge, then starts the detail and progress requests. The
 * two results arrive independently; each is stored and then merged by resetCatalogList, which
 * copies per-chapter study status onto the outline once both are present. EventBus handlers start
 * video downloads and refresh the badge of downloads in progress, and the page's project and
 * subject codes are placed into the shared statistics data while the screen is open.
 */
package com.pelrelor.course.lib.live;

import android.os.Build;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.alibaba.android.arouter.launcher.ARouter;
import com.pelrelor.common.ui.lib.base.BaseActivity;
import com.pelrelor.common.ui.lib.http.util.NetworkUtils;
import com.pelrelor.common.ui.lib.statistics.StatisticsUtils;
import com.pelrelor.common.ui.lib.util.LogUtils;
import com.pelrelor.common.ui.lib.widget.MsgBubbleView;
import com.pelrelor.course.lib.R;
import com.pelrelor.course.lib.R2;
import com.pelrelor.course.lib.VideoDownloadUtil;
import com.pelrelor.course.lib.bean.CourseLearnProgress;
import com.pelrelor.course.lib.bean.CourseLiveDetailBean;
import com.pelrelor.course.lib.bean.DirectoryListBean;
import com.pelrelor.course.lib.bus.ClickDownloadVideoEvent;
import com.pelrelor.course.lib.live.category.LivingCategoryFirstAdapter;
import com.pelrelor.player.CoursewareControler;
import com.pelrelor.player.bus.DownloadStatusChangedEvent;

import java.util.List;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import qiu.niorgai.StatusBarCompat;

public class NewCourseLivingDetailActivity extends BaseActivity<CourseLivingDetailPresenter> implements CourseLivingDetailContract.View {


    @BindView(R2.id.tvCourseName)
    AppCompatTextView tvCourseName;
    @BindView(R2.id.tvCourseCount)
    AppCompatTextView tvCourseCount;

    @BindView(R2.id.tvToolbarMsgNum)
    MsgBubbleView tvToolbarMsgNum;
    @BindView(R2.id.rvCourse)
    RecyclerView rvCourse;

    /**
     * Adapter for the top-level outline entries; it is created in initData, so it stays null until
     * then.
     */
    private LivingCategoryFirstAdapter mAdapter;

    private String subjectCode;
    private String projectCode;

    /**
     * These five fields are package-visible so the intent-extra injector can assign them directly.
     */
    String mCourseCode;
    String mPackageCode;
    long mEffectiveEnd;
    int whetherAudition;
    String productCode;

    @BindView(R2.id.studyProgress)
    ProgressBar studyProgress;
    @BindView(R2.id.tvStudyNum)
    TextView tvStudyNum;
    /**
     * The last detail and progress results; resetCatalogList needs both before it can merge the
     * study status.
     */
    CourseLiveDetailBean mCourseLiveDetailBean;
    CourseLearnProgress mCourseLearnProgress;
    @Override
    protected CourseLivingDetailPresenter initPresenter() {
        return new CourseLivingDetailPresenter(this);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_new_course_living_detail);
        ButterKnife.bind(this);
        // Below Android 6.0 the status bar is given a white colour; from 6.0 on it is switched to
        // the light style.
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.M) {
            StatusBarCompat.setStatusBarColor(this, getResources().getColor(R.color.white), 112);
        }else {
            StatusBarCompat.changeToLightStatusBar(this);
        }
        // The views must be bound before initData, which uses the RecyclerView and badge, and
        // initData must run before any result arrives, since both result handlers use the adapter.
        initView();
        initData();
        if (NetworkUtils.isConnected()) {
            mPresenter.getLivingCourseDetail(mCourseCode);
            mPresenter.getCourseLearnProgress(mCourseCode);
        } else {
            showNoNetwork();
        }
    }

    @OnClick(R2.id.re_toolbar_right)
    public void onToolbarRightClick() {
        // Opens the courseware download page for this course and package, passing courseWareType
        // 0.
        ARouter.getInstance().build("/coursedowanload/courseware").withString("courseCode", mCourseCode)
                .withString("packageCode", mPackageCode).withInt("courseWareType", 0).navigation();
    }
    /**
     * Because this runs after ButterKnife.bind, the listener set here replaces the one bound to
     * re_toolbar_right, so its clicks go to this activity as listener.
     */
    private void initView() {
        reToolbar = findViewById(R.id.re_toolbar);
        reToolbarLeft = findViewById(R.id.re_toolbar_left);
        tvToolbarLeft = findViewById(R.id.tv_toolbar_left);
        reToolbarTitle = findViewById(R.id.re_toolbar_title);
        tvToolbarTitle = findViewById(R.id.tv_toolbar_title);
        reToolbarRight = findViewById(R.id.re_toolbar_right);
        inErro = this.findViewById(R.id.in_erro);
        llNotNetwork = (LinearLayout) this.findViewById(R.id.ll_not_network);
        ivNotNetwork = (ImageView) this.findViewById(R.id.iv_not_network);
        tvNotNetwork = (TextView) this.findViewById(R.id.tv_not_network);
        llNodata = (LinearLayout) this.findViewById(R.id.ll_nodata);
        ivNodata = (ImageView) this.findViewById(R.id.iv_nodata);
        tvNodata = (TextView) this.findViewById(R.id.tv_nodata);
        btnReload = (TextView) this.findViewById(R.id.btn_reload);
        reToolbarLeft.setOnClickListener(this);
        reToolbarTitle.setOnClickListener(this);
        reToolbarRight.setOnClickListener(this);
        btnReload.setOnClickListener(this);
    }

    @Override
    public void initData() {
        VideoDownloadUtil.check();
        setTitle("名师直播");
        // The download button is hidden for audition access (whetherAudition 1) or when no
        // effectiveEnd extra was given (0).
        if (mEffectiveEnd == 0 || whetherAudition == 1) {
            reToolbarRight.setVisibility(View.GONE);
        }
        rvCourse.setLayoutManager(new LinearLayoutManager(this));
        mAdapter = new LivingCategoryFirstAdapter(this);
        rvCourse.setAdapter(mAdapter);
        // The badge shows the number of downloads in progress for this course and is hidden when
        // there are none; the same logic refreshes it in onDownloadStatusChangedEvent.
        int countNum = (int) new CoursewareControler().selectCountOfDownloadingByCourseId(mCourseCode);
        if(countNum > 0){
            tvToolbarMsgNum.setVisibility(View.VISIBLE);
            tvToolbarMsgNum.setMsgNum(countNum);
        }else{
            tvToolbarMsgNum.setVisibility(View.GONE);
        }
    }


    @Override
    public void showLivingCourseDetail(CourseLiveDetailBean livingCourseDetailBean) {
        // The result is stored even when null, so resetCatalogList will not merge a stale outline.
        this.mCourseLiveDetailBean = livingCourseDetailBean;
        if (livingCourseDetailBean != null){
            projectCode = livingCourseDetailBean.getProjectCode();
            subjectCode = livingCourseDetailBean.getSubjectCode();
            hiddenAllErrorPage();
            tvCourseName.setText(livingCourseDetailBean.getCourseName());
            tvCourseCount.setText("共" + livingCourseDetailBean.getLessonCount() + "课时");
            mAdapter.setCourseExtend(livingCourseDetailBean.getCourseExtend());
            // A non-empty outline replaces the adapter data; otherwise an empty view with the
            // common background is shown instead of the list.
            if(livingCourseDetailBean.getDirectoryList() != null && livingCourseDetailBean.getDirectoryList().size() > 0){
                mAdapter.replaceData(livingCourseDetailBean.getDirectoryList());
                mAdapter.notifyDataSetChanged();
            }else {
                View emptyView = LayoutInflater.from(this).inflate(R.layout.empty_list_layout, null);
                emptyView.setBackgroundResource(R.color.common_background);
                if (emptyView.getParent() != null) {
                    ((ViewGroup) emptyView.getParent()).removeView(emptyView);
                }
                mAdapter.setEmptyView(emptyView);
            }
        }else {
            showNoDataPage();
        }
        // Called on both paths so progress that arrived first is applied now.
        resetCatalogList();
    }
    /**
     * 展示获取到的章节学习情况
     * */
    @Override
    public void showProgress(CourseLearnProgress livingCourseDetailBean) {
        // The ProgressBar gets the raw counts; the percentage below only picks the bar drawable.
        this.mCourseLearnProgress = livingCourseDetailBean;
        if (livingCourseDetailBean != null){
            studyProgress.setMax(livingCourseDetailBean.totalCount);
            studyProgress.setProgress(livingCourseDetailBean.finishCount);
            tvStudyNum.setText(livingCourseDetailBean.finishCount+"/"+livingCourseDetailBean.totalCount);
            int studyProgressNum = 0;
            // With totalCount 0 the percentage stays 0 and no division happens; integer division
            // truncates, so 4 of 5 gives 80 and the alternate drawable, while 79 of 100 gives 79
            // and the normal one.
            if(livingCourseDetailBean.totalCount > 0){
                studyProgressNum = livingCourseDetailBean.finishCount *100 / livingCourseDetailBean.totalCount;
            }
            if (studyProgressNum >= 80) {
                studyProgress.setProgressDrawable(mContext.getResources().getDrawable(R.drawable.bg_study_progress_other));
            } else {
                studyProgress.setProgressDrawable(mContext.getResources().getDrawable(R.drawable.bg_study_progress));
            }
        }
        resetCatalogList();
    }



    @Override
    public String getSubjectCode() {
        return subjectCode;
    }

    @Override
    public String getgetProjectCode() {
        return projectCode;
    }

    @Override
    public String getCourseCode() {
        return mCourseCode;
    }

    @Override
    public int getWhetherAudition() {
        return whetherAudition;
    }

    @Override
    public String getProductCode() {
        return productCode;
    }

    @Override
    public String getPackageCode() {
        return mPackageCode;
    }

    /**
     * Merges only when both the outline and the progress list are non-empty, yet always notifies
     * the adapter so the list redraws after each result.
     */
    public void resetCatalogList() {
        if(mCourseLiveDetailBean != null && mCourseLiveDetailBean.getDirectoryList() != null &&
                mCourseLiveDetailBean.getDirectoryList().size() > 0){
            if(mCourseLearnProgress != null && mCourseLearnProgress.list != null &&
                    mCourseLearnProgress.list.size() > 0){
                resetCatalogList(mCourseLiveDetailBean.getDirectoryList());
            }
        }
        mAdapter.notifyDataSetChanged();
    }

    /**
     * Walks the outline depth-first: entries with children are only descended into, and each leaf
     * takes finishStatus and finishStatusDesc from the first progress entry with the same
     * directoryCode. Leaves with no match keep their current status.
     */
    private void resetCatalogList(List<DirectoryListBean> rootCatalogList) {
        for(DirectoryListBean directoryListBean:rootCatalogList){
            if(directoryListBean.directoryList != null&&directoryListBean.directoryList.size() >0){
                resetCatalogList(directoryListBean.directoryList);
                continue;
            }
            for(CourseLearnProgress.ListBean listBean:mCourseLearnProgress.list){
                if(listBean.directoryCode.equals(directoryListBean.directoryCode)){
                    directoryListBean.studyStatusDesc = listBean.finishStatusDesc;
                    directoryListBean.studyStatus = listBean.finishStatus;
                    break;
                }
            }

        }


    }

    /**
     * Every message, including the server messages from both requests, is followed by the
     * no-network page.
     */
    @Override
    public void showMessage(String message) {
        super.showMessage(message);
        showNoNetwork();
    }

    @Override
    public void reloadClick() {
        super.reloadClick();
        if (NetworkUtils.isConnected()) {
            mPresenter.getLivingCourseDetail(mCourseCode);
            mPresenter.getCourseLearnProgress(mCourseCode);
        } else {
            showNoNetwork();
        }
    }

    @Override
    public void rightClick() {
        super.rightClick();
        onToolbarRightClick();
    }
    /**
     * 点击下载
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onClickDownloadVideoEvent(ClickDownloadVideoEvent event) {
        LogUtils.e("===onClickDownloadVideoEvent==="+event.getCoursewareId());
        // Only a DOWNLOAD event starts a download, and only after the detail has loaded; the
        // package code is copied onto the detail first so the downloader receives it together with
        // the course data.
        if(event.getDownloadStatusChangedEvent() == ClickDownloadVideoEvent.DOWNLOAD && mCourseLiveDetailBean != null){
            mCourseLiveDetailBean.setPackageCode(mPackageCode);
            VideoDownloadUtil.load(mCourseCode,event.getCoursewareId(),mCourseLiveDetailBean,mEffectiveEnd);
        }

    }
    /**
     * 下载状态变化
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onDownloadStatusChangedEvent(DownloadStatusChangedEvent event) {
        LogUtils.e("===onDownloadStatusChangedEvent==="+event.getDownloadStatusChangedEvent());
        // Only finishing, adding or deleting a loading download changes the count of downloads in
        // progress, so other status changes skip the count query.
        if (DownloadStatusChangedEvent.FINISH == event.getDownloadStatusChangedEvent()
                ||DownloadStatusChangedEvent.ADD== event.getDownloadStatusChangedEvent()
                ||DownloadStatusChangedEvent.DELETE_LOADING== event.getDownloadStatusChangedEvent()
        ) {
            int countNum = (int) new CoursewareControler().selectCountOfDownloadingByCourseId(mCourseCode);
            if(countNum > 0){
                tvToolbarMsgNum.setVisibility(View.VISIBLE);
                tvToolbarMsgNum.setMsgNum(countNum);
            }else{
                tvToolbarMsgNum.setVisibility(View.GONE);
            }
        }
    }


    @Override
    protected void onStatisticsPause() {
        // The codes are put in before the parent call so the pause statistics include them; they
        // are null if the detail never loaded.
        StatisticsUtils.getPageStatisticsBean().getEvs().getDataVal().put("projectCode", projectCode);
        StatisticsUtils.getPageStatisticsBean().getEvs().getDataVal().put("subjectCode", subjectCode);
        super.onStatisticsPause();
    }

    @Override
    protected void onDestroy() {
        // The keys are removed from the shared statistics data so later pages do not report this
        // course's project and subject.
        super.onDestroy();
        StatisticsUtils.getPageStatisticsBean().getEvs().getDataVal().remove("projectCode");
        StatisticsUtils.getPageStatisticsBean().getEvs().getDataVal().remove("subjectCode");
    }
}
