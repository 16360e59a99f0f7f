/*
 * Exercises the order-confirm screen. confirm() logs the seed user in, routes to the screen with a
 * cart built by OrderScreens.cart, and waits until llOrderOut is visible, which the tests take to
 * mean the priced cart is shown. The tests then read prices, tap tvConfirm, and check what reached
 * the stub Store and the intent started for the payment choice. The coupon tests drive the
 * exchange-coupons dialog held by the activity, whose adapter lists the user's coupons.
 */
package com.pelrelor.course.lib.order.confirm;

import static com.pelrelor.course.lib.order.OrderScreens.*;
import static com.pelrelor.mine.MineScreens.*;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Dialog;
import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.alibaba.android.arouter.launcher.ARouter;
import com.pelrelor.common.ui.lib.pay.choice.PaymentChoiceActivity;
import com.pelrelor.course.lib.R;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import stubserver.Store;
import testsupport.AppRule;
import testsupport.Screen;

/**
 * CRS-04 on /course/order_confirm: the cart is priced with the user's best coupon, the order is
 * made at that price and goes on to the payment choice; it is paid only by the test's markPaid.
 */
@RunWith(RobolectricTestRunner.class)
public class OrderConfirmTest {

    @Rule
    public AppRule app = new AppRule();

    /**
     * The codes become cart rows in the order given; aChosenFlatCouponIsSharedOverTheCartRows
     * relies on FULL being row 0.
     */
    private OrderConfirmActivity confirm(String... products) {
        app.login(MOBILE);
        ARouter.getInstance().build("/course/order_confirm").withParcelableArrayList("productList", cart(app, products)).navigation();
        OrderConfirmActivity activity = next(OrderConfirmActivity.class);
        AppRule.waitUntil(() -> activity.getLlOrderOut().getVisibility() == View.VISIBLE);
        return activity;
    }

    private static String text(OrderConfirmActivity activity, int id) {
        return ((TextView) activity.findViewById(id)).getText().toString();
    }

    @Test
    public void orderIsMadeWithTheBestCouponAndGoesToPayment() {
        OrderConfirmActivity activity = confirm(SKILL);
        assertEquals("-¥3.00", text(activity, R.id.tvCoupon));
        // Worked: SKILL's 6.80 less the 3.00 coupon gives 3.80.
        assertEquals("3.80", text(activity, R.id.tvTotalPrice));
        assertEquals(View.GONE, activity.getLayoutAddress().getVisibility());

        tap(activity, R.id.tvConfirm);

        Intent payment = nextStarted();
        assertEquals(PaymentChoiceActivity.class.getName(), payment.getComponent().getClassName());
        Store.Order order = app.store().order(payment.getStringExtra("OrderCode"));
        // The store keeps the amount in hundredths, so 3.80 is 380; Math.round absorbs float
        // error.
        assertEquals(380, Math.round(order.amount));
        // Making the order does not pay it: 1 is the status an order has before markPaid, as
        // OrderDetailsTest also checks.
        assertEquals(1, order.orderStatus);
        assertEquals(380f, payment.getFloatExtra("price", 0), 0.01);
        // After the order is made, the same button is relabelled to pay for it.
        assertEquals("去支付", text(activity, R.id.tvConfirm));
    }

    @Test
    public void aChosenFlatCouponIsSharedOverTheCartRows() {
        OrderConfirmActivity activity = confirm(FULL, SKILL);
        tap(activity, R.id.reCoupons);
        RecyclerView coupons = activity.getExchangeCouponsDialog().findViewById(R.id.rvCoupons);
        AppRule.waitUntil(() -> coupons.getAdapter().getItemCount() == 2);
        // the best coupon (精品课立减券) is chosen already: the user switches away and back to it
        Screen.reach(coupons);
        tapText(coupons, "全程班折扣券");
        // The two taps reselect the flat coupon, so the shared-out prices below come from a user's
        // choice rather than the preset.
        tapText(coupons, "精品课立减券");

        RecyclerView rows = activity.findViewById(R.id.rvCourse);
        // 3.00 off 26.60, shared by price: 2.23 off 19.80, the rest (0.77) off the last row's 6.80
        assertEquals("17.57", ((TextView) row(rows, 0).findViewById(R.id.tvPriceMain)).getText().toString());
        // The two rows sum to 23.60, which is 26.60 less the 3.00 coupon.
        assertEquals("6.03", ((TextView) row(rows, 1).findViewById(R.id.tvPriceMain)).getText().toString());
    }

    @Test
    public void paidOrderReadsAsBoughtOnTheNextPay() {
        OrderConfirmActivity activity = confirm(SKILL);
        tap(activity, R.id.tvConfirm);
        String orderCode = nextStarted().getStringExtra("OrderCode");
        // Only the store changes here; the second tap must ask the server to learn the order is
        // paid.
        app.store().markPaid(orderCode);

        tap(activity, R.id.tvConfirm);

        waitToast("购买成功");
        // Once the order reads as bought, the bottom bar with the pay button is hidden.
        assertEquals(View.GONE, activity.getLayoutBottom().getVisibility());
    }

    @Test
    public void exchangeCodeGivesOneCouponOnce() throws InterruptedException {
        OrderConfirmActivity activity = confirm(SKILL);
        tap(activity, R.id.reCoupons);
        Dialog dialog = activity.getExchangeCouponsDialog();
        tap(dialog.findViewById(R.id.rbExchange));
        Screen.type(dialog.findViewById(R.id.etExchangeCode), "XTFIRE2024");

        tap(dialog.findViewById(R.id.tvExchange));
        waitToast("兑换成功");
        // The list grows from the one coupon already held to two, and the exchanged coupon lands
        // at index 1.
        AppRule.waitUntil(() -> activity.getExchangeCouponsDialog().getCouponsListAdapter().getData().size() == 2);
        assertEquals("兑换码立减券", activity.getExchangeCouponsDialog().getCouponsListAdapter().getData().get(1).getCouponsName());

        Thread.sleep(600); // the click limit lets a view take one tap per 500 ms
        tap(dialog.findViewById(R.id.tvExchange));
        waitToast("兑换码已被使用");
        // The repeated code adds no record, so the store still holds 3 coupon records.
        assertEquals(3, app.store().records(user(app), "coupons").size());
    }

    @Test
    public void productWithMaterialsNeedsAnAddress() {
        OrderConfirmActivity activity = confirm(FULL);
        assertEquals(View.VISIBLE, activity.getLayoutAddress().getVisibility());

        tap(activity, R.id.tvConfirm);

        waitToast("请完善收货地址");
        // With no address the screen stops before making an order, so the store has none for the
        // user.
        assertTrue(app.store().orders(user(app)).isEmpty());
    }
}
