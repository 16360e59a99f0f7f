/*
 * Drives the invoice-issuing screen: it validates what the user typed, submits an invoice request
 * and refreshes the order's invoice data, reaching the UI only through IIssueInvoiceView getters.
 * listByOrderCode loads the amount still to invoice, the invoice records and which options to
 * show, and stores that amount in amountToBeInvoiced. issueInvoice later sends the stored amount,
 * so the list call should have succeeded first. After a successful issue the list is reloaded,
 * which refreshes amount and layout. Every request runs on the io scheduler with results delivered
 * on the main thread, and the view is cast to BaseActivity for dialogs and titles, so it must be
 * one.
 */
package com.pelrelor.course.lib.order.invoice.issue;

import android.view.View;

import com.pelrelor.common.ui.lib.base.BaseActivity;
import com.pelrelor.common.ui.lib.base.BaseApplication;
import com.pelrelor.common.ui.lib.base.BasePresenter;
import com.pelrelor.common.ui.lib.bean.AddressDetailBean;
import com.pelrelor.common.ui.lib.http.CustomObserver;
import com.pelrelor.common.ui.lib.http.http.BaseAck;
import com.pelrelor.common.ui.lib.util.StringUtils;
import com.pelrelor.common.ui.lib.widget.toast.Toasty;
import com.pelrelor.course.lib.CourseBiz;
import com.pelrelor.course.lib.bean.InvoiceBean;
import com.pelrelor.course.lib.bean.ListByOrderCodeBean;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import java.util.List;
import java.util.TreeMap;

public class IssueInvoicePresenter extends BasePresenter<CourseBiz, IIssueInvoiceView> {

    /**
     * Held in hundredths of the display unit, as read from the list response; 12345 is shown as
     * 123.45. Stays 0 until listByOrderCode succeeds with data.
     */
    private int amountToBeInvoiced;//应开票金额

    public IssueInvoicePresenter(IIssueInvoiceView view){
        super(view);
    }

    /**
     * Checks run in order and stop at the first empty field with a warning toast; the loading
     * dialog is shown only after all pass, so an early return never leaves it open.
     */
    public void issueInvoice(final String orderCode){
        String invoiceTitle = view.getEtInvoiceTitle().getText().toString();
        if (StringUtils.isNullOrEmpty(invoiceTitle)) {
            Toasty.warning(BaseApplication.getInstance(), "请填写抬头名称").show();
            return;
        }
        TreeMap<String, Object> paramsTreeMap = getParamsTreeMap();
        // Title type 2 requires a tax number; for any other type no tax or company fields are
        // sent.
        if (view.getInvoiceTitleType() == 2) {
            String invoiceTaxNum = view.getEtInvoiceTaxNum().getText().toString();
            if (StringUtils.isNullOrEmpty(invoiceTaxNum)) {
                Toasty.warning(BaseApplication.getInstance(), "请填写税号").show();
                return;
            }
            paramsTreeMap.put("invoiceTaxNum", invoiceTaxNum);

            String companyAddress = view.getEtCompanyAddress().getText().toString();
            String companyBank = view.getEtCompanyBank().getText().toString();
            String companyPhone = view.getEtCompanyPhone().getText().toString();
            String companyBankAccount = view.getEtCompanyBankAccount().getText().toString();

            // The four company details are only mandatory when invoiceLine is 2; otherwise they
            // may be left empty.
            if (view.getInvoiceLine() == 2) {
                if (StringUtils.isNullOrEmpty(companyAddress)) {
                    Toasty.warning(BaseApplication.getInstance(), "请填写注册地址").show();
                    return;
                }
                if (StringUtils.isNullOrEmpty(companyPhone)) {
                    Toasty.warning(BaseApplication.getInstance(), "请填写注册电话").show();
                    return;
                }
                if (StringUtils.isNullOrEmpty(companyBank)) {
                    Toasty.warning(BaseApplication.getInstance(), "请填写开户行").show();
                    return;
                }
                if (StringUtils.isNullOrEmpty(companyBankAccount)) {
                    Toasty.warning(BaseApplication.getInstance(), "请填写银行账号").show();
                    return;
                }
            }

            // Sent for every type-2 title, even when empty because invoiceLine was not 2.
            paramsTreeMap.put("buyerAddress", companyAddress);
            paramsTreeMap.put("phone", companyPhone);
            paramsTreeMap.put("bank", companyBank);
            paramsTreeMap.put("bankAccount", companyBankAccount);
        }

        paramsTreeMap.put("email", view.getEmail().getText().toString());

        ((BaseActivity) view).showLoadingDialog();
        paramsTreeMap.put("bizType", "1008");
        paramsTreeMap.put("address", view.getAddress());
        // The amount comes from the last list response, not from any field on screen.
        paramsTreeMap.put("invoiceAmount", amountToBeInvoiced);
        paramsTreeMap.put("invoiceLine", view.getInvoiceLine());
        paramsTreeMap.put("invoiceTitle", invoiceTitle);
        paramsTreeMap.put("invoiceTitleType", view.getInvoiceTitleType());
        paramsTreeMap.put("orderCode", orderCode);
        paramsTreeMap.put("userToken", userBean.getUserToken());
        // The dialog opened above is closed in both callbacks; a null ack closes it and does
        // nothing else.
        biz.issueInvoice(paramsTreeMap)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new CustomObserver<BaseAck>(this){

                    @Override
                    public void onFailure(int code, String msg) {
                        ((BaseActivity) view).dismissLoadingDialog();
                    }

                    @Override
                    public void onSuccess(BaseAck baseAck) {
                        ((BaseActivity) view).dismissLoadingDialog();
                        if (null != baseAck){
                            // Code 1 means accepted: the list is reloaded so amount, records and
                            // layout reflect the new invoice; any other code shows the server's
                            // message.
                            if (baseAck.getCode() == 1){//成功
                                listByOrderCode(orderCode);
                                Toasty.warning(BaseApplication.getInstance(), "提交成功").show();
                            }else{
                                Toasty.warning(BaseApplication.getInstance(), baseAck.getMessage()).show();
                            }
                        }
                    }
                });
    }

    /**
     * Fills the amount views, the invoice medium and the record list, and switches between issuing
     * mode and record-only mode.
     */
    public void listByOrderCode(String orderCode){
        ((BaseActivity) view).showLoadingDialog();

        TreeMap<String, Object> paramsTreeMap = getParamsTreeMap();
        paramsTreeMap.put("orderCode", orderCode);
        paramsTreeMap.put("userToken", userBean.getUserToken());
        biz.listByOrderCode(paramsTreeMap)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new CustomObserver<BaseAck<ListByOrderCodeBean>>(this){

                    @Override
                    public void onFailure(int code, String msg) {
                        ((BaseActivity) view).dismissLoadingDialog();
                    }

                    @Override
                    public void onSuccess(BaseAck<ListByOrderCodeBean> baseAck) {
                        ((BaseActivity) view).dismissLoadingDialog();
                        // Only code 1 with non-null data changes anything; other responses just
                        // close the dialog.
                        if (null != baseAck && baseAck.getCode() == 1){
                            ListByOrderCodeBean data = baseAck.getData();
                            if (null != data){
                                amountToBeInvoiced = data.getAmountToBeInvoiced();
                                int invoiceMedium = data.getInvoiceMedium();
                                // Both amount views get the same value through float division, for
                                // example 100 becomes "1.0".
                                view.getTvCanInvoiceAmount().setText(String.valueOf(amountToBeInvoiced / 100f));
                                view.getTvInvoiceAmount().setText(String.valueOf(amountToBeInvoiced / 100f));
                                view.setInvoiceMedium(invoiceMedium);

                                List<InvoiceBean> list = data.getList();
                                // The record panel is shown when records exist, but is not hidden
                                // again here when the list comes back empty.
                                if (null != list && list.size() > 0){
                                    view.getLlInvoiceRecord().setVisibility(View.VISIBLE);
                                    view.getInvoiceRecordAdapter().replaceData(list);
                                }
                                // A canIssueS of 1 shows the rbS option; any other value hides it.
                                if (data.getCanIssueS() == 1){
                                    view.getRbS().setVisibility(View.VISIBLE);
                                }else{
                                    view.getRbS().setVisibility(View.GONE);
                                }
                                // A positive amount shows the issue form; 0 or below hides it and
                                // switches the screen title to the records-only one.
                                if (amountToBeInvoiced > 0){
                                    view.getLlIssueLayout().setVisibility(View.VISIBLE);
                                    ((BaseActivity) view).setTitle("开票");
                                }else{
                                    view.getLlIssueLayout().setVisibility(View.GONE);
                                    ((BaseActivity) view).setTitle("开票记录");
                                }
                            }
                        }
                    }
                });
    }

    /**
     * Runs without a loading dialog, and failures are ignored, so the address area keeps whatever
     * it showed before.
     */
    public void getDefaultAddress(){
        TreeMap<String, Object> paramsTreeMap = getParamsTreeMap();
        // Without a user the request goes out with no userToken.
        if (userBean != null)
            paramsTreeMap.put("userToken", userBean.getUserToken());
        biz.getDefaultAddress(paramsTreeMap)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new CustomObserver<BaseAck<AddressDetailBean>>(this){
                    @Override
                    public void onFailure(int code, String msg) {
                    }

                    @Override
                    public void onSuccess(BaseAck<AddressDetailBean> ack) {
                        // Only code 1 passes the data to showDefaultAddress; other codes are
                        // dropped.
                        if (ack.getCode() == 1){
                            view.showDefaultAddress(ack.getData());
                        }
                    }
                });
    }

}
