/*
 * Tests the smart-paper home. open() routes to it through the login callback. create() taps the
 * create button, then advances the main looper four seconds so the animation ends and the paper
 * starts. The first test spends the free quota of three: one paper taken and scored, two more
 * made, then a tap that only toasts. The second test builds a custom paper at the hardest
 * difficulty. The third opens knowledge points in two first-level rows at once.
 */
package com.pelrelor.questionbank.lib;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.alibaba.android.arouter.launcher.ARouter;
import com.pelrelor.common.ui.lib.provide.interceptor.LoginNavigationCallbackImpl;
import com.pelrelor.questionbank.lib.group_exams.QB_GroupExamsHomeActivity;
import com.pelrelor.questionbank.lib.group_exams.detail.QB_GroupExamsDetailActivity;
import com.pelrelor.questionbank.lib.questions.QB_DoQuestionActivity;
import com.pelrelor.questionbank.lib.report.QB_QuestionReportActivity;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import java.time.Duration;

import testsupport.Screen;


/**
 * QB-04: a fixed smart paper made from the subject's bank within the free quota, taken and
 * submitted; with the quota used up no paper is made; a custom paper of a chosen difficulty.
 */
@RunWith(RobolectricTestRunner.class)
public class QbSmartPaperTest {

    @Rule
    public Qb.App app = new Qb.App();

    private QB_GroupExamsHomeActivity open() {
        ARouter.getInstance().build("/qb/group_exams").withString("subjectCode", Qb.SUBJECT)
                .navigation(RuntimeEnvironment.getApplication(), new LoginNavigationCallbackImpl());
        return Qb.started(QB_GroupExamsHomeActivity.class);
    }

    /** Taps 立即组卷 and waits out the robot's three-second animation. */
    private void create(QB_GroupExamsHomeActivity home) {
        Qb.tap(home, R.id.tvCreate);
        // idleFor moves Robolectric's clock forward, so work delayed by the animation runs without
        // real waiting. Four seconds covers the three-second animation.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(4));
    }

    @Test
    public void paperMadeTakenAndScoredWithinTheFreeQuota() {
        Qb.loginWithProject(app);
        QB_GroupExamsHomeActivity home = open();
        // The label shows 3 free papers left before any is made.
        assertEquals("立即组卷（剩余3次）", Qb.textOf(home, R.id.tvCreate));
        create(home);

        QB_DoQuestionActivity paper = Qb.started(QB_DoQuestionActivity.class);
        // The paper holds 6 questions. One right answer and five left give 1/6.
        assertEquals("6", Qb.textOf(paper, R.id.tvTotalCount));
        Qb.answer(paper, "A");      // 701 right
        Qb.tap(paper, R.id.llSubmitPaper);
        Qb.confirm(paper, "确定");
        View header = Qb.row(Qb.started(QB_QuestionReportActivity.class).findViewById(R.id.rv), 0);
        assertEquals("1/6", Qb.textOf(header, R.id.tvRightNo));

        // The two remaining free papers are made here, 3 − 1 − 2 = 0. Each one's question screen
        // must start.
        for (int i = 0; i < 2; i++) {
            create(open());
            Qb.started(QB_DoQuestionActivity.class);
        }
        home = open();
        assertEquals("立即组卷（剩余0次）", Qb.textOf(home, R.id.tvCreate));
        // With the quota at 0 the tap makes no paper, so no create() wait follows; only the toast
        // is checked.
        Qb.tap(home, R.id.tvCreate);
        assertEquals("本科目免费组卷次数已用完", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void customPaperOfTheChosenDifficulty() {
        Qb.loginWithProject(app);
        QB_GroupExamsHomeActivity home = open();
        Qb.tap(home, R.id.rbCancelCreate);
        Qb.tap(home, home.findViewById(R.id.rgPopularity).findViewById(3));     // 困难: only 706
        // 5 questions in 20 minutes are asked for, but the chosen difficulty matches a single
        // question, so the paper holds 1.
        Screen.type(home.findViewById(R.id.etQuestionCount), "5");
        Screen.type(home.findViewById(R.id.etTime), "20");
        create(home);
        QB_DoQuestionActivity paper = Qb.started(QB_DoQuestionActivity.class);
        assertEquals("1", Qb.textOf(paper, R.id.tvTotalCount));
        assertEquals("建筑构件按燃烧性能可分为（ ）。", Qb.textOf(Qb.page(paper), R.id.tvQuestionName));
    }

    @Test
    public void pointsOfAnOpenRowLoadUnderItWhileAnotherRowIsOpen() {
        Qb.loginWithProject(app);
        QB_GroupExamsHomeActivity home = open();
        Qb.tap(home, R.id.rbCancelCreate);
        Qb.tap(home, R.id.rbCustomPoint);
        QB_GroupExamsDetailActivity points = Qb.started(QB_GroupExamsDetailActivity.class);
        RecyclerView first = points.findViewById(R.id.rvKnowledge);
        Qb.tap(points, Qb.row(first, 0));      // 燃烧与火灾: 燃烧, 火灾
        Qb.tap(points, Qb.row(first, 1));      // 建筑防火: 建筑构件 only
        // Row 0 is looked up again after row 1 was opened, to check that the first row's
        // second-level list is still there. 火灾 is its row 1.
        View fire = Qb.row(Qb.row(first, 0).findViewById(R.id.rvSecondKnowledge), 1);
        assertEquals("火灾", Qb.textOf(fire, R.id.tvSecondName));
        Qb.tap(points, fire);
        // Opening 火灾 loads its third-level points under it, and the first of them is 火灾分类.
        View point = Qb.row(fire.findViewById(R.id.rvThirdKnowledge), 0);
        assertEquals("火灾分类", Qb.textOf(point, R.id.tvThirdName));
    }
}
