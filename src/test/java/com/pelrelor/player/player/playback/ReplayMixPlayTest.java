package com.pelrelor.player.player.playback;

import static com.pelrelor.mine.MineScreens.row;
import static com.pelrelor.mine.MineScreens.tap;
import static com.pelrelor.player.Players.*;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import com.bokecc.sdk.mobile.live.replay.DWLiveReplay;
import com.bokecc.sdk.mobile.live.replay.DWReplayPlayer;
import com.google.gson.JsonObject;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;

import stubserver.Store;
import testsupport.AppRule;

/**
 * PLY-03: a live class's replay (/replay/mix/player): bought, it plays from the lesson's 回放 in
 * the live class list and its study is uploaded on leaving.
 */
@RunWith(RobolectricTestRunner.class)
public class ReplayMixPlayTest {

    @Rule
    public AppRule app = new AppRule();

    static DWReplayPlayer player() {
        return DWLiveReplay.getInstance().getReplayPlayer();
    }

    @Test
    public void boughtReplayPlaysAndIsRecorded() {
        Store.Order order = pay(app);
        tap(row(liveClasses(app, order), 0).findViewById(com.pelrelor.course.lib.R.id.tvStatusDes));
        ActivityController<ReplayMixPlayActivity> screen = started(ReplayMixPlayActivity.class);
        waitFor(() -> player() != null && player().isPlaying());
        play(40);
        assertEquals(REPLAY_RES, screen.get().getCurrentResourceCode());
        screen.pause().stop().destroy();

        Store.User user = app.store().userByMobile("13800138000");
        waitFor(() -> !app.store().records(user, "studyRecords").isEmpty());
        JsonObject record = app.store().records(user, "studyRecords").get(0);
        assertEquals(REPLAY_DIR, record.get("directoryCode").getAsString());
        assertEquals(5, record.get("resourceType").getAsInt());
        assertTrue(record.get("learnSecond").getAsInt() >= 30);
    }
}
