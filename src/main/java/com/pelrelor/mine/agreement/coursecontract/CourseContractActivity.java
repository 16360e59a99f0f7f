/*
 * Shows the signed-in user's course contracts as a list and opens one as a PDF when tapped. The
 * activity builds the adapter, then asks CourseContractPresenter to load the contracts, and the
 * presenter fills the list through getCourseContractAdapter(). Tapping a row routes to the detail
 * screen and passes that row's file URL as the "pdfUrl" extra, which the detail screen's injector
 * reads back.
 */
package com.pelrelor.mine.agreement.coursecontract;

import android.os.Bundle;
import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.alibaba.android.arouter.launcher.ARouter;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.pelrelor.common.ui.lib.base.BaseActivity;
import com.pelrelor.mine.R;
import com.pelrelor.mine.R2;

/**
 * - Description: 课程合同列表
 */
public class CourseContractActivity extends BaseActivity<CourseContractPresenter> implements ICourseContractView {
    /**
     * Assigned by CourseContractActivity_ViewBinding from R.id.rvContract, and set back to null by
     * its unbind().
     */
    @BindView(R2.id.rvContract)
    RecyclerView rvContract;
    private CourseContractAdapter courseContractAdapter;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setLayoutView(R.layout.activity_course_contract);
    }

    @Override
    protected CourseContractPresenter initPresenter() {
        return new CourseContractPresenter(this);
    }

    @Override
    public void initData() {
        setTitle("课程合同");
        rvContract.setLayoutManager(new LinearLayoutManager(this));
        courseContractAdapter = new CourseContractAdapter();
        rvContract.setAdapter(courseContractAdapter);
        // The listener and the request both use courseContractAdapter, so it must exist first; the
        // request goes last because its success callback writes into this adapter.
        initListener();
        mPresenter.getMySignOrderFile();
    }

    private void initListener() {
        courseContractAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                CourseContractBean courseContractBean = (CourseContractBean) adapter.getData().get(position);
                // The extra key must stay "pdfUrl", because that is the key
                // CourseContractDetailActivity's injector reads.
                ARouter.getInstance().build("/mine/course_contract_detail").withString("pdfUrl", courseContractBean.getAfterFileXtossUrl()).navigation();
            }
        });
    }

    @Override
    public CourseContractAdapter getCourseContractAdapter() {
        return courseContractAdapter;
    }
}
