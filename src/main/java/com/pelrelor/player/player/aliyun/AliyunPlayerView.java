/*
 * Wraps an AliPlayer in a RelativeLayout that stacks a render surface, a gesture layer, a cover
 * image, a controller and a centred thumbnail preview, with the subtitle view placed inside the
 * controller. Playback starts in one of two ways: from a VidAuthBean, which resets the player and
 * prepares a VidAuth source at the saved start position, or from a plain URL. The four-argument
 * startPlay only stores the position and asks VidAuthPresenter for authorization. Player callbacks
 * go to the ControllerView and the IPlayListener, gesture callbacks go to the ControllerView, and
 * horizontal swipes also drive the landscape-only thumbnail preview. onDestroy releases the player
 * and must be the last call.
 */
package com.pelrelor.player.player.aliyun;

import android.content.Context;
import android.content.res.Configuration;
import android.graphics.Bitmap;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.SurfaceHolder;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import com.aliyun.player.AliPlayer;
import com.aliyun.player.AliPlayerFactory;
import com.aliyun.player.IPlayer;
import com.aliyun.player.VidPlayerConfigGen;
import com.aliyun.player.bean.ErrorCode;
import com.aliyun.player.bean.ErrorInfo;
import com.aliyun.player.bean.InfoBean;
import com.aliyun.player.nativeclass.PlayerConfig;
import com.aliyun.player.nativeclass.PlayerScene;
import com.aliyun.player.source.Definition;
import com.aliyun.player.source.UrlSource;
import com.aliyun.player.source.VidAuth;
import com.aliyun.subtitle.SubtitleView;
import com.aliyun.thumbnail.ThumbnailBitmapInfo;
import com.aliyun.thumbnail.ThumbnailHelper;
import com.bumptech.glide.Glide;
import com.pelrelor.common.ui.lib.base.BaseApplication;
import com.pelrelor.common.ui.lib.http.util.JsonUtil;
import com.pelrelor.common.ui.lib.util.LogUtils;
import com.pelrelor.common.ui.lib.widget.toast.Toasty;
import com.pelrelor.player.R;
import com.pelrelor.player.player.aliyun.gesture.GestureView;

/**
 * 阿里视频播放器
 */
public class AliyunPlayerView extends RelativeLayout implements IVidAuthView,
        IPlayer.OnPreparedListener, IPlayer.OnCompletionListener,
        IPlayer.OnInfoListener, IPlayer.OnLoadingStatusListener,
        IPlayer.OnErrorListener, IPlayer.OnSubtitleDisplayListener, GestureView.GestureListener,
        IPlayer.OnRenderingStartListener {
    private final String TAG = AliyunPlayerView.class.getSimpleName();
    
    /*播放器*/
    private AliPlayer mAliPlayer;
    /*SurfaceView*/
    private SurfaceRenderView mSurfaceRenderView;
    /*手势View*/
    private GestureView mGestureView;
    /*控制View*/
    private ControllerView mControllerView;
    /*SubtitleView*/
    private SubtitleView mSubtitleView;
    /*缩略图*/
    private ThumbnailView mThumbnailView;
    /*缩略图工具*/
    private ThumbnailHelper mThumbnailHelper;
    /* 封面*/
    private ImageView mCoverView;
    
    /*是否处于多窗口模式*/
    private boolean mIsInMultiWindow;
    /**
     * Receives this view as its IVidAuthView, so authorized data comes back through
     * startPlay(VidAuthBean) and refreshSetting.
     */
    private VidAuthPresenter mPresenter;
    private IPlayListener playListener;
    /**
     * Resume point in seconds. The four-argument startPlay stores it, and the next VidAuth
     * playback multiplies it by 1000 to get its start time.
     */
    private long lastPlayPosition;
    
    public AliyunPlayerView(Context context) {
        super(context);
        initVideoView();
    }
    
    public AliyunPlayerView(Context context, AttributeSet attrs) {
        super(context, attrs);
        initVideoView();
    }
    
    public AliyunPlayerView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        initVideoView();
    }
    
    /**
     * 初始化view
     */
    public void initVideoView() {
        // Order matters here. The surface view must exist before initPlayer registers its holder
        // callback, the player must exist before initControllerView hands it to the controller,
        // and the controller must exist before initSubtitleView adds the subtitle view into it.
        // Children added later draw above earlier ones, so the controller sits over the cover and
        // the thumbnail sits over everything.
        mPresenter = new VidAuthPresenter(this);
        initSurfaceRenderView();
        initPlayer();
        initGestureView();
        initCoverView();
        initControllerView();
        initThumbnailView();
        initSubtitleView();
    }
    
    public void initPlayer() {
        mAliPlayer = AliPlayerFactory.createAliPlayer(getContext());
        // With auto play on, the player starts once prepared; onPrepared also calls start
        // explicitly.
        mAliPlayer.setAutoPlay(true);
        // The config is read, changed and written back as a whole, here enabling strict auth mode.
        PlayerConfig config = mAliPlayer.getConfig();
        config.mReferrer = "https://vod.example";
        config.mEnableStrictAuthMode = true;
        mAliPlayer.setConfig(config);
        mAliPlayer.setOnPreparedListener(this);
        mAliPlayer.setOnRenderingStartListener(this);
        mAliPlayer.setOnCompletionListener(this);
        mAliPlayer.setOnInfoListener(this);
        mAliPlayer.setOnLoadingStatusListener(this);
        mAliPlayer.setOnErrorListener(this);
        mAliPlayer.setOnSubtitleDisplayListener(this);
        // Ties the player to the surface's lifecycle: attach it on creation, report size changes,
        // and detach it on destruction so it no longer renders to a surface that is gone.
        mSurfaceRenderView.getHolder().addCallback(new SurfaceHolder.Callback() {
            @Override
            public void surfaceCreated(SurfaceHolder holder) {
                LogUtils.e(TAG, "===surfaceCreated===");
                mAliPlayer.setSurface(holder.getSurface());
            }
            
            @Override
            public void surfaceChanged(SurfaceHolder holder, int format, int width, int height) {
                LogUtils.e(TAG, "===surfaceChanged===");
                mAliPlayer.surfaceChanged();
            }
            
            @Override
            public void surfaceDestroyed(SurfaceHolder holder) {
                LogUtils.e(TAG, "===surfaceDestroyed===");
                mAliPlayer.setSurface(null);
            }
        });
    }

    /**
     * Bean of the current VidAuth playback, null until the first startPlay(VidAuthBean).
     * onPrepared reads its sprite snapshot URL to build the thumbnail helper.
     */
    private VidAuthBean vidAuthBean;
    
    @Override
    public VidAuth startPlay(VidAuthBean vidAuthBean) {
        this.vidAuthBean = vidAuthBean;
        // Pause, stop and reset clear the previous source and its state before the new source is
        // configured.
        mAliPlayer.pause();
        mAliPlayer.stop();
        mAliPlayer.reset();
        VidAuth vidAuth = new VidAuth();
        vidAuth.setVid(vidAuthBean.getServiceVideoId());
        vidAuth.setPlayAuth(vidAuthBean.getPlayAuth());
        VidPlayerConfigGen vidConfig = new VidPlayerConfigGen();
        vidConfig.setEncryptType(VidPlayerConfigGen.EncryptType.AliyunVodEncryption);
        vidAuth.setQuality(Definition.DEFINITION_SD.getName(), false);
        vidAuth.setPlayConfig(vidConfig);
        // The external subtitle is added only when the bean has a subtitle URL; onSubtitleExtAdded
        // then selects it.
        if (!TextUtils.isEmpty(vidAuthBean.getSubtitlesUrl())) {
            mAliPlayer.addExtSubtitle(vidAuthBean.getSubtitlesUrl());
        }
        mAliPlayer.setDataSource(vidAuth);
        mAliPlayer.selectTrack(1);
        // lastPlayPosition is in seconds, so 90 becomes a start time of 90000 ms, reached with an
        // accurate seek.
        mAliPlayer.setStartTime(lastPlayPosition * 1000, IPlayer.SeekMode.Accurate);
        mAliPlayer.setPlayerScene(PlayerScene.LONG);
        mAliPlayer.setOption(2, 1);
        mAliPlayer.setTraceId(vidAuthBean.getTraceId());
        // The result arrives through onPrepared, or through onError on failure. The controller
        // receives the bean right after this call.
        mAliPlayer.prepare();
        mControllerView.setVidAuthBean(vidAuthBean);
        return vidAuth;
    }
    
    @Override
    public void refreshSetting(VidAuthBean vidAuthBean) {
        // The controller is told only whether the bean has a subtitle URL.
        mControllerView.refreshSetting(!TextUtils.isEmpty(vidAuthBean.getSubtitlesUrl()));
    }
    
    public void startPlay(String vcpVideoId, String encryptedAccessKeyId,
        String encryptedSecretAccessKey, long lastPlayPosition) {
        // Only stores the resume point and starts the auth query; the player is not touched until
        // startPlay(VidAuthBean) runs.
        this.lastPlayPosition = lastPlayPosition;
        mPresenter.queryVideoPlayAuth(vcpVideoId, encryptedAccessKeyId, encryptedSecretAccessKey);
    }
    
    public void replay() {
        // Rewinds to 0 ms and resumes playback of the current source.
        mAliPlayer.seekTo(0);
        mAliPlayer.start();
    }
    
    public void startPlay(String url) {
        LogUtils.e(TAG, "===startPlay===" + url);
        // Unlike the VidAuth overload, no reset and no start time are applied. Only the subtitles
        // are cleared, and the stored vidAuthBean stays as it was.
        mAliPlayer.stop();
        mSubtitleView.clearSubtitles();
        UrlSource urlSource = new UrlSource();
        urlSource.setUri(url);
        mAliPlayer.setDataSource(urlSource);
        mAliPlayer.prepare();
    }
    
    public void pause() {
        mAliPlayer.pause();
    }
    
    public void stop() {
        mAliPlayer.stop();
    }
    
    @Override
    protected void onConfigurationChanged(Configuration newConfig) {
        super.onConfigurationChanged(newConfig);
    }
    
    /**
     * 此方法需要在activity的onDestroy调用
     */
    public void onDestroy() {
        // Stops, detaches the surface, then releases. mAliPlayer is null afterwards, and the
        // playback methods here use it without a null check, so this must be the last playback
        // call on the view.
        mAliPlayer.stop();
        mAliPlayer.setSurface(null);
        mAliPlayer.release();
        mAliPlayer = null;
    }
    
    /**
     * 初始化视频 surface
     */
    private void initSurfaceRenderView() {
        mSurfaceRenderView = new SurfaceRenderView(getContext());
        mSurfaceRenderView.setId(R.id.ali_surface);
        addSubView(mSurfaceRenderView);
    }
    
    /**
     * 初始化封面 view
     */
    private void initCoverView() {
        mCoverView = new ImageView(getContext());
        mCoverView.setId(R.id.ali_custom_id_min);
        addSubView(mCoverView);
    }
    
    /**
     * 显示封面 view
     */
    public void showCoverView(String imgUrl) {
        // Does nothing for a null or empty URL. Glide loads the image into the cover
        // asynchronously.
        if (mCoverView != null && !TextUtils.isEmpty(imgUrl)) {
            mCoverView.setVisibility(VISIBLE);
            Glide.with(getContext()).asBitmap().load(imgUrl).into(mCoverView);
        }
    }
    
    /**
     * 隐藏封面 view
     */
    public void hideCoverView() {
        mCoverView.setVisibility(GONE);
    }
    
    /**
     * 初始化手势 view
     */
    private void initGestureView() {
        mGestureView = new GestureView(getContext());
        addSubView(mGestureView);
        // mIsInMultiWindow is read once here, so the gesture view keeps the value it had at
        // construction.
        mGestureView.setMultiWindow(mIsInMultiWindow);
        mGestureView.setOnGestureListener(this); //设置手势监听事件
    }
    
    /**
     * 初始化控制 view
     */
    private void initControllerView() {
        mControllerView = new ControllerView(getContext());
        mControllerView.setAliPlayer(mAliPlayer);
        addSubView(mControllerView);
    }
    
    /**
     * 初始化缩略图控制view
     */
    private void initThumbnailView() {
        mThumbnailView = new ThumbnailView(getContext());
        // Hidden both as a view and through its own hide method.
        mThumbnailView.setVisibility(View.GONE);
        addSubViewByCenter(mThumbnailView);
        hideThumbnailView();
    }
    
    /**
     * 横屏时按位置请求缩略图
     */
    private void requestBitmapByPosition(int position) {
        // Thumbnails are requested only in landscape, and only after onPrepared has built
        // mThumbnailHelper from a sprite snapshot URL. The pictures arrive in
        // onThumbnailGetSuccess.
        if (mThumbnailHelper != null && (getResources().getConfiguration().orientation
                == Configuration.ORIENTATION_LANDSCAPE)) {
            mThumbnailHelper.requestBitmapAtPosition(position);
        }
    }
    
    private void hideThumbnailView() {
        if (mThumbnailView != null) {
            mThumbnailView.hideThumbnailView();
        }
    }
    
    /**
     * Scales a swipe offset by the video length, adds it to the current position and clamps the
     * result to 0..duration, all in ms. The hour count and the minutes remainder pick the divisor:
     * 1 hour or more divides by 10, over 30 min by 5, over 10 min by 3, over 3 min by 2, else no
     * change. Example: a duration of 1,200,000 ms gives 20 min, so an offset of 9000 becomes 3000,
     * and from 60000 the target is 63000.
     */
    public int getTargetPosition(long duration, long currentPosition, long disPosition) {
        long sec = duration / 1000;
        long minute = sec / 60;
        long hour = minute / 60;
        long min = minute % 60;
        if (hour >= 1) {
            disPosition /= 10;
        } else {
            if (min > 30) {
                disPosition /= 5;
            } else if (min > 10) {
                disPosition /= 3;
            } else if (min > 3) {
                disPosition /= 2;
            }
        }
        long targetTime = disPosition + currentPosition;
        if (targetTime < 0) {
            targetTime = 0;
        }
        if (targetTime > duration) {
            targetTime = duration;
        }
        // The int cast bounds the result to Integer.MAX_VALUE milliseconds, about 24.8 days.
        return (int) targetTime;
    }
    
    /**
     * 显示缩略图控制view
     */
    private void showThumbnailView() {
        // Shown only in landscape, matching requestBitmapByPosition.
        if (mThumbnailView != null && (getResources().getConfiguration().orientation
                == Configuration.ORIENTATION_LANDSCAPE)) {
            mThumbnailView.showThumbnailView();
        }
    }
    
    /**
     * 初始化字幕 view
     */
    private void initSubtitleView() {
        mSubtitleView = new SubtitleView(getContext());
        mSubtitleView.setId(R.id.ali_player_subtitle);
        // The subtitle view lives inside the controller rather than this layout and stays hidden
        // until onSubtitleShow.
        mControllerView.addSubtitleView(mSubtitleView);
        mSubtitleView.setVisibility(GONE);
    }
    
    /**
     * 添加view
     */
    private void addSubView(View view) {
        // Full-size children fill this layout and stack in the order they are added.
        RelativeLayout.LayoutParams lp =
                new RelativeLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                        ViewGroup.LayoutParams.MATCH_PARENT);
        addView(view, lp);
    }
    
    /**
     * 居中添加view
     */
    private void addSubViewByCenter(View view) {
        // 居中
        LayoutParams layoutParams =
                new LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT,
                        ViewGroup.LayoutParams.WRAP_CONTENT);
        layoutParams.addRule(CENTER_IN_PARENT);
        addView(view, layoutParams);
    }
    
    /**
     * 在底部水平居中添加view
     */
    private void addSubViewByBottom(View view) {
        LayoutParams layoutParams =
                new LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT,
                        ViewGroup.LayoutParams.WRAP_CONTENT);
        layoutParams.addRule(ALIGN_PARENT_BOTTOM);
        layoutParams.addRule(CENTER_HORIZONTAL);
        layoutParams.bottomMargin = AliyunUtils.dip2px(getContext(), 35);
        layoutParams.leftMargin = AliyunUtils.dip2px(getContext(), 12);
        layoutParams.rightMargin = AliyunUtils.dip2px(getContext(), 12);
        addView(view, layoutParams);
    }
    
    /**
     * 设置播放监听
     */
    public void setPlayListener(IPlayListener listener) {
        this.playListener = listener;
        // The listener goes both to this view, for completion and info events, and to the
        // controller.
        mControllerView.setPlayListener(listener);
    }
    
    public long getDuration() {
        return mAliPlayer.getDuration();
    }
    
    public long getCurrentPosition() {
        return mAliPlayer.getCurrentPosition();
    }
    
    public void seekTo(long position) {
        LogUtils.e(TAG, position + "===seekTo===");
        // Position is in milliseconds, the same unit that getDuration and getCurrentPosition
        // return.
        mAliPlayer.seekTo(position, IPlayer.SeekMode.Accurate);
    }
    
    public boolean isPlaying() {
        // 3 为播放中状态
        return mAliPlayer.getPlayerStatus() == 3;
    }
    
    public ControllerView getControllerView() {
        return mControllerView;
    }
    
    @Override
    public void onPrepared() {
        // Tells the controller first. It then builds a thumbnail helper when the current bean has
        // a sprite snapshot URL, and finally starts playback.
        mControllerView.onPrepared();
        LogUtils.e(TAG, "===onPrepared===");
        LogUtils.e(TAG, "===onPrepared===" + JsonUtil.objToJson(mAliPlayer.getMediaInfo().getThumbnailList()));
        if (vidAuthBean != null && !TextUtils.isEmpty(vidAuthBean.getSpriteSnapshotUrl())) {
            // Each prepare replaces any previous helper; its pictures go to mThumbnailView.
            mThumbnailHelper = new ThumbnailHelper(vidAuthBean.getSpriteSnapshotUrl());
            mThumbnailHelper.setOnPrepareListener(new ThumbnailHelper.OnPrepareListener() {
                @Override
                public void onPrepareSuccess() {
                    LogUtils.e(TAG, "===onPrepareSuccess===");
                    
                }
                
                @Override
                public void onPrepareFail() {
                    LogUtils.e(TAG, "===onPrepareFail===");
                }
            });
            mThumbnailHelper.setOnThumbnailGetListener(new ThumbnailHelper.OnThumbnailGetListener() {
                @Override
                public void onThumbnailGetSuccess(long position, ThumbnailBitmapInfo thumbnailBitmapInfo) {
                    LogUtils.e(TAG, "===onThumbnailGetSuccess===" + position);
                    // A missing info object or bitmap leaves the current picture in place.
                    if (thumbnailBitmapInfo != null && thumbnailBitmapInfo.getThumbnailBitmap() != null) {
                        Bitmap thumbnail = thumbnailBitmapInfo.getThumbnailBitmap();
                        mThumbnailView.setThumbnailPicture(thumbnail);
                    }
                }
                
                @Override
                public void onThumbnailGetFail(long position, String msg) {
                    LogUtils.e(TAG, position + "===onThumbnailGetFail===" + msg);
                }
            });
            mThumbnailHelper.prepare();
        }
        mAliPlayer.start();
    }
    
    @Override
    public void onCompletion() {
        LogUtils.e(TAG, "===onCompletion===");
        // playListener must already be set through setPlayListener, because this method and onInfo
        // call it without a check.
        playListener.onCompletion();
    }
    
    @Override
    public void onInfo(InfoBean infoBean) {
        mControllerView.onInfo(infoBean);
        playListener.onInfo(infoBean);
    }
    
    @Override
    public void onLoadingBegin() {
        mControllerView.onLoadingBegin();
        LogUtils.e(TAG, "===onLoadingBegin===");
    }
    
    @Override
    public void onLoadingProgress(int percent, float netSpeed) {
        mControllerView.onLoadingProgress(percent, netSpeed);
        LogUtils.e(TAG, percent + "===onLoadingProgress===" + netSpeed);
    }
    
    @Override
    public void onLoadingEnd() {
        LogUtils.e(TAG, "===onLoadingEnd===");
        mControllerView.onLoadingEnd();
        hideCoverView();
    }
    
    @Override
    public void onError(ErrorInfo errorInfo) {
        LogUtils.e(TAG, "===onError===" + JsonUtil.objToJson(errorInfo));
        ErrorCode code = errorInfo.getCode();
        String msg = errorInfo.getMsg();
        String extra = errorInfo.getExtra();
        // The toast shows the message and the error code. The player is then stopped, so a new
        // startPlay is needed to play again.
        Toasty.warning(BaseApplication.getInstance(), msg + ";" + code);
        mAliPlayer.stop();
    }
    
    @Override
    public void onSubtitleExtAdded(int index, String url) {
        LogUtils.e(TAG, "===onSubtitleExtAdded===");
        if (mAliPlayer != null) {
            // Selecting the subtitle at the index the player reported turns on the one that
            // startPlay added.
            mAliPlayer.selectExtSubtitle(index, true);
        }
    }
    
    @Override
    public void onSubtitleShow(int index, long id, String data) {
        LogUtils.e(TAG, "===onSubtitleShow===" + data);
        // The controller renders the text; this view only becomes visible.
        mControllerView.onSubtitleShow(index, id, data);
        mSubtitleView.setVisibility(VISIBLE);
    }
    
    @Override
    public void onSubtitleHide(int index, long id) {
        LogUtils.e(TAG, "===onSubtitleHide===");
        // The id is turned into a string key to dismiss that subtitle. The view is then made
        // invisible, keeping its layout space.
        mSubtitleView.dismiss(id + "");
        mSubtitleView.setVisibility(INVISIBLE);
    }
    
    @Override
    public void onSubtitleHeader(int index, String header) {
        LogUtils.e(TAG, "===onSubtitleHeader===");
    }
    
    @Override
    public void onHorizontalDistance(float start, float end) {
        mControllerView.onHorizontalDistance(start, end);
        // One swipe gives two offsets. For the thumbnail, the cast truncates only the distance,
        // which is scaled by duration over this view's width and then reduced by
        // getTargetPosition. With a width of 1000, a 250.7 px swipe and a 600,000 ms video, that
        // is 250 × 600000 / 1000 = 150000, halved to 75000 ms. The time label instead divides by
        // five screen widths, so on a 1000 px screen it moves 250 × 600000 / 5000 = 30000 ms.
        long duration = mAliPlayer.getDuration();
        long currentPosition = mAliPlayer.getCurrentPosition();
        float distance = (end - start);
        long target = (long) distance * duration / this.getWidth();
        int position = getTargetPosition(duration, currentPosition, target);
        requestBitmapByPosition(position);
        
        showThumbnailView();
        
        long playPosition = (long) (distance * duration / (AliyunUtils.getScreenWidth(getContext()) * 5)) + mAliPlayer
                .getCurrentPosition();
        // Clamped to 0..duration before formatting.
        if (playPosition > duration) {
            playPosition = duration;
        }
        if (playPosition < 0) {
            playPosition = 0;
        }
        
        String durationText = AliyunUtils.millSecondsToMinuteSecondStr(duration);
        String positionText = AliyunUtils.millSecondsToMinuteSecondStr(playPosition);
        mThumbnailView.setTime(positionText, durationText);
    }
    
    @Override
    public void onLeftVerticalDistance(float start, float end) {
        mControllerView.onLeftVerticalDistance(start, end);
    }
    
    @Override
    public void onRightVerticalDistance(float start, float end) {
        mControllerView.onRightVerticalDistance(start, end);
    }
    
    @Override
    public void onGestureEnd() {
        mControllerView.onGestureEnd();
        // Ending any gesture hides the thumbnail preview.
        hideThumbnailView();
    }
    
    @Override
    public void onSingleTap() {
        mControllerView.onSingleTap();
    }
    
    @Override
    public void onDoubleTap() {
        mControllerView.onDoubleTap();
    }
    
    @Override
    public void onLongPress() {
        mControllerView.onLongPress();
    }
    
    @Override
    public void onRenderingStart() {
        // The cover is hidden once the first frame renders, as it is when loading ends.
        mCoverView.setVisibility(GONE);
    }
}
