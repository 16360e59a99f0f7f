/*
 * Lets the presenter drive the course detail activity. The presenter pulls text views, images,
 * fragments and the package dialog from it and writes into them directly, and calls the show
 * methods with data it has already formatted, such as the price string.
 */
package com.pelrelor.course.lib.detail;

import android.widget.ImageView;
import android.widget.TextView;

import com.pelrelor.common.ui.lib.base.ibase.IBaseActivity;
import com.pelrelor.common.ui.lib.bean.CourseDiscountBean;
import com.pelrelor.common.ui.lib.widget.tab.page.fragment.FragmentPagerItemAdapter;
import com.pelrelor.course.lib.bean.CourseDetailDataBean;
import com.pelrelor.course.lib.detail.introduce.IntroduceFragment;
import com.pelrelor.course.lib.detail.outline.ChoosePackageDialog;
import com.pelrelor.course.lib.detail.outline.OutLineSystemFragment;
import com.pelrelor.course.lib.detail.teacher.TeacherListFragment;

import java.util.List;

/**
 * goToBuy casts the implementation to BaseActivity for navigation, so implementers must extend it.
 */
interface SystemCourseDetailView extends IBaseActivity {
    IntroduceFragment getIntroduceFragment();

    TeacherListFragment getTeacherListFragment();

    OutLineSystemFragment getOutLineFragment();

    TextView getTvCourseDetailName();

    ImageView getIvCourseDetailTop();

    ChoosePackageDialog getChoosePackageDialog();

    FragmentPagerItemAdapter getFragmentPagerItemAdapter();

    TextView getTvCoursePeriodValidity();

    void showCourseDetail( CourseDetailDataBean courseDetailDataBean);

    ImageView getImgToolbarRight();

    void showFeatureLabels(List<String> featureLabels);

    void showMaterialLabels(List<String> electronicDataLabels, List<String> paperDataLabels);

    void showServiceLabels(List<String> serviceLabels);

    void showPrice(String price);

    void showProtocol(int validType, int freeTimes, String relearningTreaty, int courseServicesType);

    void showHasAudition(int hasAudition);

    /**
     * Receives the cheapest package's discount model, which may be null.
     */
    void showDiscountCountdownTime(CourseDiscountBean discountModel);
}
