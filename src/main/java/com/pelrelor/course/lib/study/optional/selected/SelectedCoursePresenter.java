/*
 * Fetches the courses a user has already selected for a product right and puts them in the view's
 * adapter. The request runs on the IO scheduler, and the result is handled on the main thread.
 * After each successful callback, it shows either the list or the empty-state layout, depending on
 * the adapter's rows. A failure changes nothing on screen.
 */
package com.pelrelor.course.lib.study.optional.selected;

import android.view.View;

import com.pelrelor.common.ui.lib.base.BasePresenter;
import com.pelrelor.common.ui.lib.http.CustomObserver;
import com.pelrelor.common.ui.lib.http.http.BaseAck;
import com.pelrelor.course.lib.CourseBiz;
import com.pelrelor.course.lib.bean.SelectProductBean;
import com.pelrelor.course.lib.bean.UserProductSelectedBean;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import java.util.ArrayList;
import java.util.List;
import java.util.TreeMap;

public class SelectedCoursePresenter extends BasePresenter<CourseBiz, ISelectedCourseView> {

    public SelectedCoursePresenter(ISelectedCourseView view) {
        super(view);
    }

    /**
     * 自选课程-已选择课程
     */
    public void queryUserProductSelectedList(int productRightId) {
        TreeMap<String, Object> hashMap = new TreeMap<>();
        hashMap.put("userProductRightId", productRightId);
        hashMap.put("userToken", userBean.getUserToken());
        // Asks only for page 1 with up to 100 rows. A 101st selected course would not be shown.
        hashMap.put("pageSize", 100);
        hashMap.put("pageNum", 1);
        biz.queryUserProductSelectedList(hashMap)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new CustomObserver<BaseAck<UserProductSelectedBean>>(this) {
                    @Override
                    public void onSuccess(BaseAck<UserProductSelectedBean> listBaseAck) {
                        // Only code 1 may replace the rows. A null or empty list clears the
                        // previous rows.
                        if (listBaseAck != null && listBaseAck.getCode() == 1) {
                            List<SelectProductBean> productSelectedBeanList = listBaseAck.getData().getList();
                            if (productSelectedBeanList == null) {
                                productSelectedBeanList = new ArrayList<>();
                            }
                            view.getOptionalCourseAdapter().replaceData(productSelectedBeanList);
                        }

                        // This check runs after every success callback, even when the code is not
                        // 1. For example, a reply with code 0 while the adapter holds 0 rows still
                        // shows llNoSelected and hides the list.
                        if (view.getOptionalCourseAdapter().getData() == null || view.getOptionalCourseAdapter().getData().size() == 0) {
                            view.getLlNoSelected().setVisibility(View.VISIBLE);
                            view.getRvSelected().setVisibility(View.GONE);
                        } else {
                            // Any row, even just 1, shows the list and hides the empty-state
                            // layout.
                            view.getLlNoSelected().setVisibility(View.GONE);
                            view.getRvSelected().setVisibility(View.VISIBLE);
                        }
                    }

                    // The list, the empty-state layout and their visibility stay as they were.
                    @Override
                    public void onFailure(int code, String msg) {

                    }
                });


    }
}
