/*
 * Tests the e-invoice flow for a paid order. paidOrder() logs in and creates the order. apply()
 * opens the invoice form through the router with the extras the order details pass, fills it and
 * commits. details() and resendTo() then drive the details and resend screens. Started screens are
 * taken off the queue in order with next() or nextStarted(), so each test skips the screens it
 * does not check.
 */
package com.pelrelor.course.lib.invoice;

import static com.pelrelor.course.lib.order.OrderScreens.*;
import static com.pelrelor.mine.MineScreens.*;
import static org.junit.Assert.assertEquals;

import android.widget.EditText;
import android.widget.TextView;

import com.alibaba.android.arouter.launcher.ARouter;
import com.google.gson.JsonObject;
import com.pelrelor.course.lib.R;
import com.pelrelor.course.lib.bean.InvoiceInfo;
import com.pelrelor.course.lib.invoice.details.InvoiceDetailsActivity;
import com.pelrelor.course.lib.invoice.ing.InvoiceProcessingActivity;
import com.pelrelor.course.lib.invoice.input.CreateInvoiceActivity;
import com.pelrelor.course.lib.invoice.resend.ResendInvoiceActivity;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.List;

import stubserver.Store;
import testsupport.AppRule;
import testsupport.Screen;

/**
 * CRS-08: an e-invoice applied for a paid order as the order details open the form, followed on
 * the processing and details screens and sent again to a mailbox; asking again replaces the last
 * application (at most three), and a resend needs a mobile number or mail address.
 */
@RunWith(RobolectricTestRunner.class)
public class ElectronicInvoiceTest {

    @Rule
    public AppRule app = new AppRule();

    private Store.Order paidOrder() {
        app.login(MOBILE);
        // The order helper from OrderScreens is shown in use only with the SKILL product and true.
        // Other values are not used here.
        return order(app, SKILL, true);
    }

    private void apply(Store.Order order) {
        // The InvoiceInfo hands the form its type and content as the order details would. The form
        // itself only asks for head, name and phone.
        InvoiceInfo info = new InvoiceInfo();
        info.setInvoiceStatus(1);
        info.setUserInvoiceTypeDesc("电子普通发票");
        info.setInvoiceProductTypeContent("培训费");
        info.setInvoiceProductTypeId(1);
        ARouter.getInstance().build("/curse/create_invoice").withString("OrderCode", order.orderCode)
                .withFloat("Price", (float) order.amount).withParcelable("InvoiceInfo", info).navigation();
        CreateInvoiceActivity form = next(CreateInvoiceActivity.class);
        Screen.type(form.findViewById(R.id.etInvoiceHead), "林同学");
        Screen.type(form.findViewById(R.id.etName), "林晓");
        Screen.type(form.findViewById(R.id.etPhone), "13800138000");
        // Committing starts the processing screen after the "提交申请成功" toast. Callers take that
        // screen next.
        tap(form, R.id.tvCommit);
    }

    private InvoiceDetailsActivity details(Store.Order order) {
        ARouter.getInstance().build("/curse/invoice_details").withString("OrderCode", order.orderCode).navigation();
        InvoiceDetailsActivity details = next(InvoiceDetailsActivity.class);
        // The details screen is returned only after the status shows "开票中", so its buttons act on
        // loaded data.
        AppRule.waitUntil(() -> "开票中".equals(((TextView) details.findViewById(R.id.tvStatus)).getText().toString()));
        return details;
    }

    private void resendTo(InvoiceDetailsActivity details, String to) {
        tap(details, R.id.tvResend);
        ResendInvoiceActivity resend = next(ResendInvoiceActivity.class);
        Screen.type(resend.findViewById(R.id.etEmail), to);
        tap(resend, R.id.tvCommit);
    }

    @Test
    public void invoiceIsAppliedFollowedAndSentAgain() {
        Store.Order order = paidOrder();
        apply(order);

        waitToast("提交申请成功");
        InvoiceProcessingActivity processing = next(InvoiceProcessingActivity.class);
        TextView head = processing.findViewById(R.id.tvInvoiceHead);
        AppRule.waitUntil(() -> "林同学".equals(head.getText().toString()));
        // The amount is the paid order's, prefixed with ¥ and shown without a trailing zero.
        assertEquals("¥3.8", ((TextView) processing.findViewById(R.id.tvInvoiceMoney)).getText().toString());

        resendTo(details(order), "lin@example.com");
        waitToast("发送成功");
    }

    @Test
    public void askingAgainReplacesTheInvoiceAndAResendNeedsAnAddress() {
        Store.Order order = paidOrder();
        apply(order);
        // Skips the processing screen that apply() starts, so the next started screen is the
        // details one.
        nextStarted();
        InvoiceDetailsActivity details = details(order);

        tap(details, R.id.tvRecreate);
        CreateInvoiceActivity again = next(CreateInvoiceActivity.class);
        // Asking again reopens the form filled with the last application, so committing with no
        // edits re-sends the same head.
        assertEquals("林同学", ((EditText) again.findViewById(R.id.etInvoiceHead)).getText().toString());
        tap(again, R.id.tvCommit);
        waitToast("提交申请成功");
        // Skips the processing screen again, so the store holds both applications before it is
        // read.
        nextStarted();
        List<JsonObject> applied = app.store().records(user(app), "invoiceApplies");
        // The second stored application counts as the second one. The store caps this count at
        // three, as the class comment states.
        assertEquals(2, applied.get(1).get("openInvoiceCount").getAsInt());

        resendTo(details, "not-an-address");
        // An address with neither a mobile number nor a mail format is refused, and the server's
        // message is shown in the toast.
        waitToast("发送失败：请输入正确的手机号或邮箱");
    }
}
