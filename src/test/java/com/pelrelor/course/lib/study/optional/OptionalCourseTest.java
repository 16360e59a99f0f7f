/*
 * Covers the optional-course screen of a bought self-selected product. It checks the counts of
 * courses still choosable and already chosen, and that the selectable tab's 选课 key starts
 * OpenCoursesActivity with the fixed-exam-region type, the course's code and the order's right. It
 * also checks the limit on choices. The helper optional opens the screen through the router with
 * the login callback. chooseFirst reuses it, takes the first course offered and walks the opening
 * steps to 确认开通, leaving the outcome to its caller.
 */
package com.pelrelor.course.lib.study.optional;

import static com.pelrelor.course.lib.detail.CourseScreens.row;
import static com.pelrelor.mine.MineScreens.*;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;

import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.alibaba.android.arouter.launcher.ARouter;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.pelrelor.common.ui.lib.provide.interceptor.LoginNavigationCallbackImpl;
import com.pelrelor.course.lib.R;
import com.pelrelor.course.lib.detail.CourseScreens;
import com.pelrelor.course.lib.study.Study;
import com.pelrelor.course.lib.study.open.OpenCourseTypeEnum;
import com.pelrelor.course.lib.study.open.OpenCoursesActivity;
import com.pelrelor.course.lib.study.open.area.ChooseExamAreaFragment;
import com.pelrelor.course.lib.study.open.confirm.ConfirmOpenCourseFragment;
import com.pelrelor.course.lib.study.open.course.ConfirmCourseFragment;
import com.pelrelor.course.lib.study.open.success.OpenSuccessFragment;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

import stubserver.Store;
import testsupport.AppRule;

/**
 * CRS-22: a bought self-selected product lists what may still be chosen and how many; choosing a
 * course opens it in the exam-area flow; a choice past the product's limit is refused.
 */
@RunWith(RobolectricTestRunner.class)
public class OptionalCourseTest {

    @Rule
    public AppRule app = new AppRule();

    @Test
    public void selectableCoursesAreCountedAndChoosingOneOpensIt() {
        Store.Order order = Study.paidRight(app, Study.SELF_SELECTED);
        OptionalCourseActivity optional = optional(order);
        // The counts load asynchronously. One course may be chosen and none has been, since the
        // product allows a single choice.
        AppRule.waitUntil(() -> "1".contentEquals(((TextView) optional.findViewById(R.id.tv_can_choose_num)).getText()));
        assertEquals("0", ((TextView) optional.findViewById(R.id.tv_has_choosed_num)).getText().toString());

        // The selectable courses are on the second tab (index 1), so that list is looked up and
        // waited on only after switching.
        CourseScreens.tab(optional.findViewById(R.id.smartTab), 1);
        RecyclerView selectable = optional.findViewById(R.id.rvSelectable);
        // Two courses are offered, with the full course first.
        AppRule.waitUntil(() -> selectable.getAdapter().getItemCount() == 2);
        assertNotNull(withText(row(selectable, 0), "消防设施操作员（初级）全程班"));
        tap(row(selectable, 0).findViewById(R.id.tvChooseCourse));
        // The started intent is read rather than the activity, so only the extras the opening flow
        // is routed with are checked.
        Intent open = nextStarted();
        assertEquals(OpenCoursesActivity.class.getName(), open.getComponent().getClassName());
        assertEquals(OpenCourseTypeEnum.FIXED_TEST_REGION_OPEN.getCode(), open.getIntExtra("openCourseType", 0));
        assertEquals(Study.FULL, open.getStringExtra("productCode"));
        assertEquals(order.rightId, open.getIntExtra("userProductRightId", 0));
    }

    /** A product of one choice: the first course chosen opens, a second is refused as its opening is confirmed. */
    @Test
    public void choicesStopAtTheProductsLimit() {
        Store.Order order = Study.paidRight(app, Study.SELF_SELECTED);
        // The first call expects both courses offered. Finishing through the done key uses up the
        // product's one choice.
        tap(Study.step(chooseFirst(order, 2), OpenSuccessFragment.class).findViewById(R.id.tvOpenSuccessDone));
        // The second call expects one course offered, since the chosen course is no longer listed.
        // The refusal only comes once 确认开通 is tapped at the end of the steps.
        chooseFirst(order, 1);
        waitToast("可选课程数量已用完");
    }

    /**
     * Each call opens a fresh screen, so its counts and lists are reloaded from the stub store.
     */
    private static OptionalCourseActivity optional(Store.Order order) {
        ARouter.getInstance().build("/curse/optional")
                .withInt("userProductRightId", order.rightId)
                .withString("orderCode", order.orderCode)
                .withInt("whetherAudition", 0)
                .navigation(RuntimeEnvironment.getApplication(), new LoginNavigationCallbackImpl());
        return next(OptionalCourseActivity.class);
    }

    /** 选课 on the first of the courses offered, then its opening's steps, the exam area offered first taken, to 确认开通. */
    private OpenCoursesActivity chooseFirst(Store.Order order, int offered) {
        OptionalCourseActivity optional = optional(order);
        CourseScreens.tab(optional.findViewById(R.id.smartTab), 1);
        RecyclerView selectable = optional.findViewById(R.id.rvSelectable);
        // getData counts only the courses, not any header or footer rows that BaseQuickAdapter
        // adds to its item count. The offered argument lets both calls of one test wait on
        // different totals.
        AppRule.waitUntil(() -> ((BaseQuickAdapter<?, ?>) selectable.getAdapter()).getData().size() == offered);
        tap(row(selectable, 0).findViewById(R.id.tvChooseCourse));
        OpenCoursesActivity open = Study.drawnBeforeReplies(app, OpenCoursesActivity.class);
        View course = Study.step(open, ConfirmCourseFragment.class);
        // Any non-empty name will do, because the course taken depends on what is offered first.
        AppRule.waitUntil(() -> ((TextView) course.findViewById(R.id.tvProductName)).getText().length() > 0);
        tap(course.findViewById(R.id.tvNext));
        View area = Study.step(open, ChooseExamAreaFragment.class);
        // Only the prefix is checked, so whichever area the step preselects is accepted.
        AppRule.waitUntil(() -> ((TextView) area.findViewById(R.id.tvChoosedArea)).getText().toString().startsWith("已选考试地区："));
        tap(area.findViewById(R.id.tvNext));
        // 下一步 on the area step asks for confirmation; without the positive key the confirm step is
        // never reached.
        tap(ShadowDialog.getLatestDialog().findViewById(R.id.tvPositive));
        // The tap on 确认开通 is the last step. Whether the opening succeeds or is refused is left for
        // the caller to wait on.
        tap(Study.step(open, ConfirmOpenCourseFragment.class).findViewById(R.id.tvSureOpen));
        return open;
    }
}
