/*
 * Covers the free-material list screen. The first test stores a project code in SPUtils, opens the
 * list and checks its single entry and project name. It then switches project by building
 * ChooseProjectActivity from the intent the list started and handing its result back with
 * receiveResult. The second test opens the joined list through tvJoined. Both tests log in as
 * OrderScreens.MOBILE and wait on adapter counts or row text, because the lists fill only after
 * the stub server answers.
 */
package com.pelrelor.course.lib.operation;

import static com.pelrelor.course.lib.detail.CourseScreens.row;
import static com.pelrelor.mine.MineScreens.*;
import static org.junit.Assert.assertEquals;

import android.content.Intent;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.pelrelor.common.ui.lib.http.util.SPUtils;
import com.pelrelor.course.lib.R;
import com.pelrelor.course.lib.order.OrderScreens;
import com.pelrelor.course.lib.project.ChooseProjectActivity;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.Shadows;

import testsupport.AppRule;

/**
 * CRS-28 on /operation/spellgroup_list: the free-material activities of the stored project, of
 * another project picked on /curse/choose_project, and the ones the user has joined.
 */
@RunWith(RobolectricTestRunner.class)
public class FreeMaterialsTest {

    @Rule
    public AppRule app = new AppRule();

    /**
     * Reads the tvDataName text of one row; used both before and after the project switch.
     */
    private static String name(RecyclerView list, int position) {
        return ((TextView) row(list, position).findViewById(R.id.tvDataName)).getText().toString();
    }

    @Test
    public void activitiesOfTheProjectAndOfAnotherPickedOne() {
        app.login(OrderScreens.MOBILE);
        // Stored before the screen is opened, so the list and the project name shown (消防设施操作员)
        // come from this code.
        SPUtils.getInstance().putString("key_project_code", "T175b16b49b800c6");
        FreeDataListActivity activity = open("/operation/spellgroup_list", FreeDataListActivity.class);
        RecyclerView list = activity.findViewById(R.id.rvFreeDataList);
        AppRule.waitUntil(() -> list.getAdapter().getItemCount() == 1);
        assertEquals("消防设施操作员备考资料包", name(list, 0));
        assertEquals("消防设施操作员", activity.getTvProject().getText().toString());

        tap(activity, R.id.tvFreeDataProjectSwitch);
        // This intent object is kept so that the same request can be matched when the result is
        // passed back below.
        Intent ask = nextStarted();
        // The chooser is built from the list's own intent so that it sees the extras the list
        // sent.
        ChooseProjectActivity choose = Robolectric.buildActivity(ChooseProjectActivity.class, ask).setup().get();
        RecyclerView projects = choose.findViewById(R.id.rvProjects);
        // The seed holds three projects; the one picked is in row 2.
        AppRule.waitUntil(() -> projects.getAdapter().getItemCount() == 3);
        tapText(row(projects, 2), "注册安全工程师");
        // Robolectric does not carry a result between activities, so the chooser's result code and
        // intent are delivered to the list by hand.
        Shadows.shadowOf(activity).receiveResult(ask, Shadows.shadowOf(choose).getResultCode(), Shadows.shadowOf(choose).getResultIntent());

        // The wait is on the first row's name rather than on a count, because the switch changes
        // which activities are listed.
        AppRule.waitUntil(() -> "注册安全工程师历年真题".equals(name(list, 0)));
        assertEquals("注册安全工程师", activity.getTvProject().getText().toString());
    }

    @Test
    public void joinedListHoldsTheActivitiesTheUserJoined() {
        app.login(OrderScreens.MOBILE);
        FreeDataListActivity activity = open("/operation/spellgroup_list", FreeDataListActivity.class);
        tap(activity, R.id.tvJoined);

        // The joined list is a second instance of the same activity class; its tvFreeDataTitle
        // tells it apart.
        FreeDataListActivity joined = next(FreeDataListActivity.class);
        RecyclerView list = joined.findViewById(R.id.rvFreeDataList);
        AppRule.waitUntil(() -> list.getAdapter().getItemCount() == 1);
        assertEquals("消防设施操作员备考资料包", name(list, 0));
        assertEquals("已参加活动", ((TextView) joined.findViewById(R.id.tvFreeDataTitle)).getText().toString());
    }
}
