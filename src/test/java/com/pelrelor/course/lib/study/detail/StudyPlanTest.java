package com.pelrelor.course.lib.study.detail;

import static com.pelrelor.course.lib.detail.CourseScreens.row;
import static com.pelrelor.mine.MineScreens.*;
import static org.junit.Assert.assertEquals;

import android.app.Dialog;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.google.gson.JsonObject;
import com.pelrelor.course.lib.R;
import com.pelrelor.course.lib.study.Study;
import com.pelrelor.course.lib.study.plan.PlanDialogUtils;
import com.pelrelor.course.lib.study.plan.WeekPlanListActivity;
import com.pelrelor.course.lib.study.plan.detail.WeekPlanDetailActivity;
import com.pelrelor.player.Players;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.function.Supplier;

import stubserver.Store;
import testsupport.AppRule;

/**
 * CRS-16: the AI study plan of a paid product's study centre: the daily study time and subjects
 * chosen in the plan dialogs are kept, today's tasks come from the package's lessons, the week
 * plans count the lessons the player reported learnt, and a task skipped leaves today.
 */
@RunWith(RobolectricTestRunner.class)
public class StudyPlanTest {

    @Rule
    public AppRule app = new AppRule();

    private static Dialog shown(Supplier<? extends Dialog> dialog) {
        AppRule.waitUntil(() -> dialog.get() != null && dialog.get().isShowing());
        return dialog.get();
    }

    @Test
    public void planGivesTodaysTasksAndWeeksCountLearntLessons() {
        Store.Order order = Study.paidRight(app, Study.FULL);
        StudyDetailActivity detail = StudyDetailTest.open(order);
        PlanDialogUtils dialogs = PlanDialogUtils.getInstance(detail);

        // 每日学习时长: the picker starts on half an hour
        Dialog time = shown(dialogs::getCommonPlanDialog);
        AppRule.waitUntil(() -> dialogs.getTimeSelectAdapter().getLastSelectBean() != null);
        tap(time.findViewById(R.id.tvPositive));
        Dialog subjects = shown(dialogs::getCommonSelectDialog);
        RecyclerView rows = subjects.findViewById(R.id.rvSelect);
        AppRule.waitUntil(() -> rows.getAdapter().getItemCount() == 2);
        tapText(row(rows, 0), "基础知识");
        tap(subjects.findViewById(R.id.tvPositive));
        Dialog generating = shown(dialogs::getCommonProgressDialog);

        JsonObject plan = app.store().records(app.store().userByMobile(Study.MOBILE), "studyPlans").get(0);
        assertEquals(1800, plan.get("dailyDuration").getAsInt());
        assertEquals("S175b16b49b801a1", plan.getAsJsonArray("todayDurations").get(0).getAsJsonObject().get("subjectCode").getAsString());

        tap(generating.findViewById(R.id.tvPositive));
        View fragment = detail.getCalendarTaskFragment().getView();
        RecyclerView tasks = fragment.findViewById(R.id.rvTask);
        // half an hour holds both lessons of 基础知识精讲 (21 and 16 minutes)
        AppRule.waitUntil(() -> tasks.getAdapter().getItemCount() == 2);
        assertEquals(true, withText(row(tasks, 0), "第一节 燃烧的本质与条件") != null);
        // today's tasks not learnt yet may be skipped (isSkip, 是否可跳)
        assertEquals("可跳过", ((TextView) row(tasks, 0).findViewById(R.id.tvSkip)).getText().toString());
        assertEquals(true, row(tasks, 0).findViewById(R.id.tvSkip).isShown());

        Study.studied(app, order);
        tap(fragment.findViewById(R.id.tvShowPlan));
        WeekPlanListActivity weeks = next(WeekPlanListActivity.class);
        RecyclerView list = weeks.findViewById(R.id.rvWeekList);
        // the header (plan progress) comes first, then one row per week
        AppRule.waitUntil(() -> list.getAdapter().getItemCount() == 2 && withText(row(list, 1), "第1周") != null
                && withText(row(list, 0), "50") != null);
        assertEquals("1", ((TextView) row(list, 1).findViewById(R.id.tvFinishCount)).getText().toString());
        assertEquals("2", ((TextView) row(list, 1).findViewById(R.id.tvTotalCount)).getText().toString());

        // the lesson learnt is no longer one to skip; the other is
        tap(row(list, 1));
        RecyclerView week = next(WeekPlanDetailActivity.class).findViewById(R.id.rvTask);
        AppRule.waitUntil(() -> week.getAdapter().getItemCount() == 2);
        assertEquals(false, row(week, 0).findViewById(R.id.tvSkip).isShown());
        assertEquals(true, row(week, 1).findViewById(R.id.tvSkip).isShown());
    }

    @Test
    public void aSkippedTaskLeavesTodayAndNoNewOneIsGivenOnceTheLessonsAreOut() {
        StudyDetailActivity detail = StudyDetailTest.open(Study.paidRight(app, Study.FULL));
        // half an hour a day: both lessons of 基础知识精讲 are today's tasks, none is left to give
        Players.plan(detail, "基础知识");
        View fragment = detail.getCalendarTaskFragment().getView();
        RecyclerView tasks = fragment.findViewById(R.id.rvTask);
        AppRule.waitUntil(() -> tasks.getAdapter().getItemCount() == 2);

        tap(fragment.findViewById(R.id.tvSkipTask));
        Dialog skip = shown(PlanDialogUtils.getInstance(detail)::getCommonSkipTaskDialog);
        tapText(row(skip.findViewById(R.id.rvSelect), 0), "第一节 燃烧的本质与条件");
        tap(skip.findViewById(R.id.tvPositive));
        waitToast("任务成功跳过");
        AppRule.waitUntil(() -> tasks.getAdapter().getItemCount() == 1);
        assertEquals(true, withText(row(tasks, 0), "第二节 火灾的分类") != null);

        tap(fragment.findViewById(R.id.tvGetTask));
        waitToast("已没有新的学习任务");
    }
}
