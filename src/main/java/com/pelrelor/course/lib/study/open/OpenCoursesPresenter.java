/*
 * Decides the starting step of real-name course opening from two chained requests. getUserInfo
 * fetches the user's record; a positive certification type leads on to getSignOrderByCode, and any
 * other outcome shows certification. getSignOrderByCode looks up the order's signing record: code
 * 1 shows the success step, and anything else shows signing. Both requests run on the io scheduler
 * and deliver their results on the main thread, where the view switches fragments.
 */
package com.pelrelor.course.lib.study.open;

import com.pelrelor.common.ui.lib.base.BaseApplication;
import com.pelrelor.common.ui.lib.base.BasePresenter;
import com.pelrelor.common.ui.lib.bean.UserBean;
import com.pelrelor.common.ui.lib.http.CustomObserver;
import com.pelrelor.common.ui.lib.http.http.BaseAck;
import com.pelrelor.common.ui.lib.widget.toast.Toasty;
import com.pelrelor.course.lib.CourseBiz;
import com.pelrelor.course.lib.bean.CertificationBean;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import java.util.TreeMap;

public class OpenCoursesPresenter extends BasePresenter<CourseBiz,IOpenCoursesView>{


    public OpenCoursesPresenter(IOpenCoursesView iOpenCoursesView) {
        super(iOpenCoursesView);
    }

    /**
     * 获取真实用户信息
     */
    public void getUserInfo(){
        TreeMap<String, Object> params = getParamsTreeMap();
        params.put("userToken", userBean.getUserToken());

        biz.getUserInfo(params).subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new CustomObserver<BaseAck<UserBean>>(this){
                    @Override
                    public void onSuccess(BaseAck<UserBean> o) {
                        // Starts at 0, so a null reply, a non-1 code or null data all fall through
                        // to certification.
                        int certificationType = 0;
                        if(o != null){
                            if(o.getCode() == 1){
                                UserBean userBean = o.getData();
                                if(userBean != null){
                                    certificationType = userBean.getCertificationType();
                                }
                            }else{
                                // A non-1 code also shows the server's message as a warning toast
                                // before falling back to certification.
                                Toasty.warning(BaseApplication.getInstance(),o.getMessage()).show();
                            }
                        }
                        if(certificationType > 0){
                            getSignOrderByCode();
                        }else{
                            view.showCertificationFragment();
                        }

                    }

                    @Override
                    public void onFailure(int code, String message) {
                        // A failed request is treated like an uncertified user.
                        view.showCertificationFragment();
                    }
                });
    }

    /**
     * 获取签约信息
     */
    public void getSignOrderByCode(){
        TreeMap<String, Object> params = getParamsTreeMap();
        params.put("orderCode", view.getOrderCode());
        biz.getSignOrderByCode(params).subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new CustomObserver<BaseAck<CertificationBean>>(this) {
                    @Override
                    public void onSuccess(BaseAck<CertificationBean> o) {
                        // Only code 1 counts as signed; the response data itself is not read.
                        boolean isSignIn = o != null && o.getCode() == 1;
                        if(isSignIn){
                            view.showOpenSuccessFragment();
                        }else{
                            view.showSignContractFragment();
                        }
                    }

                    @Override
                    public void onFailure(int code, String message) {
                        // A failed lookup is treated as not yet signed, so the user lands on the
                        // signing step.
                        view.showSignContractFragment();
                    }
                });
    }
}
