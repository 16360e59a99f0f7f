/*
 * Sends an invoice application for an order to the server through CourseBiz and reports the
 * outcome to the CreateInvoiceView. submitInvoiceApply shows a loading dialog and packs the form
 * values into a TreeMap of request parameters. It then subscribes to the request with the work on
 * the io scheduler and the callbacks on the Android main thread. The dialog is dismissed on both
 * success and failure; a reply with code 1 triggers onSubmitSuccess, and any other code shows the
 * server message.
 */
package com.pelrelor.course.lib.invoice.input;

import android.text.TextUtils;

import com.pelrelor.common.ui.lib.base.BasePresenter;
import com.pelrelor.common.ui.lib.http.CustomObserver;
import com.pelrelor.common.ui.lib.http.http.BaseAck;
import com.pelrelor.course.lib.CourseBiz;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import java.util.TreeMap;

/**
 * 提交发票申请 presenter
 */
public class CreateInvoicePresenter extends BasePresenter<CourseBiz, CreateInvoiceView> {
  public CreateInvoicePresenter(CreateInvoiceView view) {
    super(view);
  }

  public void submitInvoiceApply(String orderCode, int invoiceTitleType, String invoiceTitle
                              , String addressee, String mobile, String mail, String taxNum
                              , String companyAddress, String companyPhone, String enterpriseBank
      , String enterpriseBankNum, float invoicePrice, int productForm, String blueInvoiceTransNo){

    view.showLoadingDialog();

    // orderCode, invoiceTitleType, invoiceTitle and addressee are put unconditionally, so they
    // reach the map even when null or empty; TreeMap keeps the keys sorted by name.
    TreeMap<String,Object> treeMap = new TreeMap<>();
    treeMap.put("orderCode", orderCode);
    treeMap.put("invoiceTitleType", invoiceTitleType);
    treeMap.put("invoiceTitle", invoiceTitle);
    treeMap.put("addressee", addressee);

    // TextUtils.isEmpty is true for both null and "", so each optional field left blank is omitted
    // from the request instead of being sent empty.
    if(!TextUtils.isEmpty(mobile)){
      treeMap.put("mobile", mobile);
    }
    if(!TextUtils.isEmpty(mail)){
      treeMap.put("mail", mail);
    }
    if(!TextUtils.isEmpty(taxNum)){
      treeMap.put("taxNum", taxNum);
    }
    if(!TextUtils.isEmpty(companyAddress)){
      treeMap.put("companyAddress", companyAddress);
    }
    if(!TextUtils.isEmpty(companyPhone)){
      treeMap.put("companyPhone", companyPhone);
    }
    if(!TextUtils.isEmpty(enterpriseBank)){
      treeMap.put("enterpriseBank", enterpriseBank);
    }
    if(!TextUtils.isEmpty(enterpriseBankNum)) {
      treeMap.put("enterpriseBankNum", enterpriseBankNum);
    }
    // The cast truncates toward zero: an invoicePrice of 99.9f is sent as 99.
    treeMap.put("invoicePrice", (int)invoicePrice);
    treeMap.put("productForm", productForm);
    treeMap.put("blueInvoiceTransNo", blueInvoiceTransNo);

    // userBean comes from BasePresenter; when it is null the request goes out without userToken
    // and userIdentification.
    if(userBean != null) {
      treeMap.put("userToken", userBean.getUserToken());
      treeMap.put("userIdentification", userBean.getUserIdentification());

    }

    biz.submitInvoiceApply(treeMap).subscribeOn(Schedulers.io())
        .observeOn(AndroidSchedulers.mainThread())
        .subscribe(new CustomObserver<BaseAck>(this) {
          // On failure the dialog is closed, but no message is shown from here.
          @Override public void onFailure(int code, String errMsg) {
            CreateInvoicePresenter.this.view.dismissLoadingDialog();
          }

          @Override public void onSuccess(BaseAck baseAck) {
            CreateInvoicePresenter.this.view.dismissLoadingDialog();
            // Only code 1 counts as accepted; any other code shows the server's message after a
            // prefix meaning submit failed.
            if(baseAck.getCode() == 1){
              CreateInvoicePresenter.this.view.onSubmitSuccess();

            } else {
              CreateInvoicePresenter.this.view.showMessage("提交失败："+baseAck.getMessage());

            }
          }
        });
  }

}
