/*
 * Presenter typed on MineBiz and the empty modify view; its constructor only passes the view up to
 * BasePresenter.
 */
package com.pelrelor.mine.logistics.modify;

import com.pelrelor.common.ui.lib.base.BasePresenter;
import com.pelrelor.mine.MineBiz;

public class LogisticsModifyPresenter extends BasePresenter<MineBiz, ILogisticsModifyView> {

    public LogisticsModifyPresenter(ILogisticsModifyView view) {
        super(view);
    }
}
