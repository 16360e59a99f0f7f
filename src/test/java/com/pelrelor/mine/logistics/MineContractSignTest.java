package com.pelrelor.mine.logistics;

import static com.pelrelor.mine.MineScreens.*;
import static org.junit.Assert.assertTrue;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import com.pelrelor.mine.R;
import com.pelrelor.mine.certification.esign.phone.CertificationFragment;
import com.pelrelor.mine.logistics.sign.ContractSignActivity;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import testsupport.AppRule;
import testsupport.Purchase;

/**
 * MINE-15: a shipment waiting for its contract opens contract signing, which starts with
 * real-name verification for a user who has none. (The signing page itself is the outside
 * e-sign vendor's.)
 */
@RunWith(RobolectricTestRunner.class)
public class MineContractSignTest {

    @Rule
    public AppRule app = new AppRule();

    @Test
    public void unverifiedUserIsAskedForTheRealNameFirst() {
        signIn(app, "13800138000");
        Purchase.buy(app, "G175b16b49b80c01", "P175b16b49b80101");
        LogisticsListActivity list = open("/mine/logistics_list", LogisticsListActivity.class);
        RecyclerView rows = list.findViewById(R.id.rvLogistics);
        AppRule.waitUntil(() -> rows.getAdapter().getItemCount() > 0);
        tap(row(rows, 0).findViewById(R.id.tvSign));
        ContractSignActivity sign = next(ContractSignActivity.class);

        AppRule.waitUntil(() -> sign.getSupportFragmentManager().findFragmentById(R.id.frameContent) != null);
        Fragment step = sign.getSupportFragmentManager().findFragmentById(R.id.frameContent);
        assertTrue(step instanceof CertificationFragment);
        assertTrue(step.isVisible());
    }
}
