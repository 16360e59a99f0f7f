/*
 * Checks the learning report's progress figures, which come from the lessons the player reported
 * learnt. Each case first creates a paid right with Study.paidRight. It then navigates by ARouter
 * route with that right's name and id as extras, and builds the started screen with next, which
 * asserts the screen's class. Because next reads the next started intent, each navigation must
 * come before the next call that expects its screen. The second case reports no study and only
 * drags the chart to load its earlier days.
 */
package com.pelrelor.course.lib.study.report;

import static com.pelrelor.mine.MineScreens.*;
import static org.junit.Assert.assertEquals;

import android.widget.TextView;

import com.alibaba.android.arouter.launcher.ARouter;
import com.pelrelor.course.lib.R;
import com.pelrelor.course.lib.report.StudyReportActivity;
import com.pelrelor.course.lib.study.Study;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.HashSet;
import java.util.List;

import stubserver.Store;
import testsupport.AppRule;

/**
 * CRS-24: the product's learning report and a package's study report, computed from the lessons the
 * player reported learnt.
 */
@RunWith(RobolectricTestRunner.class)
public class LearningReportTest {

    @Rule
    public AppRule app = new AppRule();

    @Test
    public void reportsCountTheLearntLessons() {
        // The paid right has to exist before the route opens, because its productName and rightId
        // are passed as extras.
        Store.Order order = Study.paidRight(app, Study.FULL);
        // Reports one lesson as learnt; all the figures asserted below depend on this single
        // lesson.
        Study.studied(app, order);

        ARouter.getInstance().build("/curse/learning_report")
                .withString("courseName", order.productName)
                .withString("productCode", Study.FULL)
                .withInt("userProductRightId", order.rightId)
                .navigation();
        LearningReportActivity product = next(LearningReportActivity.class);
        // one of the three lessons of 全程班
        AppRule.waitUntil(() -> "33".contentEquals(((TextView) product.findViewById(R.id.tvVideoProgress)).getText()));
        assertEquals(order.productName, ((TextView) product.findViewById(R.id.tvCourseName)).getText().toString());

        ARouter.getInstance().build("/course/study_report")
                .withString("packageCode", "K175b16b49b80201")
                .withInt("packageTypeConst", 1)
                .navigation();
        // Takes the package screen started by the route above, not the product screen that was
        // already consumed.
        StudyReportActivity pkg = next(StudyReportActivity.class);
        // The package holds two lessons and one of them is learnt, so 1/2 is shown as 50.00. This
        // agrees with the finished count 1 and the total 2 checked next.
        AppRule.waitUntil(() -> "50.00".contentEquals(((TextView) pkg.findViewById(R.id.tvRate)).getText()));
        assertEquals("1", ((TextView) pkg.findViewById(R.id.tvFinishNum)).getText().toString());
        assertEquals("2", ((TextView) pkg.findViewById(R.id.tvTotalNum)).getText().toString());
    }

    /**
     * The report's chart opens on the last 21 days; dragged to its left end it loads the 20 days
     * before, the day both windows hold drawn once: 41 days, each its own.
     */
    @Test
    public void earlierDaysOfTheChartJoinWithoutRepeatingADay() {
        // No study is reported here, because only the chart's day windows matter to this case.
        Store.Order order = Study.paidRight(app, Study.FULL);
        ARouter.getInstance().build("/curse/learning_report")
                .withString("courseName", order.productName)
                .withString("productCode", Study.FULL)
                .withInt("userProductRightId", order.rightId)
                .navigation();
        List<String> days = Study.earlierDays(next(LearningReportActivity.class).findViewById(R.id.lcStatistics));
        // The first window of 21 days plus the 20 earlier days gives 41 entries.
        assertEquals(41, days.size());
        // The set of days also has 41 members, which shows the day shared by both windows appears
        // only once.
        assertEquals(41, new HashSet<>(days).size());
    }
}
