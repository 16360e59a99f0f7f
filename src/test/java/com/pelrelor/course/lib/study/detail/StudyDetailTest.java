package com.pelrelor.course.lib.study.detail;

import static com.pelrelor.course.lib.detail.CourseScreens.row;
import static com.pelrelor.mine.MineScreens.*;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;

import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import com.alibaba.android.arouter.launcher.ARouter;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.pelrelor.common.ui.lib.provide.interceptor.LoginNavigationCallbackImpl;
import com.pelrelor.course.lib.R;
import com.pelrelor.course.lib.enu.TypeOfEquityEnum;
import com.pelrelor.course.lib.detail.CourseScreens;
import com.pelrelor.course.lib.study.Study;
import com.pelrelor.questionbank.lib.chapter_course.QB_ChapterExercisesCourseActivity;
import com.pelrelor.questionbank.lib.exams.detail.QB_ExamsDetailActivity;
import com.pelrelor.questionbank.lib.questions.QB_DoQuestionActivity;
import com.pelrelor.questionbank.lib.report.QB_QuestionReportActivity;
import com.taltatra.jiaoyubd.learning.amycourse.APlanCourseActivity;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.Shadows;
import org.robolectric.shadows.ShadowDialog;

import java.time.Duration;
import java.util.HashSet;
import java.util.List;
import java.util.function.Supplier;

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

    /** The report under 自主学习 (the AI plan is on: its tabs come with the plan's status), once it lists the 4 types of 基础知识. */
    private static RecyclerView selfStudy(StudyDetailActivity detail) {
        RecyclerView report = detail.findViewById(R.id.rvStudyReport);
        AppRule.waitUntil(() -> report.getAdapter().getItemCount() == 4);
        AppRule.waitUntil(() -> detail.findViewById(R.id.rbSelf).isShown());
        tap(detail, R.id.rbSelf);
        return ((View) detail.findViewById(R.id.fragmentContainer)).findViewById(R.id.rvStudyReport);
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
        RecyclerView self = selfStudy(detail);
        assertEquals(true, withText(row(self, 0), "1/2") != null);

        tap(detail, R.id.rbWeek);
        AppRule.waitUntil(() -> detail.findViewById(R.id.llChartLayout).getVisibility() == View.VISIBLE);

        tap(detail, R.id.llMyData);
        Intent materials = nextStarted();
        assertEquals("K175b16b49b80201", materials.getStringExtra("packageCode"));
        assertEquals(8, materials.getIntExtra("productType", 0));
    }

    /**
     * The package's question bank in the report: chapter practice, past papers and mocks, each
     * counting the questions answered in it; 章节练习 opens the package's chapters, where the first
     * question of a section is answered and the practice handed in, 模拟试题 its mock paper, where
     * another question of both is answered.
     */
    @Test
    public void questionBankTypesOpenTheirPracticeAndCountTheAnswers() {
        Store.Order order = Study.paidRight(app, Study.FULL);
        StudyDetailActivity detail = open(order);
        RecyclerView self = selfStudy(detail);
        assertNotNull(withText(row(self, 1), "章节练习"));
        assertNotNull(withText(row(self, 1), "0/6"));
        assertNotNull(withText(row(self, 2), "历年真题"));
        assertNotNull(withText(row(self, 3), "模拟试题"));
        AppRule.waitUntil(() -> detail.findViewById(R.id.llDoRecord).isShown());

        tap(row(self, 1));
        APlanCourseActivity course = CourseScreens.shown(app, APlanCourseActivity.class);
        RecyclerView practices = course.getSupportFragmentManager().getFragments().get(0).getView().findViewById(R.id.recyclerView);
        AppRule.waitUntil(() -> ((BaseQuickAdapter<?, ?>) practices.getAdapter()).getData().size() == 1);
        tap(row(practices, 0));
        QB_ChapterExercisesCourseActivity chapters = next(QB_ChapterExercisesCourseActivity.class);
        RecyclerView list = chapters.findViewById(R.id.rvExercises);
        AppRule.waitUntil(() -> list.getAdapter().getItemCount() == 2);
        tap(row(list, 0));
        Supplier<RecyclerView> sections = () -> row(list, 0).findViewById(R.id.rvChild);
        AppRule.waitUntil(() -> sections.get().getAdapter() != null && sections.get().getAdapter().getItemCount() == 1);
        tap(row(sections.get(), 0).findViewById(R.id.tvDo));
        QB_DoQuestionActivity questions = next(QB_DoQuestionActivity.class);
        ViewPager pager = questions.findViewById(R.id.vp);
        AppRule.waitUntil(() -> pager.getAdapter() != null && pager.getAdapter().getCount() == 4);
        // 701 单选, answered A (right); the others left, the practice handed in from the last
        chooseA(pager);
        while (pager.getCurrentItem() < 3) {
            tap(questions, R.id.llNextQuestion);
        }
        tap(questions, R.id.llSubmitChpterPaper);
        tapText(ShadowDialog.getLatestDialog().getWindow().getDecorView(), "确定");
        assertEquals(QB_QuestionReportActivity.class.getName(), nextStarted().getComponent().getClassName());

        // 模拟试题 opens the package's mock paper, taken in exam mode: 704 (its second) answered A, handed in
        RecyclerView again = selfStudy(open(order));
        tap(row(again, 3));
        APlanCourseActivity mocks = CourseScreens.shown(app, APlanCourseActivity.class);
        RecyclerView papers = mocks.getSupportFragmentManager().getFragments().get(0).getView().findViewById(R.id.recyclerview);
        AppRule.waitUntil(() -> ((BaseQuickAdapter<?, ?>) papers.getAdapter()).getData().size() == 1);
        tap(row(papers, 0).findViewById(R.id.rlDoExam));
        QB_ExamsDetailActivity paper = next(QB_ExamsDetailActivity.class);
        // the key does nothing until the paper's detail (its name with it) is in
        AppRule.waitUntil(() -> paper.findViewById(R.id.llExamMode).isShown() && ((TextView) paper.findViewById(R.id.tvPagerName)).length() > 0);
        tap(paper, R.id.llExamMode);
        QB_DoQuestionActivity exam = next(QB_DoQuestionActivity.class);
        ViewPager examPager = exam.findViewById(R.id.vp);
        AppRule.waitUntil(() -> examPager.getAdapter() != null && examPager.getAdapter().getCount() == 4);
        tap(exam, R.id.llNextQuestion);
        chooseA(examPager);
        tap(exam, R.id.llSubmitPaper);
        tapText(ShadowDialog.getLatestDialog().getWindow().getDecorView(), "确定");
        assertEquals(QB_QuestionReportActivity.class.getName(), nextStarted().getComponent().getClassName());

        // each set counts what was answered in it alone
        RecyclerView last = selfStudy(open(order));
        assertNotNull(withText(row(last, 1), "1/6"));
        assertNotNull(withText(row(last, 2), "0/3"));
        assertNotNull(withText(row(last, 3), "1/4"));
    }

    /**
     * The chart opens on the last 21 days; dragged to its left end it loads the 20 days before, the
     * day both windows hold drawn once: 41 days, each its own.
     */
    @Test
    public void earlierDaysOfTheChartJoinWithoutRepeatingADay() {
        StudyDetailActivity detail = open(Study.paidRight(app, Study.FULL));
        List<String> days = Study.earlierDays(detail.findViewById(R.id.lcStatistics));
        assertEquals(41, days.size());
        assertEquals(41, new HashSet<>(days).size());
    }

    /** Taps the first option (A) of the question the pager shows, once its frames have scrolled to it. */
    private static void chooseA(ViewPager pager) {
        Screen.reach(pager);
        AppRule.waitUntil(() -> {
            Shadows.shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(16));
            pager.computeScroll();
            return pager.getScrollX() == pager.getCurrentItem() * pager.getWidth();
        });
        View page = null;
        for (int i = 0; i < pager.getChildCount(); i++) {
            page = pager.getChildAt(i).getLeft() == pager.getScrollX() ? pager.getChildAt(i) : page;
        }
        tap(((ViewGroup) page.findViewById(R.id.ovQuestionOptions)).getChildAt(0).findViewById(R.id.reOption));
    }
}
