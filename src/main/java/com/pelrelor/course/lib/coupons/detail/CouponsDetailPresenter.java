/*
 * Presenter for the coupon detail screen. It builds request parameter maps, calls the inherited
 * biz service, and reports the results to the view. Each request runs on an IO thread, and its
 * result is delivered on the main thread, so view updates happen on the UI thread. A response
 * counts as successful only when its code equals 1. The detail request's result leads the activity
 * to call queryProductGroupList.
 */
package com.pelrelor.course.lib.coupons.detail;

import android.view.View;

import com.pelrelor.common.ui.lib.base.BaseActivity;
import com.pelrelor.common.ui.lib.base.BaseApplication;
import com.pelrelor.common.ui.lib.base.BasePresenter;
import com.pelrelor.common.ui.lib.http.CustomObserver;
import com.pelrelor.common.ui.lib.http.http.BaseAck;
import com.pelrelor.common.ui.lib.util.StringUtils;
import com.pelrelor.common.ui.lib.widget.toast.Toasty;
import com.pelrelor.course.lib.CourseBiz;
import com.pelrelor.course.lib.bean.ProductGroupListBean;
import com.pelrelor.course.lib.coupons.CouponsBean;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import java.util.ArrayList;
import java.util.List;
import java.util.TreeMap;

public class CouponsDetailPresenter extends BasePresenter<CourseBiz, ICouponsDetailView> {

    public CouponsDetailPresenter(ICouponsDetailView view) {
        super(view);
    }

    public void queryUserCouponsDetail(String couponsCode) {
        // The map comes from the inherited helper, and the coupon code and user token are added to
        // it. The token comes from the inherited userBean.
        TreeMap<String, Object> param = getParamsTreeMap();

        param.put("couponsCode", couponsCode);
        param.put("userToken", userBean.getUserToken());

        biz.queryUserCouponsDetail(param)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new CustomObserver<BaseAck<CouponsBean>>(this) {
                    @Override
                    public void onFailure(int errorCode, String message) {
                        Toasty.warning(BaseApplication.getInstance(), message).show();
                        ((BaseActivity) view).showNoNetwork();
                    }

                    @Override
                    public void onSuccess(BaseAck<CouponsBean> couponsBeanBaseAck) {
                        if (couponsBeanBaseAck != null) {
                            // Code 1 with data renders the coupon. Code 1 without data, any other
                            // code, or a null response shows the no-data page; the last two also
                            // show a warning toast.
                            if (couponsBeanBaseAck.getCode() == 1) {
                                CouponsBean bean = couponsBeanBaseAck.getData();
                                if (bean != null) {
                                    view.showCoupons(bean);
                                } else {
                                    ((BaseActivity) view).showNoDataPage();
                                }
                            } else {
                                Toasty.warning(BaseApplication.getInstance(), couponsBeanBaseAck.getMessage()).show();
                                ((BaseActivity) view).showNoDataPage();
                            }
                        } else {
                            Toasty.warning(BaseApplication.getInstance(), "返回数据空").show();
                            ((BaseActivity) view).showNoDataPage();
                        }
                    }
                });
    }

    public void queryProductGroupList(List<String> productCodes, String projectCodes) {
        // The product query always asks for class types 1, 2 and 3.
        List<Integer> attendClassTypes = new ArrayList<>();
        attendClassTypes.add(1);
        attendClassTypes.add(2);
        attendClassTypes.add(3);

        TreeMap<String, Object> params = getParamsTreeMap();
        List<String> codes = new ArrayList<>();
        // The project code list is either empty or holds the single code given, since null or
        // empty input adds nothing.
        if (!StringUtils.isNullOrEmpty(projectCodes)) {
            codes.add(projectCodes);
        }

        params.put("projectCodes", codes);
        // A null product list is sent as an empty list.
        params.put("productCodes", productCodes == null ? new ArrayList<String>() : productCodes);
        params.put("attendClassTypes", attendClassTypes);
        // Only the first page of up to 100 groups is requested, so any later groups are not shown.
        params.put("pageSize", 100);
        params.put("pageNum", 1);

        biz.queryProductGroupList(params)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new CustomObserver<BaseAck<ProductGroupListBean>>(this) {
                    @Override
                    public void onFailure(int errorCode, String message) {
                        // Only a transport failure reveals the empty-products panel. A non-1 code
                        // or a null response only shows a toast.
                        view.getLlProductNoData().setVisibility(View.VISIBLE);
                    }

                    @Override
                    public void onSuccess(BaseAck<ProductGroupListBean> data) {
                        if (data != null) {
                            if (data.getCode() == 1) {
                                ProductGroupListBean bean = data.getData();
                                // Data may be null here; the view receives it as is.
                                view.showProductGroupList(bean);
                            } else {
                                Toasty.warning(BaseApplication.getInstance(), data.getMessage()).show();
                            }
                        } else {
                            Toasty.warning(BaseApplication.getInstance(), "可用商品返回空").show();
                        }
                    }
                });
    }
}
