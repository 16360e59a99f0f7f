/*
 * Starts the app the way the Android launcher would and follows the consent flow. Before each test
 * the stored agreement flag is removed, so the consent dialog appears. launch() resolves the
 * launcher intent through the package manager, asserts that it names SplashActivity and builds
 * that activity with the resolved intent. The tests tap the dialogs' agree or decline buttons,
 * then read stored preferences and the next started activity and service. The last test stores the
 * agreement itself, so no dialog appears.
 */
package com.taltatra.jiaoyubd;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotSame;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.app.Application;
import android.app.Dialog;
import android.content.Intent;
import android.content.pm.ResolveInfo;
import android.widget.TextView;

import com.pelrelor.common.ui.lib.http.util.SPUtils;

import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.Shadows;
import org.robolectric.shadows.ShadowDialog;

import java.util.List;

import testsupport.AppRule;

import static com.pelrelor.mine.MineScreens.tap;

/**
 * APP-01: the launcher as Android starts it. A user who has not accepted the protocol gets the
 * consent dialog, and after declining once a second one; accepting goes on to the main screen and
 * starts the category check; declining twice ends the app.
 */
@RunWith(RobolectricTestRunner.class)
public class AppFirstLaunchTest {

    @Rule
    public AppRule app = new AppRule();

    @Before
    public void notAcceptedYet() {
        // Without the flag each test begins as a first launch.
        SPUtils.getInstance().remove("sp_is_protocol_agreed_161", true);
    }

    private static Activity launch() {
        Application context = RuntimeEnvironment.getApplication();
        Intent launcher = new Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER).setPackage(context.getPackageName());
        List<ResolveInfo> found = context.getPackageManager().queryIntentActivities(launcher, 0);
        // The first activity resolved for the launcher intent must be the splash, so the check
        // also covers what the manifest declares.
        assertEquals(SplashActivity.class.getName(), found.get(0).activityInfo.name);
        launcher.setClassName(context, found.get(0).activityInfo.name);
        return Robolectric.buildActivity(SplashActivity.class, launcher).setup().get();
    }

    private static Dialog consent() {
        // The latest dialog must be showing. Calling this again after a tap picks up any dialog
        // shown since.
        Dialog dialog = ShadowDialog.getLatestDialog();
        assertTrue(dialog.isShowing());
        return dialog;
    }

    private static String text(Dialog dialog) {
        return ((TextView) dialog.findViewById(R.id.tv_content)).getText().toString();
    }

    @Test
    public void acceptingAfterTheSecondDialogOpensMainAndStartsTheCheck() {
        Activity splash = launch();
        Dialog first = consent();
        String firstText = text(first);

        // Declining once shows a second dialog: a different instance with different text, while
        // the splash stays open.
        tap(first.findViewById(R.id.txt_disagree_back));
        Dialog second = consent();
        assertNotSame(first, second);
        assertFalse(firstText.equals(text(second)));
        assertFalse(splash.isFinishing());

        // Accepting stores the flag and the category and project codes, starts the main screen and
        // the project-check service, and finishes the splash.
        tap(second.findViewById(R.id.txt_agree_back));

        assertTrue(SPUtils.getInstance().getBoolean("sp_is_protocol_agreed_161"));
        assertEquals("T178b58be468000d", SPUtils.getInstance().getString("key_category_code"));
        assertEquals("T175b16b49b800c6", SPUtils.getInstance().getString("key_project_code"));
        assertEquals(MainActivity.class.getName(), Shadows.shadowOf(splash).getNextStartedActivity().getComponent().getClassName());
        assertEquals(CheckProjectService.class.getName(),
                Shadows.shadowOf(RuntimeEnvironment.getApplication()).getNextStartedService().getComponent().getClassName());
        assertTrue(splash.isFinishing());
    }

    @Test
    public void decliningTwiceEndsTheApp() {
        Activity splash = launch();
        tap(consent().findViewById(R.id.txt_disagree_back));
        // consent() is called again before the second tap, so it is the second dialog that is
        // declined.
        tap(consent().findViewById(R.id.txt_disagree_back));

        assertTrue(splash.isFinishing());
        assertFalse(SPUtils.getInstance().getBoolean("sp_is_protocol_agreed_161"));
        // No activity follows at all: the app ends with the splash finishing.
        assertNull(Shadows.shadowOf(splash).getNextStartedActivity());
    }

    @Test
    public void aSessionFromAnOlderVersionIsLoggedOutAtStart() {
        // A logged-in session with the agreement already stored skips the dialog.
        app.login("13800138000");
        SPUtils.getInstance().putBoolean("sp_is_protocol_agreed_161", true, true);

        Activity splash = launch();

        // At start the splash clears the login, stores 200 as the logout version and still goes on
        // to the main screen.
        assertFalse(SPUtils.getInstance().getBoolean("sp_is_login"));
        assertEquals(200, SPUtils.getInstance().getInt("xt_logout_version"));
        assertEquals(MainActivity.class.getName(), Shadows.shadowOf(splash).getNextStartedActivity().getComponent().getClassName());
    }
}
