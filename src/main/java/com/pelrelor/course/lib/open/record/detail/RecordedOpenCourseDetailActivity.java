/*
 * Shows one recorded course's detail screen: a cover, name and lesson count above a two-tab pager
 * holding a directory page and a description page. onCreate binds views and builds the tabs, then
 * asks the presenter for the detail when the network is up. The presenter answers through
 * showRecordCourseDetail, which fills the header and both pages, or through showMessage, which
 * falls back to an error page. When downloads are shown, a toolbar bubble tracks how many
 * coursewares of this course are downloading, refreshed at start and on download status events.
 */
package com.pelrelor.course.lib.open.record.detail;

import android.os.Build;
import android.os.Bundle;
import android.view.View;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.alibaba.android.arouter.launcher.ARouter;
import com.pelrelor.common.ui.lib.base.BaseActivity;
import com.pelrelor.common.ui.lib.http.util.NetworkUtils;
import com.pelrelor.common.ui.lib.util.LogUtils;
import com.pelrelor.common.ui.lib.util.image.ImageLoadUtils;
import com.pelrelor.common.ui.lib.widget.MsgBubbleView;
import com.pelrelor.common.ui.lib.widget.tab.SmartTabLayout;
import com.pelrelor.common.ui.lib.widget.tab.page.fragment.FragmentPagerItemAdapter;
import com.pelrelor.common.ui.lib.widget.tab.page.fragment.FragmentPagerItems;
import com.pelrelor.course.lib.R;
import com.pelrelor.course.lib.VideoDownloadUtil;
import com.pelrelor.course.lib.bean.OpenCourseRecordDetailBean;
import com.pelrelor.course.lib.bus.ClickDownloadVideoEvent;
import com.pelrelor.course.lib.open.record.detail.description.DescriptionFragment;
import com.pelrelor.course.lib.open.record.detail.directory.CategoryFragment;
import com.pelrelor.player.CoursewareControler;
import com.pelrelor.player.bus.DownloadStatusChangedEvent;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import qiu.niorgai.StatusBarCompat;

public class RecordedOpenCourseDetailActivity extends BaseActivity<RecordedOpenCourseDetailPresenter>
        implements RecordedOpenCourseDetailContract.View {
    /**
     * Course code from the launching intent; it keys the detail request, the downloading count and
     * the download screen.
     */
    String mCourseCode;
    boolean isShowStudyProgress;//是否显示学习进度
    boolean isShowDownLoad;//是否显示下载按钮以及下载任务数量
    /**
     * Expiry value handed unchanged to the directory page and to each video download.
     */
    long mEffectiveEnd;//过期时间
    String mPackageCode;

    @BindView(R.id.ivCoursePic)
    AppCompatImageView ivCoursePic;
    @BindView(R.id.tvCourseName)
    AppCompatTextView tvCourseName;
    @BindView(R.id.tvCourseCount)
    AppCompatTextView tvCourseCount;
    @BindView(R.id.smartTab)
    SmartTabLayout smartTab;
    @BindView(R.id.viewPager)
    ViewPager viewPager;
    @BindView(R.id.tvToolbarMsgNum)
    MsgBubbleView tvToolbarMsgNum;

    /**
     * Index 0 is the directory page and index 1 the description page, matching the getPage indexes
     * used in showRecordCourseDetail.
     */
    private String[] tabArr = {"目录", "简介"};

    private FragmentPagerItemAdapter mAdapter;
    /**
     * Latest detail from the presenter, kept so later download clicks can pass it on; null until
     * the first answer or when the answer had no data.
     */
    OpenCourseRecordDetailBean mOpenCourseRecordDetailBean;

    @Override
    protected RecordedOpenCourseDetailPresenter initPresenter() {
        return new RecordedOpenCourseDetailPresenter(this);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_open_course_detail);
        ButterKnife.bind(this);
        // Below Android M the status bar is tinted white; from M on, only the light status bar
        // style is switched on.
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.M) {
            StatusBarCompat.setStatusBarColor(this, getResources().getColor(R.color.white),
                    112);
        } else {
            StatusBarCompat.changeToLightStatusBar(this);
        }
        // Both calls use views bound by ButterKnife.bind above, and initData creates mAdapter,
        // which showRecordCourseDetail needs when the answer arrives.
        initView();
        initData();
        if (NetworkUtils.isConnected()) {
            mPresenter.getRecordCourseDetail(mCourseCode);
        } else {
            showNoNetwork();
        }
    }

    /**
     * Looks up the toolbar and error-page views by id and makes this activity their click
     * listener; ButterKnife does not bind these views.
     */
    private void initView() {
        reToolbar = findViewById(R.id.re_toolbar);
        reToolbarLeft = findViewById(R.id.re_toolbar_left);
        tvToolbarLeft = findViewById(R.id.tv_toolbar_left);
        reToolbarTitle = findViewById(R.id.re_toolbar_title);
        tvToolbarTitle = findViewById(R.id.tv_toolbar_title);
        reToolbarRight = findViewById(R.id.re_toolbar_right);

        //错误界面
        inErro = findViewById(R.id.in_erro);
        llNotNetwork = findViewById(R.id.ll_not_network);
        ivNotNetwork = findViewById(R.id.iv_not_network);
        tvNotNetwork = findViewById(R.id.tv_not_network);
        llNodata = findViewById(R.id.ll_nodata);
        ivNodata = findViewById(R.id.iv_nodata);
        tvNodata = findViewById(R.id.tv_nodata);
        btnReload = findViewById(R.id.btn_reload);

        reToolbarLeft.setOnClickListener(this);
        reToolbarTitle.setOnClickListener(this);
        reToolbarRight.setOnClickListener(this);
        btnReload.setOnClickListener(this);
    }

    @Override
    public void initData() {
        VideoDownloadUtil.check();
        setTitle("录播课");
        // With downloads shown, the bubble is visible only for a count above zero, e.g. a count of
        // 3 shows the bubble with 3; otherwise the whole right toolbar button is hidden.
        if (isShowDownLoad) {
            int count = (int) new CoursewareControler().selectCountOfDownloadingByCourseId(mCourseCode);
            if (count > 0) {
                tvToolbarMsgNum.setVisibility(View.VISIBLE);
                tvToolbarMsgNum.setMsgNum(count);
            } else {
                tvToolbarMsgNum.setVisibility(View.GONE);
            }
        } else {
            reToolbarRight.setVisibility(View.GONE);
        }

        // Only the directory tab receives the two flags; the description tab is created without
        // arguments.
        Bundle carBundle = new Bundle();
        carBundle.putBoolean("isShowStudyProgress", isShowStudyProgress);
        carBundle.putBoolean("isShowDownLoad", isShowDownLoad);

        mAdapter = new FragmentPagerItemAdapter(getSupportFragmentManager(), FragmentPagerItems.with(this)
                .add(tabArr[0], CategoryFragment.class, carBundle)
                .add(tabArr[1], DescriptionFragment.class)
                .create());
        viewPager.setAdapter(mAdapter);
        smartTab.setViewPager(viewPager);
    }

    @OnClick(R.id.re_toolbar_right)
    public void onToolbarRightClick() {
        rightClick();
    }

    @Override
    public void showRecordCourseDetail(OpenCourseRecordDetailBean openCourseRecordDetailBean) {
        mOpenCourseRecordDetailBean = openCourseRecordDetailBean;
        // A null bean shows the no-data page instead of the header.
        if (openCourseRecordDetailBean != null) {
            hiddenAllErrorPage();
            ImageLoadUtils.getInstance().loadCornerImage(openCourseRecordDetailBean.imageUrl, R.drawable.xt_class_bannerdefault,
                    R.drawable.xt_class_detailpic, 0,
                    ivCoursePic);
            tvCourseName.setText(openCourseRecordDetailBean.courseName);
            // e.g. lessonCount 12 gives "共12课时".
            tvCourseCount.setText("共" + openCourseRecordDetailBean.lessonCount + "课时");

            // The null checks skip a page the adapter has no instance for yet.
            CategoryFragment categoryFragment = (CategoryFragment) mAdapter.getPage(0);
            if (categoryFragment != null) {
                categoryFragment.updateCategory(openCourseRecordDetailBean.directoryList, mOpenCourseRecordDetailBean, mEffectiveEnd);
            }
            DescriptionFragment descriptionFragment = (DescriptionFragment) mAdapter.getPage(1);
            if (descriptionFragment != null) {
                descriptionFragment.updateIntroduceDes(openCourseRecordDetailBean.description);
            }

        } else {
            showNoDataPage();
        }
    }

    /**
     * Every failure message, including a server answer whose code is not 1, ends on the no-network
     * page after the base class handles the message.
     */
    @Override
    public void showMessage(String message) {
        super.showMessage(message);
        showNoNetwork();
    }

    /**
     * Retries the same detail request as onCreate, with the same network check.
     */
    @Override
    public void reloadClick() {
        super.reloadClick();
        if (NetworkUtils.isConnected()) {
            mPresenter.getRecordCourseDetail(mCourseCode);
        } else {
            showNoNetwork();
        }
    }

    /**
     * Opens the courseware download screen for this course and package, passing courseWareType 1.
     */
    @Override
    public void rightClick() {
        super.rightClick();
        ARouter.getInstance().build("/coursedowanload/courseware")
                .withString("courseCode", mCourseCode)
                .withString("packageCode", mPackageCode)
                .withInt("courseWareType", 1)
                .navigation();
    }

    /**
     * Only DOWNLOAD clicks start a video download, using the stored detail and expiry.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onClickDownloadVideoEvent(ClickDownloadVideoEvent event) {
        if (event.getDownloadStatusChangedEvent() == ClickDownloadVideoEvent.DOWNLOAD) {
            VideoDownloadUtil.load(mCourseCode, event.getCoursewareId(), mOpenCourseRecordDetailBean, mEffectiveEnd);
        }
    }


    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onDownloadStatusChangedEvent(DownloadStatusChangedEvent event) {
        // Nothing to update when the download bubble is hidden.
        if (!isShowDownLoad) return;
        LogUtils.e("===onDownloadStatusChangedEvent===" + event.getDownloadStatusChangedEvent());
        // Only finished, added and deleted-while-downloading events recount the downloads; other
        // status events are only logged.
        if (DownloadStatusChangedEvent.FINISH == event.getDownloadStatusChangedEvent()
                || DownloadStatusChangedEvent.ADD == event.getDownloadStatusChangedEvent()
                || DownloadStatusChangedEvent.DELETE_LOADING == event.getDownloadStatusChangedEvent()) {
            int count = (int) new CoursewareControler().selectCountOfDownloadingByCourseId(mCourseCode);
            if (count > 0) {
                tvToolbarMsgNum.setVisibility(View.VISIBLE);
                tvToolbarMsgNum.setMsgNum(count);
            } else {
                tvToolbarMsgNum.setVisibility(View.GONE);
            }
        }
    }
}
