/*
 * Shows the static layout activity_system_permission_show under a fixed title. It has no
 * presenter, so initPresenter returns null.
 */
package com.pelrelor.mine.setting.system;

import android.os.Bundle;

import com.pelrelor.common.ui.lib.base.BaseActivity;
import com.pelrelor.common.ui.lib.base.BasePresenter;
import com.pelrelor.mine.R;

/**
 * 权限说明
 */
public class SystemPermissionShowActivity extends BaseActivity {


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setLayoutView(R.layout.activity_system_permission_show);
    }

    @Override
    public void initData() {
        setTitle("消考宝典权限列表");
    }

    @Override
    protected BasePresenter initPresenter() {
        return null;
    }
}
