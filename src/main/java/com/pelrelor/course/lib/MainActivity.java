/*
 * Activity with no presenter and no data loading; all its behavior comes from BaseActivity.
 */
package com.pelrelor.course.lib;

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
