/*
 * Tests the video course list of a bought package, reached from the study centre as a user reaches
 * it. open() starts from StudyDetailTest.open, switches to the 自主学习 tab and taps the first report
 * row, then takes the APlanCourseActivity it starts. page() reads the screen's first fragment. The
 * test checks the single stage and its two courses, then that each course starts its own screen
 * with its codes.
 */
package com.pelrelor.course.lib.open;

import static com.pelrelor.course.lib.detail.CourseScreens.shown;
import static com.pelrelor.course.lib.detail.CourseScreens.row;
import static com.pelrelor.mine.MineScreens.*;
import static org.junit.Assert.assertEquals;

import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.pelrelor.course.lib.R;
import com.pelrelor.course.lib.study.Study;
import com.pelrelor.course.lib.study.detail.StudyDetailActivity;
import com.pelrelor.course.lib.study.detail.StudyDetailTest;
import com.taltatra.jiaoyubd.learning.amycourse.APlanCourseActivity;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import stubserver.Store;
import testsupport.AppRule;

/**
 * CRS-18: the video courses of a bought package (/app/a/my_course, product type 1201, opened from
 * the study centre with the package's stages): the stage's courses, each opening its own screen.
 */
@RunWith(RobolectricTestRunner.class)
public class PackageContentTest {

    /**
     * The bought package's code, which the video screen receives both as package and as course
     * code.
     */
    static final String PACKAGE = "K175b16b49b80201";

    @Rule
    public AppRule app = new AppRule();

    /** Opens the package's videos from the study centre's 自主学习 report, as a user does. */
    private APlanCourseActivity open(Store.Order order) {
        // Starts from the study detail of the given order. The study centre rows and tabs depend
        // on that order.
        StudyDetailActivity detail = StudyDetailTest.open(order);
        RecyclerView report = detail.findViewById(R.id.rvStudyReport);
        AppRule.waitUntil(() -> report.getAdapter().getItemCount() == 4);   // 视频课 first, then the question bank's types
        AppRule.waitUntil(() -> detail.findViewById(R.id.rbSelf).isShown());   // the AI plan's tabs come with its status
        // rbSelf switches the report to the self-study tab. Its list then lives inside
        // fragmentContainer.
        tap(detail, R.id.rbSelf);
        // The list is looked up inside fragmentContainer because the activity also has an
        // rvStudyReport of its own.
        tap(row(((View) detail.findViewById(R.id.fragmentContainer)).findViewById(R.id.rvStudyReport), 0));
        // shown() returns the course screen once it has started.
        return shown(app, APlanCourseActivity.class);
    }

    private static View page(APlanCourseActivity screen) {
        // Assumes the course screen hosts a single fragment, the one holding the stages and
        // courses.
        return screen.getSupportFragmentManager().getFragments().get(0).getView();
    }

    @Test
    public void aBoughtPackagesCoursesOpenTheirScreens() {
        // Study.FULL selects which paid right Study.paidRight sets up for the order. The courses
        // below come from that package.
        APlanCourseActivity screen = open(Study.paidRight(app, Study.FULL));
        RecyclerView stages = page(screen).findViewById(R.id.rvStages);
        RecyclerView courses = page(screen).findViewById(R.id.rvCourses);
        // Counts adapter data and not rows, so an empty view is not counted as a course.
        AppRule.waitUntil(() -> ((BaseQuickAdapter<?, ?>) courses.getAdapter()).getData().size() == 2);
        assertEquals("视频课", ((TextView) screen.findViewById(com.taltatra.jiaoyubd.R.id.tv_toolbar_title)).getText().toString());
        assertEquals(1, ((BaseQuickAdapter<?, ?>) stages.getAdapter()).getData().size());
        assertEquals("基础知识精讲", ((TextView) row(courses, 0).findViewById(R.id.tvTitle)).getText().toString());
        assertEquals("消防基础知识音频串讲", ((TextView) row(courses, 1).findViewById(R.id.tvTitle)).getText().toString());

        // The audio course at row 1 opens the audio detail with its own course code.
        tap(row(courses, 1));
        Intent audio = nextStarted();
        assertEquals("com.pelrelor.course.lib.audio.AudioDetailActivity", audio.getComponent().getClassName());
        assertEquals("A175b16b49b80c21", audio.getStringExtra("courseCode"));

        tap(row(courses, 0));
        Intent video = nextStarted();
        assertEquals("com.pelrelor.player.player.vod.VodPlayerActivity", video.getComponent().getClassName());
        assertEquals(PACKAGE, video.getStringExtra("packageCode"));
        // A video course is opened with the package code in both extras, not with the course's own
        // code.
        assertEquals(PACKAGE, video.getStringExtra("courseCode"));
    }
}
