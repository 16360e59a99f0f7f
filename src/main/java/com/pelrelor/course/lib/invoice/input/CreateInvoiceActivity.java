/*
 * Lets the user fill in or edit an invoice application for an order and submit it. initData
 * prefills the form from one of two sources. mInvoiceInfo starts a new application that defaults
 * to personal type; otherwise mInvoiceDetail copies every saved field. The radio listener keeps
 * mInvoiceTitleType and the company block's visibility in step. The commit handler validates the
 * input and then calls the presenter with one of four argument sets, chosen by title type and data
 * source. On success the screen routes to the invoice detail page and finishes.
 */
package com.pelrelor.course.lib.invoice.input;

import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.alibaba.android.arouter.launcher.ARouter;
import com.pelrelor.common.ui.lib.base.BaseActivity;
import com.pelrelor.common.ui.lib.click.annotation.ClickLimit;
import com.pelrelor.common.ui.lib.util.StringUtils;
import com.pelrelor.common.ui.lib.widget.toast.Toasty;
import com.pelrelor.course.lib.R;
import com.pelrelor.course.lib.R2;
import com.pelrelor.course.lib.bean.InvoiceDetailBean;
import com.pelrelor.course.lib.bean.InvoiceInfo;

public class CreateInvoiceActivity
    extends BaseActivity<CreateInvoicePresenter>
    implements CreateInvoiceView {

  @BindView(R2.id.tvInvoiceType)
  TextView tvInvoiceType;          //发票类型
  @BindView(R2.id.tvInvoiceContent)
  TextView tvInvoiceContent;       //发票内容
  @BindView(R2.id.tvInvoiceMoney)
  TextView tvInvoiceMoney;         //发票金额
  @BindView(R2.id.etInvoiceHead)
  EditText etInvoiceHead;          //发票抬头
  @BindView(R2.id.etName)
  EditText etName;                 //收件人姓名
  @BindView(R2.id.etPhone)
  EditText etPhone;                //收件人手机号
  @BindView(R2.id.etEmail)
  EditText etEmail;                //收件人邮箱
  @BindView(R2.id.rgInvoiceType)
  RadioGroup rgInvoiceType;        //发票抬头RadioGroup
  @BindView(R2.id.rbPersonalType)
  RadioButton rbPersonalType;      //个人
  @BindView(R2.id.rbCompanyType)   //企业
  RadioButton rbCompanyType;
  @BindView(R2.id.llCompanyInfo)
  LinearLayout llCompanyInfo;      //企业发票信息
  @BindView(R2.id.etInvoiceNum)
  EditText etInvoiceNum;           //纳税人识别号
  @BindView(R2.id.etCompanyAddress)
  EditText etCompanyAddress;       //注册地址
  @BindView(R2.id.etCompanyPhone)
  EditText etCompanyPhone;         //公司电话
  @BindView(R2.id.etBankName)
  EditText etBankName;             //开户银行
  @BindView(R2.id.etBankAccount)
  EditText etBankAccount;          //银行账户号码
  @BindView(R2.id.tvExpand)
  TextView tvExpand;
  @BindView(R2.id.tvCommit)
  TextView tvCommit;
  @BindView(R2.id.llExpandItems)
  LinearLayout llExpandItems;

  /**
   * The order code is sent with every application and forwarded to the detail screen on success.
   */
  String mOrderCode;

  /**
   * When this is non-null the form is treated as a new application. initData and the commit
   * handler test it before falling back to mInvoiceDetail.
   */
  InvoiceInfo mInvoiceInfo;

  /**
   * The amount in fen. It is submitted unchanged and divided by 100 only for display.
   */
  float mInvoicePrice;

  /**
   * The existing application. It is used whenever mInvoiceInfo is null, and the commit handler
   * then reads its product type id and transaction number.
   */
  InvoiceDetailBean mInvoiceDetail;

  /**
   * 1 means personal and 2 means company. It is written by the radio listener and by initData, and
   * read by the commit handler to pick the validation and the arguments.
   */
  private int mInvoiceTitleType;

  @Override
  protected void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    setLayoutView(R.layout.activity_create_invoice);
    setTitle("发票信息");
    // Registered in onCreate so that the check() calls in initData also trigger it whenever the
    // checked button actually changes.
    rgInvoiceType.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
      @Override
      public void onCheckedChanged(RadioGroup group, int checkedId) {
        // Any checked id other than the personal button is treated as company, which sets the type
        // to 2 and shows the company fields.
        if (checkedId == R.id.rbPersonalType) {          //个人
          llCompanyInfo.setVisibility(View.GONE);
          mInvoiceTitleType = 1;
        } else {                                         //企业
          llCompanyInfo.setVisibility(View.VISIBLE);
          mInvoiceTitleType = 2;
        }
      }
    });
  }

  @Override
  public void initData() {
    if (mInvoiceInfo != null) {
      tvInvoiceType.setText(mInvoiceInfo.getUserInvoiceTypeDesc());           //发票类型
      tvInvoiceContent.setText(mInvoiceInfo.getInvoiceProductTypeContent());  //发票内容
      // Same display rule as on the detail page: for example, 1990 fen shows as "¥19.9".
      tvInvoiceMoney.setText("¥" + (float) mInvoicePrice / 100);
      rgInvoiceType.check(R.id.rbPersonalType);                               //默认个人
      // Set directly as well, because check() does not notify the listener when the personal
      // button is already checked.
      mInvoiceTitleType = 1;
    } else if (mInvoiceDetail != null) {
      tvInvoiceType.setText(mInvoiceDetail.getInvoiceTitleTypeDesc());                     //发票类型
      tvInvoiceContent.setText(mInvoiceDetail.getInvoiceProductTypeContent());             //发票内容
      tvInvoiceMoney.setText("¥" + (float) mInvoiceDetail.getInvoicePrice() / 100);        //发票金额
      etInvoiceHead.setText(mInvoiceDetail.getInvoiceTitle());                             //发票抬头
      etName.setText(mInvoiceDetail.getAddress());                                         //收件人姓名
      etPhone.setText(mInvoiceDetail.getMobile());                                         //收件人手机号
      etEmail.setText(mInvoiceDetail.getMail());                                           //收件人邮箱
      // Taken straight from the saved detail. Any value other than 1 takes the company branch
      // below.
      mInvoiceTitleType = mInvoiceDetail.getInvoiceTitleType();                //1：个人；2：企业
      if (mInvoiceTitleType == 1) {
        rgInvoiceType.check(R.id.rbPersonalType);
      } else {
        rgInvoiceType.check(R.id.rbCompanyType);
        // Makes the company block visible, which the listener also does, and then fills the saved
        // company fields.
        llCompanyInfo.setVisibility(View.VISIBLE);
        etInvoiceNum.setText(mInvoiceDetail.getTaxNum());                                 //纳税人识别号
        etCompanyAddress.setText(mInvoiceDetail.getCompanyAddress());                     //注册地址
        etCompanyPhone.setText(mInvoiceDetail.getCompanyPhone());                         //公司电话
        etBankName.setText(mInvoiceDetail.getEnterpriseBank());                           //开户银行
        etBankAccount.setText(mInvoiceDetail.getEnterpriseBankNum());                     //银行账户号码
      }
    }
  }

  @Override
  protected CreateInvoicePresenter initPresenter() {
    return new CreateInvoicePresenter(this);
  }

  @Override
  public void onSubmitSuccess() {
    showMessage("提交申请成功");
    // Uses the same keys that InvoiceProcessingActivity injects. When editing an existing
    // application, mInvoiceInfo is null here.
    ARouter.getInstance().build("/curse/invoice_processing")
        .withString("OrderCode", mOrderCode)
        .withParcelable("InvoiceInfo", mInvoiceInfo)
        .navigation();
    // Finishing removes the form from the back stack, so Back from the detail page does not return
    // to it.
    finish();
  }

  @OnClick(R2.id.tvExpand)
  public void onTvExpandClicked(View view) {
    // Toggles the extra items. If they are visible, they collapse and show the down arrow;
    // otherwise they expand and show the up arrow.
    if (llExpandItems.getVisibility() == View.VISIBLE) {
      llExpandItems.setVisibility(View.GONE);
      Drawable drawable = getResources().getDrawable(R.drawable.xt_receipt_down);
      // setCompoundDrawables draws with the drawable's existing bounds, so the bounds are set to
      // the intrinsic minimum size first; without this the icon would have no size.
      drawable.setBounds(0, 0, drawable.getMinimumWidth(), drawable.getMinimumHeight());
      tvExpand.setCompoundDrawables(null, null, drawable, null);
      tvExpand.setText("展开更多信息");
    } else {
      llExpandItems.setVisibility(View.VISIBLE);
      Drawable drawable = getResources().getDrawable(R.drawable.xt_receipt_up);
      drawable.setBounds(0, 0, drawable.getMinimumWidth(), drawable.getMinimumHeight());
      tvExpand.setCompoundDrawables(null, null, drawable, null);
      tvExpand.setText("收起");
    }
  }

  @ClickLimit
  @OnClick(R2.id.tvCommit)
  public void onTvCommitClicked(View view) {
    // These four values are not trimmed, so a title or name made only of spaces passes the
    // emptiness check.
    String invoiceHead = etInvoiceHead.getText().toString();                  //发票抬头
    String name = etName.getText().toString();                                //收件人姓名
    String phone = etPhone.getText().toString();                              //收件人手机号
    String email = etEmail.getText().toString();                              //收件人邮箱
    // Only the title and recipient name are required; phone and email are optional.
    if (TextUtils.isEmpty(invoiceHead) || TextUtils.isEmpty(name)) {
      Toasty.normal(mContext, "请补充必填信息").show();
      return;
    }
    // Phone and email are validated only when non-empty, so leaving them blank skips the format
    // checks.
    if (!TextUtils.isEmpty(phone) && !StringUtils.is11Num(phone)) {
      Toasty.normal(mContext, "手机号格式不对").show();
      return;
    }
    if (!TextUtils.isEmpty(email) && !StringUtils.isEmail(email)) {
      Toasty.normal(mContext, "电子邮箱格式不对").show();
      return;
    }
    // Personal applications pass null for all five company fields. New applications pass a null
    // transaction number, while edits pass the saved one.
    if (mInvoiceTitleType == 1) {                                             //1：个人
      if (mInvoiceInfo != null) {
        mPresenter.submitInvoiceApply(mOrderCode,                             //订单号
            mInvoiceTitleType,                         //发票抬头类型
            invoiceHead,                               //发票抬头
            name,                                      //收件人姓名
            phone,                                     //收件人手机号
            email,                                     //收件人邮箱
            null,
            null,
            null,
            null,
            null,
            mInvoicePrice,                             //价格(单位分)
            mInvoiceInfo.getInvoiceProductTypeId(),    //发票产品类型关联关系ID
            null);
      } else {
        // The edit path takes the product type id and transaction number from mInvoiceDetail, but
        // the price still comes from mInvoicePrice.
        mPresenter.submitInvoiceApply(mOrderCode,                             //订单号
            mInvoiceTitleType,                         //发票抬头类型
            invoiceHead,                               //发票抬头
            name,                                      //收件人姓名
            phone,                                     //收件人手机号
            email,                                     //收件人邮箱
            null,
            null,
            null,
            null,
            null,
            mInvoicePrice,                                      //价格(单位分)
            mInvoiceDetail.getInvoiceProductTypeId(),           //发票产品类型关联关系ID
            mInvoiceDetail.getInvoiceTransNo());       //申请发票流水号
      }

    } else {                                                                  //2：企业
      // The tax number is trimmed before its checks, unlike the other fields.
      String invoiceNum = etInvoiceNum.getText().toString().trim();           //纳税人识别号
      if (TextUtils.isEmpty(invoiceNum)) {
        Toasty.normal(mContext, "请补充必填信息").show();
        return;
      }
      // The length must be between 15 and 20 inclusive: for example, 18 characters pass, while 14
      // or 21 are rejected.
      if (invoiceNum.length() < 15 || invoiceNum.length() > 20) {
        Toasty.normal(mContext, "纳税人识别号长度应该是15-20位").show();
        return;
      }
      // The other four company fields are optional and are passed untrimmed. When blank they
      // arrive as empty strings rather than null.
      if (mInvoiceInfo != null) {
        mPresenter.submitInvoiceApply(mOrderCode,                             //订单号
            mInvoiceTitleType,                         //发票抬头类型
            invoiceHead,                               //发票抬头
            name,                                      //收件人姓名
            phone,                                     //收件人手机号
            email,                                     //收件人邮箱
            invoiceNum,
            etCompanyAddress.getText().toString(),
            etCompanyPhone.getText().toString(),
            etBankName.getText().toString(),
            etBankAccount.getText().toString(),
            mInvoicePrice,                             //价格(单位分)
            mInvoiceInfo.getInvoiceProductTypeId(),    //发票产品类型关联关系ID
            null);
      } else {
        // The same company arguments as above, but the product type id and transaction number come
        // from the existing application.
        mPresenter.submitInvoiceApply(mOrderCode,                             //订单号
            mInvoiceTitleType,                         //发票抬头类型
            invoiceHead,                               //发票抬头
            name,                                      //收件人姓名
            phone,                                     //收件人手机号
            email,                                     //收件人邮箱
            invoiceNum,
            etCompanyAddress.getText().toString(),
            etCompanyPhone.getText().toString(),
            etBankName.getText().toString(),
            etBankAccount.getText().toString(),
            mInvoicePrice,                                      //价格(单位分)
            mInvoiceDetail.getInvoiceProductTypeId(),           //发票产品类型关联关系ID
            mInvoiceDetail.getInvoiceTransNo());       //申请发票流水号
      }

    }
  }
}
