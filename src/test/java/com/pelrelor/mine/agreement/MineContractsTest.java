package com.pelrelor.mine.agreement;

import static com.pelrelor.mine.MineScreens.*;
import static org.junit.Assert.assertEquals;

import android.view.View;

import com.pelrelor.mine.agreement.coursecontract.CourseContractActivity;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import testsupport.AppRule;

/**
 * MINE-14: "my contracts" (/mine/course_contract) lists signed contracts; a user who has signed
 * none (signing is the outside e-sign service) sees the empty page.
 */
@RunWith(RobolectricTestRunner.class)
public class MineContractsTest {

    @Rule
    public AppRule app = new AppRule();

    @Test
    public void noSignedContractShowsTheEmptyPage() {
        signIn(app, "13800138000");
        CourseContractActivity contracts = open("/mine/course_contract", CourseContractActivity.class);

        View empty = contracts.findViewById(com.pelrelor.common.ui.lib.R.id.ll_nodata);
        AppRule.waitUntil(() -> empty.getVisibility() == View.VISIBLE);
        assertEquals(0, contracts.getCourseContractAdapter().getData().size());
    }
}
