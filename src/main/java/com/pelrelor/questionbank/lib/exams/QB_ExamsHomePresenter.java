/*
 * Fetches exams home data and hands it to the view. Each query builds a sorted parameter map from
 * the base presenter and adds the user token and identification when a user is set. It then shows
 * the loading dialog, runs the request on the IO scheduler and handles the reply on the main
 * thread. The three exam queries differ only in endpoint and parameters, and each feeds
 * showQueryExamsHome. queryRecords instead reduces a page of records to its first entry for
 * showLastDoQb.
 */
package com.pelrelor.questionbank.lib.exams;

import android.text.TextUtils;

import com.pelrelor.common.ui.lib.base.BasePresenter;
import com.pelrelor.common.ui.lib.http.CustomObserver;
import com.pelrelor.common.ui.lib.http.http.BaseAck;
import com.pelrelor.common.ui.lib.http.util.SPUtils;
import com.pelrelor.questionbank.lib.QuestionBiz;
import com.pelrelor.questionbank.lib.do_record.QB_DoRecordBean;
import com.pelrelor.questionbank.lib.do_record.QB_UserDoRecordBean;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import java.util.List;
import java.util.TreeMap;

public class QB_ExamsHomePresenter extends BasePresenter<QuestionBiz, QB_ExamsHomeContract.View> implements QB_ExamsHomeContract.Presenter {

    public QB_ExamsHomePresenter(QB_ExamsHomeContract.View view) {
        super(view);
    }

    @Override
    public void queryExamsHomeByStudy(String subjectCode, int examinationType) {
        TreeMap<String, Object> paramsTreeMap = getParamsTreeMap();
        paramsTreeMap.put("subjectCode", subjectCode);
        paramsTreeMap.put("examinationType", examinationType);
        // Credentials are added only when userBean is set; otherwise the request goes out without
        // them.
        if (userBean != null) {
            paramsTreeMap.put("userToken", userBean.getUserToken());
            paramsTreeMap.put("userIdentification", userBean.getUserIdentification());
        }
        // The dialog is shown before subscribing and dismissed on both the success and failure
        // paths below.
        view.showLoadingDialog();
        // subscribeOn moves the request off the main thread, and observeOn returns the callbacks
        // to it, which the Android view calls require.
        biz.queryExamsHomeByStudy(paramsTreeMap).subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new CustomObserver<BaseAck<QB_ExamsHomeBean>>(QB_ExamsHomePresenter.this) {
                    @Override
                    public void onFailure(int code, String msg) {
                        view.showMessage(msg);
                        view.dismissLoadingDialog();
                    }

                    @Override
                    public void onSuccess(BaseAck<QB_ExamsHomeBean> result) {
                        view.dismissLoadingDialog();
                        // A reply code of 1 is treated as success, and its data is passed on
                        // unchecked. Any other code shows the server's message instead.
                        if (result.getCode() == 1) {
                            view.showQueryExamsHome(result.getData());
                        } else {
                            view.showMessage(result.getMessage());
                        }
                    }
                });
    }

    @Override
    public void queryExamsHome(String subjectCode, int examinationType) {
        TreeMap<String, Object> paramsTreeMap = getParamsTreeMap();
        paramsTreeMap.put("subjectCode", subjectCode);
        // Unlike the study variant, this query also sends a fixed appType value.
        paramsTreeMap.put("appType", "1001");
        paramsTreeMap.put("examinationType", examinationType);
        if (userBean != null) {
            paramsTreeMap.put("userToken", userBean.getUserToken());
            paramsTreeMap.put("userIdentification", userBean.getUserIdentification());
        }
        view.showLoadingDialog();
        biz.queryExamsHome(paramsTreeMap).subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new CustomObserver<BaseAck<QB_ExamsHomeBean>>(QB_ExamsHomePresenter.this) {
                    @Override
                    public void onFailure(int code, String msg) {
                        view.showMessage(msg);
                        view.dismissLoadingDialog();
                    }

                    @Override
                    public void onSuccess(BaseAck<QB_ExamsHomeBean> result) {
                        view.dismissLoadingDialog();
                        if (result.getCode() == 1) {
                            view.showQueryExamsHome(result.getData());
                        } else {
                            view.showMessage(result.getMessage());
                        }
                    }
                });
    }

    @Override
    public void queryExamsHomeByPlan(String packageCode, int productType) {
        // Here the dialog is shown before the map is built. Nothing between the two steps touches
        // the view, so the order makes no difference.
        view.showLoadingDialog();
        TreeMap<String, Object> paramsTreeMap = getParamsTreeMap();
        paramsTreeMap.put("packageCode", packageCode);
        paramsTreeMap.put("productType", productType);
        if (userBean != null) {
            paramsTreeMap.put("userToken", userBean.getUserToken());
            paramsTreeMap.put("userIdentification", userBean.getUserIdentification());
        }
        // Reply handling is the same as in the other exam queries, but this call goes to the paper
        // list endpoint with package and product parameters.
        biz.queryMyExaminationPaperList(paramsTreeMap).subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new CustomObserver<BaseAck<QB_ExamsHomeBean>>(QB_ExamsHomePresenter.this) {
                    @Override
                    public void onFailure(int code, String msg) {
                        view.showMessage(msg);
                        view.dismissLoadingDialog();
                    }

                    @Override
                    public void onSuccess(BaseAck<QB_ExamsHomeBean> result) {
                        view.dismissLoadingDialog();
                        if (result.getCode() == 1) {
                            view.showQueryExamsHome(result.getData());
                        } else {
                            view.showMessage(result.getMessage());
                        }
                    }
                });
    }

    @Override
    public void queryRecords(String packageCode, String subjectCode, int type, int pageNum) {
        TreeMap<String, Object> paramsTreeMap = getParamsTreeMap();
        // A package code takes precedence. When it is null or empty, the project code that SPUtils
        // holds under key_project_code is sent instead.
        if (!TextUtils.isEmpty(packageCode)) {
            paramsTreeMap.put("packageCode", packageCode); /*套餐编码*/
        } else {
            paramsTreeMap.put("projectCode", SPUtils.getInstance().getString("key_project_code"));/*产品编码*/
        }
        if (!TextUtils.isEmpty(subjectCode)) {
            paramsTreeMap.put("subjectCode", subjectCode);/*科目*/
        }
        // A type of 0 or less leaves evaluationType out of the request.
        if (type > 0) {
            paramsTreeMap.put("evaluationType", type); /*评测类型*/
        }
        // Pages hold 10 records, and pageNum picks which page is fetched.
        paramsTreeMap.put("pageSize", 10);/*加载条数*/
        paramsTreeMap.put("pageNum", pageNum);/*当前页*/
        if (userBean != null) {
            paramsTreeMap.put("userToken", userBean.getUserToken());
            paramsTreeMap.put("userIdentification", userBean.getUserIdentification());
        }
        view.showLoadingDialog();
        biz.queryRecords(paramsTreeMap).subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new CustomObserver<BaseAck<QB_DoRecordBean>>(QB_ExamsHomePresenter.this) {
                    @Override
                    public void onFailure(int code, String msg) {
                        view.showMessage(msg);
                        view.dismissLoadingDialog();
                        // showLastDoQb is called on every path, with null whenever no record is
                        // available, failure included.
                        view.showLastDoQb(null);
                    }

                    @Override
                    public void onSuccess(BaseAck<QB_DoRecordBean> result) {
                        view.dismissLoadingDialog();
                        if (result.getCode() == 1) {
                            // Only the first record of the returned page is used: with three
                            // records, list.get(0) is shown. A non-1 code, null data, or a null or
                            // empty list each yield null. Unlike the exam queries, a non-1 code
                            // shows no message.
                            if (result.getData() != null) {
                                List<QB_UserDoRecordBean> list = result.getData().getList();
                                if (list != null && list.size() > 0) {
                                    view.showLastDoQb(list.get(0));
                                } else {
                                    view.showLastDoQb(null);
                                }
                            } else {
                                view.showLastDoQb(null);
                            }
                        } else {
                            view.showLastDoQb(null);
                        }
                    }
                });
    }

}
