/*
 * The first test runs the settings screen end to end in one activity. It writes a 20 KB file into
 * the cache dir and fakes an older installed version through the shadow package manager. It then
 * clears the cache, flips the mobile-data download switch, follows the offered update as far as
 * the install intent, and logs out. SPUtils and the views are checked after each step. The second
 * test seeds two same-named files in separate subfolders of the metadata folder, runs the share
 * action, and checks that the zip keeps both under their own paths.
 */
package com.pelrelor.mine.setting;

import static com.pelrelor.mine.MineScreens.*;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.Manifest;
import android.app.Dialog;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.widget.TextView;

import com.pelrelor.common.ui.lib.http.util.SPUtils;
import com.pelrelor.common.ui.lib.util.FileUtils;
import com.pelrelor.common.ui.lib.widget.dialog.UpdateDialog;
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
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;
import java.util.zip.ZipFile;

import testsupport.AppRule;

/**
 * MINE-16: settings (/mine/setting) clear the cache, keep the mobile-data download switch, update
 * an older install to the newest version and log out.
 */
@RunWith(RobolectricTestRunner.class)
public class MineSettingsTest {

    @Rule
    public AppRule app = new AppRule();

    @Test
    public void cacheClearedSwitchKeptUpdatedAndLoggedOut() throws IOException {
        // Granted up front so that no runtime permission request interrupts the steps below.
        Shadows.shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(
                Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.READ_EXTERNAL_STORAGE);
        // 20480 zero bytes give the cache a nonzero size, so the size label starts above 0KB and
        // the clear has a file to delete.
        File cached = new File(RuntimeEnvironment.getApplication().getCacheDir(), "lesson.tmp");
        try (FileOutputStream out = new FileOutputStream(cached)) {
            out.write(new byte[20480]);
        }
        signIn(app, "13800138000");
        // the user still runs 1.1.6, one version behind the newest the server lists
        PackageInfo installed = Shadows.shadowOf(RuntimeEnvironment.getApplication().getPackageManager())
                .getInternalMutablePackageInfo(RuntimeEnvironment.getApplication().getPackageName());
        // The version name feeds the 当前版本号 label checked below, and the version code is set to
        // match it.
        installed.versionName = "1.1.6";
        installed.setLongVersionCode(116);
        SettingActivity settings = open("/mine/setting", SettingActivity.class);
        TextView size = settings.findViewById(R.id.tvCacheSize);
        // Confirms that the seeded file counts toward the shown size before the clear.
        assertNotEquals("0KB", size.getText().toString());

        tap(settings, R.id.reClearCache);
        // Clearing asks for confirmation in a dialog, and tvPositive is its confirm button.
        tap(ShadowDialog.getLatestDialog().findViewById(R.id.tvPositive));
        // The clear finishes asynchronously, so the test waits for the label to reach 0KB and only
        // then checks that the file is gone.
        AppRule.waitUntil(() -> "0KB".contentEquals(size.getText()));
        assertFalse(cached.exists());

        tap(settings, R.id.cbAllowDownload);
        // One tap turns the setting on, so it starts out off.
        assertTrue(SPUtils.getInstance().getBoolean("is_mobilenet_download_video"));

        // 检查更新 offers 1.1.7; 升级 downloads the package the server names and serves to the installer
        assertEquals("当前版本号V1.1.6", ((TextView) settings.findViewById(R.id.tvCurrentVersion)).getText().toString());
        tap(settings, R.id.reCheckUpdate);
        AppRule.waitUntil(() -> ShadowDialog.getLatestDialog() instanceof UpdateDialog);
        UpdateDialog update = (UpdateDialog) ShadowDialog.getLatestDialog();
        assertEquals("新增题库错题本", ((TextView) update.findViewById(R.id.tvMessage)).getText().toString());
        tap(update.findViewById(R.id.tvUpdate));
        // The update button ends in a VIEW intent typed as an Android package archive, and the
        // downloaded app.apk in the public APK folder must be non-empty.
        Intent install = nextStarted();
        assertEquals(Intent.ACTION_VIEW, install.getAction());
        assertEquals("application/vnd.android.package-archive", install.getType());
        assertTrue(new File(FileUtils.publicApkDir, "app.apk").length() > 0);

        tap(settings, R.id.tvExit);
        // Logout also asks for confirmation. Afterwards the login flag is false, the stored user
        // object is gone, and the exit button reads 去登录 instead.
        tap(ShadowDialog.getLatestDialog().findViewById(R.id.tvPositive));
        assertFalse(SPUtils.getInstance().getBoolean("sp_is_login"));
        assertNull(SPUtils.getInstance().getObjFromJsonString("userBean", Object.class));
        assertEquals("去登录", ((TextView) settings.findViewById(R.id.tvExit)).getText().toString());
    }

    @Test
    public void sharedDataPackageKeepsEachSubfolder() throws IOException {
        // the player SDK's data folder holds one file of the same name in each of two subfolders
        File metadata = new File(FileUtils.privateRootDir + "Documents/metadata");
        // The same file name sits under a and b, so an archive that flattened paths could not hold
        // two distinct entries.
        for (String dir : new String[]{"a", "b"}) {
            File file = new File(metadata, dir + "/data.log");
            file.getParentFile().mkdirs();
            try (FileOutputStream out = new FileOutputStream(file)) {
                out.write(dir.getBytes());
            }
        }
        SettingActivity settings = open("/mine/setting", SettingActivity.class);

        tap(settings, R.id.tvShareHb);
        Dialog zipping = ShadowDialog.getLatestDialog();
        // The share action shows a dialog while zipping, and the test takes its closing as the
        // archive having been written.
        AppRule.waitUntil(() -> !zipping.isShowing());

        List<String> names = new ArrayList<>();
        // The archive is expected next to the folder, with .zip appended to the folder's path.
        try (ZipFile zip = new ZipFile(metadata.getPath() + ".zip")) {
            zip.stream().forEach(entry -> names.add(entry.getName()));
        }
        // Sorted so the comparison does not depend on the order of entries in the zip.
        Collections.sort(names);
        assertEquals(Arrays.asList("metadata/a/data.log", "metadata/b/data.log"), names);
    }
}
