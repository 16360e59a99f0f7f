/*
 * Plays one audio resource from a URL with MediaPlayer, showing a seek bar, elapsed and total
 * time, and a play or pause button. Playback starts asynchronously: initPlayer sets the source and
 * calls prepareAsync, onPrepared starts playback and schedules a one-second tick on VoiceHandler,
 * and each tick moves the seek bar and time label and reschedules itself while audio plays. When
 * the stored login flag is false, playback is capped at mAuditionMinute minutes; the tick and the
 * seek listener pause at the cap, and the seek listener shows a non-cancelable dialog once. Flags
 * for manual pause, audition end and completion decide what the button and onResume do.
 */
package com.pelrelor.course.lib.audio.audition;

import android.media.MediaPlayer;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.view.View;
import android.widget.SeekBar;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatSeekBar;
import androidx.appcompat.widget.AppCompatTextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.pelrelor.common.ui.lib.base.BaseActivity;
import com.pelrelor.common.ui.lib.click.annotation.ClickLimit;
import com.pelrelor.common.ui.lib.http.util.NetworkUtils;
import com.pelrelor.common.ui.lib.http.util.SPUtils;
import com.pelrelor.common.ui.lib.util.LogUtils;
import com.pelrelor.common.ui.lib.widget.dialog.CommonDialog;
import com.pelrelor.course.lib.R;
import com.pelrelor.course.lib.R2;

import java.lang.ref.WeakReference;

public class AudioPlayerActivity extends BaseActivity<AudioPlayerPresenter> implements AudioPlayerContract.View,
        SeekBar.OnSeekBarChangeListener, MediaPlayer.OnErrorListener, MediaPlayer.OnPreparedListener, MediaPlayer.OnCompletionListener {

    @BindView(R2.id.ivVideoImg)
    AppCompatImageView ivVideoImg;
    @BindView(R2.id.tvVideoName)
    AppCompatTextView tvVideoName;
    @BindView(R2.id.sbVideo)
    AppCompatSeekBar sbVideo;
    @BindView(R2.id.tvPlayTime)
    AppCompatTextView tvPlayTime;
    @BindView(R2.id.tvPlayTotalTime)
    AppCompatTextView tvPlayTotalTime;
    @BindView(R2.id.ivStartOrPause)
    AppCompatImageView ivStartOrPause;
    @BindView(R2.id.ivPrevious)
    AppCompatImageView ivPrevious;

    /**
     * Package-visible and not assigned in this class; setPlayerResource parses mResourceUrl as the
     * data source and shows mResourceName as the title.
     */
    String mResourceUrl;
    String mResourceName;

    private MediaPlayer mMediaPlayer;
    private VoiceHandler mVoiceHandler;

    /**
     * The millisecond cap is computed once at construction, for example 10 * 60 * 1000 = 600000
     * ms, so changing the minute field later does not move the cap.
     */
    private int mAuditionMinute = 10;
    private int mAuditionMillSecond = mAuditionMinute * 60 * 1000;
    /**
     * Stays null until the cap is first reached; onProgressChanged checks it, so the dialog is
     * built and shown only once.
     */
    CommonDialog auditionDialog;

    /**
     * Delay in ms between progress ticks posted to VoiceHandler.
     */
    private static final int INTERNAL_TIME = 1000;     //定时器请求时间

    private boolean isManualPause = false;//是否手动停止播放
    private boolean isAuditionEnd = false;//试听是否结束
    private boolean isLogin = false;//是否登录
    private boolean isPlayCompletion = false;//播放是否完成

    @Override
    protected AudioPlayerPresenter initPresenter() {
        return new AudioPlayerPresenter(this);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setLayoutView(R.layout.activity_voice_player);
    }


    @Override
    public void initData() {
        setTitle("课程音频");
        // Login state is read once here, and every cap check uses this cached flag.
        isLogin = SPUtils.getInstance().getBoolean("sp_is_login", false);
        sbVideo.setOnSeekBarChangeListener(this);
        // The handler holds the activity only weakly, so queued ticks do not keep it reachable;
        // onDestroy also clears its queue.
        mVoiceHandler = new VoiceHandler(AudioPlayerActivity.this);

        if (NetworkUtils.isConnected()) {
            //有网络情况直接进行播放
            initPlayer();
        } else {
            //没有网络情况,提示无网络
            showNoNetwork();
        }
    }


    /**
     * @Description 音频播放完毕
     **/
    @Override
    public void onCompletion(MediaPlayer mp) {
        // Completion also marks the audition as ended, so the next button press sets and prepares
        // the source again instead of calling start.
        isPlayCompletion = true;//播放完毕
        isAuditionEnd = true;
        ivStartOrPause.setImageResource(R.drawable.xt_mine_stop);
    }

    /**
     * @Description 音频准备完毕
     **/
    @Override
    public void onPrepared(MediaPlayer mp) {
        // Runs after prepareAsync. The seek bar max is the duration in ms, so progress and
        // positions share one unit; for example, a 125000 ms file gives max 125000 and the label
        // 00:02:05.
        dismissLoadingDialog();
        isPlayCompletion = false;//没有播放完毕
        mp.start();
        sbVideo.setMax(mp.getDuration());
        tvPlayTime.setText(formatHMS(mp.getCurrentPosition()));
        tvPlayTotalTime.setText(formatHMS(mMediaPlayer.getDuration()));
        // 发送延时消息，定时刷新播放进度
        Message message = Message.obtain();
        // Starts the tick chain; each tick schedules the next one only while the player is
        // playing.
        mVoiceHandler.sendMessageDelayed(message, INTERNAL_TIME);
    }

    @Override
    public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
        // Only users who are not logged in are capped. This listener runs for handler ticks as
        // well as drags, because setProgress from the handler also fires it.
        if (!isLogin) {
            if (seekBar.getProgress() >= mAuditionMillSecond) {
                mMediaPlayer.pause();
                isAuditionEnd = true;
                ivStartOrPause.setImageResource(R.drawable.xt_mine_stop);
                seekBar.setProgress(mAuditionMillSecond);
                if (auditionDialog == null) {
                    showAuditionDialog();
                }
            } else {
                // Dragging back below the cap after it was hit restarts playback and the tick
                // chain, so an ended audition resumes when the user seeks earlier.
                if (isAuditionEnd) {
                    isAuditionEnd = false;
                    ivStartOrPause.setImageResource(R.drawable.xt_mine_play);
                    mMediaPlayer.start();
                    mVoiceHandler.sendMessageDelayed(Message.obtain(), INTERNAL_TIME);
                }
            }
        }
    }

    @Override
    public void onStartTrackingTouch(SeekBar seekBar) {

    }

    @Override
    public void onStopTrackingTouch(SeekBar seekBar) {
        // The player seeks only when the drag is released, using the bar value in ms.
        if (mMediaPlayer != null) {
            mMediaPlayer.seekTo(seekBar.getProgress());
        }
    }

    @OnClick({R2.id.ivStartOrPause})
    @ClickLimit
    void onViewClicked(View view) {
        // With no player yet, a press creates and prepares one; otherwise it toggles playback.
        if (mMediaPlayer == null) {
            initPlayer();
        } else {
            playOrPause();
        }
    }


    private void initPlayer() {
        // The player and its listeners are created once and reused; each call resets the player to
        // the current source before preparing it.
        if (mMediaPlayer == null) {
            mMediaPlayer = new MediaPlayer();
            mMediaPlayer.setOnPreparedListener(this);
            mMediaPlayer.setOnErrorListener(this);
            mMediaPlayer.setOnCompletionListener(this);
        }
        setPlayerResource();
        // prepareAsync returns at once, and playback begins in onPrepared.
        mMediaPlayer.prepareAsync();
    }

    private void setPlayerResource() {
        showLoadingDialog();
        // Any exception from reset, Uri.parse or setDataSource is caught and only logged under the
        // tag voice_switch.
        try {
            ivStartOrPause.setImageResource(R.drawable.xt_mine_play);
            //初始化曲目
            mMediaPlayer.reset();
            mMediaPlayer.setDataSource(this, Uri.parse(mResourceUrl));
            tvVideoName.setText(mResourceName);
            // A selected TextView lets a marquee ellipsize scroll the title when the layout uses
            // one.
            tvVideoName.setSelected(true);
        } catch (Exception ex) {
            LogUtils.e("voice_switch", ex.toString());
        }
    }

    private void playOrPause() {
        if (mMediaPlayer != null) {
            // Pausing here sets isManualPause, so onResume leaves playback paused.
            if (mMediaPlayer.isPlaying()) {//正在播放
                isManualPause = true;
                ivStartOrPause.setImageResource(R.drawable.xt_mine_stop);
                //暂停
                mMediaPlayer.pause();
            } else {
                // After the audition ended or playback completed, start is not called; the source
                // is set and prepared again, which restarts from position zero.
                if (!isAuditionEnd) {
                    isManualPause = false;
                    ivStartOrPause.setImageResource(R.drawable.xt_mine_play);
                    //播放
                    mMediaPlayer.start();
                    // 发送延时消息，定时刷新播放进度
                    Message message = Message.obtain();
                    mVoiceHandler.sendMessageDelayed(message, INTERNAL_TIME);
                } else {
                    setPlayerResource();
                    mMediaPlayer.prepareAsync();
                }
            }
        }
    }


    @Override
    public boolean onError(MediaPlayer mp, int what, int extra) {
        // Returning true marks the error as handled, so MediaPlayer does not go on to call
        // onCompletion.
        return true;
    }

    /**
     * Splits ms with integer division, and hours do not wrap. For example, 3725000 ms gives 3725
     * s, then 1 h, 62 % 60 = 2 min and 5 s, shown as 01:02:05.
     */
    private String formatHMS(int timeMs) {
        long totalSeconds = timeMs / 1000;
        long seconds = totalSeconds % 60;
        long minutes = (totalSeconds / 60) % 60;
        long hours = totalSeconds / 3600;
        return String.format("%02d:%02d:%02d", hours, minutes, seconds);
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Resumes only playback that the user did not pause and the audition limit did not stop.
        // A manual pause is kept as it is. Otherwise the source is set and prepared again.
        if (mMediaPlayer != null && !isManualPause && !isAuditionEnd) {
            ivStartOrPause.setImageResource(R.drawable.xt_mine_play);
            mMediaPlayer.start();
        } else if (mMediaPlayer == null || !isManualPause || isAuditionEnd) {
            initPlayer();
        }
    }

    @Override
    protected void onPause() {
        // Only a playing player is paused. The player is kept for onResume, and isManualPause is
        // left unchanged, so leaving the screen does not count as a user pause.
        updateStudyProgress();
        if (mMediaPlayer != null) {
            if (mMediaPlayer.isPlaying()) {
                ivStartOrPause.setImageResource(R.drawable.xt_mine_stop);
                mMediaPlayer.pause();
            }
        }
        super.onPause();
    }

    private void updateStudyProgress() {
    }


    @Override
    protected void onDestroy() {
        // Stops and releases the player and removes pending ticks, so no queued tick runs after
        // this point.
        if (mMediaPlayer != null) {
            mMediaPlayer.stop();
            mMediaPlayer.release();
        }

        if (mVoiceHandler != null) {
            mVoiceHandler.removeCallbacksAndMessages(null);
        }
        super.onDestroy();
    }

    private void showAuditionDialog() {
        // The message embeds mAuditionMinute. Back and outside touches do not close the dialog, so
        // it closes through its single button, which AuditionDialogClickListener handles.
        auditionDialog = new CommonDialog.Builder(this)
                .setMessage(mAuditionMinute + "分钟试听结束，购买后可观看。")
                .setMessageSize(16)
                .setSingleButton(true, new AuditionDialogClickListener(this))
                .setBackgroundDrawable(R.drawable.background_common_dialog_default)
                .setCancelable(false)
                .setCanceledOnTouchOutside(false)
                .create();
        auditionDialog.show();
    }

    /**
     * Static, with a weak reference, so queued messages do not hold the activity; each message is
     * a progress tick with no payload.
     */
    private static class VoiceHandler extends Handler {
        private final WeakReference<AudioPlayerActivity> mActivity;

        public VoiceHandler(AudioPlayerActivity activity) {
            mActivity = new WeakReference<>(activity);
        }

        @Override
        public void handleMessage(Message msg) {
            // Ticks that arrive after the activity has been collected do nothing.
            if (mActivity.get() == null) {
                return;
            }

            int progress = mActivity.get().mMediaPlayer.getCurrentPosition();
            //如果已登录
            if (mActivity.get().isLogin) {
                if (mActivity.get().mMediaPlayer.isPlaying()) {
                    // 发送延时消息，定时刷新播放进度
                    Message message = Message.obtain();
                    sendMessageDelayed(message, INTERNAL_TIME);
                }
            } else {
                // At the cap the player pauses, no next tick is scheduled, and the shown progress
                // is clamped; for example, position 600400 ms becomes 600000 ms with the 10-minute
                // cap.
                if (progress >= mActivity.get().mAuditionMillSecond) {
                    mActivity.get().isAuditionEnd = true;
                    mActivity.get().ivStartOrPause.setImageResource(R.drawable.xt_mine_stop);
                    progress = mActivity.get().mAuditionMillSecond;
                    mActivity.get().mMediaPlayer.pause();
                } else {
                    if (mActivity.get().mMediaPlayer.isPlaying()) {
                        // 发送延时消息，定时刷新播放进度
                        Message message = Message.obtain();
                        sendMessageDelayed(message, INTERNAL_TIME);
                    }
                }
            }
            // Setting progress also fires onProgressChanged, which shows the audition dialog once
            // the clamped value reaches the cap.
            mActivity.get().sbVideo.setProgress(progress);
            mActivity.get().tvPlayTime.setText(mActivity.get().formatHMS(progress));
        }
    }
}
