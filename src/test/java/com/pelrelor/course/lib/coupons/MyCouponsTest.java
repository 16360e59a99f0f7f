/*
 * A Robolectric test of the coupon list and coupon detail. It logs in, opens the list through its
 * route and waits for two coupons. It then taps the use button of the second coupon, checks the
 * detail's name and amount, and waits for the detail's embedded product-group list to hold exactly
 * one group.
 */
package com.pelrelor.course.lib.coupons;

import static com.pelrelor.course.lib.order.OrderScreens.*;
import static com.pelrelor.course.lib.detail.CourseScreens.row;
import static com.pelrelor.mine.MineScreens.*;
import static org.junit.Assert.assertEquals;

import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import com.pelrelor.course.lib.R;
import com.pelrelor.course.lib.coupons.detail.CouponsDetailActivity;
import com.pelrelor.course.lib.list.group.ProductGroupListFragment;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import testsupport.AppRule;

/**
 * CRS-09: the user's coupons on /curse/coupons_list, one opened on its detail with the product
 * groups it can be used for.
 */
@RunWith(RobolectricTestRunner.class)
public class MyCouponsTest {

    @Rule
    public AppRule app = new AppRule();

    @Test
    public void couponIsShownWithTheCoursesItCanBuy() {
        app.login(MOBILE);
        CouponsListActivity coupons = open("/curse/coupons_list", CouponsListActivity.class);
        RecyclerView list = coupons.findViewById(R.id.rvCoupons);
        // The list loads after the screen opens, so the test waits for both coupons before reading
        // row 1, the second coupon.
        AppRule.waitUntil(() -> list.getAdapter().getItemCount() == 2);
        assertEquals("全程班折扣券", ((TextView) row(list, 1).findViewById(R.id.tvCouponsName)).getText().toString());

        tap(row(list, 1).findViewById(R.id.tvUse));

        CouponsDetailActivity detail = next(CouponsDetailActivity.class);
        TextView name = detail.findViewById(R.id.tvCouponsName);
        AppRule.waitUntil(() -> "全程班折扣券".equals(name.getText().toString()));
        assertEquals("10", ((TextView) detail.findViewById(R.id.tvUseMoneyRestrict)).getText().toString());
        ProductGroupListFragment groups = null;
        // Keeps the last ProductGroupListFragment found. If there is none, groups stays null and
        // the wait below fails with a null pointer.
        for (Fragment f : detail.getSupportFragmentManager().getFragments()) {
            groups = f instanceof ProductGroupListFragment ? (ProductGroupListFragment) f : groups;
        }
        // groups is reassigned in the loop, so an effectively final copy is needed for the lambda.
        ProductGroupListFragment shown = groups;
        AppRule.waitUntil(() -> shown.getCurrentList().size() == 1);
        assertEquals("G175b16b49b80c01", shown.getCurrentList().get(0).getProductGroupCode());
    }
}
