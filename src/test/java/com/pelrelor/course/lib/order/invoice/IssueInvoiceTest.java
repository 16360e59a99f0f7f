/*
 * Checks invoicing from the order list. A paid SKILL order is made, my orders is opened, and the
 * invoice button on its single row leads to the issue-invoice screen. The test waits for the
 * amount that can be invoiced, submits a title, and then checks the stub Store for exactly one
 * invoice record. After submitting, the issue form is hidden and the record list shows the title.
 */
package com.pelrelor.course.lib.order.invoice;

import static com.pelrelor.course.lib.order.OrderScreens.*;
import static com.pelrelor.course.lib.detail.CourseScreens.row;
import static com.pelrelor.mine.MineScreens.*;
import static org.junit.Assert.assertEquals;

import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.alibaba.android.arouter.launcher.ARouter;
import com.google.gson.JsonObject;
import com.pelrelor.course.lib.R;
import com.pelrelor.course.lib.order.invoice.issue.IssueInvoiceActivity;
import com.pelrelor.course.lib.order.my.MyOrderListActivity;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.List;

import stubserver.Store;
import testsupport.AppRule;
import testsupport.Screen;

/**
 * CRS-07: a paid order's invoice asked for from its row in my orders; the whole paid amount is
 * invoiced once, after which the screen only lists the record.
 */
@RunWith(RobolectricTestRunner.class)
public class IssueInvoiceTest {

    @Rule
    public AppRule app = new AppRule();

    @Test
    public void paidOrderIsInvoicedOnceFromItsRow() {
        app.login(MOBILE);
        // Passing true pays the order through markPaid, which is what puts an invoice button on
        // its row.
        Store.Order order = order(app, SKILL, true);
        ARouter.getInstance().build("/course/my_orders").navigation();
        MyOrderListActivity orders = next(MyOrderListActivity.class);
        RecyclerView list = orders.findViewById(R.id.rvOrders);
        // Both the adapter and the activity's own list are waited on, so the tap lands on a row
        // that is already bound.
        AppRule.waitUntil(() -> list.getAdapter().getItemCount() == 1 && orders.getCurrentOrderList().size() == 1);
        tap(row(list, 0).findViewById(R.id.tvInvoice));

        IssueInvoiceActivity issue = next(IssueInvoiceActivity.class);
        TextView canInvoice = issue.findViewById(R.id.tvCanInvoiceAmount);
        // The screen shows 3.8 with no trailing zero, while the store record below holds the same
        // amount in hundredths, 380.
        AppRule.waitUntil(() -> "3.8".equals(canInvoice.getText().toString()));
        assertEquals(order.orderCode, ((TextView) issue.findViewById(R.id.tvOrderNo)).getText().toString());
        Screen.type(issue.findViewById(R.id.etInvoiceTitle), "林同学");
        tap(issue, R.id.tvSubmit);

        waitToast("提交成功");
        List<JsonObject> invoices = app.store().records(user(app), "invoices");
        assertEquals(1, invoices.size());
        assertEquals(380, invoices.get(0).get("invoicePrice").getAsInt());
        // Once the amount is used up, the form is hidden and the screen shows only the record
        // list.
        AppRule.waitUntil(() -> issue.findViewById(R.id.llIssueLayout).getVisibility() == View.GONE);
        RecyclerView records = issue.findViewById(R.id.rvInvoice);
        assertEquals("林同学", ((TextView) row(records, 0).findViewById(R.id.tvTitle)).getText().toString());
    }
}
