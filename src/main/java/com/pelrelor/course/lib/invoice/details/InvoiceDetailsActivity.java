/*
 * Shows one order's invoice: initData asks the presenter for the detail of mOrderCode, and
 * onGetInvoiceDetail fills the views and caches the values the click handlers later need. Those
 * handlers open the invoice picture, the resend screen or the create screen through ARouter
 * routes, passing the cached url, transaction number, order code, price and detail bean. Reopening
 * is capped by the open count, checked both when the detail arrives and on click.
 */
package com.pelrelor.course.lib.invoice.details;

import android.os.Bundle;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.alibaba.android.arouter.facade.annotation.Autowired;
import com.alibaba.android.arouter.launcher.ARouter;
import com.pelrelor.common.ui.lib.base.BaseActivity;
import com.pelrelor.course.lib.R;
import com.pelrelor.course.lib.R2;
import com.pelrelor.course.lib.bean.InvoiceDetailBean;

public class InvoiceDetailsActivity extends BaseActivity<InvoiceDetailsPresenter> implements InvoiceDetailsView {

    @BindView(R2.id.tvStatus)
    TextView tvStatus;
    @BindView(R2.id.tvStatusDesc)
    TextView tvStatusDesc;
    @BindView(R2.id.tvShowInvoice)
    TextView tvShowInvoice;
    @BindView(R2.id.tvInvoiceContent)
    TextView tvInvoiceContent;
    @BindView(R2.id.tvInvoiceMoney)
    TextView tvInvoiceMoney;
    @BindView(R2.id.tvInvoiceType)
    TextView tvInvoiceType;
    @BindView(R2.id.tvInvoiceHead)
    TextView tvInvoiceHead;
    @BindView(R2.id.tvInvoiceNum)
    TextView tvInvoiceNum;
    @BindView(R2.id.tvCompanyAddress)
    TextView tvCompanyAddress;
    @BindView(R2.id.tvCompanyPhone)
    TextView tvCompanyPhone;
    @BindView(R2.id.tvBankName)
    TextView tvBankName;
    @BindView(R2.id.tvBankAccount)
    TextView tvBankAccount;
    @BindView(R2.id.llCompanyInfo)
    LinearLayout llCompanyInfo;
    @BindView(R2.id.tvName)
    TextView tvName;
    @BindView(R2.id.tvPhone)
    TextView tvPhone;
    @BindView(R2.id.tvMail)
    TextView tvMail;
    @BindView(R2.id.tvResend)
    TextView tvResend;
    @BindView(R2.id.tvRecreate)
    TextView tvRecreate;
    /**
     * Filled from the launching intent's OrderCode extra by the ARouter injector.
     */
    @Autowired(name = "OrderCode")
    String mOrderCode;
    /**
     * These fields hold the last loaded detail; until onGetInvoiceDetail succeeds they keep their
     * defaults, so the strings and bean are null and the count and price are 0.
     */
    String invoiceTransNo;
    private String mInvoiceUrl;
    private int mOpenInvoiceCount;
    private float mInvoicePrice;
    private InvoiceDetailBean mInvoiceDetail;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setLayoutView(R.layout.activity_invoice_details);
        setTitle("发票详情");
    }

    @Override
    protected InvoiceDetailsPresenter initPresenter() {
        return new InvoiceDetailsPresenter(this);
    }

    @Override
    public void initData() {
        mPresenter.queryInvoiceDetail(mOrderCode);
    }

    @OnClick(R2.id.rlShowInvoice)
    public void onShowInvoiceClicked(View view) {
        ARouter.getInstance().build("/curse/invoice_picture").withString("url", mInvoiceUrl).navigation();
    }

    @OnClick(R2.id.tvResend)
    public void onTvResendClicked(View view) {
        ARouter.getInstance().build("/curse/resend_invoice").withString("invoiceTransNo", invoiceTransNo).navigation();
    }

    @OnClick(R2.id.tvRecreate)
    public void onTvRecreateClicked(View view) {
        // Repeats the limit applied to tvRecreate's enabled state, so three or more previous
        // openings stop the navigation with a message.
        if (mOpenInvoiceCount >= 3) {
            showMessage("开发票次数超过限制");
            return;
        }

        // Price is forwarded as stored, without the division by 100 applied for display.
        ARouter.getInstance().build("/curse/create_invoice")
                .withString("OrderCode", mOrderCode)
                .withFloat("Price", mInvoicePrice)
                .withParcelable("InvoiceDetail", mInvoiceDetail)
                .navigation();
    }

    @Override
    public void onGetInvoiceDetail(InvoiceDetailBean invoiceDetailBean) {
        // The presenter passes data on whenever the response code is 1, so a successful call with
        // no body lands here.
        if (invoiceDetailBean == null) {
            showMessage("获取发票信息为空");
            return;
        }

        // Title type 1 hides the company block; any other value shows it, so the same screen
        // serves both kinds of title.
        if (invoiceDetailBean.getInvoiceTitleType() == 1) {
            llCompanyInfo.setVisibility(View.GONE);
        } else {
            llCompanyInfo.setVisibility(View.VISIBLE);
        }

        mInvoiceDetail = invoiceDetailBean;

        tvStatus.setText(invoiceDetailBean.getInvoiceStatusDesc());
        tvInvoiceContent.setText(invoiceDetailBean.getInvoiceProductTypeContent());
        mInvoicePrice = invoiceDetailBean.getInvoicePrice();
        // Float division for display: a stored price of 12345 shows as ¥123.45, and 500 shows as
        // ¥5.0.
        tvInvoiceMoney.setText("¥" + mInvoicePrice / 100);
        tvInvoiceHead.setText(invoiceDetailBean.getInvoiceTitle());
        tvInvoiceType.setText(invoiceDetailBean.getInvoiceTitleTypeDesc());
        tvInvoiceNum.setText(invoiceDetailBean.getTaxNum());
        tvCompanyAddress.setText(invoiceDetailBean.getCompanyAddress());
        tvCompanyPhone.setText(invoiceDetailBean.getCompanyPhone());
        tvBankName.setText(invoiceDetailBean.getEnterpriseBank());
        tvBankAccount.setText(invoiceDetailBean.getEnterpriseBankNum());
        tvName.setText(invoiceDetailBean.getAddress());
        tvPhone.setText(invoiceDetailBean.getMobile());
        tvMail.setText(invoiceDetailBean.getMail());

        invoiceTransNo = invoiceDetailBean.getInvoiceTransNo();
        mInvoiceUrl = invoiceDetailBean.getInvoiceFile();
        mOpenInvoiceCount = invoiceDetailBean.getOpenInvoiceCount();
        // Disables reopening at three or more openings: a count of 2 leaves it enabled and 3
        // disables it.
        tvRecreate.setEnabled(mOpenInvoiceCount < 3);
    }
}
