/*
 * Tests the Aliyun video player screen for a bought course, reached through the shared Players
 * helpers: pay, open the course from the 视频课 list, take the started activity and wait until it
 * plays. The first test checks the duration label and the subtitle cue. It then checks that after
 * picking 1.5X, ten clock seconds move the position by fifteen. The second test sends synthetic
 * vertical drags to the player and reads the music stream's volume back from AudioManager. Time
 * moves only through play(), which steps the paused main-looper clock one second at a time.
 */
package com.pelrelor.player.player.aliyun;

import static com.pelrelor.mine.MineScreens.tap;
import static com.pelrelor.player.Players.*;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.content.Context;
import android.media.AudioManager;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.widget.TextView;

import com.pelrelor.player.R;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

import stubserver.Store;
import testsupport.AppRule;
import testsupport.Screen;

/**
 * PLY-02: the Aliyun player (/vod/ali_player), for the course the 视频课 list of 初级技能 plays
 * there: a bought lesson gets its play auth and plays for its length, at the speed picked in the
 * settings, its served subtitle's cue shown while the position is within it.
 */
@RunWith(RobolectricTestRunner.class)
public class AliyunPlayerTest {

    @Rule
    public AppRule app = new AppRule();

    @Test
    public void boughtLessonPlaysAtThePickedSpeed() {
        Store.Order order = pay(app);
        // Subject 1 is 初级技能 and position 0 is its first course, the one this list plays in the
        // Aliyun player.
        fromVideos(app, order, 1, 0);
        AliyunPlayerView player = started(AliyunPlayerActivity.class).get().findViewById(R.id.aliPlayerView);
        waitFor(player::isPlaying);
        // One clock second lets the per-second progress update the labels before they are read.
        play(1);
        assertEquals("25:40", ((TextView) player.findViewById(R.id.tvTotalTime)).getText().toString());
        View subtitle = player.findViewById(R.id.ali_player_subtitle);
        // shows() lays the subtitle out at screen width so its text can be found in it.
        assertTrue(subtitle.isShown() && shows(subtitle, "火灾报警控制器的操作"));
        tap(player.findViewById(R.id.llMoreSettings));
        waitFor(() -> ShadowDialog.getLatestDialog().isShowing());
        tap(ShadowDialog.getLatestDialog().findViewById(R.id.rbSpeed150));
        assertEquals("1.5X", ((TextView) player.findViewById(R.id.tvSpeed)).getText().toString());
        long before = player.getCurrentPosition();
        play(10);
        // Ten clock seconds at 1.5X: 10 × 1.5 = 15 seconds of video, that is 15 000 ms.
        assertEquals(15_000, player.getCurrentPosition() - before);
        // After those fifteen seconds the position has moved past the cue shown earlier.
        assertFalse(subtitle.isShown());
    }

    @Test
    public void aVolumeDragPastTheTopTurnsDownAsSoonAsItGoesBack() {
        Store.Order order = pay(app);
        fromVideos(app, order, 1, 0);
        AliyunPlayerView player = started(AliyunPlayerActivity.class).get().findViewById(R.id.aliPlayerView);
        waitFor(player::isPlaying);
        AudioManager audio = (AudioManager) player.getContext().getSystemService(Context.AUDIO_SERVICE);
        int max = audio.getStreamMaxVolume(AudioManager.STREAM_MUSIC);
        // Three quarters of the way across, the part of the player where the test expects a
        // vertical drag to change the volume.
        float x = player.getWidth() * 0.75f;
        int h = player.getHeight();
        // An upward drag over 55% of the height, from 75% down to 20%, more than enough to reach
        // the top.
        drag(player, x, h * 0.75f, h * 0.2f);
        assertEquals(max, audio.getStreamVolume(AudioManager.STREAM_MUSIC));
        // A short drag back down, by 10% of the height; the volume must drop at once, so the
        // overshoot past the top is not held in reserve.
        drag(player, x, h * 0.3f, h * 0.4f);
        assertTrue(audio.getStreamVolume(AudioManager.STREAM_MUSIC) < max);
    }

    /** A finger drawn straight from y0 to y1 at x, then lifted. */
    private static void drag(View view, float x, float y0, float y1) {
        Screen.reach(view);
        // Java evaluates arguments left to right, so each event's down time is the old t and its
        // event time is t plus 50 ms; t moves on 50 ms per event.
        long t = SystemClock.uptimeMillis();
        // Each row is an action code stored as a float, then a y position; the code is cast back
        // to int when the event is built.
        float[][] moves = {{MotionEvent.ACTION_DOWN, y0}, {MotionEvent.ACTION_MOVE, (y0 + y1) / 2}, {MotionEvent.ACTION_MOVE, y1},
                {MotionEvent.ACTION_UP, y1}};
        for (float[] m : moves) {
            view.dispatchTouchEvent(MotionEvent.obtain(t, t += 50, (int) m[0], x, m[1], 0));
        }
        // One clock second lets the handling posted by the gesture run before the volume is read.
        play(1);
    }
}
