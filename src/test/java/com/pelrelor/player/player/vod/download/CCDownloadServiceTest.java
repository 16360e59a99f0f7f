package com.pelrelor.player.player.vod.download;

import static com.pelrelor.player.Players.*;
import static org.junit.Assert.assertEquals;

import android.content.ComponentName;
import android.content.Intent;

import com.bokecc.sdk.mobile.download.Downloader;
import com.liulishuo.filedownloader.services.FileDownloadService;
import com.pelrelor.course.lib.PlayerUtil;
import com.pelrelor.player.PlayBackDownLoadManager;
import com.pelrelor.player.player.vod.Vod;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.Shadows;
import org.robolectric.android.controller.ServiceController;
import org.robolectric.shadows.ShadowApplication;

import testsupport.AppRule;

/**
 * PLY-10: a bought lesson's CC video is queued in the download service, its record kept for the
 * download list.
 */
@RunWith(RobolectricTestRunner.class)
public class CCDownloadServiceTest {

    @Rule
    public AppRule app = new AppRule();

    /** The command the manager sent, as the system hands it to the service (the file downloader's own service aside). */
    private static Intent command() {
        ShadowApplication shadow = Shadows.shadowOf(RuntimeEnvironment.getApplication());
        waitFor(() -> {
            Intent next = shadow.peekNextStartedService();
            if (next != null && !CCDownloadService.class.getName().equals(next.getComponent().getClassName())) {
                shadow.getNextStartedService();
            }
            return next != null && CCDownloadService.class.getName().equals(next.getComponent().getClassName());
        });
        return shadow.getNextStartedService();
    }

    @Test
    public void boughtVideoIsQueued() {
        pay(app);
        signIn(app);
        String videoId = lesson(RECORDED, LOCKED_DIR).resourceList.get(0).ccPoint.ccVideoRecordId;
        PlayerUtil.startRecordPlay(PRODUCT, RECORDED, LOCKED_DIR, LOCKED_RES, PlayerUtil.PlayerType.点播播放器.getType(), 0L, 0, 1);
        Vod.playing();

        // the replay downloader's own service runs in a process of its own, which the host doesn't start
        Shadows.shadowOf(RuntimeEnvironment.getApplication()).declareComponentUnbindable(
                new ComponentName(RuntimeEnvironment.getApplication(), FileDownloadService.SeparateProcessService.class));
        PlayBackDownLoadManager.getImpl().addDownLoad(videoId);
        ServiceController<CCDownloadService> service = Robolectric.buildService(CCDownloadService.class, command()).create().startCommand(0, 1);
        assertEquals(Downloader.WAIT, DownloadController.selectDownloadInfoByVideoId(videoId).getStatus());

        service.destroy();
    }
}
