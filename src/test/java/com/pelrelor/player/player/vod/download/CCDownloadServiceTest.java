package com.pelrelor.player.player.vod.download;

import static com.pelrelor.course.lib.detail.CourseScreens.openRecorded;
import static com.pelrelor.mine.MineScreens.row;
import static com.pelrelor.mine.MineScreens.tap;
import static com.pelrelor.player.Players.*;
import static org.junit.Assert.assertEquals;

import android.Manifest;
import android.content.ComponentName;
import android.content.Intent;

import androidx.recyclerview.widget.RecyclerView;

import com.bokecc.sdk.mobile.download.Downloader;
import com.liulishuo.filedownloader.services.FileDownloadService;
import com.pelrelor.course.lib.R;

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
 * PLY-10: a bought lesson's CC video, downloaded from the recorded course's catalogue, is queued in
 * the download service, its record kept for the download list.
 */
@RunWith(RobolectricTestRunner.class)
public class CCDownloadServiceTest {

    @Rule
    public AppRule app = new AppRule();

    @Test
    public void boughtVideoIsQueued() {
        pay(app);
        ShadowApplication shadow = Shadows.shadowOf(RuntimeEnvironment.getApplication());
        shadow.grantPermissions(Manifest.permission.WRITE_EXTERNAL_STORAGE);
        // the replay downloader's own service runs in a process of its own, which the host doesn't start
        shadow.declareComponentUnbindable(new ComponentName(RuntimeEnvironment.getApplication(), FileDownloadService.SeparateProcessService.class));
        RecyclerView lessons = row(openRecorded(app, RECORDED).findViewById(R.id.rvCategory), 0).findViewById(R.id.rvLevel);
        tap(row(lessons, 0).findViewById(R.id.tvDownLoad));

        Intent command;
        do {
            // the file downloader's own service aside
            command = shadow.getNextStartedService();
        } while (!CCDownloadService.class.getName().equals(command.getComponent().getClassName()));
        ServiceController<CCDownloadService> service;
        // the service's timer starts the first waiting download a second on: held back (its update
        // locks DownloadController) while the queue is read
        synchronized (DownloadController.class) {
            service = Robolectric.buildService(CCDownloadService.class, command).create().startCommand(0, 1);
            // the seed's video of the first lesson
            assertEquals(Downloader.WAIT, DownloadController.selectDownloadInfoByVideoId("9C1F3A5B7D2E4F60").getStatus());
        }
        service.destroy();
    }
}
