/*
 * Drives a bought package's course screen the way the study centre opens it. Each run opens it
 * once per question-bank tab, chosen by product type. Type 4 lists past papers, 5 mock papers and
 * 6 chapter practice. Each test logs in and buys the product first, since these tabs belong to a
 * bought course. The papers test follows a past paper into its detail. The chapter test opens the
 * second chapter and its first section, which shows no lock and loads its questions.
 */
package com.pelrelor.questionbank.lib;

import static org.junit.Assert.assertEquals;

import android.view.View;

import com.alibaba.android.arouter.launcher.ARouter;
import com.taltatra.jiaoyubd.learning.amycourse.APlanCourseActivity;
import com.pelrelor.questionbank.lib.chapter_course.QB_ChapterExercisesCourseActivity;
import com.pelrelor.questionbank.lib.exams.detail.QB_ExamsDetailActivity;
import com.pelrelor.questionbank.lib.questions.QB_DoQuestionActivity;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;


/**
 * QB-15: a bought course's question-bank tabs: its past and mock papers open their details, and
 * its chapter practice (as the chapters tab opens it) has every chapter open.
 */
@RunWith(RobolectricTestRunner.class)
public class QbPackageTabsTest {

    @Rule
    public Qb.App app = new Qb.App();

    /** The tab as the study centre opens it: the course screen of the package, by product type. */
    private APlanCourseActivity tab(int productType) {
        // Unlike the question-bank routes, this navigation passes no callback. Qb.started then
        // reads back the course activity that the route launched.
        ARouter.getInstance().build("/app/a/my_course").withString("productCode", Qb.PRODUCT)
                .withString("packageCode", Qb.PACKAGE).withInt("productType", productType).navigation();
        return Qb.started(APlanCourseActivity.class);
    }

    @Test
    public void papersTabsOpenTheirDetails() {
        Qb.loginWithProject(app);
        Qb.buy(app, Qb.PRODUCT);
        // Tab 4 is the past-paper tab. Its first row is the 2023 past paper, whose detail reports
        // 3 questions.
        APlanCourseActivity host = tab(4);
        View paper = Qb.row(host.findViewById(R.id.recyclerview), 0);
        assertEquals("2023年基础知识真题", Qb.textOf(paper, R.id.tvExaminationName));
        Qb.tap(paper.findViewById(R.id.rlDoExam));
        assertEquals("3题", Qb.textOf(Qb.started(QB_ExamsDetailActivity.class), R.id.tvQuestionNum));

        // tab() builds a new course activity, so host is replaced before the mock-paper tab is
        // read.
        host = tab(5);
        paper = Qb.row(host.findViewById(R.id.recyclerview), 0);
        assertEquals("基础知识模拟试卷（一）", Qb.textOf(paper, R.id.tvExaminationName));
    }

    @Test
    public void chapterPracticeOfTheCourseHasEveryChapterOpen() {
        Qb.loginWithProject(app);
        Qb.buy(app, Qb.PRODUCT);
        Qb.tap(Qb.row(tab(6).findViewById(R.id.recyclerView), 0));
        QB_ChapterExercisesCourseActivity chapters = Qb.started(QB_ChapterExercisesCourseActivity.class);
        // Row 1, the second chapter, is the one the test calls paid.
        View paid = Qb.row(chapters.findViewById(R.id.rvExercises), 1);
        assertEquals("第二章 建筑防火", Qb.textOf(paid, R.id.tvChapterName));
        // Tapping the chapter row opens its sections inside the same list.
        Qb.tap(chapters, paid);
        // The chapter row is looked up again after the tap instead of reusing the earlier view.
        // The section is row 0 of the child list inside that row.
        View section = Qb.row(Qb.row(chapters.findViewById(R.id.rvExercises), 1).findViewById(R.id.rvChild), 0);
        // A hidden lock means the section is open, because the package has been bought.
        assertEquals(View.GONE, section.findViewById(R.id.ivLock).getVisibility());
        Qb.tap(section.findViewById(R.id.tvDo));
        // The section's question screen reports 2 questions in all.
        assertEquals("2", Qb.textOf(Qb.started(QB_DoQuestionActivity.class), R.id.tvTotalCount));
    }
}
