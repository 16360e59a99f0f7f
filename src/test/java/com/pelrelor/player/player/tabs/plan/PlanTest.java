package com.pelrelor.player.player.tabs.plan;

import static com.pelrelor.player.Players.*;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import com.pelrelor.common.ui.lib.http.http.RetrofitHelper;
import com.pelrelor.common.ui.lib.http.util.SPUtils;
import com.pelrelor.common.ui.lib.bean.UserBean;
import com.pelrelor.course.lib.CourseBiz;
import com.pelrelor.course.lib.PlayerUtil;
import com.pelrelor.course.lib.study.plan.TaskBean;
import com.pelrelor.course.lib.study.detail.calendar.TaskLiveBean;
import com.pelrelor.player.player.vod.Vod;
import com.pelrelor.player.player.vod.VodPlayerActivity;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.Collections;
import java.util.TreeMap;

import testsupport.AppRule;

/**
 * PLY-05: the study-plan tab (/component/course_plan) of a player opened from a plan task's lesson
 * plays that lesson and lists the plan's tasks.
 */
@RunWith(RobolectricTestRunner.class)
public class PlanTest {

    @Rule
    public AppRule app = new AppRule();

    @Test
    public void planTaskPlaysItsLesson() {
        pay(app);
        signIn(app);
        CourseBiz biz = RetrofitHelper.getRetrofitInstance().create(CourseBiz.class);
        String token = SPUtils.getInstance().getObjFromJsonString("userBean", UserBean.class).getUserToken();
        // the plan made in the study centre's plan dialogs: an hour a day of the course's subject
        TreeMap<String, Object> plan = new TreeMap<>();
        plan.put("userToken", token);
        plan.put("projectCode", "T175b16b49b800c6");
        plan.put("dailyDuration", 3600);
        TreeMap<String, Object> subject = new TreeMap<>();
        subject.put("subjectCode", "S175b16b49b801a1");
        subject.put("duration", 3600);
        plan.put("todayDurations", Collections.singletonList(subject));
        biz.setStudyDurationConfig(plan).blockingFirst();
        TreeMap<String, Object> params = new TreeMap<>();
        params.put("userToken", token);
        params.put("packageCode", RECORDED);
        TaskBean task = biz.queryAllStudyTask(params).blockingFirst().getData().getTaskList().get(0).getChildList().get(0);
        params.put("taskCode", task.getTaskCode());
        TaskLiveBean lesson = biz.queryTaskMaterialList(params).blockingFirst().getData().getMaterialList().get(0).getLiveVideo();

        // as the task's material row starts it
        PlayerUtil.startPlanPlayPackage(RECORDED, task.getTaskCode(), lesson.getDirectoryCode(), null,
                Integer.parseInt(lesson.getResourceList().get(0).resourceType), 0);
        VodPlayerActivity vod = Vod.playing().get();
        assertTrue(Vod.player(vod).isPlaying());
        assertEquals(lesson.getResourceList().get(0).resourceCode, vod.getCurrentResourceCode());
        PlanComponent tab = find(vod.getWindow().getDecorView(), PlanComponent.class);
        waitFor(() -> shows(tab, task.getTaskName()));
    }
}
