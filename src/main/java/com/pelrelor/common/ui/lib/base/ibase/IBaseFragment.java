/*
 * Contract for a fragment base class: the page-state calls from IBaseUI, plus layout inflation,
 * text prompts and access to a SmartRefreshLayout.
 */
package com.pelrelor.common.ui.lib.base.ibase;

import android.view.LayoutInflater;
import android.view.View;

import com.scwang.smart.refresh.layout.SmartRefreshLayout;

/**
 * Fragment接口
 */
public interface IBaseFragment extends IBaseUI {

    /**
     * 集中处理异常页面显示问题,和异常页面时间注册处理
     */
    View setLayoutView(int layout, LayoutInflater inflater);

    void showMessage(String msg);

    /**
     * 获取刷新插件
     */
    SmartRefreshLayout getSrlcontent();
}
