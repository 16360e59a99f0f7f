/*
 * Loads the signed-in user's contract list for ICourseContractView. getMySignOrderFile sends the
 * user's identification and token through biz on an io thread and handles the reply on the main
 * thread. That reply drives the loading dialog, the empty and no-network pages, and the adapter's
 * data. The view must also be a BaseActivity, because every callback casts it to one.
 */
package com.pelrelor.mine.agreement.coursecontract;

import com.pelrelor.common.ui.lib.base.BaseActivity;
import com.pelrelor.common.ui.lib.base.BaseApplication;
import com.pelrelor.common.ui.lib.base.BasePresenter;
import com.pelrelor.common.ui.lib.http.CustomObserver;
import com.pelrelor.common.ui.lib.http.http.BaseAck;
import com.pelrelor.common.ui.lib.widget.toast.Toasty;
import com.pelrelor.mine.MineBiz;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import java.util.List;
import java.util.TreeMap;

public class CourseContractPresenter extends BasePresenter<MineBiz, ICourseContractView> {

    public CourseContractPresenter(ICourseContractView view) {
        super(view);
    }

    public void getMySignOrderFile() {
        // With no userBean nothing happens: no loading dialog appears, no request is sent, and the
        // list stays empty.
        if (userBean == null) {
            return;
        }
        ((BaseActivity) view).showLoadingDialog();
        // A TreeMap keeps the keys in sorted order, so userIdentification comes before userToken.
        TreeMap<String, Object> map = new TreeMap<>();
        map.put("userIdentification", userBean.getUserIdentification());
        map.put("userToken", userBean.getUserToken());
        biz.getMySignOrderFile(map)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new CustomObserver<BaseAck<List<CourseContractBean>>>(this) {
                    // Every failure code ends the loading dialog and shows the no-network page;
                    // errorMsg is not shown.
                    @Override
                    public void onFailure(int code, String errorMsg) {
                        ((BaseActivity) view).dismissLoadingDialog();
                        ((BaseActivity) view).showNoNetwork();
                    }

                    @Override
                    public void onSuccess(BaseAck<List<CourseContractBean>> listBaseAck) {
                        ((BaseActivity) view).dismissLoadingDialog();
                        // A null ack shows the empty page. Code 1 with a non-empty list replaces
                        // the adapter's rows, and code 1 with a null or empty list shows the empty
                        // page. Any other code only toasts the server message and leaves the list
                        // as it was.
                        if (listBaseAck != null) {
                            if (listBaseAck.getCode() == 1) {
                                List<CourseContractBean> dataList = listBaseAck.getData();
                                if (dataList != null && dataList.size() > 0) {
                                    view.getCourseContractAdapter().replaceData(dataList);
                                } else {
                                    ((BaseActivity) view).showNoDataPage();
                                }
                            } else {
                                Toasty.warning(BaseApplication.getInstance(), listBaseAck.getMessage()).show();
                            }
                        } else {
                            ((BaseActivity) view).showNoDataPage();
                        }
                    }
                });
    }
}
