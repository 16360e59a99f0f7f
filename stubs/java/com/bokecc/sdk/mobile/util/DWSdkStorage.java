// Stand-in for the CC (bokecc) SDK, which can't be had here.
package com.bokecc.sdk.mobile.util;

/** Key-value store the app lends the SDK. */
public interface DWSdkStorage {
    String get(String key);

    void put(String key, String value);
}
