/*
 * Loads related courses page by page, either for a chapter or for a course, and pushes the results
 * to an IRelatedCourseView. Both queries require a logged-in user and otherwise open the login
 * route. mPageNum is shared by both queries: a refresh resets it to 1 and each response with data
 * advances it. A refresh replaces the view's list, while a load-more appends to the list from
 * getCurrentList and hands that same list back. The callbacks cast the view to BaseActivity for
 * messages and empty pages, so the view must be a BaseActivity.
 */
package com.pelrelor.course.lib.related;

import com.alibaba.android.arouter.launcher.ARouter;
import com.pelrelor.common.ui.lib.base.BaseActivity;
import com.pelrelor.common.ui.lib.base.BasePresenter;
import com.pelrelor.common.ui.lib.http.CustomObserver;
import com.pelrelor.common.ui.lib.http.http.BaseAck;
import com.pelrelor.course.lib.CourseBiz;
import com.pelrelor.course.lib.bean.ProductGroupBean;
import com.pelrelor.course.lib.bean.ProductGroupListBean;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import java.util.List;
import java.util.TreeMap;

public class RelatedCoursePresenter extends BasePresenter<CourseBiz, IRelatedCourseView> {
    /**
     * This is the page to request next. It starts at 1 and is incremented only after a successful
     * response that carries data.
     */
    private int mPageNum = 1;

    public RelatedCoursePresenter(IRelatedCourseView view) {
        super(view);
    }

    /**
     * The page is reset before the login check here, so a refresh without a user still sets the
     * page back to 1 even though no request is made.
     */
    public void queryChapterProductList(String chapterCode, final boolean isRefresh) {
        initUser();
        if (isRefresh) {
            mPageNum = 1;
        }
        // The parameters go into a TreeMap, so they are ordered by key.
        TreeMap<String, Object> paramsTreeMap = getParamsTreeMap();
        paramsTreeMap.put("chapterPracticeCode", chapterCode);
        paramsTreeMap.put("pageSize", 10);
        paramsTreeMap.put("pageNum", mPageNum);
        if (null != userBean) {
            paramsTreeMap.put("userToken", userBean.getUserToken());
            // The request runs on the io scheduler and the callbacks run on the main thread, so
            // the callbacks may update the views directly.
            biz.queryChapterProductList(paramsTreeMap)
                    .subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(new CustomObserver<BaseAck<ProductGroupListBean>>(this) {
                        @Override
                        public void onFailure(int code, String json) {
                            // Both indicators are finished because the call may have come from a
                            // pull or from a load-more. If the list is still empty, the no-network
                            // page replaces the blank screen.
                            RelatedCoursePresenter.this.view.getRefreshLayout().finishRefresh();
                            RelatedCoursePresenter.this.view.getRefreshLayout().finishLoadMore();
                            ((BaseActivity) RelatedCoursePresenter.this.view).showMessage(json);
                            if (RelatedCoursePresenter.this.view.getCurrentList().size() == 0) {
                                ((BaseActivity) view).showNoNetwork();
                            }
                        }

                        @Override
                        public void onSuccess(BaseAck<ProductGroupListBean> response) {
                            view.getRefreshLayout().finishRefresh();
                            view.getRefreshLayout().finishLoadMore();
                            if (null != response) {
                                // Code 1 marks a successful result. Any other code only shows the
                                // server's message, plus the no-network page when nothing is
                                // listed yet.
                                if (response.getCode() == 1) {
                                    //数据正常返回
                                    ProductGroupListBean productGroupListBean = response.getData();
                                    if (productGroupListBean != null) {
                                        List<ProductGroupBean> courseList = productGroupListBean.getList();
                                        // This is checked before the increment, using the page
                                        // size returned by the server. For example, with pageSize
                                        // 10 and total 25, page 1 gives 10 < 25 and page 2 gives
                                        // 20 < 25, so load-more stays on. Page 3 gives 30 < 25,
                                        // which is false, so it turns off.
                                        if (courseList != null && response.getData().getPageSize() * mPageNum < productGroupListBean.getTotal()) {
                                            view.getRefreshLayout().setEnableLoadMore(true);
                                        } else {
                                            view.getRefreshLayout().setEnableLoadMore(false);
                                        }
                                        // The increment also happens when the list is null or
                                        // empty.
                                        mPageNum++;
                                        if (isRefresh) {
                                            view.showSystemCourseList(courseList);
                                        } else {
                                            // The view's own list is mutated in place and then
                                            // shown again.
                                            List<ProductGroupBean> list = view.getCurrentList();
                                            if (null != courseList) {
                                                list.addAll(courseList);
                                            }
                                            view.showSystemCourseList(list);
                                        }
                                    } else {
                                        // With no data object, only a refresh shows the no-data
                                        // page, and further paging stops. A null response finishes
                                        // the indicators and changes nothing else.
                                        if (isRefresh) {
                                            ((BaseActivity) view).showNoDataPage();
                                        }
                                        view.getRefreshLayout().setEnableLoadMore(false);
                                    }
                                } else {
                                    ((BaseActivity) view).showMessage(response.getMessage());
                                    if (view.getCurrentList().size() == 0) {
                                        ((BaseActivity) view).showNoNetwork();
                                    }
                                }
                            }
                        }
                    });
        } else {
            //去登录
            ARouter.getInstance().build("/mine/login").navigation();
        }
    }

    /**
     * This does the same as queryChapterProductList but keys the query by courseCode and adds isPc
     * = 1. The login check comes first here, so the page number is left unchanged when no user is
     * present.
     */
    public void queryProductListByDirectory(String courseCode, final boolean isRefresh) {
        initUser();

        if (null == userBean) {
            ARouter.getInstance().build("/mine/login").navigation();
            return;
        }
        if (isRefresh) {
            mPageNum = 1;
        }
        TreeMap<String, Object> paramsTreeMap = getParamsTreeMap();
        paramsTreeMap.put("courseCode", courseCode);
        paramsTreeMap.put("pageSize", 10);
        paramsTreeMap.put("pageNum", mPageNum);
        paramsTreeMap.put("userToken", userBean.getUserToken());
        // The extra flag is sent with every directory query.
        paramsTreeMap.put("isPc", 1);
        biz.queryProductListByDirectory(paramsTreeMap)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new CustomObserver<BaseAck<ProductGroupListBean>>(this) {
                    @Override
                    public void onFailure(int code, String json) {
                        view.getRefreshLayout().finishRefresh();
                        view.getRefreshLayout().finishLoadMore();
                        ((BaseActivity) view).showMessage(json);
                        if (view.getCurrentList().size() == 0) {
                            ((BaseActivity) view).showNoNetwork();
                        }
                    }

                    @Override
                    public void onSuccess(BaseAck<ProductGroupListBean> response) {
                        view.getRefreshLayout().finishRefresh();
                        view.getRefreshLayout().finishLoadMore();
                        if (null != response) {
                            if (response.getCode() == 1) {
                                //数据正常返回
                                ProductGroupListBean productGroupListBean = response.getData();
                                if (productGroupListBean != null) {
                                    List<ProductGroupBean> courseList = productGroupListBean.getList();
                                    // The load-more rule is the same as in the chapter query: the
                                    // server's pageSize multiplied by the current page must stay
                                    // below the total.
                                    if (courseList != null && response.getData().getPageSize() * mPageNum < productGroupListBean.getTotal()) {
                                        view.getRefreshLayout().setEnableLoadMore(true);
                                    } else {
                                        view.getRefreshLayout().setEnableLoadMore(false);
                                    }
                                    // The page number advances even when the returned list is
                                    // null.
                                    mPageNum++;
                                    if (isRefresh) {
                                        view.showSystemCourseList(courseList);
                                    } else {
                                        List<ProductGroupBean> list = view.getCurrentList();
                                        if (null != courseList) {
                                            list.addAll(courseList);
                                        }
                                        view.showSystemCourseList(list);
                                    }
                                } else {
                                    // Without a data object, only a refresh shows the no-data
                                    // page, and load-more is turned off in either case.
                                    if (isRefresh) {
                                        ((BaseActivity) view).showNoDataPage();
                                    }
                                    view.getRefreshLayout().setEnableLoadMore(false);
                                }
                            } else {
                                ((BaseActivity) view).showMessage(response.getMessage());
                                if (view.getCurrentList().size() == 0) {
                                    ((BaseActivity) view).showNoNetwork();
                                }
                            }
                        }
                    }
                });
    }

}
