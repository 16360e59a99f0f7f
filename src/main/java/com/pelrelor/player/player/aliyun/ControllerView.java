/*
 * Draws and drives the on-screen controls for an AliPlayer video. It inflates one layout that
 * holds a top bar, separate portrait and landscape bottom bars, right-side speed, definition and
 * subtitle panels, and floating volume/brightness and seek overlays. Player events (prepare,
 * loading, position info) and touch gestures arrive through IAliVideoControllerListener; they
 * update the cached duration, gesture deltas and visibility, and act on the player held in
 * mAliPlayer. Clicks go through ClickLimitAspect and OnClickClosure before onClickBody handles
 * them by view id. setAliPlayer must run before any control reaches the player, and
 * addSubtitleView before any subtitle style refresh.
 */
package com.pelrelor.player.player.aliyun;

import android.animation.Animator;
import android.animation.AnimatorSet;
import android.animation.ObjectAnimator;
import android.app.Activity;
import android.content.Context;
import android.content.pm.ActivityInfo;
import android.content.res.Configuration;
import android.graphics.Color;
import android.media.AudioManager;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RadioGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.aliyun.player.AliPlayer;
import com.aliyun.player.bean.InfoBean;
import com.aliyun.player.bean.InfoCode;
import com.aliyun.subtitle.SubtitleView;
import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.pelrelor.common.ui.lib.click.aspectj.ClickLimitAspect;
import com.pelrelor.common.ui.lib.http.util.JsonUtil;
import com.pelrelor.common.ui.lib.util.LogUtils;
import com.pelrelor.common.ui.lib.widget.XtVideoMarkView;
import com.pelrelor.player.R;
import com.pelrelor.player.player.ruler.CursorRulerView;
import com.pelrelor.player.player.trajectory.TrajectoryBean;
import com.pelrelor.player.player.trajectory.TrajectorySeekBar;
import com.pelrelor.player.player.vod.utils.MultiUtils;
import com.pelrelor.player.player.vod.view.HotspotSeekBar;

import java.util.List;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.reflect.Factory;

public class ControllerView extends FrameLayout implements IControllerView, IAliVideoControllerListener, View.OnClickListener
        , HotspotSeekBar.OnSeekBarChangeListener, RadioGroup.OnCheckedChangeListener, CompoundButton.OnCheckedChangeListener {
    private final String TAG = "ControllerView";
    /**
     * Number of positive CurrentPosition updates the bars stay up before updateControllerViewShow
     * slides them away.
     */
    private static final int CONTROLLER_CAN_SHOW_TIME = 10;

    // 点击防抖切面使用的 onClick 连接点
    private static final JoinPoint.StaticPart ON_CLICK_JOIN_POINT;

    /**
     * Static, so one counter is shared by every ControllerView instance; animShowControllerView
     * resets it to 0 and it stops counting at CONTROLLER_CAN_SHOW_TIME + 1.
     */
    private static int controllerShowTime = 0;

    static {
        // Builds the static join-point descriptor for onClick once per class, so each click only
        // has to wrap it with the call's target and argument.
        Factory factory = new Factory("ControllerView.java", ControllerView.class);
        ON_CLICK_JOIN_POINT = factory.makeSJP("method-execution",
                factory.makeMethodSig("1", "onClick", "com.pelrelor.player.player.aliyun.ControllerView",
                        "android.view.View", "v", "", "void"), 372);
    }

    /**
     * slideProgress holds the pending seek target in ms during a horizontal swipe, and -1 means no
     * seek to commit; duration is cached in ms at onPrepared and drives the progress text and
     * swipe scaling.
     */
    private long slideProgress = -1, duration;
    /**
     * currentVolume is the committed STREAM_MUSIC level; changeVolume is the live delta of the
     * running gesture, folded in by onGestureEnd.
     */
    private int currentVolume, changeVolume;
    /**
     * Brightness uses the same committed-plus-delta scheme on a 0..255 scale; maxVolume also
     * scales the shared progress bar when it shows brightness.
     */
    private int maxVolume, changeBrightness, currentBrightness;
    /**
     * isPlaying mirrors the last start() or pause() call, not the player's own state; isLocked
     * stops taps from bringing the bars back.
     */
    private boolean isPlaying = true, isLocked = false;
    private ControllerPresenter mPresenter;
    private VidAuthBean vidAuthBean;
    private PlayerSettingDialog playerSettingDialog;
    private AudioManager audioManager;
    private LinearLayout llTopController;
    private ImageView ivBack;
    private LinearLayout llMoreSettings;
    private LinearLayout llSpeedDesc;
    private LinearLayout llVolume;
    private ProgressBar pbVolume;
    private ImageView ivVolumeBrightness;
    private LinearLayout llControllerProgress;
    private TextView tvControllerCurrentPosition;
    private TextView tvControllerCurrentDuration;
    private ProgressBar pbControllerProgress;
    private ImageView ivVodLoading;
    //竖向
    private RelativeLayout reBottomController;
    private ImageView ivPlayPause;
    private TextView tvCurrentTime;
    private HotspotSeekBar sbProgress;
    private TextView tvTotalTime;
    private ImageView ivVideoFullScreen;
    /**
     * Trajectory bars; only the landscape one is filled and shown, by trajectoryCallback.
     */
    private TrajectorySeekBar replayTsb;
    private CursorRulerView cursorRulerView;
    private LinearLayout llSeekLeft;
    private LinearLayout llSeekRight;
    //横向
    private RelativeLayout reBottomControllerH;
    private ImageView ivPlayPauseH;
    private TextView tvCurrentTimeH;
    private HotspotSeekBar sbProgressH;
    private TextView tvTotalTimeH;
    private ImageView ivVideoFullScreenH;
    private TrajectorySeekBar replayTsbH;
    private CursorRulerView cursorRulerViewH;

    private TextView tvSpeed;
    private TextView tvDefinition;
    private TextView tvAiSubtitle;
    private TextView tvTrajectory;
    private LinearLayout llSubtitleContainer;
    private ImageView ivLockOrUnlock;
    private LinearLayout llSpeed;
    private RadioGroup rgSpeed;
    private LinearLayout llSubtitle;
    private RadioGroup rgDefinition;
    private RadioGroup rgSubtitleSize;
    private RadioGroup rgSubtitleColor;
    private CheckBox cbSubtitle;
    private LinearLayout llDefinition;
    private XtVideoMarkView rpll;

    /**
     * Last subtitle line shown, kept so refreshSubtitleStyle can redraw it in the new style.
     */
    private SubtitleView.Subtitle mSubtitle;
    private SubtitleView subtitleView;
    /**
     * Single style state object; initData also hands it to playerSettingDialog, so both views read
     * and write the same settings.
     */
    private SubtitleStyleBean subtitleStyleBean;
    /**
     * Set by setAliPlayer; every play, seek, speed and track method dereferences it.
     */
    private AliPlayer mAliPlayer;
    private IPlayListener playListener;

    /**
     * Each constructor runs initView, initData and initListener in that order, because the later
     * two use the views that initView looks up. initData casts the context to Activity, so the
     * view must live in an Activity.
     */
    public ControllerView(Context context) {
        super(context);
        initView();
        initData();
        initListener();
    }

    public ControllerView(Context context, AttributeSet attrs) {
        super(context, attrs);
        initView();
        initData();
        initListener();
    }

    public ControllerView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initView();
        initData();
        initListener();
    }

    /**
     * Inflates the layout into this FrameLayout and caches each child; all other methods assume
     * these references are non-null.
     */
    private void initView() {
        LayoutInflater.from(getContext()).inflate(R.layout.layout_controller, this);
        llTopController = findViewById(R.id.llTopController);
        ivBack = findViewById(R.id.ivBack);
        llMoreSettings = findViewById(R.id.llMoreSettings);

        llSpeedDesc = findViewById(R.id.llSpeedDesc);
        llVolume = findViewById(R.id.llVolume);
        pbVolume = findViewById(R.id.pbVolume);
        ivVolumeBrightness = findViewById(R.id.ivVolumeBrightness);
        llControllerProgress = findViewById(R.id.llControllerProgress);
        tvControllerCurrentPosition = findViewById(R.id.tvControllerCurrentPosition);
        tvControllerCurrentDuration = findViewById(R.id.tvControllerCurrentDuration);
        pbControllerProgress = findViewById(R.id.pbControllerProgress);
        ivVodLoading = findViewById(R.id.ivVodLoading);

        //竖向
        reBottomController = findViewById(R.id.reBottomController);
        ivPlayPause = findViewById(R.id.ivPlayPause);
        tvCurrentTime = findViewById(R.id.tvCurrentTime);
        sbProgress = findViewById(R.id.sbProgress);
        tvTotalTime = findViewById(R.id.tvTotalTime);
        ivVideoFullScreen = findViewById(R.id.ivVideoFullScreen);
        replayTsb = findViewById(R.id.replayTsb);
        cursorRulerView = findViewById(R.id.cursorRulerView);
        llSeekLeft = findViewById(R.id.llSeekLeft);
        llSeekRight = findViewById(R.id.llSeekRight);

        //横向
        reBottomControllerH = findViewById(R.id.reBottomControllerH);
        ivPlayPauseH = findViewById(R.id.ivPlayPauseH);
        tvCurrentTimeH = findViewById(R.id.tvCurrentTimeH);
        sbProgressH = findViewById(R.id.sbProgressH);
        tvTotalTimeH = findViewById(R.id.tvTotalTimeH);
        ivVideoFullScreenH = findViewById(R.id.ivVideoFullScreenH);
        replayTsbH = findViewById(R.id.replayTsbH);
        cursorRulerViewH = findViewById(R.id.cursorRulerViewH);

        tvSpeed = findViewById(R.id.tvSpeed);
        tvDefinition = findViewById(R.id.tvDefinition);
        tvAiSubtitle = findViewById(R.id.tvAiSubtitle);
        tvTrajectory = findViewById(R.id.tvTrajectory);
        llSubtitleContainer = findViewById(R.id.llSubtitleContainer);
        ivLockOrUnlock = findViewById(R.id.ivLockOrUnlock);
        llSpeed = findViewById(R.id.llSpeed);
        rgSpeed = findViewById(R.id.rgSpeed);
        llSubtitle = findViewById(R.id.llSubtitle);
        rgDefinition = findViewById(R.id.rgDefinition);
        rgSubtitleSize = findViewById(R.id.rgSubtitleSize);
        rgSubtitleColor = findViewById(R.id.rgSubtitleColor);
        cbSubtitle = findViewById(R.id.cbSubtitle);
        llDefinition = findViewById(R.id.llDefinition);
        rpll = findViewById(R.id.rpll);
    }

    /**
     * Applies the current style before padding the view (12, 3, 12, 4 dp) and adding it to the
     * container, so it is styled from the start.
     */
    public void addSubtitleView(SubtitleView subtitleView) {
        this.subtitleView = subtitleView;
        refreshSubtitleStyle();
        subtitleView.setPadding(AliyunUtils.dip2px(getContext(),12)
        ,AliyunUtils.dip2px(getContext(),3), AliyunUtils.dip2px(getContext(),12)
        ,AliyunUtils.dip2px(getContext(),4));
        RelativeLayout.LayoutParams layoutParams = new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.WRAP_CONTENT,RelativeLayout.LayoutParams.WRAP_CONTENT);
        llSubtitleContainer.addView(subtitleView,layoutParams);
    }

    /**
     * Wraps the text with the numeric id turned into a string id and keeps it in the field, so a
     * later style change can dismiss and show it again.
     */
    public void onSubtitleShow(int trackIndex, long id, String subtitle) {
        SubtitleView.Subtitle mSubtitle = new SubtitleView.Subtitle();
        mSubtitle.id = "" + id;
        mSubtitle.content = subtitle;

        subtitleView.show(mSubtitle);
        this.mSubtitle = mSubtitle;
    }

    /**
     * Starts with every overlay and panel hidden and the landscape bar INVISIBLE, loops the
     * loading GIF until playback is prepared, and takes the initial volume and brightness as the
     * base for the gesture deltas.
     */
    private void initData() {
        //默认都不显示
        llMoreSettings.setVisibility(GONE);
        llSpeedDesc.setVisibility(GONE);
        llVolume.setVisibility(GONE);
        llControllerProgress.setVisibility(GONE);
        llSpeed.setVisibility(GONE);
        llSubtitle.setVisibility(GONE);
        llDefinition.setVisibility(GONE);
        ivLockOrUnlock.setVisibility(GONE);

        reBottomControllerH.setVisibility(INVISIBLE);
        replayTsbH.setVisibility(GONE);
        Glide.with(this).asGif().diskCacheStrategy(DiskCacheStrategy.AUTOMATIC).load(R.raw.vod_loading).into(ivVodLoading);

        initSubtitleSetting();
        audioManager = (AudioManager) getContext().getSystemService(Context.AUDIO_SERVICE);
        maxVolume = audioManager.getStreamMaxVolume(AudioManager.STREAM_MUSIC);
        currentVolume = audioManager.getStreamVolume(AudioManager.STREAM_MUSIC);
        pbVolume.setMax(maxVolume);
        pbVolume.setProgress(currentVolume);
        currentBrightness = MultiUtils.getSystemBrightness((Activity) getContext());

        // The dialog gets this view and the shared style bean, so changes made in either place act
        // on the same settings.
        playerSettingDialog = new PlayerSettingDialog(getContext());
        playerSettingDialog.setControllerView(this);
        playerSettingDialog.setSubtitleStyleBean(subtitleStyleBean);

        // The presenter is built with this view and asked for the video config straight away.
        mPresenter = new ControllerPresenter(this);
        mPresenter.queryVideoConfig();
    }

    /**
     * Defaults are shown, 深色, 标准 and 高清. The widgets are synced while no checked-change listener
     * is attached, so the check() calls cannot fire any change handlers.
     */
    private void initSubtitleSetting() {
        subtitleStyleBean = new SubtitleStyleBean();
        subtitleStyleBean.setShow(true);
        subtitleStyleBean.setSubtitleColor(SubtitleStyleBean.SubtitleColorEnum.深色);
        subtitleStyleBean.setSubtitleSize(SubtitleStyleBean.SubtitleSizeEnum.标准);
        subtitleStyleBean.setDefinition(SubtitleStyleBean.DefinitionEnum.高清);

        refreshSubtitleSetting();
    }

    /**
     * The radio groups and checkbox are not registered here; refreshRightListener attaches them
     * only while their panel is open.
     */
    private void initListener() {
        ivBack.setOnClickListener(this);
        llMoreSettings.setOnClickListener(this);
        ivPlayPause.setOnClickListener(this);
        ivPlayPauseH.setOnClickListener(this);
        ivVideoFullScreen.setOnClickListener(this);
        ivVideoFullScreenH.setOnClickListener(this);
        tvSpeed.setOnClickListener(this);
        tvDefinition.setOnClickListener(this);
        tvAiSubtitle.setOnClickListener(this);
        tvTrajectory.setOnClickListener(this);
        ivLockOrUnlock.setOnClickListener(this);
        sbProgress.setOnSeekBarChangeListener(this);
        sbProgressH.setOnSeekBarChangeListener(this);
    }

    /**
     * Static so OnClickClosure can call it once the aspect lets the click through. It handles the
     * click by view id: back either finishes the Activity (portrait or offline) or forces portrait
     * and closes the side panels; full screen flips the requested orientation.
     */
    static final void onClickBody(ControllerView controllerView, View v, JoinPoint joinPoint) {
        if (v.getId() == R.id.ivBack) {
            if (controllerView.isVertical() || controllerView.isFromOffLine()) {//竖屏或者离线，直接退出当前界面
                ((Activity) controllerView.getContext()).finish();
            } else {//横屏直接切换为竖屏
                ((Activity) controllerView.getContext()).setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
                controllerView.hideRight();
            }
        } else if (v.getId() == R.id.llMoreSettings) {
            controllerView.playerSettingDialog.show();
        } else if (v.getId() == R.id.ivPlayPause || v.getId() == R.id.ivPlayPauseH) {
            controllerView.startOrPause();
        } else if (v.getId() == R.id.ivVideoFullScreen || v.getId() == R.id.ivVideoFullScreenH) {
            if (!controllerView.isVertical()) {
                ((Activity) controllerView.getContext()).setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
            } else {
                ((Activity) controllerView.getContext()).setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE);
            }
        } else if (v.getId() == R.id.ivLockOrUnlock) {
            controllerView.lockOrUnLock();
        } else if (v.getId() == R.id.tvSpeed) {
            controllerView.showOrHideSpeed();
        } else if (v.getId() == R.id.tvDefinition) {
            controllerView.showOrHideDefinition();
        } else if (v.getId() == R.id.tvAiSubtitle) {
            controllerView.showOrHideSubtitle();
        } else if (v.getId() == R.id.tvTrajectory) {
            // If the landscape trajectory bar is hidden, the listener is asked for data, and
            // trajectoryCallback is what fills and shows the bar; otherwise the bar is hidden.
            if (!controllerView.replayTsbH.isShown()) {
                controllerView.playListener.trajectoryClicked(controllerView);
            } else {
                controllerView.replayTsbH.setVisibility(INVISIBLE);
            }
        }
    }

    /**
     * Packs this view, the clicked view and the join point into the state array that
     * OnClickClosure.run unpacks in that order, then gives the closure to ClickLimitAspect, which
     * decides whether onClickBody runs.
     */
    @Override
    public void onClick(View v) {
        // 点击经由 ClickLimitAspect 处理后再执行 onClickBody
        try {
            JoinPoint joinPoint = Factory.makeJP(ON_CLICK_JOIN_POINT, this, this, v);
            ClickLimitAspect aspect = ClickLimitAspect.aspectOf();
            Object[] state = {this, v, joinPoint};
            aspect.processJoinPoint(new OnClickClosure(state).linkClosureAndJoinPoint(69648));
        } catch (Throwable throwable) {
            // Any checked Throwable from the aspect is rethrown unchanged instead of being
            // wrapped.
            throw rethrow(throwable);
        }
    }

    /**
     * Toggles on the cached isPlaying flag, so both bars' icons and the flag must stay in step
     * with start() and pause().
     */
    private void startOrPause() {
        if (isPlaying) {
            pause();
        } else {
            start();
        }
    }

    /**
     * Updates both the portrait and the landscape icon, so the right state shows after a rotation.
     */
    private void start() {
        mAliPlayer.start();
        ivPlayPause.setImageResource(R.drawable.xtcourse_class_stop);
        ivPlayPauseH.setImageResource(R.drawable.xtcourse_class_stop);
        isPlaying = true;
    }

    private void pause() {
        mAliPlayer.pause();
        ivPlayPause.setImageResource(R.drawable.xtcourse_class_play);
        ivPlayPauseH.setImageResource(R.drawable.xtcourse_class_play);
        isPlaying = false;
    }

    /**
     * Maps a right panel to its listener toggler; any other view is ignored. Detaching while
     * hidden and before the panel's selection is synced keeps programmatic check() calls from
     * reaching onCheckedChanged.
     */
    private void refreshRightListener(View view, boolean isListener) {
        if (view.equals(llSpeed)) {
            refreshSpeedListener(isListener);
        } else if (view.equals(llDefinition)) {
            refreshDefinitionListener(isListener);
        } else if (view.equals(llSubtitle)) {
            refreshSubtitleListener(isListener);
        }
    }

    private void refreshSpeedListener(boolean isListener) {
        if (isListener) {
            rgSpeed.setOnCheckedChangeListener(this);
        } else {
            rgSpeed.setOnCheckedChangeListener(null);
        }
    }

    private void refreshDefinitionListener(boolean isListener) {
        if (isListener) {
            rgDefinition.setOnCheckedChangeListener(this);
        } else {
            rgDefinition.setOnCheckedChangeListener(null);
        }
    }

    private void refreshSubtitleListener(boolean isListener) {
        if (isListener) {
            cbSubtitle.setOnCheckedChangeListener(this);
            rgSubtitleColor.setOnCheckedChangeListener(this);
            rgSubtitleSize.setOnCheckedChangeListener(this);
        } else {
            cbSubtitle.setOnCheckedChangeListener(null);
            rgSubtitleColor.setOnCheckedChangeListener(null);
            rgSubtitleSize.setOnCheckedChangeListener(null);
        }
    }

    /**
     * Swaps the portrait and landscape bottom bars to match the new orientation. More-settings
     * shows only in portrait, and the lock button is hidden there because locking is a landscape
     * feature.
     */
    @Override
    protected void onConfigurationChanged(Configuration newConfig) {
        super.onConfigurationChanged(newConfig);
        LogUtils.e(TAG,"====onConfigurationChanged=====");
        if (getResources().getConfiguration().orientation == Configuration.ORIENTATION_PORTRAIT) {
            reBottomController.setVisibility(VISIBLE);
            reBottomControllerH.setVisibility(GONE);
            llMoreSettings.setVisibility(VISIBLE);
            ivLockOrUnlock.setVisibility(GONE);
        } else {
            reBottomController.setVisibility(GONE);
            reBottomControllerH.setVisibility(VISIBLE);
            llMoreSettings.setVisibility(GONE);
        }
    }

    /**
     * Shows the floating seek preview. ms values are cast to int for the ProgressBar, which holds
     * for media shorter than about 24 days.
     */
    private void showFloatProgress(long duration, long currentPosition) {
        llControllerProgress.setVisibility(VISIBLE);
        String timeString1 = AliyunUtils.millSecondsToMinuteSecondStr(duration);
        String timeString = AliyunUtils.millSecondsToMinuteSecondStr(currentPosition);
        tvControllerCurrentDuration.setText(timeString1);
        tvControllerCurrentPosition.setText(timeString);
        pbControllerProgress.setMax((int) duration);
        pbControllerProgress.setProgress((int) currentPosition);
    }

    /**
     * Writes both bars on every update so whichever one becomes visible after a rotation is
     * current; duration comes from the value cached at onPrepared.
     */
    private void updateProgress(long currentPosition) {
        String progress = AliyunUtils.millSecondsToMinuteSecondStr(currentPosition);
        //竖向
        tvCurrentTime.setText(progress);
        sbProgress.setProgress((int) currentPosition, (int) duration);
        tvTotalTime.setText(AliyunUtils.millSecondsToMinuteSecondStr(duration));
        //横向
        tvCurrentTimeH.setText(progress);
        sbProgressH.setProgress((int) currentPosition, (int) duration);
        tvTotalTimeH.setText(AliyunUtils.millSecondsToMinuteSecondStr(duration));
    }

    /**
     * Locking hides the bars and any open panel. Unlocking only swaps the icon; the bars return on
     * the next tap through showOrHideControllerView.
     */
    private void lockOrUnLock() {
        isLocked = !isLocked;
        if (isLocked) {
            animHideControllerView();
            hideRight();
            ivLockOrUnlock.setImageResource(R.mipmap.iv_lock);
        } else {
            ivLockOrUnlock.setImageResource(R.mipmap.iv_unlock);
        }
    }

    /**
     * The top bar's visibility stands for the whole controller. When locked, the bars stay hidden
     * but the lock button still appears in landscape, so the user can unlock.
     */
    private void showOrHideControllerView() {
        if (llTopController.isShown()) {
            animHideControllerView();
            ivLockOrUnlock.setVisibility(GONE);
        } else {
            if (!isLocked) {
                animShowControllerView();
            }

            if (!isVertical()) {
                ivLockOrUnlock.setVisibility(VISIBLE);
            }
        }
    }

    /**
     * Called for each positive position update. Calls 1-10 raise the count from 0 to 10; the 11th
     * sets it to 11 and hides the bars, after which neither branch matches until
     * animShowControllerView resets it.
     */
    private void updateControllerViewShow() {
        if (controllerShowTime < CONTROLLER_CAN_SHOW_TIME) {
            controllerShowTime++;
        } else if (controllerShowTime == CONTROLLER_CAN_SHOW_TIME) {
            controllerShowTime++;
            animHideControllerView();
        }
    }

    /**
     * Does nothing if the top bar is already hidden. It picks the bottom bar for the current
     * orientation, slides the top bar up and the bottom bar down by their own heights over 500 ms,
     * and sets both GONE when the animation ends.
     */
    public void animHideControllerView() {
        if (!llTopController.isShown()) {
            return;
        }
        RelativeLayout bottomController = isVertical() ? reBottomController : reBottomControllerH;
        ObjectAnimator topHideAnim = ObjectAnimator.ofFloat(llTopController,
                "translationY", -llTopController.getHeight());
        ObjectAnimator bottomHideAnim = ObjectAnimator.ofFloat(bottomController,
                "translationY", bottomController.getHeight());
        AnimatorSet animatorSet = new AnimatorSet();
        animatorSet.play(topHideAnim).with(bottomHideAnim);
        animatorSet.setDuration(500L).addListener(new Animator.AnimatorListener() {
            @Override
            public void onAnimationStart(Animator animation) {
            }

            @Override
            public void onAnimationEnd(Animator animation) {
                llTopController.setVisibility(GONE);
                bottomController.setVisibility(GONE);
            }

            @Override
            public void onAnimationCancel(Animator animation) {
            }

            @Override
            public void onAnimationRepeat(Animator animation) {
            }
        });
        animatorSet.start();
    }

    /**
     * Resets the auto-hide counter and makes both bars visible before animating translationY back
     * to 0 from wherever animHideControllerView left them.
     */
    public void animShowControllerView() {
        controllerShowTime = 0;
        RelativeLayout bottomController = isVertical() ? reBottomController : reBottomControllerH;
        llTopController.setVisibility(VISIBLE);
        bottomController.setVisibility(VISIBLE);
        ObjectAnimator topHideAnim = ObjectAnimator.ofFloat(llTopController,
                "translationY", 0);
        ObjectAnimator bottomHideAnim = ObjectAnimator.ofFloat(bottomController,
                "translationY", 0);
        AnimatorSet animatorSet = new AnimatorSet();
        animatorSet.play(topHideAnim).with(bottomHideAnim);
        animatorSet.setDuration(500L).addListener(new Animator.AnimatorListener() {
            @Override
            public void onAnimationStart(Animator animation) {
            }

            @Override
            public void onAnimationEnd(Animator animation) {
            }

            @Override
            public void onAnimationCancel(Animator animation) {
            }

            @Override
            public void onAnimationRepeat(Animator animation) {
            }
        });
        animatorSet.start();
    }

    /**
     * Hides every right panel that is open and returns true if at least one was, so onGestureEnd
     * can treat that tap as closing a panel rather than toggling the bars.
     */
    private boolean hideRight() {
        boolean isHide = false;
        if (llSpeed.isShown()) {
            isHide = llSpeed.isShown();
            animHideRight(llSpeed);
        }
        if (llDefinition.isShown()) {
            if (!isHide) {
                isHide = llDefinition.isShown();
            }
            animHideRight(llDefinition);
        }
        if (llSubtitle.isShown()) {
            if (!isHide) {
                isHide = llSubtitle.isShown();
            }
            animHideRight(llSubtitle);
        }

        return isHide;
    }

    /**
     * The right panels are mutually exclusive: opening one closes the others. The selection is
     * synced from the player's speed before animShowRight attaches the listener, then the bars are
     * hidden so only the panel is on screen.
     */
    private void showOrHideSpeed() {
        if (llSpeed.isShown()) {
            animHideRight(llSpeed);
        } else {
            if (llSubtitle.isShown()) {
                animHideRight(llSubtitle);
            }
            if (llDefinition.isShown()) {
                animHideRight(llDefinition);
            }

            refreshSpeedSetting();
            //显示区域
            animShowRight(llSpeed);
            animHideControllerView();
        }
    }

    /**
     * Same flow as the speed panel, with the selection synced from the definition stored in
     * subtitleStyleBean.
     */
    private void showOrHideDefinition() {
        if (llDefinition.isShown()) {
            animHideRight(llDefinition);
        } else {
            if (llSpeed.isShown()) {
                animHideRight(llSpeed);
            }
            if (llSubtitle.isShown()) {
                animHideRight(llSubtitle);
            }

            refreshDefinitionSetting();
            //显示区域
            animShowRight(llDefinition);
            animHideControllerView();
        }
    }

    /**
     * Same flow, but with no sync step: the subtitle widgets are already set by
     * refreshSubtitleSetting.
     */
    private void showOrHideSubtitle() {
        if (llSubtitle.isShown()) {
            animHideRight(llSubtitle);
        } else {
            if (llSpeed.isShown()) {
                animHideRight(llSpeed);
            }
            if (llDefinition.isShown()) {
                animHideRight(llDefinition);
            }
            //显示区域
            animShowRight(llSubtitle);
            animHideControllerView();
        }
    }

    /**
     * Attaches the panel's listeners first, then slides translationX back to 0 from the offset set
     * by animHideRight.
     */
    private void animShowRight(View llRight) {
        refreshRightListener(llRight, true);
        llRight.setVisibility(VISIBLE);
        ObjectAnimator topShowAnim = ObjectAnimator.ofFloat(llRight,
                "translationX", 0);
        AnimatorSet animatorSet = new AnimatorSet();
        animatorSet.play(topShowAnim);
        animatorSet.setDuration(500L).addListener(new Animator.AnimatorListener() {
            @Override
            public void onAnimationStart(Animator animation) {
            }

            @Override
            public void onAnimationEnd(Animator animation) {
            }

            @Override
            public void onAnimationCancel(Animator animation) {
            }

            @Override
            public void onAnimationRepeat(Animator animation) {
            }
        });
        animatorSet.start();
    }

    /**
     * Detaches the listeners even when the panel is already hidden, then slides it right by its
     * own width over 500 ms and sets it GONE at the end.
     */
    private void animHideRight(View llRight) {
        refreshRightListener(llRight, false);
        if (!llRight.isShown()) {
            return;
        }
        llRight.setVisibility(VISIBLE);
        ObjectAnimator topHideAnim = ObjectAnimator.ofFloat(llRight,
                "translationX", llRight.getWidth());
        AnimatorSet animatorSet = new AnimatorSet();
        animatorSet.play(topHideAnim);
        animatorSet.setDuration(500L).addListener(new Animator.AnimatorListener() {
            @Override
            public void onAnimationStart(Animator animation) {
            }

            @Override
            public void onAnimationEnd(Animator animation) {
                llRight.setVisibility(GONE);
            }

            @Override
            public void onAnimationCancel(Animator animation) {
            }

            @Override
            public void onAnimationRepeat(Animator animation) {
            }
        });
        animatorSet.start();
    }

    /**
     * Only cbSubtitle registers this listener, so every call is the subtitle on/off switch.
     */
    @Override
    public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
        changeSubtitleShowState(isChecked);
    }

    /**
     * Returns early while the settings dialog is open. Otherwise it maps the checked radio id to a
     * speed, definition, subtitle size or subtitle colour; unknown ids do nothing.
     */
    @Override
    public void onCheckedChanged(RadioGroup group, int checkedId) {
        LogUtils.e(TAG,"==onCheckedChanged=="+playerSettingDialog.isShowing());
        if (playerSettingDialog.isShowing()) {
            return;
        }
        if (checkedId == R.id.rbSpeed075) {
            changeSpeed(0.75f);
        } else if (checkedId == R.id.rbSpeed100) {
            changeSpeed(1.0f);
        } else if (checkedId == R.id.rbSpeed125) {
            changeSpeed(1.25f);
        } else if (checkedId == R.id.rbSpeed150) {
            changeSpeed(1.5f);
        } else if (checkedId == R.id.rbSpeed175) {
            changeSpeed(1.75f);
        } else if (checkedId == R.id.rbSpeed200) {
            changeSpeed(2.0f);
        } else if (checkedId == R.id.rbSpeed250) {
            changeSpeed(2.5f);
        } else if (checkedId == R.id.rbDefinitionZero) {
            changeDefinition(SubtitleStyleBean.DefinitionEnum.流畅);
        } else if (checkedId == R.id.rbDefinitionFirst) {
            changeDefinition(SubtitleStyleBean.DefinitionEnum.标清);
        } else if (checkedId == R.id.rbDefinitionSecond) {
            changeDefinition(SubtitleStyleBean.DefinitionEnum.高清);
        } else if (checkedId == R.id.rbDefinitionThird) {
            changeDefinition(SubtitleStyleBean.DefinitionEnum.超清);
        } else if (checkedId == R.id.rbDefinitionFourth) {
            changeDefinition(SubtitleStyleBean.DefinitionEnum.二尅);
        } else if (checkedId == R.id.rbDefinitionFive) {
            changeDefinition(SubtitleStyleBean.DefinitionEnum.四尅);
        } else if (checkedId == R.id.rbSubtitleSmall) {
            changeSubtitleSize(SubtitleStyleBean.SubtitleSizeEnum.偏小);
        } else if (checkedId == R.id.rbSubtitleNormal) {
            changeSubtitleSize(SubtitleStyleBean.SubtitleSizeEnum.标准);
        } else if (checkedId == R.id.rbSubtitleBig) {
            changeSubtitleSize(SubtitleStyleBean.SubtitleSizeEnum.偏大);
        } else if (checkedId == R.id.rbSubtitleLight) {
            changeSubtitleStyle(SubtitleStyleBean.SubtitleColorEnum.浅色);
        } else if (checkedId == R.id.rbSubtitleDark) {
            changeSubtitleStyle(SubtitleStyleBean.SubtitleColorEnum.深色);
        }
    }

    /**
     * Uses exact float equality against the same literals changeSpeed receives; any other speed
     * leaves the previous check in place.
     */
    private void refreshSpeedSetting() {
        float speed = mAliPlayer.getSpeed();
        if (speed == 0.75f) {
            rgSpeed.check(R.id.rbSpeed075);
        } else if (speed == 1.0f) {
            rgSpeed.check(R.id.rbSpeed100);
        } else if (speed == 1.25f) {
            rgSpeed.check(R.id.rbSpeed125);
        } else if (speed == 1.5f) {
            rgSpeed.check(R.id.rbSpeed150);
        } else if (speed == 1.75f) {
            rgSpeed.check(R.id.rbSpeed175);
        } else if (speed == 2.0f) {
            rgSpeed.check(R.id.rbSpeed200);
        } else if (speed == 2.5f) {
            rgSpeed.check(R.id.rbSpeed250);
        }
    }

    /**
     * 调整播放倍速
     */
    public void changeSpeed(float speed) {
        // Calls setSpeed only when the speed changes, but always updates the label, for example
        // 1.25f gives "1.25X" and 2.0f gives "2.0X".
        LogUtils.e(TAG,"=======changeSpeed======="+speed);
        if (mAliPlayer.getSpeed() != speed) {
            mAliPlayer.setSpeed(speed);
        }
        tvSpeed.setText(speed + "X");
    }


    /**
     * Reads the definition stored in the bean, not the player's active track.
     */
    public void refreshDefinitionSetting() {
        if (SubtitleStyleBean.DefinitionEnum.流畅.equals(subtitleStyleBean.getDefinition())) {
            rgDefinition.check(R.id.rbDefinitionZero);
        } else if (SubtitleStyleBean.DefinitionEnum.标清.equals(subtitleStyleBean.getDefinition())) {
            rgDefinition.check(R.id.rbDefinitionFirst);
        } else if (SubtitleStyleBean.DefinitionEnum.高清.equals(subtitleStyleBean.getDefinition())) {
            rgDefinition.check(R.id.rbDefinitionSecond);
        } else if (SubtitleStyleBean.DefinitionEnum.超清.equals(subtitleStyleBean.getDefinition())) {
            rgDefinition.check(R.id.rbDefinitionThird);
        } else if (SubtitleStyleBean.DefinitionEnum.二尅.equals(subtitleStyleBean.getDefinition())) {
            rgDefinition.check(R.id.rbDefinitionFourth);
        } else if (SubtitleStyleBean.DefinitionEnum.四尅.equals(subtitleStyleBean.getDefinition())) {
            rgDefinition.check(R.id.rbDefinitionFive);
        }
    }

    /**
     * 调整视频清晰度
     */
    public void changeDefinition(SubtitleStyleBean.DefinitionEnum definition) {
        // The bean is updated before switching tracks. 流畅 and 标清 both select track 0, and the
        // other cases use the indices in the switch. The label shows the enum's toString(), and
        // both play icons are set to the stop image.
        subtitleStyleBean.setDefinition(definition);

        switch (definition) {
            case 流畅:
            case 标清:
                mAliPlayer.selectTrack(0);
                break;
            case 高清:
                mAliPlayer.selectTrack(1);
                break;
            case 超清:
                mAliPlayer.selectTrack(2);
                break;
            case 二尅:
                mAliPlayer.selectTrack(4);
                break;
            case 四尅:
                mAliPlayer.selectTrack(5);
                break;
            default:
                break;
        }
        tvDefinition.setText(definition.toString());
        ivPlayPause.setImageResource(R.drawable.xtcourse_class_stop);
        ivPlayPauseH.setImageResource(R.drawable.xtcourse_class_stop);
    }

    /**
     * 切换字幕的开关
     */
    public void changeSubtitleShowState(boolean isShow) {
        // Each change* setter updates the shared bean and then re-applies the whole style through
        // refreshSubtitleStyle.
        subtitleStyleBean.setShow(isShow);
        refreshSubtitleStyle();
    }

    /**
     * 切换字幕背景样式
     */
    public void changeSubtitleStyle(SubtitleStyleBean.SubtitleColorEnum subtitleColor) {
        subtitleStyleBean.setSubtitleColor(subtitleColor);
        refreshSubtitleStyle();
    }

    /**
     * 切换字幕大小
     */
    public void changeSubtitleSize(SubtitleStyleBean.SubtitleSizeEnum subtitleSize) {
        subtitleStyleBean.setSubtitleSize(subtitleSize);
        refreshSubtitleStyle();
    }

    /**
     * Requires subtitleView to be set by addSubtitleView.
     */
    private void refreshSubtitleStyle() {
        LogUtils.e(TAG, subtitleView.getChildCount() + "===refreshSubtitleStyle===" + JsonUtil.objToJson(subtitleStyleBean));
        if (subtitleStyleBean.isShow()) {
            // Restyles the line already on screen by reaching into the first child LinearLayout's
            // first TextView; the builder below only covers lines shown later.
            if (subtitleView.getChildCount() > 0) {
                LinearLayout itemView = (LinearLayout) subtitleView.getChildAt(0);
                if (itemView.getChildCount() > 0) {
                    TextView childAt = (TextView) itemView.getChildAt(0);
                    childAt.setTextSize(TypedValue.COMPLEX_UNIT_PX, AliyunUtils.sp2px(getContext(), subtitleStyleBean.getSubtitleSize().getSize()));
                    childAt.setTextColor(Color.parseColor(subtitleStyleBean.getSubtitleColor().getTextColor()));
                    LogUtils.e(childAt.getTextSize() + "===refreshSubtitleStyle==" + childAt.getText());
                }
            }

            SubtitleView.DefaultValueBuilder builder = new SubtitleView.DefaultValueBuilder();
            subtitleView.setBackgroundResource(subtitleStyleBean.getSubtitleColor().getBgRes());
            builder.setColor(subtitleStyleBean.getSubtitleColor().getTextColor());
            builder.setSize(AliyunUtils.sp2px(getContext(),subtitleStyleBean.getSubtitleSize().getSize()));
            builder.setLocation(64);
            subtitleView.setDefaultValue(builder);
            // Dismissing and showing the last line again makes it pick up the new default values
            // at once.
            if (mSubtitle != null) {
                //更新当前字幕样式
                subtitleView.dismiss(mSubtitle.id);
                subtitleView.show(mSubtitle);
            }
            // When subtitles are off only the container is hidden; the style is left unchanged.
            llSubtitleContainer.setVisibility(VISIBLE);
        } else {
            llSubtitleContainer.setVisibility(GONE);
        }
    }

    /**
     * Copies the bean into the panel widgets; any colour other than 浅色 checks the dark option.
     */
    public void refreshSubtitleSetting() {
        cbSubtitle.setChecked(subtitleStyleBean.isShow());
        if (subtitleStyleBean.getSubtitleSize() == SubtitleStyleBean.SubtitleSizeEnum.偏小) {
            rgSubtitleSize.check(R.id.rbSubtitleSmall);
        } else if (subtitleStyleBean.getSubtitleSize() == SubtitleStyleBean.SubtitleSizeEnum.标准) {
            rgSubtitleSize.check(R.id.rbSubtitleNormal);
        } else if (subtitleStyleBean.getSubtitleSize() == SubtitleStyleBean.SubtitleSizeEnum.偏大) {
            rgSubtitleSize.check(R.id.rbSubtitleBig);
        }

        if (subtitleStyleBean.getSubtitleColor().equals(SubtitleStyleBean.SubtitleColorEnum.浅色)) {
            rgSubtitleColor.check(R.id.rbSubtitleLight);
        } else {
            rgSubtitleColor.check(R.id.rbSubtitleDark);
        }
    }

    public void setPlayListener(IPlayListener playListener) {
        this.playListener = playListener;
    }

    /**
     * The settings dialog gets the same player instance.
     */
    public void setAliPlayer(AliPlayer aliPlayer) {
        this.mAliPlayer = aliPlayer;
        this.playerSettingDialog.setAliPlayer(aliPlayer);
    }

    public LinearLayout getLlSeekLeft() {
        return llSeekLeft;
    }

    public LinearLayout getLlSeekRight() {
        return llSeekRight;
    }

    public CursorRulerView getCursorRulerView() {
        return cursorRulerView;
    }

    public CursorRulerView getCursorRulerViewH() {
        return cursorRulerViewH;
    }

    /**
     * Any orientation other than landscape, including undefined, counts as vertical.
     */
    private boolean isVertical() {
        return getResources().getConfiguration().orientation != Configuration.ORIENTATION_LANDSCAPE;
    }

    /**
     * The hosting context must implement IAliyunPlayerActivityView, or this cast throws.
     */
    private boolean isFromOffLine() {
        IAliyunPlayerActivityView iAliyunPlayerActivityView = (IAliyunPlayerActivityView) getContext();
        return iAliyunPlayerActivityView.isFromOffline();
    }

    public void setVidAuthBean(VidAuthBean vidAuthBean) {
        this.vidAuthBean = vidAuthBean;
    }

    /**
     * A null or empty list changes nothing. AppSubtitles with config 1 turns subtitles on and
     * anything else turns them off; AppSubtitlesBg with 1 picks 深色 and anything else 浅色; Download
     * has no effect. The widgets and the live style are then refreshed once.
     */
    @Override
    public void initConfig(List<VideoGlobalConfigBean> list) {
        if(list != null&&list.size() > 0){
            for (VideoGlobalConfigBean cfg:list){
                if("AppSubtitles".equals(cfg.getCode())){
                    subtitleStyleBean.setShow(cfg.getConfig() == 1);
                }else if("AppSubtitlesBg".equals(cfg.getCode())){
                    subtitleStyleBean.setSubtitleColor(cfg.getConfig() == 1?SubtitleStyleBean.SubtitleColorEnum.深色: SubtitleStyleBean.SubtitleColorEnum.浅色);
                }else if("Download".equals(cfg.getCode())){

                }
            }
            refreshSubtitleSetting();
            refreshSubtitleStyle();
        }
    }

    /**
     * Subtitle controls are shown or hidden in both the dialog and the landscape bar together.
     */
    public void refreshSetting(boolean enableSubtitle) {
        playerSettingDialog.showSubtitleSetting(enableSubtitle);
        tvAiSubtitle.setVisibility(enableSubtitle?VISIBLE:GONE);
    }

    /**
     * The cast to int applies before the division, so the total is in whole seconds, for example
     * 3600500 ms gives 3600.
     */
    @Override
    public void trajectoryCallback(TrajectoryBean trajectoryBean) {
        LogUtils.e(TAG, "====trajectoryCallback====");
        replayTsbH.setTotal((int) mAliPlayer.getDuration() / 1000);
        replayTsbH.setTrajectory(trajectoryBean.getRecordList());
        replayTsbH.setVisibility(VISIBLE);
    }

    public void resetSpeed() {
    }

    /**
     * Notifies the listener first, then caches the duration used for progress and swipe seeking
     * and removes the loading GIF. In landscape offline playback, definition, subtitle, trajectory
     * and full-screen controls are hidden.
     */
    @Override
    public void onPrepared() {
        playListener.onPrepared();
        duration = mAliPlayer.getDuration();
        ivVodLoading.setVisibility(GONE);

        if(isVertical()){
            llMoreSettings.setVisibility(VISIBLE);
        }else {
            reBottomController.setVisibility(GONE);
            reBottomControllerH.setVisibility(VISIBLE);
            llMoreSettings.setVisibility(GONE);
            if(isFromOffLine()){
                tvDefinition.setVisibility(GONE);
                tvAiSubtitle.setVisibility(GONE);
                tvTrajectory.setVisibility(GONE);
                ivVideoFullScreenH.setVisibility(GONE);
            }
        }
    }

    @Override
    public void onLoadingBegin() {
        ivVodLoading.setVisibility(VISIBLE);
    }

    @Override
    public void onLoadingProgress(int progress, float kbps) {

    }

    @Override
    public void onLoadingEnd() {
        ivVodLoading.setVisibility(GONE);
    }

    /**
     * Only CurrentPosition events with a positive value count; each one refreshes both bars and
     * ticks the auto-hide counter.
     */
    @Override
    public void onInfo(InfoBean infoBean) {
        InfoCode code = infoBean.getCode();
        String msg = infoBean.getExtraMsg();
        long extraValue = infoBean.getExtraValue();
        if (InfoCode.CurrentPosition.equals(infoBean.getCode())) {
            if (infoBean.getExtraValue() > 0) {
                updateProgress((int) infoBean.getExtraValue());
                updateControllerViewShow();
            }
        }
    }

    /**
     * A swipe across five screen widths spans the whole duration. With a 1080 px screen (5400 px)
     * and a 600000 ms video, a 540 px drag gives 60000 ms. The offset is added to the player's
     * live position on each call and clamped to 0..duration. The preview shows only in portrait,
     * but onGestureEnd commits the seek in either orientation.
     */
    @Override
    public void onHorizontalDistance(float distanceStart, float distanceEnd) {
        LogUtils.e(TAG,distanceStart+"==onHorizontalDistance=="+distanceEnd);
        int width = AliyunUtils.getScreenWidth(getContext()) * 5;
        long changeProgress = (long) ((distanceEnd - distanceStart) * duration / width);
        slideProgress = mAliPlayer.getCurrentPosition();
        slideProgress += changeProgress;
        if (slideProgress > duration) {
            slideProgress = duration;
        }
        if (slideProgress < 0) {
            slideProgress = 0;
        }
        if(isVertical()){//竖向显示快进快退进度
            showFloatProgress(this.duration, slideProgress);
        }
    }

    /**
     * An upward drag (end above start) gives a positive delta, and one full view height equals
     * 255. With a height of 1000 px, a 500 px upward drag gives +127. The sum is clamped to 0..255
     * and shown on the volume bar scaled by maxVolume/255, for example 200 * 15 / 255 = 11.
     */
    @Override
    public void onLeftVerticalDistance(float distanceStart, float distanceEnd) {
        LogUtils.e(TAG,distanceStart+"==onLeftVerticalDistance=="+distanceEnd);
        changeBrightness = -(int) ((float) (distanceEnd - distanceStart) * 255 / getHeight());
        ivVolumeBrightness.setImageResource(R.drawable.xt_course_seek_brightness);
        llVolume.setVisibility(VISIBLE);
        int brightness = currentBrightness + changeBrightness;
        if (brightness < 0) {
            brightness = 0;
        }
        if (brightness > 255) {
            brightness = 255;
        }
        AliyunUtils.setBrightness((Activity) getContext(), brightness);
        pbVolume.setProgress(brightness * maxVolume / 255);
    }

    /**
     * One full view height equals 50 volume steps, so a 200 px upward drag on a 1000 px view gives
     * +10. The result is clamped to 0..maxVolume and applied with no system volume UI (flags 0).
     */
    @Override
    public void onRightVerticalDistance(float distanceStart, float distanceEnd) {
        LogUtils.e(TAG,distanceStart+"==onRightVerticalDistance=="+distanceEnd);
        int changeUnit = 50;
        changeVolume = -(int) ((float) (distanceEnd - distanceStart) * changeUnit / getHeight());
        ivVolumeBrightness.setImageResource(R.drawable.xt_course_seek_volume);
        llVolume.setVisibility(VISIBLE);
        LogUtils.e(TAG,changeVolume+"==onRightVerticalDistance=="+maxVolume);
        int volume = currentVolume + changeVolume;
        if (volume < 0) {
            volume = 0;
        }
        if (volume > maxVolume) {
            volume = maxVolume;
        }
        audioManager.setStreamVolume(AudioManager.STREAM_MUSIC, volume, 0);
        pbVolume.setProgress(volume);
    }

    /**
     * Ends the long-press 2x mode, commits any pending swipe seek, and resets slideProgress to -1
     * so the next gesture starts clean. The brightness and volume deltas are folded into the
     * committed values with the same clamps the live handlers use.
     */
    @Override
    public void onGestureEnd() {
        LogUtils.e(TAG,"==onGestureEnd==");
        if(llSpeedDesc.getVisibility() == VISIBLE){
            changeSpeed(1.0f);
            llSpeedDesc.setVisibility(GONE);
        }

        llVolume.setVisibility(GONE);
        if (slideProgress >= 0) {
            playListener.onStopTrackingTouch(sbProgress,(float) slideProgress / mAliPlayer.getDuration());
            mAliPlayer.seekTo(slideProgress);
        }
        slideProgress = -1;
        currentBrightness = Math.max(0, Math.min(255, currentBrightness + changeBrightness));
        changeBrightness = 0;
        currentVolume = Math.max(0, Math.min(maxVolume, currentVolume + changeVolume));
        changeVolume = 0;

        // A tap that closed a side panel also hides the bars; otherwise the tap toggles them.
        if(!hideRight()){
            showOrHideControllerView();
        }else {
            animHideControllerView();
        }

        llControllerProgress.setVisibility(GONE);
    }

    @Override
    public void onSingleTap() {
        LogUtils.e(TAG,"==onSingleTap==");
    }

    /**
     * Double tap uses the same toggle as the play/pause buttons.
     */
    @Override
    public void onDoubleTap() {
        LogUtils.e(TAG,"==onDoubleTap==");
        startOrPause();
    }

    /**
     * Holding plays at 2.0f and shows the speed hint; onGestureEnd sees the hint and restores
     * 1.0f.
     */
    @Override
    public void onLongPress() {
        LogUtils.e(TAG,"==onLongPress==");
        changeSpeed(2.0f);
        llSpeedDesc.setVisibility(VISIBLE);
    }

    //////////////////////////////////////HotspotSeekBar.OnSeekBarChangeListener

    @Override
    public void onStartTrackingTouch(HotspotSeekBar hotspotSeekBar) {
        // Only forwards the event; the seek happens when tracking stops.
        playListener.onStartTrackingTouch(hotspotSeekBar);
    }

    @Override
    public void onStopTrackingTouch(HotspotSeekBar hotspotSeekBar, float percent) {
        // Converts the fraction to ms against the live duration, for example 0.25 of 600000 gives
        // 150000. The listener is notified before the seek is issued.
        long position = (long) (mAliPlayer.getDuration() * percent);
        playListener.onStopTrackingTouch(hotspotSeekBar,percent);
        mAliPlayer.seekTo(position);
    }

    // 原样抛出切面处理中的受检异常
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException rethrow(Throwable throwable) throws T {
        // Because of erasure the cast is unchecked, so the original Throwable is thrown as is; the
        // declared return type lets callers write throw rethrow(...).
        throw (T) throwable;
    }

}
