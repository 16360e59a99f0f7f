// Stand-in for MPAndroidChart (com.github.mikephil.charting), which the registry doesn't serve.
package com.github.mikephil.charting.utils;

import java.util.ArrayDeque;

/** A pooled 2D point in pixels. */
public class MPPointF {
    private static final ArrayDeque<MPPointF> POOL = new ArrayDeque<>();

    public float x;
    public float y;

    public MPPointF() {
    }

    public static MPPointF getInstance(float x, float y) {
        MPPointF p;
        synchronized (POOL) {
            p = POOL.poll();
        }
        if (p == null) {
            p = new MPPointF();
        }
        p.x = x;
        p.y = y;
        return p;
    }

    public static void recycleInstance(MPPointF instance) {
        if (instance == null) {
            return;
        }
        synchronized (POOL) {
            if (POOL.size() < 64) {
                POOL.push(instance);
            }
        }
    }
}
