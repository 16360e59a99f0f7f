/*
 * Builds deep links as the app receives them and checks which screen MainActivity starts for each.
 * link() nests the route: the inner URL carries the JSON params encoded, and that whole URL is
 * encoded again as the params of /open. opened() starts a new MainActivity with such an intent.
 * The live-room test instead sends links to one running MainActivity through newIntent, so the
 * same instance handles a second link after the purchase.
 */
package com.taltatra.jiaoyubd;

import static org.junit.Assert.assertEquals;

import android.content.Intent;
import android.net.Uri;

import com.pelrelor.course.lib.related.RelatedCourseActivity;
import com.pelrelor.mine.find.FindTeacherActivity;
import com.pelrelor.mine.login.LoginActivity;
import com.pelrelor.player.player.live.LivePlayDocActivity;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;

import java.io.UnsupportedEncodingException;
import java.net.URLEncoder;

import testsupport.AppRule;
import testsupport.Purchase;

import static com.pelrelor.mine.MineScreens.nextStarted;

/**
 * APP-07: a link into the app (xt://app.jy.cn/...?params=<the app route>) opens the main screen,
 * which opens the route; a live room needs a user who bought its course, else the related courses
 * are offered, and a guest is sent to log in.
 */
@RunWith(RobolectricTestRunner.class)
public class AppDeepLinkTest {

    /**
     * Live-room params: the course code that the purchase gate checks and the room id handed on to
     * the player.
     */
    private static final String LIVE = "{\"courseCode\":\"L175b16b49b80c31\",\"ccLiveRoomId\":\"LR5E6F7A8B9C0D1E\","
            + "\"ccUserId\":\"CCU1B2C3D4E5F6A7\",\"ccWatchPassword\":\"viewer-2024\"}";

    @Rule
    public AppRule app = new AppRule();

    private static Intent link(String route, String params) throws UnsupportedEncodingException {
        String inner = "xt://app.jy.cn" + route + "?params=" + URLEncoder.encode(params, "UTF-8");
        // Encoding twice keeps the inner query whole. For example, the inner '?' becomes %3F, and
        // a '%' from the first pass becomes %25.
        return new Intent(Intent.ACTION_VIEW, Uri.parse("xt://app.jy.cn/open?params=" + URLEncoder.encode(inner, "UTF-8")));
    }

    private static String opened(Intent intent) {
        Robolectric.buildActivity(MainActivity.class, intent).setup();
        // The next started activity is the one MainActivity opened for the route.
        return nextStarted().getComponent().getClassName();
    }

    @Test
    public void aGuestIsSentToLogInForALiveRoom() throws Exception {
        // With nobody logged in, the live route leads to the login screen.
        assertEquals(LoginActivity.class.getName(), opened(link("/live/player", LIVE)));
    }

    @Test
    public void aLiveRoomOpensForItsBuyerAndOffersCoursesToOthers() throws Exception {
        app.login("13800138000");
        ActivityController<MainActivity> main = Robolectric.buildActivity(MainActivity.class).setup();

        // A logged-in user who has not bought the course is offered the related courses for its
        // course code.
        main.newIntent(link("/live/player", LIVE));
        Intent related = nextStarted();
        assertEquals(RelatedCourseActivity.class.getName(), related.getComponent().getClassName());
        assertEquals("L175b16b49b80c31", related.getStringExtra("courseCode"));

        Purchase.buy(app, "G175b16b49b80c01", "P1dfcf6422fc9d4f");
        // After Purchase.buy, the same link opens the live player and passes it the room id and
        // course code.
        main.newIntent(link("/live/player", LIVE));
        Intent live = nextStarted();
        assertEquals(LivePlayDocActivity.class.getName(), live.getComponent().getClassName());
        assertEquals("LR5E6F7A8B9C0D1E", live.getStringExtra("roomId"));
        assertEquals("L175b16b49b80c31", live.getStringExtra("courseCode"));
    }

    @Test
    public void anyOtherRouteOpensWithoutACheck() throws Exception {
        // Routes other than the live player open directly, even for a guest.
        assertEquals(FindTeacherActivity.class.getName(), opened(link("/mine/findteacher", "{}")));
    }
}
