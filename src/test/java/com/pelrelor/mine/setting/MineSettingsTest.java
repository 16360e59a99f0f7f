package com.pelrelor.mine.setting;

import static com.pelrelor.mine.MineScreens.*;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.Manifest;
import android.widget.TextView;

import com.pelrelor.common.ui.lib.http.util.SPUtils;
import com.pelrelor.mine.R;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.Shadows;
import org.robolectric.shadows.ShadowDialog;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;

import testsupport.AppRule;

/**
 * MINE-16: settings (/mine/setting) clear the cache, keep the mobile-data download switch and
 * log out.
 */
@RunWith(RobolectricTestRunner.class)
public class MineSettingsTest {

    @Rule
    public AppRule app = new AppRule();

    @Test
    public void cacheClearedSwitchKeptAndLoggedOut() throws IOException {
        Shadows.shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(
                Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.READ_EXTERNAL_STORAGE);
        File cached = new File(RuntimeEnvironment.getApplication().getCacheDir(), "lesson.tmp");
        try (FileOutputStream out = new FileOutputStream(cached)) {
            out.write(new byte[20480]);
        }
        signIn(app, "13800138000");
        SettingActivity settings = open("/mine/setting", SettingActivity.class);
        TextView size = settings.findViewById(R.id.tvCacheSize);
        assertNotEquals("0KB", size.getText().toString());

        tap(settings, R.id.reClearCache);
        tap(ShadowDialog.getLatestDialog().findViewById(R.id.tvPositive));
        AppRule.waitUntil(() -> "0KB".contentEquals(size.getText()));
        assertFalse(cached.exists());

        tap(settings, R.id.cbAllowDownload);
        assertTrue(SPUtils.getInstance().getBoolean("is_mobilenet_download_video"));

        tap(settings, R.id.tvExit);
        tap(ShadowDialog.getLatestDialog().findViewById(R.id.tvPositive));
        assertFalse(SPUtils.getInstance().getBoolean("sp_is_login"));
        assertNull(SPUtils.getInstance().getObjFromJsonString("userBean", Object.class));
        assertEquals("去登录", ((TextView) settings.findViewById(R.id.tvExit)).getText().toString());
    }
}
