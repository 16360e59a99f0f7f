package com.pelrelor.mine.userinfo;

import static com.pelrelor.mine.MineScreens.*;
import static org.junit.Assert.assertEquals;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.widget.EditText;
import android.widget.TextView;

import com.pelrelor.common.ui.lib.bean.UserBean;
import com.pelrelor.common.ui.lib.http.util.SPUtils;
import com.pelrelor.common.ui.lib.widget.dialog.LoadingDialog;
import com.pelrelor.mine.R;
import com.pelrelor.mine.userinfo.modify.ModifyNickNameActivity;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.Shadows;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowDialog;

import java.io.File;
import java.io.InputStream;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;

import stubserver.Store;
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

    @Test
    @Config(shadows = ShadowInetAddresses.class)
    public void avatarIsUploadedAndKept() throws Exception {
        signIn(app, "13800138000");
        UserInfoActivity info = open("/mine/user_info", UserInfoActivity.class);
        Shadows.shadowOf(info.getApplication()).grantPermissions(Manifest.permission.CAMERA,
                Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.READ_EXTERNAL_STORAGE);
        tap(info, R.id.reHeader);
        tap(ShadowDialog.getLatestDialog().findViewById(R.id.btnPhoto));
        Intent pick = nextStarted();
        File photo = new File(info.getCacheDir(), "me.jpg");
        Files.write(photo.toPath(), "avatar".getBytes(StandardCharsets.UTF_8));
        Shadows.shadowOf(info).receiveResult(pick, Activity.RESULT_OK, new Intent().setData(Uri.fromFile(photo)));

        Store.User user = app.store().userByMobile("13800138000");
        AppRule.waitUntil(() -> user.headImage != null && !user.headImage.isEmpty());
        try (InputStream in = new URL(user.headImage).openStream()) {
            assertEquals("avatar", new String(in.readAllBytes(), StandardCharsets.UTF_8));
        }
        AppRule.waitUntil(() -> user.headImage.equals(SPUtils.getInstance().getObjFromJsonString("userBean", UserBean.class).getHeadImage()));
    }
}
