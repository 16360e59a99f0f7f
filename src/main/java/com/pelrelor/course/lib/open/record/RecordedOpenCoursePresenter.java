/*
 * Fetches recorded open course pages and recommended operation courses for the fragment and passes
 * the results back through the view interface. The page number lives here: a refresh resets it to
 * 1, a load-more advances it before the request, and a failed load-more rolls it back so a retry
 * asks for the same page. Requests run on the IO scheduler and their results are delivered on the
 * main thread. Whether another page exists is worked out from the current page, the returned page
 * size and the total.
 */
package com.pelrelor.course.lib.open.record;

import android.text.TextUtils;

import com.pelrelor.common.ui.lib.base.BasePresenter;
import com.pelrelor.common.ui.lib.http.CustomObserver;
import com.pelrelor.common.ui.lib.http.http.BaseAck;
import com.pelrelor.course.lib.CourseBiz;
import com.pelrelor.course.lib.bean.OpenCourseExtendBean;
import com.pelrelor.course.lib.open.OperationCourseListBean;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import java.util.TreeMap;

public class RecordedOpenCoursePresenter extends BasePresenter<CourseBiz, RecordedOpenCourseContract.View> implements RecordedOpenCourseContract.Presenter {

    /**
     * This is the page most recently requested. A reply is read against this value.
     */
    private int mPage = 1;

    public RecordedOpenCoursePresenter(RecordedOpenCourseContract.View view) {
        super(view);
    }

    @Override
    public void getOpenCourseList(String projectCode, String subjectCode, boolean isRefresh) {
        //录屏公开课
        if (isRefresh) {
            // A refresh always restarts at 1. A load-more from page 2 requests page 3.
            mPage = 1;
        } else {
            mPage++;
        }
        TreeMap<String, Object> tree = new TreeMap<>();
        // User token and identification are sent only when a user is present; otherwise the
        // request goes without them.
        if (userBean != null) {
            tree.put("userToken", userBean.getUserToken());
            tree.put("userIdentification", userBean.getUserIdentification());
        }
        tree.put("projectCode", projectCode);
        if (!TextUtils.isEmpty(subjectCode)) {
            tree.put("subjectCode", subjectCode);
        }
        tree.put("courseType", "2");
        tree.put("appType", "1001");
        // Pages hold four courses each.
        tree.put("pageSize", 4);
        tree.put("pageNum", mPage);

        // The dialog is shown before the request and dismissed in both callbacks.
        view.showLoadingDialog();
        biz.queryMoreOpenCourse(tree)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new CustomObserver<BaseAck<OpenCourseExtendBean>>(this) {
                    @Override
                    public void onFailure(int errorCode, String errorMsg) {
                        view.dismissLoadingDialog();
                        // Rolls back only a load-more. For example, a failed page 3 returns the
                        // counter to 2, so the next load-more requests page 3 again.
                        if (!isRefresh && mPage > 1) {
                            mPage--;
                        }
                        view.showMessage(errorMsg);
                        view.showNoNetwork();
                    }

                    @Override
                    public void onSuccess(BaseAck<OpenCourseExtendBean> openCourseBeanBaseAck) {
                        view.dismissLoadingDialog();
                        int code = openCourseBeanBaseAck.getCode();
                        // Only code 1 is treated as success; any other code goes to the
                        // rollback-and-message path below.
                        if (code == 1) {
                            view.hiddenNoNetwork();
                            if (openCourseBeanBaseAck.getData() == null) {
                                view.showOpenCourseList(null, false);
                            } else {
                                // There is no next page once the pages requested cover the total.
                                // With page size 4 and total 9, page 2 gives 8 < 9, so more
                                // remain; page 3 gives 12 ≥ 9, so there are none.
                                if (mPage * openCourseBeanBaseAck.getData().pageSize >= openCourseBeanBaseAck.getData().total) {
                                    //没有更多
                                    view.showOpenCourseList(openCourseBeanBaseAck.getData().list, false);
                                } else {
                                    //下一页有数据
                                    view.showOpenCourseList(openCourseBeanBaseAck.getData().list, true);
                                }
                            }
                        } else {
                            // A non-success code rolls back a load-more the same way a transport
                            // failure does.
                            if (!isRefresh && mPage > 1) {
                                mPage--;
                            }
                            view.showMessage(openCourseBeanBaseAck.getMessage());
                            view.showNoNetwork();
                        }
                    }
                });

    }

    /**
     * Always asks for the first page of up to ten entries under the open course recommendation
     * identifier; the fragment shows at most three of them.
     */
    public void queryOperationCourseList(String projectCode) {
        TreeMap<String, Object> tree = new TreeMap<>();
        tree.put("projectCode", projectCode);
        tree.put("operationIdentification", "OPEN_COURSE_RECOMMEND");
        tree.put("appType", "1001");
        tree.put("pageSize", 10);
        tree.put("pageNum", 1);
        biz.queryOperationCourseList(tree)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new CustomObserver<BaseAck<OperationCourseListBean>>(this) {
                    @Override
                    public void onFailure(int errorCode, String errorMsg) {
                        view.showMessage(errorMsg);
                        // Every failure path passes null, which hides the recommendation section.
                        view.setOperationCourseList(null);
                    }

                    @Override
                    public void onSuccess(BaseAck<OperationCourseListBean> operationCourseListBeanBaseAck) {
                        int code = operationCourseListBeanBaseAck.getCode();
                        if (code == 1) {
                            OperationCourseListBean listData = operationCourseListBeanBaseAck.getData();
                            // A success with no data also hides the section.
                            if (listData == null) {
                                view.setOperationCourseList(null);
                            } else {
                                view.setOperationCourseList(listData.getList());
                            }
                        } else {
                            view.showMessage(operationCourseListBeanBaseAck.getMessage());
                            view.setOperationCourseList(null);
                        }
                    }
                });
    }
}
