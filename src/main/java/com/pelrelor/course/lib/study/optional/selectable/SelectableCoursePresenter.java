/*
 * Loads the courses the user can still select for a product right and hands them to the view's
 * adapter. The request runs on the IO scheduler, and the result is delivered on the main thread.
 * Only a reply with code 1 changes the list. Any other code, and any failure, leaves the rows as
 * they were.
 */
package com.pelrelor.course.lib.study.optional.selectable;

import com.pelrelor.common.ui.lib.base.BasePresenter;
import com.pelrelor.common.ui.lib.http.CustomObserver;
import com.pelrelor.common.ui.lib.http.http.BaseAck;
import com.pelrelor.course.lib.CourseBiz;
import com.pelrelor.course.lib.bean.SelectProductBean;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import java.util.ArrayList;
import java.util.List;
import java.util.TreeMap;

public class SelectableCoursePresenter extends BasePresenter<CourseBiz, ISelectableCourseView> {

    public SelectableCoursePresenter(ISelectableCourseView view) {
        super(view);
    }

    /**
     * 自选课程-未选择课程
     */
    public void queryUserProductCanSelectedList(int productRightId) {
        // TreeMap keeps the request parameters sorted by key. The userToken comes from the base
        // presenter's userBean.
        TreeMap<String, Object> hashMap = new TreeMap<>();
        hashMap.put("userProductRightId", productRightId);
        hashMap.put("userToken", userBean.getUserToken());
        // observeOn(mainThread) is required because the callback changes the adapter, which is a
        // UI object.
        biz.queryUserProductCanSelectedList(hashMap)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new CustomObserver<BaseAck<List<SelectProductBean>>>(this) {
                    @Override
                    public void onSuccess(BaseAck<List<SelectProductBean>> listBaseAck) {
                        // A null reply or a code other than 1 leaves the current rows unchanged.
                        if (listBaseAck != null && listBaseAck.getCode() == 1) {
                            List<SelectProductBean> productSelectedBeanList = listBaseAck.getData();
                            // A null or empty list clears the rows already shown.
                            if (productSelectedBeanList == null) {
                                productSelectedBeanList = new ArrayList<>();
                            }
                            view.getOptionalCourseAdapter().replaceData(productSelectedBeanList);
                        }
                    }

                    // An error leaves the rows already shown in place.
                    @Override
                    public void onFailure(int code, String msg) {

                    }
                });


    }
}
