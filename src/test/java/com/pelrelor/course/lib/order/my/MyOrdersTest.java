/*
 * Covers the my-orders list. list() routes to it with a status type and waits until the activity's
 * current list holds the expected number of orders. swiped() opens a row's swipe menu so that its
 * 删除 item can be tapped. Orders come from OrderScreens.order, and the tests compare row text with
 * the stub Store's orders. Type 0 lists every order and type 1 only the unpaid one, as the tests
 * show.
 */
package com.pelrelor.course.lib.order.my;

import static com.pelrelor.course.lib.order.OrderScreens.*;
import static com.pelrelor.course.lib.detail.CourseScreens.row;
import static com.pelrelor.mine.MineScreens.*;
import static org.junit.Assert.assertEquals;

import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.alibaba.android.arouter.launcher.ARouter;
import com.pelrelor.course.lib.R;
import com.yanzhenjie.recyclerview.SwipeMenuLayout;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

import stubserver.Store;
import testsupport.AppRule;

/**
 * CRS-05 on /course/my_orders: the user's orders with their state, an unpaid one cancelled from
 * its row, a closed one deleted with the swipe menu; the list filtered by the status it is opened
 * with; only closed orders can be deleted.
 */
@RunWith(RobolectricTestRunner.class)
public class MyOrdersTest {

    @Rule
    public AppRule app = new AppRule();

    /**
     * rows is the order count expected for this type, and the wait is on the activity's list
     * rather than the adapter.
     */
    private RecyclerView list(int type, int rows) {
        ARouter.getInstance().build("/course/my_orders").withInt("type", type).navigation();
        MyOrderListActivity activity = next(MyOrderListActivity.class);
        RecyclerView list = activity.findViewById(R.id.rvOrders);
        AppRule.waitUntil(() -> activity.getCurrentOrderList().size() == rows);
        return list;
    }

    /** Swipes a row open as a finger does, showing its delete item. */
    private static View swiped(View row) {
        ((SwipeMenuLayout) row).smoothOpenRightMenu(0);
        row.computeScroll();
        return row;
    }

    private static String text(View row, int id) {
        return ((TextView) row.findViewById(id)).getText().toString();
    }

    @Test
    public void unpaidOrderIsCancelledThenDeleted() {
        app.login(MOBILE);
        Store.Order paid = order(app, FULL, true);
        Store.Order unpaid = order(app, SKILL, false);
        // The unpaid order, made last, is in row 0 and the paid one is in row 1.
        RecyclerView list = list(0, 2);
        assertEquals(unpaid.orderCode, text(row(list, 0), R.id.tvOrderId));
        assertEquals("6.80", text(row(list, 0), R.id.tvPrice));
        assertEquals(View.VISIBLE, row(list, 0).findViewById(R.id.tvPay).getVisibility());
        assertEquals("已支付", text(row(list, 1), R.id.tvLeftTimeDesc));

        tap(row(list, 0).findViewById(R.id.tvCancel));
        // In this dialog tvNegative is the button that confirms the cancellation.
        tap(ShadowDialog.getLatestDialog().findViewById(com.pelrelor.common.ui.lib.R.id.tvNegative));

        // unpaid is the store's own Order object, so the wait sees the status change to 3 once the
        // cancel request arrives.
        AppRule.waitUntil(() -> unpaid.orderStatus == 3);
        AppRule.waitUntil(() -> "已关闭".equals(text(row(list, 0), R.id.tvLeftTimeDesc)));
        tapText(swiped(row(list, 0)), "删除");
        AppRule.waitUntil(() -> list.getAdapter().getItemCount() == 1);
        assertEquals(paid.orderCode, text(row(list, 0), R.id.tvOrderId));
        // Reopening the list shows the delete reached the store, not just the adapter.
        assertEquals(1, list(0, 1).getAdapter().getItemCount());
    }

    @Test
    public void listOpenedForPendingOrdersShowsOnlyThem() {
        app.login(MOBILE);
        order(app, FULL, true);
        Store.Order unpaid = order(app, SKILL, false);
        // Two paid orders surround the unpaid one, so the type 1 filter has to drop both.
        order(app, FULL, true);

        RecyclerView list = list(1, 1);

        assertEquals(unpaid.orderCode, text(row(list, 0), R.id.tvOrderId));
    }

    @Test
    public void paidOrderIsNotDeleted() {
        app.login(MOBILE);
        Store.Order paid = order(app, SKILL, true);
        RecyclerView list = list(0, 1);

        tapText(swiped(row(list, 0)), "删除");

        waitToast("只能删除已关闭的订单");
        assertEquals(1, list.getAdapter().getItemCount());
        // The refused delete leaves the paid order's status at 2 in the store.
        assertEquals(2, app.store().order(paid.orderCode).orderStatus);
    }
}
