/*
 * Shows the courses a user has already selected for one product right. initData reads the product
 * right id, audition flag and order code from the arguments, creates the adapter and starts the
 * query. Tapping a row or one of its buttons then sends the user to another screen through
 * ARouter. The presenter decides whether the list or the empty-state layout is visible. The empty
 * layout's go-select button asks OptionalCourseActivity to change to item 1.
 */
package com.pelrelor.course.lib.study.optional.selected;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.alibaba.android.arouter.launcher.ARouter;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.pelrelor.common.ui.lib.base.BaseNoRefreshFragment;
import com.pelrelor.course.lib.R;
import com.pelrelor.course.lib.R2;
import com.pelrelor.course.lib.bean.SelectProductBean;
import com.pelrelor.course.lib.enu.TypeOfEquityEnum;
import com.pelrelor.course.lib.study.open.OpenCourseTypeEnum;
import com.pelrelor.course.lib.study.optional.OptionalCourseActivity;
import com.pelrelor.course.lib.study.optional.OptionalCourseAdapter;

public class SelectedCourseFragment extends BaseNoRefreshFragment<SelectedCoursePresenter> implements ISelectedCourseView {

    /**
     * This field is not passed to any navigation call in this class.
     */
    public int SELECTED_REQUEST_CODE = 101;

    @BindView(R2.id.rvSelected)
    RecyclerView rvSelected;
    @BindView(R2.id.llNoSelected)
    LinearLayout llNoSelected;

    private OptionalCourseAdapter optionalCourseAdapter;
    private int userProductRightId;
    /**
     * Only forwarded to the study-detail screen. If the argument is missing it is 0.
     */
    private int whetherAudition;
    /**
     * Only forwarded to the open-course screen. If the argument is missing it is null.
     */
    private String orderCode;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return setLayoutView(R.layout.fragment_selected_course, inflater);
    }

    @Override
    protected SelectedCoursePresenter initPresenter() {
        return new SelectedCoursePresenter(this);
    }

    @Override
    public void initData() {
        // Created before the query, because the presenter's success callback reads this adapter
        // through getOptionalCourseAdapter.
        optionalCourseAdapter = new OptionalCourseAdapter(getActivity());
        rvSelected.setLayoutManager(new LinearLayoutManager(getActivity()));
        rvSelected.setAdapter(optionalCourseAdapter);
        Bundle arguments = getArguments();
        userProductRightId = arguments.getInt("userProductRightId");
        whetherAudition = arguments.getInt("whetherAudition");
        orderCode = arguments.getString("orderCode");
        // The result is posted to the main thread, so it arrives after initData returns and after
        // the listeners below are set.
        mPresenter.queryUserProductSelectedList(userProductRightId);
        initListener();
    }

    @Override
    public void hiddenAllErrorPage() {

    }


    /**
     * Re-runs the selected-course query. The presenter then replaces the rows and updates the
     * empty-state visibility.
     */
    public void refreshData() {
        mPresenter.queryUserProductSelectedList(userProductRightId);
    }

    private void initListener() {
        optionalCourseAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                SelectProductBean item = (SelectProductBean) adapter.getData().get(position);
                // Only rows whose courseStatus is 2 open study detail on a plain row tap. Taps on
                // rows with any other status do nothing.
                if (item.getCourseStatus() == 2) {
                    ARouter.getInstance().build("/curse/study_detail")
                            .withString("productName", item.getProductName())
                            .withInt("typeOfEquity", TypeOfEquityEnum.自选商品VIP.getCode())
                            .withString("productCode", item.getProductCode())
                            .withInt("userProductRightId", item.getUserProductRightId())
                            .withInt("whetherAudition", whetherAudition)
                            .navigation();
                }

            }
        });
        optionalCourseAdapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                // These branches fire only for child views that the adapter registered for clicks.
                SelectProductBean item = (SelectProductBean) adapter.getData().get(position);

                // Opening a course uses the fragment's orderCode and the real-name open type, not
                // fields of the tapped row.
                if (view.getId() == R.id.tvOpenCourse) {
                    ARouter.getInstance().build("/curse/open")
                            .withString("orderCode", orderCode)
                            .withInt("openCourseType", OpenCourseTypeEnum.REAL_NAME_OPEN.getCode())
                            .navigation();
                } else if (view.getId() == R.id.tvStartStudy) {
                    // Sends the same extras as the row tap for status 2.
                    ARouter.getInstance().build("/curse/study_detail")
                            .withString("productName", item.getProductName())
                            .withInt("typeOfEquity", TypeOfEquityEnum.自选商品VIP.getCode())
                            .withString("productCode", item.getProductCode())
                            .withInt("userProductRightId", item.getUserProductRightId())
                            .withInt("whetherAudition", whetherAudition)
                            .navigation();
                } else if (view.getId() == R.id.tvExtensionRead) {
                    // Passes only the product code and the row's product right id.
                    ARouter.getInstance().build("/curse/extension_red")
                            .withString("productCode", item.getProductCode())
                            .withInt("userProductRightId", item.getUserProductRightId())
                            .navigation();
                } else if (view.getId() == R.id.llStudyReport) {
                    // Passes the row's product name as courseName.
                    ARouter.getInstance().build("/course/study_report")
                            .withInt("packageTypeConst", 2)
                            .withString("productCode", item.getProductCode())
                            .withString("courseName", item.getProductName())
                            .withInt("userProductRightId", item.getUserProductRightId())
                            .navigation();
                } else if (view.getId() == R.id.tvBackStudy) {

                }
            }
        });
    }

    /**
     * Read by the presenter. Returns null until initData has run.
     */
    public OptionalCourseAdapter getOptionalCourseAdapter() {
        return optionalCourseAdapter;
    }

    /**
     * Read by the presenter to show the empty state.
     */
    public LinearLayout getLlNoSelected() {
        return llNoSelected;
    }

    /**
     * Read by the presenter to hide the list when it has no rows.
     */
    public RecyclerView getRvSelected() {
        return rvSelected;
    }

    /**
     * Does nothing when the host is not an OptionalCourseActivity.
     */
    @OnClick(R2.id.tvGoSelect)
    public void onViewClick(View view) {
        if (getActivity() instanceof OptionalCourseActivity) {
            ((OptionalCourseActivity) getActivity()).changeItem(1);
        }

    }
}
