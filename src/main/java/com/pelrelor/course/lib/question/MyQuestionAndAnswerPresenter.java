/*
 * Pages through the current user's questions and feeds them to the view. Each call sends the
 * user's identification and token, a page size of 10 and the current page number. The request runs
 * on an IO thread and the result is handled on the main thread. On code 1 the page advances, the
 * list is appended, and load-more is enabled or disabled by comparing the loaded count with the
 * reported total. When the adapter is still empty after a failure or an empty result, the no-data
 * page is shown.
 */
package com.pelrelor.course.lib.question;

import com.pelrelor.common.ui.lib.base.BasePresenter;
import com.pelrelor.common.ui.lib.http.CustomObserver;
import com.pelrelor.common.ui.lib.http.http.BaseAck;
import com.pelrelor.common.ui.lib.util.ApplicationUtils;
import com.pelrelor.common.ui.lib.widget.toast.Toasty;
import com.pelrelor.course.lib.CourseBiz;
import com.pelrelor.player.player.tabs.answering.questions.QuestionBean;
import com.pelrelor.player.player.tabs.answering.questions.QuestionListBean;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import java.util.List;
import java.util.Map;
import java.util.TreeMap;

@Deprecated
public class MyQuestionAndAnswerPresenter extends BasePresenter<CourseBiz, MyQuestionAndAnswerView> {
    /**
     * Next page to request, starting at 1. It is incremented only on a code-1 response, so a
     * failed page is requested again on the next load-more.
     */
    private int pageNum = 1;

    public MyQuestionAndAnswerPresenter(MyQuestionAndAnswerView view) {
        super(view);
    }

    public void queryMyQuestionContentList() {
        Map<String, Object> map = new TreeMap<>();
        map.put("userIdentification", userBean.getUserIdentification());
        map.put("userToken", userBean.getUserToken());

        // Fixed page size; the total check below relies on pages accumulating in the adapter.
        map.put("pageSize", 10);
        map.put("pageNum", pageNum);

        biz.queryMyQuestionContentList(map)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new CustomObserver<BaseAck<QuestionListBean>>(this) {
                    @Override
                    public void onFailure(int errCode, String errMsg) {
                        // Load-more is finished first in both callbacks, so the footer stops
                        // loading whatever the outcome.
                        view.getSrlcontent().finishLoadMore();
                        if (view.getQuestionAndAnswerAdapter().getData().size() == 0) {
                            view.showNoDataPage();
                        }
                    }

                    @Override
                    public void onSuccess(BaseAck<QuestionListBean> baseAck) {
                        view.getSrlcontent().finishLoadMore();

                        if (baseAck.getCode() == 1) {
                            // The page advances before the list is checked, so a code-1 response
                            // with a null list still moves on to the next page.
                            pageNum++;

                            QuestionListBean questionListBean = baseAck.getData();

                            if (questionListBean != null) {
                                List<QuestionBean> list = questionListBean.getList();

                                if (list != null) {
                                    view.getQuestionAndAnswerAdapter().addData(list);
                                    // E.g. total 25 with pages of 10: after pages 1 and 2 the
                                    // adapter holds 20 and load-more stays on. Page 3 brings it to
                                    // 25, and load-more is turned off.
                                    if (view.getQuestionAndAnswerAdapter().getData().size() >= baseAck.getData().getTotal()) {
                                        view.getSrlcontent().setEnableLoadMore(false);
                                    } else {
                                        view.getSrlcontent().setEnableLoadMore(true);
                                    }
                                } else {
                                    // An empty page is only reported as no data when nothing was
                                    // loaded earlier; existing rows stay visible.
                                    if (view.getQuestionAndAnswerAdapter().getData().size() == 0) {
                                        view.showNoDataPage();
                                    }
                                }
                            } else {
                                if (view.getQuestionAndAnswerAdapter().getData().size() == 0) {
                                    view.showNoDataPage();
                                }
                            }

                        } else {
                            // A non-success code is shown only while the list is empty. With rows
                            // already listed it is ignored and the page number is unchanged.
                            if (view.getQuestionAndAnswerAdapter().getData().size() == 0) {
                                Toasty.normal(ApplicationUtils.getApp(), baseAck.getMessage()).show();
                                view.showNoDataPage();
                            }
                        }
                    }
                });

    }
}
