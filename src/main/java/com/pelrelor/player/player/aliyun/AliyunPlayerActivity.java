/*
 * Plays one course video with the Aliyun player, either streamed by ids or from a local path when
 * opened offline, and drives the info tabs under it. onCreate reads the intent extras and builds
 * the tabs: a catalog or plan page, a materials page, and later an intro page. Three parallel
 * lists keep the pages, radio tags and tag ids at the same index so the ViewPager and the
 * RadioGroup stay in step. Playback callbacks update the current position, enforce the trial limit
 * and save study records periodically. Records are also saved on seek, on completion, on switching
 * videos and on destroy, and then uploaded in a batch.
 */
package com.pelrelor.player.player.aliyun;

import android.content.pm.ActivityInfo;
import android.content.res.Configuration;
import android.graphics.Typeface;
import android.os.Build;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.view.inputmethod.InputMethodManager;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.viewpager.widget.PagerAdapter;
import androidx.viewpager.widget.ViewPager;

import butterknife.ButterKnife;

import com.alibaba.android.arouter.launcher.ARouter;
import com.aliyun.player.bean.InfoBean;
import com.aliyun.player.bean.InfoCode;
import com.cicada.player.utils.Logger;
import com.pelrelor.common.ui.lib.base.BaseActivity;
import com.pelrelor.common.ui.lib.http.util.JsonUtil;
import com.pelrelor.common.ui.lib.http.util.SPUtils;
import com.pelrelor.common.ui.lib.util.LogUtils;
import com.pelrelor.common.ui.lib.util.StringUtils;
import com.pelrelor.player.R;
import com.pelrelor.player.player.CourseUtil;
import com.pelrelor.player.player.playback.CoursePlayDetailDataBean;
import com.pelrelor.player.player.playback.ReplayMixIntroComponent;
import com.pelrelor.player.player.tabs.answering.QuestionsAndCommentComponent;
import com.pelrelor.player.player.tabs.catalog.CatalogComponent;
import com.pelrelor.player.player.tabs.catalog.ICatalogComponentProvider;
import com.pelrelor.player.player.tabs.materials.MaterialsDownloadComponent;
import com.pelrelor.player.player.tabs.plan.IPlanComponentProvider;
import com.pelrelor.player.player.tabs.plan.PlanComponent;
import com.pelrelor.player.player.tabs.top.TopComment;
import com.pelrelor.player.player.trajectory.StudyRecordTask;
import com.pelrelor.player.player.trajectory.StudyRecordUtils;
import com.pelrelor.player.player.trajectory.TrajectoryBean;
import com.pelrelor.player.player.trajectory.dbdata.StudyRecordInfo;
import com.pelrelor.player.player.vod.VodPlay;
import com.pelrelor.player.player.vod.view.HotspotSeekBar;

import java.util.ArrayList;
import java.util.List;

/**
 * Acts as the presenter's view (the interface getters and setters) and as the player's listener
 * (onInfo, onCompletion, seek and trajectory callbacks).
 */
public class AliyunPlayerActivity extends BaseActivity<AliyunPlayerPresenter> implements IAliyunPlayerActivityView, IPlayListener {

    private final String TAG = "AliYunPlayerActivity";

    private AliyunPlayerView aliPlayerView;
    private View vBar;
    private String path;

    private String mCourseCode;
    private String mCourseName;
    private String videoId;
    /**
     * When false the session is a trial: onInfo pauses after allowPlayTime minutes, no catalog or
     * plan tab is built, and saveStudyRecord and seekFinish save nothing.
     */
    private boolean isAllowPlayEntireVideo = true;// 是否允许播放完整视频
    private String activityId;
    private String directoryCode;
    private String mResourceCode;
    private String productCode;
    private boolean isFromOffline = false;
    private LinearLayout llTop;
    private long effectiveEnd;// 过期时间
    private TextView tvToBuyOrLogin;
    private TextView tvAuditionRemind; //试听提醒
    private LinearLayout llAuditionRemind;
    private LinearLayout llVideoChange;
    private String directoryName;
    private LinearLayout mReplayMsgLayout;
    private ViewPager mViewPager;
    private PagerAdapter pagerAdapter;
    private RadioGroup mRadioGroup;
    /**
     * Resume point in ms passed to every aliPlayerView.startPlay call. It is set by
     * setLastProgress or updateVideoPosition and cleared in onPrepared, so a stored resume point
     * applies to one start only.
     */
    private long lastPlayPosition = 0;
    /**
     * mLiveInfoList, mIdList and mTagList are parallel: index i holds the page, the tag id and the
     * tag for the same tab. Any insert must touch all three at the same index, because page
     * selection uses mTagList.get(position) and tag checks use mIdList.indexOf(id).
     */
    List<View> mLiveInfoList = new ArrayList<>();
    List<Integer> mIdList = new ArrayList<>();
    List<RadioButton> mTagList = new ArrayList<>();
    private LinearLayout llInfosTag;
    private RadioButton mMaterialTag;
    private RadioButton mCommentTag;
    private RadioButton mCatalogTag;
    private RadioButton mIntroTag;
    MaterialsDownloadComponent mMaterialLayout;
    TopComment mTopComment;
    CatalogComponent mCatalogComponent;
    ICatalogComponentProvider catalogComponentProvider;
    IPlanComponentProvider planComponentProvider;
    ReplayMixIntroComponent mIntroComponent;
    /**
     * Last positive position in ms reported by onInfo. It is the position saved in study records
     * and is cleared in playNextVideo.
     */
    private long currentPosition = 0;// 记录当前播放的进度
    /**
     * Counts playing-state position callbacks. It starts at -1, and -1 % 10 is -1 in Java, so the
     * first save happens when it reaches 0. After that a save happens on every tenth callback (0,
     * 10, 20, ...).
     */
    private volatile int studyTime = -1; // 播放进度回调计数
    private final int PERIOD = 10;
    private StudyRecordUtils studyRecordUtils = new StudyRecordUtils();
    /**
     * A single record object reused for every save; resetStudyRecordInfo overwrites all its fields
     * before each saveStudyRecord call.
     */
    private StudyRecordInfo mStudyRecordInfo = new StudyRecordInfo();
    private String mSubjectCode;
    private long lastProgress;
    private String mPackageCode;
    private FrameLayout flRoot;// ai问答弹窗的根布局
    private RelativeLayout reBottomContent;
    private String taskCode;
    private int allowPlayTime;// 允许试听时长，单位分钟，-1表示不限
    private int whetherAudition;// 是否试听
    private int whetherExperienceClass;// 1是体验课
    private int vodPlayType; // 播放类型
    /**
     * seekFinish saves seek records only when this is 0, which is also the value used when the
     * extra is missing.
     */
    private int originalVodPlayType; // 原始播放类型
    private String packagePlanId;

    RadioButton mSummarizeTag;
    RadioButton mKnowledgeTag;
    RadioButton mAiRobotTag;

    PlanComponent mPlanComponent;
    QuestionsAndCommentComponent mQuestionsAndCommentComponent;
    List<CoursePlayDetailDataBean.DirectoryModelBean.ResourceBean> resourceBeans;

    @Override
    protected AliyunPlayerPresenter initPresenter() {
        return new AliyunPlayerPresenter(this);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // initView must run before initData, because the offline branch of initData calls
        // aliPlayerView.startPlay. initComponents must run before initViewPager, because the
        // adapter copies mLiveInfoList at build time.
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_aliyun_player);
        //透明状态栏
        Window window = this.getWindow();
        window.addFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
        //布局延伸到状态栏
        View decorView = this.getWindow().getDecorView();
        decorView.setSystemUiVisibility(View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN);
        window.addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
        ButterKnife.bind(this);
        initView();
        initData();
        initComponents();
        initViewPager();
        LogUtils.e(TAG, "===onCreate===");
        // The listener is attached only after initData, which may already have started playback
        // for guests or offline files.
        aliPlayerView.setPlayListener(this);
        // Offline sessions were locked to landscape in initData, so only online sessions follow
        // the sensor.
        if (!isFromOffline){
            setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_SENSOR);
        }
    }

    @Override
    protected void onStart() {
        super.onStart();
        LogUtils.e(TAG, "===onCreate===");
    }

    @Override
    protected void onResume() {
        super.onResume();
        LogUtils.e(TAG, "===onCreate===");
    }

    @Override
    protected void onPause() {
        super.onPause();
        LogUtils.e(TAG, "===onPause===");
    }

    @Override
    protected void onStop() {
        super.onStop();
        LogUtils.e(TAG, "===onStop===");
    }

    /**
     * Pauses only a playing player, so it does nothing when playback is already paused or stopped.
     */
    public void pausePlay(){
        if (aliPlayerView.isPlaying()) {
            aliPlayerView.pause();
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        LogUtils.e(TAG, "===onDestroy===");
        // Saving reads the player's duration, so it must run before aliPlayerView.onDestroy.
        // Posting right after saving sends the final position in the batch.
        saveStudyRecord();
        postStudyRecord();
        aliPlayerView.onDestroy();
    }

    private void initView() {
        vBar = findViewById(R.id.vBar);
        aliPlayerView = findViewById(R.id.aliPlayerView);
        llTop = findViewById(R.id.llTop);
        flRoot = findViewById(R.id.flRoot);
        llAuditionRemind = findViewById(R.id.llAuditionRemind);
        tvAuditionRemind = findViewById(R.id.tvAuditionRemind);
        tvToBuyOrLogin = findViewById(R.id.tvToBuyOrLogin);
        mReplayMsgLayout = findViewById(R.id.ll_pc_replay_msg_layout);
        mViewPager = findViewById(R.id.live_portrait_container_viewpager);
        mRadioGroup = findViewById(R.id.rg_infos_tag);
        mMaterialTag = findViewById(R.id.live_portrait_info_materials);
        mCommentTag = findViewById(R.id.live_portrait_info_comment);
        mCatalogTag = findViewById(R.id.live_portrait_info_catalog);
        mIntroTag = findViewById(R.id.live_portrait_info_intro);
    }

    @Override
    public void initData() {
        // 设置调试级别
        Logger.getInstance(this).enableConsoleLog(true);
        Logger.getInstance(this).setLogLevel(Logger.LogLevel.AF_LOG_LEVEL_INFO);
        // Missing extras fall back to defaults: full play allowed, unlimited trial (-1),
        // recorded-course play type, and zero for flags and expiry.
        isAllowPlayEntireVideo = getIntent().getBooleanExtra("isAllowPlayEntireVideo", true);
        allowPlayTime = getIntent().getIntExtra("allowPlayTime", -1);
        path = getIntent().getStringExtra("path");
        effectiveEnd = getIntent().getLongExtra("effectiveEnd", 0L);
        whetherAudition = getIntent().getIntExtra("whetherAudition", 0);
        whetherExperienceClass = getIntent().getIntExtra("whetherExperienceClass", 0);
        activityId = getIntent().getStringExtra("activityId");
        productCode = getIntent().getStringExtra("productCode");
        isFromOffline = getIntent().getBooleanExtra("isFromOffLine", false);
        mSubjectCode = getIntent().getStringExtra("subjectCode");
        directoryCode = getIntent().getStringExtra("directoryCode");
        mCourseCode = getIntent().getStringExtra("courseCode");
        mPackageCode = getIntent().getStringExtra("packageCode");
        mResourceCode = getIntent().getStringExtra("resourceCode");
        vodPlayType = getIntent().getIntExtra("vodPlayType", VodPlay.VodPlayType.录播.getType());
        originalVodPlayType = getIntent().getIntExtra("originalVodPlayType", 0);
        taskCode = getIntent().getStringExtra("taskCode");
        packagePlanId = getIntent().getStringExtra("packagePlanId");
        videoId = getIntent().getStringExtra("videoId");
        // Online, material and detail queries go out first. Playback starts here only for a guest
        // (no user bean) who already has a video id; otherwise this method does not start online
        // playback.
        if (!isFromOffline) {
            getMaterialList();
            if (!TextUtils.isEmpty(videoId) && mPresenter.getUserBean() == null) {// 游客直接播放
                startPlay(videoId, directoryCode, mResourceCode);
            }
        } else {
            // Offline plays the local path directly and never queries the presenter.
            setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE);
            aliPlayerView.startPlay(path);
        }
    }

    /**
     * Fires two presenter queries: material purchase state by course code and play detail by
     * directory code.
     */
    private void getMaterialList(){
        mPresenter.queryMaterialIsPurchase(mCourseCode);
        mPresenter.queryCoursePlayDetail(directoryCode);
    }

    /**
     * Tab order is catalog (or plan) first, then materials. Trial sessions get only the materials
     * tab, and offline sessions get no tabs at all.
     */
    private void initComponents(){
        if (!isFromOffline){
            if (isAllowPlayEntireVideo) {// 试听时不显示目录
                if (vodPlayType == VodPlay.VodPlayType.领学.getType()) {// 领学类型
                    initPlanComponent();
                } else {// 直播回放或录播类型
                    initCatalogComponent();
                    // The top header with course name and progress is added only for recorded
                    // courses; setTopCourseName and setCourseLearnProgress ignore calls otherwise.
                    if (vodPlayType == VodPlay.VodPlayType.录播.getType()){
                        initTopLayout(); // 录播才需要展示top
                    }
                }
            }
            initMaterialLayout();
        }
    }

    private void initViewPager() {
        // The adapter works on a snapshot, so pages added to mLiveInfoList later do not appear
        // until refreshViewPager builds a new adapter.
        List<View> infoList = new ArrayList<>();
        infoList.addAll(mLiveInfoList);
        pagerAdapter = new PagerAdapter() {
            @Override
            public int getCount() {
                return infoList.size();
            }

            @Override
            public Object instantiateItem(ViewGroup container, int position) {
                // The same View instances are reused across adapters, so a page still attached to
                // an old container is detached before it is added again.
                if (infoList.get(position).getParent() != null) {
                    ((ViewGroup) infoList.get(position).getParent()).removeView(infoList.get(position));
                }
                container.addView(infoList.get(position));
                return infoList.get(position);
            }

            @Override
            public void destroyItem(ViewGroup container, int position, Object object) {
                container.removeView(infoList.get(position));
            }

            @Override
            public int getItemPosition(Object object) {
                // POSITION_NONE makes the pager rebuild every page when the data set changes,
                // instead of keeping stale positions.
                return POSITION_NONE;
            }

            @Override
            public boolean isViewFromObject(View view, Object object) {
                return view == object;
            }
        };
        mViewPager.setAdapter(pagerAdapter);
        mViewPager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

            }

            @Override
            public void onPageSelected(int position) {
                // The isChecked guard breaks the loop in which checking a tag calls
                // onCheckedChanged, which sets the current item, which selects the page again.
                if (!mTagList.get(position).isChecked()) {
                    mTagList.get(position).setChecked(true);
                }
                LogUtils.e(position + "===check===onPageSelected");
                hideKeyboard();
            }
            @Override
            public void onPageScrollStateChanged(int state) {

            }
        });
        mRadioGroup.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(RadioGroup group, int checkedId) {
                LogUtils.e("=2==check=2=onCheckedChanged"+mIdList.indexOf(checkedId));
                // Maps the checked tag id to its page index through the parallel id list, then
                // bolds only the checked tag. The plan tab reuses the catalog id, so it takes the
                // catalog branch.
                mViewPager.setCurrentItem(mIdList.indexOf(checkedId), true);
                if (checkedId == R.id.live_portrait_info_catalog) {// 目录
                    mCatalogTag.setTypeface(Typeface.DEFAULT, Typeface.BOLD);
                    mIntroTag.setTypeface(Typeface.DEFAULT, Typeface.NORMAL);
                    mMaterialTag.setTypeface(Typeface.DEFAULT, Typeface.NORMAL);
                    mCommentTag.setTypeface(Typeface.DEFAULT, Typeface.NORMAL);
                } else if (checkedId == R.id.live_portrait_info_intro) {// 简介
                    mCatalogTag.setTypeface(Typeface.DEFAULT, Typeface.NORMAL);
                    mIntroTag.setTypeface(Typeface.DEFAULT, Typeface.BOLD);
                    mMaterialTag.setTypeface(Typeface.DEFAULT, Typeface.NORMAL);
                    mCommentTag.setTypeface(Typeface.DEFAULT, Typeface.NORMAL);
                } else if (checkedId == R.id.live_portrait_info_materials) {// 教学资料
                    mCatalogTag.setTypeface(Typeface.DEFAULT, Typeface.NORMAL);
                    mIntroTag.setTypeface(Typeface.DEFAULT, Typeface.NORMAL);
                    mMaterialTag.setTypeface(Typeface.DEFAULT, Typeface.BOLD);
                    mCommentTag.setTypeface(Typeface.DEFAULT, Typeface.NORMAL);
                } else if (checkedId == R.id.live_portrait_info_comment) {// 评论
                    mCatalogTag.setTypeface(Typeface.DEFAULT, Typeface.NORMAL);
                    mIntroTag.setTypeface(Typeface.DEFAULT, Typeface.NORMAL);
                    mMaterialTag.setTypeface(Typeface.DEFAULT, Typeface.NORMAL);
                    mCommentTag.setTypeface(Typeface.DEFAULT, Typeface.BOLD);
                }
            }
        });
        // Opens on the catalog or plan tab when present, else on the first tab; with only the
        // materials tab, index 0 is materials.
        if (mTagList != null && mTagList.size() > 0) {
            int index = 0;
            if (mTagList.contains(mCatalogTag)) {
                index = mTagList.indexOf(mCatalogTag);
            }
            mRadioGroup.check(mIdList.get(index));
            LogUtils.e("=1==check=1=mRadioGroup");
        }
    }

    // 隐藏键盘
    private void hideKeyboard() {
        // Without the questions component there is no window token to hide the keyboard from.
        if (mQuestionsAndCommentComponent == null) return;
        InputMethodManager imm = (InputMethodManager) getSystemService(INPUT_METHOD_SERVICE);
        if (imm != null) {
            imm.hideSoftInputFromWindow(mQuestionsAndCommentComponent.getWindowToken(), 0);
        }
    }

    private void initTopLayout(){
        mTopComment = new TopComment(this);
        mTopComment.setCourseCode(mCourseCode);
        mTopComment.setPackageCode(mPackageCode);
        llTop.addView(mTopComment);
    }

    public void setTopCourseName(String courseName){
        if (mTopComment != null){
            mTopComment.setCourseName(courseName);
        }
    }

    public void setCourseLearnProgress(int finishNum, int totalNum){
        if (mTopComment != null){
            mTopComment.setCourseLearnProgress(finishNum, totalNum);
        }
    }

    private void initIntroLayout(){
        // Inserting at index 0 in all three lists shifts every other tab by one, e.g. catalog
        // moves from index 0 to 1. refreshViewPager must follow so the pager matches.
        mIdList.add(0, R.id.live_portrait_info_intro);
        mTagList.add(0, mIntroTag);
        mIntroTag.setVisibility(View.VISIBLE);
        mIntroComponent = new ReplayMixIntroComponent(this);
        mLiveInfoList.add(0, mIntroComponent);
    }

    private void initCatalogComponent(){
        mIdList.add(R.id.live_portrait_info_catalog);
        mTagList.add(mCatalogTag);
        mCatalogTag.setVisibility(View.VISIBLE);
        // The catalog comes from an ARouter provider. init(this) must run before
        // getCatalogComponent so the component is bound to this activity.
        catalogComponentProvider = (ICatalogComponentProvider) ARouter.getInstance().build("/course/catalogcomponentimpl").navigation();
        catalogComponentProvider.init(this);
        mCatalogComponent = catalogComponentProvider.getCatalogComponent();
        mCatalogComponent.setPackageCode(mPackageCode);
        mLiveInfoList.add(mCatalogComponent);
        // Only recorded courses load the catalog by course code here; live replays receive their
        // resource list later through setResourceList.
        if (vodPlayType == com.pelrelor.player.player.vod.VodPlay.VodPlayType.录播.getType()) {
            mCatalogComponent.getCatalogByCourseCode(mCourseCode);
            mCatalogComponent.setEffectiveEnd(effectiveEnd);
        }
    }

    private void initPlanComponent(){
        // The plan page reuses the catalog tag and id with a different label, so tab selection and
        // initial-tab logic treat it as the catalog slot.
        mCatalogTag.setText("领学");
        mIdList.add(R.id.live_portrait_info_catalog);
        mTagList.add(mCatalogTag);
        mCatalogTag.setVisibility(View.VISIBLE);
        planComponentProvider = (IPlanComponentProvider) ARouter.getInstance().build("/component/course_plan").navigation();
        planComponentProvider.init(this);
        mPlanComponent = planComponentProvider.getPlanComponent();
        mPlanComponent.setTaskCode(taskCode);
        mLiveInfoList.add(mPlanComponent);
        if (vodPlayType == com.pelrelor.player.player.vod.VodPlay.VodPlayType.领学.getType()) {
            mPlanComponent.getPlanByPackageCode(mPackageCode);
            mPlanComponent.setEffectiveEnd(effectiveEnd);
        }
    }

    @Override
    public int getWhetherAudition(){
        return whetherAudition;
    }

    private void initMaterialLayout(){
        mIdList.add(R.id.live_portrait_info_materials);
        mTagList.add(mMaterialTag);
        mMaterialTag.setVisibility(View.VISIBLE);
        mMaterialLayout = new MaterialsDownloadComponent(this);
        // Trial mode is the inverse of full play, so a trial session passes true.
        mMaterialLayout.setAudition(!isAllowPlayEntireVideo);
        mLiveInfoList.add(mMaterialLayout);
        // For experience classes the materials tab stays visible but cannot be clicked or focused
        // and is greyed out.
        if (whetherExperienceClass == 1){// 体验课时资料标签不可点击
            mMaterialTag.setClickable(false);
            mMaterialTag.setFocusable(false);
            mMaterialTag.setTextColor(getResources().getColor(R.color.common_color_light));
        }
    }

    private void initCommentTeacherLayout(){
        mQuestionsAndCommentComponent = new QuestionsAndCommentComponent(this);
    }

    /**
     * Rebuilds the adapter from the current lists, for example after the intro tab is inserted,
     * and then re-selects the catalog tab or the first tab.
     */
    private void refreshViewPager() {
        List<View> infoList = new ArrayList<>();
        infoList.addAll(mLiveInfoList);
        pagerAdapter = new PagerAdapter() {
            @Override
            public int getCount() {
                return infoList.size();
            }

            @Override
            public Object instantiateItem(ViewGroup container, int position) {
                if (infoList.get(position).getParent() != null) {
                    ((ViewGroup) infoList.get(position).getParent()).removeView(infoList.get(position));
                }
                container.addView(infoList.get(position));
                return infoList.get(position);
            }

            @Override
            public void destroyItem(ViewGroup container, int position, Object object) {
                container.removeView(infoList.get(position));
            }

            @Override
            public int getItemPosition(Object object) {
                return POSITION_NONE;
            }

            @Override
            public boolean isViewFromObject(View view, Object object) {
                return view == object;
            }
        };
        mViewPager.setAdapter(pagerAdapter);

        if (mTagList != null && mTagList.size() > 0) {
            int index = 0;
            if (mTagList.contains(mCatalogTag)) {
                index = mTagList.indexOf(mCatalogTag);
            }
            LogUtils.e(mMaterialTag.isChecked() + "=check==" + index + "===mMaterialTag111===" + (mRadioGroup.getCheckedRadioButtonId() == R.id.live_portrait_info_materials));
            // RadioGroup.check with the id that is already checked fires no change event, so the
            // pager is moved by hand in that case. Example: intro inserted, catalog still checked,
            // so the index is 1 and the pager is set to page 1 directly.
            if (mTagList.get(index).isChecked()){
                mViewPager.setCurrentItem(index);
            }
            LogUtils.e(mMaterialTag.isChecked() + "=check==" + index + "===mMaterialTag222===" + (mRadioGroup.getCheckedRadioButtonId() == R.id.live_portrait_info_materials));
            mRadioGroup.check(mIdList.get(index));
            LogUtils.e(mMaterialTag.isChecked() + "=check==" + index + "===mMaterialTag333===" + (mRadioGroup.getCheckedRadioButtonId() == R.id.live_portrait_info_materials));
        }
    }

    @Override
    public void onConfigurationChanged(Configuration newConfig) {
        super.onConfigurationChanged(newConfig);
        LogUtils.e(TAG, "======onConfigurationChanged=====" + JsonUtil.objToJson(newConfig));

        // Orientation changes are handled here instead of recreating the activity, so the player
        // and its state survive rotation.
        updatePlayerViewMode();
    }

    private void updatePlayerViewMode() {
        if (aliPlayerView != null) {
            int orientation = getResources().getConfiguration().orientation;
            if (orientation == Configuration.ORIENTATION_PORTRAIT) {
                getWindow().clearFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN);
                aliPlayerView.setSystemUiVisibility(View.SYSTEM_UI_FLAG_VISIBLE);
                ViewGroup.LayoutParams params = aliPlayerView.getLayoutParams();
                // Portrait keeps a 16:9 box: a 1080 px width gives 1080 * 9 / 16 = 607.5,
                // truncated to 607 px.
                params.height = (int) (AliyunUtils.getWidth(this) * 9.0f / 16.0f);
                params.width = ViewGroup.LayoutParams.MATCH_PARENT;
                // The status-bar spacer is shown only from API 23 on and is hidden otherwise.
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                    vBar.setVisibility(View.VISIBLE);
                } else {
                    vBar.setVisibility(View.GONE);
                }

            } else if (orientation == Configuration.ORIENTATION_LANDSCAPE) {
                // On devices matched by isStrangePhone the window flags and immersive system UI
                // are not applied; the player still fills the screen.
                if (!isStrangePhone()) {
                    getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN,
                            WindowManager.LayoutParams.FLAG_FULLSCREEN);
                    aliPlayerView.setSystemUiVisibility(View.SYSTEM_UI_FLAG_LAYOUT_STABLE
                            | View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN
                            | View.SYSTEM_UI_FLAG_LAYOUT_HIDE_NAVIGATION
                            | View.SYSTEM_UI_FLAG_FULLSCREEN
                            | View.SYSTEM_UI_FLAG_HIDE_NAVIGATION
                            | View.SYSTEM_UI_FLAG_IMMERSIVE_STICKY);
                }
                vBar.setVisibility(View.GONE);
                ViewGroup.LayoutParams params = aliPlayerView.getLayoutParams();
                params.height = ViewGroup.LayoutParams.MATCH_PARENT;
                params.width = ViewGroup.LayoutParams.MATCH_PARENT;
            }
        }
    }

    /**
     * 是否是特殊的手机
     */
    protected boolean isStrangePhone() {
        // Matches Build.DEVICE case-insensitively. Because && binds tighter than ||, the last two
        // device names match only together with their manufacturer string.
        return "mx5".equalsIgnoreCase(Build.DEVICE)
                || "Redmi Note2".equalsIgnoreCase(Build.DEVICE)
                || "Z00A_1".equalsIgnoreCase(Build.DEVICE)
                || "hwH60-L02".equalsIgnoreCase(Build.DEVICE)
                || "hermes".equalsIgnoreCase(Build.DEVICE)
                || "V4".equalsIgnoreCase(Build.DEVICE) && "Meitu".equalsIgnoreCase(Build.MANUFACTURER)
                || "m1metal".equalsIgnoreCase(Build.DEVICE) && "Meizu".equalsIgnoreCase(Build.MANUFACTURER)
                ;
    }

    @Override
    public void setSubjectCode(String subjectCode) {
        mSubjectCode = subjectCode;
        // The plan component receives the subject code only if it was built, which happens for the
        // lead-study type.
        if(mPlanComponent != null){
            mPlanComponent.setSubjectCode(mSubjectCode);
        }
    }

    @Override
    public void setCourseCode(String courseCode) {
        mCourseCode = courseCode;
        // Besides storing the code, it records this course as the last studied one through
        // CourseUtil.
        CourseUtil.saveLastStudyCourse(mCourseCode);
    }

    @Override
    public void setCourseName(String courseName) {
        mCourseName = courseName;
    }

    @Override
    public void setDirectoryName(String directoryName) {
        this.directoryName = directoryName;
    }

    @Override
    public void updateIntro(String intro) {
        // The intro tab is added only for a non-empty intro in a session with an unlimited trial
        // time (-1). The contains check keeps repeated calls from adding it twice.
        if (!StringUtils.isNullOrEmpty(intro) && allowPlayTime == -1) {
            if (!mLiveInfoList.contains(mIntroComponent)) {
                initIntroLayout();
                refreshViewPager();
            }
            if (mIntroComponent != null) {
                mIntroComponent.updateIntro(intro);
            }
        }
    }

    @Override
    public void setResourceList(List<CoursePlayDetailDataBean.DirectoryModelBean.ResourceBean> resourceBeans){
        this.resourceBeans = resourceBeans;
        // Only live replays in full-play mode forward the resource list to the catalog; recorded
        // courses loaded their catalog in initCatalogComponent.
        if (vodPlayType == VodPlay.VodPlayType.直播回放.getType()){
            if (mCatalogComponent != null && isAllowPlayEntireVideo){
                mCatalogComponent.setResourceListBeans(directoryCode, resourceBeans);
            }
        }
    }

    @Override
    public MaterialsDownloadComponent getMaterialsDownloadComponent() {
        return mMaterialLayout;
    }

    @Override
    public QuestionsAndCommentComponent getQuestionsAndCommentComponent() {
        return mQuestionsAndCommentComponent;
    }

    @Override
    public View getAiPopRootView(){
        return flRoot;
    }

    @Override
    public String getCourseCode() {
        return mCourseCode;
    }

    @Override
    public String getDirectoryCode() {
        return directoryCode;
    }

    @Override
    public LinearLayout getLlSeekLeft() {
        // Delegates to the player's controller view, so aliPlayerView must already be bound.
        return aliPlayerView.getControllerView().getLlSeekLeft();
    }

    @Override
    public LinearLayout getLlSeekRight() {
        return aliPlayerView.getControllerView().getLlSeekRight();
    }

    @Override
    public void seekTo(long videoPosition){
        aliPlayerView.seekTo(videoPosition);
    }

    @Override
    public void setVideoId(String videoId) {
        this.videoId = videoId;
    }

    @Override
    public boolean isFromOffline() {
        return isFromOffline;
    }

    @Override
    public String getProductCode() {
        return productCode;
    }

    /**
     * 是否竖直方向
     *
     * @return true：竖直方向
     */
    private boolean isVertical() {
        return (getResources().getConfiguration().orientation != Configuration.ORIENTATION_LANDSCAPE);
    }

    public String getCurrentResourceCode() {
        return mResourceCode;
    }

    public void setCurrentResourceCode(String resourceCode) {
        mResourceCode = resourceCode;
    }

    public void setCurrentDirectoryCode(String directoryCode){
        this.directoryCode = directoryCode;
    }

    public void setLastProgress(long lastProgress){
        // Stores the value both as lastProgress and as the resume point for the next startPlay.
        this.lastProgress = lastProgress;
        lastPlayPosition = lastProgress;
    }

    public void switchPlayByResourceCode(String resourceCodeTemp){
        mResourceCode = resourceCodeTemp;
        // Requires a catalog component, which exists only for online full-play sessions that are
        // not lead-study. The component reads the new resource code when it switches.
        mCatalogComponent.switchPlayByResourceCode();
    }

    public void switchPlayByAutoComponent(String videoIdTemp, String directoryCodeTemp){

    }

    public void startPlay(String videoIdTemp, String directoryCodeTemp, String resourceCodeTemp) {
        LogUtils.e(TAG, "===startPlay===" + resourceCodeTemp);
        videoId = videoIdTemp;
        // The directory and its play details are refreshed only for a non-empty code that differs
        // from the current one, so repeating a directory causes no extra query.
        if (!StringUtils.isNullOrEmpty(directoryCodeTemp) && !directoryCodeTemp.equals(directoryCode)){
            directoryCode = directoryCodeTemp;
            mPresenter.queryCoursePlayDetail(directoryCodeTemp);
        }
        // An empty resource code keeps the current one.
        if (!StringUtils.isNullOrEmpty(resourceCodeTemp)){
            mResourceCode = resourceCodeTemp;
        }
        if (!isFromOffline){
            // The player receives directoryCodeTemp as passed, not the stored directoryCode, and
            // offline sessions never restart here.
            aliPlayerView.startPlay(mCourseCode, directoryCodeTemp, videoId, lastPlayPosition);
        }
    }

    private void playNextVideo(){
        // Save and post must come before currentPosition is cleared, because the record is built
        // from it. The catalog is asked for the next video before the plan.
        saveStudyRecord();
        postStudyRecord();
        currentPosition = 0;
        if (mCatalogComponent != null) {
            mCatalogComponent.nextVideo();
        } else if (mPlanComponent != null) {
            mPlanComponent.nextVideo();
        }
    }

    public void replay(){
        aliPlayerView.replay();
    }

    public void switchToPlay(String videoIdTemp, String directoryCodeTemp, String resourceCodeTemp){
        LogUtils.e(TAG, "===switchToPlay===" + resourceCodeTemp);
        // A position of 0 means nothing has played since the last reset, so no record is saved.
        // The save still happens before the null check, so a null id flushes the record without
        // playing.
        if (currentPosition != 0) {
            saveStudyRecord();
            postStudyRecord();
        }
        if (videoIdTemp == null) {
            return;
        }
        videoId = videoIdTemp;
        // Choosing the resource that is already current keeps the player running, although videoId
        // has already been updated.
        if (!StringUtils.isNullOrEmpty(resourceCodeTemp) && resourceCodeTemp.equals(mResourceCode)) {
            return;
        }
        if (!StringUtils.isNullOrEmpty(resourceCodeTemp)) {
            mResourceCode = resourceCodeTemp;
        }
        // The catalog or plan list is refreshed after mResourceCode changes, so its current-item
        // display follows the new resource.
        if (mCatalogComponent != null) {
            mCatalogComponent.notifyAdapter();
        } else if (mPlanComponent != null) {
            mPlanComponent.notifyAdapter();
        }
        if (!StringUtils.isNullOrEmpty(directoryCodeTemp) && !directoryCodeTemp.equals(directoryCode)){
            directoryCode = directoryCodeTemp;
            mPresenter.queryCoursePlayDetail(directoryCode);
        }
        // Playback resumes at lastPlayPosition, which onPrepared clears after the start.
        aliPlayerView.startPlay(mCourseCode, directoryCodeTemp, videoId, lastPlayPosition);
    }
    public void updateVideoPosition(int position){
        LogUtils.e(TAG, "===updateVideoPosition===" + position);
    }
    public void updateVideoPosition(String videoId, int position){
        LogUtils.e(TAG, videoId + "===updateVideoPosition===" + position);
        // Sets the resume point used by the next startPlay or switchToPlay.
        lastPlayPosition = position;
    }

    @Override
    public TextView getTvRecord(){
        return null;
    }

    @Override
    public void onInfo(InfoBean infoBean) {
        // Only CurrentPosition events with a positive value update progress, so zero and negative
        // reports are ignored.
        if (InfoCode.CurrentPosition.equals(infoBean.getCode()) && infoBean.getExtraValue() > 0) {
            currentPosition = infoBean.getExtraValue();
            // The limit is in minutes, converted to ms, e.g. allowPlayTime 5 gives 5 * 60 * 1000 =
            // 300000 ms. The check runs on every callback past the limit, so playback is paused
            // again each time.
            if (!isAllowPlayEntireVideo && currentPosition > allowPlayTime * 60 * 1000) {// 超过允许试听时长
                aliPlayerView.pause();
                llAuditionRemind.setVisibility(View.VISIBLE);
                // A 5-minute limit always asks the user to log in; other limits ask to buy or log
                // in depending on the stored login flag.
                if (5 == allowPlayTime) {
                    tvAuditionRemind.setText(allowPlayTime + "分钟试听结束，登录后可观看。");
                    tvToBuyOrLogin.setText("去登录");
                } else {
                    if (SPUtils.getInstance().getBoolean("sp_is_login")) {// 已经登录
                        tvAuditionRemind.setText(allowPlayTime + "分钟试听结束，购买后可观看。");
                        tvToBuyOrLogin.setText("去购买");
                    } else {// 还没有登录
                        tvAuditionRemind.setText(allowPlayTime + "分钟试听结束，登录后可观看。");
                        tvToBuyOrLogin.setText("去登录");
                    }
                }
            }
            // Counting only while playing keeps paused callbacks from triggering saves.
            if (aliPlayerView.isPlaying()){
                if (studyTime % 10 == 0){
                    saveStudyRecord();
                }
                studyTime ++;
            }
            // Near the end the teacher-evaluation check runs on every callback, e.g. duration
            // 600000 and position 585000 leave 15000 < 16000 ms. A zero duration skips it.
            if (mQuestionsAndCommentComponent != null && aliPlayerView.getDuration() > 0 && aliPlayerView.getDuration() - currentPosition < 16000){
                mQuestionsAndCommentComponent.checkTeacherEvaluate();
            }
        }
    }

    @Override
    public void onStartTrackingTouch(HotspotSeekBar seekBar) {

    }

    @Override
    public void onStopTrackingTouch(HotspotSeekBar seekBar, float position) {
        LogUtils.e(TAG, "===onStopTrackingTouch===" + position);
        // The seek bar reports a fraction of the duration, e.g. 0.25 * 600000 ms = 150000 ms. The
        // record runs from the player's position at release to that target.
        int toPosition = (int) (position * aliPlayerView.getDuration());
        seekFinish(aliPlayerView.getCurrentPosition(), toPosition);
    }

    @Override
    public void onCompletion() {
        // Completion saves and uploads the record, then advances through the catalog or plan.
        playNextVideo();
    }

    @Override
    public void trajectoryClicked(IAliVideoControllerListener listener) {
        // The presenter loads the study record for the current course, directory and resource and
        // reports to the given controller listener.
        mPresenter.queryStudyRecord(mCourseCode, directoryCode, mResourceCode, listener);
    }

    @Override
    public void refreshTrajectory(int times, List<TrajectoryBean.RecordBean> recordList) {

    }

    @Override
    public void onPrepared() {
        // The resume point is consumed once the player is prepared, so later starts begin from 0
        // unless it is set again.
        lastPlayPosition = 0;
    }
    public void saveStudyRecord() {
        // 视频时长大于一秒才保存
        if (isAllowPlayEntireVideo && aliPlayerView.getDuration()/1000 > 0) {
            resetStudyRecordInfo(currentPosition);// 初始化StudyRecordInfo对象
            // Offline records are saved unconditionally; online ones only when the catalog or plan
            // component confirms the resource belongs to the record's directory, and otherwise
            // nothing is saved.
            if (isFromOffline){
                studyRecordUtils.saveStudyRecord(mStudyRecordInfo);
                LogUtils.e(TAG, (currentPosition/1000) + "====saveStudyRecord===="+ JsonUtil.objToJson(mStudyRecordInfo));
            } else {
                if (mCatalogComponent != null && mCatalogComponent.isResourceFromDirectory(mStudyRecordInfo.getDirectoryCode(), mStudyRecordInfo.getResourceCode())){
                    studyRecordUtils.saveStudyRecord(mStudyRecordInfo);
                    LogUtils.e(TAG, (currentPosition/1000) + "====saveStudyRecord===="+ JsonUtil.objToJson(mStudyRecordInfo));
                } else if (mPlanComponent != null && mPlanComponent.isResourceFromDirectory(mStudyRecordInfo.getDirectoryCode(), mStudyRecordInfo.getResourceCode())){
                    LogUtils.e(TAG, (currentPosition/1000) + "====saveStudyRecord===="+ JsonUtil.objToJson(mStudyRecordInfo));
                    studyRecordUtils.saveStudyRecord(mStudyRecordInfo);
                }
            }
        }
    }
    public void postStudyRecord() {// 上报已保存的学习记录
        // Hands every saved record to the shared StudyRecordTask for a batch upload.
        StudyRecordTask.getInstance().postBatchStudyRecord();
    }

    // 用当前播放信息填充学习记录
    public void resetStudyRecordInfo(long position) {
        mStudyRecordInfo.setSubjectCode(mSubjectCode);
        mStudyRecordInfo.setDirectoryCode(directoryCode);
        mStudyRecordInfo.setCourseCode(mCourseCode);
        mStudyRecordInfo.setResourceCode(mResourceCode);
        mStudyRecordInfo.setWatchDuration(0);
        // Positions are stored in whole seconds, e.g. 12345 ms becomes 12, and the total comes
        // from the player's duration the same way. The watch duration is always written as 0.
        mStudyRecordInfo.setProcess((int) (position/1000));
        mStudyRecordInfo.setResourceType(6);
        mStudyRecordInfo.setTotalSecond((int) (aliPlayerView.getDuration()/1000));
        mStudyRecordInfo.setWhetherAudition(whetherAudition);
        mStudyRecordInfo.setProductCode(productCode);
        mStudyRecordInfo.setPackageCode(mPackageCode);
    }
    private void seekFinish(long fromPosition, long toPosition) {
        // Saves two records, one at the position left and one at the seek target, with
        // studyRecordUtils reset between them. It applies only in full play with
        // originalVodPlayType 0 and a duration of at least one second.
        if (isAllowPlayEntireVideo && (originalVodPlayType == 0) && aliPlayerView.getDuration()/1000 > 0){
            LogUtils.e(TAG, fromPosition + "===saveStudyRecord=seekFinish===="+ toPosition);
            resetStudyRecordInfo(fromPosition);
            studyRecordUtils.saveStudyRecord(mStudyRecordInfo);
            studyRecordUtils.reset();
            resetStudyRecordInfo(toPosition);
            studyRecordUtils.saveStudyRecord(mStudyRecordInfo);
        }
    }
}
