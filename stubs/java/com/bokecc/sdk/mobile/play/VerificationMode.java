// Stand-in for the CC (bokecc) VOD SDK, which can't be had here.
package com.bokecc.sdk.mobile.play;

/** How the SDK verifies the account at initialisation. */
public enum VerificationMode {
    ORDINARY
}
