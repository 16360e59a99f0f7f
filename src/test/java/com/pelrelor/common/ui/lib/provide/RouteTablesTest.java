/*
 * Checks the route tables the application registers by resolving paths without navigating:
 * destination builds a Postcard and lets ARouter's LogisticsCenter fill in its target class from
 * the index. One path per group is tried, since ARouter keys its group tables by the first path
 * segment. A service is also looked up by its interface alone.
 */
package com.pelrelor.common.ui.lib.provide;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import com.alibaba.android.arouter.core.LogisticsCenter;
import com.alibaba.android.arouter.facade.Postcard;
import com.alibaba.android.arouter.launcher.ARouter;
import com.pelrelor.common.ui.lib.base.WebActivity;
import com.pelrelor.course.lib.X5WebActivity;
import com.pelrelor.course.lib.calendar.CalendarLiveActivity;
import com.pelrelor.course.lib.coursedownload.downloaded.CourseDownloadedActivity;
import com.pelrelor.course.lib.operation.FreeDataListActivity;
import com.pelrelor.course.lib.study.plan.catalogimpl.PlanComponentProviderImpl;
import com.pelrelor.mine.login.LoginActivity;
import com.pelrelor.mine.provider.MineProviderImpl;
import com.pelrelor.player.player.live.LivePlayDocActivity;
import com.pelrelor.player.player.playback.ReplayMixPlayActivity;
import com.pelrelor.player.player.vod.VodPlayerActivity;
import com.pelrelor.questionbank.lib.questions.QB_DoQuestionActivity;
import com.taltatra.jiaoyubd.MainActivity;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import testsupport.AppRule;

/**
 * The route index the Application registers: a path of each group table resolves to its screen,
 * and services are found by their interface.
 */
@RunWith(RobolectricTestRunner.class)
public class RouteTablesTest {

    @Rule
    public AppRule app = new AppRule();

    /**
     * completion only resolves the route, so no activity starts and no wait is needed;
     * getDestination then holds the class registered for the path.
     */
    private static Class<?> destination(String path) {
        Postcard postcard = ARouter.getInstance().build(path);
        LogisticsCenter.completion(postcard);
        return postcard.getDestination();
    }

    @Test
    public void eachGroupResolvesItsScreens() {
        assertEquals(MainActivity.class, destination("/app/main"));
        assertEquals(WebActivity.class, destination(PageRouter.BASE_WEB));
        // A component provider route resolves to its implementation class, not to a screen.
        assertEquals(PlanComponentProviderImpl.class, destination("/component/course_plan"));
        assertEquals(CalendarLiveActivity.class, destination("/course/calendar_live"));
        // Paths are matched literally, so coursedowanload and curse must stay spelled exactly as
        // the routes are registered.
        assertEquals(CourseDownloadedActivity.class, destination("/coursedowanload/downloadedcourse"));
        assertEquals(X5WebActivity.class, destination("/curse/base_web"));
        assertEquals(LivePlayDocActivity.class, destination(PageRouter.LIVE_PLAYER));
        assertEquals(LoginActivity.class, destination(PageRouter.MINE_LOGIN));
        assertEquals(FreeDataListActivity.class, destination("/operation/spellgroup_list"));
        assertEquals(QB_DoQuestionActivity.class, destination("/qb/do_question"));
        assertEquals(ReplayMixPlayActivity.class, destination(PageRouter.REPLAY_MIX_PLAYER));
        assertEquals(VodPlayerActivity.class, destination(PageRouter.VOD_PLAYER));
    }

    @Test
    public void mineServiceIsFoundByItsInterface() {
        // Looking up by class finds the service whose implementation is registered for that
        // interface, here MineProviderImpl.
        assertTrue(ARouter.getInstance().navigation(MineProvider.class) instanceof MineProviderImpl);
    }
}
