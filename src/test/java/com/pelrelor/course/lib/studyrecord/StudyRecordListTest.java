package com.pelrelor.course.lib.studyrecord;

import static com.pelrelor.course.lib.detail.CourseScreens.row;
import static com.pelrelor.mine.MineScreens.*;
import static org.junit.Assert.assertEquals;

import android.content.Intent;

import androidx.recyclerview.widget.RecyclerView;

import com.alibaba.android.arouter.launcher.ARouter;
import com.pelrelor.common.ui.lib.base.BaseActivity;
import com.pelrelor.common.ui.lib.http.http.BaseAck;
import com.pelrelor.common.ui.lib.provide.interceptor.LoginNavigationCallbackImpl;
import com.pelrelor.course.lib.R;
import com.pelrelor.course.lib.bean.CourseValidCheckBean;
import com.pelrelor.course.lib.study.Study;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.lang.reflect.Field;
import java.util.Collections;
import java.util.List;

import testsupport.AppRule;

/**
 * CRS-25: the listening history lists the lessons heard; an entry resumes its lesson
 * in the player after the course is checked valid, and can be deleted.
 */
@RunWith(RobolectricTestRunner.class)
public class StudyRecordListTest {

    @Rule
    public AppRule app = new AppRule();

    @Test
    public void historyResumesAndDeletesHeardLessons() throws Exception {
        Study.studied(app, Study.paidRight(app, Study.FULL));

        ARouter.getInstance().build("/course/study_record").withString("productCode", Study.FULL)
                .navigation(RuntimeEnvironment.getApplication(), new LoginNavigationCallbackImpl());
        StudyRecordListActivity history = next(StudyRecordListActivity.class);
        RecyclerView list = history.findViewById(R.id.srv);
        AppRule.waitUntil(() -> list.getAdapter().getItemCount() == 1);

        tapText(row(list, 0), "上次观看至第一节 燃烧的本质与条件");
        Intent player = nextStarted();
        assertEquals("D175b16b49b80311", player.getStringExtra("directoryCode"));
        assertEquals("R175b16b49b80401", player.getStringExtra("resourceCode"));

        // the swipe menu's 删除 on the first entry
        Field presenter = BaseActivity.class.getDeclaredField("mPresenter");
        presenter.setAccessible(true);
        ((StudyRecordPresenter) presenter.get(history)).deleteMyLectureRecord(0);
        AppRule.waitUntil(() -> list.getAdapter().getItemCount() == 0);
        assertEquals(0, Study.biz().getMyLectureRecord(Study.params(app, "pageNum", 1, "pageSize", 20)).blockingFirst().getData().getTotal());
    }

    @Test
    public void aCourseTheUserDoesNotHoldIsNotValid() {
        Study.paidRight(app, "P175b16b49b80102");
        BaseAck<List<CourseValidCheckBean>> ack = Study.biz().courseValidCheck(Study.params(app, "courseCodes",
                Collections.singletonList("K175b16b49b80201"))).blockingFirst();
        assertEquals(CourseValidCheckBean.IsValid.无效.getIsValidType(), ack.getData().get(0).getIsValid());
    }
}
