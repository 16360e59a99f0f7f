/*
 * Fetches one page of system courses at a time and drives the view's refresh layout, list and
 * error pages. mPageNum is the only state kept between calls. querySystemCourseList moves it
 * forward before each load-more request, and the callbacks move it back when a load-more fails, so
 * the next attempt asks for the same page. Page one replaces the list; a later page is appended to
 * the view's current list, and the whole list is shown again.
 */
package com.pelrelor.course.lib.list;

import androidx.fragment.app.Fragment;

import com.pelrelor.common.ui.lib.base.BasePresenter;
import com.pelrelor.common.ui.lib.http.CustomObserver;
import com.pelrelor.common.ui.lib.http.http.BaseAck;
import com.pelrelor.course.lib.CourseBiz;
import com.pelrelor.course.lib.bean.SystemCourseBean;
import com.pelrelor.course.lib.bean.SystemCourseExtendBean;
import com.pelrelor.course.lib.selection.SelectionCourseActivity;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import java.util.List;
import java.util.TreeMap;

public class SystemCourseListPresenter extends BasePresenter<CourseBiz, SystemCoursesView> {

    /**
     * Holds the number of the page last requested; it starts at 1.
     */
    private int mPageNum=1;

    public SystemCourseListPresenter(SystemCoursesView view) {
        super(view);
    }

    /**
     * For example, after pages 1 and 2 a load-more sends pageNum 3; if it fails, mPageNum returns
     * to 2.
     */
    public void querySystemCourseList(String projectEntityCode,boolean isLoadNew,int stageTyoe){

        if(isLoadNew){
            mPageNum=1;
        }else {
            mPageNum=mPageNum+1;
        }

        TreeMap<String, Object> treeMap = getParamsTreeMap();
        treeMap.put("appType","1001");
        treeMap.put("projectCode", projectEntityCode);
        treeMap.put("pageSize", 10);
        treeMap.put("pageNum", mPageNum);
        treeMap.put("isHome", 1);
        treeMap.put("stageType", stageTyoe);
        if(userBean!=null){
            treeMap.put("userToken",userBean.getUserToken());
            treeMap.put("userIdentification",userBean.getUserIdentification());
        }
        // The view must be a Fragment or this cast throws. The dialog is shown only under
        // SelectionCourseActivity, but both callbacks dismiss it.
        if(((Fragment)view).getActivity() instanceof SelectionCourseActivity){
            view.showLoadingDialog();
        }
        biz.querySystemCourseList(treeMap)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new CustomObserver<BaseAck<SystemCourseExtendBean>>(this) {
                    @Override
                    public void onSuccess(BaseAck<SystemCourseExtendBean> ack) {
                        view.dismissLoadingDialog();
                        // Both spinners are stopped on every outcome, whichever one started the
                        // request.
                        view.getRefreshLayout().finishRefresh();
                        view.getRefreshLayout().finishLoadMore();
                        if(ack.getCode()==1){
                            SystemCourseExtendBean data = ack.getData();
                            // Missing data shows the no-data page only for page one, and further
                            // paging is disabled.
                            if(data==null){
                                if(isLoadNew){
                                    view.showNoDataPage();
                                }
                                view.getRefreshLayout().setEnableLoadMore(false);
                                return;
                            }

                            List<SystemCourseBean> list = data.getList();

                            // More pages remain while pageSize times mPageNum is below total. With
                            // pageSize 10 and total 25, page 2 covers 20 and keeps load-more on,
                            // and page 3 covers 30 and turns it off.
                            if (list != null&&data.getPageSize()*mPageNum<data.getTotal()) {
                                view.getRefreshLayout().setEnableLoadMore(true);
                            }else {
                                view.getRefreshLayout().setEnableLoadMore(false);
                            }

                            if(isLoadNew){
                                view.showSystemCourseList(list);
                            }else{
                                // Appends the new page to the view's own list, then shows the
                                // whole list again.
                                List<SystemCourseBean> mCourseBeanList = view.getCurrentList();
                                if(list!=null){
                                    mCourseBeanList.addAll(list);
                                }
                                view.showSystemCourseList(mCourseBeanList);
                            }

                        }else{
                            // A code other than 1 undoes a load-more's page step. If nothing is on
                            // screen yet, the no-network page is shown.
                            view.showMessage(ack.getMessage());
                            if(!isLoadNew){
                                mPageNum=mPageNum-1;
                            }
                            if(view.getCurrentList().size()==0){
                                view.showNoNetwork();
                            }
                        }
                    }

                    @Override
                    public void onFailure(int errorCode, String error) {
                        // Recovers the same way as for a code other than 1, using the error text
                        // as the message.
                        view.dismissLoadingDialog();
                        view.getRefreshLayout().finishRefresh();
                        view.getRefreshLayout().finishLoadMore();
                        view.showMessage(error);
                        if(!isLoadNew){
                            mPageNum=mPageNum-1;
                        }
                        if(view.getCurrentList().size()==0){
                            view.showNoNetwork();
                        }
                    }
                });


    }

}
