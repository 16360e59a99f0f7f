/*
 * Shows a read-only view of one order's invoice. onCreate sets the layout and title, and initData
 * asks the presenter to load the details for the routed order code. The presenter later calls
 * onQueryInvoiceDetail, which either fills the bound text views or shows the empty page. A
 * personal invoice (title type 1) hides the company block, and any other type fills the company
 * fields.
 */
package com.pelrelor.course.lib.invoice.ing;

import android.os.Bundle;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;

import com.alibaba.android.arouter.facade.annotation.Autowired;

import com.pelrelor.common.ui.lib.base.BaseActivity;
import com.pelrelor.course.lib.R;
import com.pelrelor.course.lib.R2;
import com.pelrelor.course.lib.bean.InvoiceDetailBean;
import com.pelrelor.course.lib.bean.InvoiceInfo;

public class InvoiceProcessingActivity
    extends BaseActivity<InvoiceProcessingPresenter>
    implements InvoiceProcessingView {

  @BindView(R2.id.tvInvoiceContent)
  TextView tvInvoiceContent;             //发票内容
  @BindView(R2.id.tvInvoiceMoney)
  TextView tvInvoiceMoney;               //发票金额
  @BindView(R2.id.tvInvoiceType)
  TextView tvInvoiceType;                //发票类型
  @BindView(R2.id.tvInvoiceHead)
  TextView tvInvoiceHead;                //发票抬头
  @BindView(R2.id.tvInvoiceNum)
  TextView tvInvoiceNum;                 //纳税人识别号
  @BindView(R2.id.tvCompanyAddress)
  TextView tvCompanyAddress;             //注册地址
  @BindView(R2.id.tvCompanyPhone)
  TextView tvCompanyPhone;               //电话
  @BindView(R2.id.tvBankName)
  TextView tvBankName;                   //开户银行
  @BindView(R2.id.tvBankAccount)
  TextView tvBankAccount;                //银行账户
  @BindView(R2.id.llCompanyInfo)
  LinearLayout llCompanyInfo;
  @BindView(R2.id.tvName)
  TextView tvName;
  @BindView(R2.id.tvPhone)
  TextView tvPhone;
  @BindView(R2.id.tvMail)
  TextView tvMail;

  /**
   * Injected by ARouter under the key OrderCode, which CreateInvoiceActivity.onSubmitSuccess
   * supplies when it routes here.
   */
  @Autowired(name = "OrderCode")
  String orderCode;

  /**
   * Injected under the key InvoiceInfo, which CreateInvoiceActivity.onSubmitSuccess passes as a
   * parcelable.
   */
  @Autowired(name = "InvoiceInfo")
  InvoiceInfo mInvoiceInfo;

  @Override
  protected void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    setLayoutView(R.layout.activity_invoice_processing);
    setTitle("发票详情");
  }

  @Override
  protected InvoiceProcessingPresenter initPresenter() {
    return new InvoiceProcessingPresenter(this);
  }

  @Override
  public void initData() {
    // The request runs asynchronously, so this method only starts it. On success
    // onQueryInvoiceDetail receives the result on the main thread; on a failure or a non-1 code
    // the presenter shows the no-network or no-data page instead.
    mPresenter.queryInvoiceDetail(orderCode);
  }

  @Override
  public void onQueryInvoiceDetail(InvoiceDetailBean invoiceDetailBean) {
    if (invoiceDetailBean != null) {
      tvInvoiceContent.setText(invoiceDetailBean.getInvoiceProductTypeContent());
      // The price is held in fen and is divided by 100 as a float for display. For example, 1990
      // shows as "¥19.9" and 2000 shows as "¥20.0".
      tvInvoiceMoney.setText("¥" + (float) invoiceDetailBean.getInvoicePrice() / 100);
      tvInvoiceType.setText(invoiceDetailBean.getInvoiceTitleTypeDesc());
      tvInvoiceHead.setText(invoiceDetailBean.getInvoiceTitle());
      // Only type 1 hides the company block. Every other value fills the company fields and leaves
      // the block's visibility as the layout set it.
      if (invoiceDetailBean.getInvoiceTitleType() == 1) {//个人
        llCompanyInfo.setVisibility(View.GONE);
      } else {//企业
        tvInvoiceNum.setText(invoiceDetailBean.getTaxNum());
        tvCompanyAddress.setText(invoiceDetailBean.getCompanyAddress());
        tvCompanyPhone.setText(invoiceDetailBean.getCompanyPhone());
        tvBankName.setText(invoiceDetailBean.getEnterpriseBank());
        tvBankAccount.setText(invoiceDetailBean.getEnterpriseBankNum());
      }
      tvName.setText(invoiceDetailBean.getAddress());
      tvPhone.setText(invoiceDetailBean.getMobile());
      tvMail.setText(invoiceDetailBean.getMail());
    } else {
      // A successful response with null data lands here and shows the empty page.
      showNoDataPage();
    }
  }
}
