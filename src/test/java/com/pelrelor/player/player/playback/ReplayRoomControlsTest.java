package com.pelrelor.player.player.playback;

import static com.pelrelor.mine.MineScreens.row;
import static com.pelrelor.mine.MineScreens.tap;
import static com.pelrelor.mine.MineScreens.withText;
import static com.pelrelor.player.Players.*;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.content.pm.ActivityInfo;
import android.view.View;

import com.bokecc.sdk.mobile.live.replay.DWLiveReplay;
import com.pelrelor.player.R;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

import stubserver.Store;
import testsupport.AppRule;

/**
 * LIVE-02: the replay room's controls as the replay screen answers them: full screen, back to
 * portrait, and back again closing the room.
 */
@RunWith(RobolectricTestRunner.class)
public class ReplayRoomControlsTest {

    @Rule
    public AppRule app = new AppRule();

    /** Taps the control showing text, then waits out the click limiter's half second (wall clock). */
    private static void press(View room, String text) throws InterruptedException {
        tap(withText(room, text));
        play(1);
        Thread.sleep(550);
    }

    /** The device turns as the screen asked (the room handles the change itself). */
    private static void rotate(ActivityController<ReplayMixPlayActivity> screen, String qualifier) {
        RuntimeEnvironment.setQualifiers(qualifier);
        screen.configurationChange(RuntimeEnvironment.getApplication().getResources().getConfiguration());
    }

    @Test
    public void fullScreenAndBackCloseTheRoom() throws InterruptedException {
        Store.Order order = pay(app);
        tap(row(liveClasses(app, order), 0).findViewById(com.pelrelor.course.lib.R.id.tvStatusDes));
        ActivityController<ReplayMixPlayActivity> screen = started(ReplayMixPlayActivity.class);
        ReplayMixPlayActivity replay = screen.get();
        waitFor(() -> DWLiveReplay.getInstance().getReplayPlayer() != null && DWLiveReplay.getInstance().getReplayPlayer().isPlaying());
        play(2);
        View room = replay.findViewById(R.id.replayMixRoomLayout);

        press(room, "全屏");
        assertEquals(ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE, replay.getRequestedOrientation());
        rotate(screen, "+land");
        press(room, "返回");
        assertEquals(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT, replay.getRequestedOrientation());
        assertFalse(replay.isFinishing());
        rotate(screen, "+port");

        press(room, "返回");
        assertTrue(replay.isFinishing());
    }
}
