package com.pelrelor.course.lib.calendar;

import static com.pelrelor.course.lib.detail.CourseScreens.row;
import static com.pelrelor.mine.MineScreens.*;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;

import android.content.Intent;

import androidx.recyclerview.widget.RecyclerView;

import android.app.Dialog;
import android.view.View;

import com.pelrelor.course.lib.R;
import com.pelrelor.course.lib.study.Study;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

import com.taltatra.jiaoyubd.MainActivity;

import testsupport.AppRule;

/**
 * CRS-13: the live-class calendar, opened from the Learning tab's 去日历 while today's live is on,
 * lists the lives of the packages the user bought, on their day; a row opens the live course.
 */
@RunWith(RobolectricTestRunner.class)
public class CalendarLiveTest {

    @Rule
    public AppRule app = new AppRule();

    @Test
    public void todaysLiveOfABoughtPackageIsListedAndOpens() {
        Study.paidRight(app, Study.FULL);
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        View today = main.findViewById(com.taltatra.jiaoyubd.R.id.llHasCalendar);
        AppRule.waitUntil(today::isShown);
        // the supervisor's and the shipment's reminders, put aside
        ShadowDialog.getShownDialogs().forEach(Dialog::dismiss);
        tap(today.findViewById(com.taltatra.jiaoyubd.R.id.tvGoCalendar));
        CalendarLiveActivity calendar = next(CalendarLiveActivity.class);

        RecyclerView lives = calendar.findViewById(R.id.recyclerview);
        AppRule.waitUntil(() -> lives.getAdapter().getItemCount() > 0 && withText(row(lives, 0), "初级技能直播答疑") != null);
        assertNotNull(withText(row(lives, 0), "主讲老师：刘老师"));

        tap(row(lives, 0));
        Intent live = nextStarted();
        assertEquals("L175b16b49b80c31", live.getStringExtra("courseCode"));
    }
}
