package com.pelrelor.mine.logistics;

import static com.pelrelor.mine.MineScreens.*;
import static org.junit.Assert.assertEquals;

import android.content.Intent;

import androidx.recyclerview.widget.RecyclerView;

import com.google.gson.JsonObject;
import com.pelrelor.common.ui.lib.http.http.RetrofitHelper;
import com.pelrelor.mine.MineBiz;
import com.pelrelor.mine.R;
import com.pelrelor.mine.address.AddressListActivity;
import com.pelrelor.mine.logistics.confirm.LogisticsConfirmActivity;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.Shadows;

import java.util.TreeMap;

import stubserver.Store;
import testsupport.AppRule;

/**
 * MINE-13: a paid order with a textbook shows a shipment awaiting its address on
 * /mine/logistics_list; the user confirms an address picked from the address list.
 */
@RunWith(RobolectricTestRunner.class)
public class MineLogisticsTest {

    @Rule
    public AppRule app = new AppRule();

    @Test
    public void shipmentGetsItsDeliveryAddress() {
        Store.User user = app.store().userByMobile("13800138000");
        app.store().markPaid(app.store().createOrder(user, "P175b16b49b80101").orderCode);
        String token = signIn(app, "13800138000").getUserToken();
        TreeMap<String, Object> address = new TreeMap<>();
        address.put("userToken", token);
        address.put("name", "林晓");
        address.put("mobile", "13800138000");
        address.put("provinceId", 110000);
        address.put("cityId", 110100);
        address.put("areaId", 110101);
        address.put("address", "东长安街1号");
        address.put("defaultFlag", 1);
        RetrofitHelper.getRetrofitInstance().create(MineBiz.class).addAddress(address).blockingFirst();

        LogisticsListActivity list = open("/mine/logistics_list", LogisticsListActivity.class);
        RecyclerView rows = list.findViewById(R.id.rvLogistics);
        AppRule.waitUntil(() -> rows.getAdapter().getItemCount() > 0 && withText(row(rows, 0), "待确认") != null);
        tap(row(rows, 0).findViewById(R.id.tvSure));
        LogisticsConfirmActivity confirm = next(LogisticsConfirmActivity.class);

        tap(confirm, R.id.layoutAddress);
        Intent pickIntent = nextStarted();
        AddressListActivity pick = Robolectric.buildActivity(AddressListActivity.class, pickIntent).setup().get();
        RecyclerView addresses = pick.findViewById(R.id.rvAddresses);
        AppRule.waitUntil(() -> addresses.getAdapter().getItemCount() > 0 && withText(row(addresses, 0), "林晓") != null);
        tapText(row(addresses, 0), "林晓");
        Shadows.shadowOf(confirm).receiveResult(pickIntent, Shadows.shadowOf(pick).getResultCode(), Shadows.shadowOf(pick).getResultIntent());
        tap(confirm, R.id.tvConfirm);

        waitToast("收货地址提交成功");
        JsonObject shipment = app.store().records(user, "logistics").get(0);
        assertEquals(3, shipment.get("logisticsStatus").getAsInt());
        assertEquals("林晓", shipment.get("receivingName").getAsString());
        assertEquals("东长安街1号", shipment.get("address").getAsString());
    }
}
