/*
 * Page-state operations shared by the activity and fragment contracts: a loading dialog, no-data
 * and no-network pages, a reload button and its click, and initial data loading.
 */
package com.pelrelor.common.ui.lib.base.ibase;

/**
 * BaseUI接口
 */
public interface IBaseUI {

    void showLoadingDialog();

    void showLoadingDialog(String msg);

    void dismissLoadingDialog();

    void showNoDataPage();

    void hiddenNoDataPage();


    void showNoNetwork();

    void hiddenNoNetwork();

    void hiddenAllErrorPage();

    void showReloadBtn();

    void hiddenReloadBtn();

    void reloadClick();

    /**
     * 页面默认数据初始化
     */
    void initData();
}
