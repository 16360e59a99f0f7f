package com.taltatra.jiaoyubd;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.content.Intent;

import com.pelrelor.common.ui.lib.base.BaseApplication;
import com.pelrelor.common.ui.lib.base.WebActivity;
import com.pelrelor.course.lib.open.record.detail.RecordedOpenCourseDetailActivity;
import com.pelrelor.mine.agreement.AgreementActivity;
import com.pelrelor.mine.login.LoginActivity;
import com.pelrelor.player.player.vod.VodPlayerActivity;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.Shadows;

import java.net.URLEncoder;

import testsupport.AppRule;

import static com.pelrelor.mine.MineScreens.nextStarted;

/**
 * APP-08: a route sent by the server or an H5 page (jumpNativePage) opens its screen with its
 * params as typed extras; an old path is mapped to its new screen, players open in five-minute
 * free watching for a guest, a group-buy page needs a user.
 */
@RunWith(RobolectricTestRunner.class)
public class AppServerRouteTest {

    @Rule
    public AppRule app = new AppRule();

    private static Intent jump(String route, String params) throws Exception {
        BaseApplication.getInstance().jumpNativePage("xt://app.jy.cn" + route + "?params=" + URLEncoder.encode(params, "UTF-8"));
        return nextStarted();
    }

    @Test
    public void anOldOpenCoursePathOpensTheRecordedCourseWithTypedExtras() throws Exception {
        // /course/open_detail is the old path, and it lands on RecordedOpenCourseDetailActivity.
        Intent detail = jump("/course/open_detail", "{\"courseCode\":\"K175b16b49b80201\",\"isShowDownLoad\":true,\"index\":2}");

        assertEquals(RecordedOpenCourseDetailActivity.class.getName(), detail.getComponent().getClassName());
        assertEquals("K175b16b49b80201", detail.getStringExtra("courseCode"));
        // Read with defaults that differ from the expected values, so a passing check proves each
        // extra was put with its JSON type.
        assertTrue(detail.getBooleanExtra("isShowDownLoad", false));
        assertEquals(2, detail.getIntExtra("index", 0));
    }

    @Test
    public void aVideoPlaysFiveMinutesForAGuestAndWholeForAUser() throws Exception {
        String params = "{\"directoryCode\":\"D175b16b49b80311\",\"resourceType\":6,"
                + "\"ccVideoRecordId\":\"9C1F3A5B7D2E4F60\",\"ccUserId\":\"CCU1B2C3D4E5F6A7\"}";
        Intent guest = jump("/vod/player", params);
        assertEquals(VodPlayerActivity.class.getName(), guest.getComponent().getClassName());
        // For a guest the whole-video flag is false; it is read with a default of true, so the
        // extra must be present, and play is limited to 5.
        assertFalse(guest.getBooleanExtra("isAllowPlayEntireVideo", true));
        assertEquals(5, guest.getIntExtra("allowPlayTime", 0));
        // ccVideoRecordId from the params is passed on as videoId.
        assertEquals("9C1F3A5B7D2E4F60", guest.getStringExtra("videoId"));

        app.login("13800138000");
        // After login, the same route allows the whole video.
        assertTrue(jump("/vod/player", params).getBooleanExtra("isAllowPlayEntireVideo", false));
    }

    @Test
    public void aMineLinkWithAnEmptyExtraParameterStillOpensItsPage() throws Exception {
        // The trailing &from= adds an empty second parameter after params, and the page must still
        // open with its url.
        BaseApplication.getInstance().jumpNativePage("xt://app.jy.cn/mine/agreement?params="
                + URLEncoder.encode("{\"url\":\"https://m.school.example/agreement\"}", "UTF-8") + "&from=");
        Intent agreement = nextStarted();
        assertEquals(AgreementActivity.class.getName(), agreement.getComponent().getClassName());
        assertEquals("https://m.school.example/agreement", agreement.getStringExtra("url"));
    }

    @Test
    public void aGroupBuyPageNeedsAUserAndAPlainPageOpensItsUrl() throws Exception {
        // spellGroupId makes /base/web require a user, so a guest gets LoginActivity.
        assertEquals(LoginActivity.class.getName(), jump("/base/web", "{\"spellGroupId\":\"SG1\"}").getComponent().getClassName());

        Intent web = jump("/base/web", "{\"url\":\"https://m.school.example/activity\"}");
        assertEquals(WebActivity.class.getName(), web.getComponent().getClassName());
        assertEquals("https://m.school.example/activity", web.getStringExtra("url"));

        BaseApplication.getInstance().jumpNativePage("not a route");
        AppRule.waitUntil(() -> true);
        // After a wait, no activity has been started for text that is not a route.
        assertNull(Shadows.shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity());
    }
}
