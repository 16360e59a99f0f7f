package com.pelrelor.player.player.live;

import static com.pelrelor.player.Players.*;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.view.View;
import android.webkit.WebView;
import android.widget.TextView;

import com.google.gson.JsonObject;
import com.pelrelor.course.lib.PlayerUtil;
import com.pelrelor.course.lib.bean.CcLiveBean;
import com.pelrelor.course.lib.bean.DirectoryListBean;
import com.pelrelor.player.R;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.Shadows;
import org.robolectric.android.controller.ActivityController;

import java.util.HashMap;
import java.util.Map;

import stubserver.Store;
import testsupport.AppRule;

/**
 * PLY-04: a live class's room (/live/player, opened once the CC live login succeeds): a buyer joins
 * from the lesson row, sees the class's introduction, and the time watched is recorded when the
 * room goes to the background;
 * a guest's free watch ends at the allowed minutes.
 */
@RunWith(RobolectricTestRunner.class)
public class LivePlayDocTest {

    @Rule
    public AppRule app = new AppRule();

    private static CcLiveBean room() {
        return liveCourse(LIVE).getCourseExtend();
    }

    @Test
    public void buyerJoinsAndTheWatchTimeIsRecorded() {
        pay(app);
        signIn(app);
        DirectoryListBean lesson = liveLesson(LIVE, REPLAY_DIR);
        Map<String, String> record = new HashMap<>();
        record.put("whetherAudition", "0");
        record.put("productCode", PRODUCT);
        record.put("beginTime", "" + lesson.beginTime);
        record.put("endTime", "" + lesson.endTime);
        record.put("courseCode", LIVE);
        record.put("directoryCode", lesson.directoryCode);
        record.put("subjectCode", liveCourse(LIVE).getSubjectCode());
        record.put("packageCode", "K175b16b49b80202");
        PlayerUtil.startLivePlayer(room(), LIVE, record);
        ActivityController<LivePlayDocActivity> screen = started(LivePlayDocActivity.class);
        WebView intro = find(screen.get().getLiveIntroComponent(), WebView.class);
        waitFor(() -> Shadows.shadowOf(intro).getLastLoadDataWithBaseURL() != null);
        assertEquals("控制室值守操作要点直播讲解。", Shadows.shadowOf(intro).getLastLoadDataWithBaseURL().data);
        play(90);
        screen.pause().stop().destroy();

        Store.User user = app.store().userByMobile("13800138000");
        waitFor(() -> !app.store().records(user, "studyRecords").isEmpty());
        JsonObject watched = app.store().records(user, "studyRecords").get(0);
        assertEquals(REPLAY_DIR, watched.get("directoryCode").getAsString());
        assertEquals(3, watched.get("resourceType").getAsInt());
        assertTrue(watched.get("learnSecond").getAsInt() >= 90);
    }

    @Test
    public void guestFreeWatchEndsAtTheAllowedMinutes() {
        PlayerUtil.startLivePlayerFreeWatch(room(), LIVE, 5);
        ActivityController<LivePlayDocActivity> screen = started(LivePlayDocActivity.class);
        View remind = screen.get().findViewById(R.id.llAuditionRemind);
        play(4 * 60);
        assertEquals(View.GONE, remind.getVisibility());
        play(61);
        assertEquals(View.VISIBLE, remind.getVisibility());
        assertEquals("5分钟试看结束，登录后可观看。", ((TextView) screen.get().findViewById(R.id.tvAuditionRemind)).getText().toString());
        screen.pause().stop().destroy();
    }
}
