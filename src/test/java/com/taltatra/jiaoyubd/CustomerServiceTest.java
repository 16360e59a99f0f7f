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
import static com.pelrelor.mine.MineScreens.waitToast;

/**
 * COM-05: 咨询 on a product's page opens customer service through its SDK, which can't reach the
 * service here and says so; the product page stays.
 */
@RunWith(RobolectricTestRunner.class)
public class CustomerServiceTest {

    @Rule
    public AppRule app = new AppRule();

    @Test
    public void consultTellsTheServiceCannotBeReached() {
        ProductGroupDetailActivity detail = CourseScreens.openDetail(app);

        tap(detail, R.id.tvConsult);

        waitToast("客服服务暂时无法连接，请稍后再试");
        assertNull(Shadows.shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity());
        assertFalse(detail.isFinishing());
    }
}
