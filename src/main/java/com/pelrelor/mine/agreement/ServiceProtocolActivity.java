/*
 * Shows one of two fixed texts from string resources in a TextView, choosing by the injected type.
 * Type 1 gives the privacy-policy title with R.string.service_pro; any other value gives the
 * service-agreement title with R.string.user_pro.
 */
package com.pelrelor.mine.agreement;

import android.os.Bundle;
import android.widget.TextView;

import butterknife.BindView;

import com.pelrelor.common.ui.lib.base.BaseActivity;
import com.pelrelor.common.ui.lib.base.BasePresenter;
import com.pelrelor.mine.R;

public class ServiceProtocolActivity extends BaseActivity {
    @BindView(R.id.tvContent)
    TextView tvContent;
    int type;//1:隐私政策，其他:服务协议

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setLayoutView(R.layout.activity_service_protocol);
    }

    @Override
    protected BasePresenter initPresenter() {
        return null;
    }

    @Override
    public void initData() {
        // Type 0, the default when no extra is given, falls into the service-agreement branch.
        setTitle(type == 1 ? "隐私政策" : "服务协议");
        tvContent.setText(type == 1 ? getString(R.string.service_pro) : getString(R.string.user_pro));
    }

}
