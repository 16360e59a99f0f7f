/*
 * Pairs the course-classify screen with its presenter. The presenter fetches a system or single
 * package by product id and package code. The system query answers through setSystemPackage and
 * then setTitleArray, and the single query through setSinglePackage and then setProductList.
 */
package com.taltatra.jiaoyubd.learning.mycourse;

import com.pelrelor.common.ui.lib.base.ibase.IBaseActivity;
import com.pelrelor.common.ui.lib.bean.ProductTypeBean;
import com.pelrelor.course.lib.bean.MyPackageCategoryDetailBean;
import com.pelrelor.course.lib.bean.MySinglePackageCategoryBean;

import java.util.List;

public interface MyCourseClassifyContract {

    interface View extends IBaseActivity {
        void setProductList(List<ProductTypeBean> productTypes);

        void setTitleArray(List<MyPackageCategoryDetailBean.SubjectPackage> titleList);

        void setSystemPackage(MyPackageCategoryDetailBean systemPackage);

        void setSinglePackage(MySinglePackageCategoryBean singlePackage);
    }

    interface Presenter {
        void queryMySystemPackageDetail(int productId, String packageCode);

        void queryMySinglePackageDetail(int productId, String packageCode);
    }
}
