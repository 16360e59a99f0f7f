/*
 * Loads the user's coupons for CouponsListActivity. It builds the request parameters, runs the
 * query on the io scheduler, and handles the reply on the main thread. The reply either fills the
 * view's adapter or switches the view to its empty page or its no-network page.
 */
package com.pelrelor.course.lib.coupons;

import com.pelrelor.common.ui.lib.base.BaseApplication;
import com.pelrelor.common.ui.lib.base.BasePresenter;
import com.pelrelor.common.ui.lib.http.CustomObserver;
import com.pelrelor.common.ui.lib.http.http.BaseAck;
import com.pelrelor.common.ui.lib.widget.toast.Toasty;
import com.pelrelor.course.lib.CourseBiz;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import java.util.List;
import java.util.TreeMap;

public class CouponsListPresenter extends BasePresenter<CourseBiz, ICouponsListView> {
    public CouponsListPresenter(ICouponsListView view) {
        super(view);
    }

    public void queryUserCouponsList() {

        TreeMap<String, Object> paramsTreeMap = getParamsTreeMap();
        paramsTreeMap.put("bizType", "1008");
        // The request is keyed by bizType 1008 and the current user's token, so the user data must
        // be present when this is called.
        paramsTreeMap.put("userToken", userBean.getUserToken());

        biz.queryUserCouponsList(paramsTreeMap)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new CustomObserver<BaseAck<List<CouponsBean>>>(this) {
                    @Override
                    public void onSuccess(BaseAck<List<CouponsBean>> listBaseAck) {
                        if(listBaseAck!=null){
                            // Only code 1 counts as success; any other code toasts the server
                            // message and shows the empty page.
                            if(listBaseAck.getCode()==1){
                                List<CouponsBean> couponsBeans = listBaseAck.getData();
                                if(couponsBeans!=null&&couponsBeans.size()>0){
                                    // replaceData swaps in the whole list, so repeated queries do
                                    // not append.
                                    view.getCouponsListAdapter().replaceData(couponsBeans);
                                }else{
                                    view.showNoDataPage();
                                }
                            }else{
                                Toasty.warning(BaseApplication.getInstance(), listBaseAck.getMessage()).show();
                                view.showNoDataPage();
                            }
                        }else{
                            view.showNoDataPage();
                        }

                    }

                    @Override
                    public void onFailure(int statusCode, String errorMessage) {
                        // Any failure reported to CustomObserver shows the no-network page,
                        // whatever the cause.
                        view.showNoNetwork();
                    }
                });
    }
}
