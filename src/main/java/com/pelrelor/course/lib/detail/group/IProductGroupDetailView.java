/*
 * Declares what a product-group detail screen offers the code that drives it. The show methods
 * push coupons, labels, protocol configs, course details, audition state, price and a discount
 * countdown into the screen. The getters hand out its widgets, tab fragments and
 * ChooseProductDialog so they can be filled directly. Extending IBaseActivity adds the base
 * activity contract on top.
 */
package com.pelrelor.course.lib.detail.group;

import android.widget.ImageView;
import android.widget.TextView;

import com.pelrelor.common.ui.lib.base.ibase.IBaseActivity;
import com.pelrelor.common.ui.lib.bean.CourseDiscountBean;
import com.pelrelor.common.ui.lib.widget.tab.page.fragment.FragmentPagerItemAdapter;
import com.pelrelor.course.lib.bean.ContinuedReadConfigBean;
import com.pelrelor.course.lib.bean.ProductGroupBean;
import com.pelrelor.course.lib.bean.RefundConfigBean;
import com.pelrelor.course.lib.bean.ScholarshipConfigBean;
import com.pelrelor.course.lib.coupons.CouponsBean;
import com.pelrelor.course.lib.detail.introduce.IntroduceFragment;
import com.pelrelor.course.lib.detail.outline.OutLineSystemFragment;
import com.pelrelor.course.lib.detail.teacher.TeacherListFragment;

import java.util.List;

interface IProductGroupDetailView extends IBaseActivity {

    void showCoupons(List<CouponsBean> couponsBeans);

    void showMaterialLabels(List<String> materialLabels, List<String> materialDiverseLabels);

    void showProtocol(ContinuedReadConfigBean continuedReadConfig, RefundConfigBean refundConfig,
                      ScholarshipConfigBean scholarshipConfig, String buyNotice);

    void showCourseDetail(ProductGroupBean courseDetailsBean);

    void showFeatureLabels(List<String> featureLabels);

    void showServiceLabels(List<String> serviceLabels);


    void showReceivedCoupons(List<CouponsBean> mReceivedList);

    FragmentPagerItemAdapter getFragmentPagerItemAdapter();

    ImageView getIvCourseDetailTop();

    ImageView getImgToolbarRight();

    TextView getTvCourseDetailName();

    TextView getTvCoursePeriodValidity();

    OutLineSystemFragment getOutLineFragment();

    IntroduceFragment getIntroduceFragment();

    TeacherListFragment getTeacherListFragment();

    TextView getTvBuyNow();

    void showHasAudition(int hasAudition);

    /**
     * Returns the dialog itself, so the caller still has to give it a presenter and then the
     * package lists before prices appear. It also needs a buy listener before the user confirms.
     */
    ChooseProductDialog getChooseProductDialog();

    void startShare(String platform);

    void showPrice(String defaultPrice);

    void showDiscountCountdownTime(CourseDiscountBean discountInfo);
}
