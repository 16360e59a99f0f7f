/*
 * Shows the user's simulation exam papers for one package: a summary of finished papers and earned
 * stars against their totals, and a list of papers. initData builds the list first, then reads
 * packageCode from the arguments and asks the presenter for the data. The presenter calls back
 * onGetExamsSuccess, which fills the summary and replaces the list. Tapping a row's do-exam area
 * routes to the exam detail screen with that paper's code and the same package code. reloadClick
 * repeats the request when a package code is known.
 */
package com.pelrelor.questionbank.lib.myqb.simulations;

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

public class SimulationsFragment extends BaseFragment<SimulationsPresenter> implements SimulationsView {

    @BindView(R2.id.tvFinishedChapters)
    TextView tvFinishedChapters;
    @BindView(R2.id.tvTotalChapters)
    TextView tvTotalChapters;
    @BindView(R2.id.tvGotStars)
    TextView tvGotStars;
    @BindView(R2.id.tvTotalStars)
    TextView tvTotalStars;
    @BindView(R2.id.recyclerview)
    RecyclerView recyclerView;

    /**
     * Set only from the fragment arguments. It stays null when there are no arguments, and then
     * neither initData nor reloadClick sends a request.
     */
    private String mPackageCode;

    private SimulationsAdapter adapter;

    /**
     * Kept the same as the list last given to the adapter, so a click position can be turned into
     * an examination code.
     */
    private List<QB_ExamsHomeBean.ExaminationListBean> mDataList;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return setLayoutView(R.layout.fragment_simulations,inflater);
    }

    @Override
    public void initData() {

        // The adapter must exist before the request goes out, because onGetExamsSuccess calls
        // replaceData on it.
        initRecyclerView();

        Bundle arguments = getArguments();

        if (arguments != null) {

            mPackageCode = arguments.getString("packageCode");
            mPresenter.queryExamsList(mPackageCode);
        }
    }

    /**
     * 初始化列表
     */
    private void initRecyclerView(){

        mDataList = new ArrayList<>();

        adapter = new SimulationsAdapter();
        recyclerView.setLayoutManager(new LinearLayoutManager(getContext()));
        recyclerView.setAdapter(adapter);

        adapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {

                // The id check makes sure only the do-exam child navigates, even if other children
                // are registered later.
                if (view.getId() == R.id.rlDoExam) {

                    // The position indexes mDataList, which holds the list last passed to
                    // replaceData, so the tapped row and the examination code match.
                    ARouter.getInstance()
                            .build("/qb/exams/detail")
                            .withInt("questionBankConst", QuestionBankConst.模拟试题)
                            .withString("examinationCode",mDataList.get(position).getExaminationCode())
                            .withString("packageCode",mPackageCode)
                            .navigation();
                }
            }
        });

        // Inflated without a parent; the adapter shows this view while its data is empty.
        View view = LayoutInflater.from(getContext()).inflate(R.layout.empty_list_layout, null);
        adapter.setEmptyView(view);
    }

    @Override
    protected SimulationsPresenter initPresenter() {
        return new SimulationsPresenter(this);
    }

    @Override
    public void reloadClick() {   //重新加载

        if (mPackageCode != null) {

            mPresenter.queryExamsList(mPackageCode);
        }
    }

    @Override
    public void onGetExamsSuccess(QB_ExamsHomeBean bean) {

        if (bean != null) {

            // Each count is split across two views, so 3 finished out of 10 reads as "3" next to
            // "/ 10".
            tvFinishedChapters.setText(bean.getUserFinishExaminationPaperNum()+"");
            tvTotalChapters.setText("/ "+bean.getSumExaminationPaperNum());
            tvGotStars.setText(bean.getUserTotalStarNum()+"");
            tvTotalStars.setText("/ "+bean.getExaminationTotalStarNum());

            List<QB_ExamsHomeBean.ExaminationListBean> examinationList = bean.getExaminationList();

            // A null or empty list leaves the previous rows in place; only a non-empty list
            // replaces them.
            if (examinationList != null && examinationList.size() > 0) {

                mDataList = examinationList;
                adapter.replaceData(mDataList);
            }
        }
    }

    @Override
    public void hiddenAllErrorPage() {

    }
}
