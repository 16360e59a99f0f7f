/*
 * Drives the error-book screen: question-type tabs with an added "all" entry, a paged list of
 * wrongly answered questions, clearing them, and the count already cleared. page holds the current
 * page, moving ahead before a load-more and back when that load fails. refreshes and clearedCalls
 * tag each request so replies to superseded requests are ignored. Every request sends the stored
 * project code and omits subjectCode when it is "ALL". Each one runs on an IO thread and is
 * handled on the main thread.
 */
package com.pelrelor.questionbank.lib.error_book;

import com.pelrelor.common.ui.lib.base.BasePresenter;
import com.pelrelor.common.ui.lib.http.CustomObserver;
import com.pelrelor.common.ui.lib.http.http.BaseAck;
import com.pelrelor.common.ui.lib.http.util.SPUtils;
import com.pelrelor.questionbank.lib.QuestionBiz;
import com.pelrelor.questionbank.lib.questions.QB_QuestionTypeBean;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import java.util.ArrayList;
import java.util.List;
import java.util.TreeMap;

public class QB_ErrorBookHomePresenter extends BasePresenter<QuestionBiz, QB_ErrorBookHomeView> {
    /**
     * One-based number of the page last requested; starts at 1.
     */
    private int page;
    /** Counts refreshes of the list and cleared-count requests; a reply to an earlier one is dropped. */
    private int refreshes, clearedCalls;

    public QB_ErrorBookHomePresenter(QB_ErrorBookHomeView view) {
        super(view);
        page = 1;
    }

    /**
     * No loading dialog is shown here, yet the failure path still dismisses one.
     */
    public void queryQuestionTypeList(String subjectCode, int subjectWellIndex) {
        TreeMap<String, Object> treeMap = getParamsTreeMap();
        treeMap.put("projectCode", SPUtils.getInstance().getString("key_project_code"));
        if (!"ALL".equals(subjectCode)) {
            treeMap.put("subjectCode", subjectCode);
        }
        treeMap.put("moduleType", subjectWellIndex);
        treeMap.put("supportCache", true);


        biz.queryQuestionTypeList(treeMap).subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread()).subscribe(new CustomObserver<BaseAck<List<QB_QuestionTypeBean>>>(this) {
            @Override
            public void onFailure(int errorCode, String errMsg) {
                view.showMessage(errMsg);
                view.dismissLoadingDialog();
                view.showQuestionTypeListFail();
            }

            @Override
            public void onSuccess(BaseAck<List<QB_QuestionTypeBean>> ack) {
                if (ack.getCode() == 1) {
                    List<QB_QuestionTypeBean> list = ack.getData();
                    if (list == null) {
                        list = new ArrayList<>();
                    }
                    // Builds the leading "all" tab. Types with counts 3 and 5 give an entry with
                    // num 8 and type 0. With null or empty data, the list holds only that entry,
                    // with count 0. Type 0 matches the list query, which drops its type filter for
                    // 0.
                    QB_QuestionTypeBean allBean = new QB_QuestionTypeBean();
                    int allQuestionTypeNum = 0;
                    if (list.size() > 0) {
                        for (QB_QuestionTypeBean b : list) {
                            allQuestionTypeNum += b.getNum();
                        }
                    }
                    allBean.setNum(allQuestionTypeNum);
                    allBean.setQuestionType(0);
                    allBean.setQuestionTypeDesc("全部");
                    list.add(0, allBean);
                    view.showQuestionTypeList(list);
                } else {
                    view.showMessage(ack.getMessage());
                }
            }
        });
    }

    /**
     * A refresh resets page to 1 and bumps refreshes; a load-more only advances page. call
     * captures refreshes at send time. For example, a load-more sent at refreshes 2 and answered
     * after a refresh has made it 3 is discarded.
     */
    public void getErrorBookQuestionList(String subjectCode, int questionType, boolean isRefresh) {
        if (!isRefresh) {
            page++;
        } else {
            page = 1;
            refreshes++;
        }
        final int call = refreshes;
        TreeMap<String, Object> treeMap = getParamsTreeMap();
        treeMap.put("projectCode", SPUtils.getInstance().getString("key_project_code"));
        if (!"ALL".equals(subjectCode)) {
            treeMap.put("subjectCode", subjectCode);
        }
        if (questionType != 0) {
            treeMap.put("questionType", questionType);
        }
        treeMap.put("pageSize", 10);
        treeMap.put("pageNum", page);
        if (userBean != null) {
            treeMap.put("userToken", userBean.getUserToken());
            treeMap.put("userIdentification", userBean.getUserIdentification());
        }
        view.showLoadingDialog();
        biz.getErrorBookQuestionList(treeMap).subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread()).subscribe(new CustomObserver<BaseAck<QB_ErrorBookQuestionListBean>>(this) {
            @Override
            public void onFailure(int errorCode, String errMsg) {
                // Page is rolled back only for a load-more that still belongs to the current
                // refresh. A stale one must not decrement the page that a newer refresh has reset
                // to 1.
                if (!isRefresh && call == refreshes) {
                    page--;
                }
                view.showMessage(errMsg);
                view.dismissLoadingDialog();
                // The error screen replaces content only when nothing is on display; otherwise the
                // message alone is shown.
                if (view.getCurrentList() == null || view.getCurrentList().size() == 0) {
                    view.showNetError();
                }
            }

            @Override
            public void onSuccess(BaseAck<QB_ErrorBookQuestionListBean> ack) {
                // The dialog is dismissed before the staleness check, so even a stale reply hides
                // it.
                view.dismissLoadingDialog();
                if (call != refreshes) {
                    return;
                }
                if (ack.getCode() == 1) {
                    // Null data shows the empty state and leaves the count and load-more state
                    // untouched.
                    if (ack.getData() == null) {
                        view.showEmpty();
                        return;
                    }
                    view.showErrorNum(ack.getData().getTotal());
                    if (isRefresh) {
                        view.showQuestions(ack.getData().getList());
                    } else {
                        view.addQuestions(ack.getData().getList());
                    }
                    // Compares the server's page size times the current page with the total. With
                    // pageSize 10 and total 25, page 2 gives 20 < 25, so load-more stays on, and
                    // page 3 gives 30 >= 25, so it is turned off. A null list also turns it off.
                    if (ack.getData().getList() == null || (ack.getData().getPageSize() * page >= ack.getData().getTotal())) {
                        view.setLoadMoreEnable(false);
                    } else {
                        view.setLoadMoreEnable(true);
                    }
                } else {
                    // A non-1 code rolls back a load-more's page advance and shows no message.
                    if (!isRefresh) {
                        page--;
                    }
                    if (view.getCurrentList() == null || view.getCurrentList().size() == 0) {
                        view.showNetError();
                    }
                }
            }
        });

    }

    /**
     * 清除错题本
     */
    public void clearErrorBookQuestions(String subjectCode, int questionType) {
        TreeMap<String, Object> treeMap = getParamsTreeMap();
        treeMap.put("projectCode", SPUtils.getInstance().getString("key_project_code"));
        if (!"ALL".equals(subjectCode)) {
            treeMap.put("subjectCode", subjectCode);
        }
        // Unlike the list query, questionType is sent even when it is 0.
        treeMap.put("questionType", questionType);
        if (userBean != null) {
            treeMap.put("userToken", userBean.getUserToken());
            treeMap.put("userIdentification", userBean.getUserIdentification());
        }

        biz.clearErrorBookQuestions(treeMap).subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread()).subscribe(new CustomObserver<BaseAck<String>>(this) {
            @Override
            public void onFailure(int errorCode, String errMsg) {
                // Failures and non-1 codes both show the same fixed text.
                view.showMessage("清除失败");
            }

            @Override
            public void onSuccess(BaseAck<String> ack) {
                if (ack.getCode() == 1) {
                    view.clearSuccess();
                } else {
                    view.showMessage("清除失败");
                }
            }
        });
    }

    /**
     * 获取已清除的错题数量
     */
    public void getClearedErrorQuestionsNum(String subjectCode, int questionType) {
        TreeMap<String, Object> treeMap = getParamsTreeMap();
        treeMap.put("projectCode", SPUtils.getInstance().getString("key_project_code"));
        if (!"ALL".equals(subjectCode)) {
            treeMap.put("subjectCode", subjectCode);
        }
        treeMap.put("questionType", questionType);
        if (userBean != null) {
            treeMap.put("userToken", userBean.getUserToken());
            treeMap.put("userIdentification", userBean.getUserIdentification());
        }
        // Pre-increment gives each request a distinct number. Only the reply matching the latest
        // one may update the view, and failures are dropped silently.
        final int call = ++clearedCalls;
        biz.getClearedErrorQuestionsNum(treeMap).subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread()).subscribe(new CustomObserver<BaseAck<Integer>>(this) {
            @Override
            public void onFailure(int errorCode, String errMsg) {
            }

            @Override
            public void onSuccess(BaseAck<Integer> ack) {
                if (call != clearedCalls) {
                    return;
                }
                if (ack.getCode() == 1) {
                    view.showClearedNum(ack.getData());
                } else {
                    view.showMessage(ack.getMessage());
                }
            }
        });
    }
}
