package com.pelrelor.player.player.tabs.materials;

import static com.pelrelor.mine.MineScreens.row;
import static com.pelrelor.mine.MineScreens.tap;
import static com.pelrelor.player.Players.*;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;

import androidx.recyclerview.widget.RecyclerView;

import com.pelrelor.common.ui.lib.http.download.DownState;
import com.pelrelor.common.ui.lib.http.download.DownloadManager;
import com.pelrelor.course.lib.PlayerUtil;
import com.pelrelor.player.R;
import com.pelrelor.player.player.vod.Vod;
import com.pelrelor.player.player.vod.VodPlayerActivity;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import testsupport.AppRule;

/**
 * PLY-06: the materials tab of a player lists a bought course's materials and downloads one into the
 * course-materials folder; while playing a trial it refuses downloads, and a course not bought
 * lists none.
 */
@RunWith(RobolectricTestRunner.class)
public class MaterialsDownloadTest {

    private static final String NOTES = "https://files.example/k201-notes.pdf";

    @Rule
    public AppRule app = new AppRule();

    private static RecyclerView materials(VodPlayerActivity vod) {
        tab(vod, R.id.live_portrait_info_materials);
        return find(find(vod.getWindow().getDecorView(), MaterialsDownloadComponent.class), RecyclerView.class);
    }

    @Test
    public void boughtCoursesMaterialIsDownloaded() {
        pay(app);
        signIn(app);
        PlayerUtil.startRecordPlay(PRODUCT, RECORDED, LOCKED_DIR, LOCKED_RES, PlayerUtil.PlayerType.点播播放器.getType(), 0L, 0, 1);
        RecyclerView list = materials(Vod.playing().get());
        waitFor(() -> list.getAdapter().getItemCount() > 0 && shows(list, "基础知识精讲讲义"));
        tap(row(list, 0).findViewById(R.id.tvDataStatus));
        assertNotEquals(DownState.DEFAULT, DownloadManager.getInstance().getTaskState(NOTES));
    }

    @Test
    public void trialRefusesDownloads() {
        pay(app);
        signIn(app);
        PlayerUtil.startVodPlayerFreeWatch(lesson(RECORDED, TRIAL_DIR).resourceList.get(0).ccPoint, TRIAL_DIR, 10);
        RecyclerView list = materials(Vod.playing().get());
        waitFor(() -> list.getAdapter().getItemCount() > 0 && shows(list, "基础知识精讲讲义"));
        tap(row(list, 0).findViewById(R.id.tvDataStatus));
        waitToast("购买课程后到学习中心下载讲义");
        assertEquals(DownState.DEFAULT, DownloadManager.getInstance().getTaskState(NOTES));
    }

    @Test
    public void courseNotBoughtListsNone() {
        signIn(app);
        PlayerUtil.startVodPlayerFreeWatch(lesson(RECORDED, TRIAL_DIR).resourceList.get(0).ccPoint, TRIAL_DIR, 10);
        RecyclerView list = materials(Vod.playing().get());
        play(2);
        assertEquals(0, ((MaterialsDownloadAdapter) list.getAdapter()).getData().size());
    }
}
