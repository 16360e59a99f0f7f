package com.pelrelor.course.lib.study.optional;

import static com.pelrelor.course.lib.detail.CourseScreens.row;
import static com.pelrelor.mine.MineScreens.*;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;

import android.content.Intent;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.alibaba.android.arouter.launcher.ARouter;
import com.pelrelor.common.ui.lib.http.http.BaseAck;
import com.pelrelor.common.ui.lib.provide.interceptor.LoginNavigationCallbackImpl;
import com.pelrelor.course.lib.R;
import com.pelrelor.course.lib.detail.CourseScreens;
import com.pelrelor.course.lib.study.Study;
import com.pelrelor.course.lib.study.open.OpenCourseTypeEnum;
import com.pelrelor.course.lib.study.open.OpenCoursesActivity;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import stubserver.Store;
import testsupport.AppRule;

/**
 * CRS-22: a bought self-selected product lists what may still be chosen and how many; choosing a
 * course opens it in the exam-area flow; the server keeps the choices within the product's limit.
 */
@RunWith(RobolectricTestRunner.class)
public class OptionalCourseTest {

    @Rule
    public AppRule app = new AppRule();

    @Test
    public void selectableCoursesAreCountedAndChoosingOneOpensIt() {
        Store.Order order = Study.paidRight(app, Study.SELF_SELECTED);
        ARouter.getInstance().build("/curse/optional")
                .withInt("userProductRightId", order.rightId)
                .withString("orderCode", order.orderCode)
                .withInt("whetherAudition", 0)
                .navigation(RuntimeEnvironment.getApplication(), new LoginNavigationCallbackImpl());
        OptionalCourseActivity optional = next(OptionalCourseActivity.class);
        AppRule.waitUntil(() -> "1".contentEquals(((TextView) optional.findViewById(R.id.tv_can_choose_num)).getText()));
        assertEquals("0", ((TextView) optional.findViewById(R.id.tv_has_choosed_num)).getText().toString());

        CourseScreens.tab(optional.findViewById(R.id.smartTab), 1);
        RecyclerView selectable = optional.findViewById(R.id.rvSelectable);
        AppRule.waitUntil(() -> selectable.getAdapter().getItemCount() == 2);
        assertNotNull(withText(row(selectable, 0), "消防设施操作员（初级）全程班"));
        tap(row(selectable, 0).findViewById(R.id.tvChooseCourse));
        Intent open = nextStarted();
        assertEquals(OpenCoursesActivity.class.getName(), open.getComponent().getClassName());
        assertEquals(OpenCourseTypeEnum.FIXED_TEST_REGION_OPEN.getCode(), open.getIntExtra("openCourseType", 0));
        assertEquals(Study.FULL, open.getStringExtra("productCode"));
        assertEquals(order.rightId, open.getIntExtra("userProductRightId", 0));
    }

    @Test
    public void choicesStopAtTheProductsLimit() {
        Store.Order order = Study.paidRight(app, Study.SELF_SELECTED);
        BaseAck<?> first = Study.biz().saveUserOptionalProductSelected(Study.params(app, "productCode", "P175b16b49b80102",
                "userProductRightId", order.rightId, "provinceId", 330000, "cityId", 330100)).blockingFirst();
        assertEquals(1, first.getCode());
        BaseAck<?> second = Study.biz().saveUserOptionalProductSelected(Study.params(app, "productCode", Study.FULL,
                "userProductRightId", order.rightId, "provinceId", 110000, "cityId", 110100)).blockingFirst();
        assertEquals("可选课程数量已用完", second.getMessage());
        BaseAck<?> notHeld = Study.biz().queryUserOptionalStatistics(Study.params(app, "userProductRightId", 999)).blockingFirst();
        assertEquals("您尚未购买该课程", notHeld.getMessage());
    }
}
