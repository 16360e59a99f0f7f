package com.pelrelor.common.ui.lib.base.ibase;

import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.trello.rxlifecycle3.LifecycleTransformer;

/**
 * activity接口
 */
public interface IBaseActivity extends IBaseUI {

    /**
     * setTitle
     *
     */
    void setTitle(String str);

    /**
     * left Click
     */
    void leftClick();

    /**
     * center Click
     */
    void centerClick();

    /**
     * right Click
     */
    void rightClick();

    /**
     * 集中处理异常页面显示问题,和异常页面时间注册处理
     */
    void setLayoutView(int layout);

    /**
     * 按方法名称执行方法
     *
     * @param methodName
     */
    void executeMethod(String methodName);

    /**
     * 提示
     *
     * @param msg
     */
    void showMessage(String msg);

    <T> LifecycleTransformer<T> bindToLifecycle();

    /**
     * 获取刷新插件
     */
    SmartRefreshLayout getSrlcontent();
}
