// Stand-in for the Qiyu customer-service SDK (com.qiyukf.unicorn), which the Maven registry doesn't serve.
package com.qiyukf.unicorn.api;

import android.content.Context;
import android.widget.Toast;

/** The customer-service SDK; its service can't be reached from here, and opening it says so. */
public final class Unicorn {

    private Unicorn() {
    }

    /** False: the service can't be reached. */
    public static boolean init(Context context, String appKey, YSFOptions options) {
        return false;
    }

    public static void setUserInfo(YSFUserInfo userInfo) {
    }

    public static void logout() {
    }

    public static void updateOptions(YSFOptions options) {
    }

    /** The service page can't open: the user is told. */
    public static void openServiceActivity(Context context, String title, ConsultSource source) {
        Toast.makeText(context, "客服服务暂时无法连接，请稍后再试", Toast.LENGTH_SHORT).show();
    }
}
