/*
 * Checks the materials tab for a bought course and for a trial. With a purchase, the test reads
 * the first material's URL from the adapter and taps its status view. It then waits until
 * DownloadManager reports FINISH for that URL and compares the saved file byte for byte with the
 * stub server's copy. As a trial, the same tap shows a refusal toast and the URL's task state
 * stays DEFAULT.
 */
package com.pelrelor.player.player.tabs.materials;

import static com.pelrelor.mine.MineScreens.row;
import static com.pelrelor.mine.MineScreens.tap;
import static com.pelrelor.player.Players.*;
import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;

import androidx.recyclerview.widget.RecyclerView;

import com.pelrelor.common.ui.lib.http.download.DownState;
import com.pelrelor.common.ui.lib.http.download.DownloadManager;
import com.pelrelor.common.ui.lib.util.FileUtils;
import com.pelrelor.player.R;
import com.pelrelor.player.player.vod.Vod;
import com.pelrelor.player.player.vod.VodPlayerActivity;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.io.IOException;
import java.nio.file.Files;
import java.nio.file.Paths;

import stubserver.Store;
import testsupport.AppRule;

/**
 * PLY-06: the materials tab of a player lists a bought course's materials; one is downloaded whole
 * from the address the server gives into the course-materials folder. Playing a trial lesson, it
 * refuses downloads.
 */
@RunWith(RobolectricTestRunner.class)
public class MaterialsDownloadTest {

    @Rule
    public AppRule app = new AppRule();

    @Test
    public void boughtCoursesMaterialIsDownloaded() throws IOException {
        Store.Order order = pay(app);
        fromVideos(app, order, 0, 0);
        VodPlayerActivity vod = Vod.playing().get();
        tab(vod, R.id.live_portrait_info_materials);
        // The RecyclerView is searched inside the materials component, not the whole window.
        RecyclerView list = find(find(vod.getWindow().getDecorView(), MaterialsDownloadComponent.class), RecyclerView.class);
        waitFor(() -> list.getAdapter().getItemCount() > 0 && shows(list, "基础知识精讲讲义"));
        // Row 0's URL is the one tapped below, and also the key the download state is read by.
        String url = ((MaterialsDownloadAdapter) list.getAdapter()).getData().get(0).getResourceUrl();
        // The expected URL is the backend.url property with files/k201-notes.pdf appended
        // directly.
        assertEquals(System.getProperty("backend.url") + "files/k201-notes.pdf", url);
        tap(row(list, 0).findViewById(R.id.tvDataStatus));
        // The download runs asynchronously, and its state is looked up by URL.
        waitFor(() -> DownloadManager.getInstance().getTaskState(url) == DownState.FINISH);
        // The saved file sits under the course-materials folder and is named after the row's title
        // with a .pdf suffix.
        assertArrayEquals(Files.readAllBytes(Paths.get("stubs/server/files/k201-notes.pdf")),
                Files.readAllBytes(Paths.get(FileUtils.publicRootDir + "课程资料/基础知识精讲讲义.pdf")));
    }

    @Test
    public void aTrialRefusesDownloads() {
        // The course is paid for, yet the trial opening still refuses the download.
        pay(app);
        trial(app);
        VodPlayerActivity vod = Vod.playing().get();
        tab(vod, R.id.live_portrait_info_materials);
        RecyclerView list = find(find(vod.getWindow().getDecorView(), MaterialsDownloadComponent.class), RecyclerView.class);
        waitFor(() -> list.getAdapter().getItemCount() > 0 && shows(list, "基础知识精讲讲义"));
        String url = ((MaterialsDownloadAdapter) list.getAdapter()).getData().get(0).getResourceUrl();
        tap(row(list, 0).findViewById(R.id.tvDataStatus));
        waitToast("购买课程后到学习中心下载讲义");
        // No download state is recorded for the URL after the refusal.
        assertEquals(DownState.DEFAULT, DownloadManager.getInstance().getTaskState(url));
    }
}
