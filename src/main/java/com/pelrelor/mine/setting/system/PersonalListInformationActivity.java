/*
 * Shows the static layout activity_personal_list_information under a fixed title. It has no
 * presenter, so initPresenter returns null.
 */
package com.pelrelor.mine.setting.system;

import android.os.Bundle;

import com.pelrelor.common.ui.lib.base.BaseActivity;
import com.pelrelor.common.ui.lib.base.BasePresenter;
import com.pelrelor.mine.R;

/**
 * 个人信息收集清单
 */
public class PersonalListInformationActivity extends BaseActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setLayoutView(R.layout.activity_personal_list_information);
    }

    @Override
    public void initData() {
        setTitle("消考宝典App收集个人信息清单");
    }

    @Override
    protected BasePresenter initPresenter() {
        return null;
    }
}
