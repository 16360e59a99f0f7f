/*
 * Opens the study detail of a paid order and picks the 基础知识 plan. It waits for the plan's two
 * tasks, opens the first task's lesson list and taps its first lesson. It then checks that the VOD
 * player plays TRIAL_RES and that its plan tab lists the task. R here is the course library's, so
 * the ids refer to the study screens.
 */
package com.pelrelor.player.player.tabs.plan;

import static com.pelrelor.mine.MineScreens.row;
import static com.pelrelor.mine.MineScreens.tap;
import static com.pelrelor.mine.MineScreens.tapText;
import static com.pelrelor.player.Players.*;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import androidx.recyclerview.widget.RecyclerView;

import com.pelrelor.course.lib.R;
import com.pelrelor.course.lib.study.detail.StudyDetailActivity;
import com.pelrelor.course.lib.study.detail.StudyDetailTest;
import com.pelrelor.player.player.vod.Vod;
import com.pelrelor.player.player.vod.VodPlayerActivity;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import stubserver.Store;
import testsupport.AppRule;

/**
 * PLY-05: a lesson of a study-plan task, tapped in the study centre, plays in the player with the
 * plan's tab (/component/course_plan) listing the plan's tasks.
 */
@RunWith(RobolectricTestRunner.class)
public class PlanTest {

    @Rule
    public AppRule app = new AppRule();

    @Test
    public void planTaskPlaysItsLesson() {
        Store.Order order = pay(app);
        StudyDetailActivity detail = StudyDetailTest.open(order);
        plan(detail, "基础知识");

        RecyclerView tasks = detail.getCalendarTaskFragment().getView().findViewById(R.id.rvTask);
        // The plan is expected to hold exactly two tasks.
        AppRule.waitUntil(() -> tasks.getAdapter().getItemCount() == 2);
        String taskName = "第一节 燃烧的本质与条件";
        tapText(row(tasks, 0), taskName);
        // Tapping the task name fills its nested lesson list, and that list only gets an adapter
        // once it has loaded.
        AppRule.waitUntil(() -> ((RecyclerView) row(tasks, 0).findViewById(R.id.rvTaskDirectory)).getAdapter() != null);
        // Row 0 is fetched again because a rebind may replace the row view.
        tap(row(row(tasks, 0).findViewById(R.id.rvTaskDirectory), 0));

        VodPlayerActivity vod = Vod.playing().get();
        assertTrue(Vod.player(vod).isPlaying());
        assertEquals(TRIAL_RES, vod.getCurrentResourceCode());
        PlanComponent tab = find(vod.getWindow().getDecorView(), PlanComponent.class);
        waitFor(() -> shows(tab, taskName));
    }
}
