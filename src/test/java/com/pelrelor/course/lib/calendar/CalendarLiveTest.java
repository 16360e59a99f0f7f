package com.pelrelor.course.lib.calendar;

import static com.pelrelor.course.lib.detail.CourseScreens.row;
import static com.pelrelor.mine.MineScreens.*;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;

import android.content.Intent;

import androidx.recyclerview.widget.RecyclerView;

import com.alibaba.android.arouter.launcher.ARouter;
import com.pelrelor.common.ui.lib.provide.interceptor.LoginNavigationCallbackImpl;
import com.pelrelor.course.lib.R;
import com.pelrelor.course.lib.study.Study;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import testsupport.AppRule;

/**
 * CRS-13: the live-class calendar lists the lives of the packages the user bought, on their day;
 * a row opens the live course.
 */
@RunWith(RobolectricTestRunner.class)
public class CalendarLiveTest {

    @Rule
    public AppRule app = new AppRule();

    @Test
    public void todaysLiveOfABoughtPackageIsListedAndOpens() {
        Study.paidRight(app, Study.FULL);
        ARouter.getInstance().build("/course/calendar_live").navigation(RuntimeEnvironment.getApplication(), new LoginNavigationCallbackImpl());
        CalendarLiveActivity calendar = next(CalendarLiveActivity.class);

        RecyclerView lives = calendar.findViewById(R.id.recyclerview);
        AppRule.waitUntil(() -> lives.getAdapter().getItemCount() > 0 && withText(row(lives, 0), "初级技能直播答疑") != null);
        assertNotNull(withText(row(lives, 0), "主讲老师：刘老师"));

        tap(row(lives, 0));
        Intent live = nextStarted();
        assertEquals("L175b16b49b80c31", live.getStringExtra("courseCode"));
    }
}
