/*
 * Fetches package details for the course-classify screen and pushes the results into its view.
 * Each query builds a parameter map, shows a loading dialog and calls the matching biz endpoint on
 * the IO scheduler. The results are observed on the main thread, so the view setters run on the UI
 * thread. view, biz and userBean come from BasePresenter. Both methods follow the same steps and
 * differ only in endpoint, result type and the setters they call.
 */
package com.taltatra.jiaoyubd.learning.mycourse;

import com.taltatra.jiaoyubd.ApiServiceBiz;
import com.pelrelor.common.ui.lib.base.BasePresenter;
import com.pelrelor.common.ui.lib.bean.ProductTypeBean;
import com.pelrelor.common.ui.lib.http.CustomObserver;
import com.pelrelor.common.ui.lib.http.http.BaseAck;
import com.pelrelor.course.lib.bean.MyPackageCategoryDetailBean;
import com.pelrelor.course.lib.bean.MySinglePackageCategoryBean;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import java.util.List;
import java.util.TreeMap;

public class MyCourseClassifyPresenter extends BasePresenter<ApiServiceBiz, MyCourseClassifyContract.View> implements MyCourseClassifyContract.Presenter {

    public MyCourseClassifyPresenter(MyCourseClassifyContract.View view) {
        super(view);
    }

    @Override
    public void queryMySystemPackageDetail(int productId, String packageCode) {
        // A TreeMap keeps the keys sorted, so the parameters always come out as packageCode,
        // userIdentification, userProductId, userToken, whatever order they were put in.
        TreeMap<String, Object> param = new TreeMap<>();
        // With no user bean the token and identification keys are simply left out, and only the
        // product id and package code are sent.
        if (userBean != null) {
            param.put("userToken", userBean.getUserToken());
            param.put("userIdentification", userBean.getUserIdentification());
        }
        param.put("userProductId", productId);
        param.put("packageCode", packageCode);
        // Every path through onFailure and onSuccess dismisses this dialog again.
        view.showLoadingDialog();
        biz.queryMySystemPackageDetail(param)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new CustomObserver<BaseAck<MyPackageCategoryDetailBean>>(this) {
                    @Override
                    public void onFailure(int errorCode, String errorMsg) {
                        MyCourseClassifyPresenter.this.view.dismissLoadingDialog();
                    }

                    @Override
                    public void onSuccess(BaseAck<MyPackageCategoryDetailBean> myPackageCategoryDetailBeanBaseAck) {
                        MyCourseClassifyPresenter.this.view.dismissLoadingDialog();
                        // Only code 1 counts as success; any other code shows the server's
                        // message. With code 1 but null data, nothing is shown or updated.
                        if (myPackageCategoryDetailBeanBaseAck.getCode() == 1) {
                            MyPackageCategoryDetailBean myPackageCategoryDetailBean = myPackageCategoryDetailBeanBaseAck.getData();
                            if (myPackageCategoryDetailBean != null) {
                                // The whole bean goes to the view before its package list. The
                                // list is passed on as it is, so it may be null or empty.
                                MyCourseClassifyPresenter.this.view.setSystemPackage(myPackageCategoryDetailBean);
                                List<MyPackageCategoryDetailBean.SubjectPackage> packageList = myPackageCategoryDetailBean.getPackageList();
                                MyCourseClassifyPresenter.this.view.setTitleArray(packageList);
                            }
                        } else {
                            MyCourseClassifyPresenter.this.view.showMessage(myPackageCategoryDetailBeanBaseAck.getMessage());
                        }

                    }
                });
    }

    @Override
    public void queryMySinglePackageDetail(int productId, String packageCode) {
        TreeMap<String, Object> param = new TreeMap<>();
        if (userBean != null) {
            param.put("userToken", userBean.getUserToken());
            param.put("userIdentification", userBean.getUserIdentification());
        }
        param.put("userProductId", productId);
        param.put("packageCode", packageCode);
        // Same dialog pairing as the system query: it is dismissed on both failure and success.
        view.showLoadingDialog();
        biz.queryMySinglePackageDetail(param)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new CustomObserver<BaseAck<MySinglePackageCategoryBean>>(this) {
                    @Override
                    public void onFailure(int errorCode, String errorMsg) {
                        // As with the system query, failure gives no message and leaves the view
                        // unchanged.
                        MyCourseClassifyPresenter.this.view.dismissLoadingDialog();
                    }

                    @Override
                    public void onSuccess(BaseAck<MySinglePackageCategoryBean> mySinglePackageCategoryBeanBaseAck) {
                        MyCourseClassifyPresenter.this.view.dismissLoadingDialog();
                        // Code 1 means success and other codes show the message. Null data on
                        // success updates nothing.
                        if (mySinglePackageCategoryBeanBaseAck.getCode() == 1) {
                            MySinglePackageCategoryBean mySinglePackageCategoryBean = mySinglePackageCategoryBeanBaseAck.getData();
                            if (mySinglePackageCategoryBean != null) {
                                // The single package is set first, then its product types are
                                // handed over unchanged, possibly null.
                                MyCourseClassifyPresenter.this.view.setSinglePackage(mySinglePackageCategoryBean);
                                List<ProductTypeBean> productList = mySinglePackageCategoryBean.getProductTypes();
                                MyCourseClassifyPresenter.this.view.setProductList(productList);
                            }
                        } else {
                            MyCourseClassifyPresenter.this.view.showMessage(mySinglePackageCategoryBeanBaseAck.getMessage());
                        }

                    }
                });
    }
}
