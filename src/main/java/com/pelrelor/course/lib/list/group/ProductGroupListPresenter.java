/*
 * Loads product groups for an IProductGroupListView and decides how each result is shown.
 * queryProductGroupList fetches one project's groups ten per page and keeps the next page number
 * in mPageNum, while queryExamProductGroupList fetches an exam room's whole list in one call. Both
 * run the request on the io scheduler and handle the result on the main thread. Each callback
 * first ends the refresh and load-more animations, then either replaces the list on refresh or
 * appends to getCurrentList on load more. A failure or a code other than 1 shows a message, and it
 * shows the no-network page only when nothing is listed yet.
 */
package com.pelrelor.course.lib.list.group;

import android.annotation.SuppressLint;

import com.pelrelor.common.ui.lib.base.BasePresenter;
import com.pelrelor.common.ui.lib.http.CustomObserver;
import com.pelrelor.common.ui.lib.http.http.BaseAck;
import com.pelrelor.course.lib.CourseBiz;
import com.pelrelor.course.lib.bean.ProductGroupBean;
import com.pelrelor.course.lib.bean.ProductGroupListBean;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import java.util.ArrayList;
import java.util.List;
import java.util.TreeMap;

/**
 * Suppresses the lint check on the result of subscribe, which is not kept.
 */
@SuppressLint("CheckResult")
public class ProductGroupListPresenter extends BasePresenter<CourseBiz, IProductGroupListView> {
    /**
     * Next page to request in project mode; it starts at 1, is reset to 1 on refresh, and moves on
     * only after a successful response that carries data.
     */
    private int mPageNum = 1;

    public ProductGroupListPresenter(IProductGroupListView view) {
        super(view);
    }

    public void queryProductGroupList(String projectCode, final boolean isRefresh) {
        List<String> projectCodes = new ArrayList<String>();
        // The project code is sent as a one-element list, and a null code is added as it is.
        projectCodes.add(projectCode);
        TreeMap<String, Object> treeMap = getParamsTreeMap();
        treeMap.put("appType", "1001");
        treeMap.put("projectCodes", projectCodes);
        // pageSize is fixed at 10 in the request, while the more-pages test below uses the
        // pageSize that the response reports.
        treeMap.put("pageSize", 10);
        // A refresh restarts paging, while a load more keeps the counter from the last success, so
        // a failed load more asks for the same page again.
        if (isRefresh) {
            mPageNum = 1;
        }
        // Copied to a final local so the callback sees the page this request asked for, even if
        // another request changes mPageNum in the meantime.
        final int pageNum = mPageNum;
        treeMap.put("pageNum", pageNum);
        biz.queryProductGroupList(treeMap).
                subscribeOn(Schedulers.io()).
                observeOn(AndroidSchedulers.mainThread()).
                subscribe(new CustomObserver<BaseAck<ProductGroupListBean>>(this) {
                    @Override
                    public void onFailure(int code, String failureMessage) {
                        view.getRefreshLayout().finishRefresh();
                        view.getRefreshLayout().finishLoadMore();
                        view.showMessage(failureMessage);
                        // When rows are already shown only the message appears, so a failed load
                        // more keeps the list on screen.
                        if (view.getCurrentList().size() == 0) {
                            view.showNoNetwork();
                        }
                    }

                    @Override
                    public void onSuccess(BaseAck<ProductGroupListBean> baseAck) {
                        view.getRefreshLayout().finishRefresh();
                        view.getRefreshLayout().finishLoadMore();
                        // A null response only ends the animations and changes nothing else.
                        if (baseAck != null) {
                            if (baseAck.getCode() == 1) {
                                ProductGroupListBean data = baseAck.getData();
                                if (data != null) {
                                    List<ProductGroupBean> loadMoreList = data.getList();
                                    // The counter moves past this page even when the page's list
                                    // is null.
                                    mPageNum = pageNum + 1;
                                    // More pages remain while pageSize × pageNum is below total.
                                    // With pageSize 10 and total 25, page 2 gives 20 < 25 and
                                    // enables load more, and page 3 gives 30 and disables it. A
                                    // null list always disables it.
                                    if (loadMoreList != null && baseAck.getData().getPageSize() * pageNum < data.getTotal()) {
                                        view.getRefreshLayout().setEnableLoadMore(true);
                                    } else {
                                        view.getRefreshLayout().setEnableLoadMore(false);
                                    }
                                    // A refresh replaces everything, and the view turns a null
                                    // list into an empty one. A load more appends to the view's
                                    // own list and hands it back so the adapter redraws.
                                    if (isRefresh) {
                                        view.showSystemCourseList(loadMoreList);
                                    } else {
                                        List<ProductGroupBean> currentList = view.getCurrentList();
                                        if (loadMoreList != null) {
                                            currentList.addAll(loadMoreList);
                                        }
                                        view.showSystemCourseList(currentList);
                                    }
                                } else {
                                    // Missing data shows the no-data page only on refresh; on load
                                    // more, the rows already shown stay.
                                    if (isRefresh) {
                                        view.showNoDataPage();
                                    }
                                    view.getRefreshLayout().setEnableLoadMore(false);
                                }
                            } else {
                                // A code other than 1 leaves both the list and the load-more state
                                // unchanged.
                                view.showMessage(baseAck.getMessage());
                                if (view.getCurrentList().size() == 0) {
                                    view.showNoNetwork();
                                }
                            }
                        }
                    }
                });
    }

    /**
     * No paging parameters are sent and mPageNum is not touched; the room's groups come back as
     * one list.
     */
    public void queryExamProductGroupList(String roomId, final boolean isRefresh) {
        TreeMap<String, Object> treeMap = getParamsTreeMap();
        treeMap.put("examRoomId", roomId);
        biz.queryExamProductGroupList(treeMap).
                subscribeOn(Schedulers.io()).
                observeOn(AndroidSchedulers.mainThread()).
                subscribe(new CustomObserver<BaseAck<List<ProductGroupBean>>>(this) {
                    @Override
                    public void onFailure(int code, String failureMessage) {
                        view.getRefreshLayout().finishRefresh();
                        view.getRefreshLayout().finishLoadMore();
                        view.showMessage(failureMessage);
                        if (view.getCurrentList().size() == 0) {
                            view.showNoNetwork();
                        }
                    }

                    @Override
                    public void onSuccess(BaseAck<List<ProductGroupBean>> baseAck) {
                        view.getRefreshLayout().finishRefresh();
                        view.getRefreshLayout().finishLoadMore();
                        if (baseAck != null) {
                            if (baseAck.getCode() == 1) {
                                List<ProductGroupBean> data = baseAck.getData();
                                if (data != null) {
                                    // The whole list arrives at once, so load more is always
                                    // turned off here.
                                    view.getRefreshLayout().setEnableLoadMore(false);
                                    // The same replace-or-append split as the project query: on
                                    // refresh, data replaces the list.
                                    if (isRefresh) {
                                        view.showSystemCourseList(data);
                                    } else {
                                        List<ProductGroupBean> currentList = view.getCurrentList();
                                        if (data != null) {
                                            currentList.addAll(data);
                                        }
                                        view.showSystemCourseList(currentList);
                                    }
                                } else {
                                    if (isRefresh) {
                                        view.showNoDataPage();
                                    }
                                    view.getRefreshLayout().setEnableLoadMore(false);
                                }
                            } else {
                                // Handled as in the project query: a message, plus the no-network
                                // page only when the list is empty.
                                view.showMessage(baseAck.getMessage());
                                if (view.getCurrentList().size() == 0) {
                                    view.showNoNetwork();
                                }
                            }
                        }
                    }
                });
    }

}
