/*
 * Loads the user's course-selection statistics for one product right and writes them into the
 * view. That covers the selected and remaining counts, the remaining valid days, the first tab's
 * title and the project list in the drawer. The request runs on the IO scheduler and its result is
 * handled on the main thread, which is why the success callback can update views directly.
 */
package com.pelrelor.course.lib.study.optional;

import com.pelrelor.common.ui.lib.base.BasePresenter;
import com.pelrelor.common.ui.lib.bean.ProjectBean;
import com.pelrelor.common.ui.lib.http.CustomObserver;
import com.pelrelor.common.ui.lib.http.http.BaseAck;
import com.pelrelor.course.lib.CourseBiz;
import com.pelrelor.course.lib.bean.UserOptionalStatisticsBean;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import java.util.List;
import java.util.TreeMap;

public class OptionalCoursePresenter extends BasePresenter<CourseBiz, IOptionalCourseView> {

    public OptionalCoursePresenter(IOptionalCourseView view) {
        super(view);
    }

    /**
     * 获取用户选课统计
     *
     * @param userProductRightId
     */
    public void queryUserOptionalStatistics(int userProductRightId) {
        // Starts from the shared base parameters and adds the logged-in user's token and the
        // product right id.
        TreeMap<String, Object> paramsTreeMap = getParamsTreeMap();
        paramsTreeMap.put("userToken", userBean.getUserToken());
        paramsTreeMap.put("userProductRightId", userProductRightId);
        biz.queryUserOptionalStatistics(paramsTreeMap)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new CustomObserver<BaseAck<UserOptionalStatisticsBean>>(this) {
                    @Override
                    public void onSuccess(BaseAck<UserOptionalStatisticsBean> baseAck) {
                        // Only code 1 with non-null data updates the screen; any other response
                        // leaves it unchanged.
                        if (baseAck == null || baseAck.getCode() != 1) return;
                        UserOptionalStatisticsBean statisticsBean = baseAck.getData();
                        if (statisticsBean == null) return;
                        List<ProjectBean> productCategoryResDTOS = statisticsBean.getProductCategoryResDTOS();
                        if (productCategoryResDTOS != null && productCategoryResDTOS.size() > 0) {
                            // Appends the projects after the entries already in the adapter, such
                            // as the leading 全部 item, then redraws the grid.
                            view.getDrawerProjectAdapter().getData().addAll(productCategoryResDTOS);
                            view.getDrawerProjectAdapter().notifyDataSetChanged();
                        }
                        // Example: selectedCount 3, surplusCount 2 and surplusEffectiveDay 30 give
                        // the labels 3, 2 and 30天, and the tab title 已选课程(3).
                        view.getTvHasChoosedNum().setText(String.valueOf(statisticsBean.getSelectedCount()));
                        view.getTvCanChooseNum().setText(String.valueOf(statisticsBean.getSurplusCount()));
                        view.getTvValidityTime().setText(statisticsBean.getSurplusEffectiveDay() + "天");
                        view.getSelectedView().setText("已选课程"+"("+statisticsBean.getSelectedCount()+")");
                    }
                    @Override
                    public void onFailure(int errorCode, String errorMsg) {

                    }
                });
    }


}
