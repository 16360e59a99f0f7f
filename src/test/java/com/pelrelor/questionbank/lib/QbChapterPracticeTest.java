/*
 * Covers chapter practice for the subject in two tests. In the first, a free section is answered
 * and submitted, then checked in the report, the error book and the chapter list. In the second, a
 * paid section stays locked until a product is bought. openHome routes to the chapter list, and
 * section expands a chapter and returns its first section. Both are called again after each
 * change, so every later check reads a freshly opened screen.
 */
package com.pelrelor.questionbank.lib;

import static org.junit.Assert.assertEquals;

import android.view.View;

import com.alibaba.android.arouter.launcher.ARouter;
import com.pelrelor.common.ui.lib.provide.interceptor.LoginNavigationCallbackImpl;
import com.pelrelor.questionbank.lib.chapter_exercises.QB_ChapterExercisesHomeActivity;
import com.pelrelor.questionbank.lib.error_book.QB_ErrorBookHomeActivity;
import com.pelrelor.questionbank.lib.questions.QB_DoQuestionActivity;
import com.pelrelor.questionbank.lib.report.QB_QuestionReportActivity;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import testsupport.AppRule;

/**
 * QB-02: the subject's chapters, a section's questions answered and submitted, the report and the
 * error book; a paid chapter shows its lock and the unlock dialog until a product is bought.
 */
@RunWith(RobolectricTestRunner.class)
public class QbChapterPracticeTest {

    @Rule
    public Qb.App app = new Qb.App();

    private QB_ChapterExercisesHomeActivity openHome() {
        ARouter.getInstance().build("/qb/chapter_exercises").withString("subjectCode", Qb.SUBJECT)
                .navigation(RuntimeEnvironment.getApplication(), new LoginNavigationCallbackImpl());
        return Qb.started(QB_ChapterExercisesHomeActivity.class);
    }

    /** Expands chapter row i and returns its first section row. */
    private View section(QB_ChapterExercisesHomeActivity home, int i) {
        Qb.tap(home, Qb.row(home.findViewById(R.id.rvExercises), i));
        // The chapter row is looked up again after the tap, because the expanded sections appear
        // in a list nested inside that chapter row.
        return Qb.row(Qb.row(home.findViewById(R.id.rvExercises), i).findViewById(R.id.rvChild), 0);
    }

    @Test
    public void sectionAnsweredAndSubmittedGivesReportAndErrorBook() {
        Qb.loginWithProject(app);
        QB_ChapterExercisesHomeActivity home = openHome();
        // Before anything is answered, 0 of the 2 chapters are finished.
        assertEquals("0", Qb.textOf(home, R.id.tvFinishedChapters));
        assertEquals("/ 2", Qb.textOf(home, R.id.tvTotalChapters));
        assertEquals("第二章 建筑防火", Qb.textOf(Qb.row(home.findViewById(R.id.rvExercises), 1), R.id.tvChapterName));

        View row = section(home, 0);
        assertEquals("第一节 燃烧的本质与条件", Qb.textOf(row, R.id.tvChapterName));
        assertEquals("/4", Qb.textOf(row, R.id.tvTotalChapters));
        Qb.tap(home, row.findViewById(R.id.tvDo));
        QB_DoQuestionActivity questions = Qb.started(QB_DoQuestionActivity.class);
        assertEquals("4", Qb.textOf(questions, R.id.tvTotalCount));

        // modules by type: 701 单选, 704 单选, 702 多选, 703 判断
        Qb.answer(questions, "A");          // right
        Qb.answer(questions, "B");          // wrong
        Qb.answer(questions, "A", "B");     // wrong: C missing
        Qb.choose(questions, "0");          // right: 正确
        // Submitting asks for confirmation, and the report opens only after 确定 is tapped.
        Qb.tap(questions, R.id.llSubmitChpterPaper);
        Qb.confirm(questions, "确定");

        // Two answers are right (701 with A, 703 with 正确) and two are wrong, so the header shows 2
        // right, 2 wrong and 50%.
        View header = Qb.row(Qb.started(QB_QuestionReportActivity.class).findViewById(R.id.rv), 0);
        assertEquals("2", Qb.textOf(header, R.id.tvCardRightNum));
        assertEquals("2", Qb.textOf(header, R.id.tvCardWrongNum));
        assertEquals("50%", Qb.textOf(header, R.id.tvRightPer));
        QB_ErrorBookHomeActivity book = Qb.errorBook();                  // 702 and 704, the last answered first
        AppRule.waitUntil(() -> "2".equals(Qb.textOf(book, R.id.tvTotalErrorNum)));   // under 全部, once it is picked
        // Row 0 holds 702's question text, the last of the two wrong answers given, so the newest
        // mistake is listed first.
        assertEquals("下列属于常见助燃物的有（ ）。", Qb.textOf(Qb.row(book.findViewById(R.id.rvQuestions), 0), R.id.tvDesc));

        // The reopened list counts one finished chapter, and the submitted section's button now
        // reads 重做 (redo).
        home = openHome();
        assertEquals("1", Qb.textOf(home, R.id.tvFinishedChapters));
        assertEquals("重做", Qb.textOf(section(home, 0), R.id.tvDo));
    }

    @Test
    public void paidChapterLocksUntilAProductIsBought() {
        Qb.loginWithProject(app);
        QB_ChapterExercisesHomeActivity home = openHome();
        // The second chapter's first section is paid. It shows the lock in place of the do button,
        // and tapping the lock only opens the unlock dialog.
        View row = section(home, 1);
        assertEquals(View.VISIBLE, row.findViewById(R.id.ivLock).getVisibility());
        assertEquals(View.GONE, row.findViewById(R.id.tvDo).getVisibility());
        Qb.tap(home, row.findViewById(R.id.ivLock));
        assertEquals("糟糕，您还没有解锁该章节的试题。请购买相关课程！", Qb.dialogText());

        // After the purchase the list is opened afresh. The lock is gone, and the section opens
        // with its 2 questions.
        Qb.buy(app, Qb.PRODUCT);
        home = openHome();
        row = section(home, 1);
        assertEquals(View.GONE, row.findViewById(R.id.ivLock).getVisibility());
        Qb.tap(home, row.findViewById(R.id.tvDo));
        QB_DoQuestionActivity questions = Qb.started(QB_DoQuestionActivity.class);
        assertEquals("2", Qb.textOf(questions, R.id.tvTotalCount));
        assertEquals("我国建筑物的耐火等级分为（ ）级。", Qb.textOf(Qb.page(questions), R.id.tvQuestionName));
    }
}
