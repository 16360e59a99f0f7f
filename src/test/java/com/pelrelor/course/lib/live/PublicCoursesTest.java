/*
 * Tests the free courses home at "/course/open_home", which has a live tab and a recorded tab.
 * list() waits until a tab's fragment holds the expected number of data rows and returns its
 * RecyclerView. status() reads a row's status text. A signed-in user reserves a live course to
 * come and sees the count and dialog. A guest is sent to log in, and a finished course opens its
 * lessons.
 */
package com.pelrelor.course.lib.live;

import static com.pelrelor.course.lib.order.OrderScreens.*;
import static com.pelrelor.course.lib.detail.CourseScreens.row;
import static com.pelrelor.mine.MineScreens.*;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.view.View;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import com.alibaba.android.arouter.launcher.ARouter;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.pelrelor.course.lib.R;
import com.pelrelor.course.lib.detail.CourseScreens;
import com.pelrelor.course.lib.open.OpenCourseActivity;
import com.pelrelor.course.lib.open.live.LivingOpenCourseFragment;
import com.pelrelor.course.lib.open.live.detail.LivingOpenCourseDetailActivity;
import com.pelrelor.course.lib.open.record.RecordedOpenCourseFragment;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

import testsupport.AppRule;

/**
 * CRS-11 on /course/open_home: the project's free live courses and recorded lectures; a live
 * course to come is reserved, a finished one opens its lessons; a guest logs in to reserve.
 */
@RunWith(RobolectricTestRunner.class)
public class PublicCoursesTest {

    @Rule
    public AppRule app = new AppRule();

    private OpenCourseActivity home() {
        // The home screen lists the courses of the project code passed in the route.
        ARouter.getInstance().build("/course/open_home").withString("projectCode", "T175b16b49b800c6").navigation();
        return next(OpenCourseActivity.class);
    }

    /**
     * Counts adapter data and not item count. While loading, the empty view fills one row of its
     * own, so an item count of 1 could be either an empty view or one real row.
     */
    private static RecyclerView list(OpenCourseActivity activity, Class<? extends Fragment> tab, int rows) {
        AppRule.waitUntil(() -> {
            for (Fragment f : activity.getSupportFragmentManager().getFragments()) {
                if (tab.isInstance(f) && f.getView() != null) {
                    // rows of data: an empty view, shown until they come, is a row of its own
                    return ((BaseQuickAdapter<?, ?>) ((RecyclerView) f.getView().findViewById(R.id.recyclerview)).getAdapter()).getData().size() == rows;
                }
            }
            // No such fragment with a view yet, so the wait goes on.
            return false;
        });
        // After the wait succeeds the fragment has a view, so getView() here is not null.
        for (Fragment f : activity.getSupportFragmentManager().getFragments()) {
            if (tab.isInstance(f)) {
                return f.getView().findViewById(R.id.recyclerview);
            }
        }
        return null;
    }

    /** The status of a row; "" while the list reloads (its empty view stands alone then). */
    private static String status(RecyclerView list, int position) {
        TextView status = row(list, position).findViewById(R.id.tvStatus);
        // A null status view means the row is the stand-alone empty view, so "" is returned
        // instead of throwing.
        return status == null ? "" : status.getText().toString();
    }

    @Test
    public void liveCourseToComeIsReserved() {
        app.login(MOBILE);
        OpenCourseActivity activity = home();
        // Row 0 is a course to come ("预约") and row 1 a finished one ("回放").
        RecyclerView live = list(activity, LivingOpenCourseFragment.class, 2);
        assertEquals("预约", status(live, 0));
        assertEquals("回放", status(live, 1));
        // The recorded tab is shown first so that its fragment gets a view, then the screen
        // switches back before the live row is tapped.
        CourseScreens.tab(activity.findViewById(R.id.smartTab), 1);
        assertEquals("燃烧与火灾名师讲堂", ((TextView) row(list(activity, RecordedOpenCourseFragment.class, 1), 0)
                .findViewById(R.id.tvCourseName)).getText().toString());
        CourseScreens.tab(activity.findViewById(R.id.smartTab), 0);

        tap(row(live, 0).findViewById(R.id.rlLiveStatus));

        // The reservation reloads the list, so status() may read "" until the new data arrives.
        AppRule.waitUntil(() -> "已预约".equals(status(live, 0)));
        // After this user's reservation the count reads one reserved.
        assertEquals("1人已预约", ((TextView) row(live, 0).findViewById(R.id.tvVisitNum)).getText().toString());
        assertTrue(ShadowDialog.getLatestDialog().isShowing());
        // The reservation is stored against the live directory code of the reserved course.
        assertEquals("D175b16b49b80e11", app.store().records(user(app), "liveReservations").get(0).get("directoryCode").getAsString());
    }

    @Test
    public void finishedCourseOpensItsLessonsAndAGuestLogsInToReserve() {
        OpenCourseActivity activity = home();
        RecyclerView live = list(activity, LivingOpenCourseFragment.class, 2);

        // As a guest, reserving starts the login screen.
        tap(row(live, 0).findViewById(R.id.rlLiveStatus));
        assertEquals("com.pelrelor.mine.login.LoginActivity", nextStarted().getComponent().getClassName());

        // A finished course's row opens its detail even for a guest.
        tap(row(live, 1));
        LivingOpenCourseDetailActivity detail = next(LivingOpenCourseDetailActivity.class);
        TextView name = detail.findViewById(R.id.tvCourseName);
        AppRule.waitUntil(() -> "控制室值守实操公开课".equals(name.getText().toString()));
        RecyclerView lessons = detail.findViewById(R.id.rvCourse);
        assertEquals(View.VISIBLE, lessons.getVisibility());
        // its one lesson, not the empty view the list shows without lessons
        assertEquals(1, ((BaseQuickAdapter<?, ?>) lessons.getAdapter()).getData().size());
    }
}
