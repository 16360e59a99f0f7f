/*
 * Loads a course's courseware list from the backend and either fills the view's list adapter or
 * shows the no-data page. getCourseWareList picks the live or recorded request. Both requests
 * build the same parameter map from the logged-in user and the course code, run the call on an IO
 * thread and handle the reply on the main thread. The callbacks cast the view to
 * CoursewareListActivity to toggle the empty page, so the view passed to the constructor must be
 * that activity.
 */
package com.pelrelor.course.lib.coursedownload.courseware;

import com.pelrelor.common.ui.lib.base.BasePresenter;
import com.pelrelor.common.ui.lib.http.CustomObserver;
import com.pelrelor.common.ui.lib.http.http.BaseAck;
import com.pelrelor.common.ui.lib.util.ApplicationUtils;
import com.pelrelor.common.ui.lib.util.LogUtils;
import com.pelrelor.common.ui.lib.widget.toast.Toasty;
import com.pelrelor.course.lib.CourseBiz;
import com.pelrelor.course.lib.bean.ResourceListBean;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import java.util.List;
import java.util.TreeMap;

public class CoursewareListPresenter extends BasePresenter<CourseBiz,ICoursewareListView> {
    public CoursewareListPresenter(ICoursewareListView view) {
        super(view);
    }

    /**
     * courseType 0 selects live courseware and 1 selects recorded courseware; any other value
     * sends no request and leaves the page unchanged.
     */
    public void getCourseWareList(String courseCode,String goodsPrKey,int courseType){
        if (courseType == 0){
            getCourseLiveWareList(courseCode,goodsPrKey);
        }else if (courseType == 1){
            getCourseRecordedWareList(courseCode,goodsPrKey);
        }
    }

    public void  getCourseLiveWareList(String courseCode,String goodsPrKey){
        // With no user in userBean, the method returns before any request, so neither the list nor
        // the empty page is updated.
        if (userBean == null){
            return;
        }
        // A TreeMap keeps the parameters ordered by key name, so userIdentification, userToken and
        // courseCode always come out in the same sorted order.
        TreeMap<String,Object> map = new TreeMap<>();
        map.put("userToken",userBean.getUserToken());
        map.put("userIdentification",userBean.getUserIdentification());
        map.put("courseCode",courseCode);
        // The request runs on the IO scheduler, and the callbacks are moved to the main thread
        // because they change views.
        biz.getCourseLiveWareList(map)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new CustomObserver<BaseAck<List<ResourceListBean>>>(this) {
                    // Any failure reported through CustomObserver shows the empty page.
                    @Override
                    public void onFailure(int code, String message) {
                        ((CoursewareListActivity)view).showNoDataPage();
                    }

                    @Override
                    public void onSuccess(BaseAck<List<ResourceListBean>> directoryListBeanBaseAck) {
                        LogUtils.e("====directoryListBeanBaseAck=====");
                        if (directoryListBeanBaseAck != null){
                            // Only code 1 counts as success; any other code shows the server's
                            // message as a warning toast and then the empty page.
                            if (directoryListBeanBaseAck.getCode() == 1){
                                ((CoursewareListActivity)view).hiddenNoDataPage();
                                List<ResourceListBean> wareList = directoryListBeanBaseAck.getData();
                                // An empty or null list re-shows the page hidden just above; for
                                // example, code 1 with an empty list calls hiddenNoDataPage and
                                // then showNoDataPage.
                                if (wareList != null && wareList.size()>0){
                                    // setNewData replaces whatever the adapter held with the
                                    // fetched list.
                                    view.getCoursewareListAdapter().setNewData(wareList);
                                }else{
                                    ((CoursewareListActivity)view).showNoDataPage();
                                }
                            }else{
                                Toasty.warning(ApplicationUtils.getApp(),directoryListBeanBaseAck.getMessage()).show();
                                ((CoursewareListActivity)view).showNoDataPage();
                            }
                        }else{
                            ((CoursewareListActivity)view).showNoDataPage();
                        }
                    }
                });
    }

    /**
     * Same flow as the live request; only the biz call differs.
     */
    public void getCourseRecordedWareList(String courseCode,String goodsPrKey){
        if (userBean == null){
            return;
        }
        TreeMap<String,Object> map = new TreeMap<>();
        map.put("userToken",userBean.getUserToken());
        map.put("userIdentification",userBean.getUserIdentification());
        map.put("courseCode",courseCode);
        // Calls the recorded-courseware endpoint with the same three parameters.
        biz.getCourseRecordedWareList(map)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new CustomObserver<BaseAck<List<ResourceListBean>>>(this) {
                    @Override
                    public void onFailure(int code, String message) {
                        ((CoursewareListActivity)view).showNoDataPage();
                    }

                    @Override
                    public void onSuccess(BaseAck<List<ResourceListBean>> directoryListBeanBaseAck) {
                        LogUtils.e("====directoryListBeanBaseAck=====");
                        if (directoryListBeanBaseAck != null){
                            if (directoryListBeanBaseAck.getCode() == 1){
                                ((CoursewareListActivity)view).hiddenNoDataPage();
                                List<ResourceListBean> wareList = directoryListBeanBaseAck.getData();
                                if (wareList != null && wareList.size()>0){
                                    view.getCoursewareListAdapter().setNewData(wareList);
                                }else{
                                    ((CoursewareListActivity)view).showNoDataPage();
                                }
                            }else{
                                Toasty.warning(ApplicationUtils.getApp(),directoryListBeanBaseAck.getMessage()).show();
                                ((CoursewareListActivity)view).showNoDataPage();
                            }
                        }else{
                            ((CoursewareListActivity)view).showNoDataPage();
                        }
                    }
                });
    }
}
