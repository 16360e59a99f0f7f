/*
 * Drives a video-on-demand player screen: it reads launch extras, builds the tab pages, loads a
 * video by id (online) or a file path (offline) into the player, and keeps the controls, progress
 * and study records in step. All loading goes through playVideoOrAudio, which resets the player,
 * checks the network and calls prepareAsync. onPrepared then seeks, starts playback and shows the
 * controls. Error and exception callbacks hand off to PlayErrorTask or HuodeExceptionTask on the
 * UI thread. Package-private flags and views such as isPrepared, isLock, netWorkStatus and
 * tv_operation are shared with the click listeners and tasks, which read and change them directly.
 * A one-second handler task refreshes progress, enforces the trial limit and saves a study record
 * on every tenth playing tick.
 */
package com.pelrelor.player.player.vod;

import android.content.pm.ActivityInfo;
import android.content.res.Configuration;
import android.graphics.Typeface;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;
import android.view.Surface;
import android.view.SurfaceHolder;
import android.view.SurfaceView;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.view.inputmethod.InputMethodManager;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.RatingBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.viewpager.widget.ViewPager;

import com.alibaba.android.arouter.launcher.ARouter;
import com.bokecc.sdk.mobile.play.DWMediaPlayer;
import com.pelrelor.common.ui.lib.base.BaseActivity;
import com.pelrelor.common.ui.lib.http.util.SPUtils;
import com.pelrelor.common.ui.lib.util.LogUtils;
import com.pelrelor.common.ui.lib.util.StringUtils;
import com.pelrelor.player.PlayerSDKHelper;
import com.pelrelor.player.R;
import com.pelrelor.player.player.CourseUtil;
import com.pelrelor.player.player.ViewPagesAdapter;
import com.pelrelor.player.player.aliyun.AliyunUtils;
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
import com.pelrelor.player.player.trajectory.TrajectorySeekBar;
import com.pelrelor.player.player.trajectory.XtRange;
import com.pelrelor.player.player.trajectory.dbdata.StudyRecordInfo;
import com.pelrelor.player.player.vod.utils.MultiUtils;
import com.pelrelor.player.player.vod.view.HotspotSeekBar;
import com.pelrelor.player.player.vod.view.SelectSpeedDialog;

import java.util.ArrayList;
import java.util.List;

/**
 * CC 点播播放页：在线播放（录播、直播回放、领学）和离线播放已下载的视频。
 * 画面下方是目录/领学、简介、资料、问答评价等标签页；播放进度按 10 秒记一次学习记录。
 */
public class VodPlayerActivity extends BaseActivity<VodPlayerPresenter> implements IVodPlayerView {

    private final String TAG = "VodPlayerActivity";

    /**
     * Self reference used as the context for helpers; the listeners and tasks reach it as
     * activity.activity, for example to show a toast or read the network status.
     */
    VodPlayerActivity activity;
    DWMediaPlayer player;
    private Surface surface;
    /**
     * Bound to the main looper, so progressTask runs on the UI thread; onDestroy removes every
     * callback posted to it.
     */
    private final Handler handler = new Handler(Looper.getMainLooper());

    private RelativeLayout rlPlayer;
    ImageView iv_back;
    ImageView iv_play_pause;
    ImageView iv_lock_or_unlock;
    ImageView iv_create_gif;
    private ImageView ivFullScreen;
    private LinearLayout llBottom;
    private TextView tvCurrentTime;
    private TextView tvTotalTime;
    private HotspotSeekBar sbProgress;
    LinearLayout ll_speed_def_select;
    LinearLayout ll_load_video;
    private LinearLayout llPlayError;
    TextView tv_error_info;
    TextView tv_operation;
    LinearLayout llIsUseMobileNetwork;
    LinearLayout ll_pre_watch_over;
    private TextView tvPreWatchOver;
    private TrajectorySeekBar tsbTrajectory;
    private TextView tvRecord;
    private LinearLayout llCourseEvaluation;
    private LinearLayout llTop;
    private ViewPager mViewPager;
    private RadioGroup mRadioGroup;
    private RadioButton mMaterialTag;
    private RadioButton mCommentTag;
    private RadioButton mCatalogTag;
    private RadioButton mIntroTag;

    /** 播放器已准备好，之前点击画面不响应 */
    boolean isPrepared;
    /** 正在播放片头广告；应用未接入广告服务，始终为 false */
    boolean isPlayFrontAd;
    /** 正在投屏；应用未接入投屏，始终为 false */
    boolean isProjectioning;
    /**
     * True in landscape; only updateScreenMode sets it, from the current orientation.
     */
    boolean isFullScreen;
    /**
     * In locked mode showViews shows only the lock icon. updateScreenMode resets it to false
     * whenever the screen goes portrait.
     */
    boolean isLock;
    /**
     * Passed to playVideoOrAudio on each reload, so retries keep the current audio or video mode.
     */
    boolean isAudioMode;
    /** 流量播放提示正在显示 */
    boolean isShowUseMobie;
    /** 用户已同意用流量播放，换课不再提示 */
    boolean isUseMobileNetwork;
    boolean isPlayVideo;
    /** 已切到备用线路 */
    boolean isBackupPlay;
    /**
     * Chooses the data source: the local path when true, or videoId through setVideoPlayInfo when
     * false. When true, playVideoOrAudio skips every network check.
     */
    boolean isLocalPlay;
    /** 从开始加载到准备好之前 */
    boolean isFirstBuffer;
    /** 因断网出错暂停，回到页面且网络恢复时重新播放 */
    boolean isNoNetPause;
    /**
     * Cached result of MultiUtils.getNetWorkStatus, written by playVideoOrAudio and PlayErrorTask;
     * the error retry listener reads it without refreshing it.
     */
    int netWorkStatus;
    /**
     * Time in milliseconds of the last automatic retry; PlayErrorTask retries automatically only
     * when more than 60000 ms have passed since then.
     */
    long lastRetryTime;
    /**
     * Rate chosen in the speed dialog; onPrepared applies it again because every load starts with
     * player.reset.
     */
    float currentSpeed = 1.0f;

    private String videoId;
    private String userId;
    private String path;
    private String mCourseCode;
    private String directoryCode;
    private String mResourceCode;
    private String productCode;
    private String mPackageCode;
    private String mSubjectCode;
    private String taskCode;
    private boolean isFromOffline;
    private boolean isAllowPlayEntireVideo = true;
    private int allowPlayTime;// 允许试听时长，单位分钟，-1表示不限
    private int whetherAudition;
    private int vodPlayType;
    private int originalVodPlayType;
    private long effectiveEnd;
    /** 下次开始播放的位置（秒），开始播放后清零 */
    private long lastPlayPosition;
    /**
     * Last playing position in milliseconds seen by updateProgress, used as the progress of saved
     * records; 0 means nothing has played yet for the current resource.
     */
    private long currentPosition;
    /**
     * Counts playing ticks. Starting at -1 puts the first save on the second tick, because -1 % 10
     * is -1 in Java; after that a save happens at 0, 10, 20 and so on.
     */
    private int studyTime = -1;
    private final StudyRecordUtils studyRecordUtils = new StudyRecordUtils();
    private final StudyRecordInfo mStudyRecordInfo = new StudyRecordInfo();

    /**
     * Pages for the view pager, kept in the same index order as mIdList and mTagList.
     */
    private final List<View> mLiveInfoList = new ArrayList<>();
    private final List<Integer> mIdList = new ArrayList<>();
    private final List<RadioButton> mTagList = new ArrayList<>();
    private MaterialsDownloadComponent mMaterialLayout;
    private TopComment mTopComment;
    private CatalogComponent mCatalogComponent;
    private PlanComponent mPlanComponent;
    private ReplayMixIntroComponent mIntroComponent;
    private QuestionsAndCommentComponent mQuestionsAndCommentComponent;

    /** 每秒刷新一次进度 */
    private final Runnable progressTask = new Runnable() {
        @Override
        public void run() {
            updateProgress();
            // Reposts itself, so it runs once a second from onCreate until onDestroy clears the
            // handler.
            handler.postDelayed(this, 1000);
        }
    };

    @Override
    protected VodPlayerPresenter initPresenter() {
        return new VodPlayerPresenter(this);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_vod_player);
        getWindow().addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
        // Must be set before initData, because the load path through playVideoOrAudio passes
        // activity to the network check.
        activity = this;
        // Views come first because updateScreenMode, the listeners and the player callbacks all
        // use them.
        initView();
        updateScreenMode(getResources().getConfiguration().orientation);
        // The player must exist before initData, which can start loading at once.
        initPlayer();
        initData();
        initComponents();
        initViewPager();
        // Starts the progress loop; each tick returns early until isPrepared is true.
        handler.post(progressTask);
    }

    private void initView() {
        rlPlayer = findViewById(R.id.rl_player);
        iv_back = findViewById(R.id.iv_back);
        iv_play_pause = findViewById(R.id.iv_play_pause);
        iv_lock_or_unlock = findViewById(R.id.iv_lock_or_unlock);
        iv_create_gif = findViewById(R.id.iv_create_gif);
        ivFullScreen = findViewById(R.id.iv_full_screen);
        llBottom = findViewById(R.id.ll_bottom);
        tvCurrentTime = findViewById(R.id.tv_current_time);
        tvTotalTime = findViewById(R.id.tv_total_time);
        sbProgress = findViewById(R.id.sb_progress);
        ll_speed_def_select = findViewById(R.id.ll_speed_def_select);
        ll_load_video = findViewById(R.id.ll_load_video);
        llPlayError = findViewById(R.id.ll_play_error);
        tv_error_info = findViewById(R.id.tv_error_info);
        tv_operation = findViewById(R.id.tv_operation);
        llIsUseMobileNetwork = findViewById(R.id.llIsUseMobileNetwork);
        ll_pre_watch_over = findViewById(R.id.ll_pre_watch_over);
        tvPreWatchOver = findViewById(R.id.tv_pre_watch_over);
        tsbTrajectory = findViewById(R.id.tsb_trajectory);
        tvRecord = findViewById(R.id.tv_record);
        llCourseEvaluation = findViewById(R.id.ll_course_evaluation);
        llTop = findViewById(R.id.llTop);
        mViewPager = findViewById(R.id.live_portrait_container_viewpager);
        mRadioGroup = findViewById(R.id.rg_infos_tag);
        mMaterialTag = findViewById(R.id.live_portrait_info_materials);
        mCommentTag = findViewById(R.id.live_portrait_info_comment);
        mCatalogTag = findViewById(R.id.live_portrait_info_catalog);
        mIntroTag = findViewById(R.id.live_portrait_info_intro);

        // Each of these listeners passes the click to ClickLimitAspect, and its body runs only if
        // the aspect proceeds.
        rlPlayer.setOnClickListener(new PlayerSurfaceClickListener(this));
        iv_play_pause.setOnClickListener(new PlayPauseClickListener(this));
        findViewById(R.id.tv_continue_play).setOnClickListener(new ContinuePlayClickListener(this));
        // 默认重试；断网、鉴权等错误会换成各自的操作
        tv_operation.setOnClickListener(new RetryClickListener(this));
        iv_back.setOnClickListener(v -> onBackPressed());
        // Only requests the other orientation; onConfigurationChanged then updates isFullScreen
        // and the layout.
        ivFullScreen.setOnClickListener(v -> setRequestedOrientation(isFullScreen
                ? ActivityInfo.SCREEN_ORIENTATION_PORTRAIT : ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE));
        iv_lock_or_unlock.setOnClickListener(v -> {
            // hideViews followed by showViews redraws the controls for the new lock state,
            // including the lock label text.
            isLock = !isLock;
            iv_lock_or_unlock.setImageResource(isLock ? R.drawable.xtpc_class_lock : R.drawable.xtpc_class_unlock);
            // 锁定后只留锁屏键，解锁后控制栏都回来
            hideViews();
            showViews();
        });
        TextView tvSpeed = findViewById(R.id.tv_speed);
        tvSpeed.setOnClickListener(v -> {
            // The dialog starts from currentSpeed and reports a choice through
            // SpeedSelectedListener, which sets the player speed and currentSpeed.
            SelectSpeedDialog dialog = new SelectSpeedDialog(this, currentSpeed, new SpeedSelectedListener(this));
            // The label is refreshed from currentSpeed only when the dialog closes; a speed of 1.5
            // shows as 1.5X.
            dialog.setOnDismissListener(d -> tvSpeed.setText(currentSpeed + "X"));
            dialog.show();
        });
        findViewById(R.id.tv_trajectory).setOnClickListener(v -> {
            // whetherAudition 1 selects the audition record query; any other value queries the
            // normal study record.
            if (whetherAudition == 1) {
                mPresenter.queryAuditionRecord(mCourseCode, directoryCode, mResourceCode);
            } else {
                mPresenter.queryStudyRecord(mCourseCode, directoryCode, mResourceCode);
            }
        });
        ((RatingBar) findViewById(R.id.rb_course_evaluation)).setOnRatingBarChangeListener((bar, rating, fromUser) -> {
            // Only ratings above zero that the user made are forwarded, cast to int, so 3.5 stars
            // becomes 3.
            if (fromUser && rating > 0 && mQuestionsAndCommentComponent != null) {
                mQuestionsAndCommentComponent.firstTeacherEvaluate((int) rating);
            }
        });
        sbProgress.setOnSeekBarChangeListener(new HotspotSeekBar.OnSeekBarChangeListener() {
            @Override
            public void onStartTrackingTouch(HotspotSeekBar seekBar) {
            }

            @Override
            public void onStopTrackingTouch(HotspotSeekBar seekBar, float percent) {
                // Drags before the player is ready are ignored.
                if (!isPrepared) {
                    return;
                }
                // percent is a fraction of the duration: 0.25 of 600000 ms seeks to 150000 ms.
                long toPosition = (long) (percent * player.getDuration());
                // The study record is split before seekTo, while getCurrentPosition still returns
                // the old position.
                seekFinish(player.getCurrentPosition(), toPosition);
                player.seekTo(toPosition);
            }
        });
        ((SurfaceView) findViewById(R.id.sv_video)).getHolder().addCallback(new SurfaceHolder.Callback() {
            @Override
            public void surfaceCreated(SurfaceHolder holder) {
                // Kept so that playVideoOrAudio can attach it to each new load; a load started
                // before this callback attaches null until the surface exists.
                surface = holder.getSurface();
                player.setSurface(surface);
            }

            @Override
            public void surfaceChanged(SurfaceHolder holder, int format, int width, int height) {
            }

            @Override
            public void surfaceDestroyed(SurfaceHolder holder) {
                // Cleared so a later load does not attach the destroyed surface.
                surface = null;
                player.setSurface(null);
            }
        });
        // Controls start hidden; onPrepared shows them once playback begins.
        hideViews();
    }

    private void initPlayer() {
        player = new DWMediaPlayer();
        player.setOnPreparedListener(mp -> onPrepared());
        player.setOnCompletionListener(mp -> playNextVideo());
        // Errors are handled on the UI thread: the code goes into tv_error_info first, then
        // PlayErrorTask picks backup play, a delayed auto retry or the error view.
        player.setOnErrorListener((mp, what, extra) -> {
            runOnUiThread(() -> {
                tv_error_info.setText("视频播放失败（" + what + "）");
                new PlayErrorTask(this, what).run();
            });
            return true;
        });
        // SDK exceptions are posted to the UI thread as a HuodeExceptionTask; its button
        // listeners, such as SwitchToVideoClickListener, reach the activity through task.activity.
        player.setOnHuodeExceptionListener(e -> runOnUiThread(new HuodeExceptionTask(this, e)));
    }

    @Override
    public void initData() {
        // Missing extras fall back to full play (true), no trial limit (-1) and non-audition (0).
        isAllowPlayEntireVideo = getIntent().getBooleanExtra("isAllowPlayEntireVideo", true);
        allowPlayTime = getIntent().getIntExtra("allowPlayTime", -1);
        effectiveEnd = getIntent().getLongExtra("effectiveEnd", 0L);
        whetherAudition = getIntent().getIntExtra("whetherAudition", 0);
        productCode = getIntent().getStringExtra("productCode");
        mPackageCode = getIntent().getStringExtra("packageCode");
        mCourseCode = getIntent().getStringExtra("courseCode");
        mSubjectCode = getIntent().getStringExtra("subjectCode");
        directoryCode = getIntent().getStringExtra("directoryCode");
        mResourceCode = getIntent().getStringExtra("resourceCode");
        taskCode = getIntent().getStringExtra("taskCode");
        vodPlayType = getIntent().getIntExtra("vodPlayType", VodPlay.VodPlayType.录播.getType());
        originalVodPlayType = getIntent().getIntExtra("originalVodPlayType", 0);
        videoId = getIntent().getStringExtra("videoId");
        isLocalPlay = getIntent().getBooleanExtra("isLocalPlay", false);
        isFromOffline = getIntent().getBooleanExtra("isFromOffLine", false);
        path = getIntent().getStringExtra("path");
        // The offline branch starts playback at once from the local file; the online branch first
        // queries the course detail.
        if (isFromOffline) {
            // 离线只播放本地文件，横屏，没有标签页
            setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE);
            getAdInfo();
        } else {
            mPresenter.queryCoursePlayDetail(directoryCode);
            // 游客和试听直接播放传入的视频（试听没有目录和领学）；其余由目录或领学组件找到要播放的资源
            if (!TextUtils.isEmpty(videoId) && (mPresenter.getUserBean() == null || !isAllowPlayEntireVideo)) {
                playVod(videoId);
            }
        }
    }

    private void initComponents() {
        // Offline playback gets no tabs, so the tab lists stay empty and refreshViewPager selects
        // nothing.
        if (isFromOffline) {
            return;
        }
        // 试听时不显示目录和领学
        if (isAllowPlayEntireVideo) {
            if (vodPlayType == VodPlay.VodPlayType.领学.getType()) {
                mCatalogTag.setText("领学");
                addTab(R.id.live_portrait_info_catalog, mCatalogTag, null);
                // The plan provider comes from ARouter; its page is added to mLiveInfoList right
                // after the null-page addTab, which keeps page and tag indices aligned.
                IPlanComponentProvider provider = (IPlanComponentProvider) ARouter.getInstance().build("/component/course_plan").navigation();
                provider.init(this);
                mPlanComponent = provider.getPlanComponent();
                mPlanComponent.setTaskCode(taskCode);
                mLiveInfoList.add(mPlanComponent);
                mPlanComponent.getPlanByPackageCode(mPackageCode);
                mPlanComponent.setEffectiveEnd(effectiveEnd);
            } else {
                addTab(R.id.live_portrait_info_catalog, mCatalogTag, null);
                ICatalogComponentProvider provider = (ICatalogComponentProvider) ARouter.getInstance().build("/course/catalogcomponentimpl").navigation();
                provider.init(this);
                mCatalogComponent = provider.getCatalogComponent();
                mCatalogComponent.setPackageCode(mPackageCode);
                mLiveInfoList.add(mCatalogComponent);
                // 录播按课程取目录；直播回放的资源由 setResourceList 给出
                if (vodPlayType == VodPlay.VodPlayType.录播.getType()) {
                    mCatalogComponent.getCatalogByCourseCode(mCourseCode);
                    mCatalogComponent.setEffectiveEnd(effectiveEnd);
                    mTopComment = new TopComment(this);
                    mTopComment.setCourseCode(mCourseCode);
                    mTopComment.setPackageCode(mPackageCode);
                    llTop.addView(mTopComment);
                }
            }
        }
        // The materials and comment tabs are always added online, after catalog or plan, so with
        // full play the tag order is catalog, materials, comment.
        mMaterialLayout = new MaterialsDownloadComponent(this);
        mMaterialLayout.setAudition(!isAllowPlayEntireVideo);
        addTab(R.id.live_portrait_info_materials, mMaterialTag, mMaterialLayout);
        mQuestionsAndCommentComponent = new QuestionsAndCommentComponent(this);
        addTab(R.id.live_portrait_info_comment, mCommentTag, mQuestionsAndCommentComponent);
    }

    /**
     * mIdList、mTagList、mLiveInfoList 按下标一一对应：页码、标签、单选 id 用同一下标
     */
    private void addTab(int id, RadioButton tag, View page) {
        // page may be null when the caller adds the page itself, as the catalog and plan branches
        // do right after this call.
        mIdList.add(id);
        mTagList.add(tag);
        tag.setVisibility(View.VISIBLE);
        if (page != null) {
            mLiveInfoList.add(page);
        }
    }

    private void initViewPager() {
        mViewPager.addOnPageChangeListener(new ViewPager.SimpleOnPageChangeListener() {
            @Override
            public void onPageSelected(int position) {
                // The isChecked guard stops a loop, because checking a tag fires the radio
                // listener, which selects this same page again.
                if (!mTagList.get(position).isChecked()) {
                    mTagList.get(position).setChecked(true);
                }
                hideKeyboard();
            }
        });
        mRadioGroup.setOnCheckedChangeListener((group, checkedId) -> {
            // Finds the page by the checked id's index in mIdList, then bolds only the checked
            // tag.
            mViewPager.setCurrentItem(mIdList.indexOf(checkedId), true);
            for (RadioButton tag : mTagList) {
                tag.setTypeface(Typeface.DEFAULT, tag.getId() == checkedId ? Typeface.BOLD : Typeface.NORMAL);
            }
        });
        refreshViewPager();
    }

    /**
     * 页面列表变化后换一个新的 adapter，并选中目录（或领学）标签，没有则选第一个
     */
    private void refreshViewPager() {
        // The adapter gets a copy of the page list, so later changes to mLiveInfoList show only
        // after this method runs again.
        mViewPager.setAdapter(new ViewPagesAdapter(new ArrayList<>(mLiveInfoList)));
        if (mTagList.size() > 0) {
            // Without a catalog tag, indexOf gives -1 and max turns it into 0: with tags
            // [materials, comment] the materials tab is selected.
            int index = Math.max(0, mTagList.indexOf(mCatalogTag));
            // 已选中时 check 不回调，这里直接翻到对应页
            if (mTagList.get(index).isChecked()) {
                mViewPager.setCurrentItem(index);
            }
            mRadioGroup.check(mIdList.get(index));
        }
    }

    private void hideKeyboard() {
        InputMethodManager imm = (InputMethodManager) getSystemService(INPUT_METHOD_SERVICE);
        // Uses the comment component's window token; offline that component is null and nothing is
        // hidden.
        if (imm != null && mQuestionsAndCommentComponent != null) {
            imm.hideSoftInputFromWindow(mQuestionsAndCommentComponent.getWindowToken(), 0);
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        // isNoNetPause is set by PlayErrorTask when an error happened with no network. Passing
        // false keeps any earlier mobile-data consent, since playVideoOrAudio only ORs it in.
        if (isNoNetPause && MultiUtils.getNetWorkStatus(this) != MultiUtils.NET_NONE) {
            isNoNetPause = false;
            hidePlayErrorView();
            playVideoOrAudio(isAudioMode, false);
        }
    }

    @Override
    protected void onPause() {
        super.onPause();
        // pausePlay does nothing unless the player is prepared and playing, so a load still in
        // progress is left running.
        pausePlay();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Stops progressTask first, so no tick reads the player after release.
        handler.removeCallbacksAndMessages(null);
        // 先保存再上报，都要在释放播放器之前（要读时长）
        saveStudyRecord();
        postStudyRecord();
        player.release();
    }

    @Override
    public void onBackPressed() {
        // Offline playback is fixed to landscape, so back always finishes there; online landscape
        // first returns to portrait.
        if (isFullScreen && !isFromOffline) {
            setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
        } else {
            finish();
        }
    }

    @Override
    public void onConfigurationChanged(Configuration newConfig) {
        super.onConfigurationChanged(newConfig);
        updateScreenMode(newConfig.orientation);
    }

    /** 横屏全屏播放；竖屏画面高为宽的 9/16 */
    private void updateScreenMode(int orientation) {
        // Runs on create and on every configuration change, including those caused by the
        // full-screen button.
        isFullScreen = orientation == Configuration.ORIENTATION_LANDSCAPE;
        ViewGroup.LayoutParams params = rlPlayer.getLayoutParams();
        if (isFullScreen) {
            getWindow().addFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN);
            params.height = ViewGroup.LayoutParams.MATCH_PARENT;
        } else {
            getWindow().clearFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN);
            // Portrait height is the width times 9/16, truncated: a width of 1080 gives 607.
            params.height = (int) (AliyunUtils.getWidth(this) * 9.0f / 16.0f);
            // 竖屏不锁定
            isLock = false;
            iv_lock_or_unlock.setImageResource(R.drawable.xtpc_class_unlock);
        }
        rlPlayer.setLayoutParams(params);
        // Controls are hidden after each mode change; the next tap on the surface shows them again
        // for the new mode.
        hideViews();
    }

    // ---------------------------------------------------------------- 播放

    /**
     * 获取片头广告后开始播放。应用未接入广告服务，没有片头广告，直接播放正片。
     */
    void getAdInfo() {
        // With no ad to wait for, loading starts at once with the stored consent flag; playVod,
        // startPlay and switchToPlay all reach playback through here.
        isPlayFrontAd = false;
        playVideoOrAudio(isAudioMode, isUseMobileNetwork);
    }

    /**
     * 片头广告播放中点击画面时查看广告详情；没有广告服务，不会走到这里
     */
    void knowMoreFrontAdInfo() {
        LogUtils.e(TAG, "===knowMoreFrontAdInfo=== no ad service");
    }

    /**
     * 开始加载当前视频（或音频），先停下正在播放的。在线播放时先看网络：无网络显示错误；移动网络且未确认过
     * （isUseMobileNetwork 为 false）时先显示流量播放提示。
     */
    void playVideoOrAudio(boolean isAudio, boolean isUseMobile) {
        // With no source the method returns before reset, so anything already playing keeps going.
        // The path is checked for local play, videoId otherwise.
        if (TextUtils.isEmpty(isLocalPlay ? path : videoId)) {
            return;
        }
        // OR-ing keeps consent once given; a later call with false never clears it.
        isUseMobileNetwork |= isUseMobile;
        // isPrepared drops before reset, so progress ticks, seeks and record saves stop reading
        // the player until onPrepared.
        isPrepared = false;
        player.reset();
        if (!isLocalPlay) {
            netWorkStatus = MultiUtils.getNetWorkStatus(activity);
            if (netWorkStatus == MultiUtils.NET_NONE) {
                tv_error_info.setText("请检查你的网络连接");
                showPlayErrorView();
                hideOtherOperations();
                tv_operation.setText("重试");
                // Replaces the current listener on tv_operation, so the retry button now goes to
                // the no-network handler.
                tv_operation.setOnClickListener(new NoNetworkRetryClickListener(this));
                return;
            }
            if (netWorkStatus == MultiUtils.NET_MOBILE && !isUseMobileNetwork) {
                hideOtherOperations();
                llIsUseMobileNetwork.setVisibility(View.VISIBLE);
                // hideViews runs after the prompt is visible, so the back button stays shown while
                // the other controls go.
                hideViews();
                isShowUseMobie = true;
                return;
            }
        }
        // Marks first buffering; an error before onPrepared clears it makes PlayErrorTask switch
        // to backup play instead of showing the error view.
        isFirstBuffer = true;
        ll_load_video.setVisibility(View.VISIBLE);
        if (isLocalPlay) {
            player.setDataSource(path);
        } else {
            player.setVideoPlayInfo(videoId, userId, null, null, this);
            player.setAudioPlay(isAudio);
            // Nothing here resets isBackupPlay, so once startBackupPlay sets it, later loads keep
            // asking for backup play.
            player.setBackupPlay(isBackupPlay);
        }
        player.setDRMServerPort(PlayerSDKHelper.getDrmServerPort());
        // The surface is null if the surface view is not ready yet; surfaceCreated attaches it
        // later.
        player.setSurface(surface);
        player.prepareAsync();
    }

    /** 主线路首次缓冲失败时换备用线路重新加载 */
    void startBackupPlay() {
        isBackupPlay = true;
        // Passes true so the mobile-data prompt does not interrupt the switch to the backup line.
        playVideoOrAudio(isAudioMode, true);
    }

    private void onPrepared() {
        isPrepared = true;
        isFirstBuffer = false;
        ll_load_video.setVisibility(View.GONE);
        // Applied again here because each load began with player.reset.
        player.setSpeed(currentSpeed);
        if (lastPlayPosition > 0) {
            // lastPlayPosition 为秒
            player.seekTo(lastPlayPosition * 1000);
            lastPlayPosition = 0;
        }
        player.start();
        isPlayVideo = true;
        iv_play_pause.setImageResource(R.drawable.xtcourse_class_stop);
        // 准备好后先显示控制栏（返回、播放、进度），点画面再收起
        showViews();
        updateProgress();
    }

    /** 播放按钮：播放中则暂停，否则继续；还没准备好时按已确认流量重新加载 */
    void playOrPauseVideo() {
        if (!isPrepared) {
            // Before preparation the button reloads, passing true so mobile data counts as
            // accepted.
            playVideoOrAudio(isAudioMode, true);
        } else if (player.isPlaying()) {
            player.pause();
            isPlayVideo = false;
            iv_play_pause.setImageResource(R.drawable.xtcourse_class_play);
        } else {
            // Leaves isPlayVideo and the icon to the caller; PlayPauseClickListener sets both
            // before calling here.
            player.start();
        }
    }

    public void pausePlay() {
        if (isPrepared && player.isPlaying()) {
            player.pause();
            isPlayVideo = false;
            iv_play_pause.setImageResource(R.drawable.xtcourse_class_play);
        }
    }

    public void resumePlaying() {
        // Playback does not resume while the trial-over overlay is showing.
        if (isPrepared && !player.isPlaying() && ll_pre_watch_over.getVisibility() != View.VISIBLE) {
            player.start();
            isPlayVideo = true;
            iv_play_pause.setImageResource(R.drawable.xtcourse_class_stop);
        }
    }

    private void updateProgress() {
        if (!isPrepared) {
            return;
        }
        long position = player.getCurrentPosition();
        long duration = player.getDuration();
        // Position and duration are cast to int milliseconds for the bar.
        sbProgress.setProgress((int) position, (int) duration);
        tvCurrentTime.setText(AliyunUtils.millSecondsToMinuteSecondStr(position));
        tvTotalTime.setText(AliyunUtils.millSecondsToMinuteSecondStr(duration));
        // When paused or at position 0, only the bar and labels change; the trial check, saves and
        // tick count are skipped.
        if (!player.isPlaying() || position <= 0) {
            return;
        }
        currentPosition = position;
        // allowPlayTime 为分钟，超过试听时长暂停并提示
        if (!isAllowPlayEntireVideo && currentPosition > allowPlayTime * 60 * 1000L) {
            pausePlay();
            // The overlay becomes visible before hideViews, so the back button stays on beside it.
            ll_pre_watch_over.setVisibility(View.VISIBLE);
            hideViews();
            // A limit of 5 or a logged-out user gets the login message; anyone else gets the
            // purchase message.
            if (5 == allowPlayTime || !SPUtils.getInstance().getBoolean("sp_is_login")) {
                tvPreWatchOver.setText(allowPlayTime + "分钟试听结束，登录后可观看。");
            } else {
                tvPreWatchOver.setText(allowPlayTime + "分钟试听结束，购买后可观看。");
            }
            return;
        }
        // 播放中每 10 秒存一次学习记录
        if (studyTime % 10 == 0) {
            saveStudyRecord();
        }
        // Counted only on playing ticks past the trial check, so pauses do not move the save
        // schedule.
        studyTime++;
        // 最后 16 秒检查是否要评价老师
        if (mQuestionsAndCommentComponent != null && duration - currentPosition < 16000) {
            mQuestionsAndCommentComponent.checkTeacherEvaluate();
        }
    }

    private void playNextVideo() {
        isPlayVideo = false;
        iv_play_pause.setImageResource(R.drawable.xtcourse_class_play);
        // 播完记到结尾，进度每秒才取一次
        currentPosition = player.getCurrentPosition();
        saveStudyRecord();
        postStudyRecord();
        // Cleared after posting, so the next resource starts with no recorded position.
        currentPosition = 0;
        // The catalog takes precedence; with neither component, as offline or in a trial, playback
        // simply ends.
        if (mCatalogComponent != null) {
            mCatalogComponent.nextVideo();
        } else if (mPlanComponent != null) {
            mPlanComponent.nextVideo();
        }
    }

    public void startPlay(VodInfoBean vodInfoBean, String directoryCodeTemp, String resourceCodeTemp) {
        LogUtils.e(TAG, "===startPlay===" + resourceCodeTemp);
        videoId = vodInfoBean.getId();
        userId = vodInfoBean.getUserId();
        // Only a new, non-empty directory code triggers a detail query.
        if (!StringUtils.isNullOrEmpty(directoryCodeTemp) && !directoryCodeTemp.equals(directoryCode)) {
            directoryCode = directoryCodeTemp;
            mPresenter.queryCoursePlayDetail(directoryCodeTemp);
        }
        if (!StringUtils.isNullOrEmpty(resourceCodeTemp)) {
            mResourceCode = resourceCodeTemp;
        }
        // Offline playback was already started from initData, so here only the ids change.
        if (!isFromOffline) {
            getAdInfo();
        }
    }

    /**
     * 切换到另一个资源：先保存当前资源的学习记录；选的是正在播放的资源时不重新播放
     */
    public void switchToPlay(VodInfoBean vodInfoBean, String directoryCodeTemp, String resourceCodeTemp) {
        LogUtils.e(TAG, "===switchToPlay===" + resourceCodeTemp);
        // A zero position means nothing played for the current resource, so no empty record is
        // saved or posted.
        if (currentPosition != 0) {
            saveStudyRecord();
            postStudyRecord();
        }
        // A null id returns after the save, leaving the old videoId in place.
        if (vodInfoBean.getId() == null) {
            return;
        }
        videoId = vodInfoBean.getId();
        userId = vodInfoBean.getUserId();
        // Picking the resource already playing updates the ids but does not reload it.
        if (!StringUtils.isNullOrEmpty(resourceCodeTemp) && resourceCodeTemp.equals(mResourceCode)) {
            return;
        }
        if (!StringUtils.isNullOrEmpty(resourceCodeTemp)) {
            mResourceCode = resourceCodeTemp;
            if (mQuestionsAndCommentComponent != null) {
                mQuestionsAndCommentComponent.switchResource(mResourceCode);
            }
        }
        // Refreshes the list so it highlights the new current resource; the catalog takes
        // precedence over the plan.
        if (mCatalogComponent != null) {
            mCatalogComponent.notifyAdapter();
        } else if (mPlanComponent != null) {
            mPlanComponent.notifyAdapter();
        }
        if (!StringUtils.isNullOrEmpty(directoryCodeTemp) && !directoryCodeTemp.equals(directoryCode)) {
            directoryCode = directoryCodeTemp;
            mPresenter.queryCoursePlayDetail(directoryCode);
        }
        // Cleared before the new load so a later switch does not save a position from the old
        // resource.
        currentPosition = 0;
        hidePlayErrorView();
        getAdInfo();
    }

    /** 领学任务里切换到的资源所在的任务，同回放的 switchPlanPlayByResourceCode */
    public void setPlanTaskCode(String taskCodeTemp) {
        taskCode = taskCodeTemp;
        // mPlanComponent is set only for the plan play type with full play.
        mPlanComponent.setTaskCode(taskCodeTemp);
    }

    /** 领学任务里切换资源，同 switchToPlay */
    public void switchPlanToPlay(VodInfoBean vodInfoBean, String directoryCodeTemp, String resourceCodeTemp) {
        switchToPlay(vodInfoBean, directoryCodeTemp, resourceCodeTemp);
    }

    @Override
    public void playVod(String videoId) {
        this.videoId = videoId;
        getAdInfo();
    }

    /** 下次开始播放的位置（秒） */
    public void updateVideoPosition(int position) {
        LogUtils.e(TAG, "===updateVideoPosition===" + position);
        // In seconds; onPrepared converts it to milliseconds and clears it, so it applies to the
        // next load only.
        lastPlayPosition = position;
    }

    public void updateVideoPosition(String videoId, int position) {
        // The videoId argument is only logged; the position applies to whatever loads next.
        LogUtils.e(TAG, videoId + "===updateVideoPosition===" + position);
        lastPlayPosition = position;
    }

    // ---------------------------------------------------------------- 控制栏与提示

    void showViews() {
        if (isLock) {
            iv_lock_or_unlock.setVisibility(View.VISIBLE);
            showKeyWords();
            return;
        }
        iv_back.setVisibility(View.VISIBLE);
        llBottom.setVisibility(View.VISIBLE);
        if (!isProjectioning) {
            ll_speed_def_select.setVisibility(View.VISIBLE);
            // The lock icon is offered only in full screen; when projecting, neither speed nor
            // lock visibility is changed here.
            iv_lock_or_unlock.setVisibility(isFullScreen ? View.VISIBLE : View.GONE);
        }
        showKeyWords();
    }

    /** 试听结束、流量提示时点画面唤不出控制栏，返回键随提示留着 */
    void hideViews() {
        iv_back.setVisibility(ll_pre_watch_over.getVisibility() == View.VISIBLE
                || llIsUseMobileNetwork.getVisibility() == View.VISIBLE ? View.VISIBLE : View.GONE);
        llBottom.setVisibility(View.GONE);
        ll_speed_def_select.setVisibility(View.GONE);
        iv_lock_or_unlock.setVisibility(View.GONE);
        showKeyWords();
    }

    /** 返回键、锁屏键上的字随键显隐；锁屏键的字说点它做什么 */
    private void showKeyWords() {
        // Labels copy their icon's visibility, so this must run after every icon change, as
        // showViews and hideViews do.
        findViewById(R.id.tv_back_word).setVisibility(iv_back.getVisibility());
        TextView lockWord = findViewById(R.id.tv_lock_word);
        lockWord.setVisibility(iv_lock_or_unlock.getVisibility());
        // The label shows the action a tap performs, so it reads unlock while locked.
        lockWord.setText(isLock ? "解锁" : "锁屏");
    }

    void showPlayErrorView() {
        llPlayError.setVisibility(View.VISIBLE);
        tv_error_info.setVisibility(View.VISIBLE);
        // tv_operation is shown with every error; callers then hide it for local play or set its
        // text and listener.
        tv_operation.setVisibility(View.VISIBLE);
    }

    void hidePlayErrorView() {
        // tv_operation keeps its visibility here; the next showPlayErrorView sets it visible
        // again.
        llPlayError.setVisibility(View.GONE);
        tv_error_info.setVisibility(View.GONE);
    }

    /** 出错时收起加载中、流量提示和控制栏 */
    void hideOtherOperations() {
        ll_load_video.setVisibility(View.GONE);
        llIsUseMobileNetwork.setVisibility(View.GONE);
        hideViews();
    }

    // ---------------------------------------------------------------- 学习记录

    /**
     * 试听或时长不足一秒不保存；离线直接保存，在线只保存目录或领学里认得的资源
     */
    public void saveStudyRecord() {
        // Needs full play, a prepared player and at least 1000 ms of duration: 999 ms gives 999 /
        // 1000 = 0 and nothing is saved.
        if (isAllowPlayEntireVideo && isPrepared && player.getDuration() / 1000 > 0) {
            // Filled from currentPosition, which updateProgress refreshes only once a second while
            // playing.
            resetStudyRecordInfo(currentPosition);
            if (isFromOffline
                    || (mCatalogComponent != null && mCatalogComponent.isResourceFromDirectory(directoryCode, mResourceCode))
                    || (mPlanComponent != null && mPlanComponent.isResourceFromDirectory(directoryCode, mResourceCode))) {
                studyRecordUtils.saveStudyRecord(mStudyRecordInfo);
            }
        }
    }

    /** 上报已保存的学习记录 */
    public void postStudyRecord() {
        StudyRecordTask.getInstance().postBatchStudyRecord();
    }

    private void resetStudyRecordInfo(long position) {
        mStudyRecordInfo.setSubjectCode(mSubjectCode);
        mStudyRecordInfo.setDirectoryCode(directoryCode);
        mStudyRecordInfo.setCourseCode(mCourseCode);
        mStudyRecordInfo.setResourceCode(mResourceCode);
        mStudyRecordInfo.setWatchDuration(0);
        // Milliseconds become whole seconds: 75400 ms is saved as 75.
        mStudyRecordInfo.setProcess((int) (position / 1000));
        mStudyRecordInfo.setResourceType(6);
        // Truncated to whole seconds, like the progress.
        mStudyRecordInfo.setTotalSecond((int) (player.getDuration() / 1000));
        mStudyRecordInfo.setWhetherAudition(whetherAudition);
        mStudyRecordInfo.setProductCode(productCode);
        mStudyRecordInfo.setPackageCode(mPackageCode);
    }

    /** 拖动进度：先记下拖动前的位置，重新开始一段，再记拖到的位置 */
    private void seekFinish(long fromPosition, long toPosition) {
        // Runs only with full play, originalVodPlayType 0 and a duration of at least one second.
        if (isAllowPlayEntireVideo && originalVodPlayType == 0 && player.getDuration() / 1000 > 0) {
            resetStudyRecordInfo(fromPosition);
            studyRecordUtils.saveStudyRecord(mStudyRecordInfo);
            // studyRecordUtils.reset sits between the two saves, so the position before the seek
            // and the one after it are saved separately.
            studyRecordUtils.reset();
            resetStudyRecordInfo(toPosition);
            studyRecordUtils.saveStudyRecord(mStudyRecordInfo);
        }
    }

    // ---------------------------------------------------------------- IVodPlayerView 与组件回调

    @Override
    public String getDirectoryCode() {
        return directoryCode;
    }

    @Override
    public long getEffectiveEnd() {
        return effectiveEnd;
    }

    @Override
    public String getProductCode() {
        return productCode;
    }

    @Override
    public void updateIntro(String description) {
        // 只有非试听时显示简介，只加一次
        if (!StringUtils.isNullOrEmpty(description) && allowPlayTime == -1) {
            if (mIntroComponent == null) {
                // Inserting at index 0 in all three lists keeps them aligned and shifts the
                // catalog tab by one; refreshViewPager then finds it again by indexOf.
                mIdList.add(0, R.id.live_portrait_info_intro);
                mTagList.add(0, mIntroTag);
                mIntroTag.setVisibility(View.VISIBLE);
                mIntroComponent = new ReplayMixIntroComponent(this);
                mLiveInfoList.add(0, mIntroComponent);
                refreshViewPager();
            }
            // Later calls only update the text of the existing intro page.
            mIntroComponent.updateIntro(description);
        }
    }

    @Override
    public void setSubjectCode(String subjectCode) {
        mSubjectCode = subjectCode;
        if (mPlanComponent != null) {
            mPlanComponent.setSubjectCode(subjectCode);
        }
    }

    @Override
    public void setCourseCode(String courseCode) {
        mCourseCode = courseCode;
        // Every course change is also stored as the last studied course.
        CourseUtil.saveLastStudyCourse(mCourseCode);
    }

    @Override
    public String getCourseCode() {
        return mCourseCode;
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
    public void setResourceList(List<CoursePlayDetailDataBean.DirectoryModelBean.ResourceBean> resourceList) {
        // 直播回放的资源交给目录组件，由它开始播放
        if (vodPlayType == VodPlay.VodPlayType.直播回放.getType() && mCatalogComponent != null && isAllowPlayEntireVideo) {
            mCatalogComponent.setResourceListBeans(directoryCode, resourceList);
        }
    }

    @Override
    public ReplayMixIntroComponent getReplayMixIntroComponent() {
        return mIntroComponent;
    }

    @Override
    public void refreshTrajectory(int totalSecond, List<? extends XtRange> recordList) {
        tsbTrajectory.setTotal(totalSecond);
        tsbTrajectory.setTrajectory(recordList);
        // The bar and its label become visible only once a record query has returned.
        tsbTrajectory.setVisibility(View.VISIBLE);
        tvRecord.setVisibility(View.VISIBLE);
    }

    @Override
    public TextView getTvRecord() {
        return tvRecord;
    }

    @Override
    public LinearLayout getLlCourseEvaluation() {
        return llCourseEvaluation;
    }

    @Override
    public int getWhetherAudition() {
        return whetherAudition;
    }

    public String getCurrentResourceCode() {
        return mResourceCode;
    }

    public void setCurrentResourceCode(String resourceCode) {
        mResourceCode = resourceCode;
    }

    public void setTopCourseName(String courseName) {
        // mTopComment exists only for the recorded-lesson type with full play; in other modes
        // these calls do nothing.
        if (mTopComment != null) {
            mTopComment.setCourseName(courseName);
        }
    }

    public void setCourseLearnProgress(int finishNum, int totalNum) {
        if (mTopComment != null) {
            mTopComment.setCourseLearnProgress(finishNum, totalNum);
        }
    }
}
