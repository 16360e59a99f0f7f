/*
 * Shows a course directory as a list whose top-level adapter is chosen once from the fragment
 * arguments. initData reads the flags and builds the adapter. updateCategory then feeds it rows
 * along with the course detail and effective end, which the adapter hands on to the nested rows.
 * updateCategory relies on initData having run first, because it uses the adapter that initData
 * creates.
 */
package com.pelrelor.course.lib.open.record.detail.directory;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.pelrelor.common.ui.lib.base.BaseFragment;
import com.pelrelor.course.lib.R;
import com.pelrelor.course.lib.R2;
import com.pelrelor.course.lib.bean.DirectoryListBean;
import com.pelrelor.course.lib.bean.OpenCourseRecordDetailBean;

import java.util.List;

public class CategoryFragment extends BaseFragment<CategoryPresenter> implements CategoryContract.View {

    @BindView(R2.id.rvCategory)
    RecyclerView rvCategory;

    private CategoryFirstAdapter mAdapter;

    private View headView;
    private AppCompatTextView tvTotalNum;
    private AppCompatTextView tvHadNum;

    private boolean isShowStudyProgress = false;
    /**
     * Selects the layouts with download handling at both levels of the list.
     */
    private boolean isShowDownLoad = false;

    @Override
    protected CategoryPresenter initPresenter() {
        return new CategoryPresenter(this);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return setLayoutView(R.layout.fragment_category, inflater);
    }

    @Override
    public void hiddenAllErrorPage() {
        // Run before new rows are shown, so no earlier no-data or network overlay stays on top of
        // them.
        hiddenNoDataPage();
        hiddenNoNetwork();
        hiddenReloadBtn();
    }

    @Override
    public void initData() {
        // Without arguments both flags stay false, which gives the plain layouts.
        if (getArguments() != null) {
            isShowStudyProgress = getArguments().getBoolean("isShowStudyProgress");
            isShowDownLoad = getArguments().getBoolean("isShowDownLoad");
        }
        if (isShowDownLoad) {
            /**显示下载*/
            mAdapter = new CategoryFirstAdapter(true, R.layout.item_category_record_first_download);
        } else {
            mAdapter = new CategoryFirstAdapter(false, R.layout.item_category_record_first);
        }
        rvCategory.setLayoutManager(new LinearLayoutManager(getContext()));
        rvCategory.setAdapter(mAdapter);
    }

    public void updateCategory(List<DirectoryListBean> directoryList, OpenCourseRecordDetailBean openCourseRecordDetailBean, long effectiveEnd) {
        // A null or empty list shows the no-data page and leaves the adapter's current rows as
        // they were.
        if (directoryList != null && directoryList.size() > 0) {
            hiddenAllErrorPage();
            // Detail and effective end are set before replaceData, because binding the rows copies
            // them into the nested adapters.
            mAdapter.setCourseLiveDetailBean(openCourseRecordDetailBean);
            mAdapter.setEffectiveEnd(effectiveEnd);
            mAdapter.replaceData(directoryList);
        } else {
            showNoDataPage();
        }
    }
}
