// Stand-in for the CC (bokecc) live SDK, which can't be had here.
package com.bokecc.sdk.mobile.live;

import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;

import com.bokecc.sdk.mobile.live.Exception.DWLiveException;
import com.bokecc.sdk.mobile.live.pojo.LoginInfo;
import com.bokecc.sdk.mobile.live.pojo.PublishInfo;
import com.bokecc.sdk.mobile.live.pojo.RoomInfo;
import com.bokecc.sdk.mobile.live.pojo.TemplateInfo;
import com.bokecc.sdk.mobile.live.pojo.Viewer;

/**
 * The live room client. CC's room service can't be reached here, so the stand-in room accepts any
 * login that names a room (onLogin on the main thread, so the app goes on to its live screen) and
 * answers onException when no room id was given. The room is video-only (template type "1"), has no
 * documents and publishes no announcement.
 */
public class DWLive {
    /** Template type of the stand-in room: video only. */
    static final String TEMPLATE_VIDEO_ONLY = "1";
    private static final DWLive INSTANCE = new DWLive();
    private final Handler mainHandler = new Handler(Looper.getMainLooper());
    private DWLiveLoginListener loginListener;
    private LoginInfo loginInfo;

    public static DWLive getInstance() {
        return INSTANCE;
    }

    public void setDWLiveLoginParams(DWLiveLoginListener listener, LoginInfo info) {
        loginListener = listener;
        loginInfo = info;
    }

    public void startLogin() {
        final DWLiveLoginListener listener = loginListener;
        final LoginInfo info = loginInfo;
        if (listener == null) {
            return;
        }
        mainHandler.post(new Runnable() {
            @Override
            public void run() {
                if (info == null || TextUtils.isEmpty(info.getRoomId())) {
                    listener.onException(new DWLiveException("no room id"));
                } else {
                    listener.onLogin(new TemplateInfo(TEMPLATE_VIDEO_ONLY), new Viewer(), new RoomInfo(),
                            new PublishInfo());
                }
            }
        });
    }

    /** The room's announcement; the stand-in room publishes none. */
    public String getAnnouncement() {
        return null;
    }
}
