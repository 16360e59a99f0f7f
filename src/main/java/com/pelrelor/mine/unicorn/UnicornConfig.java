/*
 * Lazily created singleton that mirrors the app's login state into the Unicorn customer-service
 * SDK. On first creation it reads the login flag and saved UserBean from SPUtils, then either
 * sends user info or logs out. Callers invoke loginIn, loginOut or updateUnicornUserInfo when
 * login state changes, and updateUnicornConfig when the avatar changes.
 */
package com.pelrelor.mine.unicorn;

import android.content.Context;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;
import com.pelrelor.common.ui.lib.bean.UserBean;
import com.pelrelor.common.ui.lib.http.util.SPUtils;
import com.qiyukf.unicorn.api.ConsultSource;
import com.qiyukf.unicorn.api.Unicorn;
import com.qiyukf.unicorn.api.YSFOptions;
import com.qiyukf.unicorn.api.YSFUserInfo;

public class UnicornConfig {
    private static Context mContext;
    /**
     * volatile lets the double-checked locking publish a fully constructed instance to other
     * threads.
     */
    private volatile static UnicornConfig unicornConfig;

    /**
     * The context is used only on the first call; later calls ignore it and return the existing
     * instance.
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
        // Keeping the application context in the static field avoids holding on to an Activity.
        mContext = context.getApplicationContext();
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
        YSFUserInfo userInfo = new YSFUserInfo();
        // The numeric user id is sent as a string, for example 42 becomes "42".
        userInfo.userId = String.valueOf(userBean.getUserId());
        JsonArray data = new JsonArray();
        data.add(item("real_name", userBean.getNickName()));
        data.add(item("mobile_phone", userBean.getMobile()));
        data.add(item("avatar", userBean.getHeadImage()));
        // Profile fields are sent as a JSON array of objects, each with a "key" and a "value"
        // property.
        userInfo.data = data.toString();
        Unicorn.setUserInfo(userInfo);
    }

    private static JsonObject item(String key, String value) {
        JsonObject item = new JsonObject();
        item.addProperty("key", key);
        item.addProperty("value", value);
        return item;
    }

    public void loginOut() {
        Unicorn.logout();
    }

    public void openUniServiceActivity() {
        // Opens the service screen from the stored application context, using one title for both
        // the screen and the consult source.
        Unicorn.openServiceActivity(mContext, "在线客服", new ConsultSource(null, "在线客服", null));
    }

    public void updateUnicornConfig(UserBean userBean) {
        YSFOptions options = new YSFOptions();
        options.rightAvatar = userBean.getHeadImage();
        Unicorn.updateOptions(options);
        // Re-sends the user info after the options, so profile data matches the new avatar.
        loginIn(userBean);
    }
}
