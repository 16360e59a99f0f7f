/*
 * Carries the three server requests of the confirm-open screen: course validity time, default
 * delivery address and the open-course submission. Each method fills a parameter TreeMap from
 * getParamsTreeMap and calls the matching CourseBiz method. The call runs on the io scheduler, and
 * the reply is handled on the main thread, where it writes back through IConfirmOpenCourseView.
 * The submission also casts the view to BaseNoRefreshFragment for its loading dialog and to
 * Fragment to reach OpenCoursesActivity, so the view passed in must be such a fragment.
 */
package com.pelrelor.course.lib.study.open.confirm;

import androidx.fragment.app.Fragment;

import com.pelrelor.common.ui.lib.base.BaseApplication;
import com.pelrelor.common.ui.lib.base.BaseNoRefreshFragment;
import com.pelrelor.common.ui.lib.base.BasePresenter;
import com.pelrelor.common.ui.lib.bean.AddressDetailBean;
import com.pelrelor.common.ui.lib.http.CustomObserver;
import com.pelrelor.common.ui.lib.http.http.BaseAck;
import com.pelrelor.common.ui.lib.util.TimeUtils;
import com.pelrelor.common.ui.lib.widget.toast.Toasty;
import com.pelrelor.course.lib.CourseBiz;
import com.pelrelor.course.lib.bean.EffectiveTimeBean;
import com.pelrelor.course.lib.study.open.OpenCoursesActivity;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import java.util.TreeMap;

public class ConfirmOpenCoursePresenter extends BasePresenter<CourseBiz, IConfirmOpenCourseView> {

    public ConfirmOpenCoursePresenter(IConfirmOpenCourseView view) {
        super(view);
    }

    /**
     * 查询课程有效期
     */
    public void queryUserOptionalProductEffectiveTime(int userProductRightId, String productCode, int provinceId) {
        TreeMap<String, Object> paramsTreeMap = getParamsTreeMap();
        // The token is added only when a user is present; the request is still sent without it.
        if (userBean != null) {
            paramsTreeMap.put("userToken", userBean.getUserToken());
        }
        paramsTreeMap.put("userProductRightId", userProductRightId);
        paramsTreeMap.put("productCode", productCode);
        // provinceId is sent only when positive, so 0 means no region.
        if (provinceId > 0) {
            paramsTreeMap.put("provinceId", provinceId);
        }
        biz.queryUserOptionalProductEffectiveTime(paramsTreeMap)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new CustomObserver<BaseAck<EffectiveTimeBean>>(this) {
                    @Override
                    public void onFailure(int status, String message) {
                    }

                    @Override
                    public void onSuccess(BaseAck<EffectiveTimeBean> t) {
                        if (t != null && t.getData() != null) {
                            EffectiveTimeBean effectiveTimeBean = t.getData();
                            // Without a province the reply is shown as two yyyy.MM.dd dates joined
                            // by "-"; with a province it is shown as whole days between start and
                            // end.
                            if (provinceId <= 0) {
                                view.getTvCourseTime().setText(TimeUtils.timeToString(effectiveTimeBean.getEffectiveStartTime(), "yyyy.MM.dd")
                                        + "-" + TimeUtils.timeToString(effectiveTimeBean.getEffectiveEndTime(), "yyyy.MM.dd"));
                            } else {
                                long timeDiff = effectiveTimeBean.getEffectiveEndTime() - effectiveTimeBean.getEffectiveStartTime();
                                // Treats the times as milliseconds and truncates the result; for
                                // example a gap of 129,600,000 ms, which is 1.5 days, gives 1.
                                long day = timeDiff / 1000 / 60 / 60 / 24;
                                view.getTvCourseTime().setText(day + "天");
                            }
                        }
                    }
                });
    }

    /**
     * 获取缺省收货地址
     */
    public void getDefaultAddress() {
        TreeMap<String, Object> paramsTreeMap = getParamsTreeMap();
        if (userBean != null) {
            paramsTreeMap.put("userToken", userBean.getUserToken());
        }
        biz.getDefaultAddress(paramsTreeMap)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new CustomObserver<BaseAck<AddressDetailBean>>(this) {
                    @Override
                    public void onFailure(int status, String message) {
                    }

                    @Override
                    public void onSuccess(BaseAck<AddressDetailBean> t) {
                        // Code 1 means success, and its data may be null, which the view shows as
                        // the no-address state; any other code shows the server message as a
                        // warning toast.
                        if (t.getCode() == 1) {
                            view.showDefaultAddress(t.getData());
                        } else {
                            Toasty.warning(BaseApplication.getInstance(), t.getMessage()).show();
                        }
                    }
                });
    }

    /**
     * 开通课程
     */
    public void saveUserOptionalProductSelected(String productCode, int userProductRightId, int provinceId, int cityId) {
        ((BaseNoRefreshFragment) view).showLoadingDialog();
        // The loading dialog shown just before this is dismissed in both onFailure and onSuccess.
        TreeMap<String, Object> paramsTreeMap = getParamsTreeMap();
        paramsTreeMap.put("productCode", productCode);
        paramsTreeMap.put("userProductRightId", userProductRightId);
        // Region ids of 0 from the fragment mean none was chosen, so they are left out.
        if (provinceId > 0) {
            paramsTreeMap.put("provinceId", provinceId);
        }
        if (cityId > 0) {
            paramsTreeMap.put("cityId", cityId);
        }
        // Unlike the other requests, the token is read here without a null check, so a user must
        // be present.
        paramsTreeMap.put("userToken", userBean.getUserToken());
        biz.saveUserOptionalProductSelected(paramsTreeMap)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new CustomObserver<BaseAck>(this) {
                    @Override
                    public void onFailure(int status, String message) {
                        ((BaseNoRefreshFragment) view).dismissLoadingDialog();
                    }

                    @Override
                    public void onSuccess(BaseAck baseAck) {
                        ((BaseNoRefreshFragment) view).dismissLoadingDialog();
                        if (baseAck != null) {
                            // On code 1 the parent activity moves to the success step; if the view
                            // is no longer attached to an OpenCoursesActivity, nothing further
                            // happens.
                            if (baseAck.getCode() == 1) {
                                if (((Fragment) view).getActivity() instanceof OpenCoursesActivity) {
                                    OpenCoursesActivity mParentActivity = (OpenCoursesActivity) (((Fragment) view).getActivity());
                                    mParentActivity.showOpenSuccessFragment();
                                }
                            } else {
                                Toasty.warning(BaseApplication.getInstance(), baseAck.getMessage()).show();
                            }
                        } else {
                            // A null reply is reported with a fixed "returned empty" warning.
                            Toasty.warning(BaseApplication.getInstance(), "返回空").show();
                        }
                    }
                });
    }

}
