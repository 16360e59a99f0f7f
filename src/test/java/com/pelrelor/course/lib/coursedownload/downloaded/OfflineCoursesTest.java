/*
 * Robolectric tests of the offline-courses screens. downloadALesson() grants storage permission,
 * signs in, buys the group, opens the recorded course and runs the download of the first lesson of
 * its first category. open() goes through the offline-courses route with the login navigation
 * callback, so a signed-out user is sent to login instead. The tests walk from the course row to
 * the downloaded ware list and into the VOD player, check that a tap while the list is in edit
 * mode starts nothing, and check the login redirect. Each step takes its screen with shown(),
 * which consumes the started intent, so later intent checks see only newer starts.
 */
package com.pelrelor.course.lib.coursedownload.downloaded;

import static com.pelrelor.course.lib.detail.CourseScreens.GROUP;
import static com.pelrelor.course.lib.detail.CourseScreens.openRecorded;
import static com.pelrelor.course.lib.detail.CourseScreens.runDownloadService;
import static com.pelrelor.course.lib.detail.CourseScreens.shown;
import static com.pelrelor.course.lib.detail.CourseScreens.row;
import static com.pelrelor.mine.MineScreens.*;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

import android.Manifest;
import android.view.View;
import android.widget.TextView;

import com.alibaba.android.arouter.launcher.ARouter;
import com.pelrelor.common.ui.lib.provide.interceptor.LoginNavigationCallbackImpl;
import com.pelrelor.course.lib.R;
import com.pelrelor.course.lib.open.record.detail.RecordedOpenCourseDetailActivity;
import com.pelrelor.player.player.vod.VodPlayerActivity;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.Shadows;

import testsupport.AppRule;
import testsupport.Purchase;

/**
 * CRS-27: offline courses (/coursedowanload/downloadedcourse, behind login): a bought lesson's
 * downloaded video is listed under its course and plays offline.
 */
@RunWith(RobolectricTestRunner.class)
public class OfflineCoursesTest {

    @Rule
    public AppRule app = new AppRule();

    /** Opens the offline courses as the Learning tab does, through the login gate. */
    private static void open() {
        // The login callback is what sends a signed-out user to the login screen instead of this
        // route, as offlineCoursesNeedLogin checks.
        ARouter.getInstance().build("/coursedowanload/downloadedcourse")
                .navigation(RuntimeEnvironment.getApplication(), new LoginNavigationCallbackImpl());
    }

    /** Buys the group and downloads the first lesson of its recorded course from the catalogue. */
    private RecordedOpenCourseDetailActivity downloadALesson() {
        Shadows.shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.WRITE_EXTERNAL_STORAGE);
        signIn(app, "13800138000");
        Purchase.buy(app, GROUP, "P175b16b49b80101");
        RecordedOpenCourseDetailActivity detail = openRecorded(app, "K175b16b49b80201");
        // Taps the download button of lesson row 0 in category row 0; only this one lesson is
        // downloaded.
        tap(row(row(detail.findViewById(R.id.rvCategory), 0).findViewById(R.id.rvLevel), 0).findViewById(R.id.tvDownLoad));
        runDownloadService();
        return detail;
    }

    @Test
    public void aDownloadedLessonIsListedAndPlaysOffline() {
        RecordedOpenCourseDetailActivity detail = downloadALesson();
        // The course name is taken from the detail, so the offline row is checked against what the
        // detail showed.
        String course = ((TextView) detail.findViewById(R.id.tvCourseName)).getText().toString();

        open();
        CourseDownloadedActivity offline = shown(app, CourseDownloadedActivity.class);
        View row = row(offline.getSupportFragmentManager().getFragments().get(0).getView().findViewById(R.id.recyclerview), 0);
        assertEquals(course, ((TextView) row.findViewById(R.id.tvCourseName)).getText().toString());
        // The count is one video because downloadALesson downloads a single lesson.
        assertEquals("共1个视频", ((TextView) row.findViewById(R.id.tvVideoNum)).getText().toString());

        tap(row);
        View ware = row(shown(app, CoursewareDownloadedListActivity.class).findViewById(R.id.rvDownloading), 0);
        assertEquals("燃烧的本质与条件", ((TextView) ware.findViewById(R.id.tvCoursewareName)).getText().toString());
        tap(ware);
        VodPlayerActivity vod = shown(app, VodPlayerActivity.class);
        // The loading view is gone once the player has started on the downloaded file.
        AppRule.waitUntil(() -> vod.findViewById(R.id.ll_load_video).getVisibility() == View.GONE);
    }

    @Test
    public void tappingALessonWhileEditingTheListDoesNotPlayIt() {
        downloadALesson();
        open();
        CourseDownloadedActivity offline = shown(app, CourseDownloadedActivity.class);
        tap(row(offline.getSupportFragmentManager().getFragments().get(0).getView().findViewById(R.id.recyclerview), 0));
        CoursewareDownloadedListActivity list = shown(app, CoursewareDownloadedListActivity.class);

        // The toolbar's right button puts the list into edit mode before the row is tapped.
        tap(list, com.pelrelor.common.ui.lib.R.id.re_toolbar_right);
        tap(row(list.findViewById(R.id.rvDownloading), 0));
        AppRule.waitUntil(() -> true);
        // Earlier intents were consumed by shown(), so a null here means the tap started no
        // player.
        assertNull(Shadows.shadowOf(RuntimeEnvironment.getApplication()).peekNextStartedActivity());
    }

    @Test
    public void offlineCoursesNeedLogin() {
        open();

        // The test never signs in, so the route leads to the login screen.
        assertEquals("com.pelrelor.mine.login.LoginActivity", nextStarted().getComponent().getClassName());
    }
}
