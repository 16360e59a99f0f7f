/*
 * Sets up and tears down the playback and live SDK stack through static state. initPlayer must run
 * first: it stores the Application and the "AccountSettings" preferences, which the storage
 * adapter and the DRM failure toast read. It then initializes local data, downloads, storage, the
 * DRM server and both SDKs. onAppTerminate stops the DRM server, terminates the live engine and
 * cancels study-record reporting.
 */
package com.pelrelor.player;

import android.app.Application;
import android.content.Context;
import android.content.SharedPreferences;

import com.bokecc.livemodule.LiveSDKHelper;
import com.bokecc.sdk.mobile.drm.DRMServer;
import com.bokecc.sdk.mobile.live.DWLiveEngine;
import com.bokecc.sdk.mobile.play.InitializeManager;
import com.bokecc.sdk.mobile.play.VerificationMode;
import com.bokecc.sdk.mobile.util.DWSdkStorage;
import com.bokecc.sdk.mobile.util.DWStorageUtil;
import com.pelrelor.common.ui.lib.widget.toast.Toasty;
import com.pelrelor.player.player.trajectory.StudyRecordTask;
import com.pelrelor.player.player.vod.data.ObjectBox;
import com.pelrelor.player.player.vod.download.DownloadController;

public class PlayerSDKHelper {
    public static Application context;
    public static SharedPreferences sp;
    private static DRMServer drmServer;
    private static int drmServerPort;

    /**
     * Order matters here: context is assigned before initDWStorage builds its adapter, which reads
     * context while it is being created.
     */
    public static void initPlayer(Application con) {
        context = con;
        sp = context.getSharedPreferences("AccountSettings", context.MODE_PRIVATE);
        ObjectBox.init(context);
        DownloadController.init(null);
        initDWStorage();
        startDRMServer();
        InitializeManager.getInstance(con).initialize(true, VerificationMode.ORDINARY);
        LiveSDKHelper.initSDK(con);
    }

    public static Context getContext() {
        return context;
    }

    public static SharedPreferences getSp() {
        return sp;
    }

    /**
     * Reuses an existing server, so the retry count of 20 is set only once. A successful start
     * records its port, while a failure shows a warning with the exception message and leaves the
     * old port in place, 0 if the server never started.
     */
    public static void startDRMServer() {
        if (drmServer == null) {
            drmServer = new DRMServer();
            drmServer.setRequestRetryCount(20);
        }

        try {
            drmServer.start();
            setDrmServerPort(drmServer.getPort());
        } catch (Exception e) {
            Toasty.warning(context, "启动解密服务失败，请检查网络限制情况:" + e.getMessage()).show();
        }
    }

    private static void initDWStorage() {
        // Adapter backing SDK storage with the "mystorage" preferences; put commits synchronously,
        // and get falls back to an empty string for absent keys.
        DWStorageUtil.setDWSdkStorage(new DWSdkStorage() {
            private SharedPreferences sp = context.getSharedPreferences("mystorage",
                    Context.MODE_PRIVATE);

            @Override
            public void put(String key, String value) {
                SharedPreferences.Editor editor = sp.edit();
                editor.putString(key, value);
                editor.commit();
            }

            @Override
            public String get(String key) {
                return sp.getString(key, "");
            }
        });
    }

    public static void onAppTerminate() {
        if (drmServer != null) {
            drmServer.stop();
        }
        DWLiveEngine.getInstance().onTerminate();
        stopPostStudyRecord();
    }

    public static int getDrmServerPort() {
        return drmServerPort;
    }

    public static void setDrmServerPort(int drmServerPort) {
        PlayerSDKHelper.drmServerPort = drmServerPort;
    }

    public static DRMServer getDRMServer () {
        return drmServer;
    }


    /**
     * 开始上报学习记录
     */
    public static void startPostStudyRecord() {
        // Any exception from starting the timer is swallowed, so callers never see a failure;
        // stopPostStudyRecord has no such guard.
        try {
            StudyRecordTask.getInstance().startTimer();
        } catch (Exception e) {

        }
    }

    public static void stopPostStudyRecord() {
        StudyRecordTask.getInstance().cancel();
    }
}
