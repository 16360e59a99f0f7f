package com.pelrelor.player.player.live;

import static com.pelrelor.mine.MineScreens.row;
import static com.pelrelor.mine.MineScreens.tap;
import static com.pelrelor.player.Players.*;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.os.Looper;
import android.view.View;
import android.webkit.WebView;
import android.widget.TextView;

import com.google.gson.JsonObject;
import com.pelrelor.course.lib.R;
import com.pelrelor.course.lib.detail.CourseScreens;
import com.pelrelor.course.lib.detail.group.ProductGroupDetailActivity;
import com.pelrelor.course.lib.study.detail.StudyDetailActivity;
import com.pelrelor.course.lib.study.detail.StudyDetailTest;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.Shadows;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowChoreographer;

import java.time.Duration;

import stubserver.Store;
import testsupport.AppRule;

/**
 * PLY-04: a live class's room (/live/player, opened once the CC live login succeeds): a buyer joins
 * the lesson on now from the study centre's 最近直播 of 初级技能, sees the class's introduction, and
 * the time watched is recorded when the room goes to the background, and a trial joined later adds
 * none of its time to that lesson. A guest taps 试听 on the live
 * course's trial lesson in a product's outline (CRS-02) while a lesson of the course is on, and
 * watches the room free for five minutes.
 */
@RunWith(RobolectricTestRunner.class)
public class LivePlayDocTest {

    @Rule
    public AppRule app = new AppRule();

    @Test
    public void buyerJoinsAndTheWatchTimeIsRecorded() {
        Store.Order order = pay(app);
        StudyDetailActivity detail = StudyDetailTest.open(order);
        plan(detail, "初级技能");
        tap(row(detail.findViewById(R.id.rvSubjects), 1));
        View live = detail.getCalendarTaskFragment().getView().findViewById(R.id.llLatelyLive);
        AppRule.waitUntil(live::isShown);
        tap(live);
        ActivityController<LivePlayDocActivity> screen = started(LivePlayDocActivity.class);
        WebView intro = find(screen.get().getLiveIntroComponent(), WebView.class);
        waitFor(() -> Shadows.shadowOf(intro).getLastLoadDataWithBaseURL() != null);
        assertEquals("控制室值守操作要点直播讲解。", Shadows.shadowOf(intro).getLastLoadDataWithBaseURL().data);
        play(90);
        screen.pause().stop().destroy();

        Store.User user = app.store().userByMobile("13800138000");
        waitFor(() -> !app.store().records(user, "studyRecords").isEmpty());
        JsonObject watched = app.store().records(user, "studyRecords").get(0);
        assertEquals("D175b16b49b80c47", watched.get("directoryCode").getAsString());
        assertEquals(3, watched.get("resourceType").getAsInt());
        assertTrue(watched.get("learnSecond").getAsInt() >= 90);
    }

    @Test
    public void aTrialJoinedAfterALessonIsNotRecordedAsThatLesson() {
        buyerJoinsAndTheWatchTimeIsRecorded();
        JsonObject lesson = app.store().records(app.store().userByMobile("13800138000"), "studyRecords").get(0);
        int learnt = lesson.get("learnSecond").getAsInt();
        // frames run at once again, the one still due included
        ShadowChoreographer.setPaused(false);
        Shadows.shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(20));
        ProductGroupDetailActivity detail = CourseScreens.openDetail(app);
        CourseScreens.tab(detail.findViewById(R.id.smartTab), 1);
        tap(row(detail.getOutLineFragment().getView().findViewById(R.id.rvPackages), 1));
        tap(row(CourseScreens.expandCourse(detail, 1), 0).findViewById(R.id.tvListen));
        ActivityController<LivePlayDocActivity> screen = started(LivePlayDocActivity.class);
        play(60);
        screen.pause().stop().destroy();
        loaded();

        assertEquals(learnt, lesson.get("learnSecond").getAsInt());
    }

    @Test
    public void aGuestTryingTheLiveCourseWhileALessonIsOnWatchesFiveMinutes() {
        ProductGroupDetailActivity detail = CourseScreens.openDetail(app);
        CourseScreens.tab(detail.findViewById(R.id.smartTab), 1);
        tap(row(detail.getOutLineFragment().getView().findViewById(R.id.rvPackages), 1));
        // 初级技能直播答疑, its third lesson on now; the trial lesson's 试听 joins the course's room
        View trial = row(CourseScreens.expandCourse(detail, 1), 0);
        assertEquals("第一讲 火灾报警控制器操作答疑", ((TextView) trial.findViewById(R.id.tvThirdTitle)).getText().toString());
        tap(trial.findViewById(R.id.tvListen));
        ActivityController<LivePlayDocActivity> screen = started(LivePlayDocActivity.class);
        View remind = screen.get().findViewById(com.pelrelor.player.R.id.llAuditionRemind);
        play(5 * 60 - 5);
        assertEquals(View.GONE, remind.getVisibility());
        play(7);
        assertTrue(remind.isShown());
        assertEquals("5分钟试看结束，登录后可观看。",
                ((TextView) screen.get().findViewById(com.pelrelor.player.R.id.tvAuditionRemind)).getText().toString());
    }
}
