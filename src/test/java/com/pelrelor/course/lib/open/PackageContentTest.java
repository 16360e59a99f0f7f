package com.pelrelor.course.lib.open;

import static com.pelrelor.course.lib.detail.CourseScreens.shown;
import static com.pelrelor.course.lib.detail.CourseScreens.row;
import static com.pelrelor.mine.MineScreens.*;
import static org.junit.Assert.assertEquals;

import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.alibaba.android.arouter.launcher.ARouter;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.google.gson.Gson;
import com.google.gson.JsonElement;
import com.pelrelor.course.lib.R;
import com.pelrelor.course.lib.bean.MyPackageCategoryDetailBean;
import com.taltatra.jiaoyubd.learning.amycourse.APlanCourseActivity;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.ArrayList;

import stubserver.Store;
import testsupport.AppRule;

/**
 * CRS-18: the video courses of a bought package (/app/a/my_course, product type 1201, as the study
 * centre opens it with the package's stages): the stage's courses, each opening its own screen; a
 * right the user does not hold shows nothing.
 */
@RunWith(RobolectricTestRunner.class)
public class PackageContentTest {

    static final String PACKAGE = "K175b16b49b80201";

    @Rule
    public AppRule app = new AppRule();

    /** Opens the package's videos as StudyDetailActivity does, with the package's stages from the catalogue. */
    private APlanCourseActivity open(int rightId) {
        ArrayList<MyPackageCategoryDetailBean.Stage> stages = new ArrayList<>();
        for (JsonElement e : app.store().list("courseStages")) {
            if (PACKAGE.equals(e.getAsJsonObject().get("packageCode").getAsString())) {
                stages.add(new Gson().fromJson(e, MyPackageCategoryDetailBean.Stage.class));
            }
        }
        ARouter.getInstance().build("/app/a/my_course").withString("productCode", "P175b16b49b80101").withString("packageCode", PACKAGE)
                .withLong("effectiveEnd", 4102444800000L).withInt("productType", 1201).withParcelableArrayList("stageList", stages)
                .withInt("whetherAudition", 0).withInt("userProductRightId", rightId).navigation();
        return shown(app, APlanCourseActivity.class);
    }

    private static View page(APlanCourseActivity screen) {
        return screen.getSupportFragmentManager().getFragments().get(0).getView();
    }

    @Test
    public void aBoughtPackagesCoursesOpenTheirScreens() {
        Store.User user = app.store().userByMobile("13800138000");
        Store.Order order = app.store().createOrder(user, "P175b16b49b80101");
        app.store().markPaid(order.orderCode);
        signIn(app, user.mobile);
        APlanCourseActivity screen = open(order.rightId);
        RecyclerView stages = page(screen).findViewById(R.id.rvStages);
        RecyclerView courses = page(screen).findViewById(R.id.rvCourses);
        AppRule.waitUntil(() -> ((BaseQuickAdapter<?, ?>) courses.getAdapter()).getData().size() == 2);
        assertEquals("视频课", ((TextView) screen.findViewById(com.taltatra.jiaoyubd.R.id.tv_toolbar_title)).getText().toString());
        assertEquals(1, ((BaseQuickAdapter<?, ?>) stages.getAdapter()).getData().size());
        assertEquals("基础知识精讲", ((TextView) row(courses, 0).findViewById(R.id.tvTitle)).getText().toString());
        assertEquals("消防基础知识音频串讲", ((TextView) row(courses, 1).findViewById(R.id.tvTitle)).getText().toString());

        tap(row(courses, 1));
        Intent audio = nextStarted();
        assertEquals("com.pelrelor.course.lib.audio.AudioDetailActivity", audio.getComponent().getClassName());
        assertEquals("A175b16b49b80c21", audio.getStringExtra("courseCode"));

        tap(row(courses, 0));
        Intent video = nextStarted();
        assertEquals("com.pelrelor.player.player.vod.VodPlayerActivity", video.getComponent().getClassName());
        assertEquals(PACKAGE, video.getStringExtra("packageCode"));
        assertEquals(PACKAGE, video.getStringExtra("courseCode"));
    }

    @Test
    public void aRightTheUserDoesNotHoldShowsNoCourses() {
        Store.User user = app.store().userByMobile("13800138000");
        Store.Order unpaid = app.store().createOrder(user, "P175b16b49b80101");
        signIn(app, user.mobile);
        APlanCourseActivity screen = open(unpaid.rightId);

        waitToast("您未购买该课程");
        RecyclerView courses = page(screen).findViewById(R.id.rvCourses);
        assertEquals(0, ((BaseQuickAdapter<?, ?>) courses.getAdapter()).getData().size());
    }
}
