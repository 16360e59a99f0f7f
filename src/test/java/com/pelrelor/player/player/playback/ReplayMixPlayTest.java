package com.pelrelor.player.player.playback;

import static com.pelrelor.mine.MineScreens.tap;
import static com.pelrelor.player.Players.*;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.view.View;
import android.widget.TextView;

import com.bokecc.sdk.mobile.live.replay.DWLiveReplay;
import com.bokecc.sdk.mobile.live.replay.DWReplayPlayer;
import com.google.gson.JsonObject;
import com.pelrelor.course.lib.PlayerUtil;
import com.pelrelor.mine.login.LoginActivity;
import com.pelrelor.player.R;

import org.junit.After;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;

import stubserver.Store;
import testsupport.AppRule;

/**
 * PLY-03: a live class's replay (/replay/mix/player): bought, it plays from the study-record entry
 * and its study is uploaded on leaving; a trial ends at the allowed minutes, asking a guest to log
 * in and a signed-in user to buy.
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
        pay(app);
        signIn(app);
        PlayerUtil.startReplayPlay(PRODUCT, REPLAY_DIR, REPLAY_RES, PlayerUtil.PlayerType.直播回放播放器.getType(), 0);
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

    @After
    public void videoLengthBack() {
        System.clearProperty("standin.player.durationMs");
    }

    private ReplayMixPlayActivity trial() {
        // the replay is as long as the class (the stand-in player's clock runs to that length)
        System.setProperty("standin.player.durationMs", String.valueOf(liveLesson(LIVE, REPLAY_DIR).resourceList.get(0).duration * 1000L));
        PlayerUtil.startReplayPlayerFreeWatch(liveLesson(LIVE, REPLAY_DIR).resourceList.get(0).ccRecord,
                PlayBack.PlayBackType.直播回放, REPLAY_DIR, 10);
        ReplayMixPlayActivity replay = started(ReplayMixPlayActivity.class).get();
        waitFor(() -> player() != null && player().isPlaying());
        play(10 * 60 + 2);
        assertFalse(player().isPlaying());
        assertEquals(View.VISIBLE, replay.findViewById(R.id.llAuditionRemind).getVisibility());
        return replay;
    }

    @Test
    public void guestTrialEndsAskingToLogIn() {
        ReplayMixPlayActivity replay = trial();
        assertEquals("10分钟试听结束，登录后可观看。", ((TextView) replay.findViewById(R.id.tvAuditionRemind)).getText().toString());
        tap(replay, R.id.tvToBuyOrLogin);
        assertEquals(LoginActivity.class.getName(), nextStarted().getComponent().getClassName());
    }

    @Test
    public void signedInTrialEndsAskingToBuy() {
        signIn(app);
        ReplayMixPlayActivity replay = trial();
        assertEquals("10分钟试听结束，购买后可观看。", ((TextView) replay.findViewById(R.id.tvAuditionRemind)).getText().toString());
        tap(replay, R.id.tvToBuyOrLogin);
        assertTrue(replay.isFinishing());
    }
}
