package com.pelrelor.course.lib.coursedownload.downloaded;

import static com.pelrelor.course.lib.detail.CourseScreens.GROUP;
import static com.pelrelor.course.lib.detail.CourseScreens.openRecorded;
import static com.pelrelor.course.lib.detail.CourseScreens.runDownloadService;
import static com.pelrelor.course.lib.detail.CourseScreens.shown;
import static com.pelrelor.course.lib.detail.CourseScreens.row;
import static com.pelrelor.mine.MineScreens.*;
import static org.junit.Assert.assertEquals;

import android.Manifest;
import android.view.View;
import android.widget.TextView;

import com.alibaba.android.arouter.launcher.ARouter;
import com.pelrelor.common.ui.lib.provide.interceptor.LoginNavigationCallbackImpl;
import com.pelrelor.course.lib.R;
import com.pelrelor.course.lib.coursedownload.downloading.CoursewareDownloadingListActivity;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.Shadows;

import testsupport.AppRule;
import testsupport.Purchase;

/**
 * CRS-27: offline courses (/coursedowanload/downloadedcourse, behind login). No video ever
 * finishes downloading while the CC video service is out of reach, so none is offered to play or
 * delete.
 */
@RunWith(RobolectricTestRunner.class)
public class OfflineCoursesTest {

    @Rule
    public AppRule app = new AppRule();

    /** Opens the offline courses as the Learning tab does, through the login gate. */
    private static void open() {
        ARouter.getInstance().build("/coursedowanload/downloadedcourse")
                .navigation(RuntimeEnvironment.getApplication(), new LoginNavigationCallbackImpl());
    }

    @Test
    public void aTriedDownloadLeavesNoOfflineCourse() {
        Shadows.shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.WRITE_EXTERNAL_STORAGE);
        signIn(app, "13800138000");
        Purchase.buy(app, GROUP, "P175b16b49b80101");
        tap(row(row(openRecorded(app, "K175b16b49b80201").findViewById(R.id.rvCategory), 0).findViewById(R.id.rvLevel), 0)
                .findViewById(R.id.tvDownLoad));
        runDownloadService();

        open();
        CourseDownloadedActivity offline = shown(app, CourseDownloadedActivity.class);

        assertEquals("离线课程", ((TextView) offline.findViewById(R.id.tv_toolbar_title)).getText().toString());
        View courses = offline.getSupportFragmentManager().getFragments().get(0).getView();
        assertEquals(View.VISIBLE, courses.findViewById(R.id.ll_nodata).getVisibility());
        tap(offline.findViewById(R.id.re_toolbar_right));
        CoursewareDownloadingListActivity downloading = shown(app, CoursewareDownloadingListActivity.class);
        assertEquals("下载列表", ((TextView) downloading.findViewById(R.id.tv_toolbar_title)).getText().toString());
    }

    @Test
    public void offlineCoursesNeedLogin() {
        open();

        assertEquals("com.pelrelor.mine.login.LoginActivity", nextStarted().getComponent().getClassName());
    }
}
