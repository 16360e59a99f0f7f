/*
 * Fetches one product's detail and spreads it over the fragment's views and its two tab pages.
 * queryProductDetail runs the request on an IO thread and handles the reply on the main thread. A
 * reply with code 1 is stored in productDetailBean, handed to the hosting OpenCoursesActivity, and
 * used to fill the image, name, labels, teachers, packages and outline. The fragment's Next button
 * checks the stored bean, so that bean stays null until a reply with code 1 arrives.
 */
package com.pelrelor.course.lib.study.open.course;

import androidx.fragment.app.Fragment;

import com.bumptech.glide.Glide;
import com.pelrelor.common.ui.lib.base.BasePresenter;
import com.pelrelor.common.ui.lib.http.CustomObserver;
import com.pelrelor.common.ui.lib.http.http.BaseAck;
import com.pelrelor.course.lib.CourseBiz;
import com.pelrelor.course.lib.R;
import com.pelrelor.course.lib.bean.PackageDataAdaptedBean;
import com.pelrelor.course.lib.bean.PackageDataBean;
import com.pelrelor.course.lib.bean.PackageOutlineBean;
import com.pelrelor.course.lib.bean.SubProductDetailBean;
import com.pelrelor.course.lib.study.open.OpenCoursesActivity;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import java.util.ArrayList;
import java.util.List;
import java.util.TreeMap;

public class ConfirmCoursePresenter extends BasePresenter<CourseBiz, IConfirmCourseView> {

    /**
     * Replaced by every reply with code 1, even one with null data.
     */
    private SubProductDetailBean productDetailBean;

    public ConfirmCoursePresenter(IConfirmCourseView view) {
        super(view);
    }

    public void queryProductDetail(String productCode, int productVersion) {
        TreeMap<String, Object> mapParams = getParamsTreeMap();
        mapParams.put("productCode", productCode);
        mapParams.put("productVersion", productVersion);
        biz.queryProductDetail(mapParams).subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread()).subscribe(new CustomObserver<BaseAck<SubProductDetailBean>>(this) {
            @Override
            public void onSuccess(BaseAck<SubProductDetailBean> data) {
                // Replies without code 1 are ignored, leaving any earlier bean in place.
                if (null != data && data.getCode() == 1) {
                    productDetailBean = data.getData();
                    // The view is cast to Fragment to reach its activity, so the view given to the
                    // constructor must be a Fragment.
                    if (((Fragment) view).getActivity() instanceof OpenCoursesActivity) {
                        OpenCoursesActivity opens = (OpenCoursesActivity) ((Fragment) view).getActivity();
                        opens.setProductDetailBean(productDetailBean);
                    }
                    if (null != productDetailBean) {
                        // The image is loaded as a bitmap, and the default drawable is shown if
                        // loading fails.
                        Glide.with(((Fragment) view).getActivity()).asBitmap().load(productDetailBean.getImageUrl())
                                .error(R.drawable.xt_class_defalult).into(view.getIvProduct());
                        view.getTvProductName().setText(productDetailBean.getProductName());
                        view.showMaterialLabels(productDetailBean.getElectronicLabels(), productDetailBean.getPaperLabels());
                        view.getTeacherListFragment().setTeachers(productDetailBean.getTeacherModel());
                        // The package list is converted and set before the outline list and the
                        // audition flag are passed to the outline page.
                        convertPackageList(productDetailBean.getPackageList());
                        List<PackageOutlineBean> packageOutlineList = productDetailBean.getPackageOutlineList();
                        view.getOutLineFragment().setPackageOutlineList(packageOutlineList);
                        view.getOutLineFragment().showHasAudition(productDetailBean.getHasAudition());
                    } else {
                        // A code-1 reply with no data shows the outline tab's empty state.
                        view.getOutLineFragment().showNoData();
                    }
                }
            }

            @Override
            public void onFailure(int errCode, String msg) {
            }
        });
    }

    /**
     * Keeps only the first package for each package code, in list order. For example, codes A, B,
     * A give two adapted packages, for A and then B. A null or empty list shows the outline's
     * empty state instead.
     */
    private void convertPackageList(List<PackageDataBean> packageList) {
        List<PackageDataAdaptedBean> adaptedPackages = new ArrayList<>();
        List<String> tempPackageCodes = new ArrayList<>();
        if (packageList != null && packageList.size() > 0) {
            view.getOutLineFragment().hidenNoData();
            adaptedPackages.clear();
            for (PackageDataBean packageData : packageList) {
                if (!tempPackageCodes.contains(packageData.getPackageCode())) {
                    adaptedPackages.add(packageData.getAdaptedPackage());
                    tempPackageCodes.add(packageData.getPackageCode());
                }
            }
            view.getOutLineFragment().setAdaptedPackages(adaptedPackages);
        } else {
            view.getOutLineFragment().showNoData();
        }
    }

    public SubProductDetailBean getProductDetailBean() {
        return productDetailBean;
    }

    /**
     * Replacing the stored bean changes what the fragment's Next button does.
     */
    public void setProductDetailBean(SubProductDetailBean productDetailBean) {
        this.productDetailBean = productDetailBean;
    }

}
