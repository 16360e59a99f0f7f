package com.pelrelor.mine.logistics;

import static com.pelrelor.mine.MineScreens.*;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import androidx.recyclerview.widget.RecyclerView;

import com.pelrelor.mine.R;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import testsupport.AppRule;
import testsupport.Purchase;

/**
 * MINE-13: a paid product's textbook is a shipment on /mine/logistics_list, held until the
 * course contract is signed: no address can be confirmed before.
 */
@RunWith(RobolectricTestRunner.class)
public class MineLogisticsTest {

    @Rule
    public AppRule app = new AppRule();

    @Test
    public void shipmentWaitsForTheContract() {
        signIn(app, "13800138000");
        Purchase.buy(app, "G175b16b49b80c01", "P175b16b49b80101");
        LogisticsListActivity list = open("/mine/logistics_list", LogisticsListActivity.class);
        RecyclerView rows = list.findViewById(R.id.rvLogistics);
        AppRule.waitUntil(() -> rows.getAdapter().getItemCount() > 0);

        assertNotNull(withText(row(rows, 0), "待签订课程合同"));
        assertNotNull(withText(row(rows, 0), "包含：纸质教材"));
        assertTrue(row(rows, 0).findViewById(R.id.tvSign).isShown());
        assertFalse(row(rows, 0).findViewById(R.id.tvSure).isShown());
    }
}
