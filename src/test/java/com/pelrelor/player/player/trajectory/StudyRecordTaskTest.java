package com.pelrelor.player.player.trajectory;

import static com.pelrelor.mine.MineScreens.tap;
import static com.pelrelor.player.Players.*;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.widget.TextView;

import com.google.gson.JsonObject;
import com.pelrelor.player.R;
import com.pelrelor.player.player.vod.Vod;
import com.pelrelor.player.player.vod.VodPlayerActivity;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.List;

import stubserver.Store;
import testsupport.AppRule;

/**
 * PLY-09: what a player saves of the study as it plays (positions and watched segments, in the
 * app's database) is uploaded by the study-record timer's run. The player's footprint then shows
 * the watched segments from the server.
 */
@RunWith(RobolectricTestRunner.class)
public class StudyRecordTaskTest {

    @Rule
    public AppRule app = new AppRule();

    private List<JsonObject> records(String kind) {
        return app.store().records(app.store().userByMobile("13800138000"), kind);
    }

    @Test
    public void timerUploadsTheStudySaved() {
        Store.Order order = pay(app);
        // a lesson played a while from the 视频课 list, the screen staying open, then the timer runs
        fromVideos(app, order, 0, 0);
        VodPlayerActivity vod = Vod.playing().get();
        play(35);
        StudyRecordTask.getInstance().run();
        waitFor(() -> !records("studyRecords").isEmpty());
        JsonObject record = records("studyRecords").get(0);
        assertEquals(TRIAL_RES, record.get("resourceCode").getAsString());
        assertTrue(record.get("learnSecond").getAsInt() >= 30);
        assertTrue(records("auditionRecords").isEmpty());

        // the player's bar is up once the lesson is prepared
        tap(vod, R.id.tv_trajectory);
        waitFor(() -> vod.findViewById(R.id.tsb_trajectory).isShown());
        assertTrue(((TextView) vod.findViewById(R.id.tv_record)).getText().toString().startsWith("观看时长：00:00:3"));
    }
}
