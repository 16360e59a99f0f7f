/*
 * Loads one order's invoice detail for InvoiceProcessingView. It builds a sorted parameter map
 * from the user token (when a user is present) and the order code. It then runs the biz request on
 * an IO thread and delivers the outcome on the main thread. The loading dialog is shown before the
 * request and dismissed in both callbacks. The casts assume the view is a BaseActivity.
 */
package com.pelrelor.course.lib.invoice.ing;

import com.pelrelor.common.ui.lib.base.BaseActivity;
import com.pelrelor.common.ui.lib.base.BasePresenter;
import com.pelrelor.common.ui.lib.http.CustomObserver;
import com.pelrelor.common.ui.lib.http.http.BaseAck;
import com.pelrelor.course.lib.CourseBiz;
import com.pelrelor.course.lib.bean.InvoiceDetailBean;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import java.util.TreeMap;

public class InvoiceProcessingPresenter extends BasePresenter<CourseBiz, InvoiceProcessingView> {

  public InvoiceProcessingPresenter(InvoiceProcessingView view) {
    super(view);
  }

  public void queryInvoiceDetail(String orderCode) {
    ((BaseActivity)view).showLoadingDialog();
    // The TreeMap keeps the keys in natural order, so orderCode comes before userToken.
    TreeMap<String, Object> map = new TreeMap<>();
    // Without a user, no token is sent and only orderCode goes out.
    if (userBean != null) {
      map.put("userToken", userBean.getUserToken());
    }
    map.put("orderCode", orderCode);
    biz.queryInvoiceDetail(map)
        .subscribeOn(Schedulers.io())
        .observeOn(AndroidSchedulers.mainThread())
        .subscribe(new CustomObserver<BaseAck<InvoiceDetailBean>>(InvoiceProcessingPresenter.this) {
          @Override
          public void onFailure(int errorCode, String msg) {
            // Any transport or parsing failure shows the no-network page instead of the details.
            view.dismissLoadingDialog();
            ((BaseActivity)view).showNoNetwork();
          }

          @Override
          public void onSuccess(BaseAck<InvoiceDetailBean> obj) {
            view.dismissLoadingDialog();
            // Only code 1 counts as success. Any other code shows the server message and then the
            // empty page.
            if (obj.getCode() == 1) {
              view.onQueryInvoiceDetail(obj.getData());
            } else {
              view.showMessage(obj.getMessage());
              ((BaseActivity)view).showNoDataPage();
            }
          }
        });
  }
}
