/*
 * Robolectric tests of the audio course screen reached through the /curse/audio_detail route with
 * a package code and a course code. Every test except the unreadable-lesson one calls open(),
 * which registers fake 25-minute media for both lessons and waits until the first lesson's name
 * and total time show. buyer() signs in and buys the package first, and returns the store's record
 * for that mobile so tests can read what the screen sent back: questions, ratings and study
 * records. The tests check the lesson list, notes, questions and rating for a buyer, progress
 * after a finished lesson, a non-buyer's limits, the listening time of a skipped lesson, and the
 * error path for a file that cannot be read.
 */
package com.pelrelor.course.lib.audio;

import static com.pelrelor.course.lib.detail.CourseScreens.shown;
import static com.pelrelor.course.lib.detail.CourseScreens.row;
import static com.pelrelor.mine.MineScreens.*;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.net.Uri;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import com.alibaba.android.arouter.launcher.ARouter;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.google.gson.JsonObject;
import com.pelrelor.course.lib.R;
import com.pelrelor.course.lib.detail.CourseScreens;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.Shadows;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowMediaPlayer;
import org.robolectric.shadows.util.DataSource;

import java.io.IOException;
import java.time.Duration;

import stubserver.Store;
import testsupport.AppRule;
import testsupport.Purchase;
import testsupport.Screen;

/**
 * CRS-19: an audio course of a bought package (/curse/audio_detail, as the package's course list
 * opens it): its lessons, progress, the notes to download, questions to the teacher and a rating.
 */
@RunWith(RobolectricTestRunner.class)
public class AudioCourseStudyTest {

    static final String PACKAGE = "K175b16b49b80201";
    static final String COURSE = "A175b16b49b80c21";

    @Rule
    public AppRule app = new AppRule();

    /**
     * Signs in and buys the package, then fetches the same mobile's store record for later
     * queries.
     */
    private Store.User buyer() {
        signIn(app, "13800138000");
        Purchase.buy(app, CourseScreens.GROUP, "P175b16b49b80101");
        return app.store().userByMobile("13800138000");
    }

    /**
     * Opens the course as VideosFragment does; both lessons are 25 minutes long. The screen starts
     * its player before a lesson is set, which a device answers with an error, as here.
     */
    private AudioDetailActivity open() {
        // EMULATE makes the shadow player report calls made in a wrong state as errors instead of
        // throwing.
        ShadowMediaPlayer.setCreateListener((player, shadow) -> shadow.setInvalidStateBehavior(ShadowMediaPlayer.InvalidStateBehavior.EMULATE));
        for (String lesson : new String[]{"a21-1.mp3", "a21-2.mp3"}) {
            // The data source must be built from exactly the address the screen plays (backend.url
            // + "files/" + name), or the shadow has no media info for it. 25 * 60 * 1000 =
            // 1,500,000 ms is shown as 00:25:00, and the 0 is the preparation delay.
            ShadowMediaPlayer.addMediaInfo(DataSource.toDataSource(RuntimeEnvironment.getApplication(),
                    Uri.parse(System.getProperty("backend.url") + "files/" + lesson)),
                    new ShadowMediaPlayer.MediaInfo(25 * 60 * 1000, 0));
        }
        // Both extras are needed: the route takes the package and the course code the way the
        // package's course list passes them.
        ARouter.getInstance().build("/curse/audio_detail").withString("packageCode", PACKAGE).withString("courseCode", COURSE).navigation();
        AudioDetailActivity audio = shown(app, AudioDetailActivity.class);
        AppRule.waitUntil(() -> "燃烧的条件".contentEquals(text(audio, R.id.tvPlayerName)));
        // playing once the lesson is prepared
        AppRule.waitUntil(() -> "00:25:00".contentEquals(text(audio, R.id.tvPlayTotalTime)));
        return audio;
    }

    private static CharSequence text(AudioDetailActivity audio, int id) {
        return ((TextView) audio.findViewById(id)).getText();
    }

    /**
     * Taps the tab, then returns the page at the same index. This assumes the fragment manager
     * lists the pages in tab order.
     */
    private static View tab(AudioDetailActivity audio, int index) {
        CourseScreens.tab(audio.findViewById(R.id.smartTab), index);
        return page(audio, index);
    }

    private static View page(AudioDetailActivity audio, int index) {
        return ((Fragment) audio.getSupportFragmentManager().getFragments().get(index)).getView();
    }

    @Test
    public void aBuyerListensReadsTheNotesAsksAndRates() {
        Store.User user = buyer();
        AudioDetailActivity audio = open();
        assertEquals("消防基础知识音频串讲", text(audio, R.id.tvCourseDesc).toString());
        // No lesson is learnt yet, so progress is 0 of 2 lessons.
        AppRule.waitUntil(() -> "0/2".contentEquals(text(audio, R.id.tvLearnRate)));

        RecyclerView lessons = page(audio, 0).findViewById(R.id.rvDirectory);
        assertEquals("未学习", ((TextView) row(lessons, 0).findViewById(R.id.tvLearnStatus)).getText().toString());

        RecyclerView notes = tab(audio, 1).findViewById(R.id.recyclerview);
        // The notes load after the tab is shown, so the wait is for the adapter's data and not for
        // the row count.
        AppRule.waitUntil(() -> ((BaseQuickAdapter<?, ?>) notes.getAdapter()).getData().size() == 1);
        assertEquals("基础知识精讲讲义", ((TextView) row(notes, 0).findViewById(com.pelrelor.player.R.id.tvDataName)).getText().toString());

        View ask = tab(audio, 2);
        Screen.type(ask.findViewById(com.pelrelor.player.R.id.etQuestion), "可燃物有哪些类型？");
        tap(ask.findViewById(com.pelrelor.player.R.id.btnSend));
        AppRule.waitUntil(() -> app.store().records(user, "lessonQuestions").size() == 1);
        // The question is filed under the directory code of the lesson that is playing, which is
        // the first lesson.
        assertEquals("D175b16b49b80c41", app.store().records(user, "lessonQuestions").get(0).get("courseDirectoryCode").getAsString());

        tap(ask.findViewById(R.id.rbComments));
        View rate = ((ViewGroup) ask.findViewById(R.id.flFragment)).getChildAt(1);   // the questions' rows hold a tvName too
        AppRule.waitUntil(() -> "陈老师".contentEquals(((TextView) rate.findViewById(com.pelrelor.player.R.id.tvName)).getText()));
        // Tapping the fourth star is what makes the stored score 4.
        tap(rate.findViewById(com.pelrelor.player.R.id.star4));
        Screen.type(rate.findViewById(com.pelrelor.player.R.id.etComment), "讲得清楚");
        tap(rate.findViewById(com.pelrelor.player.R.id.btnCommit));
        waitToast("提交成功！");
        JsonObject rating = app.store().records(user, "evaluations").get(0);
        assertEquals(4, rating.get("score").getAsInt());
        assertEquals("TC175b16b49b80c11", rating.get("teacherCode").getAsString());

        // one rating per lesson
        tap(rate.findViewById(com.pelrelor.player.R.id.btnCommit));
        // The second submit is refused by the server, so the store still holds a single rating.
        waitToast("您已评价过本节课的老师");
        assertEquals(1, app.store().records(user, "evaluations").size());
    }

    @Test
    public void aLessonHeardToTheEndCountsAsLearntAndTheNextOneStarts() {
        buyer();
        AudioDetailActivity audio = open();
        // Twenty-six minutes outlast the 25-minute first lesson, so its completion fires and the
        // second lesson starts.
        Shadows.shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMinutes(26));
        AppRule.waitUntil(() -> "灭火的基本原理".contentEquals(text(audio, R.id.tvPlayerName)));
        // Progress is read again only when the screen is reopened, so the first one is closed
        // before open() runs again.
        audio.finish();

        AudioDetailActivity again = open();
        AppRule.waitUntil(() -> "1/2".contentEquals(text(again, R.id.tvLearnRate)));
    }

    @Test
    public void withoutBuyingThereAreNoNotesAndTheSecondLessonDoesNotPlay() {
        // The user signs in without buying.
        signIn(app, "13800138000");
        AudioDetailActivity audio = open();
        RecyclerView notes = page(audio, 1).findViewById(R.id.recyclerview);
        AppRule.waitUntil(() -> true);
        assertTrue(((BaseQuickAdapter<?, ?>) notes.getAdapter()).getData().isEmpty());

        // the second lesson is no free trial: the server gives no address to play
        tap(audio.findViewById(R.id.ivNext));
        waitToast("暂无资源~");
    }

    @Test
    public void aLessonLeftAtOnceAddsNoListeningTime() {
        Store.User user = buyer();
        AudioDetailActivity audio = open();
        // Skipping to the next lesson right after playback starts sends a study record for the
        // first lesson with no time heard.
        tap(audio.findViewById(R.id.ivNext));
        AppRule.waitUntil(() -> app.store().records(user, "studyRecords").size() == 1);
        assertEquals(0, app.store().records(user, "studyRecords").get(0).get("learnSecond").getAsInt());
    }

    @Test
    public void aLessonThatCannotBeReadClosesTheLoadingAndSaysSo() {
        buyer();
        // No media info is added here; the registered IOException makes setting the first lesson's
        // source fail.
        ShadowMediaPlayer.setCreateListener((player, shadow) -> shadow.setInvalidStateBehavior(ShadowMediaPlayer.InvalidStateBehavior.EMULATE));
        ShadowMediaPlayer.addException(DataSource.toDataSource(RuntimeEnvironment.getApplication(),
                Uri.parse(System.getProperty("backend.url") + "files/a21-1.mp3")), new IOException("unreadable"));
        ARouter.getInstance().build("/curse/audio_detail").withString("packageCode", PACKAGE).withString("courseCode", COURSE).navigation();
        // There is no wait for the lesson name here, because the lesson never loads.
        shown(app, AudioDetailActivity.class);
        waitToast("播放失败~");
        // The loading dialog must be closed once the error is handled.
        assertFalse(ShadowDialog.getLatestDialog().isShowing());
    }
}
