// Stand-in for CC's livemodule demo module, which can't be had here.
package com.bokecc.livemodule.base;

import android.content.Context;
import android.graphics.Color;
import android.util.AttributeSet;
import android.view.Gravity;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.bokecc.livemodule.view.RightView;
import com.bokecc.sdk.mobile.live.replay.DWLiveReplay;
import com.bokecc.sdk.mobile.live.replay.DWReplayPlayer;

/**
 * Control overlay of a replay room: a top bar (back, more), a bottom bar (play/pause, switch
 * video/document, full screen), a centre play button, error tips with retry and a right-hand panel,
 * built in code with words for labels. It plays and pauses the DWLiveReplay player; close, full
 * screen and the video/document switch go to the ReplayRoomStatusListener.
 */
public class BaseReplayRoomLayout extends RelativeLayout {
    /** The room screen's side of the controls. */
    public interface ReplayRoomStatusListener {
        void closeRoom();

        void fullScreen();

        /** videoMain: whether the video is now the main picture. */
        void switchVideoDoc(boolean videoMain);

        /** Opens the document window again after it was dismissed. */
        void openVideoDoc();
    }

    protected ReplayRoomStatusListener replayRoomStatusListener;
    protected boolean isVideoMain = true;
    /** Whether the document window was dismissed, so the switch button reopens it. */
    protected boolean isFloatDismiss;
    protected final LinearLayout mTopLayout;
    protected final LinearLayout mBottomLayout;
    protected final TextView mPlayIcon;
    protected final TextView mCenterPlay;
    protected final TextView mSwitchView;
    protected final LinearLayout mTipsLayout;
    protected final RightView rightView;
    protected final Runnable hideRunnable = new Runnable() {
        @Override
        public void run() {
            mTopLayout.setVisibility(GONE);
            mBottomLayout.setVisibility(GONE);
        }
    };

    public BaseReplayRoomLayout(Context context) {
        this(context, null);
    }

    public BaseReplayRoomLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        mTopLayout = bar();
        TextView back = button("返回", mTopLayout);
        TextView more = button("更多", mTopLayout);
        addView(mTopLayout, params(LayoutParams.MATCH_PARENT, ALIGN_PARENT_TOP));

        mBottomLayout = bar();
        mPlayIcon = button("播放", mBottomLayout);
        mSwitchView = button("切换文档", mBottomLayout);
        TextView fullScreen = button("全屏", mBottomLayout);
        addView(mBottomLayout, params(LayoutParams.MATCH_PARENT, ALIGN_PARENT_BOTTOM));

        mCenterPlay = button("播放", null);
        addView(mCenterPlay, params(LayoutParams.WRAP_CONTENT, CENTER_IN_PARENT));

        mTipsLayout = bar();
        mTipsLayout.setOrientation(LinearLayout.VERTICAL);
        mTipsLayout.setGravity(Gravity.CENTER);
        button("播放失败", mTipsLayout).setClickable(false);
        TextView retry = button("重试", mTipsLayout);
        mTipsLayout.setVisibility(GONE);
        addView(mTipsLayout, params(LayoutParams.WRAP_CONTENT, CENTER_IN_PARENT));

        rightView = new RightView(context);
        rightView.setBackgroundColor(0xCC000000);
        LayoutParams rightParams = new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.MATCH_PARENT);
        rightParams.addRule(ALIGN_PARENT_RIGHT);
        addView(rightView, rightParams);

        setOnClickListener(new ToggleControlsClickListener(this));
        back.setOnClickListener(new CloseRoomClickListener(this));
        more.setOnClickListener(new RightViewClickListener(this));
        mPlayIcon.setOnClickListener(new PlayerStatusClickListener(this));
        mCenterPlay.setOnClickListener(new SecondPlayerStatusClickListener(this));
        mSwitchView.setOnClickListener(new SwitchVideoDocClickListener(this));
        fullScreen.setOnClickListener(new FullScreenClickListener(this));
        retry.setOnClickListener(new RetryClickListener(this));
    }

    public void setReplayRoomStatusListener(ReplayRoomStatusListener listener) {
        replayRoomStatusListener = listener;
    }

    /** Plays or pauses the replay player. */
    public void changePlayerStatus() {
        DWReplayPlayer player = DWLiveReplay.getInstance().getReplayPlayer();
        if (player == null) {
            return;
        }
        if (player.isPlaying()) {
            player.pause();
        } else {
            player.start();
        }
        boolean playing = player.isPlaying();
        mPlayIcon.setText(playing ? "暂停" : "播放");
        mCenterPlay.setVisibility(playing ? GONE : VISIBLE);
    }

    /** Plays the record again, from where it was when keepPosition is set, else from the start. */
    public void doRetry(boolean keepPosition) {
        DWReplayPlayer player = DWLiveReplay.getInstance().getReplayPlayer();
        long position = player != null && keepPosition ? player.getCurrentPosition() : 0;
        DWLiveReplay.getInstance().start();
        if (position > 0) {
            player.seekTo(position);
        }
    }

    /** Labels the switch button; floatDismissed: the document window is closed and the button reopens it. */
    public void setSwitchText(boolean floatDismissed) {
        isFloatDismiss = floatDismissed;
        mSwitchView.setText(floatDismissed ? "打开文档" : isVideoMain ? "切换文档" : "切换视频");
    }

    /** Shows the top and bottom bars when hidden, hides them when shown. */
    public void toggleTopAndButtom() {
        int visibility = mTopLayout.getVisibility() == VISIBLE ? GONE : VISIBLE;
        mTopLayout.setVisibility(visibility);
        mBottomLayout.setVisibility(visibility);
    }

    private LinearLayout bar() {
        LinearLayout bar = new LinearLayout(getContext());
        bar.setBackgroundColor(0x99000000);
        bar.setGravity(Gravity.CENTER_VERTICAL);
        return bar;
    }

    private TextView button(String text, LinearLayout parent) {
        TextView view = new TextView(getContext());
        int pad = (int) (10 * getResources().getDisplayMetrics().density);
        view.setPadding(pad, pad, pad, pad);
        view.setText(text);
        view.setTextColor(Color.WHITE);
        view.setClickable(true);
        if (parent != null) {
            parent.addView(view);
        } else {
            view.setBackgroundColor(0x99000000);
        }
        return view;
    }

    private static LayoutParams params(int width, int rule) {
        LayoutParams params = new LayoutParams(width, LayoutParams.WRAP_CONTENT);
        params.addRule(rule);
        return params;
    }
}
