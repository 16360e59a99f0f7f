/*
 * Fragment that lists a package's examination papers, with summary counts of finished papers and
 * earned stars. In initData it sets up the list, reads packageCode from its arguments and asks
 * ExamsPresenter to load. The presenter calls back onGetExamsSuccess, which fills the header text
 * views and replaces the list. Tapping a row's do-exam area routes to the exam detail screen with
 * that row's examination code and the package code.
 */
package com.pelrelor.questionbank.lib.myqb.exams;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.alibaba.android.arouter.launcher.ARouter;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.pelrelor.common.ui.lib.base.BaseFragment;
import com.pelrelor.questionbank.lib.R;
import com.pelrelor.questionbank.lib.R2;
import com.pelrelor.questionbank.lib.exams.QB_ExamsHomeBean;
import com.pelrelor.questionbank.lib.annotation.QuestionBankConst;

import java.util.ArrayList;
import java.util.List;

public class ExamsFragment extends BaseFragment<ExamsPresenter> implements ExamsView {

    @BindView(R2.id.recyclerview)
    RecyclerView recyclerView;
    @BindView(R2.id.tvFinishedChapters)
    TextView tvFinishedChapters;
    @BindView(R2.id.tvTotalChapters)
    TextView tvTotalChapters;
    @BindView(R2.id.tvGotStars)
    TextView tvGotStars;
    @BindView(R2.id.tvTotalStars)
    TextView tvTotalStars;

    private ExamsAdapter adapter;
    /**
     * The list the adapter was last given. The click handler indexes it by position, so it must be
     * swapped together with the adapter data.
     */
    private List<QB_ExamsHomeBean.ExaminationListBean> mDataList;
    /**
     * Null until arguments supply it; reloadClick does nothing while it is null.
     */
    private String mPackageCode;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return setLayoutView(R.layout.fragment_exams,inflater);
    }

    @Override
    protected ExamsPresenter initPresenter() {
        return new ExamsPresenter(this);
    }

    @Override
    public void initData() {
        initRecyclerView();
        Bundle bundle = getArguments();
        // Without arguments no request is sent, and the adapter shows only its empty view.
        if(bundle != null){
            mPackageCode = bundle.getString("packageCode");
            mPresenter.queryExamsList(mPackageCode);
        }
    }

    private void initRecyclerView() {
        mDataList = new ArrayList<>();
        adapter = new ExamsAdapter();
        recyclerView.setLayoutManager(new LinearLayoutManager(getContext()));
        recyclerView.setAdapter(adapter);

        adapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter baseQuickAdapter, View view, int position) {
                if(view.getId() == R.id.rlDoExam){
                    // Routes by path, passing the QuestionBankConst mode constant, the clicked
                    // row's examinationCode and the package code as extras.
                    ARouter.getInstance().build("/qb/exams/detail")
                            .withInt("questionBankConst", QuestionBankConst.历年真题)
                            .withString("examinationCode",mDataList.get(position).getExaminationCode())
                            .withString("packageCode",mPackageCode)
                            .navigation();
                }
            }
        });

        // Inflated without a parent so the adapter can attach it as its empty view while the list
        // has no items.
        View view = LayoutInflater.from(getContext()).inflate(R.layout.empty_list_layout,null);
        adapter.setEmptyView(view);
    }

    @Override
    public void hiddenAllErrorPage() {

    }

    @Override
    public void reloadClick() {
        if(mPackageCode != null){
            mPresenter.queryExamsList(mPackageCode);
        }
    }

    @Override
    public void onGetExamsSuccess(QB_ExamsHomeBean qb_examsHomeBean) {
        if(qb_examsHomeBean != null){
            // Counts are turned into text by concatenation: finished 3 of 10 shows "3" and "/ 10".
            tvFinishedChapters.setText(qb_examsHomeBean.getUserFinishExaminationPaperNum()+"");
            tvTotalChapters.setText("/ "+qb_examsHomeBean.getSumExaminationPaperNum());
            tvGotStars.setText(qb_examsHomeBean.getUserTotalStarNum()+"");
            tvTotalStars.setText("/ "+qb_examsHomeBean.getExaminationTotalStarNum()+"");
            List<QB_ExamsHomeBean.ExaminationListBean> dataList = qb_examsHomeBean.getExaminationList();
            // A null or empty list leaves the previous rows and mDataList as they were. Only a
            // non-empty list replaces both, which keeps click positions in step with the rows.
            if(dataList != null && dataList.size() > 0){
                mDataList = dataList;
                adapter.replaceData(mDataList);
            }
        }

    }

}
