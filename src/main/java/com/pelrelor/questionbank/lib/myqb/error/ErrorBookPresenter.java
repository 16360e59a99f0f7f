/*
 * Presenter for the error-book screen. It builds request parameter maps, calls the QuestionBiz
 * endpoints on an IO thread and delivers results to an ErrorBookView on the main thread. It
 * fetches question types, pages through wrong-answer questions, clears them and queries the
 * cleared count. Its only state is the page counter: the list call moves it before sending and
 * rolls it back when a load-more does not succeed, so overlapping list calls share that one
 * counter.
 */
package com.pelrelor.questionbank.lib.myqb.error;

import android.text.TextUtils;

import com.pelrelor.common.ui.lib.base.BasePresenter;
import com.pelrelor.common.ui.lib.http.CustomObserver;
import com.pelrelor.common.ui.lib.http.http.BaseAck;
import com.pelrelor.questionbank.lib.QuestionBiz;
import com.pelrelor.questionbank.lib.error_book.QB_ErrorBookQuestionListBean;
import com.pelrelor.questionbank.lib.questions.QB_QuestionTypeBean;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import java.util.List;
import java.util.TreeMap;

public class ErrorBookPresenter extends BasePresenter<QuestionBiz, ErrorBookView> {

    /**
     * Page last requested, 1-based. A refresh resets it, a load-more increments it, and a failed
     * load-more decrements it again so the next attempt asks for the same page.
     */
    private int page = 1;

    public ErrorBookPresenter(ErrorBookView v) {
        super(v);
    }

    //获取题库类型列表
    public void queryQuestionTypeList(String subjectCode, int moduleType) {
        TreeMap<String, Object> paramsTreeMap = getParamsTreeMap();
        paramsTreeMap.put("subjectCode", subjectCode);
        paramsTreeMap.put("moduleType", moduleType);
        paramsTreeMap.put("supportCache",true);
        // Network work runs on the IO scheduler and callbacks on the main thread, so the view
        // methods inside the observer can touch UI directly.
        biz.queryQuestionTypeList(paramsTreeMap).subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new CustomObserver<BaseAck<List<QB_QuestionTypeBean>>>(this) {
                    @Override
                    public void onFailure(int code, String msg) {
                        view.showMessage(msg);
                        // Each failure path hands the view null after showing the message, so the
                        // view resets its type list whether the request failed or returned a non-1
                        // code.
                        view.showQuestionTypeList(null);
                    }

                    @Override
                    public void onSuccess(BaseAck<List<QB_QuestionTypeBean>> listBaseAck) {
                        // Code 1 is the only success code; any other code is handled as a failure
                        // with the server message shown.
                        if (listBaseAck.getCode() == 1) {
                            view.showQuestionTypeList(listBaseAck.getData());
                        } else {
                            view.showMessage(listBaseAck.getMessage());
                            view.showQuestionTypeList(null);
                        }
                    }
                });
    }

    //获取错题列表
    public void getErrorBookQuestionList(String packageCode, String subjectCode, int moduleType, boolean isRefresh) {
        // A refresh restarts at page 1; otherwise the next page is requested. For example, a
        // refresh followed by two load-mores requests page 3.
        if(isRefresh){
            page = 1;
        }else{
            page++;
        }
        TreeMap<String, Object> paramsTreeMap = getParamsTreeMap();
        // packageCode is optional and is left out when null or empty.
        if(!TextUtils.isEmpty(packageCode)) {
            paramsTreeMap.put("packageCode", packageCode);
        }
        paramsTreeMap.put("subjectCode", subjectCode);
        // The moduleType argument is sent under the key questionType, and ten items are requested
        // per page.
        paramsTreeMap.put("questionType", moduleType);
        paramsTreeMap.put("pageSize", 10);
        paramsTreeMap.put("pageNum", page);
        // User credentials are added only when a user bean is present.
        if (userBean != null) {
            paramsTreeMap.put("userToken", userBean.getUserToken());
            paramsTreeMap.put("userIdentification", userBean.getUserIdentification());
        }
        view.showLoadingDialog();
        biz.getErrorBookQuestionList(paramsTreeMap).subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new CustomObserver<BaseAck<QB_ErrorBookQuestionListBean>>(this) {
                    @Override
                    public void onFailure(int code, String msg) {
                        view.showMessage(msg);
                        view.dismissLoadingDialog();
                        // Undo the increment so a failed load-more retries the same page next
                        // time.
                        if(!isRefresh){
                            page--;
                        }
                        // The full error page shows only when nothing is displayed yet; otherwise
                        // the existing rows stay and only the message appears.
                        if(view.getCurrentList() == null || view.getCurrentList().size() == 0){
                            view.showNetError();
                        }
                    }

                    @Override
                    public void onSuccess(BaseAck<QB_ErrorBookQuestionListBean> errorBookQuestionListBeanBaseAck) {
                        view.dismissLoadingDialog();
                        if (errorBookQuestionListBeanBaseAck.getCode() == 1) {
                            // A success with no data body shows the empty state and leaves the
                            // load-more setting unchanged.
                            if(errorBookQuestionListBeanBaseAck.getData() == null){
                                view.showEmpty();
                                return;
                            }
                            view.showErrorNum(errorBookQuestionListBeanBaseAck.getData().getTotal());
                            if(isRefresh){
                                view.showQuestionsList(errorBookQuestionListBeanBaseAck.getData().getList());
                            }else{
                                view.addQuestionsList(errorBookQuestionListBeanBaseAck.getData().getList());
                            }
                            // Loading more stops when the list is null or the pages fetched cover
                            // the total, using the pageSize the server returned. For example,
                            // pageSize 10, page 3 and total 25 give 30 >= 25, so it is disabled;
                            // at page 2, 20 < 25 keeps it enabled.
                            if(errorBookQuestionListBeanBaseAck.getData().getList() == null || errorBookQuestionListBeanBaseAck.getData().getPageSize()*page >= errorBookQuestionListBeanBaseAck.getData().getTotal()){
                                view.setLoadMoreEnable(false);
                            } else {
                                view.setLoadMoreEnable(true);
                            }
                        } else {
                            // A non-1 code rolls the page back like a transport failure, but shows
                            // no message text.
                            if(!isRefresh){
                                page--;
                            }
                            if(view.getCurrentList() == null || view.getCurrentList().size() == 0){
                                view.showNetError();
                            }
                        }
                    }
                });
    }

    //清除错题
    public void clearErrorBookQuestions(String subjectCode, int moduleType){
        // moduleType is again sent as questionType. The view gets clearSuccess only on code 1.
        TreeMap<String, Object> paramsTreeMap = getParamsTreeMap();
        paramsTreeMap.put("subjectCode", subjectCode);
        paramsTreeMap.put("questionType", moduleType);
        if (userBean != null) {
            paramsTreeMap.put("userToken", userBean.getUserToken());
            paramsTreeMap.put("userIdentification", userBean.getUserIdentification());
        }
        biz.clearErrorBookQuestions(paramsTreeMap).subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new CustomObserver<BaseAck<String>>(this) {
                    @Override
                    public void onFailure(int code, String msg) {
                        // The transport error text is not shown; both failure paths use the same
                        // fixed message.
                        view.showMessage("清除失败");
                    }

                    @Override
                    public void onSuccess(BaseAck<String> stringBaseAck) {
                        if (stringBaseAck.getCode() == 1) {
                            view.clearSuccess();
                        } else {
                            view.showMessage("清除失败");
                        }
                    }
                });
    }

    //查询清除的错题数量
    public void getClearedErrorQuestionsNum(int questionType){
        // Only questionType and credentials are sent; no subject or package narrows this count.
        TreeMap<String, Object> paramsTreeMap = getParamsTreeMap();
        paramsTreeMap.put("questionType", questionType);
        if (userBean != null) {
            paramsTreeMap.put("userToken", userBean.getUserToken());
            paramsTreeMap.put("userIdentification", userBean.getUserIdentification());
        }
        biz.getClearedErrorQuestionsNum(paramsTreeMap).subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread()).subscribe(new CustomObserver<BaseAck<Integer>>(this) {
            @Override
            public void onFailure(int code, String msg) {

            }

            @Override
            public void onSuccess(BaseAck<Integer> integerBaseAck) {
                // On code 1 the count goes to the view as an int; other codes show the server
                // message.
                if(integerBaseAck.getCode() == 1){
                    view.showClearedNum(integerBaseAck.getData());
                }else{
                    view.showMessage(integerBaseAck.getMessage());
                }
            }
        });
    }
}
