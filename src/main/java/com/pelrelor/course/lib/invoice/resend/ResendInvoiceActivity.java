/*
 * Screen where the user enters a contact address to resend an invoice to. The commit button trims
 * the input and passes it, together with invoiceTransNo, to ResendInvoicePresenter. On a
 * successful send the presenter calls onSubmitSuccess, which closes the screen.
 */
package com.pelrelor.course.lib.invoice.resend;

import android.os.Bundle;
import android.text.Editable;
import android.text.TextUtils;
import android.view.View;

import butterknife.BindView;
import butterknife.OnClick;

import com.alibaba.android.arouter.facade.annotation.Autowired;
import com.pelrelor.common.ui.lib.base.BaseActivity;
import com.pelrelor.common.ui.lib.click.annotation.ClickLimit;
import com.pelrelor.common.ui.lib.widget.ClearableEditText;
import com.pelrelor.common.ui.lib.widget.toast.Toasty;
import com.pelrelor.course.lib.R;
import com.pelrelor.course.lib.R2;

public class ResendInvoiceActivity extends BaseActivity<ResendInvoicePresenter> implements ResendInvoiceView {

    /**
     * Both fields are filled from intent extras by
     * ResendInvoiceActivity$$ARouter$$Autowired.inject; an extra that is absent leaves its field
     * null.
     */
    @Autowired(name = "OrderCode")
    String mOrderCode;

    @Autowired(name = "invoiceTransNo")
    String invoiceTransNo;

    @BindView(R2.id.etEmail)
    ClearableEditText etEmail;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setLayoutView(R.layout.activity_resend_invoice);
        setTitle("发票详情");
    }

    @Override
    public void initData() {

    }

    @Override
    protected ResendInvoicePresenter initPresenter(){
        return new ResendInvoicePresenter(this);
    }

    @ClickLimit
    @OnClick(R2.id.tvCommit)
    public void onViewClicked(View view) {
        Editable text = etEmail.getText();
        // Empty input, or text made only of spaces, is refused here.
        if (TextUtils.isEmpty(text) || TextUtils.isEmpty(text.toString().trim())) {
            Toasty.normal(mContext, "请输入手机号或邮箱").show();
            return;
        }
        // Only the trimmed text is sent, so leading and trailing spaces never reach the request.
        mPresenter.sendInvoiceInfoToMail(invoiceTransNo, text.toString().trim());
    }

    @Override
    public void onSubmitSuccess() {
        showMessage("发送成功");
        finish();
    }
}
