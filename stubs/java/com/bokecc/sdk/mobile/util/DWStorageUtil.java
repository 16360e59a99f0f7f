// Stand-in for the CC (bokecc) SDK, which can't be had here.
package com.bokecc.sdk.mobile.util;

/** Holds the store the app lends the SDK. */
public class DWStorageUtil {
    private static DWSdkStorage storage;

    public static void setDWSdkStorage(DWSdkStorage sdkStorage) {
        storage = sdkStorage;
    }
}
