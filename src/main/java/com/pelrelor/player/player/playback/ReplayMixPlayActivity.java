/*
 * Plays a mixed replay from the intent's course, directory and resource codes, either straight
 * from a downloaded file or after asking the presenter for play details for the directory. Tab
 * pages (catalog or plan, materials, Q&A, and an intro added later) are kept in three parallel
 * lists, mLiveInfoList, mIdList and mTagList, whose indexes must stay aligned so the ViewPager and
 * RadioGroup can follow each other. One DWReplayPlayer is owned by the page and registered with
 * the DWLiveReplay singleton. A main-thread handler re-runs onProgress about once a second to
 * update the control layer, end auditions, prompt evaluation and save study records. Records are
 * saved through StudyRecordUtils and uploaded as a batch through StudyRecordTask when the video
 * switches, completes or the page is destroyed.
 */
package com.pelrelor.player.player.playback;

import android.content.pm.ActivityInfo;
import android.content.res.Configuration;
import android.graphics.Typeface;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.view.inputmethod.InputMethodManager;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.viewpager.widget.ViewPager;

import com.alibaba.android.arouter.launcher.ARouter;
import com.bokecc.livemodule.base.BaseReplayRoomLayout;
import com.bokecc.sdk.mobile.live.Exception.DWLiveException;
import com.bokecc.sdk.mobile.live.pojo.TemplateInfo;
import com.bokecc.sdk.mobile.live.replay.DWLiveReplay;
import com.bokecc.sdk.mobile.live.replay.DWLiveReplayLoginListener;
import com.bokecc.sdk.mobile.live.replay.DWReplayPlayer;
import com.bokecc.sdk.mobile.live.replay.pojo.ReplayLoginInfo;
import com.pelrelor.common.ui.lib.base.BaseActivity;
import com.pelrelor.common.ui.lib.http.util.SPUtils;
import com.pelrelor.common.ui.lib.util.LogUtils;
import com.pelrelor.common.ui.lib.util.StringUtils;
import com.pelrelor.player.R;
import com.pelrelor.player.player.CourseUtil;
import com.pelrelor.player.player.ViewPagesAdapter;
import com.pelrelor.player.player.playback.download.DownloadService;
import com.pelrelor.player.player.tabs.answering.QuestionsAndCommentComponent;
import com.pelrelor.player.player.tabs.catalog.CatalogComponent;
import com.pelrelor.player.player.tabs.catalog.ICatalogComponentProvider;
import com.pelrelor.player.player.tabs.materials.MaterialsDownloadComponent;
import com.pelrelor.player.player.tabs.plan.IPlanComponentProvider;
import com.pelrelor.player.player.tabs.plan.PlanComponent;
import com.pelrelor.player.player.tabs.top.TopComment;
import com.pelrelor.player.player.trajectory.StudyRecordTask;
import com.pelrelor.player.player.trajectory.StudyRecordUtils;
import com.pelrelor.player.player.trajectory.dbdata.StudyRecordInfo;

import java.util.ArrayList;
import java.util.List;

/**
 * 直播回放（混合）播放页，路由 /replay/mix/player。按 playBackType 显示目录（直播回放、录播）或领学计划，
 * 另有资料、问答评价、简介；试听只播 allowPlayTime 分钟。isLocalPlay 时播放已下载的回放，不显示这些页签。
 * 回放经 DWLiveReplay 登录后由 DWReplayPlayer 播放，每秒读取进度，保存学习记录。
 */
public class ReplayMixPlayActivity extends BaseActivity<ReplayMixPlayPresenter> implements IReplayMixPlayView,
        BaseReplayRoomLayout.ReplayRoomStatusListener, ReplayMixRoomLayout.ReplayMixRoomListener, SeekerListener {

    private final String TAG = "ReplayMixPlayActivity";
    /**
     * Delay in milliseconds between onProgress runs; the every-10-ticks save in onProgress relies
     * on this to mean roughly every 10 seconds of play.
     */
    private static final int PROGRESS_INTERVAL = 1000;

    private RelativeLayout rlVideo;
    private ReplayMixRoomLayout mReplayMixRoomLayout;
    private RelativeLayout reLoading;
    private LinearLayout llAuditionRemind;
    private TextView tvAuditionRemind;
    private TextView tvToBuyOrLogin;
    private LinearLayout llTop;
    private LinearLayout llCourseEvaluation;
    private ViewPager mViewPager;
    private RadioGroup mRadioGroup;
    private RadioButton mCatalogTag;
    private RadioButton mIntroTag;
    private RadioButton mMaterialTag;
    private RadioButton mCommentTag;

    /**
     * Pages in ViewPager order; mIdList and mTagList hold the matching radio id and button at the
     * same index, so every init method adds to all three, and initIntroLayout inserts at index 0
     * in all three.
     */
    private final List<View> mLiveInfoList = new ArrayList<>();
    private final List<Integer> mIdList = new ArrayList<>();
    private final List<RadioButton> mTagList = new ArrayList<>();
    private MaterialsDownloadComponent mMaterialLayout;
    private QuestionsAndCommentComponent mQuestionsAndCommentComponent;
    private ReplayMixIntroComponent mIntroComponent;
    private CatalogComponent mCatalogComponent;
    private PlanComponent mPlanComponent;
    private TopComment mTopComment;

    private boolean isAllowPlayEntireVideo = true;// 是否允许播放完整视频
    private int allowPlayTime;// 允许试听时长，单位分钟
    /**
     * Selects the tab set in initComponents: the plan tab for 领学, otherwise the catalog, plus the
     * top bar for 录播.
     */
    private int playBackType;
    /**
     * seekFinish writes split study records only when this is 0.
     */
    private int originalPlayBackType;
    /**
     * When 1, the footprint button queries audition records instead of study records; the value is
     * also stored in every study record.
     */
    private int whetherAudition;
    private long effectiveEnd;
    private boolean isLocalPlay;
    private String productCode;
    private String mPackageCode;
    private String mCourseCode;
    private String mSubjectCode;
    private String directoryCode;
    private String mResourceCode;
    private String taskCode;
    /**
     * Filled by setResourceList; switchVideo looks up entries by the switch dialog's position.
     */
    private List<CoursePlayDetailDataBean.DirectoryModelBean.ResourceBean> resourceBeans;

    /**
     * Owned by this page; registered with DWLiveReplay in initPlayer and again on each
     * startLiveReplay, and released in onDestroy.
     */
    private DWReplayPlayer mPlayer;
    private final Handler mHandler = new Handler(Looper.getMainLooper());
    /**
     * Kept as one instance so removeCallbacks in onProgress and onDestroy matches the pending
     * post; a fresh lambda each time would never be removed.
     */
    private final Runnable progressRunnable = this::onProgress;
    private long lastProgress;// 上次学习进度（秒），准备好后跳转
    private long currentPosition;// 当前播放进度（毫秒）
    /**
     * Starts at -1 so the first playing tick does not save: in Java -1 % 10 is -1, so saves happen
     * when the count reaches 0, 10, 20, i.e. on the 2nd, 12th and 22nd playing ticks.
     */
    private int studyTime = -1;// 进度回调计数
    /**
     * Set only by showAuditionOver; while true, a later prepare or resumePlaying will not start
     * playback.
     */
    private boolean isAuditionOver;
    /**
     * Marks that pausePlay, not the user, paused the video, so resumePlaying restarts only that
     * pause.
     */
    private boolean isPausedForEvaluation;
    private final StudyRecordUtils studyRecordUtils = new StudyRecordUtils();
    /**
     * One reused record, overwritten by resetStudyRecordInfo before each save.
     */
    private final StudyRecordInfo mStudyRecordInfo = new StudyRecordInfo();

    @Override
    protected ReplayMixPlayPresenter initPresenter() {
        return new ReplayMixPlayPresenter(this);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_replay_mix_play);
        // Keeps the screen on while the page is shown.
        getWindow().addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
        initView();
        // The player must exist before initData, because local play calls startLocalReplay on it
        // right away.
        initPlayer();
        initData();
        // Components read playBackType, isAllowPlayEntireVideo and the codes, so they must be
        // built after initData has read the intent.
        initComponents();
        initViewPager();
        // Local play was already locked to landscape in initData, so only online play follows the
        // sensor.
        if (!isLocalPlay) {
            setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_SENSOR);
        }
    }

    private void initView() {
        rlVideo = findViewById(R.id.rlVideo);
        mReplayMixRoomLayout = findViewById(R.id.replayMixRoomLayout);
        reLoading = findViewById(R.id.reLoading);
        llAuditionRemind = findViewById(R.id.llAuditionRemind);
        tvAuditionRemind = findViewById(R.id.tvAuditionRemind);
        tvToBuyOrLogin = findViewById(R.id.tvToBuyOrLogin);
        llTop = findViewById(R.id.llTop);
        llCourseEvaluation = findViewById(R.id.llCourseEvaluation);
        mViewPager = findViewById(R.id.live_portrait_container_viewpager);
        mRadioGroup = findViewById(R.id.rg_infos_tag);
        mCatalogTag = findViewById(R.id.live_portrait_info_catalog);
        mIntroTag = findViewById(R.id.live_portrait_info_intro);
        mMaterialTag = findViewById(R.id.live_portrait_info_materials);
        mCommentTag = findViewById(R.id.live_portrait_info_comment);
        mReplayMixRoomLayout.setReplayRoomStatusListener(this);
        mReplayMixRoomLayout.setReplayMixRoomListener(this);
        mReplayMixRoomLayout.setSeekerListener(this);
        // 评价条上的第 n 颗星即评 n 星
        int[] starIds = {R.id.ivEvaluateStar1, R.id.ivEvaluateStar2, R.id.ivEvaluateStar3, R.id.ivEvaluateStar4, R.id.ivEvaluateStar5};
        for (int i = 0; i < starIds.length; i++) {
            // The star number is captured per iteration, so the first star sends 1 and the fifth
            // sends 5.
            final int starNum = i + 1;
            ImageView star = findViewById(starIds[i]);
            star.setOnClickListener(v -> {
                // The component is null during local play, where no tabs are built.
                if (mQuestionsAndCommentComponent != null) {
                    mQuestionsAndCommentComponent.firstTeacherEvaluate(starNum);
                }
            });
        }
        tvToBuyOrLogin.setOnClickListener(v -> {
            // 去登录打开登录页；去购买回到课程页购买
            if ("去登录".contentEquals(tvToBuyOrLogin.getText())) {
                ARouter.getInstance().build("/mine/login").navigation();
            } else {
                finish();
            }
        });
    }

    private void initPlayer() {
        mPlayer = new DWReplayPlayer();
        mPlayer.setOnPreparedListener(player -> {
            reLoading.setVisibility(View.GONE);
            // lastProgress is in seconds and seekTo takes milliseconds, e.g. 125 s becomes 125000
            // ms. It is cleared so a later prepare of another video does not jump again.
            if (lastProgress > 0) {
                player.seekTo(lastProgress * 1000);
                lastProgress = 0;
            }
            // Once the audition has ended, a newly prepared video stays paused on the reminder.
            if (!isAuditionOver) {
                player.start();
            }
            // Starts the once-a-second progress loop.
            onProgress();
        });
        // When a video ends, study records are flushed and the catalog or plan moves on.
        mPlayer.setOnCompletionListener(player -> playNextVideo());
        // Registering with the singleton lets ReplayMixRoomLayout.seekFinish reach this player
        // through getReplayPlayer.
        DWLiveReplay.getInstance().setReplayPlayer(mPlayer);
    }

    @Override
    public void initData() {
        isAllowPlayEntireVideo = getIntent().getBooleanExtra("isAllowPlayEntireVideo", true);
        allowPlayTime = getIntent().getIntExtra("allowPlayTime", 0);
        // Without the extra, the page behaves as a live replay (直播回放).
        playBackType = getIntent().getIntExtra("playBackType", PlayBack.PlayBackType.直播回放.getType());
        originalPlayBackType = getIntent().getIntExtra("originalPlayBackType", 0);
        whetherAudition = getIntent().getIntExtra("whetherAudition", 0);
        effectiveEnd = getIntent().getLongExtra("effectiveEnd", 0L);
        isLocalPlay = getIntent().getBooleanExtra("isLocalPlay", false);
        productCode = getIntent().getStringExtra("productCode");
        mPackageCode = getIntent().getStringExtra("packageCode");
        mCourseCode = getIntent().getStringExtra("courseCode");
        mSubjectCode = getIntent().getStringExtra("subjectCode");
        directoryCode = getIntent().getStringExtra("directoryCode");
        mResourceCode = getIntent().getStringExtra("resourceCode");
        taskCode = getIntent().getStringExtra("taskCode");
        if (isLocalPlay) {
            // 离线回放固定横屏
            setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE);
            // The downloaded file lives in DownloadService's download directory under the ccrName
            // extra.
            startLocalReplay(DownloadService.DOWNLOAD_DIR + getIntent().getStringExtra("ccrName"));
        } else {
            // 没有课程编号时由播放详情返回后再查是否购买资料
            if (!StringUtils.isNullOrEmpty(mCourseCode)) {
                mPresenter.queryMaterialIsPurchase(mCourseCode);
            }
            // Online play is driven by the presenter's play detail for this directory; nothing
            // here starts playback directly.
            mPresenter.queryCoursePlayDetail(directoryCode);
        }
    }

    private void initComponents() {
        // Local play builds no tabs, so the lists stay empty and selectDefaultTag returns early.
        if (isLocalPlay) {
            return;
        }
        // 试听时不显示目录和领学
        if (isAllowPlayEntireVideo) {
            if (playBackType == PlayBack.PlayBackType.领学.getType()) {
                initPlanComponent();
            } else {
                initCatalogComponent();
                if (playBackType == PlayBack.PlayBackType.录播.getType()) {
                    initTopLayout();
                }
            }
        }
        // Materials and Q&A always follow the catalog or plan tab, so the catalog or plan page is
        // index 0 until the intro is inserted in front.
        initMaterialLayout();
        initCommentTeacherLayout();
    }

    private void initTopLayout() {
        mTopComment = new TopComment(this);
        mTopComment.setCourseCode(mCourseCode);
        mTopComment.setPackageCode(mPackageCode);
        llTop.addView(mTopComment);
    }

    private void initCatalogComponent() {
        mIdList.add(R.id.live_portrait_info_catalog);
        mTagList.add(mCatalogTag);
        mCatalogTag.setVisibility(View.VISIBLE);
        ICatalogComponentProvider provider = (ICatalogComponentProvider) ARouter.getInstance().build("/course/catalogcomponentimpl").navigation();
        // The provider is initialised with this page before its component is taken.
        provider.init(this);
        mCatalogComponent = provider.getCatalogComponent();
        mCatalogComponent.setPackageCode(mPackageCode);
        mLiveInfoList.add(mCatalogComponent);
        // 录播按课程取目录；直播回放的资源由 setResourceList 给出
        if (playBackType == PlayBack.PlayBackType.录播.getType()) {
            // A 录播 catalog loads by course code and gets the validity end; a live replay catalog
            // waits for setResourceList.
            mCatalogComponent.getCatalogByCourseCode(mCourseCode);
            mCatalogComponent.setEffectiveEnd(effectiveEnd);
        }
    }

    private void initPlanComponent() {
        // The plan reuses the catalog radio button with a new label, so selectDefaultTag's lookup
        // of mCatalogTag also finds the plan tab.
        mCatalogTag.setText("领学");
        mIdList.add(R.id.live_portrait_info_catalog);
        mTagList.add(mCatalogTag);
        mCatalogTag.setVisibility(View.VISIBLE);
        IPlanComponentProvider provider = (IPlanComponentProvider) ARouter.getInstance().build("/component/course_plan").navigation();
        provider.init(this);
        mPlanComponent = provider.getPlanComponent();
        mPlanComponent.setTaskCode(taskCode);
        mLiveInfoList.add(mPlanComponent);
        mPlanComponent.getPlanByPackageCode(mPackageCode);
        mPlanComponent.setEffectiveEnd(effectiveEnd);
    }

    private void initMaterialLayout() {
        mIdList.add(R.id.live_portrait_info_materials);
        mTagList.add(mMaterialTag);
        mMaterialTag.setVisibility(View.VISIBLE);
        mMaterialLayout = new MaterialsDownloadComponent(this);
        // Materials are told they are in audition mode when the full video may not be played.
        mMaterialLayout.setAudition(!isAllowPlayEntireVideo);
        mLiveInfoList.add(mMaterialLayout);
    }

    private void initCommentTeacherLayout() {
        mIdList.add(R.id.live_portrait_info_comment);
        mTagList.add(mCommentTag);
        mCommentTag.setVisibility(View.VISIBLE);
        mQuestionsAndCommentComponent = new QuestionsAndCommentComponent(this);
        mLiveInfoList.add(mQuestionsAndCommentComponent);
    }

    private void initIntroLayout() {
        // 简介排在最前，三个列表按下标对应
        mIdList.add(0, R.id.live_portrait_info_intro);
        mTagList.add(0, mIntroTag);
        mIntroTag.setVisibility(View.VISIBLE);
        mIntroComponent = new ReplayMixIntroComponent(this);
        mLiveInfoList.add(0, mIntroComponent);
    }

    private void initViewPager() {
        refreshViewPager();
        mViewPager.addOnPageChangeListener(new ViewPager.SimpleOnPageChangeListener() {
            @Override
            public void onPageSelected(int position) {
                // Checking only when unchecked avoids a loop, since setChecked fires the group
                // listener, which moves the pager again.
                if (!mTagList.get(position).isChecked()) {
                    mTagList.get(position).setChecked(true);
                }
                hideKeyboard();
            }
        });
        mRadioGroup.setOnCheckedChangeListener((group, checkedId) -> {
            // Maps the checked radio id to its page index through the parallel list; -1 means the
            // id has no page, and the pager is left alone.
            int index = mIdList.indexOf(checkedId);
            if (index >= 0) {
                mViewPager.setCurrentItem(index, true);
            }
            for (RadioButton tag : mTagList) {
                // Only the checked tag is drawn bold.
                tag.setTypeface(Typeface.DEFAULT, tag.getId() == checkedId ? Typeface.BOLD : Typeface.NORMAL);
            }
        });
        selectDefaultTag();
    }

    private void refreshViewPager() {
        // The adapter gets a snapshot of the page list, so any later page insert needs this call
        // again, as updateIntro does.
        mViewPager.setAdapter(new ViewPagesAdapter(new ArrayList<>(mLiveInfoList)));
    }

    // 默认选中目录（领学）页签，没有则选第一个；换了适配器后页面回到第 0 页，这里再对齐一次
    private void selectDefaultTag() {
        if (mTagList.isEmpty()) {
            return;
        }
        // indexOf gives -1 when there is no catalog or plan tab, e.g. an audition with [materials,
        // comment], so max picks index 0; after the intro is inserted, [intro, catalog, materials,
        // comment] gives index 1.
        int index = Math.max(0, mTagList.indexOf(mCatalogTag));
        // RadioGroup.check does not fire the listener when the button is already checked, so the
        // pager must be moved directly in that case.
        if (mTagList.get(index).isChecked()) {
            mViewPager.setCurrentItem(index);
        }
        mRadioGroup.check(mIdList.get(index));
    }

    private void hideKeyboard() {
        // Nothing to hide when the Q&A page was never built, as in local play.
        if (mQuestionsAndCommentComponent == null) return;
        InputMethodManager imm = (InputMethodManager) getSystemService(INPUT_METHOD_SERVICE);
        if (imm != null) {
            imm.hideSoftInputFromWindow(mQuestionsAndCommentComponent.getWindowToken(), 0);
        }
    }

    @Override
    protected void onDestroy() {
        // The progress loop is stopped first, so no tick runs against the player after it is
        // released below.
        mHandler.removeCallbacksAndMessages(null);
        saveStudyRecord();
        postStudyRecord();
        // 新的播放页可能已把自己的播放器交给 DWLiveReplay，只释放属于本页的
        if (DWLiveReplay.getInstance().getReplayPlayer() == mPlayer) {
            DWLiveReplay.getInstance().onDestroy();
        } else {
            mPlayer.release();
        }
        super.onDestroy();
    }

    @Override
    public void onBackPressed() {
        // In online landscape, back returns to portrait instead of leaving the page.
        if (!isPortrait() && !isLocalPlay) {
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
        // 竖屏时视频区高为宽的 9/16，横屏时占满屏幕
        ViewGroup.LayoutParams params = rlVideo.getLayoutParams();
        // Portrait height is width times 9/16 in integer pixels, e.g. 1080 px wide gives 607 px.
        params.height = landscape ? ViewGroup.LayoutParams.MATCH_PARENT : getResources().getDisplayMetrics().widthPixels * 9 / 16;
        rlVideo.setLayoutParams(params);
    }

    /* ============================ 播放 ============================ */

    @Override
    public void startReplayFirst(ReplayLoginInfo replayLoginInfo) {
        startLiveReplay(replayLoginInfo);
    }

    @Override
    public void startLocalReplay(String playPath) {
        // The player is reset before it is given a new source, so it can be reused.
        mPlayer.reset();
        mPlayer.setDataSource(playPath);
        mPlayer.prepareAsync();
    }

    @Override
    public void startLiveReplay(ReplayLoginInfo info) {
        LogUtils.e(TAG, "===startLiveReplay===" + info.getRecordId());
        reLoading.setVisibility(View.VISIBLE);
        // Registered again because another page may have handed the singleton its own player since
        // initPlayer.
        DWLiveReplay.getInstance().setReplayPlayer(mPlayer);
        DWLiveReplay.getInstance().setLoginParams(new DWLiveReplayLoginListener() {
            @Override
            public void onLogin(TemplateInfo templateInfo) {
                // Playback starts only after login succeeds; the prepared listener then hides the
                // loading view.
                DWLiveReplay.getInstance().start();
            }

            @Override
            public void onException(DWLiveException e) {
                LogUtils.e(TAG, "===replay login failed===" + e);
                // On login failure the loading view is hidden and the control layer shows its
                // retry tips.
                reLoading.setVisibility(View.GONE);
                mReplayMixRoomLayout.showTips();
            }
        }, info);
        DWLiveReplay.getInstance().startLogin();
    }

    /**
     * 目录或领学首次播放
     */
    public void startPlay(ReplayLoginInfo info, String directoryCodeTemp, String resourceCodeTemp) {
        LogUtils.e(TAG, "===startPlay===" + resourceCodeTemp);
        // The play detail is queried again only when the directory actually changes.
        if (!StringUtils.isNullOrEmpty(directoryCodeTemp) && !directoryCodeTemp.equals(directoryCode)) {
            directoryCode = directoryCodeTemp;
            mPresenter.queryCoursePlayDetail(directoryCodeTemp);
        }
        if (!StringUtils.isNullOrEmpty(resourceCodeTemp)) {
            mResourceCode = resourceCodeTemp;
        }
        startLiveReplay(info);
    }

    /**
     * 切换到另一段回放：先保存并上报当前的学习记录，重选正在播放的资源时不重播
     */
    public void switchToPlay(ReplayLoginInfo info, String directoryCodeTemp, String resourceCodeTemp) {
        LogUtils.e(TAG, "===switchToPlay===" + resourceCodeTemp);
        // A position of 0 means nothing has played since the last reset, so there is nothing to
        // save.
        if (currentPosition != 0) {
            saveStudyRecord();
            postStudyRecord();
        }
        // Choosing the resource that is already playing only flushes the record; playback
        // continues untouched.
        if (!StringUtils.isNullOrEmpty(resourceCodeTemp) && resourceCodeTemp.equals(mResourceCode)) {
            return;
        }
        if (!StringUtils.isNullOrEmpty(resourceCodeTemp)) {
            mResourceCode = resourceCodeTemp;
        }
        // Cleared so the next save does not attach the old video's position to the new resource.
        currentPosition = 0;
        // The catalog or plan list is redrawn after mResourceCode changes.
        if (mCatalogComponent != null) {
            mCatalogComponent.notifyAdapter();
        } else if (mPlanComponent != null) {
            mPlanComponent.notifyAdapter();
        }
        // A new directory triggers a fresh play detail query; otherwise only the Q&A page is
        // pointed at the new resource.
        if (!StringUtils.isNullOrEmpty(directoryCodeTemp) && !directoryCodeTemp.equals(directoryCode)) {
            directoryCode = directoryCodeTemp;
            mPresenter.queryCoursePlayDetail(directoryCode);
        } else if (mQuestionsAndCommentComponent != null && !StringUtils.isNullOrEmpty(mResourceCode)) {
            mQuestionsAndCommentComponent.switchResource(mResourceCode);
        }
        startLiveReplay(info);
    }

    public void switchPlayByResourceCode(String resourceCodeTemp) {
        // The resource code is stored before the catalog is asked to switch.
        mResourceCode = resourceCodeTemp;
        mCatalogComponent.switchPlayByResourceCode();
    }

    public void switchPlanPlayByResourceCode(String taskCodeTemp, String resourceCodeTemp) {
        taskCode = taskCodeTemp;
        mPlanComponent.setTaskCode(taskCodeTemp);
        // The task and resource codes are stored before the plan is asked to switch.
        mResourceCode = resourceCodeTemp;
        mPlanComponent.switchPlayByResourceCode();
    }

    public void pausePlay() {
        // Only pauses when playing, so a video the user paused is not later restarted by
        // resumePlaying.
        if (mPlayer.isPlaying()) {
            mPlayer.pause();
            isPausedForEvaluation = true;
            // Runs a tick now so the control layer shows the paused state at once.
            onProgress();
        }
    }

    /**
     * 评价弹窗关闭后继续播放，只恢复由 pausePlay 暂停的播放
     */
    public void resumePlaying() {
        if (isPausedForEvaluation && !isAuditionOver) {
            isPausedForEvaluation = false;
            mPlayer.start();
            onProgress();
        }
    }

    private void playNextVideo() {
        // The record is saved before currentPosition is cleared, so it keeps the finished video's
        // position.
        saveStudyRecord();
        postStudyRecord();
        currentPosition = 0;
        // Local play has neither component, so playback stops at the end of the file.
        if (mCatalogComponent != null) {
            mCatalogComponent.nextVideo();
        } else if (mPlanComponent != null) {
            mPlanComponent.nextVideo();
        }
    }

    /**
     * 每秒一次：刷新进度，检查试听时长，每 10 次保存一次学习记录，快结束时检查是否评价过老师
     */
    private void onProgress() {
        // Removing first keeps at most one pending tick, even when prepare, pausePlay or
        // resumePlaying call this between scheduled runs.
        mHandler.removeCallbacks(progressRunnable);
        long duration = mPlayer.getDuration();
        boolean playing = mPlayer.isPlaying();
        // Before prepare the duration is 0, so the last known position is kept.
        if (duration > 0) {
            currentPosition = mPlayer.getCurrentPosition();
        }
        // Minutes become milliseconds as a long, e.g. 5 gives 300000 ms; when no full play is
        // allowed and allowPlayTime is 0, any position above 0 ends the audition.
        if (!isAllowPlayEntireVideo && currentPosition > allowPlayTime * 60 * 1000L) {// 超过允许试听时长
            mPlayer.pause();
            playing = false;
            showAuditionOver();
        }
        if (playing) {
            if (studyTime % 10 == 0) {
                saveStudyRecord();
            }
            studyTime++;
            // Within 16 seconds of the end, e.g. duration 600000 ms checks from position 584001 ms
            // on, the Q&A page checks whether the teacher was rated.
            if (mQuestionsAndCommentComponent != null && duration > 0 && duration - currentPosition < 16000) {
                mQuestionsAndCommentComponent.checkTeacherEvaluate();
            }
        }
        // The control layer is refreshed on paused ticks too.
        mReplayMixRoomLayout.updateProgress(currentPosition, duration, playing);
        // The loop re-posts itself on every run; only onDestroy removes it.
        mHandler.postDelayed(progressRunnable, PROGRESS_INTERVAL);
    }

    private void showAuditionOver() {
        isAuditionOver = true;
        llAuditionRemind.setVisibility(View.VISIBLE);
        // 5 分钟试听只提示登录，其他时长按登录状态提示购买或登录
        if (5 == allowPlayTime || !SPUtils.getInstance().getBoolean("sp_is_login")) {
            tvAuditionRemind.setText(allowPlayTime + "分钟试听结束，登录后可观看。");
            tvToBuyOrLogin.setText("去登录");
        } else {
            tvAuditionRemind.setText(allowPlayTime + "分钟试听结束，购买后可观看。");
            tvToBuyOrLogin.setText("去购买");
        }
    }

    /* ============================ 学习记录 ============================ */

    /**
     * 试听或时长不足 1 秒时不保存；在线播放只保存目录（或领学）里认得的资源
     */
    public void saveStudyRecord() {
        if (!isAllowPlayEntireVideo || mPlayer.getDuration() / 1000 <= 0) {
            return;
        }
        // The record is filled every time, even when the checks below skip the save.
        resetStudyRecordInfo(currentPosition);
        // Local play always saves; online play saves only when the catalog or plan recognises this
        // directory and resource pair.
        if (isLocalPlay
                || (mCatalogComponent != null && mCatalogComponent.isResourceFromDirectory(directoryCode, mResourceCode))
                || (mPlanComponent != null && mPlanComponent.isResourceFromDirectory(directoryCode, mResourceCode))) {
            studyRecordUtils.saveStudyRecord(mStudyRecordInfo);
        }
    }

    public void postStudyRecord() {// 上报已保存的学习记录
        StudyRecordTask.getInstance().postBatchStudyRecord();
    }

    private void resetStudyRecordInfo(long position) {
        mStudyRecordInfo.setSubjectCode(mSubjectCode);
        mStudyRecordInfo.setDirectoryCode(directoryCode);
        mStudyRecordInfo.setCourseCode(mCourseCode);
        mStudyRecordInfo.setResourceCode(mResourceCode);
        // Watch duration is written as 0, and process is whole seconds, e.g. 83500 ms becomes 83.
        mStudyRecordInfo.setWatchDuration(0);
        mStudyRecordInfo.setProcess((int) (position / 1000));
        mStudyRecordInfo.setResourceType(5);
        mStudyRecordInfo.setTotalSecond((int) (mPlayer.getDuration() / 1000));
        mStudyRecordInfo.setWhetherAudition(whetherAudition);
        mStudyRecordInfo.setProductCode(productCode);
        mStudyRecordInfo.setPackageCode(mPackageCode);
    }

    /**
     * 拖动进度后，先按拖动前的位置保存，再从新位置开始记录
     */
    @Override
    public void seekFinish(long current, long total) {
        // A seek from 120000 ms to 300000 ms saves a record at 120 s, resets the record helper,
        // then saves a new one at 300 s.
        if (isAllowPlayEntireVideo && originalPlayBackType == 0 && total / 1000 > 0) {
            resetStudyRecordInfo(currentPosition);
            studyRecordUtils.saveStudyRecord(mStudyRecordInfo);
            studyRecordUtils.reset();
            resetStudyRecordInfo(current);
            studyRecordUtils.saveStudyRecord(mStudyRecordInfo);
        }
        // Updated even when nothing is saved, so the next save or switch uses the seek target.
        currentPosition = current;
    }

    /* ============================ 控制层回调 ============================ */

    @Override
    public void closeRoom() {
        // Closing follows the back rules, so in online landscape it only rotates to portrait.
        onBackPressed();
    }

    @Override
    public void fullScreen() {
        // Toggles between landscape and portrait.
        setRequestedOrientation(isPortrait() ? ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE : ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
    }

    @Override
    public void switchVideoDoc(boolean videoMain) {
        // 本页没有文档区，控制层已隐藏切换按钮
    }

    @Override
    public void openVideoDoc() {
        // 同上，没有可打开的文档窗口
    }

    @Override
    public void trajectoryClicked() {
        if (whetherAudition == 1) {
            mPresenter.queryAuditionRecord(mCourseCode, directoryCode, mResourceCode);
        } else {
            mPresenter.queryStudyRecord(mCourseCode, directoryCode, mResourceCode);
        }
    }

    @Override
    public void switchVideo(int position, ReplayLoginInfo info) {
        // 切换列表与资源列表同序，按下标找到对应资源
        String resourceCode = null;
        // Guards a null list and a position past its end; a null code makes switchToPlay skip its
        // same-resource return and keep mResourceCode while still playing info.
        if (resourceBeans != null && position < resourceBeans.size()) {
            resourceCode = resourceBeans.get(position).getResourceCode();
        }
        // No directory is passed, so switching never re-queries play details.
        switchToPlay(info, null, resourceCode);
    }

    /* ============================ IReplayMixPlayView ============================ */

    @Override
    public RelativeLayout getReLoading() {
        return reLoading;
    }

    @Override
    public ReplayMixRoomLayout getReplayMixRoomLayout() {
        return mReplayMixRoomLayout;
    }

    @Override
    public LinearLayout getLlCourseEvaluation() {
        return llCourseEvaluation;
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
    public ReplayMixIntroComponent getReplayMixIntroComponent() {
        return mIntroComponent;
    }

    @Override
    public void updateIntro(String intro) {
        // 只在非试听时加简介页签，且只加一次
        if (!StringUtils.isNullOrEmpty(intro) && allowPlayTime == 0) {
            // The first intro inserts its page at index 0, rebuilds the adapter and re-selects the
            // default tab; later calls only update the text.
            if (mIntroComponent == null) {
                initIntroLayout();
                refreshViewPager();
                selectDefaultTag();
            }
            mIntroComponent.updateIntro(intro);
        }
    }

    @Override
    public void setCourseCode(String courseCode) {
        mCourseCode = courseCode;
        // The course is recorded as the last one studied.
        CourseUtil.saveLastStudyCourse(mCourseCode);
    }

    @Override
    public void setResourceList(List<CoursePlayDetailDataBean.DirectoryModelBean.ResourceBean> resourceBeans) {
        this.resourceBeans = resourceBeans;
        // 只有直播回放把资源交给目录，由目录开始播放
        if (playBackType == PlayBack.PlayBackType.直播回放.getType() && mCatalogComponent != null && isAllowPlayEntireVideo) {
            // The catalog receives the list only for full live replays; an audition, the plan and
            // 录播 keep it just for switchVideo.
            mCatalogComponent.setResourceListBeans(directoryCode, resourceBeans);
        }
    }

    @Override
    public void setSubjectCode(String subjectCode) {
        mSubjectCode = subjectCode;
        // The plan is null unless playBackType is 领学.
        if (mPlanComponent != null) {
            mPlanComponent.setSubjectCode(mSubjectCode);
        }
    }

    public void setTopCourseName(String courseName) {
        if (mTopComment != null) {
            mTopComment.setCourseName(courseName);
        }
    }

    public void setCourseLearnProgress(int max, int progress) {
        if (mTopComment != null) {
            mTopComment.setCourseLearnProgress(max, progress);
        }
    }

    public String getCurrentResourceCode() {
        return mResourceCode;
    }

    public void setCurrentResourceCode(String resourceCode) {
        mResourceCode = resourceCode;
    }

    /**
     * @param lastProgress 上次学习进度（秒），下一段回放准备好后跳到这里
     */
    public void setLastProgress(long lastProgress) {
        // Read by the prepared listener, so it must be set before the next video is prepared.
        this.lastProgress = lastProgress;
    }

    @Override
    public boolean isAllowPlayEntireVideo() {
        return isAllowPlayEntireVideo;
    }

    @Override
    public int getAllowPlayTime() {
        return allowPlayTime;
    }

    @Override
    public String getProductCode() {
        return productCode;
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
    public int getPlayBackType() {
        return playBackType;
    }

    @Override
    public int getWhetherAudition() {
        return whetherAudition;
    }

    @Override
    public long getEffectiveEnd() {
        return effectiveEnd;
    }
}
