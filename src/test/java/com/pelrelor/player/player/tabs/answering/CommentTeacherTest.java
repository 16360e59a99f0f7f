/*
 * Covers teacher ratings in two flows and checks them against the stub server's evaluations
 * records, read through ratings(). In the first, on a recorded lesson's VOD screen, the rating tab
 * is opened, a three-star comment is submitted and listed, and a second submit is refused with
 * only one record kept. In the second, a replay plays to within twenty seconds of two hours, where
 * the evaluation prompt must still be hidden; six seconds later it shows. Tapping the fourth star
 * then opens a dialog while the replay is paused, and sending the comment closes the dialog and
 * resumes play. ratingTab() gives the rating fragment's view, found by its container id.
 */
package com.pelrelor.player.player.tabs.answering;

import static com.pelrelor.mine.MineScreens.row;
import static com.pelrelor.mine.MineScreens.tap;
import static com.pelrelor.player.Players.*;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Dialog;

import android.view.View;

import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.RecyclerView;

import com.bokecc.sdk.mobile.live.replay.DWLiveReplay;
import com.google.gson.JsonObject;
import com.pelrelor.player.R;
import com.pelrelor.player.player.playback.ReplayMixPlayActivity;
import com.pelrelor.player.player.vod.Vod;
import com.pelrelor.player.player.vod.VodPlayerActivity;
import com.pelrelor.player.player.tabs.answering.comment.CommentTeacherFragment;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

import java.util.List;

import stubserver.Store;
import testsupport.AppRule;
import testsupport.Screen;

/**
 * PLY-08: a buyer rates the lesson's teacher, when the lesson nears its end (stars, then a comment in
 * the dialog, the replay paused meanwhile) or from a recorded lesson's rating tab, once per lesson;
 * the tab lists the ratings.
 */
@RunWith(RobolectricTestRunner.class)
public class CommentTeacherTest {

    @Rule
    public AppRule app = new AppRule();

    private static View ratingTab(FragmentActivity player) {
        // The cast assumes the fragment at that id is the rating fragment; its view is null until
        // that fragment has been created.
        return ((CommentTeacherFragment) player.getSupportFragmentManager().findFragmentById(R.id.commentTeacherFragment)).getView();
    }

    private List<JsonObject> ratings() {
        // Read again on each call, so each call reflects the store at that moment.
        return app.store().records(app.store().userByMobile("13800138000"), "evaluations");
    }

    @Test
    public void ratingFromTheTabIsListedAndGivenOnce() {
        Store.Order order = pay(app);
        // Subject 0 is 基础知识 and position 0 is its first course, which opens in the VOD player.
        fromVideos(app, order, 0, 0);
        VodPlayerActivity vod = Vod.playing().get();
        // tab() waits until the pager has scrolled to rest on the chosen page.
        tab(vod, R.id.live_portrait_info_comment);
        tap(vod, R.id.rbComments);
        View tab = ratingTab(vod);
        // The teacher's name showing means the tab's data has arrived and been laid out.
        waitFor(() -> shows(tab, "陈老师"));
        tap(tab.findViewById(R.id.star3));
        Screen.type(tab.findViewById(R.id.etComment), "答疑及时");
        tap(tab.findViewById(R.id.btnCommit));
        waitToast("提交成功！");
        RecyclerView list = tab.findViewById(R.id.rvComments);
        waitFor(() -> shows(list, "答疑及时"));
        // The third star gives a score of 3.
        assertEquals(3, ratings().get(0).get("score").getAsInt());

        // The same tab is used again; the star chosen before is still set and only the text
        // changes.
        Screen.type(tab.findViewById(R.id.etComment), "再评一次");
        tap(tab.findViewById(R.id.btnCommit));
        waitToast("您已评价过本节课的老师");
        // The refusal left the store with the first rating only.
        assertEquals(1, ratings().size());
    }

    @Test
    public void teacherIsRatedAsTheLessonEnds() {
        Store.Order order = pay(app);
        tap(row(liveClasses(app, order), 0).findViewById(com.pelrelor.course.lib.R.id.tvStatusDes));
        ReplayMixPlayActivity replay = started(ReplayMixPlayActivity.class).get();
        waitFor(() -> DWLiveReplay.getInstance().getReplayPlayer().isPlaying());
        View prompt = replay.findViewById(R.id.llCourseEvaluation);
        // 2 × 60 × 60 − 20 = 7180 seconds, so the prompt must not show this early.
        play(2 * 60 * 60 - 20);
        assertFalse(prompt.isShown());
        // Six more seconds bring the clock to 7186, within the window where the prompt is due; the
        // wait below gives it the frames it needs.
        play(6);
        waitFor(prompt::isShown);
        tap(replay.findViewById(R.id.ivEvaluateStar4));
        // the dialog comes with the reply to the stars; a user sees it once a frame has laid its window out
        waitFor(() -> ShadowDialog.getLatestDialog() != null && ShadowDialog.getLatestDialog().isShowing()
                && ShadowDialog.getLatestDialog().getWindow().getDecorView().isLaidOut());
        Dialog dialog = ShadowDialog.getLatestDialog();
        // The replay is paused while the dialog is up.
        assertFalse(DWLiveReplay.getInstance().getReplayPlayer().isPlaying());
        Screen.type(dialog.findViewById(com.pelrelor.common.ui.lib.R.id.etMessage), "讲得很清楚");
        tap(dialog.findViewById(com.pelrelor.common.ui.lib.R.id.tvPositive));
        waitFor(() -> !dialog.isShowing());

        // The fourth star gives a score of 4, sent together with the dialog's message.
        assertEquals(4, ratings().get(0).get("score").getAsInt());
        assertEquals("讲得很清楚", ratings().get(0).get("evaluationContent").getAsString());
        // Closing the dialog by sending the rating starts the replay again.
        assertTrue(DWLiveReplay.getInstance().getReplayPlayer().isPlaying());
    }
}
