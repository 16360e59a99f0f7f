/*
 * Builds the parameters for one page of records and fetches it through QuestionBiz, handing the
 * outcome to DoRecordView. The request is subscribed on the IO scheduler and observed on the
 * Android main thread, with the loading dialog shown until it ends. A reply with code 1 goes to
 * showDoRecordList, null data included; any other code, or a failure, shows a message instead, and
 * the list callback is then not called.
 */
package com.pelrelor.questionbank.lib.myqb.dorecord;

import android.text.TextUtils;

import com.pelrelor.common.ui.lib.base.BasePresenter;
import com.pelrelor.common.ui.lib.http.CustomObserver;
import com.pelrelor.common.ui.lib.http.http.BaseAck;
import com.pelrelor.common.ui.lib.http.util.SPUtils;
import com.pelrelor.questionbank.lib.QuestionBiz;
import com.pelrelor.questionbank.lib.do_record.QB_DoRecordBean;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import java.util.TreeMap;

public class DoRecordPresenter extends BasePresenter<QuestionBiz, DoRecordView> {

    public DoRecordPresenter(DoRecordView view) {
        super(view);
    }

    /**
     * 查询做题记录
     *
     * @param evaluationType 题库类型
     **/
    public void queryRecords(String packageCode, String subjectCode, int evaluationType, int pageNum) {
        TreeMap<String, Object> paramsTreeMap = getParamsTreeMap();
        // Sends packageCode when it is non-empty and otherwise the project code stored under
        // key_project_code, never both.
        if (!TextUtils.isEmpty(packageCode)) {
            paramsTreeMap.put("packageCode", packageCode);
        } else {
            paramsTreeMap.put("projectCode", SPUtils.getInstance().getString("key_project_code"));
        }
        paramsTreeMap.put("subjectCode", subjectCode);
        // Values not above zero send no evaluationType, so the fragment's -1000 for its first tab
        // queries records of every type.
        if (evaluationType > 0) {
            paramsTreeMap.put("evaluationType", evaluationType);
        }
        // Page size 10 must match the fragment, which divides the total by 10 to count pages.
        paramsTreeMap.put("pageSize", 10);
        paramsTreeMap.put("pageNum", pageNum);
        // Without a logged-in user bean the request goes out with no token or identification.
        if (userBean != null) {
            paramsTreeMap.put("userToken", userBean.getUserToken());
            paramsTreeMap.put("userIdentification", userBean.getUserIdentification());
        }
        view.showLoadingDialog();
        biz.queryRecords(paramsTreeMap).subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new CustomObserver<BaseAck<QB_DoRecordBean>>(this) {
                    @Override
                    public void onFailure(int code, String errorMsg) {
                        view.showMessage(errorMsg);
                        view.dismissLoadingDialog();
                    }

                    @Override
                    public void onSuccess(BaseAck<QB_DoRecordBean> baseAck) {
                        view.dismissLoadingDialog();
                        // Only code 1 counts as success; for any other code the server's message
                        // is shown and the list is left unchanged.
                        if (baseAck.getCode() == 1) {
                            if (baseAck.getData() != null) {
                                view.showDoRecordList(baseAck.getData());
                            } else {
                                view.showDoRecordList(null);
                            }
                        } else {
                            view.showMessage(baseAck.getMessage());
                        }
                    }
                });
    }
}
