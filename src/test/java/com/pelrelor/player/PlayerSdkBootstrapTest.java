package com.pelrelor.player;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import testsupport.AppRule;

/**
 * LIVE-01: once the user has agreed to the protocol the app starts the player and live SDKs (the
 * DRM relay the VOD player plays through holds its port), and ending the app stops them.
 */
@RunWith(RobolectricTestRunner.class)
public class PlayerSdkBootstrapTest {

    @Rule
    public AppRule app = new AppRule();

    @Test
    public void sdksStartAfterConsentAndStopWithTheApp() {
        assertNotEquals(0, PlayerSDKHelper.getDrmServerPort());
        assertEquals(PlayerSDKHelper.getDrmServerPort(), PlayerSDKHelper.getDRMServer().getPort());

        RuntimeEnvironment.getApplication().onTerminate();
        assertEquals(0, PlayerSDKHelper.getDRMServer().getPort());
    }
}
