/*
 * Extends the SDK replay room layout with a seek bar and time labels in the bottom bar, footprint
 * and switch-replay buttons in the top bar, and an overlay holding a record line and a trajectory
 * bar. The host page pushes state in through updateProgress, refreshTrajectory, setSwitchVideoList
 * and showTips, and gets user actions back through SeekerListener and ReplayMixRoomListener.
 * Seeking acts on whichever player is currently registered with DWLiveReplay, converting the bar's
 * 0 to 1000 scale into milliseconds.
 */
package com.pelrelor.player.player.playback;

import android.content.Context;
import android.content.res.ColorStateList;
import android.graphics.Color;
import android.util.AttributeSet;
import android.widget.LinearLayout;
import android.widget.SeekBar;
import android.widget.TextView;

import com.bokecc.livemodule.base.BaseReplayRoomLayout;
import com.bokecc.sdk.mobile.live.replay.DWLiveReplay;
import com.bokecc.sdk.mobile.live.replay.DWReplayPlayer;
import com.bokecc.sdk.mobile.live.replay.pojo.ReplayLoginInfo;
import com.pelrelor.common.ui.lib.util.TimeUtils;
import com.pelrelor.player.player.trajectory.TrajectoryBean;
import com.pelrelor.player.player.trajectory.TrajectorySeekBar;

import java.util.List;

/**
 * 混合回放的控制层：在回放房间控制层上加进度条（拖动后回调 SeekerListener）、学习足迹条和观看记录、
 * 多段回放的切换入口。这个页面只显示回放视频，没有文档区，所以不显示“切换文档”。
 */
public class ReplayMixRoomLayout extends BaseReplayRoomLayout {

    /**
     * 控制层交给播放页处理的操作
     */
    public interface ReplayMixRoomListener {
        // 点击“足迹”，需要查询学习轨迹
        void trajectoryClicked();

        // 在切换回放弹窗里选了另一段回放
        void switchVideo(int position, ReplayLoginInfo info);
    }

    /**
     * Seek bar resolution: progress 0 to 1000 maps linearly onto 0 to the duration.
     */
    private static final int SEEK_MAX = 1000;

    private final TextView tvCurrentTime;
    private final TextView tvTotalTime;
    private final SeekBar sbProgress;
    private final TextView tvSwitchVideo;
    private final LinearLayout llTrajectory;
    private final TextView tvRecord;
    private final TrajectorySeekBar tsbTrajectory;
    private List<ReplayLoginInfo> switchVideoList;
    private SwitchVideoDialog switchVideoDialog;
    private SeekerListener seekerListener;
    private ReplayMixRoomListener roomListener;
    /**
     * True while a finger is on the bar, so updateProgress does not move the thumb under it.
     */
    private boolean isTracking;

    public ReplayMixRoomLayout(Context context) {
        this(context, null);
    }

    public ReplayMixRoomLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        mSwitchView.setVisibility(GONE);

        tvCurrentTime = text("00:00");
        tvTotalTime = text("00:00");
        sbProgress = new SeekBar(context);
        sbProgress.setMax(SEEK_MAX);
        // 主题默认的深色轨道在黑底上看不见，轨道用白色（未播放部分半透明）
        sbProgress.setProgressBackgroundTintList(ColorStateList.valueOf(Color.WHITE));
        // Inserted at indexes 1 to 3, which needs mBottomLayout to already hold at least one
        // child; the bar's weight of 1 fills the space between the time labels.
        mBottomLayout.addView(tvCurrentTime, 1);
        mBottomLayout.addView(sbProgress, 2, new LinearLayout.LayoutParams(0, LayoutParams.WRAP_CONTENT, 1));
        mBottomLayout.addView(tvTotalTime, 3);
        sbProgress.setOnSeekBarChangeListener(new SeekBar.OnSeekBarChangeListener() {
            @Override
            public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
            }

            @Override
            public void onStartTrackingTouch(SeekBar seekBar) {
                isTracking = true;
            }

            @Override
            public void onStopTrackingTouch(SeekBar seekBar) {
                isTracking = false;
                // The seek is issued only when the finger lifts, not on each progress change.
                seekFinish(seekBar.getProgress());
            }
        });

        TextView tvTrajectory = text("足迹");
        mTopLayout.addView(tvTrajectory, 1);
        tvTrajectory.setOnClickListener(v -> onTrajectoryClick());
        tvSwitchVideo = text("切换回放");
        // Hidden until setSwitchVideoList gets more than one entry.
        tvSwitchVideo.setVisibility(GONE);
        mTopLayout.addView(tvSwitchVideo, 2);
        tvSwitchVideo.setOnClickListener(v -> showSwitchVideoDialog());

        llTrajectory = new LinearLayout(context);
        llTrajectory.setOrientation(LinearLayout.VERTICAL);
        llTrajectory.setBackgroundColor(0x99000000);
        tvRecord = text("");
        tsbTrajectory = new TrajectorySeekBar(context);
        llTrajectory.addView(tvRecord);
        llTrajectory.addView(tsbTrajectory, new LinearLayout.LayoutParams(LayoutParams.MATCH_PARENT, dp(16)));
        llTrajectory.setVisibility(GONE);
        LayoutParams params = new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT);
        // The footprint overlay is centred vertically over the video.
        params.addRule(CENTER_VERTICAL);
        addView(llTrajectory, params);
    }

    public void setSeekerListener(SeekerListener seekerListener) {
        this.seekerListener = seekerListener;
    }

    public void setReplayMixRoomListener(ReplayMixRoomListener roomListener) {
        this.roomListener = roomListener;
    }

    /**
     * 同一目录下的多段回放，多于一段时才显示切换入口
     */
    public void setSwitchVideoList(List<ReplayLoginInfo> list) {
        switchVideoList = list;
        // The cached dialog is dropped so the next open builds it with the new list.
        switchVideoDialog = null;
        tvSwitchVideo.setVisibility(list != null && list.size() > 1 ? VISIBLE : GONE);
    }

    /**
     * 画出学习足迹
     *
     * @param totalSecond 视频总时长（秒）
     */
    public void refreshTrajectory(int totalSecond, List<TrajectoryBean.RecordBean> recordList) {
        // TrajectorySeekBar 以总时长做除数，总时长为 0 时只显示文字
        if (totalSecond > 0) {
            tsbTrajectory.setTotal(totalSecond);
            tsbTrajectory.setTrajectory(recordList);
        } else {
            tsbTrajectory.clearTrajectory();
        }
        // The overlay is shown even when the total is 0, so the record text still appears.
        llTrajectory.setVisibility(VISIBLE);
    }

    public TextView getTvRecord() {
        return tvRecord;
    }

    /**
     * 刷新进度和播放按钮状态
     *
     * @param position 当前位置（毫秒）
     * @param duration 总时长（毫秒）
     */
    public void updateProgress(long position, long duration, boolean playing) {
        // Positions arrive in milliseconds and are formatted as whole seconds.
        tvCurrentTime.setText(TimeUtils.secondFormatToHMS(position / 1000));
        tvTotalTime.setText(TimeUtils.secondFormatToHMS(duration / 1000));
        if (!isTracking && duration > 0) {
            // The long product is taken before dividing, e.g. 90000 ms of 600000 ms gives 90000 *
            // 1000 / 600000 = 150.
            sbProgress.setProgress((int) (position * SEEK_MAX / duration));
        }
        mPlayIcon.setText(playing ? "暂停" : "播放");
        // The centre play button shows only while paused.
        mCenterPlay.setVisibility(playing ? GONE : VISIBLE);
    }

    /**
     * 播放失败时显示重试
     */
    public void showTips() {
        mTipsLayout.setVisibility(VISIBLE);
    }

    // 足迹已显示时再点只是收起
    private void onTrajectoryClick() {
        // When the overlay is hidden, the host must fetch records and call refreshTrajectory to
        // show it.
        if (llTrajectory.getVisibility() == VISIBLE) {
            llTrajectory.setVisibility(GONE);
        } else if (roomListener != null) {
            roomListener.trajectoryClicked();
        }
    }

    private void seekFinish(int progress) {
        DWReplayPlayer player = DWLiveReplay.getInstance().getReplayPlayer();
        // With no registered player, or before it has a duration, the drag is ignored.
        if (player == null || player.getDuration() <= 0) {
            return;
        }
        long duration = player.getDuration();
        // Bar progress 250 on a 600000 ms video seeks to 600000 * 250 / 1000 = 150000 ms.
        long current = duration * progress / SEEK_MAX;
        player.seekTo(current);
        if (seekerListener != null) {
            // The host hears the new position after the seek has been issued, with the duration in
            // milliseconds.
            seekerListener.seekFinish(current, duration);
        }
    }

    private void showSwitchVideoDialog() {
        // Built on first open and reused until setSwitchVideoList replaces the list.
        if (switchVideoDialog == null) {
            switchVideoDialog = new SwitchVideoDialog(getContext()).setList(switchVideoList)
                    .setOnItemClickListener((adapter, view, position) -> {
                        ReplayLoginInfo info = switchVideoList.get(position);
                        SwitchVideoAdapter switchVideoAdapter = switchVideoDialog.getSwitchVideoAdapter();
                        // The chosen item is marked current in the dialog before it closes, and
                        // the host then gets both its position and info.
                        switchVideoAdapter.setCurrentItem(info);
                        switchVideoAdapter.notifyDataSetChanged();
                        switchVideoDialog.dismiss();
                        if (roomListener != null) {
                            roomListener.switchVideo(position, info);
                        }
                    });
        }
        switchVideoDialog.show();
    }

    private TextView text(String text) {
        TextView view = new TextView(getContext());
        view.setPadding(dp(10), dp(10), dp(10), dp(10));
        view.setTextColor(Color.WHITE);
        view.setText(text);
        return view;
    }

    private int dp(int value) {
        // Converts dp to whole pixels, e.g. density 3 makes dp(10) 30 px.
        return (int) (value * getResources().getDisplayMetrics().density);
    }
}
