/*
 * Lists the user's course agreements in a RecyclerView and opens one when it is tapped. initData
 * creates the adapter and then asks MyCourseAgreementPresenter to load the list. The presenter
 * fills the list through getMyCourseAgreementAdapter, so the adapter must exist before
 * queryAgreementList runs.
 */
package com.pelrelor.mine.agreement.courseagreement;

import android.os.Bundle;
import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.pelrelor.common.ui.lib.base.BaseActivity;
import com.pelrelor.mine.R;

/**
 * 我的课程协议
 */
public class MyCourseAgreementActivity extends BaseActivity<MyCourseAgreementPresenter> implements IMyCourseAgreementView {
    @BindView(R.id.rvAddresses)
    RecyclerView rvAddresses;
    private MyCourseAgreementAdapter myCourseAgreementAdapter;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setLayoutView(R.layout.activity_my_course_agreement);
    }

    @Override
    protected MyCourseAgreementPresenter initPresenter() {
        return new MyCourseAgreementPresenter(this);
    }

    @Override
    public void initData() {
        setTitle("课程协议");
        LinearLayoutManager layoutManager = new LinearLayoutManager(this);
        rvAddresses.setLayoutManager(layoutManager);
        // Created here, not in onCreate, so getMyCourseAgreementAdapter returns null until
        // initData runs.
        myCourseAgreementAdapter = new MyCourseAgreementAdapter();
        rvAddresses.setAdapter(myCourseAgreementAdapter);
        myCourseAgreementAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // Reads the tapped bean from the adapter's current data, which the presenter
                // supplies through replaceData, and sends its id for the detail request.
                mPresenter.queryAgreementDetail(((CourseAgreementBean) adapter.getData().get(position)).getId());
            }
        });
        // Called last, after the adapter is attached, so results always have somewhere to go.
        mPresenter.queryAgreementList();
    }

    @Override
    public MyCourseAgreementAdapter getMyCourseAgreementAdapter() {
        return myCourseAgreementAdapter;
    }
}
