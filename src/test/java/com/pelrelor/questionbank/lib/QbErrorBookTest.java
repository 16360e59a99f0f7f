/*
 * Follows one wrong answer into the error book and out again, either by answering it right from
 * the book or by clearing everything. After an answer of B or C the book holds that one question.
 * open reopens the book so that counts are read fresh, and in both paths the cleared count ends at
 * 1.
 */
package com.pelrelor.questionbank.lib;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.pelrelor.questionbank.lib.error_book.QB_ErrorBookHomeActivity;
import com.pelrelor.questionbank.lib.questions.QB_DoQuestionActivity;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import testsupport.Screen;

/**
 * QB-07: a question answered wrong is in the error book; answered right again from there it
 * leaves the book, and clearing empties it (the list says so); both count as cleared.
 */
@RunWith(RobolectricTestRunner.class)
public class QbErrorBookTest {

    @Rule
    public Qb.App app = new Qb.App();

    private QB_ErrorBookHomeActivity open() {
        return Qb.errorBook();
    }

    @Test
    public void answeredRightAgainLeavesTheBook() {
        Qb.loginWithProject(app);
        Qb.practise("B");
        QB_ErrorBookHomeActivity book = open();
        assertEquals("1", Qb.textOf(book, R.id.tvTotalErrorNum));
        View row = Qb.row(book.findViewById(R.id.rvQuestions), 0);
        assertEquals("燃烧的三个必要条件是可燃物、助燃物和（ ）。", Qb.textOf(row, R.id.tvDesc));
        // The question was answered wrong once, so its own error count is 1.
        assertEquals("1", Qb.textOf(row, R.id.tvErrorNum));

        // Redoing it from the book with A, submitting and backing out returns userAnswerState true
        // to the caller, and the question then leaves the book.
        Qb.tap(row.findViewById(R.id.tvDo));
        QB_DoQuestionActivity question = Qb.started(QB_DoQuestionActivity.class);
        Qb.choose(question, "A");
        Qb.tap(question, R.id.tvSubmitAnswer);
        Qb.tap(question, com.pelrelor.common.ui.lib.R.id.re_toolbar_left);
        assertTrue(shadowOf(question).getResultIntent().getBooleanExtra("userAnswerState", false));
        book = open();
        assertEquals("0", Qb.textOf(book, R.id.tvTotalErrorNum));
        assertEquals("1", Qb.textOf(book, R.id.tvClearedNum));
    }

    @Test
    public void clearingEmptiesTheBook() {
        Qb.loginWithProject(app);
        Qb.practise("C");
        QB_ErrorBookHomeActivity book = open();
        Qb.tap(book, R.id.tvClearAll);
        // Clearing goes through a confirmation dialog before the book is emptied.
        Qb.confirm(book);
        assertEquals("0", Qb.textOf(open(), R.id.tvTotalErrorNum));
        // After clearing, a single row remains in the list: the one carrying 暂无数据 (no data). It is
        // scrolled into view before the cleared count is read.
        assertEquals(0, ((RecyclerView) book.findViewById(R.id.rvQuestions)).getAdapter().getItemCount() - 1);
        TextView empty = Qb.text(book.findViewById(R.id.rvQuestions), "暂无数据");
        assertNotNull("the list says it is empty", empty);
        Screen.reach(empty);
        assertEquals("1", Qb.textOf(book, R.id.tvClearedNum));
    }
}
