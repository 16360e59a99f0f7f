/*
 * Service interface extending IBaseProvider that hands out the signed-in user's UserBean and opens
 * the customer-service screen from a given Context.
 */
package com.pelrelor.common.ui.lib.provide;

import android.content.Context;

import com.pelrelor.common.ui.lib.bean.UserBean;
import com.pelrelor.common.ui.lib.util.router.IBaseProvider;

/**
 * 我的 模块 服务
 */
public interface MineProvider extends IBaseProvider {
     UserBean getUserBean();  //获取登录者的用户信息


     void openUnicornServiceActivity(Context context);    //打开客服页面
}
