/*
 * Shows the list of courses a user can still choose for one product right. initData builds the
 * adapter, wires the choose-button listener and then asks the presenter for rows. The presenter
 * fills those rows back in through getOptionalCourseAdapter. Tapping choose opens the
 * course-opening screen for a result with request code 102. refreshData repeats the same query.
 */
package com.pelrelor.course.lib.study.optional.selectable;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.alibaba.android.arouter.launcher.ARouter;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.pelrelor.common.ui.lib.base.BaseNoRefreshFragment;
import com.pelrelor.course.lib.R;
import com.pelrelor.course.lib.R2;
import com.pelrelor.course.lib.bean.SelectProductBean;
import com.pelrelor.course.lib.study.open.OpenCourseTypeEnum;

public class SelectableCourseFragment extends BaseNoRefreshFragment<SelectableCoursePresenter> implements ISelectableCourseView {

    /**
     * The result for this navigation is delivered to the host activity, because navigation is
     * called with getActivity().
     */
    public int SELECTABLE_REQUEST_CODE = 102;

    @BindView(R2.id.rvSelectable)
    RecyclerView rvSelectable;

    private SelectableCourseAdapter optionalCourseAdapter;
    /**
     * Read once from the arguments and reused by every refresh and by the open-course navigation.
     */
    private int userProductRightId;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return setLayoutView(R.layout.fragment_selectable_course, inflater);
    }

    @Override
    protected SelectableCoursePresenter initPresenter() {
        return new SelectableCoursePresenter(this);
    }

    @Override
    public void initData() {
        // The adapter must exist before the query, because the presenter's callback calls
        // replaceData on it.
        optionalCourseAdapter = new SelectableCourseAdapter(getActivity());
        rvSelectable.setLayoutManager(new LinearLayoutManager(getActivity()));
        rvSelectable.setAdapter(optionalCourseAdapter);
        initListener();

        // getArguments() must be set. A missing key gives 0.
        userProductRightId = getArguments().getInt("userProductRightId");
        mPresenter.queryUserProductCanSelectedList(userProductRightId);
    }

    @Override
    public void hiddenAllErrorPage() {

    }

    /**
     * Re-runs the same query. On success, replaceData swaps out the old rows.
     */
    public void refreshData(){
        mPresenter.queryUserProductCanSelectedList(userProductRightId);
    }

    private void initListener() {
        optionalCourseAdapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                SelectProductBean item = optionalCourseAdapter.getData().get(position);
                // A value of 1 selects the fixed test-region open type. Any other value, for
                // example 0, selects the non-fixed type.
                OpenCourseTypeEnum openCourseTypeEnum = (item.getWhetherNeedChooseArea() == 1) ? OpenCourseTypeEnum.FIXED_TEST_REGION_OPEN : OpenCourseTypeEnum.NOT_FIXED_TEST_REGION_OPEN;
                // Only the choose button leads anywhere. Other child ids are ignored.
                if (view.getId() == R.id.tvChooseCourse) {
                    ARouter.getInstance().build("/curse/open")
                            .withInt("userProductRightId", userProductRightId)
                            .withInt("openCourseType", openCourseTypeEnum.getCode())
                            .withString("productCode", item.getProductCode())
                            .withInt("productVersion", item.getProductVersion())
                            .navigation(getActivity(), SELECTABLE_REQUEST_CODE);
                }
            }
        });
    }

    /**
     * Returns null until initData has run.
     */
    public SelectableCourseAdapter getOptionalCourseAdapter() {
        return optionalCourseAdapter;
    }
}
