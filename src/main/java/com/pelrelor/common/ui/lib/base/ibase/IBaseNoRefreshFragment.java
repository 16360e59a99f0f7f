/*
 * Same contract as the fragment interface above, but with no getter for a SmartRefreshLayout, for
 * fragments whose layout has no refresh container.
 */
package com.pelrelor.common.ui.lib.base.ibase;

import android.view.LayoutInflater;
import android.view.View;

/**
 * Fragment接口(无刷新插件)
 */
public interface IBaseNoRefreshFragment extends IBaseUI {

    /**
     * 集中处理异常页面显示问题,和异常页面时间注册处理
     */
    View setLayoutView(int layout, LayoutInflater inflater);

    void showMessage(String msg);
}
