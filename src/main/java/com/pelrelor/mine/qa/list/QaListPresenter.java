/*
 * Loads the question categories and pages of questions for the Q&A list screen and pushes the
 * results into the view. queryAnswerQuestionsCategory builds a project list with an "all" entry at
 * each level and hands it to view.onProjectRes. queryAnswerQuestionsList requests one page at
 * pageNum, either replaces or extends the adapter's data, and advances pageNum. The view must be a
 * BaseActivity, because the loading dialog calls cast it to one.
 */
package com.pelrelor.mine.qa.list;

import android.view.View;

import com.pelrelor.common.ui.lib.base.BaseActivity;
import com.pelrelor.common.ui.lib.base.BaseApplication;
import com.pelrelor.common.ui.lib.base.BasePresenter;
import com.pelrelor.common.ui.lib.http.CustomObserver;
import com.pelrelor.common.ui.lib.http.http.BaseAck;
import com.pelrelor.common.ui.lib.util.StringUtils;
import com.pelrelor.common.ui.lib.widget.toast.Toasty;
import com.pelrelor.mine.MineBiz;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import java.util.ArrayList;
import java.util.List;
import java.util.TreeMap;

public class QaListPresenter extends BasePresenter<MineBiz, IQaListView> {


    /**
     * Next page to request, starting at 1. It is incremented only after a successful non-empty
     * page. Callers reset it with setPageNum before reloading from the top.
     */
    public int pageNum = 1;

    public QaListPresenter(IQaListView view) {
        super(view);
    }

    /**
     * A failed request does nothing. The token is sent only when a user is present.
     */
    public void queryAnswerQuestionsCategory() {
        TreeMap<String, Object> paramMap = new TreeMap<>();
        if (userBean != null) {
            paramMap.put("userToken", userBean.getUserToken());
        }

        biz.queryAnswerQuestionsCategory(paramMap).subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new CustomObserver<BaseAck<List<QA_ProjectBean>>>(this) {

                    @Override
                    public void onFailure(int code, String message) {
                    }

                    @Override
                    public void onSuccess(BaseAck<List<QA_ProjectBean>> response) {
                        if (response != null) {
                            if (response.getCode() == 1) {
                                if (response.getData() != null && response.getData().size() > 0) {

                                    // Inserts an "all" child with an empty code at index 0 of each
                                    // project's children, creating the list when it is null.
                                    for (QA_ProjectBean QA_ProjectBean : response.getData()) {
                                        QA_ProjectBean qa_projectBean1 = new QA_ProjectBean();
                                        qa_projectBean1.setName("全部");
                                        qa_projectBean1.setCode("");
                                        if (QA_ProjectBean.getChildList() != null) {
                                            QA_ProjectBean.getChildList().add(0, qa_projectBean1);
                                        } else {
                                            List<QA_ProjectBean> subjectBeans = new ArrayList<>();
                                            subjectBeans.add(qa_projectBean1);
                                            QA_ProjectBean.setChildList(subjectBeans);
                                        }
                                    }

                                    // Adds a top "all" project whose only child is "all", so the
                                    // list starts with an entry that filters nothing. An empty
                                    // code sends no filter, because queryAnswerQuestionsList drops
                                    // codes that fail the StringUtils.isNullOrEmpty check.
                                    QA_ProjectBean responseData = new QA_ProjectBean();
                                    responseData.setName("全部");
                                    responseData.setCode("");

                                    List<QA_ProjectBean> subjectBeans = new ArrayList<>();

                                    QA_ProjectBean qa_st = new QA_ProjectBean();
                                    qa_st.setName("全部");
                                    qa_st.setCode("");

                                    subjectBeans.add(qa_st);

                                    responseData.setChildList(subjectBeans);

                                    response.getData().add(0, responseData);
                                    view.onProjectRes(response.getData());

                                } else {
                                    view.getLlQaNoData().setVisibility(View.VISIBLE);
                                }

                            } else {
                                view.getLlQaNoData().setVisibility(View.VISIBLE);
                                Toasty.warning(BaseApplication.getInstance(), response.getMessage()).show();
                            }
                        } else {
                            view.getLlQaNoData().setVisibility(View.VISIBLE);
                            Toasty.warning(BaseApplication.getInstance(), "返回空").show();
                        }
                    }
                });


    }

    public void setPageNum(int pageNum) {
        this.pageNum = pageNum;
    }

    /**
     * Fetches page pageNum, 10 rows per page, with optional project, subject and year filters. The
     * loading dialog shows before the user check, so that branch must dismiss it.
     */
    public void queryAnswerQuestionsList(String projectCode, String subjectCode, String dataYear) {
        ((BaseActivity) view).showLoadingDialog();
        TreeMap<String, Object> paramMap = new TreeMap<>();
        if (userBean == null) {
            ((BaseActivity) view).dismissLoadingDialog();
            return;
        }
        paramMap.put("userToken", userBean.getUserToken());


        if (!StringUtils.isNullOrEmpty(projectCode))
            paramMap.put("projectCode", projectCode);
        if (!StringUtils.isNullOrEmpty(subjectCode))
            paramMap.put("subjectCode", subjectCode);

        // A year of "全部" ("all") is treated the same as no year filter.
        if (!StringUtils.isNullOrEmpty(dataYear) && !"全部".equals(dataYear)) {
            paramMap.put("dataYear", dataYear);

        }


        paramMap.put("pageNum", pageNum);
        paramMap.put("pageSize", 10);
        biz.queryAnswerQuestionsList(paramMap).subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new CustomObserver<BaseAck<QaListBean>>(this) {

                    @Override
                    public void onFailure(int code, String message) {
                        // Both the refresh and load-more indicators are stopped whatever triggered
                        // the call.
                        view.getSrlQa().finishRefresh();
                        view.getSrlQa().finishLoadMore();
                        ((BaseActivity) view).dismissLoadingDialog();
                        ((BaseActivity) view).showNoNetwork();
                    }

                    @Override
                    public void onSuccess(BaseAck<QaListBean> response) {
                        view.getSrlQa().finishRefresh();
                        view.getSrlQa().finishLoadMore();
                        ((BaseActivity) view).dismissLoadingDialog();
                        if (response != null) {
                            if (response.getCode() == 1) {
                                if (response.getData() != null && response.getData().getList() != null && response.getData().getList().size() > 0) {
                                    // Page 1 replaces the rows. Later pages append to the same
                                    // backing list before the adapter is notified.
                                    if (pageNum == 1) {
                                        view.getQaListAdapter().replaceData(response.getData().getList());
                                        view.getQaListAdapter().notifyDataSetChanged();
                                    } else {
                                        view.getQaListAdapter().getData().addAll(response.getData().getList());
                                        view.getQaListAdapter().notifyDataSetChanged();
                                    }

                                    // For example, with a total of 23, the third page brings the
                                    // row count to 23 and turns load-more off. This method never
                                    // turns it back on.
                                    if (view.getQaListAdapter().getData().size() >= response.getData().getTotal()) {
                                        view.getSrlQa().setEnableLoadMore(false);
                                    }

                                    // Only a non-empty page advances the counter, so an empty
                                    // later page leaves pageNum where it was.
                                    pageNum++;
                                } else {
                                    // An empty first page clears the old rows and shows the empty
                                    // layout. An empty later page changes nothing.
                                    if (pageNum == 1) {
                                        view.getQaListAdapter().getData().clear();
                                        view.getQaListAdapter().notifyDataSetChanged();
                                        view.getQaListAdapter().setEmptyView(view.getEmptyLayout());
                                    }
                                }

                            } else {
                                // A code other than 1 shows the server message, and the empty
                                // layout is set only on the first page. A null response only stops
                                // the indicators and the dialog.
                                Toasty.warning(BaseApplication.getInstance(), response.getMessage()).show();
                                if (pageNum == 1)
                                    view.getQaListAdapter().setEmptyView(view.getEmptyLayout());
                            }
                        }
                    }
                });


    }


}
