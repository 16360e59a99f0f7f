/*
 * Walks the four steps of opening a course chosen under a self-selected product: confirm course,
 * exam area, confirm opening and success. Each step is a fragment of one OpenCoursesActivity,
 * reached through Study.step. The route carries the self-selected order's right but the full
 * product's code, so the full product is the course being opened. Afterwards the stub store must
 * hold exactly one selection. The optional-course screen must list it, and its study centre must
 * run under the right stored with that selection.
 */
package com.pelrelor.course.lib.study.open;

import static com.pelrelor.course.lib.detail.CourseScreens.row;
import static com.pelrelor.mine.MineScreens.*;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.alibaba.android.arouter.launcher.ARouter;
import com.google.gson.JsonObject;
import com.pelrelor.course.lib.R;
import com.pelrelor.course.lib.study.Study;
import com.pelrelor.course.lib.study.detail.StudyDetailActivity;
import com.pelrelor.course.lib.study.optional.OptionalCourseActivity;
import com.pelrelor.course.lib.study.open.area.ChooseExamAreaFragment;
import com.pelrelor.course.lib.study.open.confirm.ConfirmOpenCourseFragment;
import com.pelrelor.course.lib.study.open.course.ConfirmCourseFragment;
import com.pelrelor.course.lib.study.open.success.OpenSuccessFragment;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.Shadows;
import org.robolectric.shadows.ShadowDialog;

import java.util.List;

import stubserver.Store;
import testsupport.AppRule;

/**
 * CRS-20: opening a course chosen under a bought self-selected product: confirm the course, choose
 * the exam area, confirm the opening; the choice is a right of its own, listed as chosen and
 * studied in its study centre.
 */
@RunWith(RobolectricTestRunner.class)
public class OpenCoursesTest {

    @Rule
    public AppRule app = new AppRule();

    @Test
    public void chosenCourseOpensWithItsExamArea() {
        Store.Order order = Study.paidRight(app, Study.SELF_SELECTED);
        // FIXED_TEST_REGION_OPEN is the opening type that the optional screen's 选课 key also sends,
        // as OptionalCourseTest checks.
        ARouter.getInstance().build("/curse/open")
                .withInt("userProductRightId", order.rightId)
                .withInt("openCourseType", OpenCourseTypeEnum.FIXED_TEST_REGION_OPEN.getCode())
                .withString("productCode", Study.FULL)
                .withInt("productVersion", 1)
                .navigation();
        OpenCoursesActivity open = Study.drawnBeforeReplies(app, OpenCoursesActivity.class);

        View course = Study.step(open, ConfirmCourseFragment.class);
        // The course detail arrives after the step is shown; the exact name confirms the step
        // loaded the product given as productCode.
        AppRule.waitUntil(() -> "消防设施操作员（初级）全程班".contentEquals(((TextView) course.findViewById(R.id.tvProductName)).getText()));
        tap(course.findViewById(R.id.tvNext));

        View area = Study.step(open, ChooseExamAreaFragment.class);
        RecyclerView provinces = area.findViewById(R.id.rvProvince);
        AppRule.waitUntil(() -> provinces.getAdapter().getItemCount() == 2);
        // The area step opens with an area already chosen, so 下一步 is tapped without picking a
        // province. The dialog's positive key then moves on.
        assertEquals("已选考试地区：北京市-北京市", ((TextView) area.findViewById(R.id.tvChoosedArea)).getText().toString());
        tap(area.findViewById(R.id.tvNext));
        tap(ShadowDialog.getLatestDialog().findViewById(R.id.tvPositive));

        View confirm = Study.step(open, ConfirmOpenCourseFragment.class);
        // The confirm step shows the same area without its prefix, carried over from the previous
        // step.
        assertEquals("北京市-北京市", ((TextView) confirm.findViewById(R.id.tvTestRegion)).getText().toString());
        tap(confirm.findViewById(R.id.tvSureOpen));
        View done = Study.step(open, OpenSuccessFragment.class);
        tap(done.findViewById(R.id.tvOpenSuccessDone));
        // The done key sets result code 200 before finishing, which is the value a caller of this
        // screen receives.
        assertEquals(200, Shadows.shadowOf(open).getResultCode());
        assertTrue(open.isFinishing());

        // The user is found by Study.MOBILE, the account the paid right was made for.
        List<JsonObject> chosen = app.store().records(app.store().userByMobile(Study.MOBILE), "optionalSelections");
        assertEquals(1, chosen.size());
        assertEquals(Study.FULL, chosen.get(0).get("productCode").getAsString());
        // The city matches the preselected area, so the area step's default is what gets stored.
        assertEquals(110100, chosen.get(0).get("cityId").getAsInt());
        // the chosen course is a right of its own, studied (courseStatus 2) for its term: its study centre opens its packages
        ARouter.getInstance().build("/curse/optional").withInt("userProductRightId", order.rightId)
                .withString("orderCode", order.orderCode).navigation();
        // The optional screen is routed with the original order's right and code; its chosen list
        // should now hold the one course.
        RecyclerView selected = next(OptionalCourseActivity.class).findViewById(R.id.rvSelected);
        AppRule.waitUntil(() -> selected.getAdapter().getItemCount() == 1);
        assertEquals(true, row(selected, 0).findViewById(R.id.tvPeriod).isShown());
        tap(row(selected, 0).findViewById(R.id.tvStartStudy));
        StudyDetailActivity detail = next(StudyDetailActivity.class);
        RecyclerView subjects = detail.findViewById(R.id.rvSubjects);
        AppRule.waitUntil(() -> subjects.getAdapter().getItemCount() == 2);
        // Compared with the right on the stored selection rather than order.rightId, the study
        // centre runs on the selection's own right.
        assertEquals(chosen.get(0).get("userProductRightId").getAsInt(), detail.getUserProductRightId());
    }
}
