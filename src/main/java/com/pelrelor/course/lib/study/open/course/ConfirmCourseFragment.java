/*
 * Shows one product's image, name, material labels and a two-tab pager of outline and teachers, so
 * the user can check a course before opening it. initData builds the pager first, then reads
 * productCode and productVersion from the arguments and asks the presenter for the product detail.
 * The presenter later fills the views and both tab pages through the getters below. The Next
 * button reads the detail the presenter holds and asks the hosting OpenCoursesActivity for the
 * next step, chosen by the exam period type.
 */
package com.pelrelor.course.lib.study.open.course;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;
import butterknife.OnClick;

import com.pelrelor.common.ui.lib.base.BaseNoRefreshFragment;
import com.pelrelor.common.ui.lib.widget.tab.SmartTabLayout;
import com.pelrelor.common.ui.lib.widget.tab.page.fragment.FragmentPagerItemAdapter;
import com.pelrelor.common.ui.lib.widget.tab.page.fragment.FragmentPagerItems;
import com.pelrelor.course.lib.R;
import com.pelrelor.course.lib.R2;
import com.pelrelor.course.lib.detail.outline.OutLineSystemFragment;
import com.pelrelor.course.lib.detail.teacher.TeacherListFragment;
import com.pelrelor.course.lib.study.open.OpenCoursesActivity;

import java.util.ArrayList;
import java.util.List;

/**
 * 开通课程 确认课程
 *
 */
public class ConfirmCourseFragment extends BaseNoRefreshFragment<ConfirmCoursePresenter> implements
        IConfirmCourseView {
    @BindView(R2.id.ivProduct)
    ImageView ivProduct;
    @BindView(R2.id.tvProductName)
    TextView tvProductName;
    @BindView(R2.id.tvData)
    TextView tvData;
    @BindView(R2.id.llProductTop)
    LinearLayout llProductTop;
    @BindView(R2.id.smartTab)
    SmartTabLayout smartTab;
    @BindView(R2.id.viewPager)
    ViewPager viewPager;
    @BindView(R2.id.tvNext)
    TextView tvNext;
    /**
     * Index 0 titles the outline page and index 1 the teacher page, matching the page indexes that
     * getOutLineFragment and getTeacherListFragment cast.
     */
    private String[] tabArr = new String[]{"课程大纲", "教师介绍"};
    /**
     * Copied from the fragment arguments in initData and sent with the product-detail query.
     */
    private String productCode;
    private int productVersion;

    /**
     * Created in initData, so the page getters below fail with a null adapter if they are called
     * before it.
     */
    private FragmentPagerItemAdapter mAdapter;

    @Override
    public View onCreateView(LayoutInflater inflater,
                             ViewGroup container,
                             Bundle savedInstanceState) {
        return setLayoutView(R.layout.fragment_confirm_course, inflater);
    }

    @Override
    protected ConfirmCoursePresenter initPresenter() {
        return new ConfirmCoursePresenter(this);
    }

    @Override
    public void initData() {
        // Pages are added in order, so page 0 is OutLineSystemFragment and page 1 is
        // TeacherListFragment; the adapter uses the activity's fragment manager.
        mAdapter = new FragmentPagerItemAdapter(getActivity().getSupportFragmentManager(), FragmentPagerItems.with(getActivity())
                .add(tabArr[0], OutLineSystemFragment.class)
                .add(tabArr[1], TeacherListFragment.class)
                .create());
        viewPager.setAdapter(mAdapter);
        viewPager.setCurrentItem(0);
        smartTab.setViewPager(viewPager);

        // The arguments must be present; a missing productCode gives null and a missing
        // productVersion gives 0.
        Bundle bundle = getArguments();
        productCode = bundle.getString("productCode");
        productVersion = bundle.getInt("productVersion");

        // The pager is already set up at this point, because the success callback of this
        // asynchronous query reaches the tab pages through mAdapter.
        mPresenter.queryProductDetail(productCode, productVersion);
    }

    /**
     * The binding class routes clicks on both tvData and tvNext to this method.
     */
    @OnClick({R2.id.tvData, R2.id.tvNext})
    public void onViewClick(View view) {
        int id = view.getId();
        if (id == R.id.tvData) {

        } else if (id == R.id.tvNext) {
            if (getActivity() instanceof OpenCoursesActivity) {
                OpenCoursesActivity activity = (OpenCoursesActivity) getActivity();
                // Next does nothing until a successful query has stored a detail bean in the
                // presenter.
                if (null == mPresenter.getProductDetailBean()) {
                    return;
                }
                // Type 1 opens the region step and type 2 the open-course confirmation step; any
                // other value leaves the user on this page.
                if (mPresenter.getProductDetailBean().getExaminationPeriodType() == 1) {
                    activity.showRegionFragment();
                } else if (mPresenter.getProductDetailBean().getExaminationPeriodType() == 2) {
                    activity.showConfirmOpenCourseFragment();
                }
            }

        }
    }


    /*********************** MVP ************************/
    @Override
    public ImageView getIvProduct() {
        // Hands the bound views to the presenter so it can write into them directly; after unbind
        // these fields are null.
        return ivProduct;
    }

    @Override
    public TextView getTvProductName() {
        return tvProductName;
    }

    @Override
    public TextView getTvData() {
        return tvData;
    }

    /**
     * Paper labels come first, then electronic ones, all joined with " · ". For example, paper
     * ["P"] and electronic ["E1","E2"] give "P · E1 · E2". A null list counts as empty.
     */
    @Override
    public void showMaterialLabels(List<String> electronicLabels, List<String> paperLabels) {
        List<String> allMaterialLabels = new ArrayList<>();
        if (paperLabels != null && paperLabels.size() > 0) {
            allMaterialLabels.addAll(paperLabels);
        }
        if (electronicLabels != null && electronicLabels.size() > 0) {
            allMaterialLabels.addAll(electronicLabels);
        }
        if (allMaterialLabels.size() > 0) {
            String temp = "";
            for (String label : allMaterialLabels) {
                temp += label + " · ";
            }
            // The trailing separator is cut from the joined text, so ["A","B"] gives "A · B".
            temp = temp.substring(0, temp.length() - 3);
            tvData.setText(temp);
            tvData.setVisibility(View.VISIBLE);
        } else {
            // With no labels the text is cleared but the visibility is left unchanged.
            tvData.setText("");
        }

    }

    @Override
    public void hiddenAllErrorPage() {

    }

    @Override
    public FragmentPagerItemAdapter getFragmentPagerItemAdapter() {
        return mAdapter;
    }

    @Override
    public TeacherListFragment getTeacherListFragment() {
        // Page 1 is the teacher tab added in initData, so the cast matches only while that page
        // order holds.
        return (TeacherListFragment) mAdapter.getPage(1);
    }

    @Override
    public OutLineSystemFragment getOutLineFragment() {
        // Page 0 is the outline tab; the presenter calls this several times per reply.
        return (OutLineSystemFragment) mAdapter.getPage(0);
    }

}
