/*
 * Loads a course package's live, recorded and audio course lists from the biz layer and hands each
 * list to the view. After a list is shown, it sends a second request for that user's play
 * progress, keyed by the course codes of the list that was just shown. Every request runs on an IO
 * thread, and its callbacks run on the Android main thread. A response code of 1 counts as
 * success; any other code or a failure switches the view to an empty, no-network or message state.
 * A separate detail request walks a nested directory tree to find a resource type, then starts
 * playback with it.
 */
package com.pelrelor.course.lib.myvideo.live;

import android.text.TextUtils;

import androidx.fragment.app.Fragment;

import com.pelrelor.common.ui.lib.base.BasePresenter;
import com.pelrelor.common.ui.lib.http.CustomObserver;
import com.pelrelor.common.ui.lib.http.http.BaseAck;
import com.pelrelor.common.ui.lib.util.ApplicationUtils;
import com.pelrelor.common.ui.lib.widget.toast.Toasty;
import com.pelrelor.course.lib.CourseBiz;
import com.pelrelor.course.lib.PlayerUtil;
import com.pelrelor.course.lib.bean.CourseLiveBean;
import com.pelrelor.course.lib.bean.CourseRecordBean;
import com.pelrelor.course.lib.bean.DirectoryListBean;
import com.pelrelor.course.lib.bean.MyCourseProcessBean;
import com.pelrelor.course.lib.bean.OpenCourseRecordDetailBean;
import com.pelrelor.course.lib.bean.ResourceListBean;

import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.functions.Consumer;
import io.reactivex.functions.Function;
import io.reactivex.schedulers.Schedulers;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.TreeMap;

/**
 * Gets biz, view and userBean from BasePresenter. userBean is checked for null in every request,
 * so requests can go out without the user fields.
 */
public class LiveRecordAudiosPresenter extends BasePresenter<CourseBiz,LiveRecordAudiosView>{
    public LiveRecordAudiosPresenter(LiveRecordAudiosView liveRecordAudiosView) {
        super(liveRecordAudiosView);
    }

    /**
     * 获取直播列表
     */
    public void queryLiveCourseList(String packageCode){
        // TreeMap keeps the parameter keys in alphabetical order.
        TreeMap<String, Object> map = new TreeMap<>();
        map.put("packageCode", packageCode);
        // With no user held, the request carries only packageCode.
        if (userBean != null) {
            map.put("userToken", userBean.getUserToken());
            map.put("userIdentification", userBean.getUserIdentification());
        }

        // The network call runs on the IO scheduler, and the callbacks are switched to the main
        // thread so they can touch the view.
        biz.queryLiveCourseList(map).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe(new CustomObserver<BaseAck<List<CourseLiveBean>>>(this) {
            @Override
            public void onSuccess(BaseAck<List<CourseLiveBean>> response) {
                if (response.getCode() == 1) {
                    // Only the live list clears the no-network page on success. A code of 1 with a
                    // null or empty list shows the empty page and skips the progress request.
                    view.hiddenNoNetwork();
                    if (response.getData() == null || response.getData().size()==0) {
                        view.showNoDataPage();
                        return;
                    }
                    view.hiddenNoDataPage();
                    view.showLiveCourseList(response.getData());
                    // The progress request is sent only after the list has been handed to the
                    // view, so progress always arrives for rows that already exist.
                    List<String> courseNums = getLiveCourseCodeList(response.getData());
                    queryMyCourseProcessList(courseNums);
                } else {
                    // The cast needs the view to be a Fragment; any other implementation throws
                    // ClassCastException here.
                    Toasty.warning(((Fragment) view).getActivity(), response.getMessage()).show();
                    view.showNoNetwork();
                }
            }

            @Override
            public void onFailure(int code, String message) {
                view.showNoNetwork();
            }
        });
    }

    /**
     * 获取录播列表
     */
    public void queryVideoCourseList(String packageCode){
        TreeMap<String, Object> map = new TreeMap<>();
        map.put("packageCode", packageCode);
        if (userBean != null) {
            map.put("userToken", userBean.getUserToken());
            map.put("userIdentification", userBean.getUserIdentification());
        }

        // Unlike the live list, recorded-list errors and non-1 codes show the no-data page instead
        // of the no-network page.
        biz.queryVideoCourseList(map).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe(new CustomObserver<BaseAck<List<CourseRecordBean>>>(this) {
            @Override
            public void onSuccess(BaseAck<List<CourseRecordBean>> response) {
                if (response.getCode() == 1) {
                    if (response.getData() == null || response.getData().size()==0) {
                        view.showNoDataPage();
                        return;
                    }
                    view.hiddenNoDataPage();
                    view.showRecordCourseList(response.getData());
                    List<String> courseNums = getCourseCodeList(response.getData());
                    queryMyCourseProcessList(courseNums);
                } else {
                    Toasty.warning(((Fragment) view).getActivity(), response.getMessage()).show();
                    view.showNoDataPage();
                }
            }

            @Override
            public void onFailure(int code, String message) {
                view.showNoDataPage();
            }
        });
    }

    /**
     * 获取录播详情
     * @param packageCode
     * @param courseCode
     * @param effectiveEnd
     */
    public void queryRecordCourseDetail(String packageCode,String courseCode,long effectiveEnd){
        TreeMap<String, Object> map = new TreeMap<>();
        if (userBean != null) {
            map.put("userToken", userBean.getUserToken());
            map.put("userIdentification", userBean.getUserIdentification());
        }
        map.put("courseCode",courseCode);
        map.put("packageCode", packageCode);
        // The dialog is dismissed on both the success and the failure path, so each request closes
        // its own dialog.
        view.showLoadingDialog();
        biz.queryRecordCourseDetail(map).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread())
                .subscribe(new CustomObserver<BaseAck<OpenCourseRecordDetailBean>>(this) {

                    @Override
                    public void onFailure(int code, String message) {
                        Toasty.normal(ApplicationUtils.getApp(),message).show();
                        view.dismissLoadingDialog();
                    }

                    @Override
                    public void onSuccess(BaseAck<OpenCourseRecordDetailBean> value) {
                        view.dismissLoadingDialog();
                        if(value.getCode() == 1){
                            OpenCourseRecordDetailBean data = value.getData();
                            if(data==null){
                                Toasty.normal(ApplicationUtils.getApp(),"获取播放资源失败").show();
                                return;
                            }
                            List<DirectoryListBean> directoryList = data.directoryList;
                            String type = findResourceType(directoryList,courseCode,effectiveEnd);
                            if(!TextUtils.isEmpty(type)){
                                // The type must be a numeric string, because Integer.parseInt
                                // throws on anything else. The remaining arguments are fixed nulls
                                // and constants; only courseCode, the type and effectiveEnd come
                                // from this request.
                                PlayerUtil.startRecordPlay(null,courseCode,null,null,Integer.parseInt(type),effectiveEnd,0,1);
                            }else{
                                Toasty.normal(ApplicationUtils.getApp(),"无播放资源").show();
                            }
                        }else{
                            Toasty.warning(ApplicationUtils.getApp(),value.getMessage()).show();
                        }
                    }
                });
    }

    /**
     * 查找录播资源类型
     */
    private String findResourceType(List<DirectoryListBean> directoryList, String courseCode, long effectiveEnd) {
        // Depth-first search for a directory's resource type. Example: the directories are [A with
        // no resources but subdirectory B, C], and B's resources are [null, r with type "2"]. The
        // search recurses into A, skips the null entry, takes "2" from r, and returns "2" at the
        // start of C's turn.
        String type = "";
        if(directoryList!=null&&directoryList.size()>0){
            for(DirectoryListBean bean : directoryList){
                // The check comes at the top of each turn, so a type found in one directory
                // returns before the next directory is looked at. A null or empty type counts as
                // not found, and the search goes on.
                if(!TextUtils.isEmpty(type)){
                    return type;
                }
                if(bean!=null){
                    List<ResourceListBean> resourceList = bean.resourceList;
                    if(resourceList!=null&&resourceList.size()>0){
                        for (ResourceListBean listBean : resourceList){
                            if(listBean!=null){
                                type = listBean.resourceType;
                                // Only the first non-null resource is read, even if its type is
                                // empty; a later directory may then overwrite it.
                                break;
                            }
                        }
                    }else{
                        // Recursion is used only when this directory has no resources. It returns
                        // "" for a null or empty subdirectory list.
                        type = findResourceType(bean.directoryList,courseCode,effectiveEnd);
                    }
                }
            }
            return type;
        }else{
            // Runs for a null or empty list at any depth, including nested lists during recursion.
            Toasty.normal(ApplicationUtils.getApp(),"无播放资源").show();
            return type;
        }
    }

    /**
     * 获取音频列表
     */
    public void getAudioList(String packageCode){
        TreeMap<String, Object> map = new TreeMap<>();
        if (userBean != null) {
            map.put("userToken", userBean.getUserToken());
            map.put("userIdentification", userBean.getUserIdentification());
        }
        map.put("packageCode", packageCode);
        biz.getAudioCourseList(map).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe(new CustomObserver<BaseAck<List<CourseRecordBean>>>(this) {
            @Override
            public void onFailure(int code, String message) {
                // Audio failures leave the view on the no-data page and show no toast.
                view.showNoDataPage();
            }

            @Override
            public void onSuccess(BaseAck<List<CourseRecordBean>> value) {
                if (value.getCode() == 1) {
                    // Unlike the other lists, an empty list goes to the view without an empty
                    // check, so it does not switch to the empty page; only a missing list does.
                    if (value.getData() == null) {
                        view.showNoDataPage();
                        return;
                    }
                    view.hiddenNoDataPage();
                    view.showSoundCourseList(value.getData());
                    List<String> courseNums = getCourseCodeList(value.getData());
                    queryMyCourseProcessList(courseNums);
                } else {
                    // A non-1 code shows the no-data page without showing the server message,
                    // unlike the other two lists.
                    view.showNoDataPage();
                }
            }
        });
    }


    /**
     * 获取直播列表课程号
     */
    private List<String> getLiveCourseCodeList(List<CourseLiveBean> courseLiveBeans){
        // Without a scheduler, fromIterable emits on the calling thread, so the list is fully
        // filled before return. Codes keep list order, and duplicates are kept. A null bean or
        // null courseCode makes the stream signal an error. With no error consumer, RxJava sends
        // it to its global error handler, and only the codes collected before it remain.
        List<String> courseNums = new ArrayList<>();
        Observable.fromIterable(courseLiveBeans).map(new Function<CourseLiveBean, String>() {

            @Override
            public String apply(CourseLiveBean courseLiveBean) throws Exception {
                return courseLiveBean.courseCode;
            }
        }).subscribe(s -> {
            courseNums.add(s);
        });
        return courseNums;
    }

    /**
     * 获取录播或音频列表课程号
     */
    private List<String> getCourseCodeList(List<CourseRecordBean> courseRecordBeans){
        // Same synchronous collection as the live version, for recorded and audio beans. Order,
        // duplicates and null handling are the same.
        List<String> courseNums = new ArrayList<>();
        Observable.fromIterable(courseRecordBeans).map(new Function<CourseRecordBean, String>() {

            @Override
            public String apply(CourseRecordBean courseRecordBean) throws Exception {
                return courseRecordBean.courseCode;
            }
        }).subscribe(s -> {
            courseNums.add(s);
        });
        return courseNums;
    }

    /**
     * 获取我的课程列表 播放进度
     * @param courseCodes
     */
    public void queryMyCourseProcessList(List<String> courseCodes) {
        TreeMap<String, Object> map = new TreeMap<>();
        if (userBean != null) {
            map.put("userToken", userBean.getUserToken());
            map.put("userIdentification", userBean.getUserIdentification());
        }
        // The whole code list goes in as one parameter value, not as separate keys.
        map.put("courseCodes", courseCodes);
        biz.queryMyCourseProcessList(map).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe(new CustomObserver<BaseAck<List<MyCourseProcessBean>>>(this) {
            @Override
            public void onSuccess(BaseAck<List<MyCourseProcessBean>> value) {
                if (value.getCode() == 1) {
                    List<MyCourseProcessBean> datas = value.getData();
                    // A null list leaves any progress already shown unchanged.
                    if (datas != null) {
                        Map<String, MyCourseProcessBean> processMap = getProcessMap(datas);
                        view.showCourseListProcess(processMap);
                    }
                } else {
                    view.showMessage(value.getMessage());
                }
            }

            // Progress failures are ignored, and the list stays shown without progress.
            @Override
            public void onFailure(int code, String message) {

            }
        });

    }

    /**
     * Builds a courseCode-to-progress map, synchronously on the calling thread. Each bean is
     * wrapped in an entry keyed by its course code. If two beans share a code, such as "C1", the
     * later one replaces the earlier in the HashMap. A null code becomes the HashMap's single null
     * key.
     */
    private Map<String,MyCourseProcessBean> getProcessMap(List<MyCourseProcessBean> list){
        Map<String,MyCourseProcessBean> hashMap = new HashMap<>();
        Observable.fromIterable(list).map(new Function<MyCourseProcessBean, Map.Entry<String, MyCourseProcessBean>>() {
            @Override
            public Map.Entry<String, MyCourseProcessBean> apply(MyCourseProcessBean processBean) throws Exception {
                return new Map.Entry<String, MyCourseProcessBean>() {
                    @Override
                    public String getKey() {
                        return processBean.getCourseCode();
                    }

                    @Override
                    public MyCourseProcessBean getValue() {
                        return processBean;
                    }

                    @Override
                    public MyCourseProcessBean setValue(MyCourseProcessBean value) {
                        // The entries are only read once while they are put into the map, so
                        // setValue stores nothing.
                        return value;
                    }
                };
            }
        }).subscribe(new Consumer<Map.Entry<String, MyCourseProcessBean>>() {
            @Override
            public void accept(Map.Entry<String, MyCourseProcessBean> courseProcessBeanEntry) throws Exception {
                hashMap.put(courseProcessBeanEntry.getKey(),courseProcessBeanEntry.getValue());
            }
        });
        return hashMap;
    }
}
