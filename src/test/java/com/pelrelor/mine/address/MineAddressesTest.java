/*
 * Adds, edits and deletes a shipping address as a user would, against the stub server. The region
 * is picked from three popup lists in the order province, city, area. The server's address records
 * are fetched once and checked after each step. The list screen is reopened after the add and
 * after the edit to see the new state, and deletion uses a hand-drawn leftward swipe to open the
 * row's menu.
 */
package com.pelrelor.mine.address;

import static com.pelrelor.mine.MineScreens.*;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.widget.EditText;
import android.widget.PopupWindow;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.google.gson.JsonObject;
import com.pelrelor.mine.R;
import com.pelrelor.mine.address.edit.AddressEditActivity;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.Shadows;

import java.util.List;

import stubserver.Store;
import testsupport.AppRule;

/**
 * MINE-12: shipping addresses on /mine/address_list: one is added with its region picked from the
 * province/city/area lists, edited, and deleted with the row's swipe menu.
 */
@RunWith(RobolectricTestRunner.class)
public class MineAddressesTest {

    @Rule
    public AppRule app = new AppRule();

    /**
     * Waits until the popup list holds name, then scrolls to each row by adapter position and taps
     * the first one that shows name. It throws only if the name is no longer found on that scan.
     */
    private static void pick(View popup, int listId, String name) {
        RecyclerView list = popup.findViewById(listId);
        AppRule.waitUntil(() -> withTextIn(list, name));
        for (int i = 0; i < list.getAdapter().getItemCount(); i++) {
            if (withText(row(list, i), name) != null) {
                tapText(row(list, i), name);
                return;
            }
        }
        throw new AssertionError("no " + name);
    }

    /**
     * Scrolls through each row looking for name. It serves as a polling condition because the rows
     * fill in after replies arrive.
     */
    private static boolean withTextIn(RecyclerView list, String name) {
        for (int i = 0; i < list.getAdapter().getItemCount(); i++) {
            if (withText(row(list, i), name) != null) {
                return true;
            }
        }
        return false;
    }

    /** A finger drawn leftwards across a row, which opens its swipe menu. */
    private static void swipeLeft(RecyclerView list, View row) {
        // Touches at the row's vertical middle.
        float y = row.getTop() + row.getHeight() / 2f;
        long t = SystemClock.uptimeMillis();
        // The finger starts 10 px inside the right edge, moves 50 px left, and then ends at x =
        // 10. For example, a 1080-wide row gives x values of 1070, 1020, 10 and 10.
        int[][] moves = {{MotionEvent.ACTION_DOWN, row.getWidth() - 10}, {MotionEvent.ACTION_MOVE, row.getWidth() - 60},
                {MotionEvent.ACTION_MOVE, 10}, {MotionEvent.ACTION_UP, 10}};
        for (int[] m : moves) {
            // The t += 50 inside the call makes each event 50 ms later than the one before it.
            list.dispatchTouchEvent(MotionEvent.obtain(t, t += 50, m[0], m[1], y, 0));
        }
    }

    private AddressListActivity list() {
        return open("/mine/address_list", AddressListActivity.class);
    }

    @Test
    public void addressIsAddedEditedAndDeleted() {
        signIn(app, "13800138000");
        // The list is fetched once and asserted after the add, edit and delete, so those checks
        // depend on it showing later server changes.
        List<JsonObject> stored = app.store().records(app.store().userByMobile("13800138000"), "addresses");
        tap(list(), R.id.tvCreateAddress);
        AddressEditActivity add = next(AddressEditActivity.class);
        type(add.findViewById(R.id.etName), "林晓");
        type(add.findViewById(R.id.etPhone), "13800138000");
        type(add.findViewById(R.id.etAddress), "文三路90号");
        tap(add, R.id.tvArea);
        // The region picker opens as a PopupWindow, and the test takes it as the application's
        // latest popup.
        PopupWindow picker = Shadows.shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow();
        // Picks are made in order, province then city then area, as a user would. The field then
        // shows the three names joined by spaces.
        pick(picker.getContentView(), R.id.rvProvince, "浙江省");
        pick(picker.getContentView(), R.id.rvCity, "杭州市");
        pick(picker.getContentView(), R.id.rvArea, "西湖区");
        assertEquals("浙江省 杭州市 西湖区", ((TextView) add.findViewById(R.id.tvArea)).getText().toString());
        tap(add, R.id.tvSaveAddress);

        waitToast("新增地址成功");
        assertEquals(1, stored.size());
        // The saved record carries the picked area's id and a defaultFlag of 1.
        assertEquals(330106, stored.get(0).get("areaId").getAsInt());
        assertEquals(1, stored.get(0).get("defaultFlag").getAsInt());

        AddressListActivity shown = list();
        RecyclerView rows = shown.findViewById(R.id.rvAddresses);
        // In the list, the region appears without spaces and is followed directly by the street.
        AppRule.waitUntil(() -> withTextIn(rows, "浙江省杭州市西湖区文三路90号"));
        tap(row(rows, 0).findViewById(R.id.imgEdit));
        AddressEditActivity edit = next(AddressEditActivity.class);
        type(edit.findViewById(R.id.etName), "林小晓");
        tap(edit, R.id.tvSaveAddress);
        waitToast("修改地址成功");
        // Only the name was changed, and the edit updates the same single record.
        assertEquals("林小晓", stored.get(0).get("name").getAsString());

        AddressListActivity again = list();
        RecyclerView rows2 = again.findViewById(R.id.rvAddresses);
        AppRule.waitUntil(() -> withTextIn(rows2, "林小晓"));
        // The row's delete menu is hidden until it is swiped open; only then can 删除 be tapped.
        swipeLeft(rows2, row(rows2, 0));
        tapText(row(rows2, 0), "删除");
        // Deletion reaches the server asynchronously, so the test waits before asserting.
        AppRule.waitUntil(stored::isEmpty);
        assertTrue(stored.isEmpty());
    }
}
