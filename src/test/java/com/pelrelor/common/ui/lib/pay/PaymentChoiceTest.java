package com.pelrelor.common.ui.lib.pay;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Dialog;
import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import com.alibaba.android.arouter.launcher.ARouter;
import com.pelrelor.common.ui.lib.R;
import com.pelrelor.common.ui.lib.http.util.SPUtils;
import com.pelrelor.common.ui.lib.pay.choice.PaymentChoiceActivity;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.Shadows;
import org.robolectric.shadows.ShadowDialog;

import stubserver.Store;
import testsupport.AppRule;

/**
 * Paying for an order on /base/payment_choice: the channels the cashier offers show as rows, and
 * a payment asked for with an expired login ends the session (CustomObserver's login_error path).
 */
@RunWith(RobolectricTestRunner.class)
public class PaymentChoiceTest {

    @Rule
    public AppRule app = new AppRule();

    private PaymentChoiceActivity open(String orderCode) {
        ARouter.getInstance().build("/base/payment_choice")
                .withString("OrderCode", orderCode)
                .withFloat("price", 1999f)
                .withString("productNames", "消防设施操作员")
                .navigation();
        AppRule.waitUntil(() -> Shadows.shadowOf(RuntimeEnvironment.getApplication()).peekNextStartedActivity() != null);
        Intent intent = Shadows.shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertEquals(PaymentChoiceActivity.class.getName(), intent.getComponent().getClassName());
        PaymentChoiceActivity activity = Robolectric.buildActivity(PaymentChoiceActivity.class, intent).setup().get();
        AppRule.waitUntil(() -> activity.getLlWx().getVisibility() == View.VISIBLE);
        return activity;
    }

    private String orderFor(String mobile) {
        Store.User user = app.store().userByMobile(mobile);
        return app.store().createOrder(user, app.store().list("products").get(0).getAsJsonObject().get("productCode").getAsString()).orderCode;
    }

    @Test
    public void cashierChannelsShowWithThePrice() {
        app.login("13800138000");
        PaymentChoiceActivity activity = open(orderFor("13800138000"));

        assertEquals(View.VISIBLE, activity.getLlZfb().getVisibility());
        assertEquals("19", ((TextView) activity.findViewById(R.id.tvPriceMain)).getText().toString());
    }

    @Test
    public void payingWithAnExpiredLoginEndsTheSession() {
        String token = app.login("13800138000");
        String orderCode = orderFor("13800138000");
        app.store().revokeToken(token);
        PaymentChoiceActivity activity = open(orderCode);

        activity.getLlWx().performClick();

        AppRule.waitUntil(() -> !SPUtils.getInstance().getBoolean("sp_is_login"));
        Dialog dialog = ShadowDialog.getLatestDialog();
        assertTrue(dialog.isShowing());
        assertFalse(((TextView) dialog.findViewById(R.id.tvMessage)).getText().toString().isEmpty());
        assertEquals(1, app.store().order(orderCode).orderStatus);
    }
}
