/*
 * Checks that the privacy screen's switches persist in SPUtils and are read back by a fresh
 * instance of the screen. It also checks the system-permission screen reached from it in two
 * cases. A configuration change starts nothing, while restoration from a saved-state bundle starts
 * the app's splash activity.
 */
package com.pelrelor.mine.setting;

import static com.pelrelor.mine.MineScreens.*;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.os.Bundle;
import android.widget.CheckBox;

import com.pelrelor.common.ui.lib.http.util.SPUtils;
import com.pelrelor.mine.R;
import com.pelrelor.mine.setting.system.PrivacyManageActivity;
import com.pelrelor.mine.setting.system.SystemPermissionActivity;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.Shadows;
import org.robolectric.android.controller.ActivityController;

import testsupport.AppRule;

/**
 * MINE-17: the push and recommendation switches of /mine/privacy_manage are kept.
 */
@RunWith(RobolectricTestRunner.class)
public class MinePrivacyTest {

    @Rule
    public AppRule app = new AppRule();

    @Test
    public void privacySwitchesAreKept() {
        PrivacyManageActivity privacy = open("/mine/privacy_manage", PrivacyManageActivity.class);
        // Push starts switched on, so the tap below turns it off.
        assertTrue(((CheckBox) privacy.findViewById(R.id.cbPush)).isChecked());
        tap(privacy, R.id.cbPush);
        tap(privacy, R.id.cbRecommend);

        // Reading with a default of true means a missing key fails the check; only a stored false
        // passes.
        assertFalse(SPUtils.getInstance().getBoolean("is_permit_push", true));
        assertFalse(SPUtils.getInstance().getBoolean("is_permit_recommend", true));
        // A second instance has to read the switch state from storage, not from the first screen's
        // views.
        PrivacyManageActivity again = open("/mine/privacy_manage", PrivacyManageActivity.class);
        assertFalse(((CheckBox) again.findViewById(R.id.cbPush)).isChecked());
    }

    @Test
    public void permissionScreenRestoredInANewProcessGoesToSplash() {
        PrivacyManageActivity privacy = open("/mine/privacy_manage", PrivacyManageActivity.class);
        tap(privacy, R.id.rlSysPer);
        Intent intent = nextStarted();
        ActivityController<SystemPermissionActivity> screen = Robolectric.buildActivity(SystemPermissionActivity.class, intent).setup();
        // a rotation keeps the user on the screen
        screen.recreate();
        // recreate must start no activity: the user stays on the permission screen.
        assertNull(Shadows.shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity());

        Bundle saved = new Bundle();
        // Pausing, saving and stopping fills the bundle the way the system does before it ends the
        // process.
        screen.pause().saveInstanceState(saved).stop();
        // Building a new activity from that bundle stands for restoration in a fresh process,
        // which takes a different path from recreate.
        Robolectric.buildActivity(SystemPermissionActivity.class, intent).setup(saved);
        // The restored screen must hand off to the splash activity, identified by its full class
        // name.
        assertEquals("com.taltatra.jiaoyubd.SplashActivity", nextStarted().getComponent().getClassName());
    }
}
