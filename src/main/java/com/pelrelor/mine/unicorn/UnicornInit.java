package com.pelrelor.mine.unicorn;

import android.content.Context;

public class UnicornInit {

    /**
     * Static entry point that keeps no reference to the context.
     */
    public static void init(Context context) {
    }
}
