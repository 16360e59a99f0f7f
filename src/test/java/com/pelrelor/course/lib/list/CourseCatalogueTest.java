/*
 * Tests the catalogue at "/course/system_list". catalogue() stores the project code, opens the
 * screen and waits for the project's two product groups. It then returns the list inside the
 * ProductGroupListFragment that groups() finds. A signed-in user's tap must start a web screen
 * whose url carries the login token. A guest's tap must start the login screen.
 */
package com.pelrelor.course.lib.list;

import static com.pelrelor.course.lib.detail.CourseScreens.row;
import static com.pelrelor.mine.MineScreens.*;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.Intent;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import com.pelrelor.common.ui.lib.http.util.SPUtils;
import com.pelrelor.course.lib.R;
import com.pelrelor.course.lib.list.group.ProductGroupListFragment;
import com.pelrelor.course.lib.order.OrderScreens;
import com.pelrelor.course.lib.selection.SelectionCourseActivity;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import testsupport.AppRule;

/**
 * CRS-01 on /course/system_list: the product groups of the chosen project; a tap opens the
 * course's H5 detail with the user's token, or the login screen for a guest.
 */
@RunWith(RobolectricTestRunner.class)
public class CourseCatalogueTest {

    @Rule
    public AppRule app = new AppRule();

    private RecyclerView catalogue() {
        // The screen reads the chosen project from SPUtils, so it must be stored before the screen
        // opens.
        SPUtils.getInstance().putString("key_project_code", "T175b16b49b800c6");
        SelectionCourseActivity activity = open("/course/system_list", SelectionCourseActivity.class);
        // groups() is null until the fragment has a view, so the wait checks that first and then
        // the two groups.
        AppRule.waitUntil(() -> groups(activity) != null && groups(activity).getCurrentList().size() == 2);
        return groups(activity).getView().findViewById(R.id.recyclerview);
    }

    /**
     * Picks the first attached ProductGroupListFragment with a view. It returns null while the
     * fragment is not yet created.
     */
    private static ProductGroupListFragment groups(SelectionCourseActivity activity) {
        for (Fragment f : activity.getSupportFragmentManager().getFragments()) {
            if (f instanceof ProductGroupListFragment && f.getView() != null) {
                return (ProductGroupListFragment) f;
            }
        }
        return null;
    }

    @Test
    public void projectCoursesAreListedAndOpenTheirDetailPage() {
        // login returns the token that the detail URL must carry.
        String token = app.login(OrderScreens.MOBILE);
        RecyclerView list = catalogue();

        // Row 1 is tapped, not row 0. Row 1 holds the group G175b16b49b80c01 that the URL must
        // name.
        tap(row(list, 1));

        Intent web = nextStarted();
        String url = web.getStringExtra("url");
        // The URL is passed as the assert message so that a failure shows the whole address.
        assertTrue(url, url.endsWith("xtm/course/detail/G175b16b49b80c01?token=" + token));
    }

    @Test
    public void guestTapIsSentToLogIn() {
        RecyclerView list = catalogue();

        tap(row(list, 2));

        // With no login, a tap starts the login screen instead of the web page.
        assertEquals("com.pelrelor.mine.login.LoginActivity", nextStarted().getComponent().getClassName());
    }
}
