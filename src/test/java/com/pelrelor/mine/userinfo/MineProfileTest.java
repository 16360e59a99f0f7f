package com.pelrelor.mine.userinfo;

import static com.pelrelor.mine.MineScreens.*;
import static org.junit.Assert.assertEquals;

import android.widget.EditText;
import android.widget.TextView;

import com.pelrelor.common.ui.lib.widget.dialog.LoadingDialog;
import com.pelrelor.mine.R;
import com.pelrelor.mine.userinfo.modify.ModifyNickNameActivity;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

import testsupport.AppRule;

/**
 * MINE-04: the profile screen /mine/user_info shows the account; its nickname is changed on
 * /mine/modify_nickname.
 */
@RunWith(RobolectricTestRunner.class)
public class MineProfileTest {

    @Rule
    public AppRule app = new AppRule();

    @Test
    public void nicknameChangeIsStoredAndShown() {
        signIn(app, "13800138000");
        UserInfoActivity info = open("/mine/user_info", UserInfoActivity.class);
        // the screen's own account request has answered, as it has long before a finger taps
        AppRule.waitUntil(() -> !(ShadowDialog.getLatestDialog() instanceof LoadingDialog && ShadowDialog.getLatestDialog().isShowing()));
        assertEquals("林同学", ((TextView) info.findViewById(R.id.tvNickName)).getText().toString());
        assertEquals("XS2024001", ((TextView) info.findViewById(R.id.tvUserName)).getText().toString());

        tap(info, R.id.reNickName);
        ModifyNickNameActivity modify = next(ModifyNickNameActivity.class);
        type(modify.findViewById(R.id.edNickName), "消防小林");
        tap(modify, R.id.btnSure);

        AppRule.waitUntil(modify::isFinishing);
        assertEquals("消防小林", app.store().userByMobile("13800138000").nickName);
        UserInfoActivity again = open("/mine/user_info", UserInfoActivity.class);
        AppRule.waitUntil(() -> "消防小林".equals(((TextView) again.findViewById(R.id.tvNickName)).getText().toString()));
    }
}
