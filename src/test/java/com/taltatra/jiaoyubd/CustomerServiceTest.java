package com.taltatra.jiaoyubd;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;

import com.pelrelor.course.lib.detail.CourseScreens;
import com.pelrelor.course.lib.detail.group.ProductGroupDetailActivity;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.Shadows;

import testsupport.AppRule;

import static com.pelrelor.mine.MineScreens.tap;

/**
 * COM-05: "consult" on a product's page asks the mine module for customer service, whose SDK is
 * not in the app: the product page stays and no other screen opens.
 */
@RunWith(RobolectricTestRunner.class)
public class CustomerServiceTest {

    @Rule
    public AppRule app = new AppRule();

    @Test
    public void consultLeavesTheProductPageInPlace() {
        ProductGroupDetailActivity detail = CourseScreens.openDetail(app);

        tap(detail, R.id.tv_consult);

        assertNull(Shadows.shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity());
        assertFalse(detail.isFinishing());
    }
}
