/*
 * Runs real-name verification from the profile through a shared submit helper. The helper signs
 * in, waits for the uncertified label, fills in name and ID number, types the SMS code and
 * submits. The cases then check the success screen and the stored user, the masked ID shown to a
 * certified user, or the refusal dialog for a bad check digit.
 */
package com.pelrelor.mine.certification;

import static com.pelrelor.mine.MineScreens.*;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Dialog;
import android.content.Intent;
import android.widget.EditText;
import android.widget.TextView;

import com.pelrelor.mine.R;
import com.pelrelor.mine.certification.suc.CertificationSucActivity;
import com.pelrelor.mine.userinfo.UserInfoActivity;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

import stubserver.Store;
import testsupport.AppRule;

/**
 * MINE-07: real-name verification from the profile (/mine/certification): name, ID number and the
 * code sent to the bound number; an ID number whose check digit fails is refused in a dialog.
 */
@RunWith(RobolectricTestRunner.class)
public class MineRealNameTest {

    @Rule
    public AppRule app = new AppRule();

    /**
     * Waits for 去认证 before tapping so that the row opens the form rather than the certified view.
     * The code is read only after tapping send. The form is returned so that a refused case can
     * check it stays open.
     */
    private CertificationActivity submit(String name, String idNumber) {
        signIn(app, "13800138000");
        UserInfoActivity info = open("/mine/user_info", UserInfoActivity.class);
        AppRule.waitUntil(() -> "去认证".contentEquals(((TextView) info.findViewById(R.id.tvIsCertified)).getText()));
        tap(info, R.id.rlCertified);
        CertificationActivity form = next(CertificationActivity.class);
        type(form.findViewById(R.id.etName), name);
        type(form.findViewById(R.id.etCardNo), idNumber);
        tap(form, R.id.tvGetSmsCode);
        type(form.findViewById(R.id.etCode), smsCode(app, "13800138000"));
        tap(form, R.id.tvCommitApply);
        return form;
    }

    @Test
    public void verifiedNameIsStoredOnTheUser() {
        submit("林晓", "11010519491231002X");

        // On success the next started screen is the success page, and its intent carries the name.
        Intent suc = nextStarted();
        assertEquals(CertificationSucActivity.class.getName(), suc.getComponent().getClassName());
        assertEquals("林晓", suc.getStringExtra("name"));
        Store.User user = app.store().userByMobile("13800138000");
        // The server marks the user with certificationType 1 and keeps the ID number.
        assertEquals(1, user.certificationType);
        assertEquals("11010519491231002X", user.idNumber);
    }

    @Test
    public void certifiedUserSeesTheirIdNumberFromTheProfile() {
        submit("林晓", "11010519491231002X");
        // Consumes the success screen that submit started, so that next below finds the one opened
        // from the profile.
        nextStarted();

        UserInfoActivity info = open("/mine/user_info", UserInfoActivity.class);
        AppRule.waitUntil(() -> "已认证".contentEquals(((TextView) info.findViewById(R.id.tvIsCertified)).getText()));
        tap(info, R.id.rlCertified);
        CertificationSucActivity suc = next(CertificationSucActivity.class);
        // The masked number keeps the first six and last four characters and hides the eight in
        // between.
        assertEquals("110105******002X", ((TextView) suc.findViewById(R.id.tvCardNo)).getText().toString());
    }

    @Test
    public void idNumberWithAWrongCheckDigitIsRefused() {
        CertificationActivity form = submit("林晓", "110105194912310021");

        // The refusal arrives asynchronously as a CertificationFailDialog.
        AppRule.waitUntil(() -> ShadowDialog.getLatestDialog() instanceof CertificationFailDialog);
        Dialog dialog = ShadowDialog.getLatestDialog();
        assertTrue(dialog.isShowing());
        assertEquals("身份证号格式错误", ((TextView) dialog.findViewById(R.id.tvContent)).getText().toString());
        // A refused submit leaves the user's certificationType at 0.
        assertEquals(0, app.store().userByMobile("13800138000").certificationType);
        assertTrue(!form.isFinishing());
    }
}
