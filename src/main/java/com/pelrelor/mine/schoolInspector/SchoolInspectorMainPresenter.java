/*
 * Asks MineBiz for the inspector teacher belonging to the current user's token. The request runs
 * on an IO thread and its result is delivered on the main thread. The view receives the data only
 * when the response code is 1, the data is non-null and its wxCpContactMeQrCode is non-empty.
 * Every other outcome, failures included, leaves the view untouched.
 */
package com.pelrelor.mine.schoolInspector;

import com.pelrelor.common.ui.lib.base.BasePresenter;
import com.pelrelor.common.ui.lib.http.CustomObserver;
import com.pelrelor.common.ui.lib.http.http.BaseAck;
import com.pelrelor.common.ui.lib.util.StringUtils;
import com.pelrelor.mine.MineBiz;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import java.util.TreeMap;

public class SchoolInspectorMainPresenter extends BasePresenter<MineBiz, ISchoolInspectorMainView> {
    public SchoolInspectorMainPresenter(ISchoolInspectorMainView view) {
        super(view);
    }

    public void queryQrcode() {
        initUser();
        // If initUser leaves userBean null, no request is sent and the screen keeps its current
        // contents.
        if (userBean == null) return;
        // The token is the only request parameter.
        TreeMap<String, Object> params = new TreeMap<>();
        params.put("userToken", userBean.getUserToken());
        biz.getInspectTeacherInfoByUserToken(params).
                subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe(new CustomObserver<BaseAck<TeacherQrCodeBean>>(this) {
            @Override
            public void onSuccess(BaseAck<TeacherQrCodeBean> bean) {
                if (bean == null) return;
                // A code of 1 means success; any other code ends the call silently.
                if (bean.getCode() == 1 && bean.getData() != null && bean.getData() != null) {
                    TeacherQrCodeBean data = bean.getData();
                    if (!StringUtils.isNullOrEmpty(data.getWxCpContactMeQrCode()) ) {
                        SchoolInspectorMainPresenter.this.view.queryQrCodeSuc(data);
                    }
                }
            }

            @Override
            public void onFailure(int error, String msg) {
            }
        });
    }
}
