package com.pelrelor.mine.userinfo;

import android.net.InetAddresses;

import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;

/**
 * Host fix: Robolectric's InetAddresses.isNumericAddress resolves the name, so "localhost" counts
 * as an address literal and the OSS SDK sends it a null Host header; Android checks the literal.
 */
@Implements(InetAddresses.class)
public class ShadowInetAddresses {

    @Implementation
    protected static boolean isNumericAddress(String address) {
        return address.matches("[0-9.]+|.*:.*");
    }
}
