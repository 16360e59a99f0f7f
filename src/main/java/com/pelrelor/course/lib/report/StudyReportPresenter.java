/*
 * Loads study report data through biz and pushes the results into the view, running each request
 * on the IO scheduler and handling it on the main thread. getProductPackageList fetches the user's
 * packages, hands the list to the view, then starts one progress request per package. Each
 * progress response writes its percentage straight into that package object, without calling the
 * view, so the change shows only when the view next draws those objects. queryUserReport loads the
 * full report for one package and either hands it to the view or shows a no-data page. The view is
 * cast to BaseActivity and Activity, so it must be an activity.
 */
package com.pelrelor.course.lib.report;

import android.app.Activity;

import com.pelrelor.common.ui.lib.base.BaseActivity;
import com.pelrelor.common.ui.lib.base.BasePresenter;
import com.pelrelor.common.ui.lib.http.CustomObserver;
import com.pelrelor.common.ui.lib.http.http.BaseAck;
import com.pelrelor.common.ui.lib.widget.toast.Toasty;
import com.pelrelor.course.lib.CourseBiz;
import com.pelrelor.course.lib.bean.MyPackageCategoryDetailBean;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import java.util.List;
import java.util.TreeMap;

public class StudyReportPresenter extends BasePresenter<CourseBiz, StudyReportContract.View> implements StudyReportContract.Presenter {

    public StudyReportPresenter(StudyReportContract.View view) {
        super(view);
    }

    public void getProductPackageList(int userProductRightId, int examinationPeriodId) {
        TreeMap<String, Object> tParams = getParamsTreeMap();
        // The period filter is sent only when positive; 0 or a negative id leaves it out of the
        // request.
        if(examinationPeriodId>0){
            tParams.put("examinationPeriodId", examinationPeriodId);
        }
        tParams.put("userProductRightId", userProductRightId);
        tParams.put("userToken", userBean.getUserToken());
        biz.getProductPackageList(tParams).subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new CustomObserver<BaseAck<List<MyPackageCategoryDetailBean.SubjectPackage>>>(this) {
                    @Override
                    public void onSuccess(BaseAck<List<MyPackageCategoryDetailBean.SubjectPackage>> ack) {
                        ((BaseActivity) view).dismissLoadingDialog();
                        // A code of 1 marks success; a null ack or any other code leaves the view
                        // untouched apart from the dismissed dialog.
                        if (ack != null && ack.getCode() == 1) {
                            List<MyPackageCategoryDetailBean.SubjectPackage> datas = ack.getData();
                            // The view receives the list before any percentages arrive; they are
                            // filled into the same objects later.
                            view.setPackageChooseBean(datas);
                            if (datas!=null&&datas.size()>0){
                                for (MyPackageCategoryDetailBean.SubjectPackage subjectPackage : datas) {
                                    // One request per package, so N packages start N independent
                                    // requests whose answers may come back in any order, each
                                    // touching only its own package.
                                    getPackageProgress(subjectPackage);
                                }
                            }
                        }
                    }

                    @Override
                    public void onFailure(int code, String message) { }
                });
    }

    public void getPackageProgress(MyPackageCategoryDetailBean.SubjectPackage subjectPackage){
        // Builds a fresh map rather than using getParamsTreeMap, so only the keys put below are
        // sent.
        TreeMap<String,Object> map=new TreeMap<>();
        // Token and identification are added only when a user is present; the package code is
        // always sent.
        if(userBean!=null){
            map.put("userToken",userBean.getUserToken());
            map.put("userIdentification",userBean.getUserIdentification());
        }
        map.put("packageCode",subjectPackage.getPackageCode());
        biz.queryUserPackageReport(map)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new CustomObserver<BaseAck<StudyReportBean>>(this) {
                    @Override
                    public void onFailure(int code, String msg) {
                        view.showMessage(msg);
                    }

                    @Override
                    public void onSuccess(BaseAck<StudyReportBean> ack) {
                        // Codes other than 1 are dropped silently, leaving the package's
                        // percentage as it was.
                        if (ack.getCode() == 1) {
                            StudyReportBean studyReportBean=ack.getData();
                            if(studyReportBean!=null){
                                // Mutates the object the view already holds from
                                // setPackageChooseBean.
                                subjectPackage.setFinishPercent(studyReportBean.getTotalFinishPercent());
                            }
                        }
                    }
                });
    }

    /**
     * Same endpoint as getPackageProgress, but also sends packageType and reports the outcome to
     * the view.
     */
    public void queryUserReport(String packageCode, int packageType) {
        TreeMap<String,Object> map=new TreeMap<>();
        map.put("packageCode",packageCode);
        map.put("userToken",userBean.getUserToken());
        map.put("userIdentification",userBean.getUserIdentification());
        map.put("packageType",packageType);
        biz.queryUserPackageReport(map)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new CustomObserver<BaseAck<StudyReportBean>>(this) {
                    // Any failure replaces the screen with the no-network page.
                    @Override
                    public void onFailure(int code, String msg) {
                        ((BaseActivity)view).showNoNetwork();
                    }

                    @Override
                    public void onSuccess(BaseAck<StudyReportBean> ack) {
                        ((BaseActivity)view).dismissLoadingDialog();
                        // A null ack and a non-1 code both end on the no-data page; a non-1 code
                        // also shows the server's message as a warning toast.
                        if (ack != null) {
                            if (ack.getCode() == 1) {
                                view.setStudyReportBean(ack.getData());
                            } else {
                                Toasty.warning((Activity) view, ack.getMessage()).show();
                                ((BaseActivity)view).showNoDataPage();
                            }
                        } else {
                            ((BaseActivity)view).showNoDataPage();
                        }
                    }
                });
    }
}
