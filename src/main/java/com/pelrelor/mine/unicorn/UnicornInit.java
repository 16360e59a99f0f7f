/*
 * Initializes the Unicorn SDK once with a fixed app key and default options.
 */
package com.pelrelor.mine.unicorn;

import android.content.Context;

import com.qiyukf.unicorn.api.Unicorn;
import com.qiyukf.unicorn.api.YSFOptions;

public class UnicornInit {

    private static final String APP_KEY = "xt-unicorn-app";

    public static void init(Context context) {
        Unicorn.init(context, APP_KEY, new YSFOptions());
    }
}
