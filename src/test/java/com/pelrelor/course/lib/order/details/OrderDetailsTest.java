/*
 * Tests the order-details screen. details() routes there with an order code and waits until
 * tvOrderStatus shows the expected status; both tests take that as the sign that the details are
 * filled in. Orders are made through the app via OrderScreens.order or Purchase.order and are paid
 * only by Store.markPaid. After markPaid the screen is opened again, because the first instance is
 * not refreshed.
 */
package com.pelrelor.course.lib.order.details;

import static com.pelrelor.course.lib.order.OrderScreens.*;
import static com.pelrelor.course.lib.detail.CourseScreens.row;
import static com.pelrelor.mine.MineScreens.*;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.alibaba.android.arouter.launcher.ARouter;
import com.pelrelor.common.ui.lib.pay.choice.PaymentChoiceActivity;
import com.pelrelor.course.lib.R;
import com.pelrelor.course.lib.detail.CourseScreens;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import stubserver.Store;
import testsupport.AppRule;
import testsupport.Purchase;

/**
 * CRS-06 on /course/order_details: an unpaid order shows what is due and pays again through the
 * payment choice; once the test has paid it, it reads as paid with nothing left to pay. An unpaid
 * two-course order made with a delivery address shows it and previews a course's contract.
 */
@RunWith(RobolectricTestRunner.class)
public class OrderDetailsTest {

    @Rule
    public AppRule app = new AppRule();

    private OrderDetailsActivity details(String orderCode, String status) {
        ARouter.getInstance().build("/course/order_details").withString("orderCode", orderCode).navigation();
        OrderDetailsActivity activity = next(OrderDetailsActivity.class);
        // equals is called on the expected string, so an empty or not-yet-set text simply keeps
        // the wait going.
        AppRule.waitUntil(() -> status.equals(text(activity, R.id.tvOrderStatus)));
        return activity;
    }

    private static String text(OrderDetailsActivity activity, int id) {
        return ((TextView) activity.findViewById(id)).getText().toString();
    }

    @Test
    public void unpaidOrderPaysAgainAndReadsPaidOnceThePaymentIsIn() {
        app.login(MOBILE);
        // Passing false leaves the order unpaid, so the screen shows what is due and a pay bar.
        Store.Order order = order(app, SKILL, false);
        OrderDetailsActivity activity = details(order.orderCode, "待支付");
        assertEquals("3.80", text(activity, R.id.tvTotalPrice));
        assertEquals(View.VISIBLE, activity.findViewById(R.id.rlActivityPrice).getVisibility());
        assertEquals("¥3.80", text(activity, R.id.tvCurrentPrice));
        assertEquals(View.VISIBLE, activity.findViewById(R.id.layoutBottom).getVisibility());

        tap(activity, R.id.tvConfirm);

        Intent payment = nextStarted();
        assertEquals(PaymentChoiceActivity.class.getName(), payment.getComponent().getClassName());
        assertEquals(order.orderCode, payment.getStringExtra("OrderCode"));
        assertEquals(380f, payment.getFloatExtra("price", 0), 0.01);
        // Starting the payment choice does not change the order, which keeps status 1 until
        // markPaid.
        assertEquals(1, order.orderStatus);

        app.store().markPaid(order.orderCode);
        // A new details screen is opened to read the paid state.
        OrderDetailsActivity paid = details(order.orderCode, "已支付");
        assertEquals(View.GONE, paid.findViewById(R.id.layoutBottom).getVisibility());
    }

    @Test
    public void courseContractOfAnUnpaidOrderIsPreviewed() {
        app.login(MOBILE);
        // The order holds FULL and SKILL; FULL needs an address, and the name on that address is
        // shown in tvUserName.
        OrderDetailsActivity activity = details(Purchase.order(app, CourseScreens.GROUP, FULL, SKILL).orderCode, "待支付");
        assertEquals("林晓", text(activity, R.id.tvUserName));
        RecyclerView courses = activity.findViewById(R.id.rvCourse);

        tap(row(courses, 0).findViewById(R.id.tvPreview));

        Intent contract = nextStarted();
        assertEquals("com.pelrelor.mine.agreement.coursecontract.CourseContractDetailActivity", contract.getComponent().getClassName());
        // Only the file name inside the contract URL is checked, not the full address.
        assertTrue(contract.getStringExtra("pdfUrl").contains("HT175b16b49b80c72.pdf"));
    }
}
