// Stand-in for the CC (bokecc) live replay SDK, which can't be had here.
package com.bokecc.sdk.mobile.live.replay;

import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;

import com.bokecc.sdk.mobile.live.Exception.DWLiveException;
import com.bokecc.sdk.mobile.live.pojo.TemplateInfo;
import com.bokecc.sdk.mobile.live.replay.pojo.ReplayLoginInfo;

/**
 * The replay room client. CC's room service can't be reached here, so the stand-in accepts any
 * login that names a room and a record (onLogin on the main thread, video-only template "1") and
 * answers onException otherwise. start() plays the record on the player set beforehand.
 */
public class DWLiveReplay {
    private static final DWLiveReplay INSTANCE = new DWLiveReplay();
    private final Handler mainHandler = new Handler(Looper.getMainLooper());
    private DWLiveReplayLoginListener loginListener;
    private ReplayLoginInfo loginInfo;
    private DWReplayPlayer player;

    public static DWLiveReplay getInstance() {
        return INSTANCE;
    }

    public void setLoginParams(DWLiveReplayLoginListener listener, ReplayLoginInfo info) {
        loginListener = listener;
        loginInfo = info;
    }

    public void startLogin() {
        final DWLiveReplayLoginListener listener = loginListener;
        final ReplayLoginInfo info = loginInfo;
        if (listener == null) {
            return;
        }
        mainHandler.post(new Runnable() {
            @Override
            public void run() {
                if (info == null || TextUtils.isEmpty(info.getRoomId()) || TextUtils.isEmpty(info.getRecordId())) {
                    listener.onException(new DWLiveException("no room or record id"));
                } else {
                    listener.onLogin(new TemplateInfo("1"));
                }
            }
        });
    }

    public void setReplayPlayer(DWReplayPlayer replayPlayer) {
        player = replayPlayer;
    }

    public DWReplayPlayer getReplayPlayer() {
        return player;
    }

    /** Prepares the player with the logged-in record; it reports prepared through its own listener. */
    public void start() {
        if (player != null && loginInfo != null && !TextUtils.isEmpty(loginInfo.getRecordId())) {
            player.reset();
            player.setDataSource(loginInfo.getRecordId());
            player.prepareAsync();
        }
    }

    public void stop() {
        if (player != null) {
            player.stop();
        }
    }

    /** Releases the player and forgets the login. */
    public void onDestroy() {
        if (player != null) {
            player.release();
            player = null;
        }
        loginListener = null;
        loginInfo = null;
    }
}
