/*
 * Drives two shipment scenarios through the logistics list against the test's stub store, each
 * starting from a signed-in user who buys a product with Purchase.buy. The first test walks a
 * pending shipment through the confirm screen. It picks an address in an address-list activity
 * that the test builds itself, hands the picker's result back by hand, and then checks the stored
 * logistics record. The second test only inspects the first row's labels and buttons for a product
 * whose shipment is held by its contract.
 */
package com.pelrelor.mine.logistics;

import static com.pelrelor.mine.MineScreens.*;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.content.Intent;

import androidx.recyclerview.widget.RecyclerView;

import com.google.gson.JsonObject;
import com.pelrelor.mine.R;
import com.pelrelor.mine.address.AddressListActivity;
import com.pelrelor.mine.logistics.confirm.LogisticsConfirmActivity;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.Shadows;

import testsupport.AppRule;
import testsupport.Purchase;

/**
 * MINE-13: a paid product's textbook is a shipment on /mine/logistics_list; the user confirms its
 * delivery address picked from the address list. A product with a contract holds it until signed.
 */
@RunWith(RobolectricTestRunner.class)
public class MineLogisticsTest {

    @Rule
    public AppRule app = new AppRule();

    @Test
    public void shipmentGetsItsDeliveryAddress() {
        signIn(app, "13800138000");
        Purchase.buy(app, "G175b16b49b80c02", "P13b329afe25758d");
        LogisticsListActivity list = open("/mine/logistics_list", LogisticsListActivity.class);
        RecyclerView rows = list.findViewById(R.id.rvLogistics);
        // A row existing is not enough: the test also waits for the 待确认 label, so the tap below
        // lands on a row in the confirmable state.
        AppRule.waitUntil(() -> rows.getAdapter().getItemCount() > 0 && withText(row(rows, 0), "待确认") != null);
        tap(row(rows, 0).findViewById(R.id.tvSure));
        LogisticsConfirmActivity confirm = next(LogisticsConfirmActivity.class);

        tap(confirm, R.id.layoutAddress);
        // The address picker is started from the confirm screen, so the test takes the started
        // intent and builds the picker activity from it.
        Intent pickIntent = nextStarted();
        AddressListActivity pick = Robolectric.buildActivity(AddressListActivity.class, pickIntent).setup().get();
        RecyclerView addresses = pick.findViewById(R.id.rvAddresses);
        AppRule.waitUntil(() -> addresses.getAdapter().getItemCount() > 0 && withText(row(addresses, 0), "林晓") != null);
        tapText(row(addresses, 0), "林晓");
        // Robolectric does not deliver the picker's result on its own. receiveResult replays the
        // picker's result code and intent against the original request intent, so the confirm
        // screen gets the chosen address.
        Shadows.shadowOf(confirm).receiveResult(pickIntent, Shadows.shadowOf(pick).getResultCode(), Shadows.shadowOf(pick).getResultIntent());
        tap(confirm, R.id.tvConfirm);
        waitToast("收货地址提交成功");
        JsonObject shipment = app.store().records(app.store().userByMobile("13800138000"), "logistics").get(0);
        // The stored shipment must now carry status 3 and the picked recipient's name, which shows
        // the confirm call reached the stub store.
        assertEquals(3, shipment.get("logisticsStatus").getAsInt());
        assertEquals("林晓", shipment.get("receivingName").getAsString());
        assertTrue(confirm.isFinishing());
    }

    @Test
    public void shipmentWaitsForTheContract() {
        signIn(app, "13800138000");
        // Unlike the purchase in the first test, this one produces a shipment held by its
        // contract, as the assertions below check.
        Purchase.buy(app, "G175b16b49b80c01", "P1b1d42fc37ae783");
        LogisticsListActivity list = open("/mine/logistics_list", LogisticsListActivity.class);
        RecyclerView rows = list.findViewById(R.id.rvLogistics);
        AppRule.waitUntil(() -> rows.getAdapter().getItemCount() > 0);

        assertNotNull(withText(row(rows, 0), "待签订课程合同"));
        assertNotNull(withText(row(rows, 0), "包含：纸质教材"));
        // While the contract is unsigned, the row shows the sign button and hides the confirm
        // button.
        assertTrue(row(rows, 0).findViewById(R.id.tvSign).isShown());
        assertFalse(row(rows, 0).findViewById(R.id.tvSure).isShown());
    }
}
