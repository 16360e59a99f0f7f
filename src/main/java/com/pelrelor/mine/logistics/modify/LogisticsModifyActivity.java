/*
 * Screen paired with LogisticsModifyPresenter. It inflates its layout in onCreate, hands itself to
 * the presenter as the view, and loads no data in initData.
 */
package com.pelrelor.mine.logistics.modify;

import android.os.Bundle;

import com.pelrelor.common.ui.lib.base.BaseActivity;
import com.pelrelor.mine.R;

public class LogisticsModifyActivity
        extends BaseActivity<LogisticsModifyPresenter>
        implements ILogisticsModifyView {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setLayoutView(R.layout.activity_logistics_detail);
    }

    @Override
    protected LogisticsModifyPresenter initPresenter() {
        return new LogisticsModifyPresenter(this);
    }

    @Override
    public void initData() {
    }
}
