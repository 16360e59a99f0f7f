/*
 * Tests the live course detail at "/course/new_teacher_living_detail". The package code and end
 * date are passed as the package's course list passes them. lessons() opens the screen, waits for
 * its four lessons and checks the title and count. status() reads a lesson row's status text,
 * which is also the view that is tapped. Reserving needs a bought product that holds the package.
 * A guest who logs in from a booking can join the lesson on now in full.
 */
package com.pelrelor.course.lib.live;

import static com.pelrelor.course.lib.order.OrderScreens.*;
import static com.pelrelor.course.lib.detail.CourseScreens.row;
import static com.pelrelor.mine.MineScreens.*;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.alibaba.android.arouter.launcher.ARouter;
import com.pelrelor.course.lib.R;
import com.pelrelor.player.player.live.LivePlayDocActivity;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

import testsupport.AppRule;

/**
 * CRS-14 on /course/new_teacher_living_detail, as the package's course list opens it: the lessons
 * by the clock, counted as listed; a lesson to come reserved only once a product holding the
 * package is bought (the test pays the order itself), and the lesson on now joined.
 */
@RunWith(RobolectricTestRunner.class)
public class PurchasedLiveCourseTest {

    @Rule
    public AppRule app = new AppRule();

    private RecyclerView lessons() {
        ARouter.getInstance().build("/course/new_teacher_living_detail")
                .withString("courseCode", "L175b16b49b80c31")
                .withString("packageCode", "K175b16b49b80202")
                .withLong("effectiveEnd", 4102444800000L)
                .navigation();
        NewCourseLivingDetailActivity activity = next(NewCourseLivingDetailActivity.class);
        RecyclerView list = activity.findViewById(R.id.rvCourse);
        // the replay, the lesson to come, the lesson on now (the study centre's and the calendar's too) and one in two days
        AppRule.waitUntil(() -> list.getAdapter().getItemCount() == 4);
        assertEquals("初级技能直播答疑", ((TextView) activity.findViewById(R.id.tvCourseName)).getText().toString());
        // The header count agrees with the four rows listed.
        assertEquals("共4课时", ((TextView) activity.findViewById(R.id.tvCourseCount)).getText().toString());
        return list;
    }

    private static TextView status(RecyclerView list, int position) {
        return row(list, position).findViewById(R.id.tvStatusDes);
    }

    @Test
    public void lessonToComeIsReservedOnceTheCourseIsBought() {
        app.login(MOBILE);
        RecyclerView list = lessons();
        // Row 1 is the lesson to come, row 2 the one on now.
        assertEquals("预约", status(list, 1).getText().toString());

        tap(status(list, 1));
        waitToast("购买课程后才能预约");
        // Without a purchase, a tap only shows the toast and stores no reservation.
        assertTrue(app.store().records(user(app), "liveReservations").isEmpty());

        // Buying and paying the SKILL order gives the user a product holding the package.
        order(app, SKILL, true);
        // Opens the screen again so that the status reflects the purchase. The earlier list is not
        // reused.
        RecyclerView bought = lessons();
        tap(status(bought, 1));

        AppRule.waitUntil(() -> "已预约".equals(status(bought, 1).getText().toString()));
        assertTrue(ShadowDialog.getLatestDialog().isShowing());
        assertEquals("D175b16b49b80c46", app.store().records(user(app), "liveReservations").get(0).get("directoryCode").getAsString());

        // The lesson on now is joined by tapping its status, which starts the live player.
        assertEquals("直播中", status(bought, 2).getText().toString());
        tap(status(bought, 2));
        assertEquals(LivePlayDocActivity.class.getName(), nextStarted().getComponent().getClassName());
    }

    @Test
    public void aGuestSentToLoginFromABookingJoinsTheLessonOnNowInFull() {
        RecyclerView list = lessons();
        tap(status(list, 1));
        assertEquals("com.pelrelor.mine.login.LoginActivity", nextStarted().getComponent().getClassName());
        // The same list is used after login, without reopening the screen.
        signIn(app, MOBILE);

        tap(status(list, 2));
        Intent live = nextStarted();
        assertEquals(LivePlayDocActivity.class.getName(), live.getComponent().getClassName());
        // Defaults to false here, so the extra must really be set to true for the assert to pass.
        assertTrue(live.getBooleanExtra("isAllowPlayEntireVideo", false));
    }
}
