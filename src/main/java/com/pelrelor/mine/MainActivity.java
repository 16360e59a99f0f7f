/*
 * Activity built on BaseActivity that returns no presenter and loads no data of its own.
 */
package com.pelrelor.mine;

import com.pelrelor.common.ui.lib.base.BaseActivity;
import com.pelrelor.common.ui.lib.base.BasePresenter;

public class MainActivity extends BaseActivity {

    @Override
    protected BasePresenter initPresenter() {
        return null;
    }

    @Override
    public void initData() {

    }
}
