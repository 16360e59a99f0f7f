/*
 * Picks the newest cached fix from the enabled location providers, without asking for a new one.
 */
package com.pelrelor.common.ui.lib.util;

import android.Manifest;
import android.content.Context;
import android.content.pm.PackageManager;
import android.location.Location;
import android.location.LocationManager;

import androidx.core.content.ContextCompat;

/**
 * 定位工具类
 */
public class LocationUtils {

    private LocationUtils() {
    }

    /**
     * 各个可用定位源里最近的一次位置；没有定位权限、没有可用定位源或从未定位过时返回 null。
     */
    public static Location getLastKnownLocation(Context context) {
        // Either fine or coarse permission is enough; if both are missing, null is returned before
        // LocationManager is touched.
        if (ContextCompat.checkSelfPermission(context, Manifest.permission.ACCESS_FINE_LOCATION) != PackageManager.PERMISSION_GRANTED
                && ContextCompat.checkSelfPermission(context, Manifest.permission.ACCESS_COARSE_LOCATION) != PackageManager.PERMISSION_GRANTED) {
            return null;
        }
        LocationManager lm = (LocationManager) context.getSystemService(Context.LOCATION_SERVICE);
        if (lm == null) {
            return null;
        }
        Location best = null;
        try {
            // getProviders(true) lists only enabled providers; the fix with the largest getTime
            // wins, so a fix at time 2000 beats one at 1500.
            for (String provider : lm.getProviders(true)) {
                Location location = lm.getLastKnownLocation(provider);
                if (location != null && (best == null || location.getTime() > best.getTime())) {
                    best = location;
                }
            }
        } catch (SecurityException e) {
            return null;
        }
        return best;
    }
}
