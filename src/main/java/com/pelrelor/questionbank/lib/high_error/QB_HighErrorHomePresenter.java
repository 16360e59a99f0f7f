/*
 * Loads the question-type list and pages through high-error questions for one subject, passing the
 * results to a QB_HighErrorHomeView. Both requests run on the io scheduler and deliver on the
 * Android main thread, so every view call happens on the UI thread. The page field is shared
 * across calls to getHighErrorQuestions. A refresh resets it and a load-more advances it. A
 * failure rolls it back, so the next load-more asks for the same page again.
 */
package com.pelrelor.questionbank.lib.high_error;

import com.pelrelor.common.ui.lib.base.BasePresenter;
import com.pelrelor.common.ui.lib.http.CustomObserver;
import com.pelrelor.common.ui.lib.http.http.BaseAck;
import com.pelrelor.questionbank.lib.QuestionBiz;
import com.pelrelor.questionbank.lib.questions.QB_QuestionTypeBean;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import java.util.List;
import java.util.TreeMap;

public class QB_HighErrorHomePresenter extends BasePresenter<QuestionBiz, QB_HighErrorHomeView> {

    /**
     * Page number of the last requested question page, starting at 1; only getHighErrorQuestions
     * reads or changes it.
     */
    private int page = 1;

    public QB_HighErrorHomePresenter(QB_HighErrorHomeView view) {
        super(view);
    }

    /**
     * 查询题类列表
     */
    public void queryQuestionTypeList(String subjectCode, int moduleType) {
        TreeMap<String, Object> paramsTreeMap = getParamsTreeMap();
        paramsTreeMap.put("subjectCode", subjectCode);
        paramsTreeMap.put("moduleType", moduleType);
        paramsTreeMap.put("supportCache", true);
        biz.queryQuestionTypeList(paramsTreeMap)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new CustomObserver<BaseAck<List<QB_QuestionTypeBean>>>(this) {
                    @Override
                    public void onFailure(int errorCode, String errorMsg) {
                        view.showMessage(errorMsg);
                        view.dismissLoadingDialog();
                        view.showQuestionTypeListFail();
                    }

                    @Override
                    public void onSuccess(BaseAck<List<QB_QuestionTypeBean>> baseAck) {
                        // Only a response code of 1 counts as success. Any other code shows the
                        // server message and does not call showQuestionTypeListFail, which is
                        // reached only through onFailure.
                        if (baseAck.getCode() == 1) {
                            List<QB_QuestionTypeBean> list = baseAck.getData();
                            view.showQuestionTypeList(list);
                        } else {
                            view.showMessage(baseAck.getMessage());
                        }
                    }
                });
    }

    /**
     * 获取高频错题题目列表
     *
     * @param subjectCode  科目Code
     * @param questionType 题型
     */
    public void getHighErrorQuestions(String subjectCode, int questionType, boolean isRefresh) {
        // A refresh restarts at page 1; otherwise the field is pre-incremented, so from page 1 a
        // load-more requests page 2, and the new value is stored and sent as pageNum.
        page = isRefresh ? 1 : ++page;
        TreeMap<String, Object> paramsTreeMap = getParamsTreeMap();
        paramsTreeMap.put("subjectCode", subjectCode);
        paramsTreeMap.put("questionType", questionType);
        paramsTreeMap.put("pageSize", 10);
        paramsTreeMap.put("pageNum", page);
        // User credentials are sent only when user data is present; otherwise the request goes
        // without them.
        if (userBean != null) {
            paramsTreeMap.put("userToken", userBean.getUserToken());
            paramsTreeMap.put("userIdentification", userBean.getUserIdentification());
        }
        view.showLoadingDialog();
        biz.getHignErrorQuestionList(paramsTreeMap)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new CustomObserver<BaseAck<QB_HighErrorQuestionsBean>>(this) {
                    @Override
                    public void onFailure(int errorCode, String errorMsg) {
                        view.dismissLoadingDialog();
                        // Undo the advance made at the top so a retried load-more asks for the
                        // same page; a refresh is already at 1 and is left alone.
                        if (!isRefresh) {
                            page--;
                        }
                        view.showMessage(errorMsg);
                        // The full-page error appears only when nothing is on screen; with items
                        // already shown, only the message appears and the list stays.
                        if (view.getCurrentList() == null || view.getCurrentList().size() == 0) {
                            view.showNetError();
                        }
                    }

                    @Override
                    public void onSuccess(BaseAck<QB_HighErrorQuestionsBean> baseAck) {
                        view.dismissLoadingDialog();
                        if (baseAck.getCode() == 1) {
                            // A successful response with no data body counts as an empty result,
                            // and the load-more state is left unchanged.
                            if (baseAck.getData() == null) {
                                view.showEmpty();
                                return;
                            }
                            if (isRefresh) {
                                view.showQuestions(baseAck.getData().getList());
                            } else {
                                view.addQuestions(baseAck.getData().getList());
                            }
                            // More pages exist while the server's pageSize times the current page
                            // is below total. With pageSize 10 and total 25, page 2 gives 20 < 25,
                            // so load-more stays on. Page 3 gives 30, which is not below 25, so it
                            // turns off. A null list also turns it off.
                            if (baseAck.getData().getList() != null && (baseAck.getData().getPageSize() * page) < baseAck.getData().getTotal()) {
                                view.setLoadMoreEnable(true);
                            } else {
                                view.setLoadMoreEnable(false);
                            }
                        } else {
                            // A code other than 1 is handled like a failure: the page is rolled
                            // back, and the error page appears only if the list is empty.
                            if (!isRefresh) {
                                page--;
                            }
                            if (view.getCurrentList() == null || view.getCurrentList().size() == 0) {
                                view.showNetError();
                            }
                            view.showMessage(baseAck.getMessage());
                        }
                    }
                });
    }

}
