/*
 * Positive-button handler for the logout confirmation dialog: it closes the dialog held in the
 * activity's commonDialog field, clears login data through the application's logOut, then routes
 * to /app/main.
 */
package com.pelrelor.mine.userinfo;

import android.view.View;

import com.alibaba.android.arouter.launcher.ARouter;
import com.pelrelor.common.ui.lib.base.BaseApplication;
import com.pelrelor.common.ui.lib.click.annotation.ClickLimit;

class LogOutClickListener implements View.OnClickListener {

    final UserInfoActivity activity;

    LogOutClickListener(UserInfoActivity activity) {
        this.activity = activity;
    }

    @Override
    @ClickLimit
    public void onClick(View v) {
        activity.commonDialog.dismiss();
        // 清除数据
        ((BaseApplication) activity.getApplication()).logOut();
        // 跳回首页
        ARouter.getInstance().build("/app/main").navigation();
    }
}
