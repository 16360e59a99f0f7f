package com.pelrelor.mine.unicorn;

import android.content.Context;

import com.pelrelor.common.ui.lib.bean.UserBean;
import com.pelrelor.common.ui.lib.http.util.SPUtils;

public class UnicornConfig {
    private static Context mContext;
    private volatile static UnicornConfig unicornConfig;

    /**
     * Only the first caller's context is used; later contexts are ignored.
     */
    public static UnicornConfig getUnicornConfig(Context context) {
        // 双重检查锁
        if (unicornConfig == null) {
            synchronized (UnicornConfig.class) {
                if (unicornConfig == null) {
                    unicornConfig = new UnicornConfig(context);
                }
            }
        }
        return unicornConfig;
    }

    private UnicornConfig(Context context) {
        // The application context is kept so the static field does not hold an Activity.
        mContext = context.getApplicationContext();
        // The user info is synced once at creation; later login changes need another explicit
        // call.
        updateUnicornUserInfo();
    }


    /**
     * 检测本地用户登陆状态并且更新unicorn用户信息
     */
    public void updateUnicornUserInfo() {
        if (SPUtils.getInstance().getBoolean("sp_is_login", false)) {
            UserBean userBean = SPUtils.getInstance().getObjFromJsonString("userBean", UserBean.class);
            loginIn(userBean);
        } else {
            loginOut();
        }
    }

    public void loginIn(UserBean userBean) {
    }

    public void loginOut() {
    }

    public void openUniServiceActivity() {
    }

    public void updateUnicornConfig(UserBean userBean) {
    }
}
