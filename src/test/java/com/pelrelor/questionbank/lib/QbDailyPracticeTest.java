/*
 * Exercises today's practice for the subject: the home screen before and after handing in, the
 * practice's three questions, and the ranking. A second test shows that the clock-in day count is
 * kept per subject. open routes with the subject and is called again after each change, so every
 * check reads a newly started home screen.
 */
package com.pelrelor.questionbank.lib;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.view.View;

import androidx.viewpager.widget.ViewPager;

import com.alibaba.android.arouter.launcher.ARouter;
import com.pelrelor.common.ui.lib.provide.interceptor.LoginNavigationCallbackImpl;
import com.pelrelor.questionbank.lib.daily_practice.QB_DailyPracticeHomeActivity;
import com.pelrelor.questionbank.lib.daily_practice.ranking.QB_RankingActivity;
import com.pelrelor.questionbank.lib.questions.QB_DoQuestionActivity;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;


/**
 * QB-05: today's practice clocked in, answered and handed in; the day shows clocked in with its
 * analysis, and the ranking counts the day.
 */
@RunWith(RobolectricTestRunner.class)
public class QbDailyPracticeTest {

    @Rule
    public Qb.App app = new Qb.App();

    private QB_DailyPracticeHomeActivity open() {
        ARouter.getInstance().build("/qb/daily_practice ").withString("subjectCode", Qb.SUBJECT)
                .navigation(RuntimeEnvironment.getApplication(), new LoginNavigationCallbackImpl());
        return Qb.started(QB_DailyPracticeHomeActivity.class);
    }

    @Test
    public void clockInAnswerAndRank() {
        Qb.loginWithProject(app);
        QB_DailyPracticeHomeActivity home = open();
        assertEquals("未打卡", Qb.textOf(home, R.id.tvTodayClock));
        assertEquals("开始做题", Qb.textOf(home, R.id.tvDoQuestion));

        Qb.tap(home, R.id.tvDoQuestion);
        QB_DoQuestionActivity questions = Qb.started(QB_DoQuestionActivity.class);
        ViewPager pager = questions.findViewById(R.id.vp);
        // Today's practice holds 3 questions and each is answered A. Whatever the score, the
        // report's right count is out of 3.
        assertEquals(3, pager.getAdapter().getCount());
        for (int i = 0; i < 3; i++) {
            Qb.answer(questions, "A");
        }
        // The activity returned by finish is read as the report, whose first row is the summary
        // header.
        View header = Qb.row(Qb.finish(questions).findViewById(R.id.rv), 0);
        assertTrue(Qb.textOf(header, R.id.tvRightNo).endsWith("/3"));

        // After handing in, the day reads 已打卡 (clocked in) and the button turns to 查看解析 (see the
        // analysis). The rank and the count of clocked-in days both become 1.
        home = open();
        assertEquals("已打卡", Qb.textOf(home, R.id.tvTodayClock));
        assertEquals("查看解析", Qb.textOf(home, R.id.tvDoQuestion));
        assertEquals("1", Qb.textOf(home, R.id.tvRank));
        assertEquals("已累计打卡1天", Qb.textOf(home, R.id.tvClockNum));
        Qb.tap(home, R.id.llGoRanking);
        QB_RankingActivity ranking = Qb.started(QB_RankingActivity.class);
        assertEquals("林同学", Qb.textOf(ranking, R.id.tvUserName));
        assertEquals("1", Qb.textOf(ranking, R.id.tvWillNum));
    }

    @Test
    public void aSubjectNotClockedInCountsNoDays() {
        Qb.loginWithProject(app);
        // Only starting today's questions, without answering any, already counts one clocked-in
        // day for this subject, as the next check shows.
        Qb.tap(open(), R.id.tvDoQuestion);
        Qb.started(QB_DoQuestionActivity.class);
        QB_DailyPracticeHomeActivity home = open();
        assertEquals("已累计打卡1天", Qb.textOf(home, R.id.tvClockNum));

        // Picking the second subject in the home's subject row shows that subject's own count,
        // which is 0.
        Qb.tap(Qb.row(home.findViewById(R.id.rvSubject), 1));
        assertEquals("已累计打卡0天", Qb.textOf(home, R.id.tvClockNum));
    }
}
