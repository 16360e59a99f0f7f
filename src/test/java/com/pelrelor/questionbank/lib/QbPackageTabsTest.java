package com.pelrelor.questionbank.lib;

import static org.junit.Assert.assertEquals;

import android.os.Bundle;
import android.view.View;

import androidx.appcompat.app.AppCompatActivity;
import androidx.fragment.app.Fragment;

import com.alibaba.android.arouter.launcher.ARouter;
import com.pelrelor.questionbank.lib.chapter_course.QB_ChapterExercisesCourseActivity;
import com.pelrelor.questionbank.lib.exams.detail.QB_ExamsDetailActivity;
import com.pelrelor.questionbank.lib.myqb.exams.ExamsFragment;
import com.pelrelor.questionbank.lib.myqb.simulations.SimulationsFragment;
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

    /** The tab as the course screen hosts it, with the package in its arguments. */
    private AppCompatActivity tab(Fragment fragment) {
        Bundle args = new Bundle();
        args.putString("packageCode", Qb.PACKAGE);
        fragment.setArguments(args);
        AppCompatActivity host = Qb.build(AppCompatActivity.class, null);
        host.getSupportFragmentManager().beginTransaction().add(android.R.id.content, fragment).commitNow();
        Qb.settle(host);
        return host;
    }

    @Test
    public void papersTabsOpenTheirDetails() {
        Qb.loginWithProject(app);
        Qb.buy(app, Qb.PRODUCT);
        AppCompatActivity host = tab(new ExamsFragment());
        View paper = Qb.row(host.findViewById(R.id.recyclerview), 0);
        assertEquals("2023年基础知识真题", Qb.textOf(paper, R.id.tvExaminationName));
        paper.findViewById(R.id.rlDoExam).performClick();
        assertEquals("3题", Qb.textOf(Qb.started(QB_ExamsDetailActivity.class), R.id.tvQuestionNum));

        host = tab(new SimulationsFragment());
        paper = Qb.row(host.findViewById(R.id.recyclerview), 0);
        assertEquals("基础知识模拟试卷（一）", Qb.textOf(paper, R.id.tvExaminationName));
    }

    @Test
    public void chapterPracticeOfTheCourseHasEveryChapterOpen() {
        Qb.loginWithProject(app);
        Qb.buy(app, Qb.PRODUCT);
        ARouter.getInstance().build("/qb/chapter_exercises_course").withString("subjectCode", Qb.SUBJECT)
                .withString("chapterPracticeCode", "CP175b16b49b80901").withString("packageCode", Qb.PACKAGE).navigation();
        QB_ChapterExercisesCourseActivity chapters = Qb.started(QB_ChapterExercisesCourseActivity.class);
        View paid = Qb.row(chapters.findViewById(R.id.rvExercises), 1);
        assertEquals("第二章 建筑防火", Qb.textOf(paid, R.id.tvChapterName));
        Qb.tap(chapters, paid);
        View section = Qb.row(paid.findViewById(R.id.rvChild), 0);
        assertEquals(View.GONE, section.findViewById(R.id.ivLock).getVisibility());
        section.findViewById(R.id.tvDo).performClick();
        assertEquals("2", Qb.textOf(Qb.started(QB_DoQuestionActivity.class), R.id.tvTotalCount));
    }
}
