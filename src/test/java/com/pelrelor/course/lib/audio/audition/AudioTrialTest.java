/*
 * Robolectric tests of the trial audio player. playTrial() registers 25 minutes of fake media for
 * the trial lesson, opens the group detail and taps the listen button of the first lesson of the
 * outline's second course. It then checks that the started intent carries the lesson's address and
 * name, and builds the player from that intent. A guest is stopped at ten minutes with a dialog
 * that leads to login, while a signed-in user keeps listening.
 */
package com.pelrelor.course.lib.audio.audition;

import static com.pelrelor.course.lib.detail.CourseScreens.expandCourse;
import static com.pelrelor.course.lib.detail.CourseScreens.openDetail;
import static com.pelrelor.course.lib.detail.CourseScreens.row;
import static com.pelrelor.mine.MineScreens.*;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Dialog;
import android.content.Intent;
import android.net.Uri;
import android.os.Looper;
import android.widget.TextView;

import com.pelrelor.course.lib.R;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.Shadows;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowMediaPlayer;
import org.robolectric.shadows.util.DataSource;

import java.time.Duration;

import testsupport.AppRule;

/**
 * CRS-03: a free trial lesson of an audio course in the product outline plays in the audio player
 * (/course/voice_player); a guest hears ten minutes of it, then is asked to log in.
 */
@RunWith(RobolectricTestRunner.class)
public class AudioTrialTest {

    @Rule
    public AppRule app = new AppRule();

    /** The outline's audio course (second of its package), its trial lesson tapped, the player built as it plays. */
    private AudioPlayerActivity playTrial() {
        String lesson = System.getProperty("backend.url") + "files/a21-1.mp3";
        ShadowMediaPlayer.addMediaInfo(DataSource.toDataSource(RuntimeEnvironment.getApplication(), Uri.parse(lesson)),
                new ShadowMediaPlayer.MediaInfo(25 * 60 * 1000, 0));
        // Course index 1 is the second course of the group, and row 0 is its first lesson, the one
        // with a trial.
        tap(row(expandCourse(openDetail(app), 1), 0).findViewById(R.id.tvListen));
        Intent intent = nextStarted();
        assertEquals(lesson, intent.getStringExtra("resourceUrl"));
        assertEquals("燃烧的条件", intent.getStringExtra("resourceName"));
        // Started intents are only recorded, so the player is built from the captured intent by
        // hand.
        AudioPlayerActivity player = Robolectric.buildActivity(AudioPlayerActivity.class, intent).setup().get();
        AppRule.waitUntil(() -> true);
        return player;
    }

    private static String playTime(AudioPlayerActivity player) {
        return ((TextView) player.findViewById(R.id.tvPlayTime)).getText().toString();
    }

    @Test
    public void aGuestHearsTenMinutesThenIsSentToLogin() {
        AudioPlayerActivity player = playTrial();

        // The extra 30 seconds past ten minutes show that the clock stays at 00:10:00 instead of
        // running on.
        Shadows.shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMinutes(10).plusSeconds(30));

        assertEquals("00:10:00", playTime(player));
        Dialog end = ShadowDialog.getLatestDialog();
        assertEquals("10分钟试听结束，购买后可观看。",
                ((TextView) end.findViewById(com.pelrelor.common.ui.lib.R.id.tvMessage)).getText().toString());
        tap(end.findViewById(com.pelrelor.common.ui.lib.R.id.tvPositive));
        // The positive button both starts the login screen and finishes the player.
        assertEquals("com.pelrelor.mine.login.LoginActivity", nextStarted().getComponent().getClassName());
        assertTrue(player.isFinishing());
    }

    @Test
    public void aLoggedInListenerIsNotStoppedAtTenMinutes() {
        signIn(app, "13800138000");
        AudioPlayerActivity player = playTrial();

        Shadows.shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMinutes(11));

        assertEquals("00:11:00", playTime(player));
        // getLatestDialog is null when no dialog was ever shown, so both null and a hidden dialog
        // pass.
        assertFalse(ShadowDialog.getLatestDialog() != null && ShadowDialog.getLatestDialog().isShowing());
    }
}
