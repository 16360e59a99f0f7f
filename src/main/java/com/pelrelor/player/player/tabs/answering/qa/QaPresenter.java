/*
 * Builds the request for one page of questions and answers for a course resource, runs it on an
 * I/O thread and applies the reply to the IQaView on the main thread. Every reply first ends any
 * running refresh or load-more. It then replaces the adapter data for page 1 or appends later
 * pages, and decides whether load-more stays on.
 */
package com.pelrelor.player.player.tabs.answering.qa;

import android.text.TextUtils;

import com.pelrelor.common.ui.lib.base.BaseApplication;
import com.pelrelor.common.ui.lib.base.BaseNoRefreshFragment;
import com.pelrelor.common.ui.lib.base.BasePresenter;
import com.pelrelor.common.ui.lib.http.CustomObserver;
import com.pelrelor.common.ui.lib.http.http.BaseAck;
import com.pelrelor.common.ui.lib.widget.toast.Toasty;
import com.pelrelor.player.player.IPlayerBiz;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import java.util.List;
import java.util.TreeMap;

public class QaPresenter extends BasePresenter<IPlayerBiz, IQaView> {

    public QaPresenter(IQaView view) {
        super(view);
    }

    public void queryQaList(String mCourseCode, String mDirectoryCode, String mResourceCode, int pageNum) {

        TreeMap<String, Object> paramsTreeMap = getParamsTreeMap();
        // Credentials are added only when a user profile is present; otherwise the request goes
        // out without them.
        if (userBean != null) {
            paramsTreeMap.put("userToken", userBean.getUserToken());
            paramsTreeMap.put("userIdentification", userBean.getUserIdentification());
        }
        // If any of the three codes is null or empty, the method returns without a request and no
        // view callback runs.
        if (!TextUtils.isEmpty(mCourseCode) && !TextUtils.isEmpty(mDirectoryCode) && !TextUtils.isEmpty(mResourceCode)) {
            paramsTreeMap.put("courseCode", mCourseCode);
            paramsTreeMap.put("courseDirectoryCode", mDirectoryCode);
            paramsTreeMap.put("resourceCode", mResourceCode);

            paramsTreeMap.put("pageNum", pageNum); //页码
            // Fixed page size of 10 records, which the paging check below multiplies by the page
            // number.
            paramsTreeMap.put("pageSize", 10); //每页条数
            biz.queryQaList(paramsTreeMap)
                    .subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe((CustomObserver<BaseAck<QaListBean>>) new CustomObserver<BaseAck<QaListBean>>(QaPresenter.this) {

                        @Override
                        public void onFailure(int code, String message) {
                            ((BaseNoRefreshFragment) view).showMessage(message);
                            view.getSrlcontent().finishRefresh();
                            view.getSrlcontent().finishLoadMore();
                            // After a failure load-more is turned off, so scrolling no longer
                            // retries; pull-to-refresh stays available.
                            view.setLoadMoreEnable(false);
                        }

                        @Override
                        public void onSuccess(BaseAck<QaListBean> ack) {
                            view.getSrlcontent().finishRefresh();
                            view.getSrlcontent().finishLoadMore();
                            // A code of 1 means the query succeeded; any other code only shows a
                            // warning toast and leaves the list as it was.
                            if (ack.getCode() == 1) {
                                QaListBean qaListBean = ack.getData();
                                if (qaListBean != null) {
                                    List<QaBean> list = qaListBean.getList();
                                    if (list != null && list.size() != 0) {
                                        // Load-more stays on while the records up to this page
                                        // fall short of the total. For example, page 2 of size 10
                                        // with total 25 gives 20 < 25, so page 3 can load; with
                                        // total 20 it turns off.
                                        view.setLoadMoreEnable(qaListBean.getPageNum() * qaListBean.getPageSize() < qaListBean.getTotal());
                                        if (pageNum == 1) {
                                            view.getQaAdapter().replaceData(list);
                                        } else {
                                            // Later pages are appended in place to the adapter's
                                            // own list, then the whole list is redrawn.
                                            view.getQaAdapter().getData().addAll(list);
                                            view.getQaAdapter().notifyDataSetChanged();
                                        }
                                    } else {
                                        // An empty page ends paging; an empty first page clears the list.
                                        view.setLoadMoreEnable(false);
                                        if (pageNum == 1) {
                                            view.getQaAdapter().getData().clear();
                                            view.getQaAdapter().notifyDataSetChanged();
                                        }
                                    }
                                }
                            } else {
                                //问答code异常提示
                                Toasty.warning(BaseApplication.getInstance(), ack.getMessage()).show();
                            }
                        }
                    });
        }
    }
}
