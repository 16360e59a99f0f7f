/*
 * Reads the intent extras once in initData, builds the two info pages and syncs them with the
 * radio tabs, and answers LiveRoomLayout's close, full-screen and swap callbacks. Watching is
 * timed in segments: onResume opens a segment by stamping watchStartedAt, and onPause or the end
 * of the trial closes it through reportStudyRecord. When full play is not allowed, a delayed
 * runnable on the main-looper handler ends the trial after allowPlayTime minutes and stops any
 * later segment from opening. Orientation changes toggle the full-screen window flag and resize
 * the video area.
 */
package com.pelrelor.player.player.live;

import android.content.pm.ActivityInfo;
import android.content.res.Configuration;
import android.graphics.Typeface;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.os.SystemClock;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.viewpager.widget.ViewPager;

import com.alibaba.android.arouter.launcher.ARouter;
import com.pelrelor.common.ui.lib.base.BaseActivity;
import com.pelrelor.player.R;
import com.pelrelor.player.player.ViewPagesAdapter;
import com.pelrelor.player.player.tabs.materials.MaterialsDownloadComponent;
import com.pelrelor.player.player.trajectory.StudyRecordPresenter;

import java.util.ArrayList;
import java.util.List;
import java.util.TreeMap;

/**
 * 直播播放页，路由 /live/player，由 LoginLive 在 DWLive 登录成功后打开。上方是直播画面和控制层，
 * 下方是简介、资料两个页签。试看只能看 allowPlayTime 分钟；带学习记录参数进入时，离开页面时上报观看时长。
 */
public class LivePlayDocActivity extends BaseActivity<LivePlayDocPresenter> implements ILivePlayDocView,
        LiveRoomLayout.LiveRoomStatusListener {

    /**
     * Sent as resourceType in every study record this page reports.
     */
    private static final int RESOURCE_TYPE_LIVE = 3;

    private RelativeLayout rlLiveVideo;
    private LinearLayout llAuditionRemind;
    private TextView tvAuditionRemind;
    private ViewPager mViewPager;
    private RadioGroup mRadioGroup;
    private LiveIntroComponent mIntroComponent;
    private MaterialsDownloadComponent mMaterialLayout;
    /**
     * mInfoList and mIdList are parallel: the page at index i belongs to the radio id at index i,
     * and initViewPager relies on that pairing in both directions.
     */
    private final List<View> mInfoList = new ArrayList<>();
    private final List<Integer> mIdList = new ArrayList<>();

    private boolean isAllowPlayEntireVideo;
    private int allowPlayTime;
    private String courseCode;
    private String directoryCode;
    private String resourceCode;
    private String subjectCode;
    private String productCode;
    private String packageCode;
    private long beginTime;
    private long endTime;
    private int whetherAudition;

    /**
     * Holds the trial-end runnable; onDestroy clears it.
     */
    private final Handler mHandler = new Handler(Looper.getMainLooper());
    // 离开时上报的观看时长不随 onStop 取消的请求一起取消
    private StudyRecordPresenter studyRecordPresenter;
    private final Runnable auditionOverRunnable = this::showAuditionOver;
    /**
     * Once true it never resets, so onResume no longer opens watch segments.
     */
    private boolean isAuditionOver;
    private long watchStartedAt = -1;// 本段观看开始的时刻（elapsedRealtime），-1 表示未在观看

    @Override
    protected LivePlayDocPresenter initPresenter() {
        return new LivePlayDocPresenter(this);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_live_play_doc);
        studyRecordPresenter = new StudyRecordPresenter(null);
        getWindow().addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
        rlLiveVideo = findViewById(R.id.rlLiveVideo);
        llAuditionRemind = findViewById(R.id.llAuditionRemind);
        tvAuditionRemind = findViewById(R.id.tvAuditionRemind);
        mViewPager = findViewById(R.id.live_portrait_container_viewpager);
        mRadioGroup = findViewById(R.id.rg_infos_tag);
        LiveRoomLayout liveRoomLayout = findViewById(R.id.liveRoomLayout);
        liveRoomLayout.setLiveRoomStatusListener(this);
        findViewById(R.id.tvToBuyOrLogin).setOnClickListener(v -> ARouter.getInstance().build("/mine/login").navigation());
        // initData must run before initViewPager, because it fills the page and id lists the
        // adapter reads.
        initData();
        initViewPager();
        setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_SENSOR);
    }

    @Override
    public void initData() {
        // Defaults to true, so without this extra the whole stream plays and no trial timer is
        // posted.
        isAllowPlayEntireVideo = getIntent().getBooleanExtra("isAllowPlayEntireVideo", true);
        allowPlayTime = getIntent().getIntExtra("allowPlayTime", 0);
        courseCode = getIntent().getStringExtra("courseCode");
        directoryCode = getIntent().getStringExtra("directoryCode");
        resourceCode = getIntent().getStringExtra("resourceCode");
        subjectCode = getIntent().getStringExtra("subjectCode");
        productCode = getIntent().getStringExtra("productCode");
        packageCode = getIntent().getStringExtra("packageCode");
        beginTime = parseLong(getIntent().getStringExtra("beginTime"));
        endTime = parseLong(getIntent().getStringExtra("endTime"));
        // An empty or absent value gives 0.
        whetherAudition = (int) parseLong(getIntent().getStringExtra("whetherAudition"));

        mIntroComponent = new LiveIntroComponent(this);
        mMaterialLayout = new MaterialsDownloadComponent(this);
        mMaterialLayout.setAudition(!isAllowPlayEntireVideo);
        mInfoList.add(mIntroComponent);
        mIdList.add(R.id.live_portrait_info_intro);
        mInfoList.add(mMaterialLayout);
        mIdList.add(R.id.live_portrait_info_materials);

        mPresenter.queryMaterialIsPurchase(courseCode);
        mPresenter.queryLiveCourseDetail(courseCode);
        if (!isAllowPlayEntireVideo) {
            // Example: allowPlayTime 5 gives 5 * 60 * 1000 = 300000 ms before showAuditionOver
            // runs.
            mHandler.postDelayed(auditionOverRunnable, allowPlayTime * 60 * 1000L);
        }
    }

    // LoginLive 以字符串传来开播、结束时间（毫秒）和是否试听，未带学习记录参数时为空
    private static long parseLong(String value) {
        // Null or empty gives 0; non-numeric text makes Long.parseLong throw.
        return TextUtils.isEmpty(value) ? 0 : Long.parseLong(value);
    }

    private void initViewPager() {
        mViewPager.setAdapter(new ViewPagesAdapter(mInfoList));
        mViewPager.addOnPageChangeListener(new ViewPager.SimpleOnPageChangeListener() {
            @Override
            public void onPageSelected(int position) {
                // Checking the radio fires the checked-change listener, which asks for the same
                // page again, so the two listeners settle instead of looping.
                mRadioGroup.check(mIdList.get(position));
            }
        });
        mRadioGroup.setOnCheckedChangeListener((group, checkedId) -> {
            mViewPager.setCurrentItem(mIdList.indexOf(checkedId), true);
            for (int id : mIdList) {
                RadioButton tag = findViewById(id);
                // Only the checked tab is bold; every other tab is set back to normal.
                tag.setTypeface(Typeface.DEFAULT, id == checkedId ? Typeface.BOLD : Typeface.NORMAL);
            }
        });
        // This first check runs the listener above, so page 0 is shown and its tab is bold from
        // the start.
        mRadioGroup.check(mIdList.get(0));
    }

    @Override
    protected void onResume() {
        super.onResume();
        // After the trial has ended, no segment is opened, so no further time is reported.
        if (!isAuditionOver) {
            watchStartedAt = SystemClock.elapsedRealtime();
        }
    }

    @Override
    protected void onPause() {
        super.onPause();
        // Every pause closes the open segment and reports it.
        reportStudyRecord();
    }

    @Override
    protected void onDestroy() {
        // Drops the pending trial-end runnable so it cannot fire after the activity is gone.
        mHandler.removeCallbacksAndMessages(null);
        super.onDestroy();
    }

    /**
     * 上报自上次上报以来的观看时长；process 为当前距开播的秒数，totalSecond 为整场时长。
     * 没有章节编号（未带学习记录参数进入）时不上报。
     */
    private void reportStudyRecord() {
        // -1 means no open segment, as after the trial ends or on a second report.
        if (watchStartedAt < 0) {
            return;
        }
        int watchDuration = (int) ((SystemClock.elapsedRealtime() - watchStartedAt) / 1000);
        // Reset before the checks below, so a segment is never counted twice even when it is not
        // sent.
        watchStartedAt = -1;
        // Without a directoryCode nothing is sent; segments shorter than one second truncate to 0
        // and are dropped.
        if (TextUtils.isEmpty(directoryCode) || watchDuration <= 0) {
            return;
        }
        // Example: beginTime 1000000 and endTime 4600000 give 3600 seconds; a missing start or an
        // end not after the start gives 0.
        int totalSecond = endTime > beginTime && beginTime > 0 ? (int) ((endTime - beginTime) / 1000) : 0;
        // Seconds since the start, clamped at 0 before the start; at beginTime plus 4000 s this is
        // 4000, then capped to 3600 below.
        int process = beginTime > 0 ? (int) Math.max(0, (System.currentTimeMillis() - beginTime) / 1000) : 0;
        if (totalSecond > 0) {
            process = Math.min(process, totalSecond);
        }
        TreeMap<String, Object> map = new TreeMap<>();
        map.put("productCode", productCode);
        map.put("packageCode", packageCode);
        map.put("courseCode", courseCode);
        map.put("directoryCode", directoryCode);
        map.put("resourceCode", resourceCode);
        map.put("subjectCode", subjectCode);
        map.put("resourceType", RESOURCE_TYPE_LIVE);
        map.put("whetherAudition", whetherAudition);
        map.put("watchDuration", watchDuration);
        map.put("process", process);
        map.put("totalSecond", totalSecond);
        studyRecordPresenter.studyRecord(map);
    }

    private void showAuditionOver() {
        // Reports before setting isAuditionOver, closing the current segment; onResume then opens
        // no new one.
        reportStudyRecord();
        isAuditionOver = true;
        tvAuditionRemind.setText(allowPlayTime + "分钟试看结束，登录后可观看。");
        llAuditionRemind.setVisibility(View.VISIBLE);
    }

    @Override
    public void onBackPressed() {
        // In landscape, back only returns to portrait; a second back leaves the page.
        if (!isPortrait()) {
            setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
            return;
        }
        super.onBackPressed();
    }

    @Override
    public void onConfigurationChanged(Configuration newConfig) {
        super.onConfigurationChanged(newConfig);
        boolean landscape = newConfig.orientation == Configuration.ORIENTATION_LANDSCAPE;
        if (landscape) {
            getWindow().addFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN);
        } else {
            getWindow().clearFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN);
        }
        // 竖屏时画面高为宽的 9/16，横屏时占满屏幕
        ViewGroup.LayoutParams params = rlLiveVideo.getLayoutParams();
        // Example: a screen 1080 px wide gives 1080 * 9 / 16 = 607 px in portrait.
        params.height = landscape ? ViewGroup.LayoutParams.MATCH_PARENT : getResources().getDisplayMetrics().widthPixels * 9 / 16;
        rlLiveVideo.setLayoutParams(params);
    }

    @Override
    public void switchVideoDoc(boolean videoMain) {
        // 只有 DWLiveCoreHandler 有文档时才会调到这里；本页只有视频画面，没有可互换的文档区
    }

    @Override
    public void closeRoom() {
        // Goes through onBackPressed, so in landscape the close button first returns to portrait.
        onBackPressed();
    }

    @Override
    public void fullScreen() {
        // Requests the opposite of the orientation isPortrait reports.
        setRequestedOrientation(isPortrait() ? ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE : ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
    }

    @Override
    public LiveIntroComponent getLiveIntroComponent() {
        // Created in initData; null before it runs.
        return mIntroComponent;
    }

    @Override
    public MaterialsDownloadComponent getMaterialsDownloadComponent() {
        return mMaterialLayout;
    }
}
