/*
 * Drives the Learning tab of a started MainActivity against the stub store. Each test buys
 * products for one signed-in user through paid, starts the main screen and waits for the adapter
 * to hold the expected number of products. It then taps views inside rows and checks either the
 * next started Intent or the reordered data. Rows are reached by scrolling first, because the list
 * puts a header at adapter position 0, so product index i sits at position i + 1. Dialogs arrive
 * asynchronously, so the dialog helpers poll Robolectric's record of shown dialogs until a showing
 * match appears, and several tests dismiss the supervisor dialog before tapping rows.
 */
package com.taltatra.jiaoyubd;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Dialog;
import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.pelrelor.course.lib.bean.CourseStudyBean;
import com.pelrelor.course.lib.study.open.OpenCoursesActivity;
import com.pelrelor.course.lib.study.optional.OptionalCourseActivity;
import com.pelrelor.mine.login.LoginActivity;
import com.pelrelor.mine.logistics.LogisticsListActivity;
import com.pelrelor.mine.schoolInspector.SchoolInspectorDialog;
import com.taltatra.jiaoyubd.learning.LearningCourseAdapter;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

import java.util.List;

import stubserver.Store;
import testsupport.AppRule;
import testsupport.Purchase;
import testsupport.Screen;

import static com.pelrelor.mine.MineScreens.*;
import static com.taltatra.jiaoyubd.AppScreens.*;

/**
 * APP-04: the Learning tab lists the products the user paid for and acts on their rows: a product
 * with a contract opens through signing, one without opens at once and study goes on, a pinned row
 * comes first. The supervisor's QR dialog and the shipment reminder show once; a
 * guest is sent to log in.
 */
@RunWith(RobolectricTestRunner.class)
public class AppLearningTabTest {

    /**
     * Product codes bought in the tests. paid buys SELF under its own goods code, and the tests
     * treat it as the product without a contract, while SINGLE opens through signing.
     */
    private static final String SINGLE = "P175b16b49b80102";
    private static final String FULL = "P175b16b49b80101";
    private static final String SELF = "P175b16b49b80103";

    @Rule
    public AppRule app = new AppRule();

    /**
     * Null until the first purchase and set only once, so a test that buys two products logs in
     * once and both orders belong to the same user.
     */
    private Store.User user;

    /**
     * Logs in the fixed mobile user on the first call, then buys productCode under the goods code
     * paired with it: SELF gets one goods code and every other product the other. For example,
     * paid(SINGLE) then paid(FULL) logs in once and places two orders. The returned order lets
     * tests compare orderCode and rightId with the extras of started screens.
     */
    private Store.Order paid(String productCode) {
        if (user == null) {
            user = app.store().userByMobile("13800138000");
            app.login(user.mobile);
        }
        return Purchase.buy(app, SELF.equals(productCode) ? "G175b16b49b80c02" : "G175b16b49b80c01", productCode);
    }

    /**
     * Reads the list from whichever fragment shownTab reports as visible, so the Learning tab must
     * be the one showing.
     */
    private static RecyclerView list(MainActivity main) {
        return shownTab(main).getView().findViewById(R.id.rvCourseList);
    }

    /** The rows once the list holds count products; row 0 of the list is its header. */
    private static List<CourseStudyBean> rows(MainActivity main, int count) {
        LearningCourseAdapter adapter = (LearningCourseAdapter) list(main).getAdapter();
        // Rows load asynchronously, so this polls until getData holds exactly count products; the
        // header is not part of getData, so count equals the number of products bought.
        AppRule.waitUntil(() -> adapter.getData().size() == count);
        return adapter.getData();
    }

    /** The row at index once a swipe brought it to the top of the list. */
    private static View row(MainActivity main, int index) {
        RecyclerView list = list(main);
        ((LinearLayoutManager) list.getLayoutManager()).scrollToPositionWithOffset(index + 1, 0);
        // Lets the list lay out after the scroll; until it does, findViewHolderForAdapterPosition
        // can return null for a row that is not bound yet.
        Screen.reach(list);
        return list.findViewHolderForAdapterPosition(index + 1).itemView;
    }

    /** The showing dialog of type, once the app shows it. */
    private static <T extends Dialog> T shown(Class<T> type) {
        // A one-element array, because the lambda may capture only effectively final locals but
        // must record the match.
        Dialog[] found = {null};
        AppRule.waitUntil(() -> {
            for (Dialog d : ShadowDialog.getShownDialogs()) {
                // Keeps the last showing dialog of the type in the list, so with several matches
                // the latest wins, and a non-matching dialog leaves an earlier find in place.
                found[0] = type.isInstance(d) && d.isShowing() ? d : found[0];
            }
            return found[0] != null;
        });
        return type.cast(found[0]);
    }

    /** The showing dialog that holds text. */
    private static Dialog shownWith(String text) {
        Dialog[] found = {null};
        AppRule.waitUntil(() -> {
            for (Dialog d : ShadowDialog.getShownDialogs()) {
                // Matches on a non-null withText result inside the dialog's decor view, so a
                // dialog of any class, such as the shipment reminder, can be found by its text.
                found[0] = d.isShowing() && withText(d.getWindow().getDecorView(), text) != null ? d : found[0];
            }
            return found[0] != null;
        });
        return found[0];
    }

    @Test
    public void aProductWithAContractOpensThroughSigning() {
        Store.Order order = paid(SINGLE);
        MainActivity main = main();
        // The supervisor dialog shows on start and is dismissed before any row is tapped.
        shown(SchoolInspectorDialog.class).dismiss();
        assertEquals("消防设施操作员（初级）技能单科", rows(main, 1).get(0).getProductName());
        // Status 1 is the value before opening; the test without a contract sees it turn to 2 once
        // opened.
        assertEquals(1, rows(main, 1).get(0).getOrderProductStatus());

        tap(row(main, 0).findViewById(R.id.tvOpenCourse));

        Intent open = nextStarted();
        assertEquals(OpenCoursesActivity.class.getName(), open.getComponent().getClassName());
        assertEquals(order.orderCode, open.getStringExtra("orderCode"));
        // The extra is read with a default of 0, so 1 proves it was actually put.
        assertEquals(1, open.getIntExtra("openCourseType", 0));
    }

    @Test
    public void aPinnedProductComesFirstUntilUnpinned() {
        paid(SINGLE);
        paid(FULL);
        MainActivity main = main();
        shown(SchoolInspectorDialog.class).dismiss();
        // Before any pinning, FULL comes first even though SINGLE was bought first.
        assertEquals(FULL, rows(main, 2).get(0).getProductCode());

        // Pins the second row, which holds SINGLE; the reorder arrives asynchronously, hence the
        // wait.
        tap(row(main, 1).findViewById(R.id.imgTop));
        AppRule.waitUntil(() -> SINGLE.equals(rows(main, 2).get(0).getProductCode()));
        assertEquals(1, rows(main, 2).get(0).getIsTop());

        // Tapping the pin again on row 0, now SINGLE, unpins it and puts FULL back on top.
        tap(row(main, 0).findViewById(R.id.imgTop));
        AppRule.waitUntil(() -> FULL.equals(rows(main, 2).get(0).getProductCode()));
    }

    @Test
    public void aProductWithoutAContractOpensAtOnceAndStudyGoesToItsChoices() {
        Store.Order order = paid(SELF);
        MainActivity main = main();
        assertEquals(1, rows(main, 1).get(0).getOrderProductStatus());
        // Both the supervisor dialog and the shipment reminder can be up for SELF, so every shown
        // dialog is dismissed.
        ShadowDialog.getShownDialogs().forEach(Dialog::dismiss);

        tap(row(main, 0).findViewById(R.id.tvOpenCourse));
        // Opening without a contract turns the row's status from 1 to 2 in place.
        AppRule.waitUntil(() -> rows(main, 1).get(0).getOrderProductStatus() == 2);

        // Start study is tapped on the opened row; its Intent carries the order's rightId and
        // orderCode.
        tap(row(main, 0).findViewById(R.id.tvStartStudy));
        Intent study = nextStarted();
        assertEquals(OptionalCourseActivity.class.getName(), study.getComponent().getClassName());
        assertEquals(order.rightId, study.getIntExtra("userProductRightId", 0));
        assertEquals(order.orderCode, study.getStringExtra("orderCode"));
    }

    @Test
    public void supervisorDialogAndShipmentReminderShowOnce() throws InterruptedException {
        paid(SELF);                       // no contract: its textbook waits to be confirmed
        MainActivity main = main();
        SchoolInspectorDialog qr = shown(SchoolInspectorDialog.class);
        assertEquals("督学王老师", ((TextView) qr.findViewById(R.id.tvTeacherName)).getText().toString());
        tap(qr.findViewById(R.id.llHasAdd));
        // Dismissal may lag the tap, so the test waits for the dialog to close before looking for
        // the reminder.
        AppRule.waitUntil(() -> !qr.isShowing());

        // The reminder is looked up by its text; its action opens the logistics list with
        // logisticsStatusCode 2.
        tapText(shownWith("您有1个物流订单待确认，请及时处理").getWindow().getDecorView(), "去查看");
        Intent logistics = nextStarted();
        assertEquals(LogisticsListActivity.class.getName(), logistics.getComponent().getClassName());
        assertEquals(2, logistics.getIntExtra("logisticsStatusCode", 0));

        // Clears Robolectric's record of shown dialogs, so the second start is judged only by what
        // it shows itself.
        ShadowDialog.reset();
        MainActivity again = main();
        rows(again, 1);
        // After the second screen's list loads, the fixed sleep and the loading wait give any
        // delayed dialog time to appear; none may be showing, which proves both dialogs show only
        // once.
        Thread.sleep(1000);
        AppRule.waitUntil(() -> !loading());
        assertTrue(ShadowDialog.getShownDialogs().stream().noneMatch(Dialog::isShowing));
    }

    @Test
    public void aGuestIsSentToLogIn() {
        MainActivity main = main();
        // A guest has no products, yet row(main, 0) reaches adapter position 1, whose view holds
        // the login button.
        assertTrue(((LearningCourseAdapter) list(main).getAdapter()).getData().isEmpty());
        View login = row(main, 0).findViewById(R.id.btnLogin);

        tap(login);

        assertEquals(LoginActivity.class.getName(), nextStarted().getComponent().getClassName());
    }
}
