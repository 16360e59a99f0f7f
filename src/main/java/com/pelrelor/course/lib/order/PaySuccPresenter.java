/*
 * Fetches the current user's teacher QR code and passes it to IPaySuccView only when the bean's
 * teacher QR code field is non-empty.
 */
package com.pelrelor.course.lib.order;

import com.pelrelor.common.ui.lib.base.BasePresenter;
import com.pelrelor.common.ui.lib.http.CustomObserver;
import com.pelrelor.common.ui.lib.http.http.BaseAck;
import com.pelrelor.common.ui.lib.util.StringUtils;
import com.pelrelor.course.lib.CourseBiz;
import com.pelrelor.course.lib.bean.TeacherQrCodeBean;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import java.util.TreeMap;

public class PaySuccPresenter extends BasePresenter<CourseBiz, IPaySuccView> {

    public PaySuccPresenter(IPaySuccView iView) {

        super(iView);
    }

    public void queryQrcode() {
        // initUser runs before userBean is read. When userBean is still null, no request is sent
        // and the view is never called.
        initUser();
        if (userBean != null) {
            TreeMap<String, Object> treeMap = new TreeMap<>();
            treeMap.put("userToken", userBean.getUserToken());
            biz.queryQrcode(treeMap)
                    .subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(new CustomObserver<BaseAck<TeacherQrCodeBean>>(this) {

                        @Override
                        public void onFailure(int code, String msg) {

                        }

                        @Override
                        public void onSuccess(BaseAck<TeacherQrCodeBean> ack) {
                            if (ack != null) {
                                if (ack.getCode() == 1) {
                                    if (ack.getData() != null) {
                                        TeacherQrCodeBean teacherQrCodeDataBean = ack
                                                .getData();
                                        if (teacherQrCodeDataBean == null) {
                                            return;
                                        }
                                        // Only a non-empty getTeacherQrCode lets the bean through.
                                        // A null ack, a non-1 code or null data also leaves the
                                        // view uncalled.
                                        if (!StringUtils.isNullOrEmpty(teacherQrCodeDataBean.getTeacherQrCode())){
                                            view.queryQrCodeSuc(teacherQrCodeDataBean);
                                        }
                                    }
                                }
                            }
                        }
                    });
        }
    }
}
