/*
 * Sends an invoice to the address the user typed. It shows a loading dialog, builds the request
 * from the invoice number, the text and, when a user is present, that user's token and
 * identification, then runs the call on an io thread and delivers the result on the main thread.
 * Code 1 calls onSubmitSuccess, any other code shows the server message, and a failure only closes
 * the dialog.
 */
package com.pelrelor.course.lib.invoice.resend;

import com.pelrelor.common.ui.lib.base.BasePresenter;
import com.pelrelor.common.ui.lib.http.CustomObserver;
import com.pelrelor.common.ui.lib.http.http.BaseAck;
import com.pelrelor.course.lib.CourseBiz;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import java.util.TreeMap;

public class ResendInvoicePresenter extends BasePresenter<CourseBiz,ResendInvoiceView>{

    public ResendInvoicePresenter(ResendInvoiceView view) {
        super(view);
    }

    public void sendInvoiceInfoToMail(String invoiceTransNo, String sendText){
        view.showLoadingDialog();
        TreeMap<String,Object> treeMap=new TreeMap<>();
        treeMap.put("invoiceTransNo",invoiceTransNo);
        treeMap.put("sendText",sendText);
        // userBean comes from the base presenter; when it is null the request carries no user
        // fields.
        if(userBean!=null){
            treeMap.put("userToken",userBean.getUserToken());
            treeMap.put("userIdentification",userBean.getUserIdentification());
        }
        biz.sendInvoiceInfoToMail(treeMap)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new CustomObserver<BaseAck>(this) {
                    @Override
                    public void onSuccess(BaseAck ack) {
                        // The dialog is dismissed first, so it closes whether the result is a
                        // success or an error message.
                        view.dismissLoadingDialog();
                        if(ack.getCode()==1){
                            view.onSubmitSuccess();
                        }else{
                            view.showMessage("发送失败："+ack.getMessage());
                        }
                    }

                    @Override
                    public void onFailure(int errorCode, String error) {
                        view.dismissLoadingDialog();
                    }
                });
    }
}
