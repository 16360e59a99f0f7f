package com.pelrelor.mine.logistics;

import static com.pelrelor.mine.MineScreens.*;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.view.View;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import com.pelrelor.common.ui.lib.http.util.SPUtils;
import com.pelrelor.common.ui.lib.widget.dialog.CommonTitleDialog;
import com.pelrelor.course.lib.study.open.sign.SignContractFragment;
import com.pelrelor.mine.R;
import com.pelrelor.mine.certification.esign.phone.CertificationFragment;
import com.pelrelor.mine.logistics.sign.ContractSignActivity;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

import testsupport.AppRule;
import testsupport.Purchase;
import testsupport.Screen;

/**
 * MINE-15: a shipment waiting for its contract opens contract signing, which starts with
 * real-name verification for a user who has none and then offers the contract; opened again, it
 * goes straight to the contract. (The signing page itself is the outside e-sign vendor's.)
 */
@RunWith(RobolectricTestRunner.class)
public class MineContractSignTest {

    @Rule
    public AppRule app = new AppRule();

    @Test
    public void realNameFirstThenTheContractIsOffered() {
        signIn(app, "13800138000");
        Purchase.buy(app, "G175b16b49b80c01", "P175b16b49b80101");
        LogisticsListActivity list = open("/mine/logistics_list", LogisticsListActivity.class);
        RecyclerView rows = list.findViewById(R.id.rvLogistics);
        AppRule.waitUntil(() -> rows.getAdapter().getItemCount() > 0);
        tap(row(rows, 0).findViewById(R.id.tvSign));
        ContractSignActivity sign = next(ContractSignActivity.class);

        Fragment step = shownStep(sign);
        assertTrue(step instanceof CertificationFragment);
        View form = step.getView();
        type(form.findViewById(R.id.etName), "林晓");
        type(form.findViewById(R.id.etCardNo), "11010519491231002X");
        type(form.findViewById(R.id.etPhone), "13800138000");
        tap(form.findViewById(R.id.tvGetSmsCode));
        type(form.findViewById(R.id.etCode), smsCode(app, "13800138000"));
        tap(form.findViewById(R.id.tvCommitApply));
        AppRule.waitUntil(() -> ShadowDialog.getLatestDialog() instanceof CommonTitleDialog && ShadowDialog.getLatestDialog().isShowing());
        assertEquals("实名认证成功", ((TextView) ShadowDialog.getLatestDialog().findViewById(R.id.tvMessage)).getText().toString());
        tap(ShadowDialog.getLatestDialog().findViewById(R.id.tvPositive));

        // back to the shipments and 签订合同 again, the real name now on record: the order's
        // contract is still to sign
        sign.finish();
        tap(row(rows, 0).findViewById(R.id.tvSign));
        ContractSignActivity again = next(ContractSignActivity.class);
        AppRule.waitUntil(() -> shownStep(again) instanceof SignContractFragment);
        Screen.reach(shownStep(again).getView().findViewById(com.pelrelor.course.lib.R.id.tvSignContract));
        assertTrue(SPUtils.getInstance().getBoolean("sp_is_login"));
    }

    /** The step the signing screen shows, once it shows one. */
    private static Fragment shownStep(ContractSignActivity sign) {
        AppRule.waitUntil(() -> {
            for (Fragment f : sign.getSupportFragmentManager().getFragments()) {
                if (f.isVisible()) {
                    return true;
                }
            }
            return false;
        });
        for (Fragment f : sign.getSupportFragmentManager().getFragments()) {
            if (f.isVisible()) {
                return f;
            }
        }
        return null;
    }
}
