/*
 * Loads group-activity and spell-group listings for an IFreeDataListView, and writes the results
 * into the view's adapter and project label. queryGroupActivityProjectCode fetches the project
 * list and picks the entry whose code matches the one stored in SPUtils under "key_project_code".
 * It then calls queryGroupList, so on a code 1 response the group list request always follows the
 * project lookup. querySpellGroupList is a separate paged load driven by pageNum, which it
 * advances after each page that returns data. Every request runs on the io scheduler and delivers
 * on the main thread. The view is cast to BaseActivity for the loading dialog, the empty page and
 * the refresh layout, so it must be one.
 */
package com.pelrelor.course.lib.operation;

import android.content.Context;
import android.text.TextUtils;

import com.pelrelor.common.ui.lib.base.BaseActivity;
import com.pelrelor.common.ui.lib.base.BaseApplication;
import com.pelrelor.common.ui.lib.base.BasePresenter;
import com.pelrelor.common.ui.lib.http.CustomObserver;
import com.pelrelor.common.ui.lib.http.http.BaseAck;
import com.pelrelor.common.ui.lib.http.util.SPUtils;
import com.pelrelor.common.ui.lib.widget.toast.Toasty;
import com.pelrelor.course.lib.CourseBiz;
import com.pelrelor.course.lib.bean.FreeDataBean;
import com.pelrelor.course.lib.bean.FreeDataDataBean;
import com.pelrelor.common.ui.lib.bean.ProjectBean;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import java.util.List;
import java.util.TreeMap;

public class FreeDataListPresenter extends BasePresenter<CourseBiz, IFreeDataListView> {


    /**
     * Next page that querySpellGroupList requests, starting at 1. A value of 1 makes the response
     * replace the adapter data, and larger values append to it, so setting it back to 1 turns the
     * next call into a refresh.
     */
    private int pageNum=1;
    public FreeDataListPresenter(IFreeDataListView iView) {
        super(iView);
    }

    public int getPageNum() {
        return pageNum;
    }

    public void setPageNum(int pageNum) {
        this.pageNum = pageNum;
    }


    /**
     * Sends an empty parameter map. On failure it only shows the empty page and never loads the
     * group list. On code 1 it resolves the project, always calls queryGroupList, then sets the
     * label. Any other code, or a null ack, only shows a warning toast.
     */
    public void queryGroupActivityProjectCode() {


        TreeMap<String, Object> treeMap = new TreeMap<>();

        biz.queryGroupActivityProjectCode(treeMap)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new CustomObserver<BaseAck<List<ProjectBean>>>(this) {

                    @Override
                    public void onFailure(int code, String msg) {
                        ((BaseActivity)view).showNoDataPage();
                    }

                    @Override
                    public void onSuccess(BaseAck<List<ProjectBean>> ack) {

                        if (ack != null) {
                            if (ack.getCode() == 1) {

                                // Defaults kept when the list is empty or no entry matches the
                                // stored code: the fixed default label, and a null code that makes
                                // queryGroupList leave out the projectCode parameter.
                                String projectName = "全部";
                                String projectCode = null;
                                List<ProjectBean> data = ack.getData();
                                if (data != null && data.size() > 0) {
                                    String key_project_code = SPUtils.getInstance().getString("key_project_code");

                                    // Linear search that stops at the first project whose code
                                    // equals the stored one. Example: with stored "A2" and
                                    // projects A1, A2, the label becomes A2's name and projectCode
                                    // becomes "A2".
                                    for (ProjectBean bean : data) {
                                        if(bean.getProjectCode().equals(key_project_code)){
                                            projectName = bean.getProjectName();
                                            projectCode = key_project_code;
                                            break;
                                        }
                                    }
                                }

                                queryGroupList(projectCode);

                                view.getTvProject().setText(projectName);

                            } else {
                                Toasty.warning(BaseApplication.getInstance(), ack.getMessage()).show();
                            }
                        } else {
                            Toasty.warning(BaseApplication.getInstance(), "返回数据空").show();
                        }
                    }
                });
    }


    /**
     * Code passed to the latest queryGroupList call. It is stored before the request is sent, so
     * it holds that value even if the request later fails.
     */
    private String projectCode;

    public String getProjectCode() {
        return projectCode;
    }

    /**
     * Builds the request from fixed activity and biz type values plus the view's alreadyJoin flag,
     * then replaces the adapter data with the returned list. It shows the loading dialog, and both
     * callbacks dismiss it before doing anything else.
     */
    public void queryGroupList(String projectCode) {

        this.projectCode=projectCode;
        ((BaseActivity) view).showLoadingDialog();

        TreeMap<String, Object> treeMap = new TreeMap<>();
        treeMap.put("activityTypeEnum", 3);
        treeMap.put("alreadyJoin", view.getAlreadyJoin());
        treeMap.put("bizType", "1008");
        // The project filter is sent only when a code is known and alreadyJoin is not 1. With
        // alreadyJoin 1, the request carries no projectCode even when one is passed in.
        if (projectCode != null && view.getAlreadyJoin()!=1) {
            treeMap.put("projectCode", projectCode);
        }
        // userBean is inherited from BasePresenter. When it is null, the request goes out without
        // a userToken.
        if (userBean != null) {
            treeMap.put("userToken", userBean.getUserToken());
        }
        biz.queryGroupList(treeMap)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new CustomObserver<BaseAck<List<FreeDataBean>>>(this) {

                    @Override
                    public void onFailure(int code, String msg) {

                        ((BaseActivity) view).dismissLoadingDialog();
                        ((BaseActivity)view).showNoDataPage();
                    }

                    @Override
                    public void onSuccess(BaseAck<List<FreeDataBean>> ack) {
                        ((BaseActivity) view).dismissLoadingDialog();
                        if (ack != null) {
                            if (ack.getCode() == 1) {
                                // Null data shows the empty page. An empty list still reaches
                                // replaceData, which clears the adapter instead of showing the
                                // empty page.
                                if (ack.getData() != null) {


                                    List<FreeDataBean> data = ack.getData();

                                    if (data != null) {
                                        view.getFreeDataListAdapter().replaceData(data);
                                    }
                                } else {
                                    ((BaseActivity)view).showNoDataPage();
                                }
                            } else {
                                // A non-1 code shows the server message and then the empty page,
                                // whatever the adapter held before.
                                Toasty.warning((Context) view, ack.getMessage()).show();
                                ((BaseActivity)view).showNoDataPage();
                            }
                        } else {
                            ((BaseActivity)view).showNoDataPage();
                        }
                    }
                });

    }

    /**
     * Requests one spell-group page of 20, using the project code read from SPUtils rather than
     * the projectCode field. Every callback closes the loading dialog and ends both refresh and
     * load-more on the view's refresh layout, so neither gesture stays in progress.
     */
    public void querySpellGroupList() {

        ((BaseActivity) view).showLoadingDialog();

        TreeMap<String, Object> treeMap = new TreeMap<>();
        treeMap.put("appType", "1001");
        treeMap.put("appTypeCode", "RhEduApp");
        String random = SPUtils.getInstance().getString("key_project_code");
        // The stored value is sent as read, with no null check, unlike the conditional projectCode
        // in queryGroupList.
        treeMap.put("projectCode",random );


        if (userBean!=null) {
            treeMap.put("userToken", userBean.getUserToken());
            treeMap.put("userIdentification", userBean.getUserIdentification());
        }
        // pageSize must stay in step with the 20 used in the end-of-list test below.
        treeMap.put("pageNum", pageNum);
        treeMap.put("pageSize", 20);
        biz.querySpellGroupList(treeMap)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new CustomObserver<BaseAck<FreeDataDataBean>>(this) {

                    @Override
                    public void onFailure(int code, String msg) {

                        ((BaseActivity) view).dismissLoadingDialog();
                        ((BaseActivity) view).getSrlcontent().finishLoadMore();
                        ((BaseActivity) view).getSrlcontent().finishRefresh();
                        // On failure the empty page appears only when nothing is listed yet, so a
                        // failed load-more keeps the rows already shown.
                        if(view.getFreeDataListAdapter().getData()==null||view.getFreeDataListAdapter()
                                .getData()
                                .size()==0){
                            ((BaseActivity)view).showNoDataPage();
                        }
                    }

                    @Override
                    public void onSuccess(BaseAck<FreeDataDataBean> ack) {
                        ((BaseActivity) view).dismissLoadingDialog();
                        ((BaseActivity) view).getSrlcontent().finishLoadMore();
                        ((BaseActivity) view).getSrlcontent().finishRefresh();
                        if (ack != null) {
                            if (ack.getCode() == 1) {
                                if (ack.getData() != null) {


                                    List<FreeDataBean> data = ack.getData().getList();

                                    if (data != null) {

                                        // Page 1 replaces the list, and later pages append into
                                        // the adapter's own data list. That is why
                                        // notifyDataSetChanged runs after both branches.
                                        if(pageNum!=1){

                                            view.getFreeDataListAdapter().getData().addAll(data);
                                        }else{
                                            view.getFreeDataListAdapter().replaceData(data);

                                        }
                                    }
                                    view.getFreeDataListAdapter().notifyDataSetChanged();

                                    // Load-more is switched off once the pages fetched cover the
                                    // total. Example: pageNum 3 and total 55 give 60 >= 55, so no
                                    // fourth page is asked for. This method only ever disables it.
                                    if(pageNum*20>=ack.getData().getTotal()){
                                        ((BaseActivity) view).getSrlcontent().setEnableLoadMore(false);
                                    }

                                    // Advanced only when data is non-null, so a failed or
                                    // empty-data response leaves the same page to be requested
                                    // next time.
                                    pageNum++;
                                } else {
                                    if(view.getFreeDataListAdapter().getData()==null|| view.getFreeDataListAdapter()
                                            .getData()
                                            .size()==0){
                                        ((BaseActivity)view).showNoDataPage();
                                    }
                                }
                            } else {
                                Toasty.warning((Context) view, ack.getMessage()).show();
                                if(view.getFreeDataListAdapter().getData()==null|| view.getFreeDataListAdapter()
                                        .getData()
                                        .size()==0){
                                    ((BaseActivity)view).showNoDataPage();
                                }
                            }
                        } else {
                            ((BaseActivity)view).showNoDataPage();
                        }
                    }
                });

    }

    /**
     * Sends a count request of type 2 for a spell group. activitySpellGroupId is added only when
     * non-empty, and both callbacks are empty, so the outcome is not acted on.
     */
    public void spellGroupCount(long activityId,String activitySpellGroupId){

        TreeMap<String, Object> treeMap = new TreeMap<>();
        // The spellGroupId key carries the activityId argument.
        treeMap.put("spellGroupId", activityId);
        if (!TextUtils.isEmpty(activitySpellGroupId)) {
            treeMap.put("activitySpellGroupId", activitySpellGroupId);
        }
        if (userBean != null) {
            treeMap.put("userToken", userBean.getUserToken());
            treeMap.put("userIdentification", userBean.getUserIdentification());
        }
        treeMap.put("type", 2);

        biz.spellGroupCount(treeMap)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new CustomObserver<BaseAck>(this) {

                    @Override
                    public void onFailure(int code, String msg) {
                    }

                    @Override
                    public void onSuccess(BaseAck ack) {
                    }
                });


    }


}
