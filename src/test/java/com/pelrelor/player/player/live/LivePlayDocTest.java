package com.pelrelor.player.player.live;

import static com.pelrelor.mine.MineScreens.row;
import static com.pelrelor.mine.MineScreens.tap;
import static com.pelrelor.player.Players.*;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.view.View;
import android.webkit.WebView;
import android.widget.TextView;

import com.google.gson.JsonObject;
import com.pelrelor.common.ui.lib.base.BaseApplication;
import com.pelrelor.course.lib.R;
import com.pelrelor.course.lib.study.detail.StudyDetailActivity;
import com.pelrelor.course.lib.study.detail.StudyDetailTest;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.Shadows;
import org.robolectric.android.controller.ActivityController;

import java.net.URLEncoder;

import stubserver.Store;
import testsupport.AppRule;

/**
 * PLY-04: a live class's room (/live/player, opened once the CC live login succeeds): a buyer joins
 * the lesson on now from the study centre's 最近直播 of 初级技能, sees the class's introduction, and
 * the time watched is recorded when the room goes to the background. A guest sent to the room by a
 * server route watches free for its five minutes.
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
    public void aGuestSentByAServerRouteWatchesFiveMinutes() throws Exception {
        BaseApplication.getInstance().jumpNativePage("xt://app.jy.cn/live/player?params=" + URLEncoder.encode("{\"courseCode\":"
                + "\"L175b16b49b80c31\",\"ccLiveRoomId\":\"LR5E6F7A8B9C0D1E\",\"ccUserId\":\"CCU1B2C3D4E5F6A7\",\"ccWatchPassword\":\"w8Kx3d\"}", "UTF-8"));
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
