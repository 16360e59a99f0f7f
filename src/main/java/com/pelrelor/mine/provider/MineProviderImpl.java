/*
 * Implements MineProvider for this module. getUserBean parses the JSON stored under the key
 * "userBean" in SPUtils into a UserBean, and openUnicornServiceActivity delegates to
 * UnicornConfig. init does nothing.
 */
package com.pelrelor.mine.provider;

import android.content.Context;

import com.pelrelor.common.ui.lib.bean.UserBean;
import com.pelrelor.common.ui.lib.http.util.SPUtils;
import com.pelrelor.common.ui.lib.provide.MineProvider;
import com.pelrelor.mine.unicorn.UnicornConfig;

public class MineProviderImpl implements MineProvider {



    @Override
    public UserBean getUserBean() {
        return SPUtils.getInstance().getObjFromJsonString("userBean",UserBean.class);
    }

    @Override
    public void openUnicornServiceActivity(Context context) {
        UnicornConfig.getUnicornConfig(context).openUniServiceActivity();
    }

    @Override
    public void init(Context context) {

    }
}
