/*
 * Loads category data for the project picker and flattens it into list rows. queryListByBizType
 * fetches on an IO thread, switches back to the main thread, and then either hands the categories
 * to the view or shows the no-network state. getAdaptedList and getAdaptedListByCategoryBean turn
 * that data into header rows (type 1) and child rows (type 2) for QB_ChooseProjectAdapter. Both
 * also push the raw children to the view through setProjectList.
 */
package com.pelrelor.questionbank.lib.project;

import com.pelrelor.common.ui.lib.base.BasePresenter;
import com.pelrelor.common.ui.lib.bean.AdaptedCategoryBean;
import com.pelrelor.common.ui.lib.bean.QB_CategoryBean;
import com.pelrelor.common.ui.lib.http.CustomObserver;
import com.pelrelor.common.ui.lib.http.http.BaseAck;
import com.pelrelor.questionbank.lib.QuestionBiz;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import java.util.ArrayList;
import java.util.List;
import java.util.TreeMap;

public class QB_ChooseProjectPresenter extends BasePresenter<QuestionBiz, QB_ChooseProjectView> {

    public QB_ChooseProjectPresenter(QB_ChooseProjectView module) {
        super(module);
    }

    /**
     * 按业务类型查询类目信息
     * supportCache 传true，使用缓存数据
     */
    public void queryListByBizType() {
        // TreeMap keeps the params sorted by key; the request asks for cached data with type 3.
        TreeMap<String, Object> params = new TreeMap<>();
        params.put("supportCache", true);
        params.put("type", 3);
        // Shown before subscribing; both the success and the failure callbacks dismiss it.
        view.showLoadingDialog();
        biz.queryListByBizType(params)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new CustomObserver<BaseAck<List<QB_CategoryBean>>>(this) {
                    @Override
                    public void onSuccess(BaseAck<List<QB_CategoryBean>> baseAck) {
                        view.dismissLoadingDialog();
                        // Only code 1 counts as success. Any other code shows the no-network state
                        // plus the server message, even though the request itself completed.
                        if (baseAck.getCode() == 1) {
                            List<QB_CategoryBean> data = baseAck.getData();
                            view.setCategoryList(data);
                            view.hiddenNoNetwork();
                        } else {
                            view.showNoNetwork();
                            view.showMessage(baseAck.getMessage());
                        }
                    }

                    @Override
                    public void onFailure(int errno, String message) {
                        view.dismissLoadingDialog();
                        view.showMessage(message);
                        view.showNoNetwork();
                    }
                });
    }

    /**
     * Builds rows for one category's children only, all of type 2 and with no header row. If the
     * category has no children it returns an empty list and never calls setProjectList, so the
     * view keeps its previous project list.
     */
    public ArrayList<AdaptedCategoryBean> getAdaptedListByCategoryBean(QB_CategoryBean categoryBean) {
        ArrayList<AdaptedCategoryBean> arrayList = new ArrayList<>();
        ArrayList<QB_CategoryBean.ChildCategoryListBeanX> childCategoryBeen = new ArrayList<>();

        List<QB_CategoryBean.ChildCategoryListBeanX> childCategoryList = categoryBean.getChildCategoryList();
        if (childCategoryList != null && childCategoryList.size() > 0) {//判断二级类目信息是否为空
            for (QB_CategoryBean.ChildCategoryListBeanX bean : childCategoryList) {
                AdaptedCategoryBean adaptedCategoryBean = new AdaptedCategoryBean(bean);
                adaptedCategoryBean.setItemType(2);
                arrayList.add(adaptedCategoryBean);
                childCategoryBeen.add(bean);
            }
            view.setProjectList(childCategoryBeen);
        }
        return arrayList;
    }

    /**
     * 把返回的数据转换成recyclerview所需要的数据
     */
    public ArrayList<AdaptedCategoryBean> getAdaptedList(List<QB_CategoryBean> list) {
        ArrayList<AdaptedCategoryBean> arrayList = new ArrayList<>();
        ArrayList<QB_CategoryBean.ChildCategoryListBeanX> childCategoryBeen = new ArrayList<>();
        // A null or empty input returns before setProjectList is called. A non-empty input whose
        // categories have no children still calls it, with an empty list.
        if (list == null || list.size() == 0) {
            return arrayList;
        }
        // Each category row is followed by its children. For example, [A{a1,a2}, B{}] becomes
        // [A(1), a1(2), a2(2), B(1)], and setProjectList receives [a1, a2].
        for (QB_CategoryBean categoryBean : list) {
            AdaptedCategoryBean typeBean = new AdaptedCategoryBean(categoryBean);
            typeBean.setItemType(1);
            arrayList.add(typeBean);
            List<QB_CategoryBean.ChildCategoryListBeanX> childCategoryList = categoryBean.getChildCategoryList();
            if (childCategoryList != null && childCategoryList.size() > 0) {//判断二级类目信息是否为空
                for (QB_CategoryBean.ChildCategoryListBeanX bean : childCategoryList) {
                    AdaptedCategoryBean adaptedCategoryBean = new AdaptedCategoryBean(bean);
                    adaptedCategoryBean.setItemType(2);
                    arrayList.add(adaptedCategoryBean);
                    childCategoryBeen.add(bean);
                }
            }
        }
        view.setProjectList(childCategoryBeen);
        return arrayList;
    }

}
