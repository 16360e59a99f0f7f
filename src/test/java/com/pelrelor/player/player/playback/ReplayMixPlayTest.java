/*
 * Tests the mixed replay screen in two flows. In the first, a buyer opens a replay from the 回放
 * status of the first row in the live class list and lets it play 40 clock seconds. The activity
 * is then taken through pause, stop and destroy, and the study record the stub server received is
 * read. In the second, a guest reaches a free live course through the open-course home and replays
 * its only lesson. That replay must still be playing at 295 seconds and stopped by 302, and its
 * prompt must lead to the login screen. Both flows read the replay player from the SDK's
 * DWLiveReplay singleton through player().
 */
package com.pelrelor.player.player.playback;

import static com.pelrelor.mine.MineScreens.row;
import static com.pelrelor.mine.MineScreens.tap;
import static com.pelrelor.player.Players.*;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.alibaba.android.arouter.launcher.ARouter;
import com.bokecc.sdk.mobile.live.replay.DWLiveReplay;
import com.bokecc.sdk.mobile.live.replay.DWReplayPlayer;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.google.gson.JsonObject;
import com.pelrelor.course.lib.open.OpenCourseActivity;
import com.pelrelor.course.lib.open.live.LivingOpenCourseFragment;
import com.pelrelor.course.lib.open.live.detail.LivingOpenCourseDetailActivity;
import com.pelrelor.mine.MineScreens;
import com.pelrelor.mine.login.LoginActivity;
import com.pelrelor.player.R;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;

import stubserver.Store;
import testsupport.AppRule;

/**
 * PLY-03: a live class's replay (/replay/mix/player): bought, it plays from the lesson's 回放 in
 * the live class list and its study is uploaded on leaving; a guest's replay of a free live course
 * ends at its five minutes, asking to log in.
 */
@RunWith(RobolectricTestRunner.class)
public class ReplayMixPlayTest {

    @Rule
    public AppRule app = new AppRule();

    /**
     * Can return null until the screen has created the player, which is why every wait checks for
     * null before isPlaying().
     */
    static DWReplayPlayer player() {
        return DWLiveReplay.getInstance().getReplayPlayer();
    }

    @Test
    public void boughtReplayPlaysAndIsRecorded() {
        Store.Order order = pay(app);
        // The status text in the row is the tap target that opens the replay.
        tap(row(liveClasses(app, order), 0).findViewById(com.pelrelor.course.lib.R.id.tvStatusDes));
        ActivityController<ReplayMixPlayActivity> screen = started(ReplayMixPlayActivity.class);
        waitFor(() -> player() != null && player().isPlaying());
        play(40);
        // The screen must be on the replayed lesson's resource, not on another lesson of the
        // course.
        assertEquals(REPLAY_RES, screen.get().getCurrentResourceCode());
        // The study upload happens on leaving, so the screen is taken through the full teardown
        // before the store is read.
        screen.pause().stop().destroy();

        Store.User user = app.store().userByMobile("13800138000");
        // The upload answers asynchronously, so the wait runs until the store has a record.
        waitFor(() -> !app.store().records(user, "studyRecords").isEmpty());
        JsonObject record = app.store().records(user, "studyRecords").get(0);
        assertEquals(REPLAY_DIR, record.get("directoryCode").getAsString());
        assertEquals(5, record.get("resourceType").getAsInt());
        // Only a lower bound is checked: at least 30 of the 40 clock seconds played must be
        // counted.
        assertTrue(record.get("learnSecond").getAsInt() >= 30);
    }

    @Test
    public void guestTrialEndsAskingToLogIn() {
        // The open-course home for the given project code, opened as the router would open it.
        ARouter.getInstance().build("/course/open_home").withString("projectCode", "T175b16b49b800c6").navigation();
        OpenCourseActivity home = MineScreens.next(OpenCourseActivity.class);
        // The fragments are added and filled after the activity starts, so the wait polls until
        // the live fragment has a view and its list holds both courses.
        AppRule.waitUntil(() -> home.getSupportFragmentManager().getFragments().stream().anyMatch(f -> f instanceof LivingOpenCourseFragment
                && f.getView() != null && ((RecyclerView) f.getView().findViewById(com.pelrelor.course.lib.R.id.recyclerview)).getAdapter().getItemCount() == 2));
        View courses = home.getSupportFragmentManager().getFragments().stream().filter(f -> f instanceof LivingOpenCourseFragment).findFirst().get().getView();
        // Row 1 is the second of the two live open courses, the free one whose replay is tried.
        tap(row(courses.findViewById(com.pelrelor.course.lib.R.id.recyclerview), 1));
        RecyclerView lessons = MineScreens.next(LivingOpenCourseDetailActivity.class).findViewById(com.pelrelor.course.lib.R.id.rvCourse);
        // That course has exactly one lesson, and its row starts the replay.
        AppRule.waitUntil(() -> ((BaseQuickAdapter<?, ?>) lessons.getAdapter()).getData().size() == 1);
        tap(row(lessons, 0));
        ReplayMixPlayActivity replay = started(ReplayMixPlayActivity.class).get();
        waitFor(() -> player() != null && player().isPlaying());
        // 5 × 60 − 5 = 295 seconds, still inside the five free minutes.
        play(5 * 60 - 5);
        assertTrue(player().isPlaying());
        // Seven more seconds reach 302, past the 300-second limit, so the replay must have
        // stopped.
        play(7);
        assertFalse(player().isPlaying());
        assertEquals("5分钟试听结束，登录后可观看。", ((TextView) replay.findViewById(R.id.tvAuditionRemind)).getText().toString());
        tap(replay.findViewById(R.id.tvToBuyOrLogin));
        // The login button's tap starts the login screen.
        assertEquals(LoginActivity.class.getName(), nextStarted().getComponent().getClassName());
    }
}
