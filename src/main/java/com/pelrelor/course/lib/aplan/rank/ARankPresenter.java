/*
 * Requests one page of a package's learning ranking and forwards the outcome to the view.
 * Parameters go into a TreeMap, so the keys are ordered. The user token and identification are
 * added only when userBean is non-null. The call runs on the IO scheduler and is handled on the
 * main thread, where the loading dialog is dismissed on both the success and the failure path.
 */
package com.pelrelor.course.lib.aplan.rank;

import com.pelrelor.common.ui.lib.base.BasePresenter;
import com.pelrelor.common.ui.lib.http.CustomObserver;
import com.pelrelor.common.ui.lib.http.http.BaseAck;
import com.pelrelor.course.lib.CourseBiz;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import java.util.TreeMap;

public class ARankPresenter extends BasePresenter<CourseBiz, ARankContract.View> implements ARankContract.Presenter {

    public ARankPresenter(ARankContract.View view) {
        super(view);
    }

    @Override
    public void queryPackageLearnsRank(String packageCode, int pageNum) {
        TreeMap<String, Object> paramTreeMap = new TreeMap<>();
        if (userBean != null) {
            paramTreeMap.put("userToken", userBean.getUserToken());
            paramTreeMap.put("userIdentification", userBean.getUserIdentification());
        }
        paramTreeMap.put("pageNum", pageNum);
        // Page size is fixed at 10 rows.
        paramTreeMap.put("pageSize", 10);
        paramTreeMap.put("packageCode", packageCode);

        // Shown before subscribing; each outcome branch below dismisses it.
        view.showLoadingDialog();
        biz.queryPackageLearnsRank(paramTreeMap)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new CustomObserver<BaseAck<ARankBean>>(this) {
                    @Override
                    public void onFailure(int state, String error) {
                        view.dismissLoadingDialog();
                        view.showMessage(error);
                    }

                    @Override
                    public void onSuccess(BaseAck<ARankBean> ack) {
                        view.dismissLoadingDialog();
                        // Code 1 marks success. Any other code only shows the server message and
                        // never calls showPackageLearnsRank, so the view's list and load-more
                        // footer are not updated.
                        if (ack.getCode() == 1) {
                            view.showPackageLearnsRank(ack.getData());
                        } else {
                            view.showMessage(ack.getMessage());
                        }
                    }
                });
    }
}
