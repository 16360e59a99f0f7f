/*
 * Drives the profile flow in Robolectric from start to finish. A signed-in user opens the profile
 * screen through the router and changes the nickname on the modify screen, which is opened while
 * the profile is paused. Back on the resumed profile, the user picks a photo file as the new
 * avatar. Each result is checked in three places: the profile's views, the stub server's user
 * record reached through the rule's store, and the user bean kept as JSON in shared preferences.
 * Waits poll conditions through the rule instead of sleeping for a fixed time.
 */
package com.pelrelor.mine.userinfo;

import static com.pelrelor.mine.MineScreens.*;
import static org.junit.Assert.assertEquals;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.widget.TextView;

import com.alibaba.android.arouter.launcher.ARouter;
import com.pelrelor.common.ui.lib.bean.UserBean;
import com.pelrelor.common.ui.lib.http.util.SPUtils;
import com.pelrelor.common.ui.lib.widget.dialog.LoadingDialog;
import com.pelrelor.mine.R;
import com.pelrelor.mine.userinfo.modify.ModifyNickNameActivity;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.Shadows;
import org.robolectric.android.controller.ActivityController;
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
 * /mine/modify_nickname, and back on the profile a new avatar is uploaded to the server's OSS
 * endpoint and kept beside the new nickname.
 */
@RunWith(RobolectricTestRunner.class)
public class MineProfileTest {

    @Rule
    public AppRule app = new AppRule();

    @Test
    public void nicknameThenAvatarAreChangedAndKept() throws Exception {
        signIn(app, "13800138000");
        ARouter.getInstance().build("/mine/user_info").navigation();
        // Built from the intent the router navigation started, so the activity receives whatever
        // extras the navigation put on it.
        ActivityController<UserInfoActivity> screen = Robolectric.buildActivity(UserInfoActivity.class, nextStarted()).setup();
        UserInfoActivity info = screen.get();
        // the screen's own account request has answered, as it has long before a finger taps
        AppRule.waitUntil(() -> !loading());
        TextView nickName = info.findViewById(R.id.tvNickName);
        // The values come from the seed account for this mobile number, shown once the screen's
        // own request has answered.
        assertEquals("林同学", nickName.getText().toString());
        assertEquals("XS2024001", ((TextView) info.findViewById(R.id.tvUserName)).getText().toString());

        tap(info, R.id.reNickName);
        // Pausing the profile mirrors what Android does when the modify screen covers it; the
        // resume below is where the profile must show the change.
        screen.pause();
        ModifyNickNameActivity modify = next(ModifyNickNameActivity.class);
        type(modify.findViewById(R.id.edNickName), "消防小林");
        tap(modify, R.id.btnSure);
        // The modify screen finishing itself is the signal for returning to the profile.
        AppRule.waitUntil(modify::isFinishing);
        screen.resume();
        // This is the same view read before the change, so the profile must have refreshed it on
        // resume rather than only on creation.
        assertEquals("消防小林", nickName.getText().toString());

        // a new avatar on the same screen, uploaded to the server's OSS endpoint; the nickname stays
        Shadows.shadowOf(info.getApplication()).grantPermissions(Manifest.permission.CAMERA,
                Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.READ_EXTERNAL_STORAGE);
        tap(info, R.id.reHeader);
        // The header tap opens a sheet dialog; its photo option is found in the latest dialog.
        tap(ShadowDialog.getLatestDialog().findViewById(R.id.btnPhoto));
        // This is the picker intent the photo option started; the result is delivered against it
        // below.
        Intent pick = nextStarted();
        File photo = new File(info.getCacheDir(), "me.jpg");
        // The file holds known bytes, so the upload can be checked by reading them back from the
        // stored URL.
        Files.write(photo.toPath(), "avatar".getBytes(StandardCharsets.UTF_8));
        Shadows.shadowOf(info).receiveResult(pick, Activity.RESULT_OK, new Intent().setData(Uri.fromFile(photo)));

        // The wait below rereads this record's fields on each poll.
        Store.User user = app.store().userByMobile("13800138000");
        // Both conditions are needed: the URL alone can be set before the client has finished
        // handling the reply, which the loading dialog going away marks.
        AppRule.waitUntil(() -> user.headImage != null && !user.headImage.isEmpty() && !loading());
        // Opening the URL fetches from the stub server, so this proves the bytes uploaded are the
        // file's.
        try (InputStream in = new URL(user.headImage).openStream()) {
            assertEquals("avatar", new String(in.readAllBytes(), StandardCharsets.UTF_8));
        }
        assertEquals("消防小林", nickName.getText().toString());
        // The avatar update must not have put back the old nickname on either the screen or the
        // server.
        assertEquals("消防小林", user.nickName);
        // Reads back the bean the app saved under the "userBean" key, which must now carry both
        // the new avatar URL and the new nickname.
        UserBean stored = SPUtils.getInstance().getObjFromJsonString("userBean", UserBean.class);
        assertEquals(user.headImage, stored.getHeadImage());
        assertEquals("消防小林", stored.getNickName());
    }

    /** The 提交中 dialog is up. */
    private static boolean loading() {
        // Only the latest dialog counts, so while the photo sheet or any other dialog is on top,
        // this returns false.
        return ShadowDialog.getLatestDialog() instanceof LoadingDialog && ShadowDialog.getLatestDialog().isShowing();
    }
}
