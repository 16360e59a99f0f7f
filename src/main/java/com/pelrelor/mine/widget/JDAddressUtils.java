/*
 * Dims or undims an Activity window by drawing on the root decor view's overlay.
 * setBackgroundAlpha sends exactly 1 to clearDim and any other alpha to applyDim. Below API 18,
 * where ViewGroup overlays do not exist, both paths do nothing.
 */
package com.pelrelor.mine.widget;

import android.app.Activity;
import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.Drawable;
import android.os.Build;
import android.view.ViewGroup;
import android.view.ViewGroupOverlay;

public class JDAddressUtils {

    /**
     * The context must be an Activity, or the cast throws ClassCastException.
     */
    public static void setBackgroundAlpha(Context mContext, float alpha) {
        if (alpha == 1) {
            clearDim((Activity) mContext);
        } else {
            applyDim((Activity) mContext, alpha);
        }
    }

    private static void applyDim(Activity activity, float alpha) {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN_MR2) {
            ViewGroup decorView = (ViewGroup) activity.getWindow().getDecorView().getRootView();
            Drawable dim = new ColorDrawable(Color.BLACK);
            // The bounds are fixed to the decor size at the moment of the call, so the layer does
            // not follow a later resize.
            dim.setBounds(0, 0, decorView.getWidth(), decorView.getHeight());
            // Opacity grows with alpha: 0.5 gives (int) 127.5 = 127 out of 255. Each call adds one
            // more layer on top of any earlier ones.
            dim.setAlpha((int) (255 * alpha));
            ViewGroupOverlay overlay = decorView.getOverlay();
            overlay.add(dim);
        }
    }

    private static void clearDim(Activity activity) {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN_MR2) {
            ViewGroup decorView = (ViewGroup) activity.getWindow().getDecorView().getRootView();
            ViewGroupOverlay overlay = decorView.getOverlay();
            // Removes every drawable in the overlay at once, including all dim layers stacked by
            // earlier calls.
            overlay.clear();
        }
    }
}
