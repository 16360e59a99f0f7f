/*
 * Tests the related-courses screen. related() routes there with either a chapterCode or a
 * courseCode extra and waits until the activity's current list holds the expected number of
 * groups. Tapping a row is checked through the product-page intent it starts. A guest still gets
 * the screen, which then starts the login activity.
 */
package com.pelrelor.course.lib.related;

import static com.pelrelor.course.lib.detail.CourseScreens.row;
import static com.pelrelor.mine.MineScreens.*;
import static org.junit.Assert.assertEquals;

import android.content.Intent;

import androidx.recyclerview.widget.RecyclerView;

import com.alibaba.android.arouter.launcher.ARouter;
import com.pelrelor.course.lib.R;
import com.pelrelor.course.lib.order.OrderScreens;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import testsupport.AppRule;

/**
 * CRS-10 on /curse/relate_course: the courses that unlock a chapter's practice (those selling its
 * subject) or a locked package (those selling the package), each opening its product page; a
 * guest is sent to log in.
 */
@RunWith(RobolectricTestRunner.class)
public class RelatedCoursesTest {

    @Rule
    public AppRule app = new AppRule();

    /**
     * The extra name chooses between the chapter lookup and the package lookup; code is its seed
     * value.
     */
    private RecyclerView related(String extra, String code, int groups) {
        ARouter.getInstance().build("/curse/relate_course").withString(extra, code).navigation();
        RelatedCourseActivity activity = next(RelatedCourseActivity.class);
        RecyclerView list = activity.findViewById(R.id.rvRelated);
        AppRule.waitUntil(() -> activity.getCurrentList().size() == groups);
        return list;
    }

    @Test
    public void chapterListsTheCoursesOfItsSubjectAndOpensOne() {
        app.login(OrderScreens.MOBILE);
        RecyclerView list = related("chapterCode", "CP175b16b49b80901", 1);

        tap(row(list, 0));

        // The started intent is checked only for its extras: the group code and a sale type of 1.
        Intent detail = nextStarted();
        assertEquals("G175b16b49b80c01", detail.getStringExtra("productGroupCode"));
        assertEquals(1, detail.getIntExtra("saleProductType", 0));
    }

    @Test
    public void lockedPackageListsEveryCourseSellingIt() {
        app.login(OrderScreens.MOBILE);
        RecyclerView list = related("courseCode", "K175b16b49b80202", 2);
        // The adapter has one row for each of the 2 groups the list holds.
        assertEquals(2, list.getAdapter().getItemCount());
    }

    @Test
    public void guestIsSentToLogIn() {
        ARouter.getInstance().build("/curse/relate_course").withString("courseCode", "K175b16b49b80202").navigation();
        // The screen is still created for a guest; the login screen is the next one it starts.
        next(RelatedCourseActivity.class);

        assertEquals("com.pelrelor.mine.login.LoginActivity", nextStarted().getComponent().getClassName());
    }
}
