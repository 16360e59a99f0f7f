package com.pelrelor.player.player.trajectory;

import static com.pelrelor.mine.MineScreens.tap;
import static com.pelrelor.player.Players.*;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.widget.TextView;

import com.google.gson.JsonObject;
import com.pelrelor.course.lib.PlayerUtil;
import com.pelrelor.player.R;
import com.pelrelor.player.player.vod.Vod;
import com.pelrelor.player.player.vod.VodPlayerActivity;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;

import java.util.List;

import stubserver.Store;
import testsupport.AppRule;

/**
 * PLY-09: what a player saves of the study as it plays (positions and watched segments, in the
 * app's database) is uploaded by the study-record timer's run; study under a trial right goes to
 * the trial records. The player's footprint then shows the watched segments from the server.
 */
@RunWith(RobolectricTestRunner.class)
public class StudyRecordTaskTest {

    @Rule
    public AppRule app = new AppRule();

    private List<JsonObject> records(String kind) {
        return app.store().records(app.store().userByMobile("13800138000"), kind);
    }

    /** Plays a lesson of the course for a while, the screen staying open, then the timer runs. */
    private VodPlayerActivity studied(String directoryCode, String resourceCode, int whetherAudition) {
        PlayerUtil.startRecordPlay(PRODUCT, RECORDED, directoryCode, resourceCode, PlayerUtil.PlayerType.点播播放器.getType(), 0L, whetherAudition, 1);
        ActivityController<VodPlayerActivity> screen = Vod.playing();
        play(35);
        StudyRecordTask.getInstance().run();
        return screen.get();
    }

    @Test
    public void timerUploadsTheStudySaved() {
        pay(app);
        signIn(app);
        VodPlayerActivity vod = studied(LOCKED_DIR, LOCKED_RES, 0);
        waitFor(() -> !records("studyRecords").isEmpty());
        JsonObject record = records("studyRecords").get(0);
        assertEquals(LOCKED_RES, record.get("resourceCode").getAsString());
        assertTrue(record.get("learnSecond").getAsInt() >= 30);
        assertTrue(records("auditionRecords").isEmpty());

        tap(vod, R.id.rl_player);
        tap(vod, R.id.tv_trajectory);
        waitFor(() -> vod.findViewById(R.id.tsb_trajectory).isShown());
        assertTrue(((TextView) vod.findViewById(R.id.tv_record)).getText().toString().startsWith("观看时长：00:00:3"));
    }

    /** A course opened from a trial right (whetherAudition 1, as "my videos" passes it). */
    @Test
    public void trialStudyGoesToTheTrialRecords() {
        pay(app);
        signIn(app);
        studied(TRIAL_DIR, TRIAL_RES, 1);
        waitFor(() -> !records("auditionRecords").isEmpty());
        assertEquals(TRIAL_DIR, records("auditionRecords").get(0).get("directoryCode").getAsString());
        assertTrue(records("studyRecords").isEmpty());
    }
}
