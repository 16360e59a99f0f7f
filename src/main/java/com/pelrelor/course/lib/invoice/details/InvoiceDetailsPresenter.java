/*
 * Loads one invoice's detail for InvoiceDetailsView: the request runs on the io scheduler, the
 * result is delivered on the main thread, and the loading dialog shown at the start is dismissed
 * on both success and failure.
 */
package com.pelrelor.course.lib.invoice.details;

import com.pelrelor.common.ui.lib.base.BasePresenter;
import com.pelrelor.common.ui.lib.http.CustomObserver;
import com.pelrelor.common.ui.lib.http.http.BaseAck;
import com.pelrelor.course.lib.CourseBiz;
import com.pelrelor.course.lib.bean.InvoiceDetailBean;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import java.util.TreeMap;

public class InvoiceDetailsPresenter extends BasePresenter<CourseBiz, InvoiceDetailsView> {

    public InvoiceDetailsPresenter(InvoiceDetailsView iTView) {
        super(iTView);
    }

    public void queryInvoiceDetail(String orderCode) {
        view.showLoadingDialog();
        // TreeMap keeps keys sorted, so parameters go out as orderCode, userIdentification,
        // userToken; the user keys are added only when userBean exists.
        TreeMap<String, Object> params = new TreeMap<>();
        params.put("orderCode", orderCode);
        if (userBean != null) {
            params.put("userToken", userBean.getUserToken());
            params.put("userIdentification", userBean.getUserIdentification());
        }

        biz.queryInvoiceDetail(params)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new CustomObserver<BaseAck<InvoiceDetailBean>>(this) {
                    @Override
                    public void onFailure(int errorCode, String message) {
                        view.dismissLoadingDialog();
                    }

                    @Override
                    public void onSuccess(BaseAck<InvoiceDetailBean> baseAck) {
                        view.dismissLoadingDialog();
                        // Code 1 means success and passes the data on, even if null, which the
                        // view checks; other codes show the server message.
                        if (baseAck.getCode() == 1) {
                            view.onGetInvoiceDetail(baseAck.getData());
                        } else {
                            view.showMessage("发送失败：" + baseAck.getMessage());
                        }
                    }
                });
    }
}
