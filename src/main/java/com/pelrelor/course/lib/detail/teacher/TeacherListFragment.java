/*
 * Hosts the teacher list: the fragment inflates fragment_teacher_list, and initData gives the
 * bound RecyclerView a LinearLayoutManager (vertical by default) and a TeacherListAdapter with an
 * empty-list view. It has no presenter and leaves the error and page lifecycle hooks empty.
 * setTeachers replaces the adapter's data, so it only works after initData has created the
 * adapter.
 */
package com.pelrelor.course.lib.detail.teacher;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.pelrelor.common.ui.lib.base.BaseFragment;
import com.pelrelor.common.ui.lib.base.BasePresenter;
import com.pelrelor.common.ui.lib.bean.TeacherModelBean;
import com.pelrelor.course.lib.R;
import com.pelrelor.course.lib.R2;

import java.util.List;

public class TeacherListFragment extends BaseFragment {
    TeacherListAdapter mTeacherListAdapter;
    LinearLayoutManager mLinearLayoutManager;
    /**
     * Assigned by TeacherListFragment_ViewBinding from the view inflated in onCreateView.
     */
    @BindView(R2.id.rvTeachers)
    RecyclerView rvTeachers;

    public TeacherListFragment() {
    }

    @Override
    protected BasePresenter initPresenter() {
        // Returns null, so the fragment runs without a presenter.
        return null;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return this.setLayoutView(R.layout.fragment_teacher_list, inflater);
    }

    @Override
    public void initData() {
        this.mLinearLayoutManager = new LinearLayoutManager(this.getContext());
        this.rvTeachers.setLayoutManager(this.mLinearLayoutManager);
        this.mTeacherListAdapter = new TeacherListAdapter();
        // The empty view is set before the adapter is attached, so an empty or null list shows
        // empty_list_layout.
        this.mTeacherListAdapter.setEmptyView(R.layout.empty_list_layout, this.rvTeachers);
        this.rvTeachers.setAdapter(this.mTeacherListAdapter);
    }

    @Override
    public void hiddenAllErrorPage() {
    }

    @Override
    protected void onPageStart() {
    }

    @Override
    protected void onPageEnd() {
    }

    public void setTeachers(List<TeacherModelBean> beans) {
        // Throws NullPointerException if called before initData, since mTeacherListAdapter is
        // still null.
        mTeacherListAdapter.setNewData(beans);
    }


}
