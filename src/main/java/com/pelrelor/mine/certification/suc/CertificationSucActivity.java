/*
 * Shows the verified real-name details carried in the ARouter @Autowired fields name and cardNo:
 * initData puts the name in one text view and a masked card number in the other.
 */
package com.pelrelor.mine.certification.suc;

import android.os.Bundle;

import androidx.appcompat.widget.AppCompatTextView;

import butterknife.BindView;

import com.alibaba.android.arouter.facade.annotation.Autowired;
import com.pelrelor.common.ui.lib.base.BaseActivity;
import com.pelrelor.common.ui.lib.base.BasePresenter;
import com.pelrelor.common.ui.lib.util.StringUtils;
import com.pelrelor.mine.R;
import com.pelrelor.mine.R2;

public class CertificationSucActivity extends BaseActivity {

    @BindView(R2.id.tvName)
    AppCompatTextView tvName;
    @BindView(R2.id.tvCardNo)
    AppCompatTextView tvCardNo;

    @Autowired
    String name;
    @Autowired
    String cardNo;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setLayoutView(R.layout.activity_certification_suc);
        setTitle("实名信息");
    }

    @Override
    public void initData() {
        tvName.setText(name);
        if (!StringUtils.isNullOrEmpty(cardNo)) {
            // This keeps the first six characters and everything from index 14 on, replacing the
            // eight characters at indices 6 to 13 with six asterisks; an 18-character number
            // therefore displays as 6 characters, six asterisks, then the last 4.
            tvCardNo.setText(cardNo.substring(0, 6) + "******" + cardNo.substring(14));
        }
    }

    @Override
    protected BasePresenter initPresenter() {
        // No presenter is needed because the screen only displays injected values.
        return null;
    }
}
