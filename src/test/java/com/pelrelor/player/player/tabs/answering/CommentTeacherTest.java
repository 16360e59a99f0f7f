package com.pelrelor.player.player.tabs.answering;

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
import com.pelrelor.course.lib.PlayerUtil;
import com.pelrelor.player.R;
import com.pelrelor.player.player.playback.ReplayMixPlayActivity;
import com.pelrelor.player.player.vod.Vod;
import com.pelrelor.player.player.vod.VodPlayerActivity;
import com.pelrelor.player.player.tabs.answering.comment.CommentTeacherFragment;

import org.junit.After;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

import java.util.List;

import testsupport.AppRule;
import testsupport.Screen;

/**
 * PLY-08: a buyer rates the lesson's teacher, when a replay nears its end (stars, then a comment
 * in the dialog) or from a recorded lesson's rating tab, once per lesson; the tab lists the ratings.
 */
@RunWith(RobolectricTestRunner.class)
public class CommentTeacherTest {

    @Rule
    public AppRule app = new AppRule();

    @After
    public void videoLengthBack() {
        System.clearProperty("standin.player.durationMs");
    }

    private ReplayMixPlayActivity replay() {
        pay(app);
        signIn(app);
        PlayerUtil.startReplayPlay(PRODUCT, REPLAY_DIR, REPLAY_RES, PlayerUtil.PlayerType.直播回放播放器.getType(), 0);
        ReplayMixPlayActivity replay = started(ReplayMixPlayActivity.class).get();
        waitFor(() -> DWLiveReplay.getInstance().getReplayPlayer().isPlaying());
        return replay;
    }

    private static View ratingTab(FragmentActivity player) {
        return ((CommentTeacherFragment) player.getSupportFragmentManager().findFragmentById(R.id.commentTeacherFragment)).getView();
    }

    private List<JsonObject> ratings() {
        return app.store().records(app.store().userByMobile("13800138000"), "evaluations");
    }

    @Test
    public void teacherIsRatedAsTheLessonEnds() {
        // a short replay, so its last seconds come soon
        System.setProperty("standin.player.durationMs", "30000");
        ReplayMixPlayActivity replay = replay();
        // the lesson's teacher has arrived long before a real lesson's end
        waitFor(() -> shows(ratingTab(replay), "刘老师"));
        View prompt = replay.findViewById(R.id.llCourseEvaluation);
        play(10);
        assertFalse(prompt.isShown());
        play(6);
        waitFor(prompt::isShown);
        tap(replay, R.id.ivEvaluateStar4);
        waitFor(() -> ShadowDialog.getLatestDialog() != null && ShadowDialog.getLatestDialog().isShowing());
        Dialog dialog = ShadowDialog.getLatestDialog();
        assertFalse(DWLiveReplay.getInstance().getReplayPlayer().isPlaying());
        Screen.type(dialog.findViewById(com.pelrelor.common.ui.lib.R.id.etMessage), "讲得很清楚");
        tap(dialog.findViewById(com.pelrelor.common.ui.lib.R.id.tvPositive));
        waitFor(() -> !dialog.isShowing());

        assertEquals(1, ratings().size());
        assertEquals(4, ratings().get(0).get("score").getAsInt());
        assertEquals("讲得很清楚", ratings().get(0).get("evaluationContent").getAsString());
        assertTrue(DWLiveReplay.getInstance().getReplayPlayer().isPlaying());
    }

    @Test
    public void ratingFromTheTabIsListedAndGivenOnce() {
        pay(app);
        signIn(app);
        PlayerUtil.startRecordPlay(PRODUCT, RECORDED, LOCKED_DIR, LOCKED_RES, PlayerUtil.PlayerType.点播播放器.getType(), 0L, 0, 1);
        VodPlayerActivity vod = Vod.playing().get();
        tab(vod, R.id.live_portrait_info_comment);
        tap(vod, R.id.rbComments);
        View tab = ratingTab(vod);
        waitFor(() -> shows(tab, "陈老师"));
        tap(tab.findViewById(R.id.star3));
        Screen.type(tab.findViewById(R.id.etComment), "答疑及时");
        tap(tab.findViewById(R.id.btnCommit));
        waitToast("提交成功！");
        RecyclerView list = tab.findViewById(R.id.rvComments);
        waitFor(() -> shows(list, "答疑及时"));
        assertEquals(3, ratings().get(0).get("score").getAsInt());

        Screen.type(tab.findViewById(R.id.etComment), "再评一次");
        tap(tab.findViewById(R.id.btnCommit));
        waitToast("您已评价过本节课的老师");
        assertEquals(1, ratings().size());
    }
}
