/*
 * Asks the backend for update information on an IO thread and delivers the result on the main
 * thread to the view's showOperationApk. A response whose code is 1 passes its data through, while
 * any other code or a request failure sends null, which the view treats as "leave the buttons
 * alone".
 */
package com.taltatra.jiaoyubd.operation;

import com.taltatra.jiaoyubd.ApiServiceBiz;
import com.pelrelor.common.ui.lib.base.BasePresenter;
import com.pelrelor.common.ui.lib.http.CustomObserver;
import com.pelrelor.common.ui.lib.http.http.BaseAck;
import com.pelrelor.common.ui.lib.util.update.UpdateBean;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import java.util.TreeMap;

public class OperationPresenter extends BasePresenter<ApiServiceBiz, IOperationView> {

    public OperationPresenter(IOperationView view) {
        super(view);
    }

    public void checkOperationUpdate() {
        TreeMap<String, Object> map = new TreeMap<>();
        // This is the only request parameter and is sent as the integer 1.
        map.put("appSystemType", 1);
        biz.checkOperationUpdate(map).subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new CustomObserver<BaseAck<UpdateBean>>(this) {
                    @Override
                    public void onFailure(int errorCode, String errorMessage) {
                        view.showOperationApk(null);
                    }

                    @Override
                    public void onSuccess(BaseAck<UpdateBean> ack) {
                        // Success is decided by the response code, not just transport success. A
                        // response with code 0, for example, reaches the view as null.
                        UpdateBean data = ack.getCode() == 1 ? ack.getData() : null;
                        view.showOperationApk(data);
                    }
                });
    }
}
