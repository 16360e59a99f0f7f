/*
 * Shows a paged list of record rows, filtered by a horizontal strip of six type tabs. initData
 * builds the tabs and both lists, then refreshData asks DoRecordPresenter for page 1. The
 * presenter answers through showDoRecordList, which appends each page to mUserDoRecordBeans and
 * decides whether load-more stays enabled. Picking a tab stores its type in mQuestionBankConst and
 * restarts from page 1, while load-more bumps mPageNum and asks for the next page. Button taps
 * inside a row are routed by the row's evaluation type to a handler that opens a question or
 * report screen through ARouter.
 */
package com.pelrelor.questionbank.lib.myqb.dorecord;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.alibaba.android.arouter.launcher.ARouter;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.scwang.smart.refresh.layout.api.RefreshLayout;
import com.pelrelor.common.ui.lib.base.BaseFragment;
import com.pelrelor.common.ui.lib.http.util.NetworkUtils;
import com.pelrelor.common.ui.lib.widget.CenterLayoutManager;
import com.pelrelor.questionbank.lib.R;
import com.pelrelor.questionbank.lib.R2;
import com.pelrelor.questionbank.lib.do_record.CategoryDoRecordTypeAdapter;
import com.pelrelor.questionbank.lib.do_record.DoRecordTypeBean;
import com.pelrelor.questionbank.lib.do_record.QB_DoRecordAdapter;
import com.pelrelor.questionbank.lib.do_record.QB_DoRecordBean;
import com.pelrelor.questionbank.lib.do_record.QB_UserDoRecordBean;
import com.pelrelor.questionbank.lib.annotation.QuestionBankConst;
import com.pelrelor.questionbank.lib.annotation.QuestionOperationConst;

import java.util.ArrayList;
import java.util.List;

/**
 * Acts as the presenter's view and as click listener for both adapters: onItemClick serves the
 * type tabs and onItemChildClick serves the buttons inside record rows.
 */
public class DoRecordFragment extends BaseFragment<DoRecordPresenter>
        implements DoRecordView, BaseQuickAdapter.OnItemChildClickListener, BaseQuickAdapter.OnItemClickListener {

    @BindView(R2.id.rvQuestionType)
    RecyclerView rvQuestionType;
    @BindView(R2.id.rvDoRecord)
    RecyclerView rvDoRecord;
    @BindView(R2.id.rlEmpty)
    RelativeLayout rlEmpty;

    /**
     * Read from the fragment arguments and passed unchanged to every query; both stay null when no
     * arguments were set, and the presenter then sends the stored project code instead of
     * packageCode.
     */
    String mPackageCode, mSubjectCode;
    private CategoryDoRecordTypeAdapter mQuestionTypeAdapter;
    /**
     * The six tab beans; onItemClick keeps exactly one of them with isSelect true.
     */
    private List<DoRecordTypeBean> mQuestionTypeBeanList;
    /**
     * Only used as the state argument to smoothScrollToPosition when a tab is clicked.
     */
    private RecyclerView.State mRecycleViewState;
    private CenterLayoutManager mLayoutManager;
    /**
     * One-based page number of the latest request; reset to 1 on refresh and incremented before
     * each load-more request, so showDoRecordList compares it with the page count.
     */
    private int mPageNum = 1;
    private QB_DoRecordAdapter mAdapter;
    /**
     * Rows gathered across all loaded pages; the adapter is handed this whole list after each page
     * arrives.
     */
    private List<QB_UserDoRecordBean> mUserDoRecordBeans;
    /**
     * Starts equal to the first tab's value, so the first request matches the tab shown as
     * selected; the presenter omits the type filter for values not above zero.
     */
    private int mQuestionBankConst = -1000;

    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        return setLayoutView(R.layout.fragment_do_record, inflater);
    }

    @Override
    protected DoRecordPresenter initPresenter() {
        return new DoRecordPresenter(this);
    }

    @Override
    public void initData() {
        Bundle bundle = getArguments();
        if (bundle != null) {
            mPackageCode = bundle.getString("packageCode");
            mSubjectCode = bundle.getString("subjectCode");
        }
        mRecycleViewState = new RecyclerView.State();
        // Horizontal layout manager for the tab strip, kept in a field because onItemClick scrolls
        // through it.
        mLayoutManager = new CenterLayoutManager(getContext(), RecyclerView.HORIZONTAL, false);
        rvQuestionType.setLayoutManager(mLayoutManager);
        mQuestionTypeAdapter = new CategoryDoRecordTypeAdapter();
        mQuestionTypeAdapter.setOnItemClickListener(this);
        rvQuestionType.setAdapter(mQuestionTypeAdapter);
        mQuestionTypeBeanList = new ArrayList<>();
        // Builds the tabs in a fixed order; index 0 is selected and carries -1000, the same value
        // mQuestionBankConst starts with, so changing one means changing the other.
        for (int i = 0; i < 6; i++) {
            DoRecordTypeBean typeBean = new DoRecordTypeBean();
            switch (i) {
                case 0:
                    typeBean.isSelect = true;
                    typeBean.questionBankConst = -1000;
                    typeBean.questionBankDes = "\u5168\u90e8";
                    break;
                case 1:
                    typeBean.isSelect = false;
                    typeBean.questionBankConst = QuestionBankConst.章节练习;
                    typeBean.questionBankDes = "\u7ae0\u8282\u7ec3\u4e60";
                    break;
                case 2:
                    typeBean.isSelect = false;
                    typeBean.questionBankConst = QuestionBankConst.历年真题;
                    typeBean.questionBankDes = "\u5386\u5e74\u771f\u9898";
                    break;
                case 3:
                    typeBean.isSelect = false;
                    typeBean.questionBankConst = QuestionBankConst.模拟试题;
                    typeBean.questionBankDes = "\u6a21\u62df\u8bd5\u9898";
                    break;
                case 4:
                    typeBean.isSelect = false;
                    typeBean.questionBankConst = QuestionBankConst.基础组卷;
                    typeBean.questionBankDes = "\u8003\u70b9\u7ec4\u5377";
                    break;
                case 5:
                    typeBean.isSelect = false;
                    typeBean.questionBankConst = QuestionBankConst.每日一练;
                    typeBean.questionBankDes = "\u6bcf\u65e5\u4e00\u7ec3";
                    break;
            }
            mQuestionTypeBeanList.add(typeBean);
        }
        mQuestionTypeAdapter.replaceData(mQuestionTypeBeanList);
        // Pull-to-refresh is switched off, so data is fetched only on start, reload, tab change
        // and load-more.
        srlContent.setEnableRefresh(false);
        srlContent.setEnableLoadMore(true);
        mUserDoRecordBeans = new ArrayList<>();
        rvDoRecord.setLayoutManager(new LinearLayoutManager(getContext()));
        mAdapter = new QB_DoRecordAdapter();
        mAdapter.setOnItemChildClickListener(this);
        rvDoRecord.setAdapter(mAdapter);
        // When offline the no-network state and a reload button are shown; reloadClick then
        // retries through refreshData.
        if (NetworkUtils.isConnected()) {
            refreshData();
        } else {
            showNoNetwork();
            showReloadBtn();
        }
    }

    @Override
    public void reloadClick() {
        refreshData();
    }

    private void refreshData() {
        // The network is checked again on every refresh, so a retry while still offline just shows
        // the no-network state again.
        if (NetworkUtils.isConnected()) {
            queryRecords(true);
        } else {
            showReloadBtn();
            showNoNetwork();
        }
    }

    /**
     * A refresh resets to page 1 and clears the gathered rows before asking, so the response
     * replaces the list; a load-more keeps the rows and asks for the following page.
     */
    private void queryRecords(boolean hasRefresh) {
        if (hasRefresh) {
            mPageNum = 1;
            mUserDoRecordBeans.clear();
            mPresenter.queryRecords(mPackageCode, mSubjectCode, mQuestionBankConst, mPageNum);
        } else {
            mPageNum++;
            mPresenter.queryRecords(mPackageCode, mSubjectCode, mQuestionBankConst, mPageNum);
        }
    }

    @Override
    public void onRefresh(@NonNull RefreshLayout refreshLayout) {
        super.onRefresh(refreshLayout);
        refreshData();
    }

    @Override
    public void onLoadMore(@NonNull RefreshLayout refreshLayout) {
        super.onLoadMore(refreshLayout);
        queryRecords(false);
    }

    @Override
    public void showDoRecordList(QB_DoRecordBean doRecordBean) {
        // Both the refresh and load-more animations are stopped, since either kind of request may
        // have led here.
        srlContent.finishRefresh();
        srlContent.finishLoadMore();
        if (doRecordBean != null) {
            // Rounds the total up to whole pages of 10, the presenter's page size: a total of 25
            // gives 2, the remainder 5 makes it 3, so load-more stays on for pages 1 and 2 and
            // turns off after page 3; a total of 0 gives 0 pages.
            int pageCount = doRecordBean.getTotal() / 10;
            if (doRecordBean.getTotal() % 10 != 0) {
                pageCount++;
            }
            if (mPageNum < pageCount) {
                srlContent.setEnableLoadMore(true);
            } else {
                srlContent.setEnableLoadMore(false);
            }
            // A non-empty page is appended to the gathered rows and the whole list is handed to
            // the adapter, so earlier pages stay visible.
            if (doRecordBean.getList() != null && doRecordBean.getList().size() > 0) {
                rvDoRecord.setVisibility(View.VISIBLE);
                rlEmpty.setVisibility(View.GONE);
                mUserDoRecordBeans.addAll(doRecordBean.getList());
                mAdapter.replaceData(mUserDoRecordBeans);
            } else {
                // An empty first page shows the empty layout instead of the list; an empty later
                // page only shows a message and keeps the rows already shown.
                if (mPageNum == 1) {
                    rvDoRecord.setVisibility(View.GONE);
                    rlEmpty.setVisibility(View.VISIBLE);
                } else {
                    showMessage(getString(R.string.no_more_data));
                }
            }
        } else {
            // Null data arrives when the presenter got code 1 without a body; load-more is turned
            // off and the same first-page or later-page handling applies.
            srlContent.setEnableLoadMore(false);
            if (mPageNum == 1) {
                rvDoRecord.setVisibility(View.GONE);
                rlEmpty.setVisibility(View.VISIBLE);
            } else {
                showMessage(getString(R.string.no_more_data));
            }
        }
    }

    @Override
    public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
        // Only the tab adapter is handled here, since the record adapter reports its taps through
        // onItemChildClick.
        if (adapter instanceof CategoryDoRecordTypeAdapter) {
            for (int i = 0; i < mQuestionTypeBeanList.size(); i++) {
                mQuestionTypeBeanList.get(i).isSelect = false;
            }
            // Clears every flag before setting the clicked one so only a single tab is
            // highlighted, then redraws the strip.
            mQuestionTypeBeanList.get(position).isSelect = true;
            mQuestionTypeAdapter.replaceData(mQuestionTypeBeanList);
            mQuestionBankConst = mQuestionTypeBeanList.get(position).questionBankConst;
            mLayoutManager.smoothScrollToPosition(rvQuestionType, mRecycleViewState, position);
            // Reloads from page 1 with the new type, so rows from the previous filter are
            // discarded.
            refreshData();
        }
    }

    @Override
    public void hiddenAllErrorPage() {

    }

    @Override
    public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
        // Reads the tapped row from the adapter's own data and dispatches on its evaluation type;
        // types other than 1, 2, 3, 4, 5 and 11 are ignored.
        QB_UserDoRecordBean doRecordBean = (QB_UserDoRecordBean) adapter.getData().get(position);
        int qbType = doRecordBean.getEvaluationType();
        switch (qbType) {
            case 3:
            case 4:
                onExamsItemChildClick(adapter, view, position);
                break;
            case 1:
            case 2:
                onGroupItemChildClick(adapter, view, position);
                break;
            case 5:
                onDailyItemChildClick(adapter, view, position);
                break;
            case 11:
                onChapterItemChildClick(adapter, view, position);
                break;
        }
    }

    /**
     * For chapter rows llFirst opens the question screen with the row's chapter code, passing the
     * batch id only when status is 1 and 0 otherwise; llSecond opens it with operation 2 and the
     * batch id whatever the status; llThird opens the report.
     */
    private void onChapterItemChildClick(BaseQuickAdapter adapter, View view, int position) {
        QB_UserDoRecordBean doRecordBean = (QB_UserDoRecordBean) adapter.getData().get(position);
        if (view.getId() == R.id.llFirst) {
            ARouter.getInstance().build("/qb/do_question")
                    .withString("chapterCode", doRecordBean.getEvaluationCode())
                    .withInt("questionBankConst", QuestionBankConst.章节练习)
                    .withInt("questionOperationConst", QuestionOperationConst.做题)
                    .withString("doQuestionTitle", getString(R.string.chapter_practice))
                    .withInt("batchId", doRecordBean.getStatus() == 1 ? doRecordBean.getBatchId() : 0)
                    .navigation();
        } else if (view.getId() == R.id.llSecond) {
            ARouter.getInstance().build("/qb/do_question")
                    .withString("chapterCode", doRecordBean.getEvaluationCode())
                    .withInt("questionBankConst", QuestionBankConst.章节练习)
                    .withInt("questionOperationConst", 2)
                    .withString("doQuestionTitle", getString(R.string.chapter_practice))
                    .withInt("batchId", doRecordBean.getBatchId())
                    .navigation();
        } else if (view.getId() == R.id.llThird) {
            ARouter.getInstance().build("/qb/question_report")
                    .withString("doQuestionTitle", getString(R.string.chapter_practice))
                    .withInt("batchId", doRecordBean.getBatchId())
                    .withInt("questionBankConst", doRecordBean.getEvaluationType())
                    .withString("chapterCode", doRecordBean.getEvaluationCode())
                    .withInt("questionExamModeConst", doRecordBean.getEvaluationSubType())
                    .navigation();
        }
    }

    /**
     * Daily rows send their own evaluation type as the question bank type; llSecond and llThird
     * always pass the row's batch id.
     */
    private void onDailyItemChildClick(BaseQuickAdapter adapter, View view, int position) {
        QB_UserDoRecordBean doRecordBean = (QB_UserDoRecordBean) adapter.getData().get(position);
        if (view.getId() == R.id.llFirst) {
            // do nothing
        } else if (view.getId() == R.id.llSecond) {
            ARouter.getInstance().build("/qb/do_question")
                    .withInt("questionBankConst", doRecordBean.getEvaluationType())
                    .withInt("questionOperationConst", 2)
                    .withString("doQuestionTitle", getString(R.string.daily_practice))
                    .withInt("batchId", doRecordBean.getBatchId())
                    .navigation();
        } else if (view.getId() == R.id.llThird) {
            ARouter.getInstance().build("/qb/question_report")
                    .withInt("questionBankConst", doRecordBean.getEvaluationType())
                    .withInt("questionExamModeConst", doRecordBean.getEvaluationSubType())
                    .withString("doQuestionTitle", getString(R.string.daily_practice))
                    .withInt("batchId", doRecordBean.getBatchId())
                    .navigation();
        }
    }

    /**
     * Only types 3 and 4 reach this handler, so the else branch serves type 4; the chosen title is
     * shared by all three buttons.
     */
    private void onExamsItemChildClick(BaseQuickAdapter adapter, View view, int position) {
        QB_UserDoRecordBean doRecordBean = (QB_UserDoRecordBean) adapter.getData().get(position);
        String doQuestionTitle;
        if (doRecordBean.getEvaluationType() == 3) {
            doQuestionTitle = getString(R.string.exams_old_title);
        } else {
            doQuestionTitle = getString(R.string.exams_old_simulate);
        }
        if (view.getId() == R.id.llFirst) {
            ARouter.getInstance().build("/qb/do_question")
                    .withInt("questionBankConst", doRecordBean.getEvaluationType())
                    .withInt("questionExamModeConst", doRecordBean.getEvaluationSubType())
                    .withString("examinationCode", doRecordBean.getEvaluationCode())
                    .withInt("batchId", doRecordBean.getStatus() == 1 ? doRecordBean.getBatchId() : 0)
                    .withString("doQuestionTitle", doQuestionTitle)
                    .withInt("questionOperationConst", QuestionOperationConst.做题)
                    .navigation();
        } else if (view.getId() == R.id.llSecond) {
            ARouter.getInstance().build("/qb/do_question")
                    .withInt("questionBankConst", doRecordBean.getEvaluationType())
                    .withInt("questionExamModeConst", doRecordBean.getEvaluationSubType())
                    .withString("examinationCode", doRecordBean.getEvaluationCode())
                    .withInt("batchId", doRecordBean.getBatchId())
                    .withString("doQuestionTitle", doQuestionTitle)
                    .withInt("questionOperationConst", 2)
                    .navigation();
        } else if (view.getId() == R.id.llThird) {
            // The report here is sent paperType 102, where the group handler sends 101 for the
            // same route.
            ARouter.getInstance().build("/qb/question_report")
                    .withString("doQuestionTitle", doQuestionTitle)
                    .withInt("batchId", doRecordBean.getBatchId())
                    .withInt("questionBankConst", doRecordBean.getEvaluationType())
                    .withString("examinationCode", doRecordBean.getEvaluationCode())
                    .withInt("questionExamModeConst", doRecordBean.getEvaluationSubType())
                    .withString("paperType", "102")
                    .navigation();
        }
    }

    /**
     * Same three-button layout as the exams handler but with a fixed title; llFirst again passes
     * the batch id only when status is 1.
     */
    private void onGroupItemChildClick(BaseQuickAdapter adapter, View view, int position) {
        QB_UserDoRecordBean doRecordBean = (QB_UserDoRecordBean) adapter.getData().get(position);
        if (view.getId() == R.id.llFirst) {
            ARouter.getInstance().build("/qb/do_question")
                    .withInt("questionBankConst", doRecordBean.getEvaluationType())
                    .withInt("questionExamModeConst", doRecordBean.getEvaluationSubType())
                    .withString("examinationCode", doRecordBean.getEvaluationCode())
                    .withInt("batchId", doRecordBean.getStatus() == 1 ? doRecordBean.getBatchId() : 0)
                    .withString("doQuestionTitle", getString(R.string.group_exams_detail))
                    .withInt("questionOperationConst", QuestionOperationConst.做题)
                    .navigation();
        } else if (view.getId() == R.id.llSecond) {
            ARouter.getInstance().build("/qb/do_question")
                    .withInt("questionBankConst", doRecordBean.getEvaluationType())
                    .withInt("questionExamModeConst", doRecordBean.getEvaluationSubType())
                    .withString("examinationCode", doRecordBean.getEvaluationCode())
                    .withInt("batchId", doRecordBean.getBatchId())
                    .withString("doQuestionTitle", getString(R.string.group_exams_detail))
                    .withInt("questionOperationConst", 2)
                    .navigation();
        } else if (view.getId() == R.id.llThird) {
            ARouter.getInstance().build("/qb/question_report")
                    .withString("doQuestionTitle", getString(R.string.group_exams_detail))
                    .withInt("batchId", doRecordBean.getBatchId())
                    .withInt("questionBankConst", doRecordBean.getEvaluationType())
                    .withString("examinationCode", doRecordBean.getEvaluationCode())
                    .withInt("questionExamModeConst", doRecordBean.getEvaluationSubType())
                    .withString("paperType", "101")
                    .navigation();
        }
    }
}
