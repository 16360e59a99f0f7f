/*
 * Inflates its own child views and attaches one click listener per control; those listener classes
 * read and write this layout's package-private fields directly. Close, full-screen and swap clicks
 * end in liveRoomStatusListener, which may be unset, so each caller checks it for null.
 * Orientation decides which set of connection buttons shows, except while a connection attempt has
 * them hidden.
 */
package com.pelrelor.player.player.live;

import android.content.Context;
import android.content.res.Configuration;
import android.os.Handler;
import android.os.Looper;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.bokecc.livemodule.live.DWLiveCoreHandler;
import com.pelrelor.common.ui.lib.http.util.NetworkUtils;
import com.pelrelor.common.ui.lib.widget.toast.Toasty;
import com.pelrelor.player.R;

/**
 * 直播间的控制层：关闭、公告、全屏、视频与文档互换，以及连麦（竖屏在底栏，横屏在右侧）。
 * 点击由各个 *ClickListener 经 ClickLimitAspect 处理；关闭、全屏和互换交给 LiveRoomStatusListener。
 */
public class LiveRoomLayout extends RelativeLayout {

    /**
     * 直播页对控制层操作的响应
     */
    public interface LiveRoomStatusListener {
        // 视频与文档互换，videoMain 为互换后视频是否为主画面
        void switchVideoDoc(boolean videoMain);

        void closeRoom();

        void fullScreen();
    }

    /**
     * Package-private so the click listeners in this package can reach these views and flags.
     */
    Context mContext;
    LiveRoomStatusListener liveRoomStatusListener;
    /**
     * Starts true; flipped only by the swap listener, and only when a status listener is set.
     */
    boolean isVideoMain = true;
    TextView tvConnectioning;
    View reConnectioning;
    View mAudioConnection;
    View mVideoConnection;
    View mAudioConnectionRight;
    View mVideoConnectionRight;
    private View llConnectionRight;
    private final Handler mainHandler = new Handler(Looper.getMainLooper());

    public LiveRoomLayout(Context context) {
        this(context, null);
    }

    public LiveRoomLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        mContext = context;
        // Runs in the constructor, so all child views exist before any setter or click.
        initViews();
    }

    private void initViews() {
        LayoutInflater.from(mContext).inflate(R.layout.live_room_layout, this, true);
        tvConnectioning = findViewById(R.id.tvConnectioning);
        reConnectioning = findViewById(R.id.reConnectioning);
        mAudioConnection = findViewById(R.id.tvAudioConnection);
        mVideoConnection = findViewById(R.id.tvVideoConnection);
        mAudioConnectionRight = findViewById(R.id.tvAudioConnectionRight);
        mVideoConnectionRight = findViewById(R.id.tvVideoConnectionRight);
        llConnectionRight = findViewById(R.id.llConnectionRight);

        // The swap listener keeps this instance for hasPdfView, but calls getInstance again for
        // isRtcing.
        final DWLiveCoreHandler dwLiveCoreHandler = DWLiveCoreHandler.getInstance();
        findViewById(R.id.tvSwitchVideoDoc).setOnClickListener(new LiveSwitchVideoDocClickListener(this, dwLiveCoreHandler));
        findViewById(R.id.tvFullScreen).setOnClickListener(new LiveFullScreenClickListener(this));
        findViewById(R.id.tvCloseRoom).setOnClickListener(new LiveCloseRoomClickListener(this));
        mVideoConnection.setOnClickListener(new VideoConnectionClickListener(this));
        mVideoConnectionRight.setOnClickListener(new VideoConnectionRightClickListener(this));
        mAudioConnection.setOnClickListener(new AudioConnectionClickListener(this));
        mAudioConnectionRight.setOnClickListener(new AudioConnectionRightClickListener(this));
        findViewById(R.id.tvShowAnnounce).setOnClickListener(v -> new AnnounceDialog(mContext).show());
        // Applies the starting orientation; later changes arrive through onConfigurationChanged.
        showConnectionFor(getResources().getConfiguration().orientation);
    }

    public void setLiveRoomStatusListener(LiveRoomStatusListener listener) {
        liveRoomStatusListener = listener;
    }

    void toastOnUiThread(final String msg) {
        // Posting to the main looper lets callers on any thread show the toast.
        mainHandler.post(() -> Toasty.warning(mContext, msg).show());
    }

    boolean isNetworkConnected() {
        return NetworkUtils.isConnected();
    }

    void intoFullScreen() {
        // With no listener set, the full-screen click does nothing.
        if (liveRoomStatusListener != null) {
            liveRoomStatusListener.fullScreen();
        }
    }

    @Override
    protected void onConfigurationChanged(Configuration newConfig) {
        super.onConfigurationChanged(newConfig);
        showConnectionFor(newConfig.orientation);
    }

    // 竖屏用底栏的连麦按钮，横屏用右侧的；连麦进行中时两组都不显示
    private void showConnectionFor(int orientation) {
        // While reConnectioning shows, the buttons stay as the connect flow left them, so a
        // rotation cannot show them again.
        if (reConnectioning.getVisibility() == VISIBLE) {
            return;
        }
        boolean landscape = orientation == Configuration.ORIENTATION_LANDSCAPE;
        mAudioConnection.setVisibility(landscape ? GONE : VISIBLE);
        mVideoConnection.setVisibility(landscape ? GONE : VISIBLE);
        // In landscape the bottom pair is hidden and the right container shown; in portrait the
        // reverse.
        llConnectionRight.setVisibility(landscape ? VISIBLE : GONE);
    }
}
