/*
 * Fetches one recorded course's detail from CourseBiz and hands the outcome to the view. The
 * request runs on an IO thread and results come back on the main thread. A response with code 1
 * goes to showRecordCourseDetail; any other code, or a failure, goes to showMessage.
 */
package com.pelrelor.course.lib.open.record.detail;

import com.pelrelor.common.ui.lib.base.BasePresenter;
import com.pelrelor.common.ui.lib.http.CustomObserver;
import com.pelrelor.common.ui.lib.http.http.BaseAck;
import com.pelrelor.course.lib.CourseBiz;
import com.pelrelor.course.lib.bean.OpenCourseRecordDetailBean;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import java.util.TreeMap;

public class RecordedOpenCourseDetailPresenter extends BasePresenter<CourseBiz, RecordedOpenCourseDetailContract.View> implements
        RecordedOpenCourseDetailContract.Presenter {

    public RecordedOpenCourseDetailPresenter(RecordedOpenCourseDetailContract.View view) {
        super(view);
    }

    @Override
    public void getRecordCourseDetail(String courseCode) {
        // The TreeMap keeps parameters sorted by key. The user token and identification are added
        // only when a user is present, while courseCode is always put, even when it is null.
        TreeMap<String, Object> params = new TreeMap<>();
        if (userBean != null) {
            params.put("userToken", userBean.getUserToken());
            params.put("userIdentification", userBean.getUserIdentification());
        }

        params.put("courseCode", courseCode);
        biz.queryRecordCourseDetail(params)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new CustomObserver<BaseAck<OpenCourseRecordDetailBean>>(this) {
                    @Override
                    public void onFailure(int code, String failedMsg) {
                        view.showMessage(failedMsg);
                    }

                    @Override
                    public void onSuccess(BaseAck<OpenCourseRecordDetailBean> baseDataAck) {
                        // Code 1 is the only success value; the data may still be null, which the
                        // view treats as no data.
                        if (baseDataAck.getCode() == 1) {
                            view.showRecordCourseDetail(baseDataAck.getData());
                        } else {
                            view.showMessage(baseDataAck.getMessage());
                        }
                    }
                });
    }
}
