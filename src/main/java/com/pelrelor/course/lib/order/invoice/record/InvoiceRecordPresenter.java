/*
 * Loads the invoice records of one order and pushes them into the view's adapter. listByOrderCode
 * puts the order code and the user's token into the parameter map and runs the request on an IO
 * thread. The reply is delivered on the main thread, where it replaces the adapter's rows.
 */
package com.pelrelor.course.lib.order.invoice.record;

import com.pelrelor.common.ui.lib.base.BasePresenter;
import com.pelrelor.common.ui.lib.http.CustomObserver;
import com.pelrelor.common.ui.lib.http.http.BaseAck;
import com.pelrelor.course.lib.CourseBiz;
import com.pelrelor.course.lib.bean.InvoiceBean;
import com.pelrelor.course.lib.bean.ListByOrderCodeBean;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import java.util.List;
import java.util.TreeMap;

public class InvoiceRecordPresenter extends BasePresenter<CourseBiz, IInvoiceRecordView> {
    public InvoiceRecordPresenter(IInvoiceRecordView iView) {
        super(iView);
    }

    public void listByOrderCode(String orderCode) {
        TreeMap<String, Object> paramsTreeMap = getParamsTreeMap();
        paramsTreeMap.put("orderCode", orderCode);
        paramsTreeMap.put("userToken", userBean.getUserToken());
        biz.listByOrderCode(paramsTreeMap).subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new CustomObserver<BaseAck<ListByOrderCodeBean>>(this) {
                    @Override
                    public void onSuccess(BaseAck<ListByOrderCodeBean> response) {
                        // Rows change only when the code is 1 and the list is non-empty; an empty
                        // or missing list leaves the earlier rows in place.
                        if (response != null && response.getCode() == 1) {
                            ListByOrderCodeBean data = response.getData();
                            if (data != null) {
                                List<InvoiceBean> list = data.getList();
                                if (list != null && list.size() > 0) {
                                    view.getInvoiceRecordAdapter().replaceData(list);
                                }
                            }
                        }
                    }

                    @Override
                    public void onFailure(int errCode, String errMsg) {

                    }
                });
    }
}
