/*
 * Decides which contract-signing step the view shows by chaining two MineBiz requests. Each
 * request runs on the io scheduler and delivers its result on the main thread.
 * getUserRealNameByUserId reads the user's certification type: a positive type leads on to
 * getSignOrderByCode, otherwise the certification step is shown. getSignOrderByCode checks the
 * order; code 1 shows the success dialog, and any other result or a failure shows the signing
 * step.
 */
package com.pelrelor.mine.logistics.sign;

import com.pelrelor.common.ui.lib.base.BaseApplication;
import com.pelrelor.common.ui.lib.base.BasePresenter;
import com.pelrelor.common.ui.lib.bean.UserBean;
import com.pelrelor.common.ui.lib.http.CustomObserver;
import com.pelrelor.common.ui.lib.http.http.BaseAck;
import com.pelrelor.common.ui.lib.widget.toast.Toasty;
import com.pelrelor.mine.MineBiz;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import java.util.TreeMap;

public class ContractSignPresenter extends BasePresenter<MineBiz, IContractSignView> {

    public ContractSignPresenter(IContractSignView view) {
        super(view);
    }

    public void getUserRealNameByUserId() {
        TreeMap<String, Object> paramsTreeMap = getParamsTreeMap();
        // userBean comes from BasePresenter; its token tells the server whose certification status
        // to return.
        paramsTreeMap.put("userToken", userBean.getUserToken());
        biz.getUserInfo(paramsTreeMap).subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new CustomObserver<BaseAck<UserBean>>(this) {
                    @Override
                    public void onSuccess(BaseAck<UserBean> response) {
                        // Defaults to 0, so a null response, a code other than 1, or null data all
                        // fall through to certification.
                        int certificationType = 0;
                        if (null != response) {
                            if (response.getCode() == 1) {
                                UserBean bean = response.getData();
                                if (null != bean) {
                                    certificationType = bean.getCertificationType();
                                }
                            } else {
                                // The server's message is shown, but the flow still continues with
                                // certificationType 0 and opens certification.
                                Toasty.warning(BaseApplication.getInstance(), response.getMessage()).show();
                            }
                        }

                        // Any positive type, for example 1 or 2, counts as certified and moves on
                        // to the order check.
                        if (certificationType > 0) {
                            getSignOrderByCode();
                        } else {
                            view.showCertificationFragment();
                        }
                    }

                    @Override
                    public void onFailure(int status, String message) {
                        // A failed request skips certification and goes straight to the signing
                        // step.
                        view.showSignContractFragment();
                    }
                });
    }

    public void getSignOrderByCode() {
        TreeMap<String, Object> paramsTreeMap = getParamsTreeMap();
        // The order code comes from the view, that is from the activity's Intent extra, and is
        // null if none was passed.
        paramsTreeMap.put("orderCode", view.getOrderCode());
        biz.getSignOrderByCode(paramsTreeMap).subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new CustomObserver<BaseAck>(this) {
                    @Override
                    public void onSuccess(BaseAck response) {
                        // Only a non-null response with code 1 counts as signed. For example, code
                        // 0 leaves isSucc false and shows the signing step.
                        boolean isSucc = false;
                        if (null != response) {
                            if (response.getCode() == 1) {
                                isSucc = true;
                            }
                        }
                        if (isSucc) {
                            view.showContractSignSucc();
                        } else {
                            view.showSignContractFragment();
                        }
                    }

                    @Override
                    public void onFailure(int status, String message) {
                        view.showSignContractFragment();
                    }
                });
    }
}
