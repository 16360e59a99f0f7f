/*
 * Builds a paged request for the user's practice records and hands the reply to the view.
 * queryRecords fills a parameter map with a package code, or failing that the stored project code,
 * an optional subject and evaluation type, a page size of 10, the page number and the user's
 * credentials when a user is present. It shows a loading dialog, runs the request on an IO thread
 * and handles the reply on the main thread, where the dialog is dismissed before the list or the
 * server's message is shown.
 */
package com.pelrelor.questionbank.lib.do_record;

import android.text.TextUtils;

import com.pelrelor.common.ui.lib.base.BasePresenter;
import com.pelrelor.common.ui.lib.http.CustomObserver;
import com.pelrelor.common.ui.lib.http.http.BaseAck;
import com.pelrelor.common.ui.lib.http.util.SPUtils;
import com.pelrelor.questionbank.lib.QuestionBiz;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import java.util.TreeMap;

public class QB_DoRecordHomePresenter extends BasePresenter<QuestionBiz, QB_DoRecordHomeView> {
    public QB_DoRecordHomePresenter(QB_DoRecordHomeView view) {
        super(view);
    }

    public void queryRecords(String packageCode, String subjectCode, int evaluationType, int pageNum) {
        TreeMap<String, Object> treeMap = getParamsTreeMap();
        if (!TextUtils.isEmpty(packageCode)) {
            treeMap.put("packageCode", packageCode);
        } else {
            // With a null or empty packageCode the stored project code is sent instead, so exactly
            // one of the two keys is present.
            treeMap.put("projectCode", SPUtils.getInstance().getString("key_project_code"));
        }
        // "ALL" means no subject filter, so the key is left out; a null subjectCode is not equal
        // to "ALL" and is still put.
        if (!"ALL".equals(subjectCode)) {
            treeMap.put("subjectCode", subjectCode);
        }
        // Zero or a negative type leaves the evaluation filter off.
        if (evaluationType>0){
            treeMap.put("evaluationType",evaluationType);
        }
        treeMap.put("pageSize", 10);
        treeMap.put("pageNum", pageNum);
        if (userBean != null) {
            treeMap.put("userToken", userBean.getUserToken());
            treeMap.put("userIdentification", userBean.getUserIdentification());
        }
        view.showLoadingDialog();
        biz.queryRecords(treeMap).subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread()).subscribe(new CustomObserver<BaseAck<QB_DoRecordBean>>(this) {
            @Override
            public void onFailure(int errorCode, String errMsg) {
                view.showMessage(errMsg);
                view.dismissLoadingDialog();
            }

            @Override
            public void onSuccess(BaseAck<QB_DoRecordBean> ack) {
                view.dismissLoadingDialog();
                // Only code 1 counts as success; any other code shows the server message and
                // leaves the list as it is.
                if(ack.getCode()==1){
                    QB_DoRecordBean bean=ack.getData();
                    if (bean!=null){
                        view.showDoRecordList(bean);
                    } else {
                        // A success with no data still reaches the view, as null, so it can show
                        // an empty state.
                        view.showDoRecordList(null);
                    }
                }else{
                    view.showMessage(ack.getMessage());
                }
            }
        });

    }
}
