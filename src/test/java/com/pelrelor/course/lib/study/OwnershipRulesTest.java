package com.pelrelor.course.lib.study;

import static org.junit.Assert.assertEquals;

import android.view.View;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.util.ArrayList;
import java.util.List;

import com.pelrelor.course.lib.bean.CourseStudyBean;
import com.pelrelor.mine.MineScreens;
import com.pelrelor.player.Players;
import com.taltatra.jiaoyubd.MainActivity;
import com.taltatra.jiaoyubd.R;
import com.taltatra.jiaoyubd.learning.LearningCourseAdapter;

import stubserver.Store;
import testsupport.AppRule;
import testsupport.Purchase;

/**
 * The ownership rule the study screens rest on: each product of a paid order is held (the Learning
 * tab lists it), none of an unpaid one. A course chosen under a held self-selected product is held
 * too (OpenCoursesTest).
 */
@RunWith(RobolectricTestRunner.class)
public class OwnershipRulesTest {

    @Rule
    public AppRule app = new AppRule();

    /** The products the Learning tab lists once its replies are in, the app started afresh. */
    private static List<String> learning() {
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        AppRule.waitUntil(() -> main.getReMain().getVisibility() == View.VISIBLE);
        Players.loaded();
        List<String> codes = new ArrayList<>();
        for (Fragment f : main.getSupportFragmentManager().getFragments()) {
            if (f.isVisible()) {
                RecyclerView list = f.getView().findViewById(R.id.rvCourseList);
                for (CourseStudyBean row : ((LearningCourseAdapter) list.getAdapter()).getData()) {
                    codes.add(row.getProductCode());
                }
            }
        }
        return codes;
    }

    @Test
    public void aPaidOrderOfTwoProductsGrantsBoth() {
        MineScreens.signIn(app, Study.MOBILE);
        Store.Order order = Purchase.order(app, "G175b16b49b80c01", "P175b16b49b80102", Study.FULL);
        assertEquals(0, learning().size());
        app.store().markPaid(order.orderCode);
        List<String> held = learning();
        assertEquals(2, held.size());
        assertEquals(true, held.contains("P175b16b49b80102") && held.contains(Study.FULL));
    }
}
