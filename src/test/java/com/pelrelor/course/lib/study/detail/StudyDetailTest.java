package com.pelrelor.course.lib.study.detail;

import static com.pelrelor.course.lib.detail.CourseScreens.row;
import static com.pelrelor.mine.MineScreens.*;
import static org.junit.Assert.assertEquals;

import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.alibaba.android.arouter.launcher.ARouter;
import com.pelrelor.common.ui.lib.http.http.BaseAck;
import com.pelrelor.common.ui.lib.provide.interceptor.LoginNavigationCallbackImpl;
import com.pelrelor.course.lib.R;
import com.pelrelor.course.lib.enu.TypeOfEquityEnum;
import com.pelrelor.course.lib.study.Study;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import stubserver.Store;
import testsupport.AppRule;
import testsupport.Screen;

/**
 * CRS-15: the study centre of a paid product, opened as the Learning tab opens it: its subjects with
 * their progress, the study-time chart and the shortcuts to the package's materials.
 */
@RunWith(RobolectricTestRunner.class)
public class StudyDetailTest {

    @Rule
    public AppRule app = new AppRule();

    public static StudyDetailActivity open(Store.Order order) {
        ARouter.getInstance().build("/curse/study_detail")
                .withString("productName", order.productName)
                .withInt("typeOfEquity", TypeOfEquityEnum.普通商品.getCode())
                .withString("productCode", order.productCode)
                .withInt("userProductRightId", order.rightId)
                .withInt("whetherAudition", 0)
                .navigation(RuntimeEnvironment.getApplication(), new LoginNavigationCallbackImpl());
        return next(StudyDetailActivity.class);
    }

    @Test
    public void studyCentreShowsSubjectsStatisticsAndMaterials() {
        Store.Order order = Study.paidRight(app, Study.FULL);
        Study.studied(app, order);
        StudyDetailActivity detail = open(order);

        StudyPackageSubjectAdapter subjects = (StudyPackageSubjectAdapter) ((RecyclerView) detail.findViewById(R.id.rvSubjects)).getAdapter();
        AppRule.waitUntil(() -> subjects.getData().size() == 2 && "50".equals(subjects.getData().get(0).getFinishPercent()));
        assertEquals("基础知识", subjects.getData().get(0).getSubjectName());
        assertEquals("初级技能", subjects.getData().get(1).getSubjectName());
        // today's figures come with the screen, on the range it opens on (日), before any tap
        TextView todayMinutes = detail.findViewById(R.id.tvTodayVideoTime);
        AppRule.waitUntil(() -> todayMinutes.getText().length() > 0);
        Screen.reach(todayMinutes);
        assertEquals("21", todayMinutes.getText().toString());
        RecyclerView report = detail.findViewById(R.id.rvStudyReport);
        AppRule.waitUntil(() -> report.getAdapter().getItemCount() == 1);
        // the AI plan is on: its tabs come with the plan's status, and the report lists under 自主学习
        AppRule.waitUntil(() -> detail.findViewById(R.id.rbSelf).isShown());
        tap(detail, R.id.rbSelf);
        RecyclerView self = ((View) detail.findViewById(R.id.fragmentContainer)).findViewById(R.id.rvStudyReport);
        assertEquals(true, withText(row(self, 0), "1/2") != null);

        tap(detail, R.id.rbWeek);
        AppRule.waitUntil(() -> detail.findViewById(R.id.llChartLayout).getVisibility() == View.VISIBLE);

        tap(detail, R.id.llMyData);
        Intent materials = nextStarted();
        assertEquals("K175b16b49b80201", materials.getStringExtra("packageCode"));
        assertEquals(8, materials.getIntExtra("productType", 0));
    }

    @Test
    public void aRightTheUserDoesNotHoldIsRefused() {
        Study.paidRight(app, Study.FULL);
        BaseAck<?> ack = Study.biz().getProductPackageList(Study.params(app, "userProductRightId", 999)).blockingFirst();
        assertEquals(0, ack.getCode());
        assertEquals("您尚未购买该课程", ack.getMessage());
    }
}
