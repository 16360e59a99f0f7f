package com.pelrelor.mine.logistics;

import static com.pelrelor.mine.MineScreens.*;
import static org.junit.Assert.assertTrue;

import androidx.fragment.app.Fragment;

import com.alibaba.android.arouter.launcher.ARouter;
import com.pelrelor.mine.R;
import com.pelrelor.mine.certification.esign.phone.CertificationFragment;
import com.pelrelor.mine.logistics.sign.ContractSignActivity;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import stubserver.Store;
import testsupport.AppRule;

/**
 * MINE-15: signing a paid order's contract (/mine/course_contract_sign) starts with real-name
 * verification for a user who has none. (The signing step itself is the outside e-sign service.)
 */
@RunWith(RobolectricTestRunner.class)
public class MineContractSignTest {

    @Rule
    public AppRule app = new AppRule();

    @Test
    public void unverifiedUserIsAskedForTheRealNameFirst() {
        signIn(app, "13800138000");
        Store.Order order = app.store().createOrder(app.store().userByMobile("13800138000"), "P175b16b49b80101");
        app.store().markPaid(order.orderCode);

        ARouter.getInstance().build("/mine/course_contract_sign").withString("orderCode", order.orderCode).navigation();
        ContractSignActivity sign = next(ContractSignActivity.class);

        AppRule.waitUntil(() -> sign.getSupportFragmentManager().findFragmentById(R.id.frameContent) != null);
        Fragment step = sign.getSupportFragmentManager().findFragmentById(R.id.frameContent);
        assertTrue(step instanceof CertificationFragment);
        assertTrue(step.isVisible());
    }
}
