/*
 * Builds up a bought package in the stub server before opening the A-plan home: Purchase and Study
 * drive the purchase and some study, then home routes to the screen with the package codes and the
 * order's right id. The tests wait on the views the screen fills from the server. They then follow
 * its links to the ranking page and the video course list and read their rows.
 */
package com.pelrelor.course.lib.aplan;

import static com.pelrelor.course.lib.detail.CourseScreens.row;
import static com.pelrelor.mine.MineScreens.*;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;

import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.alibaba.android.arouter.launcher.ARouter;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.pelrelor.common.ui.lib.provide.interceptor.LoginNavigationCallbackImpl;
import com.pelrelor.course.lib.R;
import com.pelrelor.course.lib.aplan.main.APlanMainActivity;
import com.pelrelor.course.lib.aplan.rank.ARankActivity;
import com.pelrelor.course.lib.detail.CourseScreens;
import com.pelrelor.course.lib.study.Study;
import com.pelrelor.mine.register.RegisterSetPasswordActivity;
import com.taltatra.jiaoyubd.learning.amycourse.APlanCourseActivity;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import stubserver.Store;
import testsupport.AppRule;
import testsupport.Purchase;

/**
 * CRS-17: the A-plan home of a bought package shows the user's rank and report among the package's
 * holders; the ranking page lists them by lessons learnt; 视频课 lists the first stage's courses.
 */
@RunWith(RobolectricTestRunner.class)
public class APlanMainTest {

    @Rule
    public AppRule app = new AppRule();

    /**
     * userProductId must be the right id of the paid order, since that id ties the screen to the
     * purchase.
     */
    private static APlanMainActivity home(Store.Order order) {
        ARouter.getInstance().build("/curse/a/main")
                .withInt("packageType", 1)
                .withString("packageCode", "K175b16b49b80201")
                .withString("packageName", "基础知识精讲")
                .withInt("userProductId", order.rightId)
                .withString("projectCode", "T175b16b49b800c6")
                .navigation(RuntimeEnvironment.getApplication(), new LoginNavigationCallbackImpl());
        return next(APlanMainActivity.class);
    }

    @Test
    public void homeShowsRankAndReportAndTheRankingListsHolders() {
        // another buyer of 全程班: registered by a first SMS login on the login screen, buying on the screens
        signIn(app, "13900139000");
        // next() consumes the password-setting screen that the first SMS login of this number
        // leads to, which registers the second holder the ranking needs.
        next(RegisterSetPasswordActivity.class);
        Purchase.buy(app, "G175b16b49b80c01", Study.FULL);
        Store.Order order = Study.paidRight(app, Study.FULL);
        Study.studied(app, order);

        APlanMainActivity home = home(order);
        // getText returns a CharSequence, so contentEquals compares it with the rank text; the
        // rank is waited for because it arrives after the screen opens.
        AppRule.waitUntil(() -> "1".contentEquals(((TextView) home.findViewById(R.id.tvARank)).getText()));
        assertEquals("50", ((TextView) home.findViewById(R.id.tvTotalProgress)).getText().toString());
        assertEquals("基础知识精讲", ((TextView) home.findViewById(R.id.tvTitle)).getText().toString());
        RecyclerView report = home.findViewById(R.id.rvStudyReport);
        AppRule.waitUntil(() -> report.getAdapter().getItemCount() == 4);
        // The first report row reads 1/2, which matches the total progress of 50 checked above.
        assertNotNull(withText(row(report, 0), "1/2"));

        tap(home, R.id.tvLookARank);
        ARankActivity rank = next(ARankActivity.class);
        RecyclerView holders = rank.findViewById(R.id.rvRanking);
        AppRule.waitUntil(() -> holders.getAdapter().getItemCount() == 2);
        assertNotNull(withText(row(holders, 0), "林同学"));
        assertNotNull(withText(row(holders, 1), "学员9000"));
        assertEquals("0", ((TextView) row(holders, 1).findViewById(R.id.tvLevelPercent)).getText().toString());
    }

    @Test
    public void videoCoursesListTheFirstStagesCourses() {
        APlanMainActivity home = home(Study.paidRight(app, Study.FULL));
        RecyclerView report = home.findViewById(R.id.rvStudyReport);
        AppRule.waitUntil(() -> report.getAdapter().getItemCount() == 4);
        assertNotNull(withText(row(report, 0), "视频课"));

        tap(row(report, 0));
        APlanCourseActivity videos = CourseScreens.shown(app, APlanCourseActivity.class);
        // The course list lives in the first fragment of the video screen, so its recycler is
        // found in that fragment's view.
        RecyclerView courses = videos.getSupportFragmentManager().getFragments().get(0).getView().findViewById(R.id.rvCourses);
        // Counting the adapter's data rather than its views waits until both courses of the first
        // stage have arrived.
        AppRule.waitUntil(() -> ((BaseQuickAdapter<?, ?>) courses.getAdapter()).getData().size() == 2);
        assertNotNull(withText(row(courses, 0), "基础知识精讲"));
        assertNotNull(withText(row(courses, 1), "消防基础知识音频串讲"));
    }
}
