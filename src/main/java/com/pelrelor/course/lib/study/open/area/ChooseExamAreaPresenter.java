/*
 * Talks to CourseBiz for the exam-area screen. One request loads the provinces offered for a
 * product, and the other submits the chosen province and city. Both build a sorted parameter map
 * that includes the user token, run the request on an I/O thread and handle the reply on the main
 * thread. Results reach the screen only on a success code of 1, and onFailure does nothing.
 */
package com.pelrelor.course.lib.study.open.area;

import android.app.Activity;

import androidx.fragment.app.Fragment;

import com.pelrelor.common.ui.lib.base.BaseApplication;
import com.pelrelor.common.ui.lib.base.BasePresenter;
import com.pelrelor.common.ui.lib.http.CustomObserver;
import com.pelrelor.common.ui.lib.http.http.BaseAck;
import com.pelrelor.common.ui.lib.widget.toast.Toasty;
import com.pelrelor.course.lib.CourseBiz;
import com.pelrelor.course.lib.bean.AreaProvinceBean;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import java.util.List;
import java.util.TreeMap;

/**
 * 功    能：选择考试地区
 */
public class ChooseExamAreaPresenter extends BasePresenter<CourseBiz, IChooseExamAreaView> {

    public ChooseExamAreaPresenter(IChooseExamAreaView view) {
        super(view);
    }

    public void queryProductProvinceList(String productCode, int productVersion) {
        // getParamsTreeMap and userBean come from BasePresenter, and the token from userBean is
        // added to both requests.
        TreeMap<String, Object> params = getParamsTreeMap();
        params.put("productCode", productCode);
        params.put("productVersion", productVersion);
        params.put("userToken", userBean.getUserToken());
        biz.queryProductProvinceList(params)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new CustomObserver<BaseAck<List<AreaProvinceBean>>>(this) {
                    @Override
                    public void onSuccess(BaseAck<List<AreaProvinceBean>> ack) {
                        // Only a reply with code 1 and a non-empty list reaches the view, which
                        // relies on this when it reads the first province.
                        if (ack != null && ack.getCode() == 1) {
                            List<AreaProvinceBean> provinceBeans = ack.getData();
                            if (provinceBeans != null && provinceBeans.size() > 0) {
                                view.setProvinceList(provinceBeans);
                            }
                        }
                    }

                    @Override
                    public void onFailure(int code, String msg) {

                    }
                });
    }

    public void choiceExamArea(int userProductRightId, int provinceId, int cityId) {
        TreeMap<String, Object> params = getParamsTreeMap();
        params.put("userProductRightId", userProductRightId);
        // provinceId and cityId are 0 when the fragment had no matching bean.
        params.put("provinceId", provinceId);
        params.put("cityId", cityId);
        params.put("userToken", userBean.getUserToken());
        biz.choiceExamArea(params)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new CustomObserver<BaseAck>(this) {
                    @Override
                    public void onSuccess(BaseAck baseAck) {
                        if (baseAck != null) {
                            if (baseAck.getCode() == 1) {
                                Toasty.success(BaseApplication.getInstance(), "提交成功").show();
                                // On success the screen closes: when the view is a fragment its
                                // host activity is finished; otherwise the view itself must be an
                                // Activity.
                                if (view instanceof Fragment) {
                                    ((Fragment) view).getActivity().finish();
                                } else {
                                    ((Activity) view).finish();
                                }
                            } else {
                                // Any other code shows the server's message as a warning and
                                // leaves the screen open for another try.
                                Toasty.warning(BaseApplication.getInstance(), baseAck.getMessage()).show();
                            }
                        }
                    }

                    @Override
                    public void onFailure(int code, String msg) {

                    }
                });
    }
}
