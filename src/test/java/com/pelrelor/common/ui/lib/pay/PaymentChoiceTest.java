package com.pelrelor.common.ui.lib.pay;

import static com.pelrelor.course.lib.order.OrderScreens.*;
import static com.pelrelor.mine.MineScreens.*;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Dialog;
import android.view.View;
import android.widget.TextView;

import com.alibaba.android.arouter.launcher.ARouter;
import com.pelrelor.common.ui.lib.R;
import com.pelrelor.common.ui.lib.http.util.SPUtils;
import com.pelrelor.common.ui.lib.pay.choice.PaymentChoiceActivity;
import com.pelrelor.course.lib.order.confirm.OrderConfirmActivity;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.util.Locale;

import testsupport.AppRule;

/**
 * COM-02: the cashier the app opens after an order offers the server's channels; Alipay and WeChat
 * can't be had here, so a payment through either tells the user it failed and the order stays
 * unpaid. A payment asked for with an expired login ends the session (CustomObserver).
 */
@RunWith(RobolectricTestRunner.class)
public class PaymentChoiceTest {

    @Rule
    public AppRule app = new AppRule();

    /** Orders 技能单科 (¥6.80, ¥3.80 with the user's coupon) on the order screen; the cashier it opens. */
    private OrderConfirmActivity orderConfirm() {
        ARouter.getInstance().build("/course/order_confirm").withParcelableArrayList("productList", cart(app, SKILL)).navigation();
        OrderConfirmActivity confirm = next(OrderConfirmActivity.class);
        AppRule.waitUntil(() -> confirm.getLlOrderOut().getVisibility() == View.VISIBLE);
        return confirm;
    }

    private PaymentChoiceActivity cashierAfterAnOrder() {
        return cashier(orderConfirm());
    }

    private PaymentChoiceActivity cashier(OrderConfirmActivity confirm) {
        tap(confirm, com.pelrelor.course.lib.R.id.tvConfirm);
        PaymentChoiceActivity cashier = next(PaymentChoiceActivity.class);
        AppRule.waitUntil(() -> cashier.getLlWx().getVisibility() == View.VISIBLE);
        return cashier;
    }

    private String orderCode(PaymentChoiceActivity cashier) {
        return cashier.getIntent().getStringExtra("OrderCode");
    }

    @Test
    public void payingWithAlipayOrWeChatFailsAndLeavesTheOrderUnpaid() {
        app.login(MOBILE);
        PaymentChoiceActivity cashier = cashierAfterAnOrder();
        assertEquals("3", ((TextView) cashier.findViewById(R.id.tvPriceMain)).getText().toString());

        tap(cashier.getLlZfb());
        waitToast("支付失败");
        ShadowToast.reset();
        tap(cashier.getLlWx());
        waitToast("支付失败");

        assertFalse(cashier.isFinishing());
        assertEquals(1, app.store().order(orderCode(cashier)).orderStatus);
    }

    @Test
    public void theOrderAndTheCashierSplitThePriceAtItsDotOnACommaDecimalDevice() {
        Locale locale = Locale.getDefault();
        Locale.setDefault(Locale.GERMANY);
        try {
            app.login(MOBILE);
            OrderConfirmActivity confirm = orderConfirm();
            assertEquals("3", confirm.getTvPriceMain().getText().toString());
            assertEquals(".80", confirm.getTvPriceFollow().getText().toString());
            PaymentChoiceActivity cashier = cashier(confirm);
            assertEquals("3", ((TextView) cashier.findViewById(R.id.tvPriceMain)).getText().toString());
            assertEquals(".80", ((TextView) cashier.findViewById(R.id.tvPriceFollow)).getText().toString());
        } finally {
            Locale.setDefault(locale);
        }
    }

    @Test
    public void payingWithAnExpiredLoginEndsTheSession() {
        String token = app.login(MOBILE);
        PaymentChoiceActivity cashier = cashierAfterAnOrder();
        // the login ends on the backend's side, an outside event no screen here causes (the server
        // revokes a token only at /user/logout, which no reachable screen calls)
        app.store().revokeToken(token);

        tap(cashier.getLlWx());

        AppRule.waitUntil(() -> !SPUtils.getInstance().getBoolean("sp_is_login"));
        Dialog dialog = ShadowDialog.getLatestDialog();
        assertTrue(dialog.isShowing());
        assertFalse(((TextView) dialog.findViewById(R.id.tvMessage)).getText().toString().isEmpty());
        assertEquals(1, app.store().order(orderCode(cashier)).orderStatus);
    }
}
